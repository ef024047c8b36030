package com.landezo.fullcomposition.library.utils

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.os.Environment
import com.landezo.fullcomposition.application.MainApplication
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class FileUtils {
    companion object {

        /**
         * The folder for the app's photos (taken, cropped and compressed), created if missing,
         * under the app's external pictures folder.
         */
        fun getFileUrl(): String {
            val dir = File(MainApplication.INSTANCE.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "images")
            if (!dir.exists()) {
                dir.mkdirs()
            }
            return dir.absolutePath
        }

        /**
         * A new, empty file in getFileUrl() for the camera to write into, e.g.
         * JPEG_20240101_120000_123.jpg (the last part keeps names unique).
         */
        fun createImageFile(): File {
            val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
            return File.createTempFile("JPEG_" + timeStamp + "_", ".jpg", File(getFileUrl()))
        }

        /**
         * The file behind uri. A file:// uri gives that file; a content:// uri is copied into a
         * new file in getFileUrl() first.
         */
        fun uriToFile(uri: Uri, context: Context): File {
            if (ContentResolver.SCHEME_FILE == uri.scheme) {
                return File(uri.path)
            }
            val file = createImageFile()
            context.contentResolver.openInputStream(uri)!!.use { input ->
                FileOutputStream(file).use { output ->
                    input.copyTo(output)
                }
            }
            return file
        }

        /**
         * Copies the asset fileName to outPath/fileName, creating the folders if needed. Returns
         * false when the asset cannot be read or the file cannot be written. Both names must be
         * set.
         */
        fun copyAssetsSingleFile(context: Context, outPath: String?, fileName: String?): Boolean {
            val file = File(outPath, fileName)
            // Also makes the folders of a fileName like "video/a.mp4".
            file.parentFile.mkdirs()
            try {
                context.assets.open(fileName!!).use { input ->
                    FileOutputStream(file).use { output ->
                        input.copyTo(output)
                    }
                }
                return true
            } catch (e: IOException) {
                e.printStackTrace()
                return false
            }
        }
    }
}
