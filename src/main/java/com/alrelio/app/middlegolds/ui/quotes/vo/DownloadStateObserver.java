/*
 * Callback pair: a progress report with current and total byte counts, and a completion notice.
 */
package com.alrelio.app.middlegolds.ui.quotes.vo;

public interface DownloadStateObserver {

    void onProgressUpdate(int currentBytes, int contentLength);

    void onPostExecute();
}
