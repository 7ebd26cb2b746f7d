package com.alrelio.app.middlegolds.ui.myself.authentication;

import com.alrelio.app.middlegolds.ui.PlainActivity;

/** The face verification agreement, for trades above the "weight" extra. */
public class FaceProtocolActivity extends PlainActivity {
    @Override
    protected String getTitleText() {
        return "人脸识别协议";
    }

    @Override
    protected String getBodyText() {
        return "交易克重：" + getIntent().getStringExtra("weight");
    }
}
