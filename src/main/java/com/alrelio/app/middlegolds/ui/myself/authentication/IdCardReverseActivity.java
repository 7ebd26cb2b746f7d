/*
 * Runs the back-side step of ID card real-name verification. It requests camera and storage
 * permissions, opens the OCR camera for the card's back, and sends the captured photo to Baidu
 * OCR. When a result passes the image-status checks, it shows the card's validity period and saves
 * a downsampled copy of the photo in the cache directory. The next button stays disabled until
 * that point; it then forwards the incoming extras, plus the validity text and the cached image
 * path, to the data confirmation screen. The generated view binding class in the same package
 * assigns the package-private view fields.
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
import com.alrelio.app.middlegolds.R;
import com.alrelio.app.middlegolds.utils.FileUtil;
import com.alrelio.app.middlegolds.utils.ViewUtil;
import com.alrelio.app.middlegolds.view.SingleTitleButtonDialog;
import com.alrelio.app.middlegolds.widget.SnackBarUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class IdCardReverseActivity extends ComTitleActivity implements EasyPermissions.PermissionCallbacks {

    private boolean hasGotToken = false;
    private static final int REQUEST_CODE_CAMERA = 102;
    private static final int REQUEST_CODE_PICK_IMAGE_FRONT = 201;
    private static final int REQUEST_CODE_PICK_IMAGE_BACK = 202;

    /**
     * These views are package-private so that IdCardReverseActivity_ViewBinding can assign them
     * directly by id lookup.
     */
    ImageView takePhoto;
    ImageView renxiangImg;
    LinearLayout tips_ll;
    LinearLayout confirm_ll;
    Button btn_next;
    TextView time_text;
    TextView note_text;

    /**
     * Stays empty until a recognition is accepted, so pressing next before that would forward an
     * empty "idCardBack".
     */
    private String m_strImage_N_Path = "";
    // 获取一些权限，检测是否获取
    String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

    @Override
    public void beforeContentViewSet() {

    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_id_card_reverse;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {

        mTitleBar.setTitle("实名认证");
        // Only prompts when any of the three permissions is missing; the result is routed through
        // onRequestPermissionsResult to EasyPermissions.
        if (!EasyPermissions.hasPermissions(this, perms)) {
            SnackBarUtil.show(this, mTitleBar, "相机/访问相册权限使用说明：", "我们想要使用相机/访问相册权限，用于身份证识别,请授权");
            EasyPermissions.requestPermissions(this, "相机/访问相册权限使用说明：我们想要使用相机/访问相册权限，用于身份证识别,请授权", 0, perms);
        }

        btn_next.setBackground(getResources().getDrawable(R.drawable.btn_round_light_orange_bg_style));
        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Proceeds only when the launching intent carried extras, so the data from the
                // earlier step is passed along with the two values added here.
                Bundle bundle = getIntent().getExtras();
                if (bundle != null) {

                    bundle.putString("idExpire", time_text.getText().toString());
                    bundle.putString("idCardBack", m_strImage_N_Path);
                    Intent intent = new Intent(IdCardReverseActivity.this, IdCardDataConfirmActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);

                }
            }
        });
        // This must follow setOnClickListener, because Android marks a view clickable again when a
        // click listener is set; recIDCard re-enables the button after a successful recognition.
        btn_next.setClickable(false);

        takePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (EasyPermissions.hasPermissions(IdCardReverseActivity.this, perms)) {
                    // Asks the OCR camera to write the photo to the FileUtil save file and to
                    // frame the back of the card; onActivityResult matches the reply by
                    // REQUEST_CODE_CAMERA.
                    Intent intent = new Intent(IdCardReverseActivity.this, CameraActivity.class);
                    intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH,
                            FileUtil.getSaveFile(getApplication()).getAbsolutePath());
                    intent.putExtra(CameraActivity.KEY_CONTENT_TYPE,
                            CameraActivity.CONTENT_TYPE_ID_CARD_BACK);
                    startActivityForResult(intent, REQUEST_CODE_CAMERA);
                } else {
                    SnackBarUtil.show(IdCardReverseActivity.this, mTitleBar, "相机/访问相册权限使用说明：", "我们想要使用相机/访问相册权限，用于身份证识别,请授权");
                    EasyPermissions.requestPermissions(IdCardReverseActivity.this, "相机/访问相册权限使用说明：我们想要使用相机/访问相册权限，用于身份证识别,请授权", 0, perms);
                }
            }
        });
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }


    /**
     * On success it only sets hasGotToken; on failure it shows the error message in a toast,
     * posted to the UI thread.
     */
    private void initAccessToken() {
        OCR.getInstance(getApplicationContext()).initAccessToken(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken accessToken) {
                accessToken.getAccessToken();
                hasGotToken = true;
            }

            @Override
            public void onError(OCRError error) {
                error.printStackTrace();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(IdCardReverseActivity.this, "licence方式获取token失败" + error.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });

            }
        }, getApplicationContext());
    }

    /**
     * Previews the photo in renxiangImg, then submits it for recognition with direction detection
     * and a compression quality of 20 on the 0–100 scale. If the preview fails to load, the error
     * is only printed and recognition still runs.
     */
    private void recIDCard(String idCardSide, String filePath) {
        IDCardParams param = new IDCardParams();
        Uri uri = Uri.fromFile(new File(filePath));
        try {
            Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
            renxiangImg.setImageBitmap(bitmap);
        } catch (IOException e) {
            e.printStackTrace();
        }

        param.setImageFile(new File(filePath));
        // 设置身份证正反面
        param.setIdCardSide(idCardSide);
        // 设置方向检测
        param.setDetectDirection(true);
        // 设置图像参数压缩质量0-100, 越大图像质量越好但是请求时间越长。
        param.setImageQuality(20);

        OCR.getInstance(this).recognizeIDCard(param, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(IDCardResult result) {
                if (result != null) {

                    // Each rejected status shows a dialog and returns early, so the confirm
                    // section, the enabled button and the cached image are left unchanged. Any
                    // status not listed here counts as accepted.
                    if (result.getImageStatus().equals("reversed_side")) {
                        SingleTitleButtonDialog singleTitleButtonDialog = new SingleTitleButtonDialog(IdCardReverseActivity.this, null);
                        singleTitleButtonDialog.show();
                        singleTitleButtonDialog.noDimiss();
                        singleTitleButtonDialog.setDialogMsgBtn("身份证正反面颠倒！", "确定");
                        return;
                    }
                    if (result.getImageStatus().equals("non_idcard")) {
                        SingleTitleButtonDialog singleTitleButtonDialog = new SingleTitleButtonDialog(IdCardReverseActivity.this, null);
                        singleTitleButtonDialog.show();
                        singleTitleButtonDialog.noDimiss();
                        singleTitleButtonDialog.setDialogMsgBtn("上传的图片中不包含身份证！", "确定");
                        return;
                    }
                    if (result.getImageStatus().equals("blurred")) {
                        SingleTitleButtonDialog singleTitleButtonDialog = new SingleTitleButtonDialog(IdCardReverseActivity.this, null);
                        singleTitleButtonDialog.show();
                        singleTitleButtonDialog.noDimiss();
                        singleTitleButtonDialog.setDialogMsgBtn("身份证模糊！", "确定");
                        return;
                    }
                    if (result.getImageStatus().equals("other_type_card")) {
                        SingleTitleButtonDialog singleTitleButtonDialog = new SingleTitleButtonDialog(IdCardReverseActivity.this, null);
                        singleTitleButtonDialog.show();
                        singleTitleButtonDialog.noDimiss();
                        singleTitleButtonDialog.setDialogMsgBtn("请使用您的身份证照片！", "确定");
                        return;
                    }

                    // Swaps the tips panel for the confirmation panel and enables next with the
                    // stronger orange background.
                    confirm_ll.setVisibility(View.VISIBLE);
                    tips_ll.setVisibility(View.GONE);

                    btn_next.setBackground(getResources().getDrawable(R.drawable.btn_round_orange_bg_style));
                    btn_next.setClickable(true);
                    // Joins the sign date and the expiry date with a hyphen; this text is what the
                    // next button sends as "idExpire".
                    time_text.setText(result.getSignDate().toString() + "-" + result.getExpiryDate().toString());

                    note_text.setText("信息确认");

                    // The cached copy always uses the same file name, so each accepted recognition
                    // overwrites the previous one.
                    saveBitmapToFile(new File(filePath), mContext.getCacheDir().getPath() + File.separator + "image_n_temp.jpg");
                    m_strImage_N_Path = mContext.getCacheDir().getPath() + File.separator + "image_n_temp.jpg";
                }
            }

            @Override
            public void onError(OCRError error) {
                ViewUtil.showToast(IdCardReverseActivity.this, error.getMessage());
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores cancelled captures and other request codes. The file path is rebuilt with
        // FileUtil.getSaveFile instead of being read from the result intent.
        if (requestCode == REQUEST_CODE_CAMERA && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String contentType = data.getStringExtra(CameraActivity.KEY_CONTENT_TYPE);
                String filePath = FileUtil.getSaveFile(getApplicationContext()).getAbsolutePath();
                if (!TextUtils.isEmpty(contentType)) {
                    // The front branch is kept even though this screen always launches the camera
                    // with the back content type.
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

        // EasyPermissions dispatches the outcome to onPermissionsGranted or onPermissionsDenied,
        // both of which do nothing here.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Downsamples the image in two decodes, writes it as a JPEG at quality 100 to fileName, and
     * returns that absolute path, or null if any exception occurs. The first decode reads only the
     * bounds.
     */
    public static String saveBitmapToFile(File file, String fileName) {
        try {
            // BitmapFactory.Options就是一个配置参数的类
            BitmapFactory.Options opts = new BitmapFactory.Options();
            // 如果已经设置了true值，每当解码bitmap，它仍将返回null（没有bitmap），但仍将填充选项。
            opts.inJustDecodeBounds = true;
            // 采样率，比如如果数值是4，将会缩放为原来的四分之一
            opts.inSampleSize = 6;

            FileInputStream fis = new FileInputStream(file);
            BitmapFactory.decodeStream(fis, null, opts);

            int width = opts.outWidth;
            int height = opts.outHeight;

            fis.close();
            // Doubles until half the scaled width or height would drop below 75. For a 1200×800
            // image: at sampleSize 4 the halves are 150 and 100, so it doubles to 8; at 8 the half
            // height is 50 < 75, so it stops and decodes about 150×100.
            int sampleSize = 1;
            int targetWidth = 75;
            // 采样率翻倍，直到宽或高的一半小于目标值

            while (true) {
                if (((width / sampleSize) / 2 < targetWidth)
                        || ((height / sampleSize) / 2 < targetWidth)) {
                    break;
                }
                sampleSize *= 2;
            }
            opts.inSampleSize = sampleSize;
            // 这次再真正地生成一个有像素的，经过缩放了的bitmap
            opts.inJustDecodeBounds = false;
            FileInputStream fisIn = new FileInputStream(file);
            Bitmap bitmap = BitmapFactory.decodeStream(fisIn, null, opts);
            fisIn.close();

            // If the image could not be decoded, bitmap is null and compress throws; the catch
            // then returns null.
            File cacheFile = new File(fileName);
            FileOutputStream out = new FileOutputStream(cacheFile);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.close();
            Log.e("getAbsolutePath", cacheFile.getAbsolutePath());
            return cacheFile.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }
}
