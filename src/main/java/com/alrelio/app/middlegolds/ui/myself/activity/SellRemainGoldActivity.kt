/*
 * Lets the user sell a held gold weight at the live buy-back price. The order id and weight come
 * from the launching intent. Once the connect-state observer starts, a quote stream is subscribed
 * that updates the shown price, its colour, the total and any open confirmation dialog. Commit
 * opens that dialog; confirming sends the order id with the latest quote time, then posts an event
 * and closes on success. All subscriptions share one CompositeDisposable, which is cleared on
 * pause and rebuilt on resume.
 */
package com.alrelio.app.middlegolds.ui.myself.activity

import com.common.base.utils.ViewUtils
import com.alrelio.app.middlegolds.R
import com.alrelio.app.middlegolds.app.BaseVBLoadingActivity
import com.alrelio.app.middlegolds.app.OnHttpResonseListener
import com.alrelio.app.middlegolds.app.judgeReturn
import com.alrelio.app.middlegolds.app.onClick
import com.alrelio.app.middlegolds.app.toDouble2DecimalPlaces
import com.alrelio.app.middlegolds.app.toast
import com.alrelio.app.middlegolds.app.eventbus.EventBusUtils
import com.alrelio.app.middlegolds.app.eventbus.SellIncomingRemainGoldEvent
import com.alrelio.app.middlegolds.data.entity.CommodityKey
import com.alrelio.app.middlegolds.data.entity.CommodityQuotes
import com.alrelio.app.middlegolds.data.source.RepositoryInjection
import com.alrelio.app.middlegolds.data.source.handler.ComDisposableObserver
import com.alrelio.app.middlegolds.databinding.ActivitySellRemainGoldBinding
import com.alrelio.app.middlegolds.utils.HttpManager
import com.alrelio.app.middlegolds.widget.OnDialogLister
import com.alrelio.app.middlegolds.widget.SureSaleOrderBtnDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import ua.naiksoftware.stomp.LifecycleEvent
import retrofit2.HttpException

/**
 * @Description : 卖料
 */
class SellRemainGoldActivity : BaseVBLoadingActivity<ActivitySellRemainGoldBinding>() {

    /**
     * Fixed product name passed to the confirmation dialog; nothing reassigns it.
     */
    private var mName: String = "黄金9999"

    /**
     * Price and total are refilled on every quote, so a dialog opened before the first quote gets
     * empty strings for both.
     */
    private var mPrice: String = ""
    private var mWeight: String = ""
    /**
     * Time of the latest quote; it is what the sell request sends alongside the order id.
     */
    private var mTime: String = ""
    private var mOrderId: String = ""
    private var mTotalPirce: String = ""

    /**
     * 上次报价，用于判断颜色
     */
    private var mLastPrice: Double = 0.0

    /**
     * Created in initData and set to null in onDestroy, after which every ?. call on it does
     * nothing.
     */
    private var mCompositeDisposable: CompositeDisposable? = null


    /**
     * Kept so each incoming quote can refresh the open dialog; each click replaces it with a new
     * instance.
     */
    var mDialog: SureSaleOrderBtnDialog? = null


    override fun getPageTitle(): String = "卖料"

    override fun getViewContentBinding(): ActivitySellRemainGoldBinding=

         ActivitySellRemainGoldBinding.inflate(layoutInflater)


    /**
     * Missing extras become empty strings; a non-numeric weight later counts as 0 when the total
     * is computed.
     */
    override fun initData() {
        mCompositeDisposable = CompositeDisposable()
        mOrderId = intent.getStringExtra("id") ?: ""
        mWeight = intent.getStringExtra("weight") ?: ""
        mViewContentBinding.tvWeight.text = mWeight
    }


