/*
 * Builds the address list in code instead of from a layout file. getContentLayout supplies a
 * scrolling vertical LinearLayout, and initView reads the choose flag. initPresenter fetches the
 * addresses off the main thread and hands them to showAddresses on the main thread. Each address
 * becomes a two-line row, and in choose mode a tap copies it into an AddressInfo and finishes with
 * it as the result. The request sits in a CompositeDisposable that onDestroy clears.
 */
package com.alrelio.app.middlegolds.ui.myself.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.alrelio.app.middlegolds.data.entity.AddressEntity;
import com.alrelio.app.middlegolds.data.entity.AddressInfo;
import com.alrelio.app.middlegolds.data.source.RepositoryInjection;
import com.alrelio.app.middlegolds.data.source.handler.ComDisposableObserver;
import com.cn.alrelio.common.base.ComTitleActivity;
import com.google.gson.Gson;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import retrofit2.HttpException;

/**
 * 地址管理 (plainest form): the user's addresses; in choose mode a tap returns RESULT_OK with the
 * address as AddressInfo JSON in extra "key".
 */
public class AddressManagementActivity extends ComTitleActivity {
    /**
     * This is the extra key written by getIntent and read by initView, so both must use this
     * constant.
     */
    private static final String EXTRA_CHOOSE = "isChoose";

    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    /**
     * Created in getContentLayout and filled by showAddresses, so it exists only after
     * getContentLayout has run.
     */
    private LinearLayout mList;
    private boolean isChoose;

    /**
     * Building the intent here puts the flag under the key initView reads. A caller that wants the
     * picked address must start it with startActivityForResult.
     */
    public static Intent getIntent(Context context, boolean isChoose) {
        Intent intent = new Intent(context, AddressManagementActivity.class);
        intent.putExtra(EXTRA_CHOOSE, isChoose);
        return intent;
    }

    @Override
    public int getContentLayoutId() {
        // There is no layout resource, because the view comes from getContentLayout.
        return 0;
    }

    @Override
    public View getContentLayout() {
        ScrollView scrollView = new ScrollView(this);
        mList = new LinearLayout(this);
        mList.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(mList);
        return scrollView;
    }

    @Override
    public void beforeContentViewSet() {
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // This defaults to false, so an intent without the extra opens the management view, where
        // taps on rows do nothing.
        isChoose = getIntent().getBooleanExtra(EXTRA_CHOOSE, false);
        mTitleBar.setTitle(isChoose ? "选择地址" : "地址管理");
    }

    @Override
    public void initPresenter() {
        // The list is subscribed on the IO scheduler and observed on the main thread, so
        // showAddresses may change views directly.
        mCompositeDisposable.add(RepositoryInjection.provideUserRepository().getAddressEntity()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ComDisposableObserver<List<AddressEntity>>() {
                    @Override
                    public void onSuccess(List<AddressEntity> addresses) {
                        showAddresses(addresses);
                    }

                    @Override
                    public void onHttpError(HttpException e) {
                        Toast.makeText(mContext, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    private void showAddresses(List<AddressEntity> addresses) {
        // Old rows are cleared first, so a second delivery replaces them instead of adding
        // duplicates.
        mList.removeAllViews();
        // Converts 16dp to pixels. At density 2.0 this gives 32 px at the sides and 16 px above
        // and below each row.
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        // An empty list leaves the screen blank.
        for (final AddressEntity entity : addresses) {
            LinearLayout row = new LinearLayout(this);
            row.setOrientation(LinearLayout.VERTICAL);
            row.setPadding(pad, pad / 2, pad, pad / 2);
            TextView name = new TextView(this);
            // The line holds the name, the phone and, for the default address, a 默认 tag, with two
            // spaces between them.
            name.setText(entity.getName() + "  " + entity.getPhone() + (entity.isDefAddr() ? "  默认" : ""));
            TextView address = new TextView(this);
            // Spaces are removed from the region prefix before the street part is added. For
            // example, prefix "A B" and address "C" show as "ABC".
            address.setText(entity.getPreAddr().replace(" ", "") + entity.getAddress());
            row.addView(name);
            row.addView(address);
            // Rows get a listener only in choose mode, so in management mode they are not
            // clickable.
            if (isChoose) {
                row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        choose(entity);
                    }
                });
            }
            mList.addView(row);
        }
    }

    /**
     * Copies the entity field by field into AddressInfo, because the result is the JSON of that
     * type, and the caller must parse it as AddressInfo.
     */
    private void choose(AddressEntity entity) {
        AddressInfo info = new AddressInfo();
        info.setId(entity.getId());
        info.setName(entity.getName());
        info.setPhone(entity.getPhone());
        info.setPreAddr(entity.getPreAddr());
        info.setAddress(entity.getAddress());
        info.setCode(entity.getCode());
        info.setDefAddr(entity.isDefAddr());
        // Returns RESULT_OK with the JSON under "key" and closes the screen at once.
        setResult(RESULT_OK, new Intent().putExtra("key", new Gson().toJson(info)));
        finish();
    }

    @Override
    protected void onDestroy() {
        // Clearing disposes a pending request, so its callback does not touch this activity's
        // views after it is destroyed.
        mCompositeDisposable.clear();
        super.onDestroy();
    }
}
