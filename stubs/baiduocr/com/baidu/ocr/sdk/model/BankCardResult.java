/*
 * Stand-in for com.baidu.ocr.sdk.model.BankCardResult (Baidu OCR SDK, a local AAR that Maven Central does not serve): the fields read from a bank card.
 */
package com.baidu.ocr.sdk.model;

public class BankCardResult {
    private final String mBankName;
    private final String mBankCardNumber;

    public BankCardResult(String bankName, String bankCardNumber) {
        mBankName = bankName;
        mBankCardNumber = bankCardNumber;
    }

    public String getBankName() {
        return mBankName;
    }

    public String getBankCardNumber() {
        return mBankCardNumber;
    }
}
