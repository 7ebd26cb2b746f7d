/*
 * Shows the user's bank cards in a RecyclerView in one of two modes chosen from the launching
 * extras. In list mode each onResume fetches the cards from the user repository and binds them.
 * Tapping a row relaunches this same activity in edit mode, with that card serialized to JSON in
 * the extras. In edit mode the single card is parsed back and shown as a one-item list, and the
 * right title action opens a delete dialog whose confirmation calls the repository. Every request
 * is held in a CompositeDisposable that initPresenter creates and onPause clears.
 */
package com.alrelio.app.middlegolds.ui.myself.activity;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cn.alrelio.common.base.ComTitleActivity;
import com.cn.alrelio.common.utils.DensityUtils;
import com.cn.alrelio.common.utils.SystemBarTintManager;
import com.google.gson.Gson;
import com.alrelio.app.base.app.AppManager;
import com.alrelio.app.middlegolds.R;
import com.alrelio.app.middlegolds.data.entity.BankcardInfo;
import com.alrelio.app.middlegolds.data.source.RepositoryInjection;
import com.alrelio.app.middlegolds.data.source.handler.ComDisposableObserver;
import com.alrelio.app.middlegolds.data.source.remote.retrofit.factory.BodyEmpty;
import com.alrelio.app.middlegolds.ui.myself.adapter.BankcardManagementRVAdapter;
import com.alrelio.app.middlegolds.utils.helpter.HeadMiddleSpacingItemDecoration;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import retrofit2.HttpException;

public class BankcardManagementActivity extends ComTitleActivity {
    /**
     * Extra key for the card JSON that Gson writes in editBankcard and initView parses back.
     */
    public static final String BUNDLE_EDIT_KEY_BANKCARD_INFO_VALUE_JSON = "BUNDLE_EDIT_KEY_BANKCARD_INFO_VALUE_JSON";
    /**
     * Only when this key holds START_MODE_VALUE_EDIT does the screen enter edit mode; an absent or
     * different value means list mode.
     */
    public static final String START_MODE_KEY = "START_MODE_KEY";
    public static final String START_MODE_VALUE_EDIT = "START_MODE_VALUE_EDIT";

    @BindView(R.id.rv_content)
    RecyclerView mRvContent;

    /**
     * Holds each repository request started by onResume or delBankcard, which both rely on
     * initPresenter having created it.
     */
    private CompositeDisposable mCompositeDisposable;
    /**
     * Read only by launchDialog, which uses it for the navigation bar height.
     */
    private SystemBarTintManager mSystemBarTintManager;

    /**
     * Mode flag set in initView; it decides whether onResume fetches, what the right title action
     * does and whether row taps navigate.
     */
    boolean mIsEdit;

    @Override
    public void beforeContentViewSet() {

    }

