// Stand-in for the app's own server, which is not part of this repository: the in-memory store and what each path does.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeSet;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Users, materials (the public library plus users' uploads), users' own writings, collections,
 * reading history, course videos, orders and uploaded files, all kept in memory. Callers hold the
 * lock. Keys starting with "_" are kept internally and never sent.
 */
final class Store {
    private static final int PUBLISHED = 2;

    private final String base;
    private final JsonObject seed;
    private final Map<Integer, JsonObject> grades = new HashMap<>();
    private final Map<String, JsonObject> areas = new HashMap<>();
    private final Map<Integer, JsonObject> categoryChildren = new HashMap<>();
    private final Map<Integer, JsonObject> materials = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> videoGroups = new HashMap<>();
    private final List<JsonObject> videos = new ArrayList<>();
    private final Map<Integer, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, JsonObject> chatProfiles = new HashMap<>();
    private final Map<Integer, Set<Integer>> paidGroups = new HashMap<>();
    private final Map<Integer, List<Integer>> collections = new HashMap<>();
    private final Map<Integer, List<Integer>> history = new HashMap<>();
    private final Map<Integer, JsonObject> writings = new LinkedHashMap<>();
    private final List<JsonObject> orders = new ArrayList<>();
    private final List<JsonObject> feedback = new ArrayList<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Random random = new Random();
    private int nextUserId = 1;
    private int nextId = 1000;

