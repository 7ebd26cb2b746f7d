/*
 * Lists the withdrawal records in a RecyclerView whose adapter reads the shared records list. The
 * request starts in each onResume and is disposed in onPause, so the list reloads every time the
 * screen returns and no response arrives while it is paused. On success the list is replaced and
 * the adapter redraws. An HTTP error only shows a toast and keeps the previous rows.
 */
package com.alrelio.app.middlegolds.ui.myself.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alrelio.app.middlegolds.data.entity.RequestCashRecord;
import com.alrelio.app.middlegolds.data.source.RepositoryInjection;
import com.alrelio.app.middlegolds.data.source.handler.ComDisposableObserver;
import com.alrelio.app.middlegolds.databinding.ActMoneyStatementsBinding;
import com.alrelio.app.middlegolds.databinding.ActMoneyStatementsListItemBinding;
import com.cn.alrelio.common.base.ComTitleActivity;
import com.cn.alrelio.common.utils.FormatUtil;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import retrofit2.HttpException;

/**
 * 资金明细：the user's withdrawal records from the server, newest as the server orders them.
 */
public class MoneyStatementsActivity extends ComTitleActivity {
    private ActMoneyStatementsBinding binding;
    /**
     * The adapter reads this list directly. Change it only on the main thread and follow each
     * change with a notify call, or the adapter's count and rows disagree.
     */
    private final List<RequestCashRecord> records = new ArrayList<>();
    /**
     * Created in initPresenter. onResume uses it without a null check, so it relies on
     * initPresenter having run first.
     */
    private CompositeDisposable mCompositeDisposable;

    @Override
    public int getContentLayoutId() {
        // There is no layout resource, because the view comes from getContentLayout.
        return 0;
    }

    @Override
    public View getContentLayout() {
        // Created here, and initView uses it to set up the list, so this must run first.
        binding = ActMoneyStatementsBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void beforeContentViewSet() {
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mTitleBar.setTitle("资金明细");
        binding.rvContent.setLayoutManager(new LinearLayoutManager(this));
        binding.rvContent.setAdapter(new RecordAdapter());
    }

    @Override
    public void initPresenter() {
        mCompositeDisposable = new CompositeDisposable();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarted on each resume, so returning from another screen fetches the records again.
        mCompositeDisposable.add(RepositoryInjection.provideUserRepository().getRequestCashRecord()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ComDisposableObserver<List<RequestCashRecord>>() {
                    @Override
                    public void onSuccess(List<RequestCashRecord> list) {
                        // Clearing and refilling the same list object keeps the adapter valid
                        // without creating a new one.
                        records.clear();
                        records.addAll(list);
                        // Redraws all rows, because the new records may differ at any position.
                        binding.rvContent.getAdapter().notifyDataSetChanged();
                    }

                    @Override
                    public void onHttpError(HttpException ex) {
                        Toast.makeText(MoneyStatementsActivity.this, ex.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // clear disposes the running request but keeps the container usable for the next onResume,
        // whereas dispose would reject later additions.
        mCompositeDisposable.clear();
    }

    /**
     * An inner class, so it can read records and the activity's getLayoutInflater.
     */
    private class RecordAdapter extends RecyclerView.Adapter<RecordHolder> {
        @NonNull
        @Override
        public RecordHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecordHolder(ActMoneyStatementsListItemBinding.inflate(getLayoutInflater(), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecordHolder holder, int position) {
            RequestCashRecord record = records.get(position);
            // The type label is fixed, because each record here comes from getRequestCashRecord.
            holder.item.tvType.setText("提现");
            holder.item.tvMoney.setText(FormatUtil.formatMoney(record.getMoney()));
            // The date and status are shown as the server sent them, without formatting.
            holder.item.tvDate.setText(record.getCreated());
            holder.item.tvState.setText(record.getStatus());
        }

        @Override
        public int getItemCount() {
            return records.size();
        }
    }

    /**
     * Keeps the item binding, so onBindViewHolder sets views without looking them up again.
     */
    private static class RecordHolder extends RecyclerView.ViewHolder {
        final ActMoneyStatementsListItemBinding item;

        RecordHolder(ActMoneyStatementsListItemBinding item) {
            super(item.getRoot());
            this.item = item;
        }
    }
}
