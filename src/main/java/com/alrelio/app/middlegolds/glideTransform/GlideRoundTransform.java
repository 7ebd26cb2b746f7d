/*
 * Glide transformation that copies a bitmap into a pooled bitmap of the same size, painted through
 * a clamped shader as one rounded rectangle. equals, hashCode and updateDiskCacheKey all derive
 * from the class ID and radius, so Glide caches one result per radius value.
 */
package com.alrelio.app.middlegolds.glideTransform;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * Rounds the corners of a loaded bitmap by radius pixels; 0 leaves it as it is.
 */
public class GlideRoundTransform extends BitmapTransformation {
    private static final String ID = "com.alrelio.app.middlegolds.glideTransform.GlideRoundTransform";

    private final int radius;

    public GlideRoundTransform(int radius) {
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        if (radius <= 0) {
            return toTransform;
        }
        // Sized from the source rather than outWidth/outHeight, and ARGB_8888 so the cut corners
        // can hold transparency.
        Bitmap result = pool.get(toTransform.getWidth(), toTransform.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(toTransform, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        new Canvas(result).drawRoundRect(new RectF(0, 0, toTransform.getWidth(), toTransform.getHeight()), radius, radius, paint);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(CHARSET));
        // For radius 8 this adds the big-endian bytes 00 00 00 08 after the ID bytes, which
        // matches hashCode giving ID.hashCode() * 31 + 8.
        messageDigest.update(ByteBuffer.allocate(4).putInt(radius).array());
    }
}
