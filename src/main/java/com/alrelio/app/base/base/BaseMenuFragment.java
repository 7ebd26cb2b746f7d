package com.alrelio.app.base.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * A tab page of ComMenuActivity. The view comes from getLayoutId(), is bound by ButterKnife, then
 * initView and initPresenter run. The pager resumes only the shown page, so onVisible runs when
 * the page is shown and onInvisible when it is left.
 */
public abstract class BaseMenuFragment extends Fragment {
    protected View rootView;
    protected Activity parentActivity;
    private Unbinder unbinder;

    protected abstract int getLayoutId();

    protected abstract void initView(Bundle savedInstanceState);

    public void initPresenter() {
    }

    public void onVisible() {
    }

    public void onInvisible() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        parentActivity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), container, false);
            unbinder = ButterKnife.bind(this, rootView);
            initView(savedInstanceState);
            initPresenter();
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        onVisible();
    }

    @Override
    public void onPause() {
        super.onPause();
        onInvisible();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(parentActivity, cls));
    }

    /** True while the page's activity can still show results. */
    public boolean assertValidRequest(Context context) {
        return context instanceof Activity && !((Activity) context).isFinishing() && isAdded();
    }
}
