/*
 * Overlays content with one of three inflated state layouts (loading, empty or error), or hides
 * itself to reveal the content. init inflates them, wires the error retry button and stores them
 * in views in state order. Because of that order, each state constant is also the index
 * setViewState uses to pick the visible child. A DefaultLayoutCreator or setEmptyResource changes
 * the layouts, and both call init again to rebuild every child.
 */
package com.alrelio.app.middlegolds.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.common.base.utils.ViewUtils
import com.alrelio.app.middlegolds.R
import com.alrelio.app.middlegolds.app.isNoEmpty
import com.alrelio.app.middlegolds.app.visible

class PlaceholderView : RelativeLayout {
    companion object {
        const val LOADING_STATE = 0
        const val EMPTY_STATE = 1
        const val ERROR_STATE = 2
        /**
         * Value 4 matches no index in views, so this state hides every child and the whole view.
         */
        const val CONTENT_STATE = 4
        private val DEFAULT_LAYOUT_PARAMS = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)

        private val loadingId = R.layout.base_smart_loading_layout
        private var emptyId = R.layout.base_smart_empty_layout
        private val errorId = R.layout.base_smart_error_layout


    }

    private var loadingLayout = loadingId
    private var emptyLayout = emptyId
    private var errorLayout = errorId
    private var loadingView: View? = null
    private var emptyView: View? = null
    private var errorView: View? = null
    private var refreshButton: View? = null
    private var onReload: (() -> Unit)? = null
    private var currentState = 0
    private val views = ArrayList<View>()
    private var creator:DefaultLayoutCreator?=null

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    private fun init(context: Context) {
        views.clear()
        removeAllViews()

        creator?.let {
            // A creator result of 0 falls back to the default. For example, createLoadingView
            // returning 0 keeps loadingId, and any other id replaces it.
            loadingLayout = if(it.createLoadingView()==0)loadingId else it.createLoadingView()
            emptyLayout = if(it.createEmptyView()==0)emptyId else it.createEmptyView()
            errorLayout = if(it.createErrorView()==0)errorId else it.createErrorView()
        }

        loadingView = LayoutInflater.from(context).inflate(loadingLayout, null)
        loadingView?.layoutParams = DEFAULT_LAYOUT_PARAMS
        // Adding in loading, empty, error order makes list positions 0, 1 and 2 equal the state
        // constants.
        loadingView?.let { views.add(it) }
        emptyView = LayoutInflater.from(context).inflate(emptyLayout, null)
        emptyView?.layoutParams = DEFAULT_LAYOUT_PARAMS
        emptyView?.let { views.add(it) }
        errorView = LayoutInflater.from(context).inflate(errorLayout, null)
        errorView?.layoutParams = DEFAULT_LAYOUT_PARAMS
        errorView?.let { views.add(it) }
        refreshButton = errorView?.findViewById(R.id.refreshButton)
        refreshButton?.setOnClickListener {
            // Retry only acts while the error state is shown: it switches to loading, then runs
            // the reload callback.
            if (currentState == ERROR_STATE) {
                showLoading()
                onReload?.invoke()
            }
        }
        loadingView?.isClickable = true
        // An empty listener on a clickable view consumes taps so they don't reach content
        // underneath while loading.
        loadingView?.setOnClickListener { }
        errorView?.isClickable = true

        addView(errorView, DEFAULT_LAYOUT_PARAMS)
        addView(emptyView, DEFAULT_LAYOUT_PARAMS)
        addView(loadingView, DEFAULT_LAYOUT_PARAMS)
        // A fresh or rebuilt view starts hidden, so any state shown before a rebuild is dropped.
        setViewState(CONTENT_STATE)
    }

    fun setOnReloadWhenErrorOrEmpty(onReload: () -> Unit) {
        this.onReload = onReload
    }

    fun showLoading() {
        setViewState(LOADING_STATE, null)
    }

    fun showEmpty(msg: String? = null) {
        setViewState(EMPTY_STATE, msg)
    }

    fun showError(msg: String? = null) {
        setViewState(ERROR_STATE, msg)
    }

    fun showContent() {
        setViewState(CONTENT_STATE, null)
    }

    fun isLoading(): Boolean {
        return currentState == LOADING_STATE
    }

    fun isEmpty(): Boolean {
        return currentState == EMPTY_STATE
    }

    /**
     * Example: state 2 shows views[2], the error layout, and writes data's text into its placeTv
     * if present. A null data leaves the previous text.
     */
    private fun setViewState(state: Int, data: Any? = null) {
        this.currentState = state
        if (CONTENT_STATE == state) {
            this.visibility = View.GONE
        } else {
            this.visibility = View.VISIBLE
        }
        for (i in 0..views.size - 1) {
            if (state == i) {
                data?.toString()?.let {
                    views[i].findViewById<TextView?>(R.id.placeTv)?.text = it
                }
                views[i].visibility = View.VISIBLE
            } else {
                views[i].visibility = View.GONE
            }
        }
    }

    /**
     * 自定义状态布局，返回 0 时使用默认布局
     */
    interface DefaultLayoutCreator{
        fun createLoadingView():Int
        fun createEmptyView():Int
        fun createErrorView():Int
    }
    fun setDefaultLayoutCreator(defaultLayoutCreator:DefaultLayoutCreator){
        this.creator = defaultLayoutCreator
        init(context)
    }

    /**
     * Only the empty layout at index 1 is touched, and it must contain placeTv. The text is
     * replaced only when defaultText passes isNoEmpty.
     */
    fun setEmptyPlaceDrawable(drawable: Int, defaultText: String = "") {
        for (i in 0..views.size - 1) {
            if (i == EMPTY_STATE) {
                val textView = views[i].findViewById<TextView>(R.id.placeTv)
                ViewUtils.setCompoundDrawables(textView, drawable, 1)
                if (defaultText.isNoEmpty()) textView.text = defaultText
            }
        }
    }

    /**
     * The empty layout must contain a refreshButton. This makes it visible with the given label
     * and listener, separate from the error retry wiring.
     */
    fun setEmptyRefreshButtonClickListener(onClickListener: OnClickListener, value: String = "") {
        for (i in 0..views.size - 1) {
            if (i == EMPTY_STATE) {
                val textView = views[i].findViewById<TextView>(R.id.refreshButton)
                textView.text = value
                textView.visible()
                textView.setOnClickListener(onClickListener)
            }
        }
    }

    /**
     * 替换空状态布局并重新初始化
     */
    fun setEmptyResource(resourceId: Int) {
        // Stored before init so the rebuild inflates it. A set creator returning a nonzero empty
        // id still overrides it inside init.
        this.emptyLayout = resourceId
        init(context)
    }
}
