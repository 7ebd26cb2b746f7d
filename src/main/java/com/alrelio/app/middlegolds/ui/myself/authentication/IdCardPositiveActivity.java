/*
 * Drives the front-side step of identity verification: the user photographs the front of an ID
 * card with the Baidu OCR camera screen, the photo is sent to Baidu OCR ID-card recognition, and
 * an accepted result shows the recognized name and ID number and caches a downscaled copy of the
 * photo. initView wires the title bar, starts the OCR token request and installs the click
 * handlers. onActivityResult receives the photo and calls recIDCard. A successful recIDCard
 * unlocks the next button, which forwards the name, the number and the cached image path to
 * IdCardReverseActivity.
 */
package com.alrelio.app.middlegolds.ui.myself.authentication;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.cn.alrelio.common.base.ComTitleActivity;
import com.alrelio.app.base.app.AppManager;
import com.alrelio.app.middlegolds.R;
import com.alrelio.app.middlegolds.ui.MainActivity;
import com.alrelio.app.middlegolds.utils.FileUtil;
import com.alrelio.app.middlegolds.utils.ViewUtil;
import com.alrelio.app.middlegolds.view.HPDialog;
import com.alrelio.app.middlegolds.view.SingleTitleButtonDialog;
import com.alrelio.app.middlegolds.widget.SnackBarUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class IdCardPositiveActivity extends ComTitleActivity implements EasyPermissions.PermissionCallbacks{

    private boolean hasGotToken = false;
    private static final int REQUEST_CODE_PICK_IMAGE_FRONT = 201;
    private static final int REQUEST_CODE_PICK_IMAGE_BACK = 202;
    /**
     * Request code for the camera screen; onActivityResult only handles results that carry this
     * code together with RESULT_OK.
     */
    private static final int REQUEST_CODE_CAMERA = 102;
    TextView name_textView;
    TextView id_number;
    LinearLayout tips_ll;
    LinearLayout confirm_ll;
    Button btn_next;
    ImageView takePhoto;
    ImageView renxiangImg;
    TextView note_text;
    /**
     * Path of the downscaled front image in the cache directory. It stays empty until recIDCard
     * accepts a result, and it is the value the next button sends as idCardFace.
     */
    private String m_strImage_P_Path ="";
    //storage and camera permissions
    String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA};

    @Override
    public void beforeContentViewSet() {

    }

    /**
     * Assumes the view fields were already assigned by IdCardPositiveActivity_ViewBinding; while
     * they are still null, the calls on btn_next and takePhoto below would throw
     * NullPointerException.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        mTitleBar.setTitle("实名认证");
        Bundle bundle = getIntent().getExtras();
        if (bundle!=null){
            // The skip action appears only when the caller put showPose=true in the extras; a
            // missing bundle or extra leaves the title bar without it.
            if (bundle.getBoolean("showPose",false)){
                mTitleBar.setRightTextMode(true);
                mTitleBar.setRightText("跳过");
                mTitleBar.setRightTextColor(getResources().getColor(R.color.colorAccent));
                mTitleBar.setRightLayoutClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent =new Intent();
                        // CLEAR_TOP brings an existing MainActivity in the task forward and closes
                        // the activities above it, instead of stacking a new instance on top of
                        // this flow.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.setClass(IdCardPositiveActivity.this,MainActivity.class);
                        startActivity(intent);
                        AppManager.getAppManager().finishActivity();
                    }
                });
            }
        }
        // Leaving through the back area asks for confirmation first; only onSure finishes the
        // activity, and dismissing the dialog keeps the user on this screen.
        mTitleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HPDialog dialog = new HPDialog(mContext, new HPDialog.OnSingleTitleDialogListener() {
                    @Override
                    public void onSure() {
                        finish();
                    }

                    @Override
                    public void onDimiss() {

                    }
                });
                dialog.show();
                dialog.noDimiss();
                dialog.setDialogMsgCenterBtn("提示", "确定", "取消","确定退出实名认证？");
            }
        });

        // The token request runs asynchronously. A failure only shows a toast and does not disable
        // the camera button, so recognition can still fail later through recIDCard's onError.
        initAccessToken();
        // The light background together with setClickable(false) below marks the button as locked
        // until recIDCard accepts a card; the success branch swaps both.
        btn_next.setBackground(this.getResources().getDrawable(R.drawable.btn_round_light_orange_bg_style));
        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Whatever the text views show at the moment of the tap is forwarded, so these
                // values come from the latest accepted recognition.
                Bundle bundle = new Bundle();
                bundle.putString("name",name_textView.getText().toString());
                bundle.putString("idnumber",id_number.getText().toString());
                bundle.putString("idCardFace",m_strImage_P_Path);
                Intent intent = new Intent(IdCardPositiveActivity.this, IdCardReverseActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        btn_next.setClickable(false);

        takePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // check for permissions
                if (EasyPermissions.hasPermissions(IdCardPositiveActivity.this, perms)) {
                    // The camera screen writes the photo to the path from FileUtil.getSaveFile and
                    // is told to frame the card front; onActivityResult rebuilds the same path to
                    // read it.
                    Intent intent = new Intent(IdCardPositiveActivity.this, CameraActivity.class);
                    intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH, FileUtil.getSaveFile(getApplication()).getAbsolutePath());
                    intent.putExtra(CameraActivity.KEY_CONTENT_TYPE, CameraActivity.CONTENT_TYPE_ID_CARD_FRONT);
                    startActivityForResult(intent, REQUEST_CODE_CAMERA);
                } else {
                    // Without all three permissions the user sees an explanation and the system
                    // request. onPermissionsGranted does nothing, so the camera opens only on the
                    // next tap after granting.
                    SnackBarUtil.show(IdCardPositiveActivity.this,mTitleBar,"相机/访问相册权限使用说明：","我们想要使用相机/访问相册权限，用于身份证识别,请授权");
                    EasyPermissions.requestPermissions(IdCardPositiveActivity.this, "相机/访问相册权限使用说明：我们想要使用相机/访问相册权限，用于身份证识别,请授权",
                            0, perms);
                }
            }
        });
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_id_card_positive;
    }

    @Override
    public void initPresenter() {

    }

    /**
     * Requests the OCR SDK token through the licence-based variant that takes a context. The error
     * toast is posted through runOnUiThread so it is shown from the main thread, whatever thread
     * reports the error.
     */
    private void initAccessToken() {
        OCR.getInstance(getApplicationContext()).initAccessToken(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken result) {
                result.getAccessToken();
                hasGotToken = true;
            }
            @Override
            public void onError(OCRError error) {
                error.printStackTrace();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(IdCardPositiveActivity.this,"licence方式获取token失败"+error.getMessage(),Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }, getApplicationContext());
    }
    /**
     * 识别身份证并显示识别结果
     */
    private void recIDCard(String idCardSide, final String filePath) {
        // Shows the photo in renxiangImg first, then submits the same file. An IOException while
        // loading the preview is only printed, and recognition still runs; idCardSide tells the
        // service which side to expect.
        IDCardParams param = new IDCardParams();
        Uri outputFileUri = Uri.fromFile(new File(filePath));
        Bitmap bitmap = null;
        try {
            bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), outputFileUri);
            renxiangImg.setImageBitmap(bitmap);

        } catch (IOException e) {
            e.printStackTrace();
        }
        param.setImageFile(new File(filePath));

        // 设置身份证正反面
        param.setIdCardSide(idCardSide);

        // 设置方向检测
        param.setDetectDirection(true);

        // 设置图像压缩质量
        param.setImageQuality(20);

        // Each of the four image statuses checked below opens a single-button dialog and leaves
        // the next button locked, and any other status counts as accepted. A null result does
        // nothing.
        OCR.getInstance(this).recognizeIDCard(param, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(IDCardResult result) {
                if (result != null) {
                    if (result.getImageStatus().equals("reversed_side")) {
                        SingleTitleButtonDialog dialog = new SingleTitleButtonDialog(IdCardPositiveActivity.this, null);
                        dialog.show();
                        dialog.noDimiss();
                        dialog.setDialogMsgBtn("身份证正反面颠倒！", "确定");
                    } else if (result.getImageStatus().equals("non_idcard")) {
                        SingleTitleButtonDialog dialog = new SingleTitleButtonDialog(IdCardPositiveActivity.this, null);
                        dialog.show();
                        dialog.noDimiss();
                        dialog.setDialogMsgBtn("上传的图片中不包含身份证！", "确定");
                    } else if (result.getImageStatus().equals("blurred")) {
                        SingleTitleButtonDialog dialog = new SingleTitleButtonDialog(IdCardPositiveActivity.this, null);
                        dialog.show();
                        dialog.noDimiss();
                        dialog.setDialogMsgBtn("身份证模糊！", "确定");
                    } else if (result.getImageStatus().equals("other_type_card")) {
                        SingleTitleButtonDialog dialog = new SingleTitleButtonDialog(IdCardPositiveActivity.this, null);
                        dialog.show();
                        dialog.noDimiss();
                        dialog.setDialogMsgBtn("请使用您的身份证照片！", "确定");
                    }else {
                        // Accepted card: swap the tips panel for the confirmation panel, unlock
                        // next, and show the recognized number and name.
                        confirm_ll.setVisibility(View.VISIBLE);
                        tips_ll.setVisibility(View.GONE);
                        btn_next.setBackground(getResources().getDrawable(R.drawable.btn_round_orange_bg_style));
                        btn_next.setClickable(true);
                        id_number.setText(result.getIdNumber().toString());
                        name_textView.setText(result.getName().toString());
                        note_text.setText("信息确认");
                        // The downscaled copy always goes to the same cache file name, so each
                        // accepted photo overwrites the previous one. The stored path is rebuilt
                        // from the same string rather than taken from the return value.
                        saveBitmapToFile(new File(filePath),mContext.getCacheDir().getPath()+File.separator+"image_p_temp.jpg");
                        m_strImage_P_Path =mContext.getCacheDir().getPath()+File.separator+"image_p_temp.jpg";

                    }
                }
            }
            @Override
            public void onError(OCRError error) {
                // Service or network errors only show the message; the panels and the next button
                // keep their current state.
                ViewUtil.showToast(IdCardPositiveActivity.this,error.getMessage());
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled camera sessions and other request codes are ignored.
        if (requestCode == REQUEST_CODE_CAMERA && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String contentType = data.getStringExtra(CameraActivity.KEY_CONTENT_TYPE);
                // Same path that was handed to the camera as KEY_OUTPUT_FILE_PATH, so this is the
                // photo just taken.
                String filePath = FileUtil.getSaveFile(getApplicationContext()).getAbsolutePath();
                // The returned content type picks the side passed to recIDCard; an empty or
                // unrecognized type means no recognition runs.
                if (!TextUtils.isEmpty(contentType)) {
                    if (CameraActivity.CONTENT_TYPE_ID_CARD_FRONT.equals(contentType)) {
                        recIDCard(IDCardParams.ID_CARD_SIDE_FRONT, filePath);
                    } else if (CameraActivity.CONTENT_TYPE_ID_CARD_BACK.equals(contentType)) {
                        recIDCard(IDCardParams.ID_CARD_SIDE_BACK, filePath);
                    }
                }
            }
        }

    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the grant result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    /**
     * A denial leaves the screen as it was; tapping the camera icon again repeats the request.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    //保存图像到指定路径
    public static String saveBitmapToFile(File file,String filePath){
        try{
            // Reads the file twice: a bounds-only pass to learn the image size without decoding
            // pixels, then a real decode with a power-of-two sample size.
            BitmapFactory.Options opts=new BitmapFactory.Options();
            opts.inJustDecodeBounds = true;
            opts.inSampleSize = 6;
            FileInputStream fis = new FileInputStream(file);
            BitmapFactory.decodeStream(fis, null, opts);
            fis.close();
            // The scale keeps doubling while both halved dimensions stay at least 75 pixels. For
            // bounds of 1200x900 the values go 2, 4, 8 and stop at 8 because 900/16 is 56, so the
            // decoded bitmap is about 150x112.
            int scale = 1;
            while (opts.outWidth/scale/2>=75 && opts.outHeight/scale/2>=75) {
                scale *= 2;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = scale;
            //按缩放比例加载bitmap
            FileInputStream fisIn = new FileInputStream(file);
            Bitmap bitmap = BitmapFactory.decodeStream(fisIn, null, options);
            fisIn.close();
            //缓存到文件
            File cacheFile = new File(filePath);
            FileOutputStream fos =new FileOutputStream(cacheFile);
            // Written as JPEG at quality 100, so the file only gets smaller through the sampling
            // above.
            bitmap.compress(Bitmap.CompressFormat.JPEG,100,fos);
            fos.close();
            Log.e("getAbsolutePath",cacheFile.getAbsolutePath());
            return cacheFile.getAbsolutePath();
        }catch (Exception e){
            return null;
        }
    }
}
