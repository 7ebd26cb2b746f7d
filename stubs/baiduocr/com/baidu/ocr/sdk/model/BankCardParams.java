/*
 * Stand-in for com.baidu.ocr.sdk.model.BankCardParams (Baidu OCR SDK, a local AAR that Maven Central does not serve): a bank-card recognition request.
 */
package com.baidu.ocr.sdk.model;

import java.io.File;

public class BankCardParams {
    private File mImageFile;

    public File getImageFile() {
        return mImageFile;
    }

    public void setImageFile(File imageFile) {
        mImageFile = imageFile;
    }
}
