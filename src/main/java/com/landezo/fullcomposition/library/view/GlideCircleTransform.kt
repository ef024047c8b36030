package com.landezo.fullcomposition.library.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Shader
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Crops an image to the largest centred circle, for round avatars; outside the circle is
 * transparent. The result is a square as wide as the shorter side of the source. It replaces any
 * earlier transformation in the same request (Glide keeps only the last one), so it does its own
 * centre crop.
 */
class GlideCircleTransform(context: Context) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val size = Math.min(toTransform.width, toTransform.height)
        val result = pool.get(size, size, Bitmap.Config.ARGB_8888)
        result.setHasAlpha(true)

        // Moves the centre of the source onto the centre of the square.
        val matrix = Matrix()
        matrix.setTranslate((size - toTransform.width) / 2f, (size - toTransform.height) / 2f)
        val shader = BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        shader.setLocalMatrix(matrix)

        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.shader = shader
        val radius = size / 2f
        Canvas(result).drawCircle(radius, radius, radius, paint)
        return result
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID_BYTES)
    }

    // Glide compares transformations to reuse cached results; all instances crop alike.
    override fun equals(other: Any?): Boolean {
        return other is GlideCircleTransform
    }

    override fun hashCode(): Int {
        return ID.hashCode()
    }

    companion object {
        private const val ID = "com.landezo.fullcomposition.library.view.GlideCircleTransform"
        private val ID_BYTES = ID.toByteArray(Charsets.UTF_8)
    }
}
