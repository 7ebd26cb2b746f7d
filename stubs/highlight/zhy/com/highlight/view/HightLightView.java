/*
 * Stand-in for zhy.com.highlight.view.HightLightView (the HighLight guide-overlay library, not
 * served by Maven Central; the misspelt name is the library's). The overlay laid over the
 * activity: a mask in the mask colour with the lit areas cut out, holding the tip layouts.
 */
package zhy.com.highlight.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.widget.FrameLayout;

import zhy.com.highlight.HighLight;

public class HightLightView extends FrameLayout {
    private final int mMaskColor;
    private final Paint mCutPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap mLight;
    private HighLight.ViewPosInfo mCurrent;

    public HightLightView(Context context, int maskColor) {
        super(context);
        mMaskColor = maskColor;
        mCutPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        setWillNotDraw(false);
    }

    /** Called by HighLight once the targets are measured: the lit areas and the shown highlight. */
    public void setLight(Bitmap light, HighLight.ViewPosInfo current) {
        if (mLight != null && mLight != light) {
            mLight.recycle();
        }
        mLight = light;
        mCurrent = current;
        invalidate();
    }

    public HighLight.ViewPosInfo getCurentViewPosInfo() {
        return mCurrent;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int save = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        canvas.drawColor(mMaskColor);
        if (mLight != null) {
            canvas.drawBitmap(mLight, 0, 0, mCutPaint);
        }
        canvas.restoreToCount(save);
        super.onDraw(canvas);
    }
}
