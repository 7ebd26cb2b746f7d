/*
 * Collects a person's name, ID number and bank card details for real-name verification, then
 * submits them with two ID card images whose paths arrive as intent extras. Text watchers copy
 * each field into a private string and recompute whether the submit button is enabled. Tapping the
 * photo view, once permissions are held, picks one image, sends it to bank card recognition and
 * fills the bank name and number from the result. Submitting asks for upload URLs, uploads both ID
 * images, posts the form with the returned keys, and on success returns to MainActivity two
 * seconds later.
 */
package com.alrelio.app.middlegolds.ui.myself.activity

import android.Manifest
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import com.alrelio.app.middlegolds.app.BaseVBActivity
import com.alrelio.app.middlegolds.app.OnHttpResonseListener
import com.alrelio.app.middlegolds.app.isEmpty
import com.alrelio.app.middlegolds.app.judgeReturn
import com.alrelio.app.middlegolds.app.onClick
import com.alrelio.app.middlegolds.app.postDelay
import com.alrelio.app.middlegolds.app.toast
import com.alrelio.app.middlegolds.data.BankCardBean
import com.alrelio.app.middlegolds.data.BaseListEntity
import com.alrelio.app.middlegolds.data.Result
import com.alrelio.app.middlegolds.data.UploadFileEntity
import com.alrelio.app.middlegolds.databinding.ActivityRealNameAuthBinding
import com.alrelio.app.middlegolds.ui.MainActivity
import com.alrelio.app.middlegolds.utils.FileUtils
import com.alrelio.app.middlegolds.utils.HttpManager
import com.alrelio.app.middlegolds.utils.UploadFileUtils
import com.alrelio.app.middlegolds.utils.helpter.PictureSelectorHelper
import com.alrelio.app.middlegolds.view.HPDialog
import com.alrelio.app.middlegolds.view.SingleTitleButtonDialog
import java.io.File
import pub.devrel.easypermissions.EasyPermissions

class RealNameAuthActivity : BaseVBActivity<ActivityRealNameAuthBinding>() {

    /**
     * Path of the last picked image, set just before recognition starts; the compressed copy wins
     * unless its path is empty.
     */
    var mImagePath = ""

    override fun getViewBinding() = ActivityRealNameAuthBinding.inflate(layoutInflater)

    override fun getPageTitle() = "实名认证"

    /**
     * Copies of the field text kept by the watchers below; submission and button state read these
     * rather than the EditTexts.
     */
    private var mName = ""
    private var mIdNumber = ""
    private var mBankCardNumber = ""
    private var mBankName = ""
    private var mSubBankName = ""

