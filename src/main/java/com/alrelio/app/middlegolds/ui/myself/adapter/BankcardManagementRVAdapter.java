/*
 * Binds each BankcardInfo of a list the caller supplies to a row inflated from
 * item_bankcard_management, showing bank, number, address and a default badge. Row taps go to an
 * optional ItemClickedCallback as adapter positions. The list is held by reference and returned as
 * it is by getData, so a caller that changes it must notify the adapter itself.
 */
package com.alrelio.app.middlegolds.ui.myself.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alrelio.app.middlegolds.R;
import com.alrelio.app.middlegolds.data.entity.BankcardInfo;

import java.util.List;

/**
 * The user's bank cards: bank, number, branch address and the default mark. A tap reports the
 * card's position.
 */
public class BankcardManagementRVAdapter extends RecyclerView.Adapter<BankcardManagementRVAdapter.ViewHolder> {

    /**
     * Receives the row's adapter position at tap time; index getData() with it.
     */
    public interface ItemClickedCallback {
        void onClick(int position);
    }

    private final Context mContext;
    private final List<BankcardInfo> mData;
    private final ItemClickedCallback mCallback;

    public BankcardManagementRVAdapter(Context context, List<BankcardInfo> data, ItemClickedCallback callback) {
        mContext = context;
        mData = data;
        mCallback = callback;
    }

    public List<BankcardInfo> getData() {
        return mData;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_bankcard_management, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        BankcardInfo card = mData.get(position);
        holder.tvBankName.setText(card.getBank());
        holder.tvCardNumber.setText(card.getRealNum());
        holder.tvAddress.setText(card.getAddress());
        // GONE rather than INVISIBLE, so non-default rows leave no blank space where the badge
        // would be.
        holder.tvDefault.setVisibility(card.isDef() ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallback != null) {
                    // The position is read at tap time rather than taken from the bind, so it
                    // stays right after inserts or removals; it can be RecyclerView.NO_POSITION
                    // while the row is being removed.
                    mCallback.onClick(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Keeps the four view lookups done once per inflated row, so binding only sets text and
     * visibility.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvBankName;
        final TextView tvCardNumber;
        final TextView tvAddress;
        final TextView tvDefault;

        ViewHolder(View itemView) {
            super(itemView);
            tvBankName = itemView.findViewById(R.id.tv_bank_name);
            tvCardNumber = itemView.findViewById(R.id.tv_card_number);
            tvAddress = itemView.findViewById(R.id.tv_address);
            tvDefault = itemView.findViewById(R.id.tv_default);
        }
    }
}
