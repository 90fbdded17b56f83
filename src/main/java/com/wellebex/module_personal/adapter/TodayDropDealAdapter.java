/*
 * Lists the day's matched trades, one row per trade object from the caller's list. Binding puts
 * each trade's name and code, match time, amount with price, and trade attribute with entrust
 * number into four text cells. The price field is stored in hundredths and is divided down to the
 * display unit. Row clicks go to an optional listener with the row's current position.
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
import com.wellebex.module_special.model.Model310985;

import java.util.List;

public class TodayDropDealAdapter extends RecyclerView.Adapter<TodayDropDealAdapter.ViewHolder> {

    private final int maxImageWidth = 200;
    private final int maxImageHeight = 220;

    private LayoutInflater mInflater;
    private Context context;
    private List<Model310985> list;
    private OnItemClickListener listener;


    public TodayDropDealAdapter(Context context, List<Model310985> list) {
        mInflater = LayoutInflater.from(context);
        this.context = context;
        this.list = list;
    }

    /**
     * The list is held by reference, not copied; passing null empties the view.
     */
    public void setData(List<Model310985> list){
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_rv_today_drop_deal, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Model310985 bean = list.get(position);
        holder.tv_goods_and_id.setText(bean.getStock_name()+"\n"+bean.getStock_code());          //股票名称、代码
        holder.tv_time_and_price.setText(bean.getMatch_time());                          //成交时间
        // The price is divided by 100.0, so it becomes a double before joining the text: a stored
        // 1234 prints as 12.34 and 1200 prints as 12.0, not 12.00.
        holder.tv_num_and_down.setText(bean.getMatch_amount()+"\n"+bean.getMatch_price()/100.0+"元");                   //成交量，成交价格
        // Only an entrust_bs value of exactly 1 gets the first attribute label; every other value,
        // including 0 or unexpected codes, gets the second.
        if (bean.getEntrust_bs() == 1) {
            holder.tv_attr_and_code.setText("普通举牌\n"+bean.getEntrust_no());               //交易属性，委托编号
        }else {
            holder.tv_attr_and_code.setText("普通委拍\n"+bean.getEntrust_no());               //交易属性，委托编号
        }

        // The whole row is clickable; getAdapterPosition is evaluated at click time and may be
        // RecyclerView.NO_POSITION if the row was removed in the meantime.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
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
        // Guards against a null list so getItemCount is safe to call before setData.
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
        TextView tv_goods_and_id, tv_time_and_price, tv_num_and_down, tv_attr_and_code;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_goods_and_id = itemView.findViewById(R.id.tv_goods_and_id);
            tv_time_and_price = itemView.findViewById(R.id.tv_time_and_price);
            tv_num_and_down = itemView.findViewById(R.id.tv_num_and_down);
            tv_attr_and_code = itemView.findViewById(R.id.tv_attr_and_code);
        }
    }
}
