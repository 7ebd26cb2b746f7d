/*
 * Stand-in for com.baidu.ocr.sdk.OnResultListener (Baidu OCR SDK, a local AAR that Maven Central does not serve): the answer to an OCR call.
 */
package com.baidu.ocr.sdk;

import com.baidu.ocr.sdk.exception.OCRError;

public interface OnResultListener<T> {
    void onResult(T result);

    void onError(OCRError error);
}
