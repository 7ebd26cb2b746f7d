/*
 * A non-cancelable dialog that collects shipment details into one LogisticsInfo object and hands
 * it to caller callbacks. The details are the courier, the destination test center, the tracking
 * number, the platform name, the weight and a remark. The constructor stores the initial info and
 * the address list, and initView builds the fixed courier list, resolves codes and ids from the
 * stored positions, and then shows the values. initEvent wires up the picker dialogs, a scan
 * button and text watchers that write every edit straight back into mLogisticsInfo, which the
 * commit and dismiss callbacks then read. A ScanCodeEvent from the event bus fills the tracking
 * number field, and that field's watcher then updates the object.
 */
package com.alrelio.app.middlegolds.ui.dialog

import android.Manifest
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ScreenUtils
import com.common.base.utils.ViewUtils
import com.alrelio.app.middlegolds.app.BaseDialogFragment
import com.alrelio.app.middlegolds.app.eventbus.IEventBus
import com.alrelio.app.middlegolds.app.eventbus.ScanCodeEvent
import com.alrelio.app.middlegolds.app.onClick
import com.alrelio.app.middlegolds.app.toast
import com.alrelio.app.middlegolds.data.ExpressCompanyInfo
import com.alrelio.app.middlegolds.data.LogisticsInfo
import com.alrelio.app.middlegolds.data.entity.AddressInfo
import com.alrelio.app.middlegolds.databinding.DialogAddLogisticsInfoBinding
import com.alrelio.app.middlegolds.ui.myself.activity.QRCodeScanActivity
import com.alrelio.app.middlegolds.utils.ActivityUtils
import com.alrelio.app.middlegolds.utils.DialogUtils
import com.alrelio.app.middlegolds.utils.helpter.RxPermissionHelper
import org.greenrobot.eventbus.Subscribe

/**
 * @desc 编辑物流
 */
class AddLogisticsInfoDialog : BaseDialogFragment<DialogAddLogisticsInfoBinding>, IEventBus {

    /**
     * Returning true registers the dialog on the event bus, so onScanCodeEvent can receive
     * ScanCodeEvent posts.
     */
    override fun isNeededEventBus(): Boolean = true

    //提交事件
    private var mOnCommitClick: (LogisticsInfo, AddLogisticsInfoDialog) -> Unit = { _, _ -> }

    //取消事件
    private var mOnDismiss: (LogisticsInfo) -> Unit = { }

    //快递公司
    private var mExpressCompanyList = ArrayList<ExpressCompanyInfo>()

    //公司地址
    private var mCompanyAddressList = ArrayList<AddressInfo>()

    //物流信息
    private var mLogisticsInfo: LogisticsInfo? = null

    /**
     * With this constructor the info is null and the address list is empty, so initView starts
     * from a fresh LogisticsInfo.
     */
    constructor() : super()

    constructor(
        logisticsInfo: LogisticsInfo?,
        companyAddressList: ArrayList<AddressInfo>
    ) : super() {
        mLogisticsInfo = logisticsInfo
        mCompanyAddressList = companyAddressList
    }

    override fun getViewBinding(): DialogAddLogisticsInfoBinding {
        return DialogAddLogisticsInfoBinding.inflate(layoutInflater)
    }

    /**
     * Back presses and outside taps do not close the dialog; it closes through the cancel button
     * or through a dismiss call by the caller.
     */
    override val cancelable: Boolean
        get() = false
    override val isCanceledOnTouchOutside: Boolean
        get() = false
    override fun getSelfHeight(): Int {
        return WindowManager.LayoutParams.WRAP_CONTENT
    }

    /**
     * On a 1080 px wide screen with density 3, dp2px(40) is 120, so the dialog is 960 px wide.
     */
    override fun getSelfWidth(): Int {
        return ScreenUtils.getScreenWidth() - ViewUtils.dp2px(40)
    }

    override fun initView() {
        super.initView()
        // The courier list has to exist before the positions below are resolved; otherwise every
        // lookup would return null and the code and name would fall back to an empty string.
        initExpressCompanyData()
        if (mLogisticsInfo == null) {
            mLogisticsInfo = LogisticsInfo()
        }
        // Overwrites the incoming code, address id and platform name with values derived from the
        // positions. For example, expressCompanyPosition 1 gives expressCompanyName "SF" and
        // platformName set to the second entry's name; a position out of range gives "" or 0.
        mLogisticsInfo?.apply {
            //保存快递公司编码
            expressCompanyName = mExpressCompanyList.getOrNull(expressCompanyPosition)?.code ?: ""
            //公司地址id
            companyAddressId =
                mCompanyAddressList.getOrNull(companyAddressPosition)?.id ?: 0
            //平台名称名称
            platformName = mExpressCompanyList.getOrNull(expressCompanyPosition)?.name ?: ""
        }

        mViewBinding.run {
            mLogisticsInfo?.apply {
                // The labels and fields show the same list entries resolved above, and the
                // platform field starts out holding the courier's name.
                tvExpressCompanyName.text =
                    mExpressCompanyList.getOrNull(expressCompanyPosition)?.name
                tvTestCenterName.text =
                    mCompanyAddressList.getOrNull(companyAddressPosition)?.company
                etOrderNumber.setText(orderNumber)
                etPlatform.setText(mExpressCompanyList.getOrNull(expressCompanyPosition)?.name)
                etWeight.setText(weight)
                etRemark.setText(remark)
            }
        }
    }

    private fun initExpressCompanyData() {
        mExpressCompanyList.apply {
            add(ExpressCompanyInfo("京东", "JD"))
            add(ExpressCompanyInfo("顺丰", "SF"))
            add(ExpressCompanyInfo("中通", "ZT"))
            add(ExpressCompanyInfo("其他", "OTHER"))
        }
    }


