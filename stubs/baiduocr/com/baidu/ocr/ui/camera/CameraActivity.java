/*
 * Stand-in for com.baidu.ocr.ui.camera.CameraActivity (Baidu OCR SDK, a local AAR that Maven Central does not serve)'s camera UI module. There is no camera
 * here: the "shot" is the image file named by the system property baidu.ocr.camera.image, copied
 * to the caller's KEY_OUTPUT_FILE_PATH; the result carries the caller's KEY_CONTENT_TYPE. Without
 * the property (or with an unreadable file) the activity finishes cancelled, as when the user
 * backs out of the camera. Must be declared in the manifest.
 */
package com.baidu.ocr.ui.camera;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CameraActivity extends Activity {
    public static final String KEY_OUTPUT_FILE_PATH = "outputFilePath";
    public static final String KEY_CONTENT_TYPE = "contentType";
    public static final String CONTENT_TYPE_ID_CARD_FRONT = "IDCardFront";
    public static final String CONTENT_TYPE_ID_CARD_BACK = "IDCardBack";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String output = getIntent().getStringExtra(KEY_OUTPUT_FILE_PATH);
        String shot = System.getProperty("baidu.ocr.camera.image");
        int result = RESULT_CANCELED;
        Intent data = null;
        if (output != null && shot != null && new File(shot).isFile()) {
            try {
                File target = new File(output);
                if (target.getParentFile() != null) {
                    target.getParentFile().mkdirs();
                }
                try (InputStream in = new FileInputStream(shot); OutputStream out = new FileOutputStream(target)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                }
                data = new Intent().putExtra(KEY_CONTENT_TYPE, getIntent().getStringExtra(KEY_CONTENT_TYPE));
                result = RESULT_OK;
            } catch (IOException e) {
                Log.w("CameraActivity", "cannot copy " + shot + " to " + output, e);
            }
        }
        setResult(result, data);
        finish();
    }
}
