/*
 * Lets the user pick a photo of the back of an ID card, sends it for recognition and shows the
 * returned validity period before moving on to RealNameAuthActivity. Tapping the image area first
 * checks camera and storage permissions and asks for them through a dialog when they are missing.
 * A chosen image resets the page to its tip state, disables the next button and is uploaded by
 * recIDCard. A "normal" result shows the image and the formatted issue-to-expiry range and enables
 * the next button, while any other status opens a one-button tip dialog. The next button adds the
 * expiry text and image path to the extras this page received and passes them all on.
 */
package com.alrelio.app.middlegolds.ui.myself.activity

import android.Manifest
import android.content.Intent
import com.alrelio.app.middlegolds.app.BaseVBActivity
import com.alrelio.app.middlegolds.app.OnHttpResonseListener
import com.alrelio.app.middlegolds.app.gone
import com.alrelio.app.middlegolds.app.isEmpty
import com.alrelio.app.middlegolds.app.judgeReturn
import com.alrelio.app.middlegolds.app.load
import com.alrelio.app.middlegolds.app.onClick
import com.alrelio.app.middlegolds.app.toast
import com.alrelio.app.middlegolds.app.visible
import com.alrelio.app.middlegolds.data.IdCardBean
import com.alrelio.app.middlegolds.databinding.ActivityIdCardBackBinding
import com.alrelio.app.middlegolds.utils.ActivityUtils
import com.alrelio.app.middlegolds.utils.FileUtils
import com.alrelio.app.middlegolds.utils.HttpManager
import com.alrelio.app.middlegolds.utils.helpter.PictureSelectorHelper
import com.alrelio.app.middlegolds.view.HPDialog
import com.alrelio.app.middlegolds.view.SingleTitleButtonDialog
import pub.devrel.easypermissions.EasyPermissions
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Description: 身份证反面识别页面
 */
class IdCardBackActivity : BaseVBActivity<ActivityIdCardBackBinding>() {

    /**
     * Path of the most recently chosen image, empty until the first pick, and sent onward under
     * the key "idCardBack".
     */
    private var mImagePath: String = ""

    override fun getViewBinding(): ActivityIdCardBackBinding =
        ActivityIdCardBackBinding.inflate(layoutInflater)

    override fun initView() {
        mViewBinding.apply {
            llBottomTip.visible()
            llConfirmInfo.gone()
        }
    }

    override fun getPageTitle(): String = "实名认证"

    override fun initEvents() {
        mViewBinding.apply {
            flImg.onClick {
                if (EasyPermissions.hasPermissions(this@IdCardBackActivity, *permissions)) {
                    PictureSelectorHelper.pick(this@IdCardBackActivity, 1) {
                        val media = it.getOrNull(0) ?: return@pick
                        // Chooses between the real path and the compressed path depending on
                        // whether the compressed path is empty.
                        mImagePath = media.compressPath.isEmpty().judgeReturn(media.realPath, media.compressPath)
                        // Clears the old preview and locks the next button, so a previous result
                        // cannot be submitted while the new image is being recognised.
                        this.ivImg.setImageResource(0)
                        this.llConfirmInfo.gone()
                        this.llBottomTip.visible()
                        this.btnNext.isEnabled = false
                        recIDCard(imagePath = mImagePath)
                    }
                } else {
                    HPDialog(
                        this@IdCardBackActivity,
                        object : HPDialog.OnSingleTitleDialogListener {
                            override fun onSure() {
                                EasyPermissions.requestPermissions(this@IdCardBackActivity, "相机/访问相册权限使用说明：我们想要使用相机/访问相册权限，用于身份证识别,请授权", 0, *permissions)
                            }

                            override fun onDimiss() {}
                        }
                    ).apply {
                        show()
                        noDimiss()
                        setDialogMsgBtn("申请权限", "允许", "拒绝", "需要您授权相机/访问相册权限,用于身份证识别")
                    }
                }
            }
            btnNext.onClick {
                // If the activity was started without extras, this tap does nothing.
                intent.extras?.let {
                    it.putString("idExpire", this.tvTime.text.toString())
                    it.putString("idCardBack", mImagePath)
                    ActivityUtils.startActivity(
                        Intent(ActivityUtils.getActivityOrApp(), RealNameAuthActivity::class.java).putExtras(it)
                    )
                }
            }
        }
    }

