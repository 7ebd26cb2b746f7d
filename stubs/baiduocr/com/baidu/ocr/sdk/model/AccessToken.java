/*
 * Stand-in for com.baidu.ocr.sdk.model.AccessToken (Baidu OCR SDK, a local AAR that Maven Central does not serve).
 */
package com.baidu.ocr.sdk.model;

public class AccessToken {
    private final String mAccessToken;

    public AccessToken(String accessToken) {
        mAccessToken = accessToken;
    }

    public String getAccessToken() {
        return mAccessToken;
    }
}
