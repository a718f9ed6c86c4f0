/*
 * Picasso transformation that crops a bitmap to its centered square and draws it as an
 * anti-aliased circle on a new bitmap. The fixed key lets Picasso cache its results apart from
 * other transformations.
 */
package com.lannono.sdk.internal;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.squareup.picasso.Transformation;

public final class title implements Transformation {
    @Override
    public final String key() {
        return "circle";
    }

    @Override
    public final Bitmap transform(@NonNull Bitmap source) {
        // For a 200x100 source, the edge is 100 and the crop starts at x 50, y 0.
        int minEdge = Math.min(source.getWidth(), source.getHeight());
        Bitmap squaredBitmap = Bitmap.createBitmap(source, (source.getWidth() - minEdge) / 2, (source.getHeight() - minEdge) / 2, minEdge, minEdge);
        // Picasso expects the source to be recycled when a different bitmap is returned, and
        // createBitmap may return the source itself.
        if (squaredBitmap != source) {
            source.recycle();
        }
        Bitmap targetBitmap = Bitmap.createBitmap(minEdge, minEdge, source.getConfig());
        Canvas canvas = new Canvas(targetBitmap);
        BitmapShader shader = new BitmapShader(squaredBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Paint paint = new Paint();
        paint.setShader(shader);
        paint.setAntiAlias(true);
        float f = ((float) minEdge) / 2.0f;
        // The center and the radius are both half the edge, so the circle touches all four sides.
        canvas.drawCircle(f, ((float) minEdge) / 2.0f, f, paint);
        squaredBitmap.recycle();
        return targetBitmap;
    }
}