    /**
     * The picker opens only when all three permissions are granted, and the permission request
     * asks for all three together.
     */
    val permissions = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.CAMERA
    )

    private fun recIDCard(imagePath: String) {
        // The waiting dialog stays up until one of the two callbacks hides it.
        showWaittingDialog("识别中...")
        HttpManager.recognizeIDCard(false, File(imagePath),
            object : OnHttpResonseListener<IdCardBean>() {
                override fun onSuccess(t: IdCardBean?) {
                    hideWaittingDialog()
                    t?.let { bean ->
                        mViewBinding.apply {
                            // Only the status "normal" accepts the image. For example, issue
                            // "20200101" and expiry "20400101" give "2020.01.01-2040.01.01", and a
                            // missing field leaves its side empty, as in "-2040.01.01".
                            if (bean.image_status.equals("normal")) {
                                this@IdCardBackActivity.mImagePath = imagePath
                                this.btnNext.isEnabled = true
                                this.llConfirmInfo.visible()
                                this.llBottomTip.gone()
                                this.ivImg.load(this@IdCardBackActivity.mImagePath)
                                //签发日期-失效日期
                                bean.words_result?.let { wr ->
                                    val signTIme =
                                        formatIdCardTime(wr["签发日期"]?.words)
                                    val endTime =
                                        formatIdCardTime(wr["失效日期"]?.words)
                                    this.tvTime.text = "$signTIme-$endTime"
                                }
                            } else {
                                // Any status not listed here falls through to the generic retry
                                // message.
                                when (bean.image_status) {
                                    "reversed_side" -> showTipDialog("身份证正反面颠倒！")
                                    "over_dark" -> showTipDialog("身份证欠曝（亮度过低）!")
                                    "unknown" -> showTipDialog("身份证识别失败，请重新上传！")
                                    "blurred" -> showTipDialog("身份证模糊！")
                                    "over_exposure" -> showTipDialog("身份证关键字段反光或过曝！")
                                    "non_idcard" -> showTipDialog("上传的图片中不包含身份证！")
                                    "other_type_card" -> showTipDialog("上传的图片中不包含身份证！")

                                    else -> showTipDialog("身份证识别失败，请重新上传！")
                                }
                            }
                        }
                    }
                }

                // After a failure the next button stays disabled and the tip stays visible, so the
                // user has to pick an image again.
                override fun onError(code: Int, error: String) {
                    super.onError(code, error)
                    hideWaittingDialog()
                    error.toast()
                }
            })
    }

    private fun showTipDialog(msg: String) {
        SingleTitleButtonDialog(this, null).apply {
            show()
            noDimiss()
            setDialogMsgBtn(msg, "确定")
        }
    }

    /**
     * Turns "yyyyMMdd" into "yyyy.MM.dd", so "20200101" becomes "2020.01.01". A null input returns
     * an empty string, and text that makes parse throw is returned unchanged.
     */
    private fun formatIdCardTime(time: String?): String {
        time?.let {
            try {
                val originalFormat = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
                val targetFormat = SimpleDateFormat("yyyy.MM.dd", Locale.getDefault())
                val date = originalFormat.parse(it)
                if (date != null) {
                    return targetFormat.format(date)
                }
            } catch (e: Exception) {
                return it
            }
        }
        return ""
    }

    override fun onDestroy() {
        super.onDestroy()
        FileUtils.clearExternalMediaFiles()
    }

}
