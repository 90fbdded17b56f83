/*
 * Shows the user's pre-deal records as a list, with one extra footer row after the data. The
 * footer either offers loading more or says there is no more, depending on how many records are
 * loaded. The caller supplies the list through the constructor or setData, and the adapter keeps a
 * reference to it. getItemCount, getItemViewType and onCreateViewHolder must agree: the footer
 * sits at index list.size() and each row above it is a data row. Clicks on any row are passed to
 * one optional listener.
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
import com.wellebex.module_personal.result.MyPreDealBean;

import java.util.List;

public class MyPreDealAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * These view-type codes are returned by getItemViewType and tested in onCreateViewHolder; any
     * code other than NORMAL and LOAD_MORE falls through to the no-more layout.
     */
    private final int VIEWTYPE_NORMAL = 0x0000;
    private final int VIEWTYPE_LOAD_MORE = 0x0001;
    private final int VIEWTYPE_NO_MORE = 0x0002;
    private final int maxImageWidth = 200;
    private final int maxImageHeight = 220;

    private LayoutInflater mInflater;
    private Context context;
    private List<MyPreDealBean> list;
    private OnItemClickListener listener;
    /**
     * Starts true and is only read and written through isHasMore and setHasMore; the footer choice
     * in getItemViewType is made from the list size instead.
     */
    private boolean hasMore = true; // 有没有下一页

    public MyPreDealAdapter(Context context, List<MyPreDealBean> list) {
        mInflater = LayoutInflater.from(context);
        this.context = context;
        this.list = list;
    }

    /**
     * The passed list itself is stored, not copied, and every row is redrawn; a null or empty list
     * gives zero rows and no footer.
     */
    public void setData(List<MyPreDealBean> list){
        this.list = list;
        notifyDataSetChanged();
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Data rows and the two footer kinds inflate different layouts; only the data layout has
        // the text views that ViewHolder looks up.
        if(viewType == VIEWTYPE_NORMAL){
            return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_rv_mypre_deal, parent, false));
        }else if(viewType == VIEWTYPE_LOAD_MORE){
            return new MyPreDealAdapter.ViewHolderLoadMore(LayoutInflater.from(context).inflate(R.layout.item_rv_empty, parent, false));
        }else {
            return new MyPreDealAdapter.ViewHolderNoMore(LayoutInflater.from(context).inflate(R.layout.item_rv_no_more, parent, false));
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only data rows are bound, because the footer holders have no views to fill.
        if(holder instanceof ViewHolder){
            MyPreDealBean bean = list.get(position);
            ((ViewHolder)holder).tv_name.setText(bean.getActivity_name());
            ((ViewHolder)holder).tv_id.setText(bean.getStock_code());
            // Trade status codes "1" to "9" map to fixed labels; any other code leaves the label
            // empty, so the middle line of the three-line price/status/time cell is blank.
            String status = "";
            switch (bean.getTrade_status()){
                case "1":
                    status = "待确定";
                    break;
                case "2":
                    status = "已失效";
                    break;
                case "3":
                    status = "待审核";
                    break;
                case "4":
                    status = "审核驳回";
                    break;
                case "5":
                    status = "预拍完成";
                    break;
                case "6":
                    status = "审核通过";
                    break;
                case "7":
                    status = "已取消";
                    break;
                case "8":
                    status = "代采商审核";
                    break;
                case "9":
                    status = "代采商驳回";
                    break;
            }
            ((ViewHolder)holder).tv_price_status_time.setText(bean.getTrade_price()+"元\n"+status+"\n"+bean.getGmt_create());
            ((ViewHolder)holder).tv_num_totalvalue.setText(bean.getTrade_num()+"\n"+bean.getTrade_amount()+"元");
            ((ViewHolder)holder).tv_goods_type.setText(bean.getSort_name());
            ((ViewHolder)holder).tv_goods_from.setText(bean.getStock_source());

        }

        // The listener is attached to every holder, footer included, so a footer click reports
        // position list.size(); the position is read at click time, so it follows moves since
        // binding and can be RecyclerView.NO_POSITION if the row has gone.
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
        // Adds one slot for the footer, e.g. 7 records give 8 rows; an empty or null list shows
        // nothing at all, not even the no-more footer.
        if(list != null && list.size() != 0){
            return list.size()+1;
        }else {
            return 0;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A full page is assumed when the count is a non-zero multiple of 10: 20 records give a
        // load-more footer, 23 give a no-more footer.
        if (position == list.size()) {
            if(list.size()>=10 && list.size()%10==0){
                return VIEWTYPE_LOAD_MORE;
            }else{
                return VIEWTYPE_NO_MORE;
            }
        } else {
                return VIEWTYPE_NORMAL;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
    /**
     * Holds the six text views of a data row, looked up once per inflated view so binding does not
     * search the layout again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name, tv_id, tv_price_status_time, tv_num_totalvalue, tv_goods_type, tv_goods_from;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_id = itemView.findViewById(R.id.tv_id);
            tv_price_status_time = itemView.findViewById(R.id.tv_price_status_time);
            tv_num_totalvalue = itemView.findViewById(R.id.tv_num_totalvalue);
            tv_goods_type = itemView.findViewById(R.id.tv_goods_type);
            tv_goods_from = itemView.findViewById(R.id.tv_goods_from);
        }
    }

    /**
     * Carries no views; it only marks the footer row so onBindViewHolder skips data binding.
     */
    public static class ViewHolderLoadMore extends RecyclerView.ViewHolder {
        public ViewHolderLoadMore(View itemView) {
            super(itemView);
        }
    }

    public static class ViewHolderNoMore extends RecyclerView.ViewHolder {
        public ViewHolderNoMore(View itemView) {
            super(itemView);
        }
    }
}
