/*
 * A form for adding a bank card, or for editing one when the launching extras carry the edit mode
 * value and the card JSON. The camera icon needs storage and camera permissions. With them it
 * opens a picker and sends the chosen image to a recognition service, which fills in the card
 * number and bank name. Without them it explains the need in a dialog and requests them through
 * EasyPermissions. initPresenter fetches the user's info to put a masked real name into the card
 * number hint. Submit validates the fields and sends them, with the default-card flag and any
 * edited card, through LoginHttpManger, then shows a success or failure dialog.
 */
package com.alrelio.app.middlegolds.ui.myself.activity;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import anet.channel.util.StringUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.alrelio.common.base.ComTitleActivity;
import com.cn.alrelio.common.utils.FormatUtil;
import com.cn.alrelio.common.z.utils.Tools;
import com.google.gson.Gson;
import com.luck.picture.lib.entity.LocalMedia;
import com.alrelio.app.middlegolds.R;
import com.alrelio.app.middlegolds.app.OnHttpResonseListener;
import com.alrelio.app.middlegolds.data.BankCardBean;
import com.alrelio.app.middlegolds.data.Result;
import com.alrelio.app.middlegolds.data.entity.BankcardInfo;
import com.alrelio.app.middlegolds.data.entity.UserInfo;
import com.alrelio.app.middlegolds.data.source.RepositoryInjection;
import com.alrelio.app.middlegolds.data.source.handler.ComDisposableObserver;
import com.alrelio.app.middlegolds.utils.BaseHttpManger;
import com.alrelio.app.middlegolds.utils.HttpManager;
import com.alrelio.app.middlegolds.utils.LoginHttpManger;
import com.alrelio.app.middlegolds.utils.ViewUtil;
import com.alrelio.app.middlegolds.utils.helpter.PictureSelectorHelper;
import com.alrelio.app.middlegolds.view.HPDialog;
import com.alrelio.app.middlegolds.view.HPNormalDialog;
import com.alrelio.app.middlegolds.view.HPSuccessOrFailureDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.HttpException;

public class BankcardManagementAddActivity extends ComTitleActivity implements EasyPermissions.PermissionCallbacks{
    @BindView(R.id.et_card_number)
    EditText mEtCard;

    @BindView(R.id.et_bank_name)
    EditText mEtBankName;

    @BindView(R.id.et_bankAddress)
    EditText mEtBankAddress;

    /**
     * These keys and values match BankcardManagementActivity's constants. Edit mode needs
     * START_MODE_KEY set to START_MODE_VALUE_EDIT, plus the card JSON for pre-filling.
     */
    public static final String START_MODE_KEY = "START_MODE_KEY";
    public static final String START_MODE_VALUE_EDIT = "START_MODE_VALUE_EDIT";
    public static final String BUNDLE_EDIT_KEY_BANKCARD_INFO_VALUE_JSON = "BUNDLE_EDIT_KEY_BANKCARD_INFO_VALUE_JSON";

    /**
     * Stays null in add mode or when the JSON extra is absent. Otherwise it holds the parsed card,
     * which submit passes to LoginHttpManger.addBankCard alongside the form values.
     */
    private BankcardInfo editCardInfo;

    //是否改变为默认卡片
    private boolean isDef = false;

    //默认卡片
    @BindView(R.id.iv_default_card)
    ImageView iv_default_card;

    //银行卡识别
    @BindView(R.id.im_photo)
    ImageView im_photo;


    private CompositeDisposable mCompositeDisposable;

    /**
     * Chooses what the title back button does and which wording the result dialogs use.
     */
    private boolean mIsEdit;

    private static final int REQUEST_CODE_BANKCARD = 111;

    @Override
    public void beforeContentViewSet() {

    }

