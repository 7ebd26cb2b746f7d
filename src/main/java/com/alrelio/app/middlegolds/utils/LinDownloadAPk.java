/*
 * Downloads a file on a new thread to a fixed update.apk path under the app's cache directory. The
 * file is written in 8 KB chunks, and a percentage is reported as bytes arrive. Each listener
 * callback runs on that background thread, so UI code must switch threads itself. Every run
 * overwrites the previous download.
 */
package com.alrelio.app.middlegolds.utils;

import com.alrelio.app.middlegolds.app.MyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Downloads the new APK into APK_DIR, reporting progress. */
public class LinDownloadAPk {
    /**
     * Built when the class loads, so MyApplication's context must already be available.
     */
    public static final String APK_DIR = MyApplication.getAppContext().getCacheDir() + "/apk/";

    public interface OnDownloadListener {
        void onProgress(int percent);

        void onFinish(File apk);

        void onFail(String msg);
    }

    public static void download(String url, OnDownloadListener listener) {
        new Thread(() -> {
            File dir = new File(APK_DIR);
            dir.mkdirs();
            File apk = new File(dir, "update.apk");
            Request request = new Request.Builder().url(url).build();
            try (Response response = new OkHttpClient().newCall(request).execute()) {
                if (!response.isSuccessful() || response.body() == null) {
                    listener.onFail("HTTP " + response.code());
                    return;
                }
                // contentLength is -1 when the server does not send a length. In that case no
                // intermediate progress is reported, only the final 100.
                long total = response.body().contentLength();
                long done = 0;
                byte[] buf = new byte[8192];
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(apk)) {
                    int n;
                    while ((n = in.read(buf)) > 0) {
                        out.write(buf, 0, n);
                        done += n;
                        if (total > 0) {
                            // The product is computed in long, so large files do not overflow:
                            // 500000 of 2000000 bytes gives 25.
                            listener.onProgress((int) (done * 100 / total));
                        }
                    }
                }
                // Sent after the loop in every successful case, including when the length was
                // unknown.
                listener.onProgress(100);
                listener.onFinish(apk);
            } catch (Exception e) {
                // Any exception, including a failed write, is reported here; a null message
                // arrives as the text "null".
                listener.onFail(String.valueOf(e.getMessage()));
            }
        }).start();
    }
}
