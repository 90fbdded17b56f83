/*
 * Shows Model310981 items through BaseQuickAdapter, which inflates item_specia_homel for each row
 * and calls convert to fill it. Code, name and market value are shown. The match price and change
 * fields are coloured by the sign of the change price. The image comes from the nested Model619910
 * when one is present.
 */
package com.wellebex.module_optional.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.wellebex.module_optional.R;
import com.wellebex.module_optional.bean.Model310981;
import com.wellebex.module_optional.utils.FormatTosepara;
import com.sollavel.lexueka.base.base_utils.GlideUtil;

import java.util.List;

public class SpecialHomeAdapter extends BaseQuickAdapter<Model310981, BaseViewHolder> {

    private Context context;
    /**
     * Passes the row layout and the possibly null data list to BaseQuickAdapter.
     */
    public SpecialHomeAdapter(Context context, @Nullable List<Model310981> data) {
        super(R.layout.item_specia_homel, data);
        this.context=context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, Model310981 item) {
        holder.setText(R.id.tvNo,item.getStock_code());
        holder.setText(R.id.tvName,item.getStock_name());
        holder.setText(R.id.tvPrice,FormatTosepara.formatTosepara(item.getMarket_value())+"元");
        // Unlike HomeOptionalAdapter, prices go through FormatTosepara as stored, with no division
        // by 100. A positive change gets a leading "+" on both percent and price. Negative values
        // carry their own sign, and zero is shown in black.
        if (item.getChange_price()>0){
            holder.setTextColor(R.id.tvMatchPrice, Color.parseColor("#FA2C19"));
            holder.setTextColor(R.id.tvChangePercent, Color.parseColor("#FA2C19"));
            holder.setTextColor(R.id.tvChangePrice, Color.parseColor("#FA2C19"));
            // The match price keeps its ￥ prefix in every branch; only its colour follows the sign
            // of the change.
            holder.setText(R.id.tvMatchPrice,"￥"+FormatTosepara.formatTosepara(item.getMatch_price()));
            holder.setText(R.id.tvChangePercent,"+"+item.getChange_percent());
            holder.setText(R.id.tvChangePrice,"+"+FormatTosepara.formatTosepara(item.getChange_price()));
        }else if (item.getChange_price()<0){
            holder.setTextColor(R.id.tvMatchPrice, Color.parseColor("#33cc00"));
            holder.setTextColor(R.id.tvChangePercent, Color.parseColor("#33cc00"));
            holder.setTextColor(R.id.tvChangePrice, Color.parseColor("#33cc00"));
            holder.setText(R.id.tvMatchPrice,"￥"+FormatTosepara.formatTosepara(item.getMatch_price()));
            holder.setText(R.id.tvChangePercent,item.getChange_percent());
            holder.setText(R.id.tvChangePrice,FormatTosepara.formatTosepara(item.getChange_price()));
        }else {
            holder.setTextColor(R.id.tvMatchPrice, Color.parseColor("#000000"));
            holder.setTextColor(R.id.tvChangePercent, Color.parseColor("#000000"));
            holder.setTextColor(R.id.tvChangePrice, Color.parseColor("#000000"));
            holder.setText(R.id.tvMatchPrice,"￥"+FormatTosepara.formatTosepara(item.getMatch_price()));
            holder.setText(R.id.tvChangePercent,item.getChange_percent());
            holder.setText(R.id.tvChangePrice,FormatTosepara.formatTosepara(item.getChange_price()));
        }

        // A null Model619910 falls back to an empty path, which is loaded with the default image
        // as placeholder and error image.
        ImageView item_img = holder.getView(R.id.item_img);
        if (item.getModel619910() != null) {
            GlideUtil.getInstance().loadImage(item_img, item.getModel619910().getChange_image(), R.mipmap.ic_img_def, R.mipmap.ic_img_def);
        } else {
            GlideUtil.getInstance().loadImage(item_img, "", R.mipmap.ic_img_def, R.mipmap.ic_img_def);
        }
    }
}
