// Stand-in for Luban (top.zibin.luban), which no registry serves here. launch() compresses on the
// calling thread: an image the filter skips, or no bigger than ignoreBy KB, is handed back as it
// is; any other is decoded (sub-sampled to at most MAX_SIDE px on its long side) and written as a
// JPEG into the target folder, unless that comes out no smaller than the original.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class Luban {
    private static final int MAX_SIDE = 1600;
    private static final int QUALITY = 75;

    private Luban() {
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static final class Builder {
        private final Context context;
        private File source;
        private int ignoreByKb = 100;
        private String targetDir;
        private CompressionPredicate filter;
        private OnCompressListener listener;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder load(File file) {
            this.source = file;
            return this;
        }

        /** Images of at most this many KB are not compressed. */
        public Builder ignoreBy(int kb) {
            this.ignoreByKb = kb;
            return this;
        }

        public Builder setTargetDir(String dir) {
            this.targetDir = dir;
            return this;
        }

        public Builder filter(CompressionPredicate filter) {
            this.filter = filter;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Callbacks fire before launch() returns: onStart, then onSuccess or onError. Luban itself
         * runs the work on a background thread and posts the callbacks to the main thread, so
         * callers of this version block for the whole decode and write.
         */
        public void launch() {
            if (listener != null) {
                listener.onStart();
            }
            File result;
            try {
                result = compress();
            } catch (Throwable e) {
                if (listener != null) {
                    listener.onError(e);
                }
                return;
            }
            if (listener != null) {
                listener.onSuccess(result);
            }
        }

        private File compress() throws IOException {
            if (source == null || !source.isFile()) {
                throw new IOException("no image file to compress: " + source);
            }
            if (filter != null && !filter.apply(source.getAbsolutePath())) {
                return source;
            }
            if (source.length() <= ignoreByKb * 1024L) {
                return source;
            }
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            try (InputStream in = new FileInputStream(source)) {
                BitmapFactory.decodeStream(in, null, bounds);
            }
            int sample = 1;
            while (Math.max(bounds.outWidth, bounds.outHeight) / sample > MAX_SIDE) {
                sample *= 2;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            Bitmap image;
            try (InputStream in = new FileInputStream(source)) {
                image = BitmapFactory.decodeStream(in, null, options);
            }
            if (image == null) {
                throw new IOException("not an image: " + source);
            }
            File dir = targetDir != null ? new File(targetDir) : context.getCacheDir();
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            File out = new File(dir, "luban_" + System.currentTimeMillis() + ".jpg");
            try (OutputStream os = new FileOutputStream(out)) {
                if (!image.compress(Bitmap.CompressFormat.JPEG, QUALITY, os)) {
                    throw new IOException("cannot write " + out);
                }
            }
            if (out.length() >= source.length()) {
                out.delete();
                return source;
            }
            return out;
        }
    }
}
