/*
 * Stand-in for com.scwang.smartrefresh.layout.SmartRefreshLayout (1.x, not served by Maven
 * Central). A container for one content view: pulling down when the content is at its top starts
 * a refresh, pulling up when it is at its end starts a load-more; autoRefresh starts a refresh
 * from code. The listeners run on the UI thread and the caller ends each with finish*. No header
 * or footer is drawn; the content follows the finger while pulled.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mEnableLoadMore;
    private boolean mLoadMoreSetByCaller;
    private boolean mRefreshing;
    private boolean mLoading;
    private boolean mNoMoreData;

    private final int mTouchSlop;
    private final float mTriggerDistance;
    private float mDownY;
    private boolean mDragging;
    private float mOffset;

    private final Runnable mAutoRefresh = this::startRefresh;
    private final Runnable mFinishRefresh = () -> finishRefresh(true);

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTriggerDistance = 60 * context.getResources().getDisplayMetrics().density;
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    /** Setting a listener turns load-more on, unless the caller has set it with setEnableLoadMore. */
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        if (!mLoadMoreSetByCaller) {
            mEnableLoadMore = listener != null;
        }
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mLoadMoreSetByCaller = true;
        mEnableLoadMore = enabled;
        return this;
    }

    @Override
    public boolean autoRefresh() {
        return autoRefresh(0);
    }

    /** Starts a refresh after the delay (ms); false while one is already running. */
    @Override
    public boolean autoRefresh(int delayed) {
        if (mRefreshing) {
            return false;
        }
        removeCallbacks(mAutoRefresh);
        postDelayed(mAutoRefresh, Math.max(0, delayed));
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        return finishRefresh(true);
    }

    @Override
    public RefreshLayout finishRefresh(boolean success) {
        removeCallbacks(mFinishRefresh);
        mRefreshing = false;
        settle();
        return this;
    }

    /** Ends the refresh after the delay (ms), unless it is ended sooner. */
    @Override
    public RefreshLayout finishRefresh(int delayed) {
        removeCallbacks(mFinishRefresh);
        postDelayed(mFinishRefresh, Math.max(0, delayed));
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        return finishLoadMore(true);
    }

    @Override
    public RefreshLayout finishLoadMore(boolean success) {
        mLoading = false;
        settle();
        return this;
    }

    /** Ends the load-more and refuses further ones until the next refresh. */
    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        mNoMoreData = true;
        return finishLoadMore(true);
    }

    private void startRefresh() {
        if (mRefreshing) {
            return;
        }
        mRefreshing = true;
        mNoMoreData = false;
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        if (!canLoadMore()) {
            return;
        }
        mLoading = true;
        if (mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore(this);
        }
    }

    private boolean canLoadMore() {
        return mEnableLoadMore && !mNoMoreData && !mLoading && !mRefreshing;
    }

    private View content() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    /** Starts following the finger once it has moved past the slop in a direction that can pull. */
    private boolean checkStartDrag(MotionEvent ev) {
        View content = content();
        float dy = ev.getY() - mDownY;
        if (content != null && !mRefreshing && !mLoading && Math.abs(dy) > mTouchSlop) {
            mDragging = (dy > 0 && !content.canScrollVertically(-1))
                    || (dy < 0 && canLoadMore() && !content.canScrollVertically(1));
        }
        return mDragging;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
            mDragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !mDragging) {
            checkStartDrag(ev);
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mDragging || checkStartDrag(ev)) {
                    float dy = (ev.getY() - mDownY) / 2;
                    mOffset = dy > 0 ? dy : (canLoadMore() ? dy : 0);
                    if (content() != null) {
                        content().setTranslationY(mOffset);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    boolean released = ev.getActionMasked() == MotionEvent.ACTION_UP;
                    if (released && mOffset >= mTriggerDistance) {
                        startRefresh();
                    } else if (released && mOffset <= -mTriggerDistance) {
                        startLoadMore();
                    }
                    mOffset = 0;
                    settle();
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private void settle() {
        View content = content();
        if (content != null && !mDragging) {
            content.animate().translationY(0).setDuration(150).start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mAutoRefresh);
        removeCallbacks(mFinishRefresh);
        super.onDetachedFromWindow();
    }
}
