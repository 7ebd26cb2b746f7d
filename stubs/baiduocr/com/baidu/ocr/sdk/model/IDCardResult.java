/*
 * Stand-in for com.baidu.ocr.sdk.model.IDCardResult (Baidu OCR SDK, a local AAR that Maven Central does not serve): the fields read from an ID card.
 */
package com.baidu.ocr.sdk.model;

public class IDCardResult {
    private final String mImageStatus;
    private final Word mName;
    private final Word mIdNumber;
    private final Word mSignDate;
    private final Word mExpiryDate;

    public IDCardResult(String imageStatus, Word name, Word idNumber, Word signDate, Word expiryDate) {
        mImageStatus = imageStatus;
        mName = name;
        mIdNumber = idNumber;
        mSignDate = signDate;
        mExpiryDate = expiryDate;
    }

    /** "normal", or why the image was refused: "reversed_side", "non_idcard", "blurred", ... */
    public String getImageStatus() {
        return mImageStatus;
    }

    public Word getName() {
        return mName;
    }

    public Word getIdNumber() {
        return mIdNumber;
    }

    public Word getSignDate() {
        return mSignDate;
    }

    public Word getExpiryDate() {
        return mExpiryDate;
    }
}