    Store(String base, Path dataFile) {
        this.base = base;
        try {
            seed = JsonParser.parseString(Files.readString(dataFile).replace("{base}", base)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        seed.getAsJsonObject("files").entrySet()
                .forEach(f -> files.put(f.getKey(), Base64.getDecoder().decode(f.getValue().getAsString())));
        seed.getAsJsonArray("grades").forEach(g -> grades.put(num(g, "id", 0), g.getAsJsonObject()));
        seed.getAsJsonArray("areas").forEach(a -> areas.put(str(a, "id"), a.getAsJsonObject()));
        for (String tree : new String[]{"ideaList", "contentTypeList"}) {
            for (JsonElement group : seed.getAsJsonArray(tree)) {
                group.getAsJsonObject().getAsJsonArray("list")
                        .forEach(c -> categoryChildren.put(num(c, "childId", 0), c.getAsJsonObject()));
            }
        }
        seed.getAsJsonArray("materials").forEach(m -> addMaterial(m.getAsJsonObject()));
        for (JsonElement g : seed.getAsJsonArray("videoGroups")) {
            JsonObject group = g.getAsJsonObject();
            videoGroups.put(num(group, "id", 0), group);
            group.getAsJsonArray("videos").forEach(v -> videos.add(video(group, v.getAsJsonObject())));
        }
    }

    void recordPayment(int userId, int videoGroupId) {
        paidGroups.computeIfAbsent(userId, k -> new TreeSet<>()).add(videoGroupId);
    }

    String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    byte[] file(String name) {
        return files.get(name);
    }

    JsonObject upload(String fileName, byte[] bytes) {
        int dot = fileName.lastIndexOf('.');
        String type = dot >= 0 ? fileName.substring(dot + 1).toLowerCase() : "bin";
        String name = (nextId++) + "." + type;
        files.put(name, bytes);
        JsonObject reply = new JsonObject();
        reply.addProperty("success", true);
        reply.addProperty("httpUrl", base + "files/" + name);
        reply.addProperty("fileName", fileName);
        reply.addProperty("filePath", "files/" + name);
        reply.addProperty("fileType", type);
        reply.addProperty("code", "0");
        reply.addProperty("token", "");
        System.out.println("upload " + fileName + " (" + bytes.length + " bytes) -> " + reply);
        return reply;
    }

    /** The reply for POST /{one}/{method}, or null for a path that is not served. */
    JsonObject call(String one, String method, JsonObject req) {
        switch (one + "/" + method) {
            case "user/area": return ok(seed.get("areas"));
            case "user/findGrade": return ok(seed.get("grades"));
            case "user/update": return updateUser(req);
            case "user/refreshUser": return refreshUser(req);
            case "user/useClause": return ok(obj("clauseDetailed", seed.get("clause")));
            case "user/useHelp": return ok(obj("clauseDetailed", seed.get("help")));
            case "user/compositionTip": return ok(seed.get("compositionTip"));
            case "user/isPay": return paid(num(req, "id", 0)).contains(num(req, "videoGroupId", 0))
                    ? reply(10, "已购买", new JsonPrimitive(1)) : reply(0, "未购买", new JsonPrimitive(0));
            case "wechat/getCode": return getCode(req);
            case "wechat/login": return login(req);
            case "wechat/payFromApp": return pay(req, one);
            case "appPay/payFromApp": return pay(req, one);
            case "composition/homeDataNew": return homeData(req);
            case "composition/homeContentList": return ok(obj("contentList", page(published(req), req, num(req, "id", 0))));
            case "composition/centrialContentList": return ok(categoryTree());
            case "composition/findContentList": return findContentList(req);
            case "composition/lookArticle": return lookArticle(req);
            case "composition/findLookHistoryList": return ok(obj("contentList", listOf(history, req)));
            case "composition/collect": return collect(req, true);
            case "composition/disCollect": return collect(req, false);
            case "composition/collectList": return ok(obj("myCollect", listOf(collections, req)));
            case "composition/saveNewComposition": return saveWriting(req);
            case "composition/compositionList": return writingList(req);
            case "composition/deleteArticle": return deleteWriting(req);
            case "composition/releaseArticle": return release(req);
            case "composition/findMyUploadList": return myUploads(req);
            case "composition/deleteComposition": return deleteUpload(req);
            case "composition/myCount": return myCount(req);
            case "composition/sendFeedback": return sendFeedback(req);
            case "composition/sharedArticle": return shared(req);
            case "video/videoList": return ok(pageArray(filter(videos,
                    v -> !req.has("videoType") || num(v, "videoType", 0) == num(req, "videoType", 0)), req));
            case "video/getStepVideo": return ok(array(filter(videos, v -> v.has("videoStep"))));
            case "video/findVideoInfo": return findVideoInfo(req);
            case "advertsment/findAdvertStepFirst": return ok(obj("step", seed.getAsJsonObject("adverts").get("step")));
            case "advertsment/findAdvertWrite": return ok(obj("write", seed.getAsJsonObject("adverts").get("write")));
            default: return null;
        }
    }

    // ---- user and login

    private JsonObject getCode(JsonObject req) {
        String phone = str(req, "userPhone");
        if (phone.isEmpty()) {
            return fail("请输入手机号");
        }
        String code = String.format("%04d", random.nextInt(10000));
        smsCodes.put(phone, code);
        System.out.println("[sms] to " + phone + ": verification code " + code);
        return reply(0, "验证码已发送", JsonNull.INSTANCE);
    }

    /** type 1: by the chat-app account (unionId), code 100 when none is bound; otherwise phone + SMS code, which may bind a unionId. */
    private JsonObject login(JsonObject req) {
        String unionId = str(req, "unionId");
        if (num(req, "type", 2) == 1) {
            if (unionId.isEmpty()) {
                return fail("授权失败");
            }
            for (JsonObject u : users.values()) {
                if (unionId.equals(str(u, "unionId"))) {
                    return ok(userView(u));
                }
            }
            JsonObject profile = new JsonObject();
            for (String k : new String[]{"openId", "userName", "headImgUrl"}) {
                if (!str(req, k).isEmpty()) {
                    profile.addProperty(k, str(req, k));
                }
            }
            chatProfiles.put(unionId, profile);
            return reply(100, "需要验证手机号登录", JsonNull.INSTANCE);
        }
        String phone = str(req, "userPhone");
        if (phone.isEmpty() || !str(req, "smsCode").equals(smsCodes.get(phone))) {
            return fail("验证码错误");
        }
        JsonObject user = users.values().stream().filter(u -> phone.equals(str(u, "phone"))).findFirst().orElse(null);
        if (user == null) {
            user = new JsonObject();
            user.addProperty("id", nextUserId++);
            user.addProperty("phone", phone);
            user.addProperty("registerType", num(req, "registerType", 2));
            users.put(num(user, "id", 0), user);
        }
        if (!unionId.isEmpty()) {
            user.addProperty("unionId", unionId);
            JsonObject profile = chatProfiles.remove(unionId);
            if (profile != null) {
                for (Map.Entry<String, JsonElement> e : profile.entrySet()) {
                    if (!user.has(e.getKey())) {
                        user.add(e.getKey(), e.getValue());
                    }
                }
            }
        }
        if (!user.has("userName")) {
            user.addProperty("userName", "用户" + phone.substring(Math.max(0, phone.length() - 4)));
        }
        return ok(userView(user));
    }

    private JsonObject refreshUser(JsonObject req) {
        JsonObject user = users.get(num(req, "id", 0));
        return user == null ? fail("用户不存在") : ok(userView(user));
    }

    /** Sets the fields present: profile texts, avatar, or grade and area (their names are looked up). */
    private JsonObject updateUser(JsonObject req) {
        JsonObject user = users.get(num(req, "id", 0));
        if (user == null) {
            return fail("用户不存在");
        }
        JsonObject grade = grades.get(num(req, "gradeId", 0));
        JsonObject province = areas.get(str(req, "provinceId"));
        JsonObject city = areas.get(str(req, "cityId"));
        if (req.has("gradeId") && grade == null || req.has("provinceId") && province == null
                || req.has("cityId") && city == null) {
            return fail(grade == null && req.has("gradeId") ? "年级不存在" : "地区不存在");
        }
        for (String k : new String[]{"userName", "personalitySignature", "school", "headImgUrl"}) {
            if (req.has(k)) {
                user.addProperty(k, str(req, k));
            }
        }
        if (grade != null) {
            user.addProperty("gradeId", num(grade, "id", 0));
            user.addProperty("gradeCode", str(grade, "gradeCode"));
            user.addProperty("gradeName", str(grade, "gradeName"));
        }
        if (province != null) {
            user.addProperty("provinceId", str(province, "id"));
            user.addProperty("provinceName", str(province, "name"));
        }
        if (city != null) {
            user.addProperty("cityId", str(city, "id"));
            user.addProperty("cityName", str(city, "name"));
        }
        return ok(userView(user));
    }

    /** The stored user plus what follows from the rest: registered once grade and area are set, paid groups. */
    private JsonObject userView(JsonObject user) {
        JsonObject v = user.deepCopy();
        int id = num(user, "id", 0);
        v.addProperty("userId", id);
        v.addProperty("booleanRegister", user.has("gradeId") && user.has("cityId"));
        JsonArray groups = new JsonArray();
        paid(id).forEach(groups::add);
        v.add("videoGroupIds", groups);
        v.addProperty("isPay", groups.size() > 0 ? 1 : 0);
        return v;
    }

    private Set<Integer> paid(int userId) {
        return paidGroups.getOrDefault(userId, new TreeSet<>());
    }

    // ---- courses and payment

    private JsonObject video(JsonObject group, JsonObject v) {
        JsonObject bean = new JsonObject();
        int id = num(v, "id", 0);
        String picture = base + "files/sample.png";
        bean.addProperty("id", id);
        bean.addProperty("isFree", num(v, "isFree", 0));
        if (v.has("step")) {
            bean.addProperty("videoStep", num(v, "step", 0));
        }
        bean.addProperty("videoTitle", str(v, "title"));
        bean.addProperty("videoContent", v.has("content") ? str(v, "content") : str(group, "content"));
        bean.addProperty("videoUrl", base + "files/video" + id + ".mp4");
        bean.addProperty("videoPicture", picture);
        bean.addProperty("videoListPicture", picture);
        bean.addProperty("videoGroupPicture", picture);
        bean.addProperty("videoType", num(group, "videoType", 1));
        bean.addProperty("videoGroupId", num(group, "id", 0));
        bean.addProperty("videoMoney", new BigDecimal(str(group, "money")));
        bean.addProperty("videoAuth", str(group, "auth"));
        bean.addProperty("videoAuthInfo", str(group, "authInfo"));
        bean.addProperty("videoTag", str(group, "tag"));
        bean.addProperty("parentVideoTitle", str(group, "title"));
        bean.addProperty("parentVideoContent", str(group, "content"));
        bean.addProperty("parentVideoMoney", new BigDecimal(str(group, "money")));
        bean.addProperty("parentVideoisFree", num(group, "isFree", 0));
        bean.addProperty("parentVideoType", num(group, "videoType", 1));
        bean.addProperty("parentVideoAuth", str(group, "auth"));
        bean.addProperty("parentVideoAuthInfo", str(group, "authInfo"));
        bean.addProperty("parentVideoTag", str(group, "tag"));
        bean.addProperty("parentVideoPicture", picture);
        bean.addProperty("parentVideoGroupPicture", picture);
        return bean;
    }

    private JsonObject findVideoInfo(JsonObject req) {
        int groupId = num(req, "videoGroupId", 0);
        if (!videoGroups.containsKey(groupId)) {
            return fail("课程不存在");
        }
        return ok(array(filter(videos, v -> num(v, "videoGroupId", 0) == groupId)));
    }

    /**
     * Creates an unpaid order; never marks anything paid. wechat/ answers the pay-request fields in data,
     * appPay/ an order string in msg (what each caller hands to its payment SDK).
     */
    private JsonObject pay(JsonObject req, String module) {
        int userId = num(req, "userId", 0);
        JsonObject group = videoGroups.get(num(req, "groupId", 0));
        if (!users.containsKey(userId)) {
            return fail("请先登录");
        }
        if (group == null) {
            return fail("课程不存在");
        }
        if (paid(userId).contains(num(group, "id", 0))) {
            return reply(10, "已购买", new JsonPrimitive("您已购买过该课程"));
        }
        String orderNo = "SO" + System.currentTimeMillis() + (nextId++);
        JsonObject order = new JsonObject();
        order.addProperty("orderNo", orderNo);
        order.addProperty("userId", userId);
        order.addProperty("groupId", num(group, "id", 0));
        order.addProperty("videoId", num(req, "videoId", 0));
        order.addProperty("money", str(group, "money"));
        order.addProperty("channel", module);
        order.addProperty("status", "UNPAID");
        order.addProperty("createTime", now());
        orders.add(order);
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        if (module.equals("wechat")) {
            JsonObject data = new JsonObject();
            data.addProperty("appid", "stand-in-appid");
            data.addProperty("noncestr", Long.toHexString(random.nextLong()));
            data.addProperty("package", "Sign=AppPay");
            data.addProperty("partnerid", "stand-in-partner");
            data.addProperty("prepayid", "prepay" + orderNo);
            data.addProperty("timestamp", timestamp);
            String signed = data.entrySet().stream().map(e -> e.getKey() + "=" + e.getValue().getAsString())
                    .collect(Collectors.joining("&"));
            // The fields are joined in key order, as WeChat Pay orders them for signing. No
            // merchant key is appended before hashing, whereas WeChat Pay hashes the string with
            // "&key=" and the merchant's API key added at the end.
            data.addProperty("sign", md5(signed));
            data.addProperty("extdata", orderNo);
            return ok(data);
        }
        String orderString = "app_id=stand-in-app&out_trade_no=" + orderNo + "&total_amount=" + str(group, "money")
                + "&subject=" + URLEncoder.encode(str(group, "title"), StandardCharsets.UTF_8) + "&timestamp=" + timestamp;
        return reply(0, orderString + "&sign=" + md5(orderString), JsonNull.INSTANCE);
    }

    // ---- the library: materials and full compositions

    /** Adds a seed or uploaded material: tag ids become {myCombinationTypeId, name, parentId}, contentId gives contentName. */
    private JsonObject addMaterial(JsonObject raw) {
        JsonObject m = raw.deepCopy();
        int contentId = m.has("contentId") ? m.remove("contentId").getAsInt() : 0;
        JsonArray tagIds = m.has("tags") ? m.remove("tags").getAsJsonArray() : new JsonArray();
        boolean image = m.has("img") && m.remove("img").getAsBoolean();
        if (!m.has("id")) {
            m.addProperty("id", nextId++);
        }
        JsonObject content = categoryChildren.get(contentId);
        m.addProperty("_contentId", contentId);
        m.addProperty("contentName", content == null ? "" : str(content, "childName"));
        m.add("list", tags(tagIds, "myCombinationTypeId", "parentId"));
        m.addProperty("materialImgUrl", image ? base + "files/sample.png" : "");
        for (String k : new String[]{"materialCode", "materialContent", "materialDetails", "author"}) {
            if (!m.has(k)) {
                m.addProperty(k, "");
            }
        }
        if (!m.has("releaseType")) {
            m.addProperty("releaseType", PUBLISHED);
        }
        for (String k : new String[]{"lookRecord", "collectCount", "sharedRecord"}) {
            m.addProperty(k, 0);
        }
        m.addProperty("createTime", now());
        m.addProperty("updateTime", now());
        materials.put(num(m, "id", 0), m);
        return m;
    }

    private JsonArray tags(JsonArray ids, String idKey, String parentKey) {
        JsonArray list = new JsonArray();
        for (JsonElement id : ids) {
            JsonObject child = categoryChildren.get(id.getAsInt());
            if (child != null) {
                JsonObject tag = new JsonObject();
                tag.addProperty(idKey, id.getAsInt());
                tag.addProperty("name", str(child, "childName"));
                if (parentKey != null) {
                    tag.addProperty(parentKey, num(child, "childParentId", 0));
                }
                list.add(tag);
            }
        }
        return list;
    }

    private JsonObject categoryTree() {
        JsonObject data = new JsonObject();
        data.add("ideaList", seed.get("ideaList"));
        data.add("contentTypeList", seed.get("contentTypeList"));
        return data;
    }

    /** Published materials of the request's materialLevelType (all levels when it is absent). */
    private List<JsonObject> published(JsonObject req) {
        return filter(materials.values(), m -> num(m, "releaseType", 0) == PUBLISHED && levelMatches(m, req));
    }

    private static boolean levelMatches(JsonObject m, JsonObject req) {
        return !req.has("materialLevelType") || num(m, "materialLevelType", 0) == num(req, "materialLevelType", 0);
    }

    private static boolean typeMatches(JsonObject m, JsonObject req) {
        return !req.has("materialTypes") || hasInt(req.getAsJsonArray("materialTypes"), null, num(m, "materialType", 0));
    }

    private JsonObject homeData(JsonObject req) {
        JsonArray titles = new JsonArray();
        for (JsonElement t : seed.getAsJsonArray("homeTitleList")) {
            JsonObject title = t.getAsJsonObject().deepCopy();
            title.addProperty("literaryStyleType", num(req, "materialLevelType", 1));
            titles.add(title);
        }
        JsonObject firstPage = new JsonObject();
        firstPage.addProperty("current", 1);
        firstPage.addProperty("size", 10);
        JsonObject data = new JsonObject();
        data.add("homeTitleList", titles);
        data.add("contentList", page(published(req), firstPage, num(req, "id", 0)));
        return ok(data);
    }

    /** Filters: materialTypes, combinationTypeId (an idea tag) and contentId, each only when sent and not 0. */
    private JsonObject findContentList(JsonObject req) {
        int idea = num(req, "combinationTypeId", 0);
        int content = num(req, "contentId", 0);
        List<JsonObject> found = filter(published(req), m -> typeMatches(m, req)
                && (idea == 0 || hasInt(m.getAsJsonArray("list"), "myCombinationTypeId", idea))
                && (content == 0 || num(m, "_contentId", 0) == content));
        return ok(obj("contentList", page(found, req, num(req, "id", 0))));
    }

    private JsonObject lookArticle(JsonObject req) {
        JsonObject m = materials.get(num(req, "materialId", 0));
        if (m == null) {
            return fail("内容不存在");
        }
        m.addProperty("lookRecord", num(m, "lookRecord", 0) + 1);
        int userId = num(req, "userId", 0);
        if (users.containsKey(userId)) {
            List<Integer> seen = history.computeIfAbsent(userId, k -> new ArrayList<>());
            seen.remove(Integer.valueOf(num(m, "id", 0)));
            seen.add(0, num(m, "id", 0));
        }
        return ok(JsonNull.INSTANCE);
    }

    private JsonObject collect(JsonObject req, boolean add) {
        int userId = num(req, "userId", 0);
        JsonObject m = materials.get(num(req, "materialId", 0));
        if (!users.containsKey(userId)) {
            return fail("请先登录");
        }
        if (m == null) {
            return fail("内容不存在");
        }
        List<Integer> mine = collections.computeIfAbsent(userId, k -> new ArrayList<>());
        Integer id = num(m, "id", 0);
        boolean had = mine.contains(id);
        if (add && !had) {
            mine.add(0, id);
            m.addProperty("collectCount", num(m, "collectCount", 0) + 1);
        } else if (!add && had) {
            mine.remove(id);
            m.addProperty("collectCount", Math.max(0, num(m, "collectCount", 0) - 1));
        }
        return reply(0, add ? "收藏成功" : "已取消收藏", JsonNull.INSTANCE);
    }

    /** The user's (id) collected or read materials, newest first, by materialTypes and materialLevelType. */
    private JsonObject listOf(Map<Integer, List<Integer>> perUser, JsonObject req) {
        int userId = num(req, "id", 0);
        List<JsonObject> found = new ArrayList<>();
        for (Integer id : perUser.getOrDefault(userId, List.of())) {
            JsonObject m = materials.get(id);
            if (m != null && typeMatches(m, req) && levelMatches(m, req)) {
                found.add(m);
            }
        }
        return page(found, req, userId);
    }

    private JsonObject shared(JsonObject req) {
        JsonObject m = materials.get(num(req, "id", 0));
        if (m == null) {
            return fail("内容不存在");
        }
        m.addProperty("sharedRecord", num(m, "sharedRecord", 0) + 1);
        return ok(JsonNull.INSTANCE);
    }

    // ---- the user's own writings (articleType 1 material, 2 composition) and their release

    /** Without id (or id 0) a new writing; with id the user's writing of that id is updated. */
    private JsonObject saveWriting(JsonObject req) {
        int userId = num(req, "userId", 0);
        JsonObject user = users.get(userId);
        if (user == null) {
            return fail("请先登录");
        }
        int id = num(req, "id", 0);
        JsonObject w = writings.get(id);
        if (id != 0 && (w == null || num(w, "userId", 0) != userId)) {
            return fail("作品不存在");
        }
        if (w == null) {
            w = new JsonObject();
            w.addProperty("id", nextId++);
            w.addProperty("userId", userId);
            w.addProperty("userName", str(user, "userName"));
            w.addProperty("gradeName", str(user, "gradeName"));
            w.addProperty("createTime", now());
            w.addProperty("releaseType", 0);
            w.addProperty("contentId", 0);
            w.addProperty("combinationTypeId", 0);
            w.addProperty("contentName", "");
            w.add("compositionTag", new JsonArray());
            writings.put(num(w, "id", 0), w);
        }
        for (String k : new String[]{"title", "content", "saveJson"}) {
            if (req.has(k)) {
                w.addProperty(k, str(req, k));
            }
        }
        for (String k : new String[]{"articleType", "literaryStyleType"}) {
            if (req.has(k)) {
                w.addProperty(k, num(req, k, 0));
            }
        }
        if (req.has("materialLevelType")) {
            w.addProperty("_level", num(req, "materialLevelType", 0));
        }
        w.addProperty("size", str(w, "content").length());
        w.addProperty("updateTime", now());
        return reply(0, "保存成功", view(w, 0));
    }

    private JsonObject writingList(JsonObject req) {
        int userId = num(req, "userId", 0);
        List<JsonObject> mine = filter(writings.values(), w -> num(w, "userId", 0) == userId
                && (!req.has("articleType") || num(w, "articleType", 0) == num(req, "articleType", 0))
                && (!req.has("materialLevelType") || num(w, "_level", 0) == num(req, "materialLevelType", 0)));
        Collections.reverse(mine);
        return ok(obj("composition", page(mine, req, 0)));
    }

    private JsonObject deleteWriting(JsonObject req) {
        JsonObject w = writings.get(num(req, "articleId", 0));
        if (w == null || num(w, "userId", 0) != num(req, "id", 0)) {
            return fail("作品不存在");
        }
        writings.remove(num(w, "id", 0));
        return reply(0, "删除成功", JsonNull.INSTANCE);
    }

    /** Publishes a writing as an upload awaiting review (releaseType 1): materialType 4 for a material, 5 for a composition. */
    private JsonObject release(JsonObject req) {
        int userId = num(req, "id", 0);
        JsonObject w = writings.get(num(req, "articleId", 0));
        if (w == null || num(w, "userId", 0) != userId) {
            return fail("作品不存在");
        }
        if (num(w, "releaseType", 0) > 0) {
            return fail("该作品已发布");
        }
        int idea = num(req, "combinationTypeId", 0);
        int content = num(req, "contentId", 0);
        JsonArray tagIds = new JsonArray();
        if (idea != 0) {
            tagIds.add(idea);
        }
        JsonObject raw = new JsonObject();
        raw.addProperty("materialType", num(w, "articleType", 1) == 2 ? 5 : 4);
        raw.addProperty("materialLevelType", num(req, "materialLevelType", num(w, "_level", 1)));
        raw.addProperty("contentId", content);
        raw.add("tags", tagIds);
        raw.addProperty("author", str(users.get(userId), "userName"));
        raw.addProperty("materialCode", str(w, "title"));
        raw.addProperty("materialContent", str(w, "content"));
        raw.addProperty("materialDetails", str(w, "content"));
        raw.addProperty("releaseType", 1);
        raw.addProperty("userReleaseId", nextId++);
        raw.addProperty("_owner", userId);
        raw.addProperty("_writing", num(w, "id", 0));
        JsonObject m = addMaterial(raw);
        w.addProperty("releaseType", 1);
        w.addProperty("combinationTypeId", idea);
        w.addProperty("contentId", content);
        w.addProperty("contentName", str(m, "contentName"));
        w.add("compositionTag", tags(tagIds, "centralIdeaId", null));
        return reply(0, "发布成功，等待审核", JsonNull.INSTANCE);
    }

    private JsonObject myUploads(JsonObject req) {
        int userId = num(req, "id", 0);
        List<JsonObject> mine = filter(materials.values(), m -> num(m, "_owner", 0) == userId && levelMatches(m, req)
                && (num(req, "materialType", 0) == 0 || num(m, "materialType", 0) == num(req, "materialType", 0)));
        Collections.reverse(mine);
        return ok(obj("contentList", page(mine, req, userId)));
    }

    /** Withdraws an upload (articleId); its writing can then be released again. */
    private JsonObject deleteUpload(JsonObject req) {
        JsonObject m = materials.get(num(req, "articleId", 0));
        if (m == null || num(m, "_owner", 0) != num(req, "userId", 0) || num(m, "_owner", 0) == 0) {
            return fail("作品不存在");
        }
        materials.remove(num(m, "id", 0));
        JsonObject w = writings.get(num(m, "_writing", 0));
        if (w != null) {
            w.addProperty("releaseType", 0);
        }
        return reply(0, "删除成功", JsonNull.INSTANCE);
    }

    private JsonObject myCount(JsonObject req) {
        int userId = num(req, "id", 0);
        JsonObject data = new JsonObject();
        data.addProperty("collectCount", listOf(collections, req).get("total").getAsInt());
        data.addProperty("titleCount", filter(writings.values(), w -> num(w, "userId", 0) == userId
                && (!req.has("materialLevelType") || num(w, "_level", 0) == num(req, "materialLevelType", 0))).size());
        data.addProperty("materialCount", filter(materials.values(), m -> num(m, "_owner", 0) == userId && levelMatches(m, req)).size());
        data.addProperty("VideoCount", paid(userId).size());
        return ok(data);
    }

    private JsonObject sendFeedback(JsonObject req) {
        if (str(req, "content").trim().isEmpty()) {
            return fail("请填写反馈内容");
        }
        JsonObject entry = req.deepCopy();
        entry.addProperty("createTime", now());
        feedback.add(entry);
        return reply(0, "提交成功", JsonNull.INSTANCE);
    }

    // ---- replies, paging, small helpers

    /** A page of materials (with isCollet for the user) or writings: {records, total, size, current, page}. */
    private JsonObject page(List<JsonObject> all, JsonObject req, int userId) {
        int size = Math.max(1, num(req, "size", 10));
        int current = Math.max(1, num(req, "current", 1));
        JsonArray records = new JsonArray();
        all.stream().skip((long) (current - 1) * size).limit(size).forEach(m -> records.add(view(m, userId)));
        JsonObject page = new JsonObject();
        page.add("records", records);
        page.addProperty("total", all.size());
        page.addProperty("size", size);
        page.addProperty("current", current);
        page.addProperty("page", (all.size() + size - 1) / size);
        return page;
    }

    private static JsonArray pageArray(List<JsonObject> all, JsonObject req) {
        int size = Math.max(1, num(req, "size", 10));
        int current = Math.max(1, num(req, "current", 1));
        return array(all.stream().skip((long) (current - 1) * size).limit(size).collect(Collectors.toList()));
    }

    /** What is sent of a stored record: internal "_" keys dropped; materials get isCollet. */
    private JsonObject view(JsonObject record, int userId) {
        JsonObject v = new JsonObject();
        record.entrySet().stream().filter(e -> !e.getKey().startsWith("_")).forEach(e -> v.add(e.getKey(), e.getValue()));
        if (record.has("materialType")) {
            v.addProperty("isCollet", collections.getOrDefault(userId, List.of()).contains(num(record, "id", 0)) ? 1 : 0);
        }
        return v;
    }

    /** Whether the array holds the number, directly (key null) or as that key of its objects. */
    private static boolean hasInt(JsonArray array, String key, int value) {
        for (JsonElement e : array) {
            try {
                if ((key == null ? e.getAsInt() : num(e, key, value + 1)) == value) {
                    return true;
                }
            } catch (RuntimeException x) {
                // not a number: no match
            }
        }
        return false;
    }

    private static List<JsonObject> filter(Iterable<JsonObject> items, Predicate<JsonObject> keep) {
        List<JsonObject> found = new ArrayList<>();
        items.forEach(i -> {
            if (keep.test(i)) {
                found.add(i);
            }
        });
        return found;
    }

    private static JsonArray array(List<JsonObject> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    private static JsonObject obj(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(key, value);
        return o;
    }

    private static JsonObject reply(int code, String msg, JsonElement data) {
        JsonObject r = new JsonObject();
        r.addProperty("code", code);
        r.addProperty("msg", msg);
        r.add("data", data);
        return r;
    }

    private static JsonObject ok(JsonElement data) {
        return reply(0, "成功", data);
    }

    private static JsonObject fail(String msg) {
        return reply(1, msg, JsonNull.INSTANCE);
    }

    /** An int field sent as a number or a numeric string; def when absent or not a number. */
    private static int num(JsonElement o, String key, int def) {
        JsonElement e = o == null ? null : o.getAsJsonObject().get(key);
        try {
            return e == null || e.isJsonNull() ? def : e.getAsInt();
        } catch (RuntimeException x) {
            return def;
        }
    }

    private static String str(JsonElement o, String key) {
        JsonElement e = o == null ? null : o.getAsJsonObject().get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
