/*
 * Lets the user pick one item from the code/name pairs stored through MMkvHelper and returns that
 * item's stock code to the calling screen. On start it loads the stored pairs and looks up every
 * code over the network, and the results fill mRvContent. Typing filters the stored pairs locally
 * into the suggestion list mRvSearch, while the search button looks up every matching code.
 * getSearch is the single path to the network: it disposes the previous batch and empties
 * mModel31981s before starting new lookups, so only the latest search adds rows. Tapping a result
 * row sets the result Intent and closes the screen.
 */
package com.wellebex.szwjs.pro.act;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.wellebex.module_special.adapter.SpecialHomeAdapter;
import com.wellebex.module_special.adapter.SpecialSearchAdapter;
import com.wellebex.module_special.model.BaseModel;
import com.wellebex.module_special.model.Model310981;
import com.wellebex.module_special.model.Model619910;
import com.wellebex.module_special.request.Api310981;
import com.wellebex.module_special.request.Api619910;
import com.wellebex.szwjs.pro.R;
import com.luck.picture.lib.tools.ToastUtils;
import com.sollavel.lexueka.base.base_ac.BaseAc;
import com.sollavel.lexueka.base.database.MMkvHelper;
import com.sollavel.lexueka.base.model.InitDataModel;
import com.sollavel.lexueka.network.EasyHttp;
import com.sollavel.lexueka.network.model.ResponseClass;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.BooleanSupplier;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SelectActivity extends BaseAc {


    @BindView(R.id.editSearch)
    EditText mEditSearch;
    @BindView(R.id.tvSearch)
    TextView mTvSearch;
    /**
     * Built over mModel31981s itself, so getSearch changes that list in place and then calls
     * notifyDataSetChanged instead of handing the adapter a new list.
     */
    private SpecialHomeAdapter mAdapter;
    /**
     * 选标
     */
    public static final int REQUEST_CODE = 11011;
    @BindView(R.id.img_back)
    ImageView mImgBack;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.rcContent)
    RecyclerView mRvContent;

    @OnClick({R.id.img_back})
    public void onImgBack() {
        finish();
    }

    @OnClick({R.id.tvSearch})
    public void onTvSearch() {
        btnSearch();
    }

    @BindView(R.id.rcSearch)
    RecyclerView mRvSearch;
    private SpecialSearchAdapter mSearchAdapter;
    /**
     * Backing list of mSearchAdapter, refilled in place by the text watcher; assigning a new list
     * here would leave the adapter showing the old one.
     */
    private List<InitDataModel> mSearchDataModel = new ArrayList<>();
    /**
     * Replaced in initViews with the stored pairs; every local filter and the full reload read
     * from it.
     */
    private List<InitDataModel> mInitDataModel = new ArrayList<>();
    /**
     * Scratch list of codes for a button search or a tapped suggestion, cleared before each fill.
     */
    private List<String> mCode = new ArrayList<>();
    private List<String> mInitCode = new ArrayList<>();//初始化数据的所有code
    private List<Model310981> mModel31981s = new ArrayList<>();//根据搜索条件获得的数据
    private CompositeDisposable mDisposables = new CompositeDisposable();

    @Override
    protected int getLayoutId() {
        return R.layout.act_selected;
    }

    @Override
    protected void onDestroy() {
        // Disposing pending lookups first stops their main-thread callbacks from touching the
        // adapter after the screen is gone.
        mDisposables.clear();
        super.onDestroy();
    }

    @Override
    public void initViews() {
        super.initViews();
        showSoftInputFromWindow(this, mEditSearch);
        // mInitCode gets every stored code and is what getSearch receives whenever the full list
        // is reloaded.
        mInitDataModel = MMkvHelper.getInstance().getInitDatas(InitDataModel.class);
        for (int i = 0; i < mInitDataModel.size(); i++) {
            mInitCode.add(mInitDataModel.get(i).getCode());
        }
        mAdapter = new SpecialHomeAdapter(this, mModel31981s);
        mRvContent.setLayoutManager(new LinearLayoutManager(this));
        mRvContent.setAdapter(mAdapter);
        // Only taps on the rv_info child of a row reach the listener below.
        mAdapter.addChildClickViewIds(R.id.rv_info);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.rv_info) {
                    Intent intent = new Intent();
                    // adapter.getData() is mModel31981s, so position indexes the row the user
                    // tapped.
                    intent.putExtra("code", ((Model310981) adapter.getData().get(position)).getStock_code());
                    // The caller receives 11011 as the result code, with the chosen code in the
                    // "code" extra.
                    setResult(REQUEST_CODE, intent);
                    finish();
                }
            }
        });

        mRvSearch.setLayoutManager(new LinearLayoutManager(this));
        mSearchAdapter = new SpecialSearchAdapter(this, mSearchDataModel);
        mRvSearch.setAdapter(mSearchAdapter);
        mSearchAdapter.addChildClickViewIds(R.id.rvInfor);
        mSearchAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.rvInfor) {
                    // The suggestion list is hidden and the results list shown, now filled with a
                    // lookup of just the tapped code.
                    mRvSearch.setVisibility(View.GONE);
                    mRvContent.setVisibility(View.VISIBLE);
                    InitDataModel infoModel = mSearchDataModel.get(position);
                    mCode.clear();
                    mCode.add(infoModel.getCode());
                    getSearch(mCode);
                }
            }
        });

        mEditSearch.addTextChangedListener(new TextWatcher() {
            private int selectionEnd;
            private int selectionStart;
            private CharSequence temp;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                temp = s;//监听前的文本
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                // When temp is empty the else branch hides the suggestions and reloads every
                // stored code instead of filtering.
                if (temp.length() > 0) {
                    mCode.clear();
                    mSearchDataModel.clear();
                    // Clearing the field shows the prompt and reloads the full list.
                    if (TextUtils.isEmpty(s.toString())) {
                        ToastUtils.s(SelectActivity.this, "请输入拍品名称、编号搜索");
                        getSearch(mInitCode);
                    } else {
                        mSearchDataModel.clear();
                        for (int i = 0; i < mInitDataModel.size(); i++) {
                            // Case-sensitive substring match on code or name; for example "12"
                            // keeps a pair with code "A12" and one whose name contains "12".
                            if (mInitDataModel.get(i).getCode().contains(s.toString()) || mInitDataModel.get(i).getName().contains(s.toString())) {
                                mSearchDataModel.add(mInitDataModel.get(i));
                            }
                        }
                        // With no match the suggestion list is only hidden, and mSearchAdapter is
                        // not notified.
                        if(mSearchDataModel.size()>0){
                            mSearchAdapter.notifyDataSetChanged();
                            mRvSearch.setVisibility(View.VISIBLE);
                        }else{
                            mRvSearch.setVisibility(View.GONE);
                        }

                    }

                } else {
                    mRvSearch.setVisibility(View.GONE);
                    getSearch(mInitCode);
                }
            }
        });
        // The first load looks up every stored code.
        getSearch(mInitCode);
    }

    /**
     * Starts one background lookup per entry of code and appends each found row on the main thread
     * as it arrives, so rows appear in completion order, not list order. For example, three codes
     * make six requests and add at most three rows. itemCode is read before the lookup starts, so
     * later changes to the passed list, such as clearing mCode, don't affect running lookups.
     */
    public void getSearch(List<String> code) {
        mDisposables.clear();
        mModel31981s.clear();
        for (int i = 0; i < code.size(); i++) {
            int finalI = i;
            String itemCode = code.get(finalI);
            mDisposables.add(Observable.create(new ObservableOnSubscribe<Model310981>() {
                @Override
                public void subscribe(@NonNull ObservableEmitter<Model310981> emitter) throws Exception {
                    Object object;
                    Object object619910;
                    try {
                        // Both requests run synchronously on the io thread; if either throws, the
                        // catch reports it and no row is emitted.
                        object = EasyHttp.get(SelectActivity.this)
                                .api(new Api310981().setStockCode((itemCode))).execute(new ResponseClass<Object>() {
                                });
                        object619910 = EasyHttp.get(SelectActivity.this)
                                .api(new Api619910().setOtcCode((itemCode))).execute(new ResponseClass<Object>() {
                                });
                    } catch (Exception e) {
                        // A lookup disposed by a newer search or by leaving the screen fails here;
                        // tryOnError drops that error instead of handing it to RxJavaPlugins.
                        emitter.tryOnError(e);
                        return;
                    }
                    List<Model310981> subModels = new ArrayList<>();
                    // Both responses must be present; otherwise subModels stays empty and the
                    // stream only completes.
                    if (object != null && object619910 != null) {
                        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
                        // Round-tripping through JSON turns the untyped response into a BaseModel
                        // whose data is a JSON string of rows, parsed again below.
                        BaseModel baseModelData = gson.fromJson(gson.toJson(object), BaseModel.class);
                        if (baseModelData.getData() != null) {
                            subModels = gson.fromJson(baseModelData.getData(), new TypeToken<List<Model310981>>() {
                            }.getType());
                        }
                        BaseModel baseModel619910 = gson.fromJson(gson.toJson(object619910), BaseModel.class);
                        if (baseModel619910.getData() != null) {
                            List<Model619910> model619910s = gson.fromJson(baseModel619910.getData(), new TypeToken<List<Model619910>>() {
                            }.getType());

                            if (!subModels.isEmpty() && !model619910s.isEmpty()) {
                                // Only the first row of each response is used: the first
                                // Model619910 is attached to the first Model310981.
                                subModels.get(0).setModel619910(model619910s.get(0));
                            }
                        }
                    }

                    if (!subModels.isEmpty()) {
                        emitter.onNext(subModels.get(0));
                    }
                    // Completing even with no row means an unknown code just adds nothing, with no
                    // error toast.
                    emitter.onComplete();
                }
            }).retryUntil(new BooleanSupplier() {
                @Override
                public boolean getAsBoolean() throws Exception {
                    // Returning true makes retryUntil stop at once, so an error goes straight to
                    // the error consumer without resubscribing.
                    return true;
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Model310981>() {
                        @Override
                        public void accept(@NonNull Model310981 result) throws Exception {
                            // Runs on the main thread because of observeOn, which is where the
                            // adapter may be changed.
                            mModel31981s.add(result);
                            mAdapter.notifyDataSetChanged();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(@NonNull Throwable throwable) throws Exception {
                            // Each failing code shows its own toast, so a batch with several
                            // failures can show several.
                            ToastUtils.s(SelectActivity.this, "网络异常稍后重试");
                        }
                    }));

        }
    }

    /**
     * Unlike typing, this collects every pair whose code or name contains the text and looks them
     * all up. With empty text mCode stays empty, so both the prompt and "未搜到结果" are shown.
     */
    public void btnSearch() {
        mCode.clear();
        if (TextUtils.isEmpty(mEditSearch.getText().toString())) {
            ToastUtils.s(SelectActivity.this, "请输入拍品名称、编号搜索");

        } else {
            for (int i = 0; i < mInitDataModel.size(); i++) {
                if (mInitDataModel.get(i).getCode().contains(mEditSearch.getText().toString()) || mInitDataModel.get(i).getName().contains(mEditSearch.getText().toString())) {
                    mCode.add(mInitDataModel.get(i).getCode());
                }
            }
        }
        if (mCode != null && mCode.size() > 0) {
            getSearch(mCode);
            // Only the results list is made visible; the suggestion list keeps its current
            // visibility.
            mRvContent.setVisibility(View.VISIBLE);
        } else {
            ToastUtils.s(SelectActivity.this, "未搜到结果");

        }
    }

    /**
     * Focusing the field and setting SOFT_INPUT_STATE_ALWAYS_VISIBLE makes the keyboard open as
     * soon as the window gets focus.
     */
    public static void showSoftInputFromWindow(Activity activity, EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        activity.getWindow()
                .setSoftInputMode(
                        WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }
}
