/*
 * Requests the user's agreements through MyHttpManger.getSignedAgreement, lists each entry's name,
 * and on a tap opens SignAgreementWebViewActivity with that entry's name and content. The adapter
 * and the click listener share the single unsignedAgreementListModels list, which the HTTP
 * callback refills in place, so a tapped position indexes the same data its row shows. The list
 * starts empty, so no rows appear until the callback has filled it.
 */
package com.alrelio.app.middlegolds.ui.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.cn.alrelio.common.base.ComTitleActivity;
import com.alrelio.app.middlegolds.R;
import com.alrelio.app.middlegolds.ui.myself.activity.SignAgreementWebViewActivity;
import com.alrelio.app.middlegolds.ui.myself.dto.UnsignedAgreementListModel;
import com.alrelio.app.middlegolds.utils.BaseHttpManger;
import com.alrelio.app.middlegolds.utils.MyHttpManger;
import com.alrelio.app.middlegolds.utils.ViewUtil;

import java.util.ArrayList;
import java.util.List;

public class SignAgreementsActivity extends ComTitleActivity {
    @BindView(R.id.list_view)
    ListView listView;
    ServiceAdapter adapter;
    /**
     * The list is created once and never reassigned; the callback only clears and refills it. The
     * adapter keeps this same reference, so replacing the field would leave the adapter showing
     * the old list.
     */
    List<UnsignedAgreementListModel> unsignedAgreementListModels = new ArrayList<>();
    @Override
    public void beforeContentViewSet() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mTitleBar.setTitle("用户协议");
        // The adapter is attached to an empty list before the request goes out, so the callback
        // only needs notifyDataSetChanged to show results.
        adapter = new ServiceAdapter(this, unsignedAgreementListModels);
        listView.setAdapter(adapter);
        MyHttpManger.getSignedAgreement(new BaseHttpManger.OnHttpObjectListener() {
            @Override
            public <T> void onResult(int code, String message, T result) {
                // Clearing happens before the branch, so it runs on both the success path and the
                // error path.
                unsignedAgreementListModels.clear();
                // A null message is treated as success, and result is then cast unchecked to an
                // ArrayList of models. Otherwise the message is shown as a toast, where the "" +
                // message concatenation turns it into a String.
                if (message == null) {
                    ArrayList<UnsignedAgreementListModel> agreementListModelArrayList = (ArrayList<UnsignedAgreementListModel>)result;
                    unsignedAgreementListModels.addAll(agreementListModelArrayList);
                    adapter.notifyDataSetChanged();
                }else {
                    ViewUtil.showToast(SignAgreementsActivity.this, "" + message);
                }
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list view's position indexes the shared list, which matches the rows the
                // adapter drew from it.
                UnsignedAgreementListModel unsignedAgreementListModel = unsignedAgreementListModels.get(position);
                Bundle bundle = new Bundle();
                // The target activity receives the agreement under the "title" and "content" keys,
                // with the content passed as a String.
                bundle.putString("title", unsignedAgreementListModel.getName());
                bundle.putString("content", unsignedAgreementListModel.getContent());
                Intent intent = new Intent(SignAgreementsActivity.this,SignAgreementWebViewActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);

            }
        });
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_sign_agreements;
    }

    /**
     * Uses the same view-holder pattern as the list in ServiceRelatedAgreements, but each row
     * shows a model's getName rather than a map entry.
     */
    class ServiceAdapter extends BaseAdapter {
        private Context context;
        private List<UnsignedAgreementListModel> dataList = new ArrayList<>();

        public ServiceAdapter(Context context, List<UnsignedAgreementListModel> dataList) {
            this.context = context;
            this.dataList = dataList;
        }

        @Override
        public int getCount() {
            return dataList.size();
        }

        @Override
        public Object getItem(int position) {
            return dataList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHold viewHold;
            // The model is read before the row view is inflated or reused, and its name fills the
            // cached title view.
            UnsignedAgreementListModel unsignedAgreementListModel = dataList.get(position);
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.service_agreements_item, null);
                viewHold = new ViewHold();
                viewHold.titleTV = convertView.findViewById(R.id.title);
                convertView.setTag(viewHold);
            } else {
                viewHold = (ViewHold) convertView.getTag();
            }
            String title = unsignedAgreementListModel.getName();
            viewHold.titleTV.setText(title);
            return convertView;
        }

        private class ViewHold {
            private TextView titleTV;
        }
    }

}
