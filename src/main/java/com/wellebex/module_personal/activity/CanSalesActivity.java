/*
 * Shows a paged list of auction records for the logged-in account and lets the user submit a
 * quantity against one record. initViews wires the adapter and pull-to-refresh, reads the stored
 * login JSON into loginModel, and then either loads page one through getCommodity or routes to the
 * login screen. A tap on a row's tv_sure opens a confirmation dialog and then a quantity dialog,
 * whose ok button calls pushSales with that row and the typed text. mCurrentPage is shared by
 * refresh, load-more, the pushSales success dialogs and getCommodity's callbacks, which decide
 * from its value whether to replace or append the list.
 */
package com.wellebex.module_personal.activity;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.wellebex.module_personal.R;
import com.wellebex.module_personal.R2;
import com.wellebex.module_personal.adapter.CompeteCanAdapter;
import com.wellebex.module_personal.bean.AuctionRecordBean;
import com.wellebex.module_personal.bean.BalanceModel;
import com.wellebex.module_personal.bean.BaseResult;
import com.wellebex.module_personal.request.CanSalesApi;
import com.wellebex.module_personal.request.PushSalesApi;
import com.kongzue.dialog.v3.CustomDialog;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.sollavel.lexueka.base.base_ac.BaseAc;
import com.sollavel.lexueka.base.base_utils.SPUtil;
import com.sollavel.lexueka.base.model.LoginModel;
import com.sollavel.lexueka.base.widget.dialog.SuccessDialog;
import com.sollavel.lexueka.network.EasyHttp;
import com.sollavel.lexueka.network.listener.HttpCallback;
import com.sollavel.lexueka.network.listener.OnHttpListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Both pull-down refresh and pull-up load-more from mSmartRefreshLayout end up in getCommodity.
 */
public class CanSalesActivity extends BaseAc implements OnRefreshLoadMoreListener {
    @BindView(R2.id.statusBarView)
    View statusBarView;
    @BindView(R2.id.rv_view)
    RecyclerView rv_view;
    CompeteCanAdapter adapter;
    /**
     * Handed to the adapter at construction and then reassigned to each freshly parsed page, so
     * after a response it holds only the most recently parsed page.
     */
    List<AuctionRecordBean> listData = new ArrayList<>();

    @BindView(R2.id.smartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    /**
     * 1-based page sent to CanSalesApi; the value 1 makes a response replace the list, and any
     * other value makes it append.
     */
    private int mCurrentPage = 1;
    private int mPageSize = 20;

    /**
     * Stays null until getUserSp finds a stored user; getCommodity and pushSales read its fund
     * account directly, so their callers check it first, as initViews, onRefresh and onLoadMore
     * do.
     */
    private LoginModel loginModel;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_can_sales;
    }

