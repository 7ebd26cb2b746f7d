/*
 * Shows the real-name verification form, lets the user fill in a bank card by photographing it for
 * OCR, then uploads the two ID-card images and submits the identity and bank details. When intent
 * extras are present, initView takes the name, ID number, image paths and expiry from them. Text
 * watchers on four fields keep the next button's enabled look in step with whether those fields
 * are filled. A camera screen returns a photo that recBankCard passes to OCR, which fills the bank
 * fields. Tapping next runs uploadPic, which requests upload slots, uploads both images, calls
 * LoginHttpManger.authUser with the slot keys and opens MainActivity on success.
 */
package com.alrelio.app.middlegolds.ui.myself.authentication;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import anet.channel.util.StringUtils;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.BankCardParams;
import com.baidu.ocr.sdk.model.BankCardResult;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.cn.alrelio.common.base.ComTitleActivity;
import com.alrelio.app.middlegolds.R;
import com.alrelio.app.middlegolds.data.entity.helper.FileEntity;
import com.alrelio.app.middlegolds.data.source.RepositoryInjection;
import com.alrelio.app.middlegolds.data.source.handler.ComDisposableObserver;
import com.alrelio.app.middlegolds.ui.MainActivity;
import com.alrelio.app.middlegolds.utils.BaseHttpManger;
import com.alrelio.app.middlegolds.utils.FileUtil;
import com.alrelio.app.middlegolds.utils.LoginHttpManger;
import com.alrelio.app.middlegolds.utils.ViewUtil;
import com.alrelio.app.middlegolds.view.SingleTitleButtonDialog;
import com.alrelio.app.middlegolds.widget.SnackBarUtil;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.HttpException;

public class IdCardDataConfirmActivity extends ComTitleActivity implements EasyPermissions.PermissionCallbacks {
    /**
     * Request code for the camera screen; onActivityResult acts only on this code.
     */
    private static final int REQUEST_CODE_BANKCARD = 111;


    private static final int REQUEST_CODE_CAMERA = 102;
    private static final int REQUEST_CODE_PICK_IMAGE_FRONT = 201;
    private static final int REQUEST_CODE_PICK_IMAGE_BACK = 202;


    /**
     * Local file paths of the ID-card back and face images and the ID expiry, all taken from
     * intent extras. They stay empty when no extras are passed, and uploadPic builds its File
     * objects from the two paths.
     */
    private String idCardBackPath = "";
    private String idCardFacePath = "";
    private String idExpire = "";

    EditText etName;
    EditText et_number;
    EditText et_bankName;
    EditText et_bankNumber;
    EditText et_bank_other_name;

    Button btn_next;

    ImageView takePhoto;

    private CompositeDisposable mCompositeDisposable;

