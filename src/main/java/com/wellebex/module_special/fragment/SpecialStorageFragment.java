/*
 * Shows storage details for an item. On setup it reads the "code" argument into mCode and requests
 * Api310997 with it as the stock code. The response becomes a BaseModel, its data is parsed as a
 * list of Model310997, and the first record's part full name, name and org address go into the
 * three text views in that order. A failed request, null data or an empty list leaves the views as
 * laid out.
 */
package com.wellebex.module_special.fragment;

import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.wellebex.module_special.R;
import com.wellebex.module_special.R2;
import com.wellebex.module_special.model.BaseModel;
import com.wellebex.module_special.model.Model310997;
import com.wellebex.module_special.request.Api310997;
import com.sollavel.lexueka.base.base_fg.BaseFg;
import com.sollavel.lexueka.network.EasyHttp;
import com.sollavel.lexueka.network.listener.HttpCallback;
import com.sollavel.lexueka.network.listener.OnHttpListener;

import java.util.List;

//贮藏
public class SpecialStorageFragment extends BaseFg {
    @BindView(R2.id.tv01)
    TextView mTv01;
    @BindView(R2.id.tv02)
    TextView mTv02;
    @BindView(R2.id.tv03)
    TextView mTv03;

    private String mCode="";

    @Override
    protected int getLayoutId() {
        return R.layout.fg_special_storage;
    }

    @Override
    protected void initViews() {
        super.initViews();
        mCode= getArguments().getString("code");
        // getApi310997 reads mCode instead of taking a parameter, so it must run after the
        // argument is read above.
        getApi310997();
    }

    /**
     * 获取 贮藏详情
     * */
    public void getApi310997() {
        EasyHttp.get(this)
                .api(new Api310997().setStockCode(mCode))
                .request(new HttpCallback(new OnHttpListener() {
                    @Override
                    public void onSucceed(Object result) {
                        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();

                        BaseModel baseModel = gson.fromJson(gson.toJson(result), BaseModel.class);
                        if (baseModel.getData()!=null){
                            List<Model310997> jsonBean = gson.fromJson(baseModel.getData(),
                                    new TypeToken<List<Model310997>>(){}.getType());
                            // Only the first record is shown, and any further records are ignored.
                            if (!jsonBean.isEmpty()) {
                                mTv01.setText(jsonBean.get(0).getPartFullName());
                                mTv02.setText(jsonBean.get(0).getName());
                                mTv03.setText(jsonBean.get(0).getOrgAddress());
                            }
                        }


                    }

                    @Override
                    public void onFail(Exception e) {

                    }
                }));
    }
}