    @Override
    public int getContentLayoutId() {
        return R.layout.act_bankcard_management;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mSystemBarTintManager = new SystemBarTintManager(this);

        mTitleBar.setTitle(getResources().getString(R.string.my_bankcard));
        mTitleBar.setRightImageResource(R.drawable.add);
        // The listener reads mIsEdit when clicked, which is after initView has finished setting it
        // further down.
        mTitleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(mIsEdit)
                {
                    // In edit mode the list holds exactly the one card from the extras, so
                    // position 0 is that card.
                    launchDialog(0);
                }
                else {
                    addBankcard();
                }

            }
        });

        mRvContent.setLayoutManager(new LinearLayoutManager(mContext));
        // The spacing values are given in dp and converted to pixels so the gaps scale with screen
        // density.
        int itemSpacing = DensityUtils.dp2px(this, 3);
        mRvContent.addItemDecoration(new HeadMiddleSpacingItemDecoration(
                1,
                itemSpacing,
                false,
                DensityUtils.dp2px(this, 8)));


        mIsEdit = false;
        Bundle bundle = getIntent().getExtras();
        // The empty-string default keeps compareTo from running on null when the mode key is
        // missing.
        if(bundle != null  && bundle.getString(START_MODE_KEY, "").compareTo(START_MODE_VALUE_EDIT) ==0 )
        {
            mIsEdit = true;
            mTitleBar.setTitle(getResources().getString(R.string.bankcard_management));

            mTitleBar.setRightTextMode(true);
            mTitleBar.setRightText(getResources().getString(R.string.management));
            mTitleBar.setRightTextColor(getResources().getColor(R.color.textColorWhite));


            // Gson rebuilds the card, and wrapping it in a one-element list lets edit mode reuse
            // the list adapter path.
            String bankcardInfoValueJsonStr= bundle.getString(BUNDLE_EDIT_KEY_BANKCARD_INFO_VALUE_JSON, "错误");
            Gson gson =new Gson();
            BankcardInfo bankcardInfo = gson.fromJson(bankcardInfoValueJsonStr, BankcardInfo.class);
            List<BankcardInfo> bankcardInfoList = new ArrayList<>();
            bankcardInfoList.add(bankcardInfo);

            setRVAdapter(bankcardInfoList);
        }

    }

    @Override
    public void initPresenter() {
        mCompositeDisposable = new CompositeDisposable();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Edit mode's list is fixed from the extras. List mode refetches on every resume, so cards
        // changed in the screens it launched appear on return.
        if(!mIsEdit) {
            mCompositeDisposable.add(
                    RepositoryInjection.provideUserRepository().getBankcard()
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeWith(new ComDisposableObserver<List<BankcardInfo>>() {
                                @Override
                                public void onSuccess(List<BankcardInfo> bankcardInfoList) {
                                    setRVAdapter(bankcardInfoList);
                                }

                                @Override
                                public void onHttpError(HttpException ex) {
                                    Toast.makeText(BankcardManagementActivity.this, ex.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            })
            );
        }
    }

    /**
     * Each call installs a new adapter. The click callback looks the card up from whatever adapter
     * is current when the row is tapped.
     */
    private void setRVAdapter(List<BankcardInfo> bankcardInfoList)
    {
        mRvContent.setAdapter(new BankcardManagementRVAdapter(this, bankcardInfoList, new BankcardManagementRVAdapter.ItemClickedCallback() {
            @Override
            public void onClick(int position) {
                // Taps are ignored in edit mode, so an edit screen cannot open a further edit
                // screen.
                if(!mIsEdit) {
                    editBankcard(((BankcardManagementRVAdapter) mRvContent.getAdapter())
                            .getData().get(position));
                }
            }
        }));
    }

    /**
     * Serializes the card and starts this activity in edit mode; the new instance's initView
     * reverses this with fromJson.
     */
    private void editBankcard(BankcardInfo bankcardInfo)
    {
        Bundle bundle = new Bundle();
        Gson gson = new Gson();
        String bankcardInfoValueJsonStr = gson.toJson(bankcardInfo, BankcardInfo.class);
        bundle.putString(START_MODE_KEY, START_MODE_VALUE_EDIT);
        bundle.putString(BUNDLE_EDIT_KEY_BANKCARD_INFO_VALUE_JSON, bankcardInfoValueJsonStr);
        startActivity(BankcardManagementActivity.class, bundle);
    }

    // Click the [+] button
    private void addBankcard() {
        startActivity(BankcardManagementAddActivity.class);
    }

    /**
     * On success it shows a toast and then calls AppManager's no-argument finishActivity. On an
     * HTTP error only the exception message is toasted and the screen stays open.
     */
    private void delBankcard(long bankcardId) {

        mCompositeDisposable.add(
                RepositoryInjection.provideUserRepository().deleteBankcard(bankcardId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new ComDisposableObserver<BodyEmpty>() {
                            @Override
                            public void onSuccess(BodyEmpty bodyEmpty) {
                                Toast.makeText(BankcardManagementActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
                                AppManager.getAppManager().finishActivity();
                            }

                            @Override
                            public void onHttpError(HttpException ex) {
                                Toast.makeText(BankcardManagementActivity.this, ex.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        })
        );
    }

        /*
            Show Dialog
         */
    private void launchDialog(final int position) {
        final Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_delete_cancel);



        Window window = dialog.getWindow();
        // A transparent window background means only the inflated layout is visible.
        window.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));
        window.setGravity(Gravity.CENTER);

        Display display = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.height = display.getHeight() - mSystemBarTintManager.getConfig()
                .getNavigationBarHeight();
        lp.width = display.getWidth() ;
        window.setAttributes(lp);



        Button btnDelete = dialog.findViewById(R.id.btn_delete);
        Button btnCancel = dialog.findViewById(R.id.btn_cancel);
        View content = dialog.findViewById(R.id.ll_dialog_content);

        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int id = ((BankcardManagementRVAdapter) mRvContent.getAdapter())
                        .getData().get(position).getCid();
                delBankcard(id);
                dialog.dismiss();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });


        // Any touch on the content area dismisses the dialog. Returning false leaves the event
        // unconsumed, so it continues to the view's normal handling.
        content.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                dialog.dismiss();
                return false;
            }
        });


        dialog.show();

    }

    @Override
    protected void onPause() {
        super.onPause();
        // clear disposes pending requests, so their callbacks no longer run after pause, and
        // leaves the container usable for the next onResume.
        mCompositeDisposable.clear();
    }

}
