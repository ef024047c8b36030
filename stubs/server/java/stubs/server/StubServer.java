// Stand-in for the app's own server, which is not part of this repository: HTTP on 127.0.0.1 over an in-memory Store.
package stubs.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Every call is {@code POST /{one}/{method}} with a JSON body and answers {@code {code, msg, data}};
 * {@code POST /fastdfs/upload/file/sample} takes a multipart body with one file, which
 * {@code GET /files/<name>} then serves.
 */
public class StubServer {
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");

    private final HttpServer http;
    private final Store store;
    private final String baseUrl;

    private StubServer(HttpServer http, String baseUrl, Store store) {
        this.http = http;
        this.baseUrl = baseUrl;
        this.store = store;
    }

    /** Starts on 127.0.0.1 and the given port (0 = any free port). */
    public static StubServer start(int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            String base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
            StubServer server = new StubServer(http, base, new Store(base, dataFile()));
            http.createContext("/", server::handle);
            http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String baseUrl() {
        return baseUrl;
    }

    public void stop() {
        http.stop(0);
    }

    /** Records that the user paid for the course group; nothing else marks a group paid. */
    public void recordPayment(int userId, int videoGroupId) {
        synchronized (store) {
            store.recordPayment(userId, videoGroupId);
        }
    }

    /** The last code getCode "sent" to this phone (also printed to the log), or null. */
    public String lastSmsCode(String phone) {
        synchronized (store) {
            return store.smsCode(phone);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stand-in server at " + server.baseUrl());
        Thread.currentThread().join();
    }

    /** stubs/server/data.json: the system property stub.data, or found from user.dir upwards. */
    static Path dataFile() {
        String given = System.getProperty("stub.data");
        if (given != null) {
            return Paths.get(given);
        }
        Path start = Paths.get(System.getProperty("user.dir")).toAbsolutePath();
        for (Path dir = start; dir != null; dir = dir.getParent()) {
            Path file = dir.resolve("stubs/server/data.json");
            if (Files.isRegularFile(file)) {
                return file;
            }
        }
        throw new IllegalStateException("stubs/server/data.json not found above " + start + "; set -Dstub.data");
    }

    private void handle(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getPath();
            byte[] body = ex.getRequestBody().readAllBytes();
            try {
                if ("GET".equals(ex.getRequestMethod()) && path.startsWith("/files/")) {
                    byte[] bytes;
                    synchronized (store) {
                        bytes = store.file(path.substring("/files/".length()));
                    }
                    System.out.println("GET " + path + " -> " + (bytes == null ? 404 : 200));
                    send(ex, bytes == null ? 404 : 200, contentType(path), bytes == null ? new byte[0] : bytes);
                    return;
                }
                if ("GET".equals(ex.getRequestMethod()) && path.startsWith("/sns/")) {
                    JsonObject reply = weChatSignIn(path, ex.getRequestURI().getQuery());
                    System.out.println("GET " + path + " -> " + reply);
                    send(ex, 200, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
                    return;
                }
                String[] parts = path.substring(1).split("/");
                boolean post = "POST".equals(ex.getRequestMethod());
                JsonObject reply = null;
                if (post && path.equals("/fastdfs/upload/file/sample")) {
                    reply = upload(ex.getRequestHeaders().getFirst("Content-Type"), body);
                } else if (post && parts.length == 2) {
                    String text = new String(body, StandardCharsets.UTF_8).trim();
                    JsonObject req = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
                    synchronized (store) {
                        reply = store.call(parts[0], parts[1], req);
                    }
                    System.out.println("POST " + path + " " + req + " -> " + reply);
                }
                if (reply == null) {
                    System.out.println(ex.getRequestMethod() + " " + path + " -> 404");
                    send(ex, 404, "text/plain", ("no such path: " + path).getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
                send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            }
        }
    }

    /**
     * Stands in for WeChat's sign-in service, which is not rebuilt: an authorization code becomes a
     * token, and the token's user info carries ids made from that code.
     */
    private JsonObject weChatSignIn(String path, String query) {
        java.util.Map<String, String> q = new java.util.HashMap<>();
        for (String kv : query == null ? new String[0] : query.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) q.put(kv.substring(0, i), kv.substring(i + 1));
        }
        JsonObject reply = new JsonObject();
        String code = q.getOrDefault("code", "");
        String token = q.getOrDefault("access_token", "");
        // Unlike WeChat, which checks the appid and secret and accepts each code only once, this
        // stub ignores both and turns any non-empty code, even a reused one, into a token built
        // from it. Its reply also lacks the expires_in field that WeChat sends.
        if (path.equals("/sns/oauth2/access_token") && !code.isEmpty()) {
            reply.addProperty("access_token", "token-" + code);
            reply.addProperty("refresh_token", "refresh-" + code);
            reply.addProperty("openid", "open-" + code);
            reply.addProperty("scope", "snsapi_userinfo");
        } else if (path.equals("/sns/userinfo") && token.startsWith("token-")) {
            String id = token.substring("token-".length());
            reply.addProperty("openid", "open-" + id);
            reply.addProperty("unionid", "union-" + id);
            reply.addProperty("nickname", "微信用户" + id);
            reply.addProperty("headimgurl", "");
        } else {
            reply.addProperty("errcode", 40029);
            reply.addProperty("errmsg", "invalid code");
        }
        return reply;
    }

    /** Takes the first part of a multipart/form-data body that carries a file name. */
    private JsonObject upload(String contentType, byte[] body) {
        int at = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (at >= 0) {
            String boundary = contentType.substring(at + "boundary=".length()).split(";")[0].replace("\"", "").trim();
            String all = new String(body, StandardCharsets.ISO_8859_1);
            String delimiter = "--" + boundary;
            int i = all.indexOf(delimiter);
            while (i >= 0 && !all.startsWith("--", i + delimiter.length())) {
                int start = all.indexOf("\r\n", i) + 2;
                int end = all.indexOf("\r\n" + delimiter, start);
                int split = all.indexOf("\r\n\r\n", start);
                if (end < 0 || split < 0 || split > end) {
                    break;
                }
                Matcher name = FILENAME.matcher(all.substring(start, split));
                if (name.find()) {
                    String fileName = new String(name.group(1).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                    byte[] bytes = all.substring(split + 4, end).getBytes(StandardCharsets.ISO_8859_1);
                    synchronized (store) {
                        return store.upload(fileName, bytes);
                    }
                }
                i = end + 2;
            }
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("success", false);
        reply.addProperty("code", "1");
        System.out.println("POST /fastdfs/upload/file/sample: no file part");
        return reply;
    }

    private static String contentType(String path) {
        String p = path.toLowerCase();
        if (p.endsWith(".png")) return "image/png";
        if (p.endsWith(".jpg") || p.endsWith(".jpeg")) return "image/jpeg";
        if (p.endsWith(".gif")) return "image/gif";
        if (p.endsWith(".mp4")) return "video/mp4";
        return "application/octet-stream";
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            ex.getResponseBody().write(bytes);
        }
    }
}
