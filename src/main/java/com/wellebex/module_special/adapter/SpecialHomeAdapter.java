/*
 * Fills a stock row for each Model310981 with code, name, market value with a 元 suffix, match
 * price with a ￥ prefix, change amount, change percent and an image. The sign of getChange_price
 * picks one of three text colors for the three price fields. It also decides whether a "+" is put
 * in front. The image URL comes from the nested Model619910 when it is present.
 */
package com.wellebex.module_special.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.wellebex.module_special.R;
import com.wellebex.module_special.model.Model310981;
import com.wellebex.module_home.util.FormatTosepara;
import com.sollavel.lexueka.base.base_utils.GlideUtil;

import java.util.List;

public class SpecialHomeAdapter extends BaseQuickAdapter<Model310981, BaseViewHolder> {

    private Context context;

    public SpecialHomeAdapter(Context context, List<Model310981> data) {
        super(R.layout.item_specia_homel, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, Model310981 item) {

        holder.setText(R.id.tvNo, item.getStock_code());
        holder.setText(R.id.tvName, item.getStock_name());
        holder.setText(R.id.tvPrice, FormatTosepara.formatTosepara(item.getMarket_value()) + "元");


        //涨跌
        if (item.getChange_price() > 0) {//上涨
            // Positive change: all three price fields share one color, and the percent string and
            // formatted change amount get a "+" in front. For example, a percent string "1.2%"
            // shows as "+1.2%".
            holder.setTextColor(R.id.tvMatchPrice, Color.parseColor("#FA2C19"));
            holder.setTextColor(R.id.tvChangePercent, Color.parseColor("#FA2C19"));
            holder.setTextColor(R.id.tvChangePrice, Color.parseColor("#FA2C19"));

            holder.setText(R.id.tvMatchPrice, "￥" + FormatTosepara.formatTosepara(item.getMatch_price()));
            holder.setText(R.id.tvChangePercent, "+" + item.getChange_percent());
            holder.setText(R.id.tvChangePrice, "+" + FormatTosepara.formatTosepara(item.getChange_price()));

        } else if (item.getChange_price() < 0) {//下跌
            // Negative change: a second color, and no sign is prepended, so the text is exactly
            // what the percent string and formatted amount already contain.
            holder.setTextColor(R.id.tvMatchPrice, Color.parseColor("#33cc00"));
            holder.setTextColor(R.id.tvChangePercent, Color.parseColor("#33cc00"));
            holder.setTextColor(R.id.tvChangePrice, Color.parseColor("#33cc00"));

            holder.setText(R.id.tvMatchPrice, "￥" + FormatTosepara.formatTosepara(item.getMatch_price()));
            holder.setText(R.id.tvChangePercent, item.getChange_percent());
            holder.setText(R.id.tvChangePrice, FormatTosepara.formatTosepara(item.getChange_price()));
        } else {//持平
            // Zero change gets a third color and no sign. Across all three branches the match
            // price text is built the same way; only color and sign differ.
            holder.setTextColor(R.id.tvMatchPrice, Color.parseColor("#000000"));
            holder.setTextColor(R.id.tvChangePercent, Color.parseColor("#000000"));
            holder.setTextColor(R.id.tvChangePrice, Color.parseColor("#000000"));

            holder.setText(R.id.tvMatchPrice, "￥" + FormatTosepara.formatTosepara(item.getMatch_price()));
            holder.setText(R.id.tvChangePercent, item.getChange_percent());
            holder.setText(R.id.tvChangePrice, FormatTosepara.formatTosepara(item.getChange_price()));
        }


        // Even when getModel619910 is null, loadImage is still called, with an empty URL and
        // ic_img_def for both fallback arguments. This way a recycled ImageView always gets a new
        // request for the current item.
        ImageView item_img = holder.getView(R.id.item_img);
        if (item.getModel619910() != null) {
            GlideUtil.getInstance().loadImage(item_img, item.getModel619910().getChange_image(), R.mipmap.ic_img_def, R.mipmap.ic_img_def);
        } else {
            GlideUtil.getInstance().loadImage(item_img, "", R.mipmap.ic_img_def, R.mipmap.ic_img_def);
        }

    }
}