    override fun initEvents() {
        super.initEvents()
        mViewContentBinding.btnCommit.onClick {
            // The dialog starts with the values current at click time; later quotes reach it
            // through update.
            mDialog =
                SureSaleOrderBtnDialog(
                    this@SellRemainGoldActivity,
                    mName,
                    mPrice,
                    mTotalPirce,
                    mWeight,
                    object : OnDialogLister {
                        override fun onSure() {
                            // Only the order id and quote time are passed; price and weight shown
                            // in the dialog are not part of this call.
                            HttpManager.sellIncomingRemainGold(
                                mOrderId,
                                mTime,
                                object : OnHttpResonseListener<Any>() {
                                    override fun onSuccess(t: Any?) {
                                        // The waiting dialog is hidden on both outcomes before the
                                        // toast.
                                        hideWaittingDialog()
                                        "下单成功".toast()
                                        // Posted before finish so listeners of this event can
                                        // react to the completed sale.
                                        EventBusUtils.sendMessageEvent(SellIncomingRemainGoldEvent())
                                        finish()
                                    }

                                    override fun onError(code: Int, error: String) {
                                        hideWaittingDialog()
                                        error.toast()
                                    }
                                })
                        }

                        // Cancelling takes no action.
                        override fun onCancel() {
                        }
                    })
            mDialog?.show()
        }
    }


    /**
     * The loading view stays until the first quote calls showContent or a failure calls showError.
     */
    override fun lazyInitData() {
        showLoading()
        getHuiGouPrice()
    }


    /**
     * Nested subscriptions: the quote stream is subscribed in the outer observer's onStart, i.e.
     * as soon as the connect-state observer is subscribed. Both land in the same composite, so one
     * clear disposes both.
     */
    private fun getHuiGouPrice() {
        mCompositeDisposable?.apply {
            add(RepositoryInjection.provideQuotesRepository()
                .subscribeConnectStateLifecycle()
                .subscribeWith(object : DisposableObserver<LifecycleEvent>() {

                    override fun onStart() {
                        super.onStart()
                        // Work runs on the io scheduler and results arrive on the main thread,
                        // where the views are touched.
                        RepositoryInjection.provideQuotesRepository().subscribeCommodityQuotes()
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeWith(object : ComDisposableObserver<CommodityQuotes>(false, false) {
                                override fun onSuccess(commodityQuote: CommodityQuotes?) {
                                    showContent()
                                    commodityQuote?.let {
                                        mViewContentBinding.run {
                                            mTime = it.time.toString()
                                            // The price used throughout is the huigou field of the
                                            // CommodityKey.UNKNOW_HUANG_JIN quote.
                                            val huiGouPrice = it.getCommodityQutoe(CommodityKey.UNKNOW_HUANG_JIN).huigou
                                            //💡 判断颜色
                                            val isUp =
                                                if (huiGouPrice != mLastPrice) {
                                                    val isUp = huiGouPrice >= mLastPrice
                                                    mLastPrice = huiGouPrice
                                                    isUp
                                                } else {
                                                    true
                                                }

                                            mPrice = huiGouPrice.toString()
                                            mTotalPirce = ((mWeight.toDoubleOrNull() ?: 0.0) * huiGouPrice)
                                                .toString().toDouble2DecimalPlaces().toString()
                                            tvCurrentPrice.text = huiGouPrice.toString().toDouble2DecimalPlaces()
                                            // The colour resource is chosen by isUp through
                                            // judgeReturn.
                                            tvCurrentPrice.setTextColor(
                                                ViewUtils.getColor(
                                                    isUp.judgeReturn(
                                                        R.color.color_F92424, R.color.color_12913E
                                                    )
                                                )
                                            )
                                            // Keeps an open dialog in step with the newest price
                                            // and total.
                                            mDialog?.update(mName, mPrice, mTotalPirce, mWeight)
                                        }
                                    }
                                }

                                // HTTP failures on the quote stream switch the page to its error
                                // view.
                                override fun onHttpError(httpException: HttpException) {
                                    showError()
                                }
                            }).addTo(this@apply)
                    }

                    // Connection events are ignored; the outer observer only triggers the quote
                    // subscription and reports errors.
                    override fun onNext(t: LifecycleEvent) {
                    }

                    override fun onError(e: Throwable) {
                        showError()
                    }

                    override fun onComplete() {
                    }
                }))
        }
    }

    /**
     * Every resume drops old subscriptions, disconnects the quotes repository and subscribes
     * afresh.
     */
    override fun onResume() {
        super.onResume()
        //切换到前台
        mCompositeDisposable?.clear()
        RepositoryInjection.provideQuotesRepository().disconnect()
        getHuiGouPrice()
    }

    override fun onPause() {
        super.onPause()
        // Stops quote updates while paused; the repository is only disconnected in onResume.
        mCompositeDisposable?.clear()
    }

    override fun onDestroy() {
        super.onDestroy()
        mCompositeDisposable?.run {
            clear()
            mCompositeDisposable = null

        }
    }
}
