/*
 * Stand-in for com.baidu.ocr.sdk.model.Word (Baidu OCR SDK, a local AAR that Maven Central does not serve): one recognised field; toString gives its text.
 */
package com.baidu.ocr.sdk.model;

public class Word {
    private final String mWords;

    public Word(String words) {
        mWords = words == null ? "" : words;
    }

    @Override
    public String toString() {
        return mWords;
    }
}
