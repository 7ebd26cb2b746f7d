/*
 * Feeds a ListView with quote rows built from a list of CommodityQuoteVO, where each item's type
 * picks either a data row or a blank spacer row. getView inflates a data row once, caches its
 * child views in a MyHolder kept as the view's tag, and on every bind sets the holder's position,
 * the row stripe and the price texts through setData2UI. Clicks on the repurchase, high and low
 * cells go to the OnGoodItemClickListener with the row's position, a tag string and that row's VO.
 */
package com.alrelio.app.middlegolds.ui.quotes.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cn.alrelio.common.utils.google.guava.Preconditions;
import com.alrelio.app.middlegolds.R;
import com.alrelio.app.middlegolds.data.entity.CommodityQuotes;
import com.alrelio.app.middlegolds.ui.quotes.vo.CommodityQuoteVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FormListViewAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * The constructor replaces this with the caller's list, which every count, item and type
     * lookup then reads directly.
     */
    private List<CommodityQuoteVO> mData = new ArrayList<>();
    private Map<String, String> displayKey = new HashMap<String, String>() {
        {
            put("HK_Au", "");
            put("LON_Ag", "");
            put("LON_Au", "");
            put("LON_Pd", "");
            put("USDCNY", "");
            put("LON_Pt", "");
            put("USDX", "");
            put("baiyinTD", "");
            put("huangjin99_95", "");
            put("huangjin99_99", "");
            put("huangjinTD", "");
        }
    };
    private OnGoodItemClickListener listener;

    public FormListViewAdapter(Context context, List<CommodityQuoteVO> data, OnGoodItemClickListener onGoodItemClickListener) {
        mContext = context;
        mData = data;
        this.listener = onGoodItemClickListener;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = convertView;
        MyHolder holder = null;

        // The item's own type picks the layout, and ListView only hands back a convertView of the
        // same type because both types are reported here.
        switch (getItemViewType(position)) {
            case CommodityQuoteVO.TYPE_DATA:
                // Inflating and wiring the listeners happens only for a fresh row, because a
                // recycled row already carries its holder in the tag.
                if (convertView == null) {
                    holder = new MyHolder();
                    // recycled rows keep these listeners, so they read the row's current position
                    final MyHolder rowHolder = holder;
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fra_quotes_list_item, null);
                    holder.llContent = view.findViewById(R.id.content);
                    holder.tvCommodity = view.findViewById(R.id.commodity_type);
                    holder.tvRepurchase = view.findViewById(R.id.repurchase);
                    holder.tvHigh = view.findViewById(R.id.high);
                    holder.tvLow = view.findViewById(R.id.low);
                    view.setTag(holder);

                    // The repurchase cell reports the tag "回购". The high and low cells below both
                    // report "高低", so the listener gets the same tag for either one.
                    holder.tvRepurchase.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(listener != null) {
                                listener.onItemClick(rowHolder.position, "回购" , mData.get(rowHolder.position));
                            }
                        }
                    });

                    // The format is built from the quote's scale, so scale 2 gives "%.2f", which
                    // prints 1234.5 as 1234.50.
                    String format = "%." + mData.get(position).getCommodityQuote().getScale() + "f";
                    holder.tvHigh.setText(String.format(format, mData.get(position).getCommodityQuote().getHigh()));
                    holder.tvLow.setText(String.format(format, mData.get(position).getCommodityQuote().getLow()));
                    holder.tvHigh.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(listener != null) {
                                listener.onItemClick(rowHolder.position, "高低" , mData.get(rowHolder.position));
                            }
                        }
                    });
                    holder.tvLow.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(listener != null) {
                                listener.onItemClick(rowHolder.position, "高低" , mData.get(rowHolder.position));
                            }
                        }
                    });
                } else {
                    holder = (MyHolder) view.getTag();
                }
                // This is set on every bind, fresh or recycled, so the click handlers see the
                // index the row shows now.
                holder.position = position;

                // White is set first so a recycled row doesn't keep the stripe colour. Even
                // positions are then striped: position 0 gives (0+1)%2 = 1 and is striped, while
                // position 1 gives 0 and stays white.
                holder.llContent.setBackgroundColor(mContext.getResources().getColor(R.color.windowBackgroundWhite));
                if ((position + 1) % 2 != 0) {
                    holder.llContent.setBackgroundColor(mContext.getResources().getColor(R.color.windowBackground3rd));
                }

                setData2UI(position, holder);
                break;
            // Spacer rows need no holder or data, so a recycled spacer is returned as it is.
            case CommodityQuoteVO.TYPE_SPACE:
                if(convertView == null) {
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fra_quotes_list_item_space, null);
                }
                break;
            // Any type other than TYPE_DATA or TYPE_SPACE fails here, which keeps rows within the
            // two types that getViewTypeCount reports.
            default:
                throw new UnsupportedOperationException("没有这个类型 getItemViewType(position) :" + getItemViewType(position));
        }
        return view;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return mData.get(position).getType();
    }

    /**
     * 给View设置数据
     */
    private void setData2UI(int position, MyHolder holder) {
        // This runs only for TYPE_DATA rows, whose VO carries a quote. Spacer VOs made with the
        // one-argument constructor have none.
        CommodityQuotes.CommodityQuote commodityQuote = mData.get(position).getCommodityQuote();
        holder.tvCommodity.setText(commodityQuote.getName());
        String format = "%." + commodityQuote.getScale() + "f";
        holder.tvRepurchase.setText(String.format(format, commodityQuote.getHuigou()));

        // When hgDisplay is "HIDDEN", a dash replaces the formatted repurchase price, while high
        // and low are still shown.
        if("HIDDEN".equals(mData.get(position).getCommodityQuote().getHgDisplay())) {
            holder.tvRepurchase.setText("-");
        }


        holder.tvHigh.setText(String.format(format, commodityQuote.getHigh()));
        holder.tvLow.setText(String.format(format, commodityQuote.getLow()));

        setColorByState(holder.tvRepurchase, commodityQuote.isHuigouUp());
        setColorByState(holder.tvHigh, commodityQuote.isHighUp());
        setColorByState(holder.tvLow, commodityQuote.isLowUp());
    }

    /**
     * textColorUp is used when isUp is true and textColorDown otherwise, so an unchanged price has
     * no colour of its own.
     */
    private void setColorByState(TextView textView, boolean isUp) {
        Preconditions.checkNotNull(textView);
        if (!isUp) {
            textView.setTextColor(mContext.getResources().getColor(R.color.textColorDown));
        } else {
            textView.setTextColor(mContext.getResources().getColor(R.color.textColorUp));
        }
    }

    /**
     * Holds the cached child views of one data row in the row's tag, and position is the item
     * index the row currently shows.
     */
    private class MyHolder {
        public LinearLayout llContent;
        public TextView tvCommodity;//商品
        public TextView tvRepurchase;//回购
        public TextView tvHigh;//最高
        public TextView tvLow;//最低
        public int position;
    }

    public interface OnGoodItemClickListener{
        void onItemClick(int position, String who, CommodityQuoteVO vo);
    }
}
