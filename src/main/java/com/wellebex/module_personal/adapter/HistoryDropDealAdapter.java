/*
 * Shows HistoryDealBean deal records in a RecyclerView, one row per bean. Name and code go in
 * separate cells, while the other cells stack two values. The list is held by reference, can be
 * replaced through setData and is read on every bind. A six-character business time is shown as
 * HH:MM:SS, and row taps go to an optional OnItemClickListener.
 */
package com.wellebex.module_personal.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wellebex.module_personal.R;
import com.wellebex.module_personal.result.HistoryDealBean;

import java.util.List;

public class HistoryDropDealAdapter extends RecyclerView.Adapter<HistoryDropDealAdapter.ViewHolder> {

    private LayoutInflater mInflater;
    /**
     * May be null, in which case getItemCount returns zero and no row is bound.
     */
    private List<HistoryDealBean> list;
    private Context context;

    private OnItemClickListener listener;
    private final int maxImageWidth = 200;
    private final int maxImageHeight = 220;

    public HistoryDropDealAdapter(Context context, List<HistoryDealBean> list) {
        mInflater = LayoutInflater.from(context);
        this.context = context;
        this.list = list;
    }

    /**
     * Swaps the list and calls notifyDataSetChanged, so every visible row is rebound from the new
     * list.
     */
    public void setData(List<HistoryDealBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public HistoryDropDealAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent still supplies
        // the layout params.
        View view = mInflater.inflate(R.layout.item_rv_history_drop_deal, parent, false);
        HistoryDropDealAdapter.ViewHolder holder = new HistoryDropDealAdapter.ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(HistoryDropDealAdapter.ViewHolder holder, int position) {
        HistoryDealBean historyDropDealBean = list.get(position);
        // tv_goods_and_id gets only otc_name; otc_code goes to its own cell, tv_goods_id.
        holder.tv_goods_and_id.setText(historyDropDealBean.getOtc_name());
        holder.tv_goods_id.setText(historyDropDealBean.getOtc_code());

        // A six-character time is split into pairs, so "143005" becomes "14:30:05"; a null, empty
        // or other-length time is shown unchanged, and a null prints as "null".
        String s = historyDropDealBean.getBusiness_time();
        String substring = historyDropDealBean.getBusiness_time();
        if (!TextUtils.isEmpty(substring) && substring.length() == 6) {
            s = substring.substring(0, 2) + ":" + substring.substring(2, 4) + ":" + substring.substring(4, 6);
        }
        // The formatted time goes on the first line with init_date below it.
        holder.tv_time_and_price.setText(s + "\n" + historyDropDealBean.getInit_date());
        // The price carries the 元 suffix on the first line and the amount sits below it without a
        // unit; the balance gets its own cell.
        holder.tv_num_and_down.setText(historyDropDealBean.getBusiness_price() + "元" + "\n" + historyDropDealBean.getBusiness_amount());
        holder.tv_money.setText(historyDropDealBean.getBusiness_balance() + "元");
        holder.tv_attr_and_code.setText(historyDropDealBean.getBusiness_name() + "\n" + historyDropDealBean.getBusiness_no());
        // Set again on every bind because rows are recycled; getAdapterPosition is read at tap
        // time, so it gives the row's current index, or -1 while the row is being removed.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 调用对应的方法，注：若点击的不是itemView，则不会有对应监听事件
                if (listener != null) {
                    listener.onItemClick(holder.getAdapterPosition(), v);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Six TextViews are looked up once per inflated row and reused on every rebind.
         */
        TextView tv_goods_and_id, tv_time_and_price, tv_num_and_down, tv_attr_and_code, tv_money, tv_goods_id;

        public ViewHolder(View view) {
            super(view);
            tv_goods_and_id = (TextView) view.findViewById(R.id.tv_goods_and_id);
            tv_time_and_price = (TextView) view.findViewById(R.id.tv_time_and_price);
            tv_num_and_down = (TextView) view.findViewById(R.id.tv_num_and_down);
            tv_attr_and_code = (TextView) view.findViewById(R.id.tv_attr_and_code);
            tv_money = (TextView) view.findViewById(R.id.tv_money);
            tv_goods_id = (TextView) view.findViewById(R.id.tv_goods_id);
        }
    }

    //自定义点击事件
    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    /**
     * Can be called after rows are bound, since the click handlers read the field at tap time;
     * passing null turns row taps off.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
