/*
 * Shows an order confirmation popup. It parses quantity, unit price, fee rate and fee threshold
 * from strings, then shows the product label, the fee and the total. The user must keep an
 * agreement box checked to confirm. onCreate binds the views, computes and writes every amount
 * once, and wires the listeners. The three agreement links go through onClick, which opens
 * AgreenActivity with a key naming the agreement. Confirm closes the dialog and then notifies the
 * listener from setOnSubmit, so that listener should be set before the dialog is shown.
 */
package com.wellebex.module_special.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.wellebex.module_special.R;
import com.wellebex.module_special.activity.AgreenActivity;
import com.luck.picture.lib.tools.ToastUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class DialogSuccess extends Dialog implements View.OnClickListener {

    /**
     * onCreate parses count, price, priceServer and priceSmallServer with new BigDecimal. A null
     * or non-numeric string there throws, so callers must pass plain numbers such as "10" or
     * "0.003".
     */
    private String name = "";
    private String code = "";
    private String count = "";
    private String price = "";
    private String priceServer = "";
    private String priceSmallServer = "";

    private TextView tvCode;
    private TextView tvCountPice;
    private TextView tvPiceAll;
    private TextView tvPriceServer;

    private TextView tvAgreen01;
    private TextView tvAgreen02;
    private TextView tvAgreen03;
    private CheckBox radio_01;

    private Button btn_cancel;
    private Button btn_commit;

    /**
     * May stay null; confirm then only closes the dialog.
     */
    private onSubmit onSubmit;

    public DialogSuccess(@NonNull Context context,
                         String name, String code, String count, String price, String priceServer, String priceSmallServer) {
        super(context, R.style.MyDialogLoading);
        this.name = name;
        this.code = code;
        this.count = count;
        this.price = price;
        this.priceServer = priceServer;
        this.priceSmallServer = priceSmallServer;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_success_price);

        tvCode = findViewById(R.id.tvCode);
        tvCountPice = findViewById(R.id.tvCountPice);
        tvPiceAll = findViewById(R.id.tvPiceAll);
        tvPriceServer = findViewById(R.id.tvPriceServer);

        tvAgreen01 = findViewById(R.id.tvAgreen01);
        tvAgreen02 = findViewById(R.id.tvAgreen02);
        tvAgreen03 = findViewById(R.id.tvAgreen03);
        radio_01 = findViewById(R.id.radio_01);
        btn_cancel = findViewById(R.id.btn_cancel);
        btn_commit = findViewById(R.id.btn_commit);

        tvAgreen01.setOnClickListener(this);
        tvAgreen02.setOnClickListener(this);
        tvAgreen03.setOnClickListener(this);

        // The box starts checked with confirm enabled. The listener below keeps the two in step,
        // so unchecking the box greys out confirm.
        btn_commit.setEnabled(true);
        radio_01.setChecked(true);
        radio_01.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    btn_commit.setEnabled(true);
                }else {
                    btn_commit.setEnabled(false);
                }
            }
        });

        // fee acts as a rate multiplied by count times price, while fee2 is an absolute amount
        // that the product is compared against.
        BigDecimal fee=new BigDecimal (priceServer);
        BigDecimal fee2=new BigDecimal (priceSmallServer);
        BigDecimal WeightDec=new BigDecimal (count);
        BigDecimal PriceDec=new BigDecimal (price);
        tvCode.setText(name+"("+code+")");
        tvCountPice.setText(count+"/"+price);
        // The fee when no cap applies.
        BigDecimal truncatedFee=WeightDec.multiply(PriceDec).multiply(fee).setScale(2, RoundingMode.DOWN);
        // compareTo ignores scale, so a threshold of "0" or "0.00" takes the else branch, where no
        // threshold applies.
        if (fee2.compareTo(new BigDecimal(0))>0) {
            // The test uses the untruncated fee. Example: count 10, price 2.5 and rate 0.003 give
            // 0.0750; with threshold 0.05 that is larger, so the fee shows 0.05 and the total 25.0
            // + 0.05 = 25.05.
            if (WeightDec.multiply(PriceDec).multiply(fee).compareTo(fee2) > 0) {//手续费大于小手续费
                tvPiceAll.setText(WeightDec.multiply(PriceDec).add(fee2) + "");
                tvPriceServer.setText("" +fee2);
            } else {
                tvPiceAll.setText(WeightDec.multiply(PriceDec).add(truncatedFee) + "");
                tvPriceServer.setText("" + truncatedFee);
            }
        }else {
            tvPriceServer.setText(""+truncatedFee);
            tvPiceAll.setText(WeightDec.multiply(PriceDec).add(truncatedFee) + "");
        }

        // Neither the back key nor an outside touch closes the dialog; only the two buttons do.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        btn_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button is disabled while unchecked, so this branch normally holds; the toast
                // asking the user to agree covers any other path.
                if (radio_01.isChecked()){
                    dismiss();
                    // Dismisses first, then reports; the flag passed is true in every call.
                    if (onSubmit!=null) onSubmit.onSubmit(true);
                }else{
                    ToastUtils.s(getContext(),"请同意协议");
                }
            }
        });

    }

    public void setOnSubmit(DialogSuccess.onSubmit onSubmit) {
        this.onSubmit = onSubmit;
    }

    /**
     * Each of the three links starts AgreenActivity with an "AgreenId" extra naming the agreement;
     * clicks on any other view do nothing.
     */
    @Override
    public void onClick(View v) {
        Intent intent=new Intent();
        Bundle bundle=new Bundle();
        if(v.getId() == R.id.tvAgreen01) {
            bundle.putString("AgreenId","tradeAgain");
            intent.putExtras(bundle);
            intent.setClass(getContext(), AgreenActivity.class);
            getContext().startActivity(intent);
        }else if(v.getId() == R.id.tvAgreen02){
            bundle.putString("AgreenId","storageOrder");
            intent.putExtras(bundle);
            intent.setClass(getContext(), AgreenActivity.class);
            getContext().startActivity(intent);
        }else if(v.getId() == R.id.tvAgreen03){
            bundle.putString("AgreenId","entrust");
            intent.putExtras(bundle);
            intent.setClass(getContext(), AgreenActivity.class);
            getContext().startActivity(intent);
        }
    }


    /**
     * Confirmation callback; the only call here passes true.
     */
    public interface onSubmit {
         void onSubmit(boolean isTrue);
    }
}
