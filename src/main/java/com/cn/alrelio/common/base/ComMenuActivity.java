/*
 * Builds a tabbed screen from the subclass's layout, fragments, titles, icons and colours, keeping
 * the TabLayout and the ViewPager in step in both directions. onCreate registers the activity with
 * AppManager and then runs doBeforeSetContentView, setContentView, setStatusBar, the tab and pager
 * setup, doAfterSetContentView, initView and initPresenter, in that order. onDestroy marks the
 * activity destroyed and unregisters it.
 */
package com.cn.alrelio.common.base;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alrelio.app.base.app.AppManager;
import com.alrelio.app.base.base.BaseMenuFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

/**
 * An activity whose pages are tabs: a TabLayout (titles and icons) over a ViewPager of
 * BaseMenuFragments. Only the shown page is resumed, so each page's onVisible runs when it shows.
 */
public abstract class ComMenuActivity extends AppCompatActivity {
    protected List<? extends BaseMenuFragment> mFragments;
    protected ViewPager mViewPager;
    protected TabLayout mTabLayout;
    protected Context mContext;
    protected boolean isActivityDestory;

    public abstract int getLayoutId();

    public abstract void initView(Bundle savedInstanceState);

    public abstract void initPresenter();

    protected abstract List<? extends BaseMenuFragment> getFragments();

    /**
     * Indexed by page position, like getImages; each must hold at least as many entries as
     * getFragments returns, or tab creation throws ArrayIndexOutOfBoundsException.
     */
    protected abstract int[] getTitles();

    protected abstract int[] getImages();

    protected abstract int getTitleColorSelected();

    protected abstract int getTitleColorUnselected();

    protected abstract int getTabLayoutId();

    protected abstract int getViewPagerLayoutId();

    protected void doBeforeSetContentView() {
    }

    protected void setStatusBar() {
    }

    protected void doAfterSetContentView() {
    }

    protected void onMenuTabSelected(TabLayout.Tab tab) {
    }

    protected void onMenuTabReselected(TabLayout.Tab tab) {
    }

    /**
     * Also true before onCreate has read getFragments, while the field is still null.
     */
    public boolean isEmptyFragments() {
        return mFragments == null || mFragments.isEmpty();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        AppManager.getAppManager().addActivity(this);
        doBeforeSetContentView();
        setContentView(getLayoutId());
        setStatusBar();
        mTabLayout = findViewById(getTabLayoutId());
        mViewPager = findViewById(getViewPagerLayoutId());
        mFragments = getFragments();
        // Keeps every page in memory once created, e.g. with four fragments the limit is 4.
        // getFragments must not return null, because size() is read here.
        mViewPager.setOffscreenPageLimit(mFragments.size());
        // This behaviour caps off-screen fragments at STARTED, so only the visible page reaches
        // RESUMED.
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Returns the same instance every time, so the list order fixes the page order.
                return mFragments.get(position);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }
        });
        int[] titles = getTitles();
        int[] images = getImages();
        for (int i = 0; i < mFragments.size(); i++) {
            // Only the tab added with i == 0 starts selected. titles[i] and images[i] are resource
            // ids.
            mTabLayout.addTab(mTabLayout.newTab().setText(titles[i]).setIcon(images[i]), i == 0);
        }
        // The normal colour comes first, then the selected one.
        mTabLayout.setTabTextColors(getTitleColorUnselected(), getTitleColorSelected());
        // State sets are matched in order: the selected state first, then the empty set as the
        // fallback for every other state.
        mTabLayout.setTabIconTint(new ColorStateList(
                new int[][]{{android.R.attr.state_selected}, {}},
                new int[]{getTitleColorSelected(), getTitleColorUnselected()}));
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Moving the pager here, and moving the tab from the pager listener below, keeps
                // both in sync whichever one the user touches.
                mViewPager.setCurrentItem(tab.getPosition());
                onMenuTabSelected(tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                onMenuTabReselected(tab);
            }
        });
        // A swipe selects the matching tab, which then fires onTabSelected above.
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout));
        doAfterSetContentView();
        // Runs after the tabs and pager exist, so subclasses can use mTabLayout and mViewPager
        // here.
        initView(savedInstanceState);
        initPresenter();
    }

    @Override
    protected void onDestroy() {
        isActivityDestory = true;
        AppManager.getAppManager().removeActivity(this);
        super.onDestroy();
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    /**
     * A null bundle starts the activity with no extras.
     */
    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }
}
