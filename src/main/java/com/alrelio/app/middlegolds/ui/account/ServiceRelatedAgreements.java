/*
 * Builds a fixed list of five agreement titles, shows them through an inner BaseAdapter, and on a
 * row tap starts MutilProtocolActivity with a Bundle whose START_MODE_KEY value depends on the
 * tapped position. All setup happens in initView: it fills itemList, hands that same list to the
 * adapter, then attaches the click listener. The order of rows in itemList is therefore the only
 * thing tying each visible title to its start mode. The adapter recycles row views by keeping a
 * holder in each view's tag.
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
import com.alrelio.app.middlegolds.ui.myself.activity.MutilProtocolActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shows five agreement titles and opens MutilProtocolActivity for the tapped row. The activity to show
 * is chosen by the START_MODE_KEY value, which is picked by row position.
 */
public class ServiceRelatedAgreements extends ComTitleActivity {
    @BindView(R.id.list_view)
    ListView listView;
    ServiceAdapter adapter;
    /**
     * Each entry is a map with a single "title" key holding the row text. The adapter shares this
     * list, so an index here is the same position that onItemClick receives.
     */
    List<Map> itemList = new ArrayList<> ();
    @Override
    public void beforeContentViewSet() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mTitleBar.setTitle("服务相关协议");
        Map itemDic = new HashMap();
        itemDic.put("title", "示例平台用户注册协议");
        Map itemDic1 = new HashMap();
        itemDic1.put("title", "示例平台用户隐私政策");
        Map itemDic2 = new HashMap();
        itemDic2.put("title", "示例平台定价协议");
        Map itemDic3 = new HashMap();
        itemDic3.put("title", "示例平台存料协议");
        Map itemDic4 = new HashMap();
        itemDic4.put("title", "示例平台运输与保险协议");
        // The add order fixes rows 0 to 4, and these must match the position branches in
        // onItemClick below. Reordering the adds without reordering the branches would open the
        // wrong agreement for a row.
        itemList.add(itemDic);
        itemList.add(itemDic1);
        itemList.add(itemDic2);
        itemList.add(itemDic3);
        itemList.add(itemDic4);

        // The constructor stores itemList itself rather than a copy, so the adapter reads whatever
        // this list holds.
        adapter = new ServiceAdapter(this, itemList);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each branch builds its own Bundle and an explicit Intent. Only position 0 also
                // passes a "title" extra, using the same text as its row; the other rows pass just
                // the start mode. For example, tapping the third row (position 2) sends
                // START_MODE_USER_LOCK_PRICE. A position that matches no branch starts nothing.
                if (position == 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "示例平台用户注册协议");
                    bundle.putString(MutilProtocolActivity.START_MODE_KEY, MutilProtocolActivity.START_MODE_VALUE_USER_AGREEMENT);
                    Intent intent = new Intent(ServiceRelatedAgreements.this, MutilProtocolActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else if (position == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putString(MutilProtocolActivity.START_MODE_KEY, MutilProtocolActivity.START_MODE_USER_PRIVE);
                    Intent intent = new Intent(ServiceRelatedAgreements.this, MutilProtocolActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else if (position == 2) {
                    Bundle bundle = new Bundle();
                    bundle.putString(MutilProtocolActivity.START_MODE_KEY, MutilProtocolActivity.START_MODE_USER_LOCK_PRICE);
                    Intent intent = new Intent(ServiceRelatedAgreements.this, MutilProtocolActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else if (position == 3) {
                    Bundle bundle = new Bundle();
                    bundle.putString(MutilProtocolActivity.START_MODE_KEY, MutilProtocolActivity.START_MODE_USER_STORAGE);
                    Intent intent = new Intent(ServiceRelatedAgreements.this, MutilProtocolActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else if (position == 4) {
                    Bundle bundle = new Bundle();
                    bundle.putString(MutilProtocolActivity.START_MODE_KEY, MutilProtocolActivity.START_MODE_USER_TRANSPORT_POLICY);
                    Intent intent = new Intent(ServiceRelatedAgreements.this, MutilProtocolActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }else if(position == 5){
                    Bundle bundle = new Bundle();
                    bundle.putString(MutilProtocolActivity.START_MODE_KEY, MutilProtocolActivity.START_MODE_TouBaoTiaoKuang);
                    startActivity(MutilProtocolActivity.class, bundle);
                }else if(position == 6){
                    Bundle bundle = new Bundle();
                    bundle.putString(MutilProtocolActivity.START_MODE_KEY, MutilProtocolActivity.START_MODE_TouBaoYinSi);
                    startActivity(MutilProtocolActivity.class, bundle);
                }
            }
        });
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public int getContentLayoutId() {
        // This layout has to contain R.id.list_view for the bound listView to resolve.
        return R.layout.activity_service_related_agreements;
    }

    /**
     * getCount, getItem and getItemId all index the list passed to the constructor, and the id is
     * just the position.
     */
    class ServiceAdapter extends BaseAdapter {
        private Context context;
        private List<Map> dataList = new ArrayList<Map>();

        public ServiceAdapter(Context context, List<Map> dataList) {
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
            // A new row view is inflated from service_agreements_item and its TextView is cached
            // in a holder stored as the tag. A recycled row gets its holder back from the tag, so
            // findViewById runs once per row view rather than once per bind.
            Map map = dataList.get(position);
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.service_agreements_item, null);
                viewHold = new ViewHold();
                viewHold.titleTV = convertView.findViewById(R.id.title);
                convertView.setTag(viewHold);
            } else {
                viewHold = (ViewHold) convertView.getTag();
            }
            // Row text is read from the "title" key that initView put into every map.
            String title = (String) map.get("title");
            viewHold.titleTV.setText(title);
            return convertView;
        }

        /**
         * Keeps the row's title view so recycled rows skip the lookup.
         */
        private class ViewHold {
            private TextView titleTV;
        }
    }

}