    /**
     * All three permissions are checked together, so lacking any one of them routes the tap to the
     * explanation dialog.
     */
    val permissions = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.CAMERA
    )

    override fun initEvents() {


        mViewBinding.run {
            etName.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                // Each edit copies the new text and recomputes the submit button state.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    mName = s.toString()
                    updateButtonState()
                }

                override fun afterTextChanged(s: Editable?) {
                }

            })
            etIdNumber.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    mIdNumber = s.toString()
                    updateButtonState()
                }

                override fun afterTextChanged(s: Editable?) {
                }

            })
            etBankCardNumber.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    mBankCardNumber = s.toString()
                    updateButtonState()
                }

                override fun afterTextChanged(s: Editable?) {
                }

            })
            etBankName.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    mBankName = s.toString()
                    updateButtonState()
                }

                override fun afterTextChanged(s: Editable?) {
                }

            })
            etSubBankName.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                // Updates the value but skips updateButtonState, because the sub-branch name is
                // not one of the fields the button requires.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    mSubBankName = s.toString()
                }

                override fun afterTextChanged(s: Editable?) {
                }

            })
            ivTakePhoto.onClick {
                if (EasyPermissions.hasPermissions(this@RealNameAuthActivity, *permissions)) {
                    // Asks for at most one image; only the first result is used, and an empty list
                    // does nothing.
                    PictureSelectorHelper.pick(this@RealNameAuthActivity, 1, onResult = { list ->
                        list.getOrNull(0)?.also {
                            // Prefer the compressed image, fall back to the original
                            mImagePath = it.compressPath.isEmpty().judgeReturn(
                                it.realPath,
                                it.compressPath
                            )

                            recBankCard(mImagePath)

                        }
                    })
                } else {
                    // Explains the need first; only onSure requests the permissions, with request
                    // code 0, while dismissing does nothing.
                    val dialog = HPDialog(this@RealNameAuthActivity,
                        object : HPDialog.OnSingleTitleDialogListener {
                            override fun onDimiss() {

                            }

                            override fun onSure() {
                                EasyPermissions.requestPermissions(
                                    this@RealNameAuthActivity,
                                    "相机/访问相册权限使用说明：我们想要使用相机/访问相册权限，用于银行卡识别,请授权",
                                    0,
                                    *permissions
                                )
                            }

                        })
                    dialog.show()
                    dialog.noDimiss()
                    dialog.setDialogMsgBtn(
                        "申请权限",
                        "允许",
                        "拒绝",
                        "需要您授权相机/访问相册权限,用于银行卡识别"
                    )
                }
            }
            btnCommit.onClick {
                // With no extras at all, the tap does nothing.
                intent.extras?.also {

                    val idFacePath = it.getString("idCardFace") ?: ""
                    val idBackPath = it.getString("idCardBack") ?: ""
                    val idExpire = it.getString("idExpire") ?: ""
                    // Returns silently, with no toast, when either ID image path is missing.
                    if (idFacePath.isEmpty() || idBackPath.isEmpty())
                        return@onClick

                    // Built from the text copies as they stand at tap time; the two image keys are
                    // added only after the upload succeeds.
                    val map = HashMap<String, Any?>()
                    map["name"] = mName
                    map["bankNo"] = mBankCardNumber
                    map["bankName"] = mBankName
                    map["bankAddress"] = mSubBankName
                    map["idNum"] = mIdNumber
                    map["idExpire"] = idExpire

                    // Order matters: later, key 0 is stored as idCardFace and key 1 as idCardBack,
                    // so face must come before back here.
                    val fileList = ArrayList<File>().apply {
                        add(File(idFacePath))
                        add(File(idBackPath))
                    }

                    showWaittingDialog("提交中...")

                    // Requests one upload slot per file, two here. The waiting dialog stays up
                    // through the whole chain and is hidden only in the final success or in one of
                    // the error branches.
                    HttpManager.getUploadFileUrl(fileList.size, object :
                        OnHttpResonseListener<BaseListEntity<UploadFileEntity>>() {
                        override fun onError(code: Int, error: String) {
                            hideWaittingDialog()
                            toast(error)
                        }

                        override fun onSuccess(t: BaseListEntity<UploadFileEntity>?) {

                            val keys = ArrayList<String>()
                            val urls = ArrayList<String>()

                            // Null keys and URLs become empty strings, so both lists stay aligned
                            // with the returned entries by index.
                            t?.content?.forEach {
                                keys.add(it.key ?: "")
                                urls.add(it.url ?: "")
                            }
                            UploadFileUtils.uploadFiles(
                                urls,
                                fileList,
                                object : UploadFileUtils.OnUploadFileListener {
                                    override fun onUploadFileSuccess() {
                                        // If fewer than two keys came back, the missing ones are
                                        // sent as empty strings.
                                        map["idCardFace"] = keys.getOrNull(0) ?: ""
                                        map["idCardBack"] = keys.getOrNull(1) ?: ""

                                        HttpManager.realNameAuth(
                                            map,
                                            object : OnHttpResonseListener<Any>() {
                                                override fun onSuccess(t: Any?) {
                                                    hideWaittingDialog()
                                                    toast("认证资料提交成功")
                                                    // Waits 2000 ms so the success toast can be seen
                                                    // before leaving.
                                                    postDelay(2000) {

                                                        val intent = Intent()
                                                        intent.putExtra("showMySelf", true)
                                                        // CLEAR_TOP removes any activities above an existing
                                                        // MainActivity in the task; finish() then closes
                                                        // this screen as well.
                                                        intent.flags =
                                                            Intent.FLAG_ACTIVITY_CLEAR_TOP
                                                        intent.setClass(
                                                            this@RealNameAuthActivity,
                                                            MainActivity::class.java
                                                        )
                                                        startActivity(intent)
                                                        finish()
                                                    }
                                                }

                                                override fun onError(code: Int, error: String) {
                                                    hideWaittingDialog()
                                                    toast(error)
                                                }

                                            })
                                    }

                                    override fun onUploadFileFailed(msg: String) {
                                        hideWaittingDialog()
                                        toast(msg)
                                    }

                                })

                        }

                    })

                }
            }

            // Prefills from the extras after the watchers are attached, so setText also fills
            // mName and mIdNumber and updates the button state.
            etName.setText(intent.getStringExtra("name") ?: "")
            etIdNumber.setText(intent.getStringExtra("idNumber") ?: "")
        }

    }

    /**
     * Shows a waiting dialog, uploads the image file for recognition and hides the dialog in both
     * callbacks; a null result body changes nothing.
     */
    fun recBankCard(imagePath: String) {
        showWaittingDialog("识别中...")
        HttpManager.recognizeBankCard(
            File(imagePath),
            object : OnHttpResonseListener<BankCardBean>() {
                override fun onError(code: Int, error: String) {
                    hideWaittingDialog()
                    toast(error)
                }

                override fun onSuccess(t: BankCardBean?) {
                    hideWaittingDialog()
                    t?.also {
                        mViewBinding.apply {
                            // Any non-null error_msg counts as failure, even an empty one, and the
                            // fields are left untouched.
                            if (it.error_msg != null) {
                                showTipDialog("未识别到银行卡信息！")
                                return
                            }
                            it.result?.apply {
                                // Elvis binds tighter than ==, so this reads (type ?: 0) == 0: a
                                // null, non-numeric or zero type counts as unrecognized. For
                                // example, "1" fills the fields, while "0" or "abc" shows the tip.
                                if (bank_card_type?.toIntOrNull() ?: 0 == 0) {
                                    showTipDialog("未识别到银行卡信息！")
                                    return@apply
                                }
                                // setText fires the watchers, so mBankName and mBankCardNumber are
                                // updated and the button state is recomputed without extra code.
                                etBankName.setText(bank_name)
                                etBankCardNumber.setText(bank_card_number)
                            }
                        }
                    }
                }

            })

    }

    /**
     * Requires name, ID number, card number and bank name to be non-empty. For example, entering
     * all four enables the button, and clearing any one disables it again.
     */
    private fun updateButtonState() {
        mViewBinding.btnCommit.isEnabled =
            mName.isNotEmpty() && mIdNumber.isNotEmpty() && mBankCardNumber.isNotEmpty() && mBankName.isNotEmpty()
    }

    /**
     * A single confirm button with no listener, so the dialog only informs the user.
     */
    private fun showTipDialog(msg: String) {
        val singleTitleButtonDialog = SingleTitleButtonDialog(this@RealNameAuthActivity, null)
        singleTitleButtonDialog.show()
        singleTitleButtonDialog.noDimiss()
        singleTitleButtonDialog.setDialogMsgBtn(msg, "确定")
    }

    /**
     * Runs on every destroy, including the finish() that follows a successful submission.
     */
    override fun onDestroy() {
        super.onDestroy()
        FileUtils.clearExternalMediaFiles()
    }

}
