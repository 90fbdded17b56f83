/*
 * Shows a paged, pull-to-refresh list of stock entries for one creator code, then adds an image to
 * each row with a separate request per stock. The code given at construction goes through the
 * fragment arguments into initViews, which requests the first page. onRefresh and onLoadMore
 * adjust mCurrentPage and call get800118 again. get800118 replaces or extends the shared datas
 * list, rebuilds the adapter through initListView, and starts one get619910 request per row. Each
 * get619910 reply attaches its record to the matching row and posts a message that makes the
 * handler redraw the list.
 */
package com.wellebex.module_home.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.wellebex.module_home.R;
import com.wellebex.module_home.R2;
import com.wellebex.module_home.recyclerview.CommonAdapter;
import com.wellebex.module_home.recyclerview.CommonViewHolder;
import com.wellebex.module_home.recyclerview.LinearDividerItemDecoration;
import com.wellebex.module_home.request.Api619910;
import com.wellebex.module_home.request.Api800118;
import com.wellebex.module_special.model.BaseModel;
import com.wellebex.module_home.result.Model619910;
import com.wellebex.module_home.result.Model800118;
import com.wellebex.module_home.util.FormatTosepara;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.sollavel.lexueka.base.base_fg.BaseFg;
import com.sollavel.lexueka.base.base_utils.GlideUtil;
import com.sollavel.lexueka.network.EasyHttp;
import com.sollavel.lexueka.network.listener.HttpCallback;
import com.sollavel.lexueka.network.listener.OnHttpListener;

import java.util.ArrayList;
import java.util.List;

