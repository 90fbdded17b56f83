/*
 * Runs an entrust-order form. The user picks an item through SelectActivity, and getSearch loads
 * its data on an IO thread. The price field, count field, step buttons and BubbleSeekBar keep the
 * count within the available amount and show a fee in tvSock. getSearch chains up to five
 * synchronous EasyHttp requests (Api310981, Api619910, Api619000, Api619008, Api310849) in that
 * order. It fills the shared fields mCount, mModel619000, mPriceRate and mPriceSmall, which
 * main-thread listeners read later. The submit button is enabled only after radio_01 is ticked and
 * getApi331104 stores a protocol id in mNoticeId; submitting opens a DialogSuccess03 whose
 * confirmation posts the order through getApi619003, which then resets the agreement boxes and
 * reloads the item.
 */
package com.wellebex.szwjs.pro.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.wellebex.module_special.activity.AgreenActivity;
import com.wellebex.module_special.dialog.DialogSuccess03;
import com.wellebex.module_special.model.BaseModel;
import com.wellebex.module_special.model.Model310849;
import com.wellebex.module_special.model.Model310981;
import com.wellebex.module_special.model.Model331104;
import com.wellebex.module_special.model.Model619000;
import com.wellebex.module_special.model.Model619003;
import com.wellebex.module_special.model.Model619008;
import com.wellebex.module_special.model.Model619910;
import com.wellebex.module_special.request.Api310849;
import com.wellebex.module_special.request.Api310981;
import com.wellebex.module_special.request.Api331104;
import com.wellebex.module_special.request.Api619000;
import com.wellebex.module_special.request.Api619003;
import com.wellebex.module_special.request.Api619008;
import com.wellebex.module_special.request.Api619910;
import com.wellebex.module_home.util.FormatTosepara;
import com.wellebex.module_special.utils.MoneyValueFilter;
import com.wellebex.szwjs.pro.R;
import com.wellebex.szwjs.pro.act.SelectActivity;
import com.wellebex.szwjs.pro.adapter.AppFragmentAdapter;
import com.wellebex.szwjs.pro.utils.DataTabLayoutGenerator04;
import com.luck.picture.lib.tools.ToastUtils;
import com.sollavel.lexueka.base.base_fg.BaseFg;
import com.sollavel.lexueka.base.base_utils.GlideUtil;
import com.sollavel.lexueka.base.base_utils.SPUtil;
import com.sollavel.lexueka.base.model.InitDataModel;
import com.sollavel.lexueka.base.model.LoginModel;
import com.sollavel.lexueka.base.widget.dialog.SuccessDialog;
import com.sollavel.lexueka.network.EasyHttp;
import com.sollavel.lexueka.network.listener.HttpCallback;
import com.sollavel.lexueka.network.listener.OnHttpListener;
import com.sollavel.lexueka.network.model.ResponseClass;
import com.xw.repo.BubbleSeekBar;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BooleanSupplier;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述：委托拍摄
 */
public class CommissionShootingFragment extends BaseFg {
    /**
     * Used as the request code when SelectActivity is started, but onActivityResult compares it
     * with the returned result code, so a selection is only taken when the picker finishes with
     * this same value as its result.
     */
    public static final int REQUEST_CODE = 11011;

    @BindView(R.id.ed_price)
    EditText ed_price;//价格（元）
    @BindView(R.id.ed_count)
    EditText ed_count;//数量

    @BindView(R.id.btn_commit)
    Button btn_commit;//底部提交按钮

