/*
 * Places each screen's content in a vertical layout under a TitleBar built in code, whose left
 * side calls onBackPressed. The title text and the bar's visibility live in fields, so
 * setPageTitle and isShowTitleBar called from beforeContentViewSet take effect when the bar is
 * built. The activity registers with AppManager on create, and on destroy it unregisters and
 * closes the shared LoadingDialog. It also offers shortcuts for toasts, the loading dialog and
 * starting activities.
 */
package com.cn.alrelio.common.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.alrelio.app.base.app.AppManager;
import com.cn.alrelio.common.widget.LoadingDialog;
import com.cn.alrelio.common.widget.TitleBar;

import butterknife.ButterKnife;

/**
 * An activity with a title bar above its content. The content is getContentLayoutId(), or
 * getContentLayout() when that id is 0. On create: beforeContentViewSet, the content is set,
 * doAfterSetContentView, ButterKnife binds the views, then initView and initPresenter.
 */
public abstract class ComTitleActivity<P> extends AppCompatActivity {
    protected TitleBar mTitleBar;
    protected Context mContext;
    /**
     * Not assigned in this class.
     */
    protected P mPresenter;
    private boolean showTitleBar = true;
    private String pageTitle = "";

    public abstract int getContentLayoutId();

    public abstract void beforeContentViewSet();

    public abstract void initView(Bundle savedInstanceState);

    public abstract void initPresenter();

    /**
     * Read only when getContentLayoutId returns 0.
     */
    public View getContentLayout() {
        return null;
    }

    protected void doAfterSetContentView() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        AppManager.getAppManager().addActivity(this);
        // Runs before the title bar exists, so a title or visibility set here is only stored, then
        // applied just below.
        beforeContentViewSet();
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        mTitleBar = new TitleBar(this);
        mTitleBar.setTitle(pageTitle);
        mTitleBar.setLeftLayoutClickListener(v -> onBackPressed());
        mTitleBar.setVisibility(showTitleBar ? View.VISIBLE : View.GONE);
        root.addView(mTitleBar, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // A non-zero id wins; with 0, the view from getContentLayout is used. Inflating against
        // root with attachToRoot false gives the view LinearLayout params without adding it twice.
        View content = getContentLayoutId() != 0
                ? getLayoutInflater().inflate(getContentLayoutId(), root, false) : getContentLayout();
        // Height 0 with weight 1 lets the content fill all the space under the bar.
        root.addView(content, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        doAfterSetContentView();
        // Binds after setContentView so that ButterKnife finds the content's views.
        ButterKnife.bind(this);
        initView(savedInstanceState);
        initPresenter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The loading dialog is one static instance, so this also closes one opened from another
        // screen.
        LoadingDialog.cancelDialogForLoading();
        AppManager.getAppManager().removeActivity(this);
    }

    /** Stored and applied on create; may be called before super.onCreate. */
    public void isShowTitleBar(boolean show) {
        showTitleBar = show;
        if (mTitleBar != null) {
            mTitleBar.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /** Stored and applied on create; may be called before super.onCreate. */
    public void setPageTitle(String title) {
        pageTitle = title;
        if (mTitleBar != null) {
            mTitleBar.setTitle(title);
        }
    }

    /**
     * mTitleBar is null before onCreate, so this and setRightClick must only be called after it.
     */
    public void setRightIcon(int resId) {
        mTitleBar.setRightImageResource(resId);
    }

    public void setRightClick(View.OnClickListener listener) {
        mTitleBar.setRightLayoutClickListener(listener);
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * The message is not shown; the dialog holds only a progress bar and back cancels it.
     */
    public void showWaittingDialog(String msg) {
        LoadingDialog.showDialogForLoading(this, true);
    }

    public void hideWaittingDialog() {
        LoadingDialog.cancelDialogForLoading();
    }

    public void hidenWaittingDialog() {
        hideWaittingDialog();
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void finishWithResultCancel() {
        setResult(RESULT_CANCELED);
        finish();
    }

    /** True while this activity can still show a request's result. */
    public boolean assertValidRequest(Context context) {
        // False once finish() has been called or the activity is destroyed.
        return !isFinishing() && !isDestroyed();
    }
}