    @Override
    public void initViews() {
        super.initViews();
        statusBarView.setBackgroundColor(Color.parseColor("#1777FF"));

        adapter = new CompeteCanAdapter(this, listData);
        rv_view.setLayoutManager(new LinearLayoutManager(this));
        rv_view.setAdapter(adapter);
        // Registers tv_sure as a child view whose clicks reach the item-child listener below;
        // without this registration the listener is not called for it.
        adapter.addChildClickViewIds(R.id.tv_sure);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.tv_sure) {
                    // Only the position travels through both dialogs; it is turned into a row when
                    // the quantity is confirmed.
                    showWarnDialog(position);
                }
            }
        });

        mSmartRefreshLayout.autoRefresh(); //第一次进入触发自动刷新
        mSmartRefreshLayout.setEnableLoadMore(true);
        mSmartRefreshLayout.setEnableRefresh(true);
        // 监听
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);
        // This is a static setter, so the classic header becomes the default for every
        // SmartRefreshLayout created afterwards, not only this one.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() { //全局设置刷新头
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                return new ClassicsHeader(context);
            }
        });

        // Must run before the check below; with no stored user the screen routes to login and
        // makes no list request.
        getUserSp();
        if (loginModel != null) {
            getCommodity();
        } else {
            ARouter.getInstance().build("/module_Login/login").navigation();
        }
    }

    /**
     * First step of the two-step confirmation: ok dismisses this dialog and opens the quantity
     * dialog for the same position, and cancel only dismisses.
     */
    private void showWarnDialog(int position) {
        CustomDialog.show(this, R.layout.dialog_sure, new CustomDialog.OnBindView() {
            @Override
            public void onBind(CustomDialog dialog, View v) {
                ((TextView) v.findViewById(R.id.ok)).setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dialog.doDismiss();
                        showNumDialog(position);
                    }
                });

                ((TextView) v.findViewById(R.id.cancel)).setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dialog.doDismiss();
                    }
                });

            }
        });
    }

    /**
     * Second step: the quantity is passed on as the raw text of et1, including an empty string,
     * with no parsing or range check here.
     */
    private void showNumDialog(int position) {
        CustomDialog.show(this, R.layout.dialog_num, new CustomDialog.OnBindView() {
            @Override
            public void onBind(CustomDialog dialog, View v) {
                TextView tv_stock = (TextView) v.findViewById(R.id.content);
                TextView tv_sure = (TextView) v.findViewById(R.id.ok);
                EditText et_num = (EditText) v.findViewById(R.id.et1);
                tv_sure.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dialog.doDismiss();
                        // The row is read from the adapter's data when ok is pressed, not when the
                        // dialog was opened.
                        pushSales(adapter.getData().get(position), et_num.getText().toString());
                    }
                });

                ((TextView) v.findViewById(R.id.cancel)).setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dialog.doDismiss();
                    }
                });

            }
        });
    }

    /**
     * The generated CanSalesActivity_ViewBinding forwards the debounced img_back click here.
     */
    @OnClick({R2.id.img_back})
    void onWidgetClick(View view) {
        int i = view.getId();
        if (i == R.id.img_back) {
            onBackPressed();
        }
    }

    private SuccessDialog successDialog;

    /**
     * Reads the "USER" entry from shared preferences and parses it as LoginModel; an empty or
     * missing entry leaves loginModel as it was.
     */
    private void getUserSp() {
        Gson gson = new GsonBuilder()
                .enableComplexMapKeySerialization()
                .create();
        String userinfo = (String) SPUtil.get(this, "USER", "");
        if (!TextUtils.isEmpty(userinfo)) {
            loginModel = gson.fromJson(userinfo, LoginModel.class);
        }
    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // With no user there is nothing to request, so the load-more spinner is stopped at once.
        if (loginModel == null) {
            refreshLayout.finishLoadMore();
            return;
        }
        // The counter moves forward before the request and is moved back if the request fails.
        mCurrentPage++;
        getCommodity();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The page is reset before the user check, so the next successful load is handled as a
        // refresh.
        mCurrentPage = 1;
        if (loginModel == null) {
            refreshLayout.finishRefresh();
            return;
        }
        getCommodity();
    }


    /**
     * Sends the sale request for one record with the account, the record's stock code and buy id,
     * and the given quantity, then picks a dialog from the response's error_no. Three listed codes
     * show a failure dialog whose button opens the main screen with title "3"; "0" or "0.0" shows
     * a success dialog. Any other code, and any transport failure, shows nothing.
     */
    public void pushSales(AuctionRecordBean bean, String qty) {
        EasyHttp.get(this)
                .api(new PushSalesApi(loginModel.getFund_account(), bean.getStock_code(), qty, bean.getBuy_id()))
                .request(new HttpCallback<Object>(new OnHttpListener() {

                    @Override
                    public void onSucceed(Object result) {
                        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
                        // The callback is declared for Object, so the result goes out to JSON and
                        // back in to get a typed BalanceModel.
                        BalanceModel model = gson.fromJson(gson.toJson(result), BalanceModel.class);
                        if ("-1002".equals(model.getError_no()) || "-1001".equals(model.getError_no()) || "-2".equals(model.getError_no())) {
                            // The dialog is kept in a field so the lambda can dismiss it when its
                            // button is pressed.
                            successDialog = new SuccessDialog(CanSalesActivity.this, false, model.getError_info(), () -> {
                                successDialog.dismiss();
                                // The activity finishes only when navigation reports arrival, so
                                // it stays open if routing does not reach the main screen.
                                ARouter.getInstance().build("/module_main/Main").withString("title", "3").navigation(CanSalesActivity.this, new NavCallback() {
                                    @Override
                                    public void onArrival(Postcard postcard) {
                                        finish();
                                    }
                                });
                            });
                            successDialog.show();
                        }
                        // Both spellings of zero count as success; each branch shows the same
                        // dialog.
                        if ("0.0".equals(model.getError_no())) {
                            // Closing the success dialog reloads the list from page 1.
                            successDialog = new SuccessDialog(CanSalesActivity.this, true, "退货成功", () -> {
                                successDialog.dismiss();
                                mCurrentPage = 1; // reload from the first page, not append the current one again
                                getCommodity();
                            });
                            successDialog.show();
                        }
                        if ("0".equals(model.getError_no())) {
                            successDialog = new SuccessDialog(CanSalesActivity.this, true, "退货成功", () -> {
                                successDialog.dismiss();
                                mCurrentPage = 1; // reload from the first page, not append the current one again
                                getCommodity();
                            });
                            successDialog.show();
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                    }
                }));

    }

    /**
     * Requests page mCurrentPage for the stored account. On success at page 1 it clears the
     * adapter, fills it with the parsed page and ends the refresh; on any other page it appends
     * the parsed rows and ends the load-more. On failure at page 1 it only ends the refresh as
     * failed, while later pages roll the counter back. Example: a failed page 3 sets mCurrentPage
     * to 2, so the next onLoadMore asks for page 3 again.
     */
    public void getCommodity() {
        EasyHttp.get(this)
                .api(new CanSalesApi(loginModel.getFund_account(), mCurrentPage, mPageSize))
                .request(new HttpCallback<Object>(new OnHttpListener() {

                    @Override
                    public void onSucceed(Object result) {
                        if (mCurrentPage == 1) {
                            //刷新处理
                            adapter.getData().clear();
                            // The adapter is told about the clear before the new page is parsed,
                            // so a response with null data leaves an empty list on screen.
                            adapter.notifyDataSetChanged();
                            listData.clear();
                            Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
                            // The data field is itself a JSON string, which is parsed a second
                            // time into the row list.
                            BaseResult model = gson.fromJson(gson.toJson(result), BaseResult.class);
                            if (model.getData() != null) {
                                String data = model.getData();
                                listData = gson.fromJson(data, new TypeToken<List<AuctionRecordBean>>() {
                                }.getType());
                                adapter.addData(listData);
                            }
                            // The null check covers a response that arrives after the view
                            // binding's unbind has set this field to null.
                            if (mSmartRefreshLayout != null) {
                                mSmartRefreshLayout.finishRefresh();
                            }
                        } else {
                            //加载更多处理
                            Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
                            BaseResult model = gson.fromJson(gson.toJson(result), BaseResult.class);
                            // Null data on load-more appends nothing but still counts as success,
                            // so mCurrentPage keeps its advanced value.
                            if (model.getData() != null) {
                                String data = model.getData();
                                listData = gson.fromJson(data, new TypeToken<List<AuctionRecordBean>>() {
                                }.getType());
                                adapter.addData(listData);
                            }
                            if (mSmartRefreshLayout != null) {
                                mSmartRefreshLayout.finishLoadMore();
                            }
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        if (mCurrentPage == 1) {
                            if (mSmartRefreshLayout != null) {
                                mSmartRefreshLayout.finishRefresh(false);
                            }
                        } else {
                            mCurrentPage--;
                            if (mSmartRefreshLayout != null) {
                                mSmartRefreshLayout.finishLoadMore(false);
                            }
                        }
                    }
                }));
    }

}
