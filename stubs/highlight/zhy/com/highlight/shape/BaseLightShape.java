/*
 * Stand-in for zhy.com.highlight.shape.BaseLightShape (the HighLight guide-overlay library, not
 * served by Maven Central): draws the lit area of one highlight into the overlay's light bitmap.
 * dx/dy are handed to resetRectF4Shape to grow or shrink the area first.
 */
package zhy.com.highlight.shape;

import android.graphics.Bitmap;
import android.graphics.RectF;

import zhy.com.highlight.HighLight;

public abstract class BaseLightShape {
    private final float dx;
    private final float dy;

    public BaseLightShape(float dx, float dy) {
        this.dx = dx;
        this.dy = dy;
    }

    /** Adjusts the target's rectangle, then draws the lit area; opaque pixels are cut from the mask. */
    public void shape(Bitmap bitmap, HighLight.ViewPosInfo viewPosInfo) {
        resetRectF4Shape(viewPosInfo.rectF, dx, dy);
        drawShape(bitmap, viewPosInfo);
    }

    protected abstract void resetRectF4Shape(RectF rectF, float dx, float dy);

    protected abstract void drawShape(Bitmap bitmap, HighLight.ViewPosInfo viewPosInfo);
}
