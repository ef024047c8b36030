// Stand-in for Android-Image-Cropper's crop screen (com.theartofdev.edmodo.cropper), which no
// registry serves here. It shows no cropping UI: it cuts the largest centred region of the
// requested aspect ratio out of the source image, writes it as a JPEG into the cache folder and
// finishes at once with RESULT_OK and that file's Uri (RESULT_CANCELED if the image cannot be
// read). It must be declared in the app's manifest.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CropImageActivity extends Activity {
    /** Longest side of the decoded image; bigger sources are sub-sampled to stay within memory. */
    private static final int MAX_SIDE = 2048;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent request = getIntent();
        Uri source = request.getParcelableExtra(CropImage.EXTRA_SOURCE);
        int aspectX = request.getIntExtra(CropImage.EXTRA_ASPECT_X, 0);
        int aspectY = request.getIntExtra(CropImage.EXTRA_ASPECT_Y, 0);
        try {
            Uri cropped = crop(source, aspectX, aspectY);
            Intent result = new Intent();
            result.putExtra(CropImage.EXTRA_RESULT, cropped);
            setResult(RESULT_OK, result);
        } catch (IOException | RuntimeException e) {
            Log.w("CropImageActivity", "cannot crop " + source, e);
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    private Uri crop(Uri source, int aspectX, int aspectY) throws IOException {
        if (source == null) {
            throw new IOException("no source image");
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = getContentResolver().openInputStream(source)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        int sample = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap image;
        try (InputStream in = getContentResolver().openInputStream(source)) {
            image = BitmapFactory.decodeStream(in, null, options);
        }
        if (image == null) {
            throw new IOException("not an image: " + source);
        }
        int width = image.getWidth();
        int height = image.getHeight();
        int cropWidth = width;
        int cropHeight = height;
        if (aspectX > 0 && aspectY > 0) {
            if ((long) width * aspectY > (long) height * aspectX) {
                cropWidth = (int) ((long) height * aspectX / aspectY);
            } else {
                cropHeight = (int) ((long) width * aspectY / aspectX);
            }
        }
        Bitmap cropped = Bitmap.createBitmap(image, (width - cropWidth) / 2, (height - cropHeight) / 2,
                Math.max(1, cropWidth), Math.max(1, cropHeight));
        File out = new File(getCacheDir(), "cropped_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream os = new FileOutputStream(out)) {
            if (!cropped.compress(Bitmap.CompressFormat.JPEG, 90, os)) {
                throw new IOException("cannot write " + out);
            }
        }
        return Uri.fromFile(out);
    }
}
