/*
 * Shows auction records in a RecyclerView, one row per AuctionRecordBean, with each cell stacking
 * two values on separate lines. The list passed to the constructor or to setData is held by
 * reference and read on every bind, and setData replaces it and redraws all rows. Binding formats
 * the entrust time, maps the otc_prop code to a label and forwards row taps to an optional
 * OnItemClickListener.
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
import com.wellebex.module_personal.bean.AuctionRecordBean;

import java.util.List;

public class AutionRecordAdapter extends RecyclerView.Adapter<AutionRecordAdapter.ViewHolder> {

    private LayoutInflater mInflater;
    /**
     * May be null; getItemCount then reports zero, so no row is bound.
     */
    private List<AuctionRecordBean> list;
    private Context context;

    private OnItemClickListener listener;
    private final int maxImageWidth = 200;
    private final int maxImageHeight = 220;

    public AutionRecordAdapter(Context context, List<AuctionRecordBean> list) {
        mInflater = LayoutInflater.from(context);
        this.context = context;
        this.list = list;
    }

    /**
     * Replaces the whole list and calls notifyDataSetChanged, so every visible row is rebound from
     * the new list.
     */
    public void setData(List<AuctionRecordBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public AutionRecordAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is still passed
        // so the row's layout params apply.
        View view = mInflater.inflate(R.layout.item_rv_auctionrecord, parent, false);
        AutionRecordAdapter.ViewHolder holder = new AutionRecordAdapter.ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(AutionRecordAdapter.ViewHolder holder, int position) {
        // position comes from RecyclerView and stays below getItemCount as long as list is not
        // changed without a notify call.
        AuctionRecordBean AuctionRecordBean = list.get(position);
        holder.tv_goods_and_id.setText(AuctionRecordBean.getOtc_name() + "\n" + AuctionRecordBean.getOtc_code());
        // The time is rewritten as HH:MM:SS only when it is exactly six characters: "093015"
        // becomes "09:30:15", while "93015" is shown unchanged.
        if (!TextUtils.isEmpty(AuctionRecordBean.getEntrust_time())) {
            String s = AuctionRecordBean.getEntrust_time();
            String substring = AuctionRecordBean.getEntrust_time();
            if (!TextUtils.isEmpty(substring) && substring.length() == 6) {
                s = substring.substring(0, 2) + ":" + substring.substring(2, 4) + ":" + substring.substring(4, 6);
            }
            holder.tv_time_and_price.setText(s + "\n" + AuctionRecordBean.getEntrust_price() + "元");
        } else {
            // Reached when the time is null or empty; an empty time leaves the first line blank
            // and a null one prints as "null".
            holder.tv_time_and_price.setText(AuctionRecordBean.getEntrust_time() + "\n" + AuctionRecordBean.getEntrust_price() + "元");
        }
        holder.tv_num_and_down.setText(AuctionRecordBean.getEntrust_amount() + "\n" + AuctionRecordBean.getBusiness_amount());
        // Constant-first equals keeps a null otc_prop from throwing; "0B0" and "0S0" each get
        // their own label, and any other value, null included, shows "-".
        if ("0B0".equals(AuctionRecordBean.getOtc_prop())) {
            holder.tv_attr_and_code.setText("普通举牌" + "\n" + AuctionRecordBean.getReport_no());
        } else if ("0S0".equals(AuctionRecordBean.getOtc_prop())) {
            holder.tv_attr_and_code.setText("普通委拍" + "\n" + AuctionRecordBean.getReport_no());
        } else {
            holder.tv_attr_and_code.setText("-" + "\n" + AuctionRecordBean.getReport_no());
        }
        // A new listener is set on every bind because rows are recycled; getAdapterPosition is
        // read at tap time, so it gives the row's current index, or -1 while the row is being
        // removed.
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

    /**
     * Caches the four TextViews once per inflated row so rebinding avoids repeated findViewById.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_goods_and_id, tv_time_and_price, tv_num_and_down, tv_attr_and_code;

        public ViewHolder(View view) {
            super(view);
            tv_goods_and_id = (TextView) view.findViewById(R.id.tv_goods_and_id);
            tv_time_and_price = (TextView) view.findViewById(R.id.tv_time_and_price);
            tv_num_and_down = (TextView) view.findViewById(R.id.tv_num_and_down);
            tv_attr_and_code = (TextView) view.findViewById(R.id.tv_attr_and_code);
        }
    }

    //自定义点击事件
    public interface OnItemClickListener {
        /**
         * position is the adapter position at tap time and view is the row's itemView.
         */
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
