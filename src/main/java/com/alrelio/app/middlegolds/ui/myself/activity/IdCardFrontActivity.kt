/*
 * Drives the front-side step of ID card verification: tapping the image area opens a one-picture
 * picker when storage and camera permissions are held, or an explanation dialog that requests them
 * otherwise. The picked image is uploaded through HttpManager.recognizeIDCard. The screen is reset
 * to the tip state with Next disabled while recognition runs. Only a "normal" status shows the
 * confirmation panel, fills in name and ID number, and enables Next, which forwards those values
 * and the image path to IdCardBackActivity. Any other status shows a one-button tip dialog.
 */
package com.alrelio.app.middlegolds.ui.myself.activity

import android.Manifest
import android.content.Intent
import android.os.Bundle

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
import com.alrelio.app.middlegolds.databinding.ActivityIdCardFrontBinding
import com.alrelio.app.middlegolds.utils.ActivityUtils
import com.alrelio.app.middlegolds.utils.FileUtils
import com.alrelio.app.middlegolds.utils.HttpManager
import com.alrelio.app.middlegolds.utils.helpter.PictureSelectorHelper
import com.alrelio.app.middlegolds.view.HPDialog
import com.alrelio.app.middlegolds.view.SingleTitleButtonDialog

import java.io.File

import pub.devrel.easypermissions.EasyPermissions

class IdCardFrontActivity : BaseVBActivity<ActivityIdCardFrontBinding>() {

    /**
     * Holds the picked image path. It is set on pick and again on a "normal" result, then
     * forwarded as "idCardFace"; it stays empty until an image is picked.
     */
    private var mImagePath = ""

    /**
     * All three are checked together with hasPermissions, so if any one is missing the click shows
     * the explanation dialog instead of the picker.
     */
    val permissions = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.CAMERA,
    )


    override fun getViewBinding(): ActivityIdCardFrontBinding {
        return ActivityIdCardFrontBinding.inflate(layoutInflater)
    }

    override fun getPageTitle(): String = "实名认证"

    /**
     * Starts in the tip state: bottom hint visible, confirmation panel hidden.
     */
    override fun initView() {
        mViewBinding.llBottomTip.visible()
        mViewBinding.llConfirmInfo.gone()
    }

    override fun initEvents() {
        mViewBinding.flImg.onClick {
            if (EasyPermissions.hasPermissions(this, *permissions)) {
                // Asks for one picture; only the first result is used, and an empty result list
                // leaves the screen unchanged.
                PictureSelectorHelper.pick(this, 1, onResult = {
                    it.getOrNull(0)?.let { media ->
                        // Prefer the compressed image, fall back to the original path
                        mImagePath = media.compressPath.isEmpty().judgeReturn(media.realPath, media.compressPath)
                        // Resetting before recognition keeps an earlier successful result from
                        // being submitted with the new image, because Next stays disabled until
                        // recIDCard sees "normal".
                        mViewBinding.apply {
                            ivImg.setImageResource(0)
                            llConfirmInfo.gone()
                            llBottomTip.visible()
                            btnNext.isEnabled = false
                        }
                        recIDCard(mImagePath)
                    }
                })
            } else {
                var dialog = HPDialog(this, object : HPDialog.OnSingleTitleDialogListener {
                    override fun onSure() {
                        // The system request with request code 0 is made only after the user
                        // confirms the explanation dialog.
                        EasyPermissions.requestPermissions(
                            this@IdCardFrontActivity,
                            "相机/访问相册权限使用说明：我们想要使用相机/访问相册权限，用于身份证识别,请授权",
                            0,
                            *permissions
                        )
                    }

                    override fun onDimiss() {

                    }

                })
                dialog.show()
                dialog.noDimiss()
                dialog.setDialogMsgBtn(
                    "申请权限",
                    "允许",
                    "拒绝",
                    "需要您授权相机/访问相册权限,用于身份证识别"
                )
            }
        }
        // Reads the text views rather than the response, so whatever recognition filled in,
        // including empty strings, is what IdCardBackActivity receives.
        mViewBinding.btnNext.onClick {
            val bundle = Bundle()
            bundle.putString("name", mViewBinding.tvName.text.toString())
            bundle.putString("idNumber", mViewBinding.tvIdNumber.text.toString())
            bundle.putString("idCardFace", mImagePath)
            val intent = Intent(ActivityUtils.getActivityOrApp(), IdCardBackActivity::class.java).putExtras(bundle)
            ActivityUtils.startActivity(intent)
        }
    }

    /**
     * Shows a waiting dialog, uploads the file, and hides the dialog on both the success and error
     * paths. A null bean only hides the dialog, leaving the reset UI with Next disabled.
     */
    fun recIDCard(imagePath: String) {
        showWaittingDialog("识别中...")
        HttpManager.recognizeIDCard(true, File(imagePath), object : OnHttpResonseListener<IdCardBean>() {
            override fun onSuccess(bean: IdCardBean?) {
                hideWaittingDialog()
                bean?.let {
                    // Every non-normal status shows a tip and leaves Next disabled. "non_idcard"
                    // and "other_type_card" share one message, and so do "unknown" and the else
                    // branch.
                    when (bean.image_status) {
                        "normal" -> {
                            mImagePath = imagePath
                            mViewBinding.apply {
                                btnNext.isEnabled = true
                                llConfirmInfo.visible()
                                llBottomTip.gone()
                                ivImg.load(mImagePath)
                                bean.words_result?.let {
                                    // A field missing from words_result becomes empty text; if
                                    // words_result is null, both text views keep their previous
                                    // values.
                                    tvName.text = it["姓名"]?.words ?: ""
                                    tvIdNumber.text = it["公民身份号码"]?.words ?: ""
                                }
                            }
                        }
                        "reversed_side" -> showTipDialog("身份证正反面颠倒！")
                        "non_idcard" -> showTipDialog("上传的图片中不包含身份证！")
                        "blurred" -> showTipDialog("身份证模糊！")
                        "over_exposure" -> showTipDialog("身份证关键字段反光或过曝！")
                        "over_dark" -> showTipDialog("身份证欠曝（亮度过低）!")
                        "other_type_card" -> showTipDialog("上传的图片中不包含身份证！")
                        "unknown" -> showTipDialog("身份证识别失败，请重新上传！")
                        else -> showTipDialog("身份证识别失败，请重新上传！")
                    }
                }
            }

            // After the base handling, the error text is toasted and the screen stays in its reset
            // state.
            override fun onError(code: Int, error: String) {
                super.onError(code, error)
                hideWaittingDialog()
                error.toast()
            }
        })
    }

    /**
     * Each call builds a new dialog with a null listener, so its single confirm button triggers no
     * callback here.
     */
    private fun showTipDialog(message: String) {
        var dialog = SingleTitleButtonDialog(this, null)
        dialog.show()
        dialog.noDimiss()
        dialog.setDialogMsgBtn(message, "确定")
    }

    /**
     * Runs after the base teardown, clearing external media files through FileUtils every time
     * this screen is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        FileUtils.clearExternalMediaFiles()
    }
}
