/*
 * Takes the code typed into et_scan_code and refuses an empty or blank entry with a toast.
 * Otherwise it posts the code through EventBusUtils as a ScanCodeEvent and closes, so whichever
 * screen listens for that event receives the code.
 */
package com.alrelio.app.middlegolds.ui.myself.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.alrelio.app.middlegolds.R;
import com.alrelio.app.middlegolds.app.eventbus.EventBusUtils;
import com.alrelio.app.middlegolds.app.eventbus.ScanCodeEvent;
import com.cn.alrelio.common.base.ComTitleActivity;

/**
 * 扫一扫: there is no camera here, so the code is what the field holds; confirming posts it as a
 * ScanCodeEvent and closes.
 */
public class QRCodeScanActivity extends ComTitleActivity {
    @Override
    public int getContentLayoutId() {
        return R.layout.act_qrcode_scan;
    }

    @Override
    public void beforeContentViewSet() {
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mTitleBar.setTitle("扫一扫");
        final EditText code = findViewById(R.id.et_scan_code);
        findViewById(R.id.btn_scan_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed first, so surrounding spaces are not part of the posted code and a blank
                // entry counts as none.
                String result = code.getText().toString().trim();
                if (result.isEmpty()) {
                    showToast("未识别到条码");
                    return;
                }
                // Posted before finish, while this screen is still alive.
                EventBusUtils.sendMessageEvent(new ScanCodeEvent(result));
                finish();
            }
        });
    }

    @Override
    public void initPresenter() {
    }
}
