package com.alrelio.app.middlegolds.ui.contract;

import com.alrelio.app.middlegolds.ui.PlainActivity;

/** The contracts that wait for the user's confirmation. */
public class ContractActivity extends PlainActivity {
    @Override
    protected String getTitleText() {
        return "合同确认";
    }
}
