/*
 * Shows three contact details for a broker, fetched once when the views are set up. initViews
 * reads the codes from the fragment arguments and starts the request with the broker code. On
 * success the response fills the three text views.
 */
package com.wellebex.module_special.fragment;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.wellebex.module_special.R;
import com.wellebex.module_special.model.Model310996;
import com.wellebex.module_special.request.Api310996;
import com.sollavel.lexueka.base.base_fg.BaseFg;
import com.sollavel.lexueka.network.EasyHttp;
import com.sollavel.lexueka.network.listener.HttpCallback;
import com.sollavel.lexueka.network.listener.OnHttpListener;
import com.sollavel.lexueka.network.request.GetRequest;

public class SpecialInformationFragment extends BaseFg {

    private String mCode = "";
    private String mBrokerCode = "";
    @BindView(3047)
    TextView mTv01;
    @BindView(3048)
    TextView mTv02;
    @BindView(3049)
    TextView mTv03;

    @Override
    protected int getLayoutId() {
        return R.layout.fg_special_information;
    }

    @Override
    protected void initViews() {
        super.initViews();

        // The fragment must be given an arguments bundle; its "broker_code" value becomes the
        // search account of the request.
        Bundle bundle=getArguments();
        mCode=bundle.getString("code");
        mBrokerCode=bundle.getString("broker_code");

        getApi310996();

    }


    public void getApi310996(){
        GetRequest request= EasyHttp.get(this);
        request.api(new Api310996().setSearchAccount(mBrokerCode)).request(new HttpCallback(new OnHttpListener() {
            @Override
            public void onSucceed(Object result) {
                    // A Gson round trip converts the untyped result into Model310996.
                    Gson _gson = new GsonBuilder().enableComplexMapKeySerialization().create();
                    Model310996 data = _gson.fromJson(_gson.toJson(result), Model310996.class);
                    // The fields are filled only when error_no is "0"; other replies and failed
                    // requests leave the views unchanged.
                    if (data.getError_no().equals("0")) {
                        mTv01.setText(data.getPartFullName());
                        mTv02.setText(data.getContactor());
                        mTv03.setText(data.getContactorMobile());
                    }
            }

            @Override
            public void onFail(Exception e) {

            }
        }));
    }
}