    /**
     * Storage write, storage read and camera; the photo button opens the camera only when all
     * three are held.
     */
    String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};


    @Override
    public int getContentLayoutId() {
        return R.layout.idcard_identity_auth_data;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mTitleBar.setTitle("实名认证");
        // The extras are read before the watchers below are attached, so a prefilled name and ID
        // number do not run setBtnLoginStatus. The button keeps its disabled look until one of the
        // four watched fields changes.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            etName.setText(bundle.getString("name", ""));
            et_number.setText(bundle.getString("idnumber", ""));

            idCardBackPath = bundle.getString("idCardBack", "");
            idCardFacePath = bundle.getString("idCardFace", "");
            idExpire = bundle.getString("idExpire", "");
        }


        // The request uses request code 0. Its result reaches EasyPermissions through
        // onRequestPermissionsResult, and the granted and denied callbacks here do nothing, so
        // after granting the user must tap the photo button again.
        if (!EasyPermissions.hasPermissions(IdCardDataConfirmActivity.this, perms)) {
            SnackBarUtil.show(this, mTitleBar, "相机/访问相册权限使用说明：", "我们想要使用相机/访问相册权限，用于二维码图片识别，请授权");
            EasyPermissions.requestPermissions(this, "相机/访问相册权限使用说明：我们想要使用相机/访问相册权限，用于二维码图片识别，请授权", 0, perms);
        }

        // Starts in the disabled look; only setBtnLoginStatus changes it afterwards.
        btn_next.setBackground(getResources().getDrawable(R.drawable.btn_round_light_orange_bg_style));
        btn_next.setClickable(false);

        takePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (EasyPermissions.hasPermissions(IdCardDataConfirmActivity.this, perms)) {
                    // The output path given to the camera is the one onActivityResult reads back,
                    // so both must come from FileUtil.getSaveFile.
                    Intent intent = new Intent(IdCardDataConfirmActivity.this, CameraActivity.class);
                    intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH,
                            FileUtil.getSaveFile(getApplication()).getAbsolutePath());
                    intent.putExtra(CameraActivity.KEY_CONTENT_TYPE, "bankCard");
                    startActivityForResult(intent, REQUEST_CODE_BANKCARD);
                } else {
                    SnackBarUtil.show(IdCardDataConfirmActivity.this, mTitleBar, "相机/访问相册权限使用说明：", "我们想要使用相机/访问相册权限，用于二维码图片识别，请授权");
                    EasyPermissions.requestPermissions(IdCardDataConfirmActivity.this, "相机/访问相册权限使用说明：我们想要使用相机/访问相册权限，用于二维码图片识别，请授权", 0, perms);
                }
            }
        });

        // The same watcher goes on name, ID number, bank number and bank name. The other-name
        // field is neither watched nor checked in uploadPic.
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setBtnLoginStatus();
            }
        });

        et_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setBtnLoginStatus();
            }
        });

        et_bankNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setBtnLoginStatus();
            }
        });

        et_bankName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setBtnLoginStatus();
            }
        });

    }

    /**
     * Enables the button only when name, ID number, bank number and bank name are all non-blank.
     * For example, with name and ID number already typed, an OCR result that fills bank name and
     * number switches it to the enabled look.
     */
    private void setBtnLoginStatus() {
        if (StringUtils.isNotBlank(etName.getText().toString()) &&
                StringUtils.isNotBlank(et_number.getText().toString()) &&
                StringUtils.isNotBlank(et_bankNumber.getText().toString()) &&
                StringUtils.isNotBlank(et_bankName.getText().toString())) {
            btn_next.setBackground(getResources().getDrawable(R.drawable.btn_round_orange_bg_style));
            btn_next.setClickable(true);
        } else {
            btn_next.setBackground(getResources().getDrawable(R.drawable.btn_round_light_orange_bg_style));
            btn_next.setClickable(false);
        }
    }

    @Override
    public void beforeContentViewSet() {

    }

    @Override
    public void initPresenter() {
        // onDestroy and uploadPic both use this container, so initPresenter must run before either.
        mCompositeDisposable = new CompositeDisposable();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A request still running when the screen closes never reaches its callbacks; one running
        // while the screen is only paused goes on and submits.
        mCompositeDisposable.clear();
    }


    /**
     * 识别银行卡
     */
    private void recBankCard(String filePath) {
        // Reads the photo file the camera wrote; the OCR call answers through the listener rather
        // than returning a value.
        BankCardParams param = new BankCardParams();
        param.setImageFile(new File(filePath));
        OCR.getInstance(getApplicationContext()).recognizeBankCard(param, new OnResultListener<BankCardResult>() {
            @Override
            public void onResult(BankCardResult result) {
                // Setting the two fields fires their watchers, so a successful scan can enable the
                // next button by itself.
                if (result != null) {
                    et_bankName.setText(result.getBankName().toString());
                    et_bankNumber.setText(result.getBankCardNumber().toString());

                }
            }

            @Override
            public void onError(OCRError error) {
                // On failure only the SDK's message is shown; the bank fields keep their previous
                // text.
                ViewUtil.showToast(IdCardDataConfirmActivity.this, error.getMessage());

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled captures and other request codes are ignored.
        if (requestCode == REQUEST_CODE_BANKCARD && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // The photo is read from the fixed save file rather than from data, which is only
                // checked for null.
                String filePath = FileUtil.getSaveFile(getApplicationContext()).getAbsolutePath();

                recBankCard(filePath);

            }
        }


    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so EasyPermissions can dispatch it to the two callbacks below.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }


    /**
     * Reached through the next button's click binding.
     */
    public void onMBtnNextClicked() {
        uploadPic();
    }


    private void uploadPic() {

        // These checks repeat setBtnLoginStatus's rule, so a submission never starts with a
        // required field blank, whatever state the button is in.
        if (StringUtils.isBlank(etName.getText().toString())) {
            ViewUtil.showToast(this, "请填写真实姓名");
            return;
        }
        if (StringUtils.isBlank(et_number.getText().toString())) {
            ViewUtil.showToast(this, "请填写身份证号");
            return;
        }
        if (StringUtils.isBlank(et_bankNumber.getText().toString())) {
            ViewUtil.showToast(this, "请填写银行卡号");
            return;
        }
        if (StringUtils.isBlank(et_bankName.getText().toString())) {
            ViewUtil.showToast(this, "请填写银行名称");
            return;
        }


        // The waiting dialog is hidden in the authUser result callback and in onHttpError.
        showWaittingDialog(null);

        // Holds the slots from the first request so that onSuccess, which receives only the
        // upload's String result, can still read their keys.
        List<FileEntity> uploadSlots = new ArrayList<>();
        // The slot request and both uploads run on an I/O thread and the results arrive on the
        // main thread, where onSuccess reads the EditTexts. The subscription is added to
        // mCompositeDisposable.
        mCompositeDisposable.add(RepositoryInjection.provideHelperRepository().createUploadFile("2")
                .flatMap(new Function<List<FileEntity>, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(List<FileEntity> list) throws Exception {
                        // Slot 0 is paired with the face image and slot 1 with the back image.
                        // onSuccess reads the keys in the same order, so the two must stay
                        // aligned. If the list has fewer than two entries, get throws here and the
                        // chain ends as an error.
                        uploadSlots.clear();
                        uploadSlots.addAll(list);

                        String urls[] = {
                                list.get(0).getUrl(),
                                list.get(1).getUrl()
                        };
                        File files[] = {
                                new File(idCardFacePath),
                                new File(idCardBackPath)
                        };
                        //多张图片
                        return RepositoryInjection.provideHelperRepository().uploadFiles(urls, files);
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ComDisposableObserver<String>() {

                    @Override
                    public void onSuccess(String result) {
                        String idCardFaceKey = uploadSlots.get(0).getKey();
                        String idCardBackKey = uploadSlots.get(1).getKey();

                        String bankNumber = et_bankNumber.getText().toString();
                        // Spaces are stripped only from the submitted value, for example "1234
                        // 5678 9012" becomes "123456789012"; the field itself keeps them.
                        bankNumber = bankNumber.replace(" ", "");


                        // The arguments go in this order: expiry, ID number, name, bank number,
                        // bank name, other name, then the face key and the back key.
                        LoginHttpManger.authUser(
                                idExpire,
                                et_number.getText().toString(),
                                etName.getText().toString(),
                                bankNumber,
                                et_bankName.getText().toString(),
                                et_bank_other_name.getText().toString(),
                                idCardFaceKey, idCardBackKey, new BaseHttpManger.OnActionListener() {
                                    @Override
                                    public void onResult(int code, String msg) {
                                        hidenWaittingDialog();

                                        // A non-null msg is shown as the failure message; null is
                                        // treated as success.
                                        if (msg != null) {
                                            Toast.makeText(mContext, "认证资料提交失败，" + msg, Toast.LENGTH_SHORT).show();

                                        } else {
                                            // On success a message dialog is shown. After 2000 ms
                                            // MainActivity is started with showMySelf set, and
                                            // this screen finishes.
                                            SingleTitleButtonDialog dialog = new SingleTitleButtonDialog(IdCardDataConfirmActivity.this, null);
                                            dialog.show();
                                            dialog.noDimiss();
                                            dialog.setDialogMsgBtn("认证资料提交成功", "确定");

                                            new Handler().postDelayed(new Runnable() {
                                                @Override
                                                public void run() {

                                                    Intent intent = new Intent();
                                                    intent.putExtra("showMySelf", true);
                                                    // CLEAR_TOP returns to an existing MainActivity in
                                                    // the task by finishing the activities above it,
                                                    // instead of stacking a new one on top.
                                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                                                    intent.setClass(IdCardDataConfirmActivity.this, MainActivity.class);
                                                    startActivity(intent);
                                                    finish();
                                                }
                                            }, 2000);
                                        }


                                    }
                                });

                    }

                    @Override
                    public void onHttpError(HttpException e) {
                        // Only HTTP errors are handled here; they close the waiting dialog and
                        // show the exception message.
                        hidenWaittingDialog();
                        Toast.makeText(mContext, e.getMessage(), Toast.LENGTH_SHORT).show();

                    }
                }));
    }


}
