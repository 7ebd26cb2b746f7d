/*
 * Stand-in for zhy.com.highlight.HighLight (the HighLight guide-overlay library, not served by
 * Maven Central). Lays a mask over the activity's content with the target views lit and a tip
 * layout placed where each OnPosCallback says. With enableNext only the first highlight is shown
 * and the OnNextCallback gets it once its position is known.
 */
package zhy.com.highlight;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import zhy.com.highlight.interfaces.HighLightInterface;
import zhy.com.highlight.shape.BaseLightShape;
import zhy.com.highlight.view.HightLightView;

public class HighLight implements HighLightInterface {

    /** Where the tip layout goes, relative to the overlay's edges. */
    public static class MarginInfo {
        public float topMargin;
        public float leftMargin;
        public float rightMargin;
        public float bottomMargin;
    }

    /** One highlight: its target, its rectangle in the overlay and its tip. */
    public static class ViewPosInfo {
        public int layoutId = -1;
        public RectF rectF;
        public MarginInfo marginInfo;
        public View view;
        public OnPosCallback onPosCallback;
        public BaseLightShape lightShape;
        View tipView;
    }

    public interface OnPosCallback {
        void getPos(float rightMargin, float bottomMargin, RectF rectF, MarginInfo marginInfo);
    }

    private final Context mContext;
    private final ViewGroup mAnchor;
    private final List<ViewPosInfo> mViewRects = new ArrayList<>();
    private int mMaskColor = 0xCC000000;
    private boolean mAutoRemove = true;
    private boolean mIntercept = true;
    private boolean mNext;
    private OnNextCallback mOnNextCallback;
    private HightLightView mHightLightView;
    private ViewTreeObserver.OnGlobalLayoutListener mLayoutListener;

    public HighLight(Context context) {
        mContext = context;
        mAnchor = ((Activity) context).findViewById(android.R.id.content);
    }

    public HighLight maskColor(int maskColor) {
        mMaskColor = maskColor;
        return this;
    }

    /** Whether a tap on the mask closes the guide. */
    public HighLight autoRemove(boolean autoRemove) {
        mAutoRemove = autoRemove;
        return this;
    }

    /** Whether the mask swallows touches instead of passing them to the screen below. */
    public HighLight intercept(boolean intercept) {
        mIntercept = intercept;
        return this;
    }

    public HighLight enableNext() {
        mNext = true;
        return this;
    }

    public HighLight setOnNextCallback(OnNextCallback onNextCallback) {
        mOnNextCallback = onNextCallback;
        return this;
    }

    public HighLight addHighLight(int viewId, int decorLayoutId, OnPosCallback onPosCallback,
                                  BaseLightShape lightShape) {
        ViewPosInfo info = new ViewPosInfo();
        info.view = mAnchor.findViewById(viewId);
        if (info.view == null) {
            throw new IllegalArgumentException("no view with id " + viewId + " to highlight");
        }
        info.layoutId = decorLayoutId;
        info.onPosCallback = onPosCallback;
        info.lightShape = lightShape;
        mViewRects.add(info);
        return this;
    }

    public HightLightView getHightLightView() {
        return mHightLightView;
    }

    public HighLight show() {
        if (mHightLightView != null || mViewRects.isEmpty()) {
            return this;
        }
        final HightLightView view = new HightLightView(mContext, mMaskColor);
        view.setClickable(mIntercept);
        if (mAutoRemove) {
            view.setOnClickListener(v -> remove());
        }
        for (ViewPosInfo info : shown()) {
            info.tipView = LayoutInflater.from(mContext).inflate(info.layoutId, view, false);
            view.addView(info.tipView);
        }
        mHightLightView = view;
        mAnchor.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // adding the overlay asks for a layout: place the highlights once the targets are laid out
        mLayoutListener = () -> {
            if (mAnchor.getWidth() > 0 && mAnchor.getHeight() > 0 && targetsLaidOut()) {
                stopWaitingForLayout();
                place();
            }
        };
        view.getViewTreeObserver().addOnGlobalLayoutListener(mLayoutListener);
        return this;
    }

    public HighLight remove() {
        if (mHightLightView == null) {
            return this;
        }
        stopWaitingForLayout();
        mAnchor.removeView(mHightLightView);
        mHightLightView.setLight(null, null);
        mHightLightView = null;
        return this;
    }

    private List<ViewPosInfo> shown() {
        // With enableNext this stub only ever lays out and shows the first highlight and has no
        // next() to move on, unlike the HighLight library, whose next() steps the overlay to the
        // following highlight in turn.
        return mNext ? mViewRects.subList(0, 1) : mViewRects;
    }

    private boolean targetsLaidOut() {
        for (ViewPosInfo info : shown()) {
            if (!info.view.isLaidOut()) {
                return false;
            }
        }
        return true;
    }

    private void stopWaitingForLayout() {
        if (mLayoutListener != null && mHightLightView != null) {
            mHightLightView.getViewTreeObserver().removeOnGlobalLayoutListener(mLayoutListener);
        }
        mLayoutListener = null;
    }

    /** Measures each target, places its tip, draws the lit areas, then reports the first one. */
    private void place() {
        HightLightView view = mHightLightView;
        if (view == null) {
            return;
        }
        int width = mAnchor.getWidth();
        int height = mAnchor.getHeight();
        int[] anchorAt = new int[2];
        int[] targetAt = new int[2];
        mAnchor.getLocationInWindow(anchorAt);
        Bitmap light = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        for (ViewPosInfo info : shown()) {
            info.view.getLocationInWindow(targetAt);
            float left = targetAt[0] - anchorAt[0];
            float top = targetAt[1] - anchorAt[1];
            info.rectF = new RectF(left, top, left + info.view.getWidth(), top + info.view.getHeight());
            info.marginInfo = new MarginInfo();
            info.onPosCallback.getPos(width - info.rectF.right, height - info.rectF.bottom,
                    info.rectF, info.marginInfo);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                    info.tipView.getLayoutParams().width, info.tipView.getLayoutParams().height);
            MarginInfo m = info.marginInfo;
            lp.leftMargin = (int) m.leftMargin;
            lp.topMargin = (int) m.topMargin;
            lp.rightMargin = (int) m.rightMargin;
            lp.bottomMargin = (int) m.bottomMargin;
            lp.gravity = (m.leftMargin == 0 && m.rightMargin != 0 ? Gravity.END : Gravity.START)
                    | (m.topMargin == 0 && m.bottomMargin != 0 ? Gravity.BOTTOM : Gravity.TOP);
            info.tipView.setLayoutParams(lp);
            if (info.lightShape != null) {
                info.lightShape.shape(light, info);
            }
        }
        ViewPosInfo first = mViewRects.get(0);
        view.setLight(light, first);
        if (mNext && mOnNextCallback != null) {
            mOnNextCallback.onNext(view, first.view, first.tipView);
        }
    }
}