    /**
     * hasPermissions is true only when all three are granted, and the request asks for all three
     * together.
     */
    String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA};

    @Override
    public int getContentLayoutId() {
        return R.layout.act_bankcard_management_add;
    }

    @Override
    public void initView(Bundle savedInstanceState) {


        mTitleBar.setTitle(getResources().getString(R.string.add_bankcard));
        im_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {



                // When permission is granted the picker opens at once. Otherwise
                // requestPermissions runs only after the user confirms the explanation dialog.
                // Because onPermissionsGranted is empty, the user must tap the icon again after
                // granting.
                if(EasyPermissions.hasPermissions(BankcardManagementAddActivity.this,perms))
                {
                    PictureSelectorHelper.pickSimple(BankcardManagementAddActivity.this, 1, new Function1<List<LocalMedia>, Unit>() {
                        @Override
                        public Unit invoke(List<LocalMedia> images) {
                            if (images != null && !images.isEmpty()) {
                                LocalMedia image = images.get(0);
                                String compressPath = image.getCompressPath();
                                String realPath = image.getRealPath();
                                // Uses the compressed file when the picker produced one and
                                // otherwise falls back to the real path; only the first returned
                                // item is used.
                                String path = TextUtils.isEmpty(compressPath) ? realPath : compressPath;
                                recBankCard(path);
                            }
                            return null;
                        }
                    });

                }else {
                    HPDialog.OnSingleTitleDialogListener onSingleTitleDialogListener = new HPDialog.OnSingleTitleDialogListener() {
                        @Override
                        public void onSure() {
                            EasyPermissions.requestPermissions(BankcardManagementAddActivity.this, "相机/访问相册权限使用说明，我们想要使用相机/访问相册权限，用于银行卡识别，请授权", 0, perms);
                        }

                        @Override
                        public void onDimiss() {
                        }
                    };
                    HPDialog hpDialog = new HPDialog(BankcardManagementAddActivity.this, onSingleTitleDialogListener);
                    hpDialog.show();
                    hpDialog.noDimiss();
                    hpDialog.setDialogMsgBtn("申请权限", "允许", "拒绝", "需要您授权相机/访问相册权限,用于银行卡识别");
                }



            }
        });


        // Each tap flips isDef and swaps the check icon; the current value is sent with submit.
        findViewById(R.id.ll_click_default_address).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!isDef)
                {
                 isDef = true;
                 iv_default_card.setImageResource(R.drawable.order_selected);
                }else {
                 iv_default_card.setImageResource(R.drawable.order_unselected);
                 isDef = false;
                }
            }
        });

        // Edit mode closes without asking. In add mode the dialog's onSure does nothing and leaves
        // the form open, while onDimiss finishes the activity.
        mTitleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (mIsEdit) {
                    finish();
                } else {

                    final HPNormalDialog hpNormalDialog = new HPNormalDialog(BankcardManagementAddActivity.this, new HPNormalDialog.OnHPNormalDialogListener() {
                        @Override
                        public void onSure() {


                        }

                        @Override
                        public void onDimiss() {
                            finish();


                        }
                    });
                    hpNormalDialog.show();
                    hpNormalDialog.noDimiss();
                    hpNormalDialog.setDialogRichtextMsgBtn("温馨提示", "继续添加", "放弃", "您是否确认放弃添加银行卡？", "放弃");

                }

            }
        });
        // Mode detection runs after the listeners are attached, which is fine because they read
        // mIsEdit only when clicked.
        mIsEdit = false;
        Bundle bundle = getIntent().getExtras();
        // The empty-string default keeps compareTo from running on null when the mode key is
        // missing.
        if(bundle != null  && bundle.getString(START_MODE_KEY, "").compareTo(START_MODE_VALUE_EDIT) ==0 )
        {
            mIsEdit = true;
            mTitleBar.setTitle("修改银行卡");

            String bankcardInfoValueJsonStr= bundle.getString(BUNDLE_EDIT_KEY_BANKCARD_INFO_VALUE_JSON, null);
            // If the JSON extra is missing, the title still changes but the fields stay empty and
            // editCardInfo stays null.
            if(bankcardInfoValueJsonStr != null)
            {
                Gson gson =new Gson();
                BankcardInfo bankcardInfo = gson.fromJson(bankcardInfoValueJsonStr, BankcardInfo.class);
                editCardInfo = bankcardInfo;
                mEtBankName.setText(bankcardInfo.getBank());
                mEtCard.setText(bankcardInfo.getRealNum());
                mEtBankAddress.setText(bankcardInfo.getAddress());
            }
        }


    }

    /**
     * 识别银行卡
     * @param cardImagePath
     */
    private void recBankCard(String cardImagePath) {
        // The waiting dialog is hidden in both callbacks before any outcome is handled.
        showWaittingDialog("识别中...");
        HttpManager.recognizeBankCard(new File(cardImagePath), new OnHttpResonseListener<BankCardBean>() {
            @Override
            public void onSuccess(BankCardBean bean) {
                hideWaittingDialog();
                // A null bean or a null result changes nothing. A non-empty error message or a
                // card type of "0" gives the retry toast. Any other result fills the number and
                // bank name and leaves the address untouched.
                if (bean != null) {
                    if (!TextUtils.isEmpty(bean.getError_msg())) {
                        ViewUtil.showToast(BankcardManagementAddActivity.this, "未识别到银行卡，请重新尝试");
                    } else {
                        Result result = bean.getResult();
                        if (result != null) {
                            String bankCardType = result.getBank_card_type();
                            //0：不能识别
                            if (bankCardType != null && bankCardType.equals("0")) {
                                ViewUtil.showToast(BankcardManagementAddActivity.this, "未识别到银行卡，请重新尝试");
                            } else {
                                mEtCard.setText(result.getBank_card_number());
                                mEtBankName.setText(result.getBank_name());
                            }

                        }

                    }
                }
            }

            @Override
            public void onError(int code, String errorMsg) {
                hideWaittingDialog();
                ViewUtil.showToast(BankcardManagementAddActivity.this, errorMsg);
            }
        });
    }

    /**
     * Creates the container and at once requests the user info. Because onPause clears the
     * container, the hint is not set if the screen pauses before the reply arrives.
     */
    @Override
    public void initPresenter() {
        mCompositeDisposable = new CompositeDisposable();
        mCompositeDisposable.add(
                RepositoryInjection.provideAccountRepository().getUserInfo()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new ComDisposableObserver<UserInfo>() {
                            @Override
                            public void onSuccess(UserInfo userInfo) {

                                if (userInfo == null) {
                                    return;
                                }

                                // Every character but the last becomes "*". For example, a
                                // three-character name "ABC" gives "**C", and a one-character name
                                // is shown unchanged. The result is embedded in the card-number
                                // hint.
                                if (!Tools.isEmpty(userInfo.getRealName())) {

                                    int CharLength = userInfo.getRealName().length();
                                    StringBuffer buf = new StringBuffer();

                                    for (int i = 0; i < CharLength; i++) {
                                        char c = userInfo.getRealName().charAt(i);
                                        if (i < (CharLength - 1))
                                            buf.append("*");
                                        else
                                            buf.append(c);
                                    }

                                    String strNameFormat = "输入" + buf.toString() + "的银行卡号";
                                    mEtCard.setHint(strNameFormat);
                                }
                            }

                            @Override
                            public void onHttpError(HttpException ex) {
                                Toast.makeText(BankcardManagementAddActivity.this, ex.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        })
        );
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Disposes the pending user-info request so its callback cannot update the view after
        // pause.
        mCompositeDisposable.clear();
    }


    /**
     * Both callbacks are empty, so the camera flow only continues when the user taps the icon
     * again.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {

    }

    /**
     * Checks run in order and stop at the first failure with a toast. A blank number is rejected
     * before spaces are removed. Then "1234 5678" is checked as "12345678" by checkBankCard. A
     * blank bank name comes last, and the address is optional.
     */
    @OnClick(R.id.btn_submit)
    public void onMBtnSubmitClicked() {


        String bankName = mEtBankName.getText().toString();
        String bankAddress = mEtBankAddress.getText().toString();
        String sCard = mEtCard.getText().toString();
        if (StringUtils.isBlank(sCard)) {
            ViewUtil.showToast(this, "请输入银行卡号");
            return;
        }
        sCard = sCard.replace(" ","");
        if(!FormatUtil.checkBankCard(sCard))
        {
            ViewUtil.showToast(this, "请输入正确的银行卡号");
            return;
        }
        if (StringUtils.isBlank(bankName)) {
            ViewUtil.showToast(this, "请输入银行名称");
            return ;
        }

        // The waiting dialog is hidden as soon as the result arrives, before the outcome dialog
        // appears.
        showWaittingDialog("加载中...");
        LoginHttpManger.addBankCard(sCard, bankName,bankAddress,isDef, editCardInfo, new BaseHttpManger.OnHttpObjectListener() {
            @Override
            public <T> void onResult(int code, String msg, T data) {

                // A null msg counts as success whatever the code. The success dialog's onDimiss
                // closes the form.
                hideWaittingDialog();
                //成功
                if (msg == null){
                    //添加银行卡成功
                    HPSuccessOrFailureDialog hpSuccessOrFailureDialog=new HPSuccessOrFailureDialog(BankcardManagementAddActivity.this, new HPSuccessOrFailureDialog.OnHPSuccessOrFailureDialog() {
                                @Override
                            public void onSure() {

                                    }

                                    @Override
                            public void onDimiss() {
                                        BankcardManagementAddActivity.this.finish();
                                    }
                                }
                    );

                    hpSuccessOrFailureDialog.show();
                    hpSuccessOrFailureDialog.noDimiss();
                    hpSuccessOrFailureDialog.setDialogMsgBtn("温馨提示", R.drawable.icon_success_dialog, "知道了", mIsEdit?"银行卡修改成功":"银行卡添加成功");
                }else {
                    // The failure dialog's callbacks are empty, so the user stays on the form to
                    // correct the input.
                    HPSuccessOrFailureDialog hpSuccessOrFailureDialog=new HPSuccessOrFailureDialog(BankcardManagementAddActivity.this, new HPSuccessOrFailureDialog.OnHPSuccessOrFailureDialog() {
                                @Override
                                public void onSure() {

                                }

                                @Override
                                public void onDimiss() {

                                }
                            }
                    );

                    hpSuccessOrFailureDialog.show();
                    hpSuccessOrFailureDialog.noDimiss();
                    // The server message "服务器错误" is replaced with a wrong-card-number message, and
                    // any other message is shown as-is. The title wording follows mIsEdit.
                    hpSuccessOrFailureDialog.setDialogMsgBtn(mIsEdit?"银行卡修改失败":"银行卡添加失败", R.drawable.icon_fial_dialog, "知道了", "服务器错误".equals(msg) ? "银行卡号输入错误。" : msg);
                }
            }
        });




    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the system result so EasyPermissions can call this activity's
        // onPermissionsGranted or onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }


}
