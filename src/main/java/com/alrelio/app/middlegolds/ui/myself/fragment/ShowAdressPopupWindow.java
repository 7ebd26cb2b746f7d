/*
 * Each showPupWindow call builds a new full-width PopupWindow with one tappable row per
 * AddressInfo inside a ScrollView, and drops it under the anchor view. A tap reports the row's
 * index in the given list to the listener and closes the popup. Every close, whether by a tap, an
 * outside touch or back, reaches the listener's dimiss.
 */
package com.alrelio.app.middlegolds.ui.myself.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alrelio.app.middlegolds.data.entity.AddressInfo;

import java.util.List;

/** A drop-down under anchor listing the receiving addresses (test centres) to pick one from. */
public class ShowAdressPopupWindow {

    public interface CatetoryTitlePopupWindowPupListener {
        void dimiss();

        /**
         * index is the position in the list last passed to showPupWindow.
         */
        void onSelected(int index);
    }

    private final Activity mActivity;
    private final View mAnchor;
    private final CatetoryTitlePopupWindowPupListener mListener;

    public ShowAdressPopupWindow(Activity activity, View anchor, CatetoryTitlePopupWindowPupListener listener) {
        mActivity = activity;
        mAnchor = anchor;
        mListener = listener;
    }

    public void showPupWindow(List<AddressInfo> addresses) {
        // Does not show the popup when the activity is gone or finishing, since a popup needs a
        // live window to attach to.
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }
        int pad = (int) (12 * mActivity.getResources().getDisplayMetrics().density);
        LinearLayout list = new LinearLayout(mActivity);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        ScrollView scrollView = new ScrollView(mActivity);
        scrollView.addView(list);
        final PopupWindow popupWindow = new PopupWindow(scrollView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Being focusable, with a background and outside touch enabled, lets a tap outside or the
        // back key dismiss it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mListener.dimiss();
            }
        });
        for (int i = 0; i < addresses.size(); i++) {
            AddressInfo info = addresses.get(i);
            TextView row = new TextView(mActivity);
            row.setPadding(pad, pad, pad, pad);
            // Company name, a 推荐 mark when isSystemSelect is true, then the address on a second
            // line.
            row.setText(info.getCompany() + (info.isSystemSelect() ? "（推荐）" : "") + "\n" + info.getAddress());
            final int index = i;
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The selection is reported before dismiss, so the listener gets onSelected
                    // and then dimiss.
                    mListener.onSelected(index);
                    popupWindow.dismiss();
                }
            });
            list.addView(row);
        }
        popupWindow.showAsDropDown(mAnchor);
    }
}
