/*
 * Builds one text body from the parcelled agreement list, starting at the index extra: each
 * agreement adds its name, a blank line, its content and another blank line.
 */
package com.alrelio.app.middlegolds.ui.myself.activity;

import com.alrelio.app.middlegolds.ui.PlainActivity;
import com.alrelio.app.middlegolds.ui.myself.dto.UnsignedAgreementListModel;

import java.util.ArrayList;

/** The agreements handed in to be signed, from the given index on. */
public class UnsignAgreementActivity extends PlainActivity {
    @Override
    protected String getTitleText() {
        return "协议签署";
    }

    @Override
    protected String getBodyText() {
        ArrayList<UnsignedAgreementListModel> list =
                getIntent().getParcelableArrayListExtra("BUNDLE_DATA_KEY_UNSIGN_AGREEMENT");
        int index = getIntent().getIntExtra("BUNDLE_DATA_KEY_UNSIGN_AGREEMENT_INDEX", 0);
        StringBuilder sb = new StringBuilder();
        if (list != null) {
            // With three agreements and index 1, the second and third are shown; a missing list,
            // or an index at or past its size, gives an empty body.
            for (int i = index; i < list.size(); i++) {
                sb.append(list.get(i).getName()).append("\n\n").append(list.get(i).getContent()).append("\n\n");
            }
        }
        return sb.toString();
    }
}