    @BindView(R.id.tv_sock)
    TextView tvSock;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_no)
    TextView tvNo;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_agreen)
    TextView tvAgreen;
    @BindView(R.id.tv_svb)
    TextView tvSvb;//减法
    @BindView(R.id.tv_add)
    TextView tvAdd;//加法
    @BindView(R.id.img_header)
    ImageView img_header;
    @BindView(R.id.radio_01)
    CheckBox radio_01;
    @BindView(R.id.radio_02)
    CheckBox radio_02;
    @BindView(R.id.tv_svb_count)
    TextView tvSvbCount;
    @BindView(R.id.tv_add_count)
    TextView tvAddCount;

    @BindView(R.id.tab_layout)
    TabLayout mTabLayout04;
    @BindView(R.id.vp_container)
    ViewPager mVpContainer04;

    /**
     * Kept in a field so the dismiss lambda passed to SuccessDialog can reach the instance being
     * created for it; getApi619003 replaces it on every order response.
     */
    SuccessDialog successDialog;

    /**
     * Found with findViewById in initViews instead of being bound. Its max starts at 0 and is
     * rebuilt from mCount after each getSearch, and its progress tracks the ed_count field.
     */
    BubbleSeekBar bubbleSeekBar;

    /**
     * getUserSp replaces this with the user parsed from stored JSON, or sets it to null when
     * nothing is stored. getSearch, onActivityResult and getApi619003 treat null as not logged in
     * and route to the login page.
     */
    private LoginModel mLoginModel = new LoginModel();
    private AppFragmentAdapter mAdapter04;
    /**
     * Index of the tab that table() selects at the end; nothing here changes it, so it stays 0.
     */
    private int mType04 = 0;

    /**
     * Backing list handed to AppFragmentAdapter; table() appends to it on every call, so
     * onActivityResult clears it before rebuilding.
     */
    private List<Fragment> mFragment04 = new ArrayList<>();
    /**
     * Last item delivered to the getSearch subscriber, used to fill the header image, name, code
     * and price views.
     */
    private Model310981 mModel31981 = new Model310981();
    /**
     * Item code returned by SelectActivity, sent to every request and to the pager adapter. While
     * it is empty, the submit button only shows a toast.
     */
    private String code = "";
    /**
     * Replaced on the IO thread inside getSearch. The price watcher and seek bar listener read its
     * otc_percent on the main thread and fall back to 0 while it is null.
     */
    private Model619000 mModel619000 = new Model619000();

    /**
     * Available quantity as text, "0" until getSearch reads an enable_amount. The count filter,
     * watcher and step buttons parse it to cap the count, and it becomes the seek bar maximum. It
     * must stay a numeric string, since Long.parseLong and Float.parseFloat run on it directly.
     */
    private String mCount = "0";
    /**
     * Only ever "Y" or "N", switched by radio_02's listener and sent as the anonymous flag of the
     * order.
     */
    private String mRadio_02 = "N";//匿名交易
    /**
     * Filled by getApi331104 and sent as the protocol id of the order; btn_commit is only enabled
     * once a non-null id has been stored here.
     */
    private String mNoticeId = "";//交易协议id

    private List<InitDataModel> mInitDataModels = new ArrayList<>();
    /**
     * Both are replaced by getServiceCharge from the first Model310849 of the service-charge
     * response and passed as strings to the confirmation dialog. They stay 0 if that response is
     * null or its list is empty.
     */
    private BigDecimal mPriceRate = new BigDecimal(0);//费率
    private BigDecimal mPriceSmall = new BigDecimal(0);//最低费用


    @Override
    protected int getLayoutId() {
        return R.layout.fg_commission_shooting;
    }

    /**
     * Order matters: getUserSp runs first so the login model is ready, and the seek bar is looked
     * up before its listeners are attached. The two checkboxes are unchecked before commit()
     * attaches their listeners, so that reset neither requests a protocol id nor changes
     * mRadio_02.
     */
    @Override
    protected void initViews() {
        super.initViews();
        getUserSp();
        bubbleSeekBar = view.findViewById(R.id.bubbleSeekBar);
        // Opens AgreenActivity with AgreenId "entrust", the same protocol code getApi331104 asks
        // for when radio_01 is ticked.
        tvAgreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("AgreenId", "entrust");
                intent.putExtras(bundle);
                intent.setClass(getActivity(), AgreenActivity.class);
                startActivity(intent);
            }
        });

        radio_01.setChecked(false);
        radio_02.setChecked(false);
        table();
        goods();
        price();
        count();
        commit();

        ed_price.setFilters(new InputFilter[]{new MoneyValueFilter()});
        ed_price.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Recomputes the fee as percent times price times count, rounded half-up to two
            // places. With otc_percent "0.5", price "12.34" and count "3", 0.5 × 12.34 × 3 =
            // 18.51, and tvSock shows "18.51". A missing percent or empty count counts as 0,
            // giving "0.00".
            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    //手续费金额=手续费比例百分比*价格*数量
                    DecimalFormat decimalFormat = new DecimalFormat("#0.00");
                    BigDecimal mPrice = new BigDecimal(s.toString());
                    BigDecimal mPercent = mModel619000.getOtc_percent() != null ? new BigDecimal(mModel619000.getOtc_percent()) : new BigDecimal("0");
                    BigDecimal mCount = ed_count.getText() != null && !ed_count.getText().toString().equals("") ? new BigDecimal(ed_count.getText().toString()) : new BigDecimal(0);
                    BigDecimal bigDecimal = mPercent.multiply(mPrice).multiply(mCount).setScale(2, BigDecimal.ROUND_HALF_UP);
                    tvSock.setText(bigDecimal + "");
                } else {
                    //未填写
                    ed_count.setText("0");

                    //手续费金额=手续费比例百分比*价格*数量
                    DecimalFormat decimalFormat = new DecimalFormat("#0.00");
                    BigDecimal mPrice = new BigDecimal(0);
                    BigDecimal mPercent = mModel619000.getOtc_percent() != null ? new BigDecimal(mModel619000.getOtc_percent()) : new BigDecimal("0");
                    BigDecimal mCount = ed_count.getText() != null && !ed_count.getText().toString().equals("") ? new BigDecimal(ed_count.getText().toString()) : new BigDecimal(0);
                    BigDecimal bigDecimal = mPercent.multiply(mPrice).multiply(mCount).setScale(2, BigDecimal.ROUND_HALF_UP);
                    tvSock.setText(bigDecimal + "");
                }
            }
        });

        // The would-be text is the field with the typed characters put in at the cursor. If it
        // exceeds mCount, the whole field is overwritten with mCount. Returning null keeps the
        // typed characters, and an empty field is never checked here.
        ed_count.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                Log.e("des", dest.toString().length() + "");
                if (!dest.toString().equals("")) {
                    String text = (dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length())).trim();
                    long count = text.isEmpty() ? 0 : Long.parseLong(text);
                    long finalCount = Long.parseLong(mCount);
                    if (count > finalCount) {
                        ed_count.setText(mCount);
                    }
                }

                return null;
            }
        }});


        // Mirrors the count field onto the seek bar, capped at mCount: with mCount "50", typing
        // "40" sets progress 40, "80" sets 50, and an empty field sets 0.
        ed_count.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0 && !s.toString().equals("")) {
                    if (Long.parseLong(s.toString()) >= Long.parseLong(mCount)) {
                        bubbleSeekBar.setProgress(Long.parseLong(mCount));
                    } else {
                        bubbleSeekBar.setProgress(Long.parseLong(s.toString()));
                    }
                } else {
                    bubbleSeekBar.setProgress(0);
                }
            }
        });

        // A max of 0 pins the bar at 0 until getSearch rebuilds it with the available quantity.
        bubbleSeekBar.getConfigBuilder()
                .max(0)
                .build();
        bubbleSeekBar.setProgress(0);

        bubbleSeekBar.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            // Computes the fee using the bar position as the count. With otc_percent "0.5", price
            // "10" and progress 4, 0.5 × 10 × 4 gives "20.00"; an empty price field is treated as
            // 0, giving "0.00".
            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
                //手续费金额=手续费比例百分比*价格*数量
                BigDecimal mCount = new BigDecimal(progress);
                BigDecimal mPercent;
                if (mModel619000.getOtc_percent() != null) {
                    mPercent = new BigDecimal(mModel619000.getOtc_percent());
                } else {
                    mPercent = new BigDecimal("0");
                }

                if (ed_price.getText() != null && !ed_price.getText().toString().equals("")) {
                    BigDecimal mPrice = new BigDecimal(ed_price.getText().toString());
                    BigDecimal bigDecimal = mPercent.multiply(mPrice).multiply(mCount).setScale(2, BigDecimal.ROUND_HALF_UP);
                    tvSock.setText(bigDecimal + "");
                } else {
                    BigDecimal mPrice = new BigDecimal("0");
                    BigDecimal bigDecimal = mPercent.multiply(mPrice).multiply(mCount).setScale(2, BigDecimal.ROUND_HALF_UP);
                    tvSock.setText(bigDecimal + "");
                }
            }

            @Override
            public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {

            }

            // When the thumb is released, the count field receives the progress, capped at mCount.
            // That setText then passes through the count filter and the count watcher like typed
            // input.
            @Override
            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
                if (progress >= Long.valueOf(mCount)) {
                    ed_count.setText("" + mCount);
                } else {
                    ed_count.setText("" + progress);
                }
            }
        });

        //定制thumb上显示的文字
        bubbleSeekBar.setCustomSectionTextArray(new BubbleSeekBar.CustomSectionTextArray() {
            @Override
            public SparseArray<String> onCustomize(int sectionCount, SparseArray<String> array) {
                // Eleven fixed labels at indexes 0 to 10, from "0%" to "100%" in steps of 10,
                // independent of the bar's max. The array is cleared first so no label from an
                // earlier call survives.
                array.clear();
                array.put(0, "0%");
                {
                    array.put(1, "10%");
                }

                {
                    array.put(2, "20%");
                }

                {
                    array.put(3, "30%");
                }

                {
                    array.put(4, "40%");
                }

                {
                    array.put(5, "50%");
                }

                {
                    array.put(6, "60%");
                }

                {
                    array.put(7, "70%");
                }
                {
                    array.put(8, "80%");
                }
                {
                    array.put(9, "90%");
                }
                {
                    array.put(10, "100%");
                }
                return array;
            }
        });
    }


    /**
     * Styles the first tab's custom view as selected: colour #1777FF, size 8, bold. table() must
     * already have added tabs with custom views holding tab_content_text, since getTabAt and
     * getCustomView are dereferenced without checks.
     */
    private void chooseFirst04() {
        TextView firstTab;
        View tab1View = mTabLayout04.getTabAt(0).getCustomView();
        firstTab = tab1View.findViewById(R.id.tab_content_text);
        firstTab.setTextColor(Color.parseColor("#1777FF"));
        firstTab.setTextSize(8f);
        firstTab.setTypeface(Typeface.create(firstTab.getTypeface(), Typeface.NORMAL), Typeface.BOLD);
    }

    private void recoverItem04() {
        // Resets every tab to grey normal text before onTabSelected highlights one. itemCount must
        // not exceed the tabs table() adds, because getTabAt returns null for an index past the
        // end.
        int itemCount = 4;
        TextView firstTab;
        for (int i = 0; i < itemCount; i++) {
            View tabView = mTabLayout04.getTabAt(i).getCustomView();
            firstTab = tabView.findViewById(R.id.tab_content_text);
            firstTab.setTextColor(Color.parseColor("#999999"));
            firstTab.setTextSize(8f);
            firstTab.setTypeface(Typeface.create(firstTab.getTypeface(), Typeface.NORMAL), Typeface.NORMAL);
        }
    }


    /**
     * 获取拍品信息
     */
    public void getSearch(String code) {
        // Runs a chain of synchronous EasyHttp calls inside one Observable on Schedulers.io() and
        // delivers a single item to the main thread. Every view change inside the block goes
        // through post(). mModel619000, mCount, mPriceRate and mPriceSmall are written directly
        // and read later by main-thread listeners.
        Observable.create(new ObservableOnSubscribe<Model310981>() {//被观察者
            @Override
            public void subscribe(ObservableEmitter<Model310981> emitter) throws Exception {
                // Stays empty unless both the item response and the image response are non-null
                // and the item response carries data; the final step emits its first element.
                List<Model310981> mvList = new ArrayList<>();
                //获取拍品行情信息
                Object result = EasyHttp.get(getActivity()).api(new Api310981()
                        .setStockCode(code)).execute(new ResponseClass<Object>() {
                });

                //获取拍品图片信息
                Object data = EasyHttp.get(getActivity()).api(new Api619910().setOtcCode(code)).execute(new ResponseClass<Object>() {
                });
                // execute returns an untyped Object, so each response is turned into JSON and read
                // back as BaseModel. Its data is then parsed again into a typed list with a
                // TypeToken.
                if (result != null && data != null) {
                    Gson gson = new GsonBuilder()
                            .enableComplexMapKeySerialization()
                            .create();
                    String jsons = gson.toJson(result);
                    BaseModel baseModel = gson.fromJson(jsons, BaseModel.class);
                    if (baseModel.getData() != null) {
                        mvList = gson.fromJson(baseModel.getData(), new TypeToken<List<Model310981>>() {
                        }.getType());
                    }

                    String usJson = gson.toJson(data);
                    BaseModel usBaseModel = gson.fromJson(usJson, BaseModel.class);
                    if (usBaseModel.getData() != null) {
                        List<Model619910> res = gson.fromJson(usBaseModel.getData(), new TypeToken<List<Model619910>>() {
                        }.getType());
                        // Only the first Model619910 is kept; it is attached to the first item so
                        // the subscriber can load its image.
                        mvList.get(0).setModel619910(res.get(0));
                    }
                }

                //获取费率
                Object data619000 = EasyHttp.get(getActivity()).api(new Api619000().setOtcCode(code)).execute(new ResponseClass<Object>() {
                });
                if (data619000 != null) {
                    Gson gson = new GsonBuilder()
                            .enableComplexMapKeySerialization()
                            .create();
                    String json = gson.toJson(data619000);
                    BaseModel baseModel = gson.fromJson(json, BaseModel.class);
                    if (baseModel.getData() != null) {
                        List<Model619000> res = gson.fromJson(baseModel.getData(), new TypeToken<List<Model619000>>() {
                        }.getType());
                        // From here on, the price watcher and seek bar listener use this entry's
                        // otc_percent.
                        mModel619000 = res.get(0);

                        //手续费=价格*手续费比例
                        BigDecimal mPrice = new BigDecimal(mvList.get(0).getMatch_price());
                        BigDecimal mPercent = new BigDecimal(mModel619000.getOtc_percent());

                        // This initial fee also divides by 100 and rounds half-up to two places.
                        // otc_percent "0.3" and match_price 150 give 0.3 × 150 = 45, then 45 / 100
                        // = 0.45.
                        BigDecimal bigDecimal = mPercent.multiply(mPrice);
                        BigDecimal price = bigDecimal.divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP);
                        // post() hands the setText to the view's thread, since this code runs on
                        // an IO thread.
                        tvSock.post(() -> tvSock.setText(price + ""));
                    }

                }

                //获取可交易数量
                Object data619008 = null;
                // Without a stored login, the quantity request is skipped and the login page
                // opened, so data619008 stays null and mCount keeps its previous value.
                if (mLoginModel != null) {
                    data619008 = EasyHttp.get(getActivity()).api(new Api619008().setOtcCode(code)
                            .setStockAccount(mLoginModel.getFund_account())).execute(new ResponseClass<Object>() {
                    });
                } else {
                    ARouter.getInstance().build("/module_Login/login").navigation();
                }
                if (data619008 != null) {
                    Gson gson = new GsonBuilder()
                            .enableComplexMapKeySerialization()
                            .create();
                    String json = gson.toJson(data619008);
                    BaseModel baseModel = gson.fromJson(json, BaseModel.class);

                    // Error codes "-1001" and "-1002" send the user to the login page and finish
                    // the host activity instead of reading the quantity.
                    if (baseModel.getError_no().equals("-1001") || baseModel.getError_no().equals("-1002")) {
                        ARouter.getInstance().build("/module_Login/login").navigation();
                        getActivity().finish();
                    } else {
                        if (baseModel.getData() != null) {
                            List<Model619008> res = gson.fromJson(baseModel.getData(), new TypeToken<List<Model619008>>() {
                            }.getType());
                            // The first entry's enable_amount becomes mCount and the shown
                            // quantity. A missing or empty amount, an empty list or null data each
                            // set mCount to "0" and post "0" into the count field.
                            if (res.size() > 0) {
                                if (res.get(0).getEnable_amount() != null && !res.get(0).getEnable_amount().equals("")) {
                                    tvCount.post(() -> tvCount.setText("可拍数量：" + res.get(0).getEnable_amount()));
                                    mCount = res.get(0).getEnable_amount();
                                } else {
                                    tvCount.post(() -> tvCount.setText("可拍数量：0"));
                                    ed_count.post(() -> ed_count.setText("0"));
                                    mCount = "0";
                                }
                                Log.e("mCount...", mCount + "");
                            } else {
                                tvCount.post(() -> tvCount.setText("可拍数量：0"));
                                ed_count.post(() -> ed_count.setText("0"));
                                mCount = "0";
                            }
                        } else {
                            tvCount.post(() -> tvCount.setText("可拍数量：0"));
                            ed_count.post(() -> ed_count.setText("0"));
                            mCount = "0";
                        }
                    }
                }

                //委托拍摄获取服务费
                Object data310849 = EasyHttp.get(CommissionShootingFragment.this).api(new Api310849()
                        .setAccount(mLoginModel.getFund_account())
                        .setStockCode(code)
                        .setBuy("true")).execute(new ResponseClass<Object>() {
                });
                // getServiceCharge also runs on this IO thread and only updates mPriceRate and
                // mPriceSmall; nothing it does touches the views.
                if (data310849 != null) {
                    getServiceCharge(data310849);
                }

                // Exactly one item is emitted, followed by completion.
                emitter.onNext(mvList.get(0));
                emitter.onComplete();
            }
        }).retryUntil(new BooleanSupplier() {
            // Any exception thrown in the block above reaches here. The supplier posts a toast and
            // resets the name, code and price views. Returning true means the source is not
            // resubscribed, so the error goes on to the error consumer below.
            @Override
            public boolean getAsBoolean() throws Exception {
                tvName.post(() -> {
                    ToastUtils.s(getActivity(), "获取拍品信息数据异常，请重试");
                    tvName.setText("请重新选择拍品");
                    tvNo.setText("拍品编码");
                    // Setting "0.00" runs the price watcher, which recomputes the fee with the
                    // current count.
                    ed_price.setText("0.00");
                });
                return true;
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Model310981>() {
                    @Override
                    public void accept(Model310981 model31981Base) throws Exception {
                        // Runs on the main thread because of observeOn, so the views are written
                        // directly from here on.
                        mModel31981 = model31981Base;
                        // Loads list_image from the attached Model619910, or an empty path when
                        // none was attached, passing ic_img_def for both image resource arguments.
                        if (mModel31981.getModel619910() != null) {
                            GlideUtil.getInstance().loadImage(img_header, mModel31981.getModel619910().getList_image(), R.mipmap.ic_img_def, R.mipmap.ic_img_def);
                        } else {
                            GlideUtil.getInstance().loadImage(img_header, "", R.mipmap.ic_img_def, R.mipmap.ic_img_def);
                        }

                        tvNo.setText(mModel31981.getStock_code());
                        tvName.setText(mModel31981.getStock_name());
                        tvPrice.setText("单位：" + FormatTosepara.formatTosepara(mModel31981.getMatch_price()) + "元");
                        // A zero match_price is shown as "0.00" instead of being formatted. Either
                        // setText runs the price watcher and refreshes the fee.
                        if (mModel31981.getMatch_price() != 0) {
                            ed_price.setText(FormatTosepara.formatTosepara(mModel31981.getMatch_price()));
                        } else {
                            ed_price.setText("0.00");
                        }


                        // Rebuilds the bar with mCount as its max; the quantity step has already
                        // set mCount because onNext is called after it. "0" parses to a max of 0,
                        // which keeps the bar fixed.
                        bubbleSeekBar.getConfigBuilder()
                                .max(Float.parseFloat(mCount))
                                .build();
                        //定制thumb上显示的文字
                        bubbleSeekBar.setCustomSectionTextArray(new BubbleSeekBar.CustomSectionTextArray() {
                            @Override
                            public SparseArray<String> onCustomize(int sectionCount, SparseArray<String> array) {
                                // Same eleven labels as in initViews, applied again to the rebuilt
                                // bar.
                                array.clear();
                                array.put(0, "0%");
                                {
                                    array.put(1, "10%");
                                }

                                {
                                    array.put(2, "20%");
                                }

                                {
                                    array.put(3, "30%");
                                }

                                {
                                    array.put(4, "40%");
                                }

                                {
                                    array.put(5, "50%");
                                }

                                {
                                    array.put(6, "60%");
                                }

                                {
                                    array.put(7, "70%");
                                }
                                {
                                    array.put(8, "80%");
                                }
                                {
                                    array.put(9, "90%");
                                }
                                {
                                    array.put(10, "100%");
                                }
                                return array;
                            }
                        });
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Only logs; the user-facing message was already posted by the retryUntil
                        // supplier.
                        Log.e("getSearch", "load failed", throwable);
                    }
                });
    }

    /**
     * 获取登录信息
     */
    private void getUserSp() {
        // The "USER" entry holds stored user JSON, read with an empty-string default. An empty
        // result leaves mLoginModel null, which the rest of the fragment treats as logged out.
        Gson gson = new GsonBuilder()
                .enableComplexMapKeySerialization()
                .create();
        String userJson = (String) SPUtil.get(getActivity(), "USER", "");
        if (!TextUtils.isEmpty(userJson)) {
            mLoginModel = gson.fromJson(userJson, LoginModel.class);

        } else {
            mLoginModel = null;
        }
    }


    /**
     * 创建用户委托
     */
    public void getApi619003() {
        // Without a login the order is not sent, and the login page is opened instead.
        if (mLoginModel == null) {
            ARouter.getInstance().build("/module_Login/login").navigation();
            return;
        }
        // Sends the field texts as strings, otc_prop "2", the fund account as both fund and otc
        // account, and mNoticeId as protocol id. It also sends mRadio_02 as the anonymous flag and
        // the stored password; the field values are read when the dialog is submitted, not when it
        // opened.
        EasyHttp.post(this).api(new Api619003()
                .setAnonymous(mRadio_02)//是否匿名交易
                .setEntrust_amount(ed_count.getText().toString())//拍品数量
                .setEntrust_pricet(ed_price.getText().toString())//拍品价格
                .setOtc_prop("2")//动作属性
                .setOtcCode(code)//购买拍品编码
                .setFundAccount(mLoginModel.getFund_account())
                .setOtcAccount(mLoginModel.getFund_account())
                .setProtocol_id(mNoticeId)//交易协议id
                .setPassword(mLoginModel.getPwd())).request(new HttpCallback<Object>(new OnHttpListener<Object>() {
            @Override
            public void onSucceed(Object result) {
                Gson gson = new GsonBuilder()
                        .enableComplexMapKeySerialization()
                        .create();
                Model619003 data219003Base = gson.fromJson(gson.toJson(result), Model619003.class);
                // A non-empty entrust number is treated as an accepted order; otherwise the
                // server's error_info is shown in the same dialog with the error icon.
                if (data219003Base.getEntrust_no() != null && !data219003Base.getEntrust_no().equals("")) {
                    successDialog = new SuccessDialog(getActivity(), true, "下单成功", () -> {
                        successDialog.dismiss();
                    });
                } else {
                    successDialog = new SuccessDialog(getActivity(), false, data219003Base.getError_info(), () -> {
                        successDialog.dismiss();
                    });
                }

                successDialog.show();
                // If radio_01 was checked, unchecking it runs its listener and disables
                // btn_commit, so another order needs the agreement ticked again. Unchecking
                // radio_02 resets mRadio_02 to "N".
                radio_01.setChecked(false);
                radio_02.setChecked(false);
                // Reloads the item so the available quantity and the seek bar max reflect the
                // order just placed.
                getSearch(code);
            }

            @Override
            public void onFail(Exception e) {
                // On a failed request the same checkbox reset disables the submit button, so the
                // user must tick the agreement again.
                radio_01.setChecked(false);
                radio_02.setChecked(false);
                ToastUtils.s(getActivity(), "网络异常稍后重试");
            }
        }));
    }


    /**
     * 获取交易协议id
     */
    public void getApi331104() {
        // Fetches the protocol for code "entrust" with locale zh_CN. A non-null id is the only
        // path that enables btn_commit; a failure leaves it disabled and shows a toast.
        EasyHttp.get(this).api(new Api331104()
                .setLocale("zh_CN")
                .setProtocolCode("entrust")).request(new HttpCallback<Object>(new OnHttpListener<Object>() {
            @Override
            public void onSucceed(Object result) {
                Gson gson = new GsonBuilder()
                        .enableComplexMapKeySerialization()
                        .create();
                Model331104 data331104Base = gson.fromJson(gson.toJson(result), Model331104.class);
                if (data331104Base.getId() != null) {
                    mNoticeId = data331104Base.getId();
                    btn_commit.setEnabled(true);//允许点击了
                }
            }

            @Override
            public void onFail(Exception e) {
                ToastUtils.s(getActivity(), "网络异常稍后重试！");
            }
        }));
    }


    /**
     * 价格加减
     */
    public void price() {
        // Both buttons step the price by 0.01 using a BigDecimal built from Double.toString(0.01),
        // which is "0.01", so "12.34" becomes exactly "12.33" or "12.35". Each step also sets the
        // count to "0", which moves the seek bar back to 0 through the count watcher.
        tvSvb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ed_price.getText().toString() != null && !ed_price.getText().toString().equals("")) {
                    float price = Float.parseFloat(ed_price.getText().toString());
                    if (price >= 0) {
                        BigDecimal b1 = new BigDecimal(ed_price.getText().toString());
                        BigDecimal b2 = new BigDecimal(Double.toString(0.01));
                        BigDecimal subtract = b1.subtract(b2);
                        ed_price.setText(subtract + "");

                        ed_count.setText("0");//手动改过一次之后就要再重新选择交易数量
                    }
                }
            }
        });

        tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ed_price.getText().toString() != null && !ed_price.getText().toString().equals("")) {
                    BigDecimal b1 = new BigDecimal(ed_price.getText().toString());
                    BigDecimal b2 = new BigDecimal(Double.toString(0.01));
                    BigDecimal add = b1.add(b2);
                    ed_price.setText(add + "");

                    ed_count.setText("0");//手动改过一次之后就要再重新选择交易数量
                } else {
                    // An empty price field is treated as 0, so the plus button yields "0.01".
                    BigDecimal b1 = new BigDecimal("0");
                    BigDecimal b2 = new BigDecimal(Double.toString(0.01));
                    BigDecimal add = b1.add(b2);
                    ed_price.setText(add + "");

                    ed_count.setText("0");//手动改过一次之后就要再重新选择交易数量
                }
            }
        });
    }


    /**
     * 数量加减
     */
    public void count() {
        // The minus button only acts on a count of at least 1. It subtracts 1 and updates both the
        // field and the seek bar, so "5" becomes "4" with progress 4; an empty field or "0" is
        // left unchanged.
        tvSvbCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //先判断交易数量有没有填写

                if (ed_count.getText().toString() != null && !ed_count.getText().toString().equals("")) {
                    float count = Float.parseFloat(ed_count.getText().toString());
                    if (count > 0) {
                        float value = Float.parseFloat(ed_count.getText().toString());
                        if (value >= 1) {
                            BigDecimal b1 = new BigDecimal(ed_count.getText().toString());
                            BigDecimal b2 = new BigDecimal(1);
                            BigDecimal subtract = b1.subtract(b2);
                            ed_count.setText(subtract + "");
                            //设置滑动条
                            bubbleSeekBar.setProgress(subtract.intValue());
                        }
                    }

                }
            }
        });

        // Below mCount, the plus button adds 1; at or above it, the field is set to mCount itself.
        // With mCount "10", "9" becomes "10" and "10" stays "10", and an empty field becomes "1".
        tvAddCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ed_count.getText().toString() != null && !ed_count.getText().toString().equals("")) {
                    float value = Float.parseFloat(ed_count.getText().toString());
                    float finalCount = Float.parseFloat(mCount);


                    if (value < finalCount) {
                        BigDecimal b1 = new BigDecimal(ed_count.getText().toString());
                        BigDecimal b2 = new BigDecimal(1);
                        BigDecimal add = b1.add(b2);
                        ed_count.setText(add + "");

                        //设置滑动条
                        bubbleSeekBar.setProgress(add.intValue());
                    } else {
                        ed_count.setText(mCount);
                    }
                } else {
                    BigDecimal b1 = new BigDecimal(0);
                    BigDecimal b2 = new BigDecimal(1);
                    BigDecimal add = b1.add(b2);
                    ed_count.setText(add + "");

                    //设置滑动条
                    bubbleSeekBar.setProgress(add.intValue());
                }

            }
        });
    }


    /**
     * 跳转
     */
    public void goods() {
        // Tapping either the name or the code opens SelectActivity for a result with REQUEST_CODE;
        // the chosen code comes back through onActivityResult.
        tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent();
                intent.setClass(getActivity(), SelectActivity.class);
                startActivityForResult(intent, REQUEST_CODE);
            }
        });

        tvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), SelectActivity.class);
                startActivityForResult(intent, REQUEST_CODE);
            }
        });
    }

    /**
     * 接收回调
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A non-empty code reloads the item when logged in, or opens the login page otherwise.
        // Both branches then clear mFragment04 and rebuild the pager and tabs so the adapter
        // receives the current code.
        if (resultCode == REQUEST_CODE) {
            code = data.getStringExtra("code");
            if (!code.equals("")) {
                //先判断登录过没
                if (mLoginModel != null) {
                    getSearch(code);
                } else {
                    ARouter.getInstance().build("/module_Login/login").navigation();
                }
                mFragment04.clear();
                table();
            } else {
                code = "";
                mFragment04.clear();
                table();
            }
        }
    }

    /**
     * 表
     */
    public void table() {
        // The loop runs once, so each call appends one AppExcelFragment. The list must be cleared
        // before a repeat call, or the adapter receives the earlier pages as well.
        for (int i = 0; i < 1; i++) {
            AppExcelFragment timeFragment = new AppExcelFragment();
            mFragment04.add(timeFragment);
        }
        // The adapter is created with the current code, which is why onActivityResult rebuilds the
        // pager after every selection.
        mAdapter04 = new AppFragmentAdapter(getChildFragmentManager(), mFragment04, code);

        mVpContainer04.setAdapter(mAdapter04);
        // Keeps up to two pages on each side of the current one alive.
        mVpContainer04.setOffscreenPageLimit(2);
        //TAB内容 (a reload replaces the four tabs and their listener instead of adding more)
        mTabLayout04.clearOnTabSelectedListeners();
        mTabLayout04.removeAllTabs();
        int tabCount = 4;
        for (int i = 0; i < tabCount; i++) {
            mTabLayout04.addTab(mTabLayout04.newTab().setCustomView(DataTabLayoutGenerator04.getTabView(getContext(), i)));
        }
        chooseFirst04();
        //tablayout的tab被选中和复选中接口回调
        mTabLayout04.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Moves the pager along with the tab, then restyles all tabs and highlights this
                // one the same way chooseFirst04 does.
                mVpContainer04.setCurrentItem(tab.getPosition(), true);
                View tabView = tab.getCustomView();
                //恢复TAG初值
                recoverItem04();
                //设置当前指定的TAG
                TextView selectTab;
                selectTab = tabView.findViewById(R.id.tab_content_text);
                selectTab.setTextColor(Color.parseColor("#1777FF"));
                selectTab.setTextSize(8f);
                selectTab.setTypeface(Typeface.create(selectTab.getTypeface(), Typeface.NORMAL), Typeface.BOLD);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

        });
        //TabLayout与ViewPager联动
        mVpContainer04.clearOnPageChangeListeners();
        // Old page listeners are removed first, so repeated calls do not stack
        // TabLayoutOnPageChangeListener instances on the pager.
        mVpContainer04.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout04));

        // mType04 is 0, so the first tab ends up selected, matching the styling chooseFirst04
        // applied.
        mTabLayout04.getTabAt(mType04).select();
    }


    /**
     * 最后提交
     */
    public void commit() {
        // The button starts disabled; only a successful getApi331104 enables it, and unchecking
        // radio_01 disables it again.
        btn_commit.setEnabled(false);

        radio_01.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Ticking the agreement fetches the protocol id, and the button is enabled only
                // when that call returns an id.
                if (b) {
                    getApi331104();//获取交易协议id
                } else {
                    btn_commit.setEnabled(false);//不允许点击了
                }
            }
        });

        radio_02.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    mRadio_02 = "Y";
                } else {
                    mRadio_02 = "N";
                }
            }
        });

        btn_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A count field reading "0" gets a toast. Otherwise an item must be chosen,
                // meaning code is not empty, before the confirmation dialog opens.
                if (ed_count.getText().toString().equals("0")) {
                    ToastUtils.s(getActivity(), "数量不能为0");
                } else {
                    if (!code.equals("")) {
                        // The dialog receives the shown name and code, the count and price texts,
                        // and the service rate and minimum fee as strings.
                        DialogSuccess03 dialogSuccess = new DialogSuccess03(getActivity(),
                                tvName.getText().toString(),
                                tvNo.getText().toString(),
                                ed_count.getText().toString(),
                                ed_price.getText().toString(),
                                mPriceRate + "", mPriceSmall + "");
                        dialogSuccess.setOnSubmit(new DialogSuccess03.onSubmit() {
                            @Override
                            public void onSubmit(boolean check) {
                                // Submitting the dialog calls getApi619003, which reads the count
                                // and price fields again at that moment.
                                getApi619003();
                            }
                        });
                        dialogSuccess.show();
                    } else {
                        ToastUtils.s(getActivity(), "请选择拍品");
                    }
                }
            }
        });
    }

    /**
     * 获取服务费
     *
     * @param data310849
     */
    public void getServiceCharge(Object data310849) {
        // Called from getSearch on the IO thread with the raw service-charge response. The first
        // Model310849's commissionRate and miniPoundage become mPriceRate and mPriceSmall; an
        // empty list or missing data leaves the previous values.
        Gson gson = new GsonBuilder()
                .enableComplexMapKeySerialization()
                .create();
        BaseModel baseModel = gson.fromJson(gson.toJson(data310849), BaseModel.class);
        if (baseModel.getData() != null) {
            List<Model310849> res = gson.fromJson(baseModel.getData(), new TypeToken<List<Model310849>>() {
            }.getType());
            if (res.size() > 0) {
                mPriceRate = new BigDecimal(res.get(0).getCommissionRate());
                mPriceSmall = new BigDecimal(res.get(0).getMiniPoundage());
            }
        }
    }
}
