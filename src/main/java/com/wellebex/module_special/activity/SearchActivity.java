/*
 * Searches the item list stored in MMKV by code or name, then fetches details for the matches and
 * shows them. Typing filters that stored list into a suggestion list. Choosing a suggestion, a
 * history tag or the search button collects the matching codes, and getSearch starts one
 * background lookup per code; each result fills the main list. Search history is saved to MMKV,
 * capped at 15 entries, and redrawn as tags after each search. The suggestion and result lists are
 * the same objects the two adapters hold, so they are changed in place and then followed by
 * notifyDataSetChanged.
 */
package com.wellebex.module_special.activity;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.wellebex.module_special.R;
import com.wellebex.module_special.R2;
import com.wellebex.module_special.adapter.SpecialHomeAdapter;
import com.wellebex.module_special.adapter.SpecialSearchAdapter;
import com.wellebex.module_special.model.BaseModel;
import com.wellebex.module_special.model.Model310981;
import com.wellebex.module_special.model.Model619910;
import com.wellebex.module_special.request.Api310981;
import com.wellebex.module_special.request.Api619910;
import com.luck.picture.lib.tools.ToastUtils;
import com.sollavel.lexueka.base.base_ac.BaseAc;
import com.sollavel.lexueka.base.database.MMkvHelper;
import com.sollavel.lexueka.base.model.InitDataModel;
import com.sollavel.lexueka.base.model.SearchDataModel;
import com.sollavel.lexueka.network.EasyHttp;
import com.sollavel.lexueka.network.model.ResponseClass;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.BooleanSupplier;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SearchActivity extends BaseAc {

    /**
     * Adapter for the result list; it is built in initViews around mModel31981s, so it shows
     * whatever that list holds.
     */
    private SpecialHomeAdapter mAdapter;

    private SpecialSearchAdapter mSearchAdapter;

    @BindView(R2.id.img_back)
    ImageView mImgBack;

    @BindView(R2.id.toolbar)
    Toolbar mToolbar;

    @BindView(R2.id.tabLayout_man)
    TagFlowLayout mTabLayout;

    @BindView(R2.id.imgDelete)
    ImageView mImgDelete;

    @BindView(R2.id.editSearch)
    EditText mEditSearch;

    @BindView(R2.id.tvSearch)
    TextView mTvSearch;

    @BindView(R2.id.rcContent)
    RecyclerView mRvContent;

    @BindView(R2.id.rcSearch)
    RecyclerView mRvSearch;

    @OnClick(R2.id.img_back)
    public void onImgBack() {
        finish();
    }

    @OnClick(R2.id.tvSearch)
    public void onTvSearch(){

        btnSearch();

    }

    /**
     * Clears history in memory, in MMKV and on screen. mStrAll is replaced as well, because tag
     * clicks read labels from it by position.
     */
    @OnClick(R2.id.imgDelete)
    public void onImgDelete(){

        mStrAll = new Object[0];

        searchDataModels.clear();

        MMkvHelper.getInstance().DeleteSearchDatas();

        mTabLayout.setAdapter(new TagAdapter<Object>(mStrAll) {
            @Override
            public View getView(FlowLayout parent, int position, Object o) {
                TextView tv = (TextView) LayoutInflater.from(SearchActivity.this).inflate(R.layout.dialog_view_textview,
                        mTabLayout, false);
                tv.setText(String.valueOf(o));
                return tv;
            }
        });

    }

    /**
     * Labels for the history tags, one per history entry and in the same order; the tag click
     * handler indexes into this array.
     */
    private Object[] mStrAll = null;

    @Override
    protected int getLayoutId() {
        return R.layout.act_special_search;
    }

    /**
     * Search history, loaded from and saved back to MMKV; btnSearch keeps it at no more than 15
     * entries.
     */
    private List<SearchDataModel> searchDataModels = new ArrayList<>();

    /**
     * Suggestions currently on screen. The suggestion adapter holds this same list, so it is
     * cleared and refilled rather than replaced.
     */
    private List<InitDataModel> mSearchDataModel = new ArrayList<>();

    private HashMap<String, List<String>> stringHashMap = new HashMap<>();

    private List<String> list = new ArrayList<>();

    private Gson gson = new Gson();

    private List<String> list1 = new ArrayList<>();

    /**
     * Full item list that both the text watcher and btnSearch filter; it is loaded once in
     * initViews, and every later filter runs over that copy.
     */
    private List<InitDataModel> mInitDataModel = new ArrayList<>();

    /**
     * Codes to look up in getSearch; each search or suggestion pick rebuilds this list.
     */
    private List<String> mCode = new ArrayList<>();

    /**
     * Set once the current search has written its history entry, so a text that matches several
     * items adds only one entry.
     */
    private boolean isSearch = false;

    @Override
    public void initViews() {
        super.initViews();

        showSoftInputFromWindow(this, mEditSearch);

        mInitDataModel = MMkvHelper.getInstance().getInitDatas(InitDataModel.class);

        // A null read from storage becomes an empty list, so the size checks and adds that follow
        // always have a list to work on.
        searchDataModels = MMkvHelper.getInstance().getSearchDatas(SearchDataModel.class);
        if (searchDataModels == null) {
            searchDataModels = new ArrayList<>();
        }

        // Copies each history name into mStrAll; for example, entries named a and b give tags a
        // and b at positions 0 and 1.
        if (searchDataModels != null && searchDataModels.size()>0) {

            mStrAll = new Object[searchDataModels.size()];

            for (int i = 0; i < searchDataModels.size(); i++) {
                mStrAll[i] = searchDataModels.get(i).getName();
            }
        }else{
            mStrAll = new Object[0];
        }

        mTabLayout.setAdapter(new TagAdapter<Object>(mStrAll) {
            @Override
            public View getView(FlowLayout parent, int position, Object o) {
                TextView tv = (TextView) LayoutInflater.from(SearchActivity.this).inflate(R.layout.dialog_view_textview,
                        mTabLayout, false);
                tv.setText(String.valueOf(o));
                return tv;
            }
        });

        // Picking a history tag puts its text in the field and runs the same search as the button.
        mTabLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {

                // Setting the text also fires the text watcher below before btnSearch runs.
                mEditSearch.setText(mStrAll[position].toString());

                btnSearch();

                return false;
            }
        });

        mAdapter = new SpecialHomeAdapter(this,mModel31981s);
        mRvContent.setLayoutManager(new LinearLayoutManager(this));
        mRvContent.setAdapter(mAdapter);

        // Only taps on the rv_info child open the detail route, passing that row's stock code as
        // "code".
        mAdapter.addChildClickViewIds(R.id.rv_info);

        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {

                if (view.getId() == R.id.rv_info) {

                    ARouter.getInstance().
                            build("/module_special/Detials")
                            .withString("code", ((Model310981) adapter.getData().get(i)).getStock_code())
                            .navigation();

                }
            }
        });


        mRvSearch.setLayoutManager(new LinearLayoutManager(this));
        mSearchAdapter = new SpecialSearchAdapter(this,mSearchDataModel );
        mRvSearch.setAdapter(mSearchAdapter);

        mSearchAdapter.addChildClickViewIds(R.id.rvInfor);

        // Picking a suggestion hides the suggestion list, shows the result list and looks up only
        // that item's code.
        mSearchAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {

                if (view.getId() == R.id.rvInfor) {

                    mRvSearch.setVisibility(View.GONE);

                    mRvContent.setVisibility(View.VISIBLE);

                    InitDataModel item = mSearchDataModel.get(i);

                    mCode.clear();

                    mCode.add(item.getCode());

                    getSearch(mCode);

                }

            }
        });

        mEditSearch.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // The stored CharSequence is what afterTextChanged tests to choose between
                // filtering and hiding both lists.
                temp = s; //将输入前的字符临时存放变量
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // When temp has zero length at this point, both lists are hidden and no filtering
                // runs.
                if (temp.length() > 0) {

                    mCode.clear();

                    mSearchDataModel.clear();

                    isSearch = false;

                    if (!TextUtils.isEmpty(s.toString())) {

                        mSearchDataModel.clear();

                        for (int i = 0; i < mInitDataModel.size(); i++) {

                            // Plain substring match on code or name, which is case-sensitive like
                            // String.contains. For example, typing 60 keeps every item whose code
                            // or name contains 60.
                            if (mInitDataModel.get(i).getCode().contains(s.toString())
                                    || mInitDataModel.get(i).getName().contains(s.toString())) {

                                mSearchDataModel.add(mInitDataModel.get(i));

                            }
                        }

                        // The suggestion list is shown only when something matched; no match hides
                        // it.
                        if (mSearchDataModel.size() > 0) {
                            mSearchAdapter.notifyDataSetChanged();
                            mRvSearch.setVisibility(View.VISIBLE);
                        } else {
                            mRvSearch.setVisibility(View.GONE);
                        }
                    } else {
                        // An emptied field shows a prompt toast instead of filtering.
                        ToastUtils.s(SearchActivity.this, "请输入拍品名称、编号搜索");
                    }
                }else{
                    mRvSearch.setVisibility(View.GONE);
                    mRvContent.setVisibility(View.GONE);
                }
            }
        });

    }

    /**
     * Lookup results shown by mAdapter; getSearch's subscribers append to it on the main thread.
     */
    private List<Model310981> mModel31981s = new ArrayList<>();

    /**
     * Holds one subscription per code of the current search, so a new search or onDestroy can
     * cancel them all at once.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    /**
     * Looks up each code in the background and appends at most one result row per code. Callers
     * pass mCode, which they have just rebuilt.
     */
    public void getSearch(final List<String> code) {

        // The previous search's lookups are disposed first, so their late results cannot land in
        // the newly cleared list.
        mDisposables.clear();
        mModel31981s.clear();

        for (int i = 0; i < code.size(); i++) {

            final int finalI = i;
            final String finalCode = code.get(finalI);
            // Each code gets its own observable on the io scheduler, so results arrive
            // independently and are appended in the order they finish, not in code order.
            mDisposables.add(Observable.create(new ObservableOnSubscribe<Model310981>() {
                @Override
                public void subscribe(ObservableEmitter<Model310981> emitter) throws Exception {
                    Object object;
                    Object object619;
                    try {
                        // Both requests are blocking calls on the io thread for the same code
                        // string: the first uses it as a stock code, the second as an OTC code.
                        object = EasyHttp.get(SearchActivity.this)
                                .api(new Api310981().setStockCode(finalCode))
                                .execute(new ResponseClass<Object>() {
                                });

                        object619 = EasyHttp.get(SearchActivity.this)
                                .api(new Api619910().setOtcCode(finalCode))
                                .execute(new ResponseClass<Object>() {
                                });
                    } catch (Exception e) {
                        // A lookup disposed by a newer search or by closing the screen fails here;
                        // tryOnError drops that error instead of handing it to RxJavaPlugins.
                        emitter.tryOnError(e);
                        return;
                    }
                    List<Model310981> model310981s = new ArrayList<>();
                    // Both responses are needed. If either one is null, nothing is emitted and the
                    // stream just completes.
                    if (object != null && object619 != null) {
                        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
                        // The untyped response is turned back into JSON and read again as
                        // BaseModel, so that its data part can be parsed into a typed list.
                        String s = gson.toJson(object);
                        BaseModel baseModel = gson.fromJson(s, BaseModel.class);
                        if (baseModel.getData() != null) {
                            model310981s = gson.fromJson(baseModel.getData(), new TypeToken<List<Model310981>>() {
                            }.getType());
                        }

                        String s1 = gson.toJson(object619);
                        BaseModel baseModel1 = gson.fromJson(s1, BaseModel.class);
                        if (baseModel1.getData() != null) {
                            List<Model619910> model619910s = gson.fromJson(baseModel1.getData(), new TypeToken<List<Model619910>>() {
                            }.getType());
                            if (model619910s != null && !model619910s.isEmpty() && model310981s != null && !model310981s.isEmpty()) {
                                // Only the first entries are joined: the first Model619910 is
                                // attached to the first Model310981, and only that object is
                                // emitted below.
                                model310981s.get(0).setModel619910(model619910s.get(0));
                            }
                        }
                    }
                    if (model310981s != null && !model310981s.isEmpty()) {
                        emitter.onNext(model310981s.get(0));
                    }
                    emitter.onComplete();
                }
            })
                    .retryUntil(new BooleanSupplier() {
                        // Returning true tells retryUntil to stop, so a failed lookup is not
                        // retried and its error goes to the error consumer.
                        @Override
                        public boolean getAsBoolean() throws Exception {
                            return true;
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Model310981>() {
                        @Override
                        public void accept(Model310981 baseModel) throws Exception {

                            // observeOn puts this on the main thread, so the shared list and the
                            // adapter are touched only there.
                            mModel31981s.add(baseModel);

                            mAdapter.notifyDataSetChanged();

                        }
                    }, new Consumer<Throwable>() {
                        // Errors are received and ignored, so a code whose lookup fails simply
                        // adds no row.
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                        }
                    }));


        }
    }

    /**
     * Runs a full search on the field text: it records the text in history, collects every
     * matching code and starts getSearch. It is called from the button and from history tags.
     */
    public void btnSearch(){

        // Previous codes and results are cleared, and the empty list is shown before matching
        // starts.
        mCode.clear();

        mModel31981s.clear();

        mAdapter.notifyDataSetChanged();

        isSearch = false;

        if (!TextUtils.isEmpty(mEditSearch.getText().toString())) {


            // Every item whose code or name contains the text adds its code to mCode; the first
            // match also records the text as a history entry.
            for (int i = 0; i < mInitDataModel.size(); i++) {

                if (mInitDataModel.get(i).getCode().contains(mEditSearch.getText().toString())
                        || mInitDataModel.get(i).getName().contains(mEditSearch.getText().toString()))
                {

                    if (!isSearch) {

                        SearchDataModel model = new SearchDataModel();

                        model.setName(mEditSearch.getText().toString());

                        // With fewer than 15 entries the new one is appended. At 15 entries, for
                        // example indexes 0 to 14, it goes in at index 0 and the last entry is
                        // removed, leaving 15.
                        if ((searchDataModels.size() + 1) <= 15) {

                            searchDataModels.add(model);

                        } else {

                            searchDataModels.add(0, model);

                            searchDataModels.remove(searchDataModels.size()-1);

                        }
                        //设置搜索记录
                        MMkvHelper.getInstance().saveSearchDatas(searchDataModels);

                        isSearch = true;


                    }
                    mCode.add(mInitDataModel.get(i).getCode());
                }
            }


        } else {
            ToastUtils.s(this, "请输入拍品名称、编号搜索");
        }

        // History is read back from storage, so the tags show what was saved; a null read becomes
        // an empty list.
        searchDataModels = MMkvHelper.getInstance().getSearchDatas(SearchDataModel.class);
        if (searchDataModels == null) {
            searchDataModels = new ArrayList<>();
        }

        if (searchDataModels != null && searchDataModels.size()>0) {

            mStrAll = new Object[searchDataModels.size()];

            for (int i = 0; i < searchDataModels.size(); i++) {
                mStrAll[i] = searchDataModels.get(i).getName();
            }
        }else{
            mStrAll = new Object[0];
        }

        mTabLayout.setAdapter(new TagAdapter<Object>(mStrAll) {
            @Override
            public View getView(FlowLayout parent, int position, Object o) {
                TextView tv = (TextView) LayoutInflater.from(SearchActivity.this).inflate(R.layout.dialog_view_textview,
                        mTabLayout, false);
                tv.setText(String.valueOf(o));
                return tv;
            }
        });

        // Pending requests are cancelled before the new lookups start. If no code matched, a
        // no-results toast is shown instead.
        if (mCode != null && mCode.size()>0) {

            EasyHttp.cancel();

            getSearch(mCode);

            mRvContent.setVisibility(View.VISIBLE);
        }else{
            ToastUtils.s(this,"未搜到结果");
        }

    }

    /**
     * 弹出软键盘
     */
    public static void showSoftInputFromWindow(Activity activity, EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        // Focusing the field and setting ALWAYS_VISIBLE makes the keyboard appear when the window
        // is shown.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    @Override
    protected void onDestroy() {
        // Disposing the lookups stops results from reaching the views of a destroyed screen.
        mDisposables.clear();
        super.onDestroy();
    }


}
