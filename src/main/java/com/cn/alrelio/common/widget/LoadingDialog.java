/*
 * Keeps at most one progress dialog in a static field: showing a new one first dismisses the
 * previous one, and cancelling clears the field. The callback from setCancelDialogCallback runs
 * only when the user cancels the dialog with back, not when code dismisses it.
 */
package com.cn.alrelio.common.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/** One shared "loading" dialog: shown for a request, cancelled when it ends. */
public class LoadingDialog {
    private static Dialog mLoadingDialog;
    /**
     * Static, so it applies to every dialog shown later until it is replaced.
     */
    private static CancelDialogCallback cancelDialogCallback;

    public interface CancelDialogCallback {
        void onCancel();
    }

    public static void setCancelDialogCallback(CancelDialogCallback callback) {
        cancelDialogCallback = callback;
    }

    public static Dialog showDialogForLoading(Context context, boolean cancelable) {
        cancelDialogForLoading();
        // A finishing activity cannot show a window, so null is returned and nothing is kept.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return null;
        }
        mLoadingDialog = new Dialog(context);
        mLoadingDialog.setContentView(new ProgressBar(context));
        mLoadingDialog.setCancelable(cancelable);
        mLoadingDialog.setCanceledOnTouchOutside(false);
        mLoadingDialog.setOnCancelListener(dialog -> {
            if (cancelDialogCallback != null) {
                cancelDialogCallback.onCancel();
            }
        });
        mLoadingDialog.show();
        return mLoadingDialog;
    }

    public static void cancelDialogForLoading() {
        if (mLoadingDialog != null) {
            if (mLoadingDialog.isShowing()) {
                mLoadingDialog.dismiss();
            }
            mLoadingDialog = null;
        }
    }
}
