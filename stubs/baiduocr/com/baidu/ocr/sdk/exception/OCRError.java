/*
 * Stand-in for com.baidu.ocr.sdk.exception.OCRError (Baidu OCR SDK, a local AAR that Maven Central does not serve): why an OCR call failed.
 */
package com.baidu.ocr.sdk.exception;

public class OCRError extends Exception {

    public OCRError(String message) {
        super(message);
    }

    public OCRError(String message, Throwable cause) {
        super(message, cause);
    }
}
