/*
 * Lists an item's description images in a vertical RecyclerView. initViews reads the "code"
 * argument, hands mDate to SpecialPicturesAdapter, then calls get31981. That method sends the same
 * Api619910 request as the introduction screen but reads desc_image from the first record. The
 * field is split on semicolons into one list entry per image, and the adapter is then told to
 * redraw. Failures are not handled, so the list keeps whatever it held.
 */
package com.wellebex.module_special.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.wellebex.module_special.R;
import com.wellebex.module_special.R2;
import com.wellebex.module_special.adapter.SpecialPicturesAdapter;
import com.wellebex.module_special.model.BaseModel;
import com.wellebex.module_special.model.Model619910;
import com.wellebex.module_special.request.Api619910;
import com.sollavel.lexueka.base.base_fg.BaseFg;
import com.sollavel.lexueka.network.EasyHttp;
import com.sollavel.lexueka.network.listener.HttpCallback;
import com.sollavel.lexueka.network.listener.OnHttpListener;

import java.util.ArrayList;
import java.util.List;

//图录-特色图片
public class SpecialPicturesFragment extends BaseFg {
    @BindView(R2.id.rcPictrues)
    RecyclerView mRcPictrues;

    private SpecialPicturesAdapter mAdapter;
    /**
     * Passed to the adapter's constructor, and refilled by get31981 on each successful response.
     */
    private List<String> mDate=new ArrayList<>();

    private String mCode="";
    @Override
    protected int getLayoutId() {
        return R.layout.fg_special_prictures;
    }

    @Override
    protected void initViews() {
        super.initViews();
        mCode= getArguments().getString("code");

        mAdapter = new SpecialPicturesAdapter(context, mDate);
        mRcPictrues.setLayoutManager(new LinearLayoutManager(context));
        mRcPictrues.setAdapter(mAdapter);

        get31981(mCode);
    }

    /**
     * 获取 特色图片 详情
     * */
    public void get31981(String code) {
        EasyHttp.get(this)
                .api(new Api619910().setOtcCode(code))
                .request(new HttpCallback(new OnHttpListener() {
                    @Override
                    public void onSucceed(Object result) {
                        // Both lists are cleared before parsing, so a response without images
                        // leaves them empty.
                        mDate.clear();
                        mAdapter.getData().clear();

                        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();

                        BaseModel baseModel = gson.fromJson(gson.toJson(result), BaseModel.class);

                        if (baseModel.getData()!=null){
                            List<Model619910> jsonBean = gson.fromJson(baseModel.getData(),
                                    new TypeToken<List<Model619910>>(){}.getType());
                            // An empty list or a null desc_image skips the refill and the
                            // notifyDataSetChanged call.
                            if (!jsonBean.isEmpty() && jsonBean.get(0).getDesc_image()!=null){
                                // split drops trailing empty strings, so "a.jpg;b.jpg;" gives two
                                // entries, while an empty field gives one empty entry.
                                String[] split = jsonBean.get(0).getDesc_image().split(";");
                                for (int i = 0; i <split.length ; i++) {
                                    mDate.add(split[i]);
                                }
                                mAdapter.notifyDataSetChanged();
                            }
                        }


                    }

                    @Override
                    public void onFail(Exception e) {

                    }
                }));
    }
}