public class ChannelTab2Fragment extends BaseFg implements OnRefreshLoadMoreListener {
    @BindView(R2.id.rv_view)
    RecyclerView rv;
    @BindView(R2.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private CommonAdapter mAdapter;
    /**
     * Rows shown by the adapter. Page 1 replaces this reference with a newly parsed list, later
     * pages append to it, and get619910 changes its items in place.
     */
    private List<Model800118> datas=new ArrayList<>();
   /**
    * Sent as the request's creator code; it stays empty until initViews reads it from the
    * arguments.
    */
   private  String code="";
    /**
     * One-based page number. It is advanced before a load-more request and moved back when that
     * request fails or returns no data, so it keeps pointing at the last page that loaded.
     */
    private int mCurrentPage = 1;
    private String mPageSize = "20";

    /**
     * The system recreates the fragment through this constructor; code then comes back from the
     * arguments.
     */
    public ChannelTab2Fragment(){
    }

    /**
     * Puts the code in the arguments bundle under "code" instead of a field, so the value survives
     * the fragment being recreated through the empty constructor.
     */
    public ChannelTab2Fragment(String code){
        Bundle args=new Bundle();
        args.putString("code",code);
        setArguments(args);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fg_channel_tab1;
    }


    @Override
    protected void initViews() {
        super.initViews();
        // Reads the arguments without a null check, so the fragment must have been created with
        // the code constructor.
        code=getArguments().getString("code");
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Loads page 1 right away, since mCurrentPage starts at 1.
        get800118();
    }

    /**
     * Handles only message 10001, which get619910 sends after each reply so rows redraw with newly
     * attached images.
     */
    private Handler handler =new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if(msg.what==10001){
                if(mAdapter!=null){
                    mAdapter.notifyDataSetChanged();
                }
            }
        }
    };

    /**
     * Kept so that a rebuilt adapter can remove the previous divider first, instead of stacking a
     * second decoration on the list.
     */
    LinearDividerItemDecoration divider=null;
    /**
     * Builds the layout manager, adapter, click handler and divider when mAdapter is null.
     * get800118 sets mAdapter to null before each call, so this branch runs after every successful
     * page and the new adapter is built over the current datas list.
     */
    private void initListView() {
        if (mAdapter == null) {
            LinearLayoutManager lm = new LinearLayoutManager(getActivity());
            rv.setLayoutManager(lm);
            mAdapter = new CommonAdapter<Model800118>(datas, new CommonAdapter.OnBindDataListener<Model800118>() {
                @Override
                public void onBindViewHolder(Model800118 model, CommonViewHolder viewHolder, int type,
                                             final int position) {
                    viewHolder.setText(R.id.tv_code,model.getStock_code());
                    viewHolder.setText(R.id.tv_name,model.getStock_name());
                    // Market value is parsed as a double and truncated to whole units before
                    // grouping; for example, "1500.9" is formatted as 1500.
                    viewHolder.setText(R.id.tv_value,"发行总价值：\n "+FormatTosepara.formatTosepara(new Double(Double.parseDouble(model.getMarket_value())).longValue())+"元");
                    // The price change is multiplied by 100 and truncated; for example, "0.256"
                    // gives 25.
                    long changeCents=new Double(Double.parseDouble(model.getChange_price())*100).longValue();
                    TextView tv_price=  viewHolder.getView(R.id.tv_price);
                    TextView tv_price2 =viewHolder.getView(R.id.tv_price2);
                    TextView tv_range =viewHolder.getView(R.id.tv_range);
                    // The match price is scaled and truncated the same way; for example, "12.345"
                    // becomes 1234 before formatting.
                    tv_price.setText("¥"+FormatTosepara.formatTosepara(new Double(Double.parseDouble(model.getMatch_price())*100).longValue()));
                    Log.d("价格参照",model.getStock_code()+"价格参照:model.getMatch_price()="+model.getMatch_price()+"价格参照:model.getChange_price()="+model.getChange_price());
                    // Colour comes from the percent string. Any "-" gives green, exactly "0.00%"
                    // gives black, and anything else gives red with "+" added to both the change
                    // and the percent; for example, "1.20%" shows as "+1.20%".
                    if(model.getChange_percent().contains("-"))
                    {
                        tv_price.setTextColor(Color.parseColor("#33cc00"));
                        tv_price2.setTextColor(Color.parseColor("#33cc00"));
                        tv_range.setTextColor(Color.parseColor("#33cc00"));
                        tv_price2.setText(FormatTosepara.formatTosepara(changeCents));
                        tv_range.setText(model.getChange_percent());
                    }else if(model.getChange_percent().equals("0.00%")){
                        tv_price.setTextColor(Color.parseColor("#000000"));
                        tv_price2.setTextColor(Color.parseColor("#000000"));
                        tv_range.setTextColor(Color.parseColor("#000000"));
                        tv_price2.setText(FormatTosepara.formatTosepara(changeCents));
                        tv_range.setText(model.getChange_percent());
                    }else {
                        tv_price.setTextColor(Color.parseColor("#FA2C19"));
                        tv_price2.setTextColor(Color.parseColor("#FA2C19"));
                        tv_range.setTextColor(Color.parseColor("#FA2C19"));
                        tv_price2.setText("+"+FormatTosepara.formatTosepara(changeCents));
                        tv_range.setText("+"+model.getChange_percent());
                    }
                    ImageView iv_pic=viewHolder.getView(R.id.iv_pic);
                    // The image record is filled in later by get619910. Until it arrives the row
                    // shows the default image, and the handler's redraw then replaces it.
                    if(model.getModel619910()!=null){
                        Log.e("图片地址","图片地址:"+model.getModel619910().getChange_image());
                        GlideUtil.getInstance().loadImage(iv_pic,model.getModel619910().getChange_image(),R.mipmap.ic_img_def,R.mipmap.ic_img_def);
                    }else {
                        GlideUtil.getInstance().loadImage(iv_pic,"",R.mipmap.ic_img_def,R.mipmap.ic_img_def);
                    }
                }

                @Override
                public int getLayoutId(int type) {
                    return R.layout.item_hot_list;
                }
            });
            rv.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(new CommonAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // position is used directly as an index into datas, so this relies on the
                    // adapter showing datas in the same order.
                    ARouter.getInstance()
                            .build("/module_special/Detials")
                            .withString("code",datas.get(position).getStock_code())
                            .navigation();
                }
            });
            rv.setNestedScrollingEnabled(false);
            if (divider != null) {
                rv.removeItemDecoration(divider);
                divider = null;
            }
            //添加分割线
            divider = new LinearDividerItemDecoration(getActivity(),RecyclerView.VERTICAL);
            // The divider is transparent, so it only adds spacing between rows, with a size
            // argument of 10.
            divider.setDrawable(getResources().getColor(R.color.transparent),10);
            rv.addItemDecoration(divider);
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }








    /**
     * Requests page mCurrentPage with mPageSize rows; the reply either replaces datas, appends to
     * it, or rolls the page number back.
     */
    public  void  get800118(){
        Api800118 model=new Api800118();
        model.setCreatorCode(code);
        model.setPageNo(""+mCurrentPage);
        model.setPageSize(""+mPageSize);
        EasyHttp.get(this)
                .api(model)
                .request(new HttpCallback<>(new OnHttpListener() {
                    @Override
                    public void onSucceed(Object result) {
                        Log.d("1111","get800118 onSucceed:"+result.toString());
                        // The callback result is turned back into JSON and parsed as BaseModel.
                        // Its data field holds the list as a JSON string, which is parsed a second
                        // time with a TypeToken.
                        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
                        String text = gson.toJson(result);
                        BaseModel baseModel = gson.fromJson(text, BaseModel.class);
                        if (baseModel.getData() != null) {
                            String data = baseModel.getData();
                            // An empty data string ends the request. On page 1 it only closes the
                            // refresh indicator; on a later page it steps mCurrentPage back, so
                            // the next load-more asks for the same page again.
                            if (TextUtils.isEmpty(data)) {
                                if (mCurrentPage == 1) {
                                    refreshLayout.finishRefresh();
                                } else {
                                    mCurrentPage--;
                                    refreshLayout.finishLoadMore();
                                }
                                return;
                            }
                            if (mCurrentPage == 1) {
                                // A refresh replaces the whole list instead of clearing it, and
                                // the adapter is then rebuilt over the new list.
                                datas=gson.fromJson(data,new TypeToken<List<Model800118>>(){}.getType());
                                if (mAdapter != null) {
                                    mAdapter=null;
                                }
                                initListView();
                                refreshLayout.finishRefresh();
                            } else {
                                refreshLayout.finishLoadMore();
                                List<Model800118>items1=gson.fromJson(data,new TypeToken<List<Model800118>>(){}.getType());
                                if(items1!=null&&items1.size()>0){
                                    // If even one incoming stock code is already in datas, the
                                    // whole page is dropped and the method returns, skipping the
                                    // adapter rebuild and the image requests; for example, a page
                                    // that repeats one earlier code adds none of its 20 rows.
                                    boolean has=false;
                                    for(int i=0;i<items1.size();i++){
                                        Model800118 item1=items1.get(i);
                                        for(int j=0;j<datas.size();j++){
                                            if(datas.get(j).getStock_code().equals(item1.getStock_code())){
                                                has=true;
                                                break;
                                            }
                                        }
                                    }
                                    if(has){
                                        return;
                                    }else {
                                        datas.addAll(items1);
                                    }
                                }
                                if (mAdapter != null) {
                                    mAdapter = null;
                                }
                                initListView();
                            }
                            // Image requests go out for every row in datas, not only the new page,
                            // so rows from earlier pages are requested again after each load.
                            for (int i=0;i<datas.size();i++){
                                get619910(datas.get(i).getStock_code());
                            }
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        // A failure rolls back the same way as an empty page.
                        if (mCurrentPage == 1) {
                            refreshLayout.finishRefresh();
                        } else {
                            mCurrentPage--;
                            refreshLayout.finishLoadMore();
                        }
                    }
                }));
    }


    /**
     * Fetches the image record for one stock code; the parameter hides the code field of the same
     * name.
     */
    public  void  get619910(String code){
        Api619910 model=new Api619910();
        model.setOtcCode(code);
        EasyHttp.get(this)
                .api(model)
                .request(new HttpCallback<>(new OnHttpListener() {
                    @Override
                    public void onSucceed(Object result) {
                        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
                        String text = gson.toJson(result);
                        BaseModel baseModel = gson.fromJson(text, BaseModel.class);
                        if (baseModel.getData() != null) {
                            List<Model619910> model619910s=gson.fromJson(
                                    baseModel.getData(), new TypeToken<List<Model619910>>() {}.getType());
                            // Only the first record of the reply is used, and it is attached to
                            // every row whose stock code equals its otc code. An empty or null
                            // list attaches nothing, but the redraw message is still sent.
                            for (int i=0;model619910s!=null&&!model619910s.isEmpty()&&i<datas.size();i++){
                                if(datas.get(i).getStock_code().equals( model619910s.get(0).getOtc_code())){
                                    datas.get(i).setModel619910(model619910s.get(0));
                                }
                            }
                            handler.sendEmptyMessage(10001);

                        }

                    }

                    // Failures are ignored, so the row keeps the default image.
                    @Override
                    public void onFail(Exception e) {
                    }
                }));

    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Advances the page before the request; get800118 steps it back on failure or empty data.
        mCurrentPage++;
        get800118();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting to 1 makes get800118 take its replace branch.
        mCurrentPage=1;
        get800118();
    }
}
