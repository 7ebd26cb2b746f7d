/*
 * Stand-in for com.baidu.ocr.sdk.OCR (Baidu OCR SDK, a local AAR that Maven Central does not serve). Recognition is an outside service, so this one reads
 * what the image file carries: PNG text chunks named after the fields (ID card front: "name",
 * "id_number"; back: "sign_date", "expiry_date"; bank card: "bank_name", "bank_card_number";
 * optional "image_status"). An image without them is "not recognised". Answers come on the main
 * thread.
 */
package com.baidu.ocr.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.BankCardParams;
import com.baidu.ocr.sdk.model.BankCardResult;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.sdk.model.Word;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.UUID;

public class OCR {
    private static OCR sInstance;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private AccessToken mAccessToken;

    private OCR() {
    }

    public static synchronized OCR getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new OCR();
        }
        return sInstance;
    }

    /** Licence mode: no server to ask, so a local token is issued. */
    public void initAccessToken(OnResultListener<AccessToken> listener, Context context) {
        if (mAccessToken == null) {
            mAccessToken = new AccessToken(UUID.randomUUID().toString());
        }
        final AccessToken token = mAccessToken;
        mHandler.post(() -> listener.onResult(token));
    }

    public void recognizeIDCard(IDCardParams params, OnResultListener<IDCardResult> listener) {
        Map<String, String> fields;
        try {
            fields = fields(params.getImageFile());
        } catch (OCRError error) {
            fail(listener, error);
            return;
        }
        boolean front = fields.containsKey("name") || fields.containsKey("id_number");
        boolean back = fields.containsKey("sign_date") || fields.containsKey("expiry_date");
        if (!front && !back) {
            fail(listener, new OCRError("not recognised"));
            return;
        }
        String status = fields.get("image_status");
        if (status == null) {
            boolean wantFront = IDCardParams.ID_CARD_SIDE_FRONT.equals(params.getIdCardSide());
            status = (wantFront ? front : back) ? "normal" : "reversed_side";
        }
        final IDCardResult result = new IDCardResult(status, new Word(fields.get("name")),
                new Word(fields.get("id_number")), new Word(fields.get("sign_date")),
                new Word(fields.get("expiry_date")));
        mHandler.post(() -> listener.onResult(result));
    }

    public void recognizeBankCard(BankCardParams params, OnResultListener<BankCardResult> listener) {
        Map<String, String> fields;
        try {
            fields = fields(params.getImageFile());
        } catch (OCRError error) {
            fail(listener, error);
            return;
        }
        String number = fields.get("bank_card_number");
        if (number == null) {
            fail(listener, new OCRError("not recognised"));
            return;
        }
        String bankName = fields.get("bank_name");
        final BankCardResult result = new BankCardResult(bankName == null ? "" : bankName, number);
        mHandler.post(() -> listener.onResult(result));
    }

    private static Map<String, String> fields(File image) throws OCRError {
        if (image == null || !image.isFile()) {
            throw new OCRError("image file not found: " + image);
        }
        try {
            return PngText.read(image);
        } catch (IOException e) {
            throw new OCRError("image file cannot be read: " + image, e);
        }
    }

    private void fail(OnResultListener<?> listener, OCRError error) {
        mHandler.post(() -> listener.onError(error));
    }
}