    override fun initEvent() {
        super.initEvent()
        mViewBinding.run {
            setListener(object : Callback {
                override fun onDialogDismiss() {
                    mLogisticsInfo?.let {
                        mOnDismiss(it)
                    }
                }

                override fun onDialogShow() {
                }
            })
            // The picker opens at the saved position, or 0 if there is none. A choice updates the
            // position, the stored code, the label and the platform field, so changing the courier
            // replaces any platform name that was typed.
            llChooseExpressCompany.onClick {
                ChooseExpressCompanyDialog.newInstance(
                    mExpressCompanyList,
                    mLogisticsInfo?.expressCompanyPosition ?: 0
                ).setOnItemClickListener { position ->
                    mLogisticsInfo?.expressCompanyPosition = position
                    mExpressCompanyList.getOrNull(position)?.apply {
                        mViewBinding.tvExpressCompanyName.text = this.name
                        mLogisticsInfo?.expressCompanyName = this.code
                        //将选择的快递公司名称显示在平台中
                        mViewBinding.etPlatform.setText(this.name)
                    }
                }.show(context)
            }
            llChooseTestCenter.onClick {
                // With no addresses there is nothing to pick from, so a toast is shown and the
                // picker is skipped.
                if (mCompanyAddressList.isEmpty()) {
                    "获取检测中心列表失败".toast()
                    return@onClick
                }
                ChooseCompanyAddressDialog.newInstance(
                    mCompanyAddressList,
                    mLogisticsInfo?.companyAddressPosition ?: 0
                ).setOnItemClickListener { position ->
                    mLogisticsInfo?.companyAddressPosition = position
                    // The position is saved even if getOrNull returns null, but the label and the
                    // address id change only for a valid entry.
                    val address = mCompanyAddressList.getOrNull(position)
                    address?.apply {
                        mViewBinding.tvTestCenterName.text = company
                        mLogisticsInfo?.companyAddressId = this.id
                    }

                }.show(context)
            }
            // This does nothing unless the context is a FragmentActivity. If the camera and
            // storage permissions are already granted, the scanner opens directly. Otherwise a
            // statement dialog is shown first, then the permissions are requested, and a denial
            // shows a toast.
            ivScanCode.onClick {
                (context as? FragmentActivity)?.apply {
                    //请求相机及存储权限
                    val permissions = arrayListOf(Manifest.permission.CAMERA).apply {
                        add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        add(Manifest.permission.READ_EXTERNAL_STORAGE)
                    }

                    //已授权则直接打开扫码页面
                    if (RxPermissionHelper.checkPermissions(*permissions.toTypedArray())) {
                        ActivityUtils.startActivity(
                            Intent(ActivityUtils.getActivityOrApp(), QRCodeScanActivity::class.java)
                        )
                    } else {
                        DialogUtils.showRequestPermissionStatementDialog(
                            this,
                            "需要您授权相机/访问相册权限,用于扫描图片二维码"
                        ) {
                            //请求
                            RxPermissionHelper.request(
                                this,
                                *permissions.toTypedArray()
                            ) { granted ->
                                if (granted) {
                                    ActivityUtils.startActivity(
                                        Intent(ActivityUtils.getActivityOrApp(), QRCodeScanActivity::class.java)
                                    )
                                } else {
                                    "打开失败,申请权限被拒绝了".toast()
                                }
                            }
                        }

                    }
                }
            }
            //编辑框监听
            etOrderNumber.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                // Each watcher copies the field's whole text into its matching property on every
                // change, and this includes setText calls made in code, such as a picker choice or
                // a scan result.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    mLogisticsInfo?.apply {
                        orderNumber = s.toString()
                    }
                }

                override fun afterTextChanged(s: Editable?) {

                }
            })
            etPlatform.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    mLogisticsInfo?.apply {
                        platformName = s.toString()
                    }
                }

                override fun afterTextChanged(s: Editable?) {

                }
            })
            etWeight.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    mLogisticsInfo?.apply {
                        weight = s.toString()
                    }
                }

                override fun afterTextChanged(s: Editable?) {

                }
            })
            etRemark.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    mLogisticsInfo?.run {
                        remark = s.toString()
                    }
                }

                override fun afterTextChanged(s: Editable?) {

                }
            })
            // Only dismisses; any notification to the caller goes through the dismiss Callback
            // registered above.
            btnCancel.onClick {
                dismiss()
            }
            btnCommit.onClick {
                // Falls back to an empty LogisticsInfo if the info is still null, so the callback
                // never receives null.
                val commitData = mLogisticsInfo ?: LogisticsInfo()
                mOnCommitClick(commitData, this@AddLogisticsInfoDialog)
            }
        }
    }

    /**
     * 扫描二维码结果
     */
    @Subscribe
    fun onScanCodeEvent(event: ScanCodeEvent) {
        // Setting the text fires the etOrderNumber watcher, so the scanned result also lands in
        // orderNumber.
        mViewBinding.etOrderNumber.setText(event.result)
    }

    /**
     * Returns the dialog so calls can be chained, as in setOnCommitClick { … }.setOnDismiss { … }.
     */
    fun setOnCommitClick(onCommitClick: (LogisticsInfo, AddLogisticsInfoDialog) -> Unit): AddLogisticsInfoDialog {
        mOnCommitClick = onCommitClick
        return this
    }

    /**
     * Replaces the default no-op and returns the dialog for chaining.
     */
    fun setOnDismiss(onDismiss: (LogisticsInfo) -> Unit): AddLogisticsInfoDialog {
        mOnDismiss = onDismiss
        return this
    }
}
