/*
 * An update dialog built on HPBaseDialog. It adds a version line under the title and a hidden
 * progress line above the buttons, and it turns off dismissOnSure. initFlikerbar downloads through
 * LinDownloadAPk and posts each callback to the main thread. On success it starts an ACTION_VIEW
 * intent for the APK, and the sure button stays disabled until a failure enables it again.
 */
package com.alrelio.app.middlegolds.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alrelio.app.middlegolds.utils.LinDownloadAPk;

import java.io.File;

/**
 * The update offer: the new version and what it brings, "upgrade" and "later". Upgrade keeps the
 * dialog open; initFlikerbar then downloads the APK, shows the progress and opens the installer.
 */
public class HPUpdateDialog extends HPBaseDialog {
    public interface OnSingleTitleDialogListener extends Listener {
    }
    private final TextView versionView;
    private final TextView progressView;
    private String url;

    public HPUpdateDialog(Context context, OnSingleTitleDialogListener listener) {
        super(context, listener);
        // Without this, the base click handler would close the dialog before the download could
        // show its progress.
        dismissOnSure = false;
        versionView = new TextView(context);
        progressView = new TextView(context);
        progressView.setVisibility(View.GONE);
        content.addView(versionView, 1);
        // The children are title, version, message and buttons, so getChildCount() - 1 is 3 here.
        // That puts the progress line between the message and the button row.
        content.addView(progressView, content.getChildCount() - 1);
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVersion(String version) {
        versionView.setText("新版本：" + version);
    }

    /** The server's lines of what changed; blank ones are left out. */
    public void setVersionContent(String content1, String content2, String content3) {
        StringBuilder sb = new StringBuilder();
        for (String c : new String[]{content1, content2, content3}) {
            if (c != null && !c.trim().isEmpty()) {
                // Non-blank lines are joined with newlines, so the inputs "A", " " and "B" give
                // two lines, A then B.
                sb.append(sb.length() == 0 ? "" : "\n").append(c);
            }
        }
        // If all three lines are blank, the message keeps its earlier text.
        if (sb.length() > 0) {
            msgView.setText(sb.toString());
        }
    }

    /** Downloads the APK at url with a progress line, then hands it to the installer. */
    public void initFlikerbar(String url) {
        this.url = url;
        // The button is disabled while downloading, and only onFail enables it again.
        sureButton.setEnabled(false);
        progressView.setVisibility(View.VISIBLE);
        progressView.setText("正在下载 0%");
        Handler main = new Handler(Looper.getMainLooper());
        LinDownloadAPk.download(url, new LinDownloadAPk.OnDownloadListener() {
            @Override
            public void onProgress(int percent) {
                main.post(() -> progressView.setText("正在下载 " + percent + "%"));
            }

            @Override
            public void onFinish(File apk) {
                main.post(() -> {
                    progressView.setText("下载完成");
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
                    // FLAG_ACTIVITY_NEW_TASK lets the installer start from the dialog's context,
                    // which need not be an activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getContext().startActivity(intent);
                });
            }

            @Override
            public void onFail(String msg) {
                main.post(() -> {
                    progressView.setText("下载失败：" + msg);
                    sureButton.setEnabled(true);
                });
            }
        });
    }
}
