/*
 * Shows pickup (goods collection) records, one row per record, from a list supplied by the caller.
 * Each row combines record fields into multi-line text, with the apply status and picking type
 * codes turned into fixed labels. One view in the row, tv_attr_and_code, is shown only for records
 * whose status is "0". Taps on that view, not on the whole row, are passed to the optional
 * listener.
 */
package com.wellebex.module_personal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.wellebex.module_personal.R;
import com.wellebex.module_personal.result.PickupGoodsRecordBean;

import java.util.List;

public class PickupGoodsRecordAdapter extends RecyclerView.Adapter<PickupGoodsRecordAdapter.ViewHolder> {

    private final int maxImageWidth = 200;
    private final int maxImageHeight = 220;

    private LayoutInflater mInflater;
    private Context context;
    private List<PickupGoodsRecordBean> list;
    private OnItemClickListener listener;


    public PickupGoodsRecordAdapter(Context context, List<PickupGoodsRecordBean> list) {
        mInflater = LayoutInflater.from(context);
        this.context = context;
        this.list = list;
    }

    /**
     * The given list is kept by reference and every row is redrawn; null is allowed and gives zero
     * rows.
     */
    public void setData(List<PickupGoodsRecordBean> list){
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_rv_pickup_goods_record, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PickupGoodsRecordBean bean = list.get(position);
        String status = " ";
        // Known status codes are "0", "1", "2", "3" and "-1"; any other code, including null,
        // leaves the single-space default, so the second line of the cell still has content.
        if ("0".equals(bean.getSdcpropapply_status())) {
            status = "申请";
        }else if ("1".equals(bean.getSdcpropapply_status())) {
            status = "撤销";
        }else if ("2".equals(bean.getSdcpropapply_status())) {
            status = "完成";
        }else if ("3".equals(bean.getSdcpropapply_status())) {
            status = "审核通过";
        }else if ("-1".equals(bean.getSdcpropapply_status())) {
            status = "审核不通过";
        }

        // INVISIBLE rather than GONE keeps the view's space, so columns line up across rows; the
        // visibility must be set on both branches because holders are reused between records.
        if ("0".equals(bean.getSdcpropapply_status())) {
            holder.tv_attr_and_code.setVisibility(View.VISIBLE);
        }else {
            holder.tv_attr_and_code.setVisibility(View.INVISIBLE);
        }

        // Each cell stacks two values with a newline, e.g. the code on the first line and the
        // status label on the second.
        holder.tv_goods_and_id.setText(bean.getOtc_code()+"\n"+status);
        holder.tv_time_and_price.setText(bean.getInit_date()+"\n"+bean.getPicking_date());
        holder.tv_num_and_down.setText(bean.getOccur_amount());
        // Picking types "01" and "02" and four named delivery kinds map to labels; any other value
        // shows an empty type cell.
        String picking_type = "";
        if ("01".equals(bean.getPicking_type())){
            picking_type = "自提";
        }else if ("02".equals(bean.getPicking_type())){
            picking_type = "配送";
        }else if ("ChangeDilivery".equals(bean.getPicking_type())){
            picking_type = "兑换";
        }else if ("SellingDilivery".equals(bean.getPicking_type())){
            picking_type = "委卖";
        }else if ("CurrencyDilivery".equals(bean.getPicking_type())){
            picking_type = "提版通";
        }else if ("SwitchDilivery".equals(bean.getPicking_type())){
            picking_type = "转持仓";
        }
        holder.tv_type.setText(picking_type);
        holder.tv_score.setText(bean.getOtc_business_amount());
        // Only the status-dependent view carries the listener; the position is read at click time
        // through getAdapterPosition so it is current even if rows moved since binding.
        holder.tv_attr_and_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener != null){
                    listener.onItemClick(holder.getAdapterPosition(),view);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before data arrives.
        if (list != null) {
            return list.size();
        }else {
            return 0;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_goods_and_id, tv_time_and_price, tv_num_and_down, tv_score, tv_type, tv_attr_and_code;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_goods_and_id = itemView.findViewById(R.id.tv_goods_and_id);
            tv_time_and_price = itemView.findViewById(R.id.tv_time_and_price);
            tv_num_and_down = itemView.findViewById(R.id.tv_num_and_down);
            tv_attr_and_code = itemView.findViewById(R.id.tv_attr_and_code);
            tv_type = itemView.findViewById(R.id.tv_type);
            tv_score = itemView.findViewById(R.id.tv_score);
        }
    }
}
