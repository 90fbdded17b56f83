/*
 * Binds a list of HomeOptionalBean rows into a RecyclerView: each row shows an image, stock code,
 * name, formatted market value, and a price whose change fields are coloured by the sign of the
 * change price. The list comes from the constructor or setData and is read on every bind and
 * count. Row clicks go to an optional listener that the adapter reads only when a click happens.
 */
package com.wellebex.module_optional.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wellebex.module_optional.R;
import com.wellebex.module_optional.bean.HomeOptionalBean;
import com.wellebex.module_optional.utils.FormatTosepara;
import com.sollavel.lexueka.base.base_utils.GlideUtil;

import java.text.DecimalFormat;
import java.util.List;

public class HomeOptionalAdapter extends RecyclerView.Adapter<HomeOptionalAdapter.ViewHolder> {

    private LayoutInflater mInflater;
    private Context context;
    private List<HomeOptionalBean> list;

    //定义每张图片的最大像素
    private final  int maxImageWidth  = 200;
    private final  int maxImageHeight = 220;

    /**
     * Keeps the caller's list object itself; a null list is allowed and shows no rows.
     */
    public HomeOptionalAdapter(Context context, List<HomeOptionalBean> list) {
        this.mInflater = LayoutInflater.from(context);
        this.context = context;
        this.list = list;
    }

    /**
     * Replaces the list reference and redraws every row, since no finer change notification is
     * sent.
     */
    public void setData(List<HomeOptionalBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_home_optional, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final HomeOptionalBean bean = list.get(position);
        // A null or empty path is sent as an empty string, so Glide never gets null; both branches
        // use the default image as placeholder and error image.
        if (TextUtils.isEmpty(bean.getImgPath())) {
            GlideUtil.getInstance().loadImage(holder.iv_optional, "", R.mipmap.ic_img_def, R.mipmap.ic_img_def);
        } else {
            GlideUtil.getInstance().loadImage(holder.iv_optional, bean.getImgPath(), R.mipmap.ic_img_def, R.mipmap.ic_img_def);
        }
        holder.tv_id.setText(bean.getStock_code());
        holder.tv_name.setText(bean.getStock_name());
        DecimalFormat dec = new DecimalFormat("0.00");
        dec.format(bean.getMarket_value());
        // Market value goes through FormatTosepara as stored, with 元 appended after a line break.
        holder.tv_desc.setText("可拍拍品总价值：\n" + FormatTosepara.formatTosepara(bean.getMarket_value()) + "元");
        // Prices are divided by 100 for display: a change of 250 shows "+2.5", -120 shows "-1.2"
        // with the minus coming from the number itself, and 0 shows "0.0" in black. The leading
        // "+" is added only for positive values.
        if (bean.getChange_price() > 0) {
            holder.tv_price.setTextColor(Color.parseColor("#fa2c19"));
            holder.tv_rang_money.setTextColor(Color.parseColor("#fa2c19"));
            holder.tv_rang_percent.setTextColor(Color.parseColor("#fa2c19"));
            holder.tv_rang_money.setText("+" + bean.getChange_price() / 100.0f);
            holder.tv_rang_percent.setText("+"+bean.getChange_percent());
        } else if (bean.getChange_price() < 0) {
            holder.tv_price.setTextColor(Color.parseColor("#34a24e"));
            holder.tv_rang_money.setTextColor(Color.parseColor("#34a24e"));
            holder.tv_rang_percent.setTextColor(Color.parseColor("#34a24e"));
            holder.tv_rang_money.setText("" + bean.getChange_price() / 100.0f);
            holder.tv_rang_percent.setText(bean.getChange_percent());
        } else {
            holder.tv_price.setTextColor(Color.parseColor("#000000"));
            holder.tv_rang_money.setTextColor(Color.parseColor("#000000"));
            holder.tv_rang_percent.setTextColor(Color.parseColor("#000000"));
            holder.tv_rang_money.setText("" + bean.getChange_price() / 100.0f);
            holder.tv_rang_percent.setText(bean.getChange_percent());
        }
        // Match price uses the same divide-by-100 rule, so 1999 shows "¥ 19.99".
        holder.tv_price.setText("¥ " + bean.getMatch_price() / 100.0f);
        // A new click handler is attached on each bind. The position is read at click time, so a
        // row that moved after binding reports its current position. The null check lets rows work
        // before any listener is set.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
     * Looks up each child view once per holder, so binding only sets values.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_optional;
        View view_item;
        TextView tv_id;
        TextView tv_name;
        TextView tv_desc;
        TextView tv_price;
        TextView tv_rang_money;
        TextView tv_rang_percent;

        public ViewHolder(View view) {
            super(view);
            iv_optional = (ImageView) view.findViewById(R.id.iv_optional);
            view_item = view.findViewById(R.id.view_item);
            tv_id = (TextView) view.findViewById(R.id.tv_id);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_desc = (TextView) view.findViewById(R.id.tv_desc);
            tv_price = (TextView) view.findViewById(R.id.tv_price);
            tv_rang_money = (TextView) view.findViewById(R.id.tv_rang_money);
            tv_rang_percent = (TextView) view.findViewById(R.id.tv_rang_percent);
        }
    }

    /**
     * One click target shared by all rows; replacing it also affects rows already bound.
     */
    private OnItemClickListener listener;


    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;

    }

    /**
     * Gets the adapter position at click time, which is RecyclerView.NO_POSITION if the row is
     * being removed.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

}
