/*
 * Base for fragments that inflate the layout from getLayoutId in onCreateView, keep that root and
 * the saved state, and then run the subclass's initView from onViewCreated, so subclasses find
 * their views there. It also offers loading-dialog helpers, a liveness check for request callbacks
 * and a startActivity overload that passes a bundle as extras.
 */
package com.alrelio.app.middlegolds.fragement;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.cn.alrelio.common.widget.LoadingDialog;

/**
 * A fragment that inflates getLayoutId() and then calls initView(); the saved state of onCreateView
 * is kept in mSavedInstanceState for views that need it (e.g. a map).
 */
public abstract class BaseFragement extends Fragment {
    /**
     * Null on a first creation and replaced on every onCreateView, so it always reflects the
     * latest recreation.
     */
    protected Bundle mSavedInstanceState;
    private View mRootView;

    protected abstract int getLayoutId();

    public abstract void initView();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mSavedInstanceState = savedInstanceState;
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        mRootView = inflater.inflate(getLayoutId(), container, false);
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has returned, so getRootView and getView are non-null inside
        // initView.
        initView();
    }

    public View getRootView() {
        return mRootView;
    }

    public void showWaittingDialog(String msg) {
        if (getActivity() != null) {
            LoadingDialog.showDialogForLoading(getActivity(), true);
        }
    }

    public void hidenWaittingDialog() {
        LoadingDialog.cancelDialogForLoading();
    }

    /** True while activity can still show a request's result. */
    public boolean assertValidRequest(Activity activity) {
        // isAdded turns false once the fragment is detached, even while its activity is still
        // alive.
        return activity != null && !activity.isFinishing() && !activity.isDestroyed() && isAdded();
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(getActivity(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }
}
