/*
 * Draws one intraday line chart for the item code passed in the fragment arguments. initViews
 * reads that code, sets the empty-chart text, and when a code is present calls getApi310824, which
 * requests the series for the current HH:mm. On success the response is mapped into model310824
 * and radio_01 is checked, and the radio listener plots one series. Each plotting path calls
 * getExcel first, because it resets the chart, sets up the axes and assigns the shared xAxis
 * field. It then turns the comma-separated strings in model310824 into entries indexed by
 * position. The rvC and rvB taps clear the radio selection and plot HolPrice or EngPrice instead.
 */
package com.wellebex.module_special.fragment;

import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Typeface;
import android.util.Log;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.wellebex.module_special.R;
import com.wellebex.module_special.R2;
import com.wellebex.module_special.model.Model310824;
import com.wellebex.module_special.request.Api310824;
import com.sollavel.lexueka.base.base_fg.BaseFg;
import com.sollavel.lexueka.network.EasyHttp;
import com.sollavel.lexueka.network.listener.HttpCallback;
import com.sollavel.lexueka.network.listener.OnHttpListener;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**分时曲线图
 */
public class SpecialExcelSmalFragment extends BaseFg {

    /**
     * The four radio buttons pick which model series the listener set in initViews plots.
     */
    @BindView(R2.id.radioGroup)
    RadioGroup mRadioGroup;
    @BindView(R2.id.radio_01)
    RadioButton mRadio01;
    @BindView(R2.id.radio_02)
    RadioButton mRadio02;
    @BindView(R2.id.radio_03)
    RadioButton mRadio03;
    @BindView(R2.id.radio_04)
    RadioButton mRadio04;
    /**
     * Click target wired to mRvC(), which plots the HolPrice series.
     */
    @BindView(R2.id.rvC)
    RelativeLayout mRvC;
    /**
     * Click target wired to mRvB(), which plots the EngPrice series.
     */
    @BindView(R2.id.rvB)
    RelativeLayout mRvB;
    @BindView(R2.id.chart)
    LineChart mChart;

    /**
     * Set in initViews from the "code" argument. A non-empty value starts the request, and in the
     * no-data branches it selects the blank no-data text.
     */
    private String mCode = "";//拍品编号
    /**
     * Starts as an empty instance so the getters can be called before any response arrives. A
     * successful response replaces the whole object.
     */
    private Model310824 model310824 = new Model310824();
    @Override
    protected int getLayoutId() {
        return R.layout.fg_special_excel_small;
    }

    @OnClick(R2.id.rvC)
    public void mRvC() {
        mRadioGroup.clearCheck();
        // A non-empty times string is the only signal that data has arrived. All plotted series
        // are aligned to it by index.
        if (model310824.getTimes()!=null&&!model310824.getTimes().equals("")) {

            ArrayList<Entry> values = new ArrayList<>();
            ArrayList<String> xVals = new ArrayList<>();

            // Point j pairs time[j] with price[j], and x is the index j. For example, times
            // "09:30,09:31" and prices "10.5,10.7" give the entries (0,10.5) and (1,10.7), and the
            // axis labels 09:30 and 09:31.
            String[] time = model310824.getTimes().split(",");
            String[] average_price = model310824.getHolPrice().split(",");
            // Must run before xAxis is used below, since getExcel assigns that field. Type "1"
            // gives the two-decimal price axis.
            getExcel("1");
            for (int j = 0; j < time.length; j++) {
                xVals.add(time[j]);
                // split never returns an empty array, so the first branch is taken. The price list
                // must have at least as many items as times, and each item must parse as a float,
                // or parseFloat throws.
                if (average_price.length > 0) {
                    values.add(new Entry(j, Float.parseFloat(average_price[j])));
                } else {
                    values.add(new Entry(j, Float.parseFloat(average_price[0])));
                }
            }
            // IndexAxisValueFormatter maps each x index back to its time string.
            xAxis.setValueFormatter(new IndexAxisValueFormatter(xVals)); //X轴显示标签
            // create a dataset and give it a type
            LineDataSet set1;
            // getExcel has just called mChart.clear(), which drops the chart's data, so the newly
            // styled set in the else branch is the one that gets drawn.
            if (mChart.getData() != null &&
                    ((LineData) mChart.getData()).getDataSetCount() > 0) {
                set1 = (LineDataSet) ((LineData) mChart.getData()).getDataSetByIndex(0);
                set1.setValues(values);
                set1.notifyDataSetChanged();
            } else {
                // create a dataset and give it a type
                set1 = new LineDataSet(values, "一条线");
                set1.setDrawIcons(false);
                set1.setDrawValues(true);//是否显示一条线上的坐标数据
                //线的颜色(一般都跟填充背景色是一样的)
                set1.setColor(Color.parseColor("#1777FF"));
                //坐标点的颜色
                set1.setCircleColor(Color.parseColor("#1777FF"));
                //线宽
                set1.setLineWidth(2f);
                //圆的半径
                set1.setCircleRadius(4f);
                // With circles off, the circle colour and radius above have no visible effect on
                // the line.
                set1.setDrawCircleHole(false);
                set1.setDrawCircles(false);
                //form 坐标轴上小志愿的线的宽度
                set1.setFormLineWidth(1f);
                //formlineDash...:是否显示小志愿的线
                set1.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 5f}, 0f));
                //formSize：坐标轴上小志愿的大小
                set1.setFormSize(15.f);
                //数字的字体大小
                set1.setValueTextSize(9f);
                set1.enableDashedHighlightLine(10f, 5f, 0f);
                //是否显示十字定位线，
                set1.setHighlightEnabled(true);
                //定位线的颜色
                set1.setHighLightColor(0);
                //是否填充背景色（面积图）
                set1.setDrawFilled(true);
                //填充背景样式（这个可以自己定义）
                set1.setFillDrawable(getResources().getDrawable(R.drawable.ic_special_line_02));

            }
            // The new LineData holds only this set and replaces whatever the chart showed. Its
            // setDrawValues(false) applies to every set it contains, which overrides
            // set1.setDrawValues(true).
            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1); // add the datasets
            // create a data object with the datasets
            LineData data = new LineData(dataSets);
            //是否显示数字
            data.setDrawValues(false);
            // set data
            mChart.setData(data);
        } else if (mCode!=null&&!mCode.equals("")) {
            //图表刷新后重新设置无数据状态显示的文字
            mChart.clear();
            //设置无数据时显示的文字描述
            mChart.setNoDataTextColor(Color.parseColor("#1777FF"));
            // With a code but no times, the text stays blank. This branch is tested before the
            // error-message branch, so error_msg shows only when mCode is empty.
            mChart.setNoDataText("");
        }else if (model310824.getError_msg()!=null&&!model310824.getError_msg().equals("")) {
            //图表刷新后重新设置无数据状态显示的文字
            mChart.clear();
            //设置无数据时显示的文字描述
            mChart.setNoDataTextColor(Color.parseColor("#1777FF"));
            // Shows the model's error text as the empty-chart message.
            mChart.setNoDataText(model310824.getError_msg());
        }else{
            //图表刷新后重新设置无数据状态显示的文字
            mChart.clear();
            //设置无数据时显示的文字描述
            mChart.setNoDataTextColor(Color.parseColor("#1777FF"));
            mChart.setNoDataText("");
        }
    }

    @OnClick(R2.id.rvB)
    public void mRvB() {
        mRadioGroup.clearCheck();
        if (model310824.getTimes()!=null&&!model310824.getTimes().equals("")) {

            ArrayList<Entry> values = new ArrayList<>();
            ArrayList<String> xVals = new ArrayList<>();

            String[] time = model310824.getTimes().split(",");
            // EngPrice follows the same rule: at least as many numeric items as times, matched by
            // index.
            String[] average_price = model310824.getEngPrice().split(",");
            getExcel("1");
            for (int j = 0; j < time.length; j++) {
                xVals.add(time[j]);
                if (average_price.length > 0) {
                    values.add(new Entry(j, Float.parseFloat(average_price[j])));
                } else {
                    values.add(new Entry(j, Float.parseFloat(average_price[0])));
                }
            }
            xAxis.setValueFormatter(new IndexAxisValueFormatter(xVals)); //X轴显示标签
            // create a dataset and give it a type
            LineDataSet set1;
            if (mChart.getData() != null &&
                    ((LineData) mChart.getData()).getDataSetCount() > 0) {
                set1 = (LineDataSet) ((LineData) mChart.getData()).getDataSetByIndex(0);
                set1.setValues(values);
                set1.notifyDataSetChanged();
            } else {
                // create a dataset and give it a type
                set1 = new LineDataSet(values, "一条线");
                set1.setDrawIcons(false);
                set1.setDrawValues(true);//是否显示一条线上的坐标数据
                //线的颜色(一般都跟填充背景色是一样的)
                set1.setColor(Color.parseColor("#FFB534"));
                //坐标点的颜色
                set1.setCircleColor(Color.parseColor("#FFB534"));
                //线宽
                set1.setLineWidth(2f);
                //圆的半径
                set1.setCircleRadius(4f);
                set1.setDrawCircleHole(false);
                set1.setDrawCircles(false);
                //form 坐标轴上小志愿的线的宽度
                set1.setFormLineWidth(1f);
                //formlineDash...:是否显示小志愿的线
                set1.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 5f}, 0f));
                //formSize：坐标轴上小志愿的大小
                set1.setFormSize(15.f);
                //数字的字体大小
                set1.setValueTextSize(9f);
                set1.enableDashedHighlightLine(10f, 5f, 0f);
                //是否显示十字定位线，
                set1.setHighlightEnabled(true);
                //定位线的颜色
                set1.setHighLightColor(0);
                //是否填充背景色（面积图）
                set1.setDrawFilled(true);
                //填充背景样式（这个可以自己定义）
                set1.setFillDrawable(getResources().getDrawable(R.drawable.ic_special_line_01));

            }
            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1); // add the datasets
            // create a data object with the datasets
            LineData data = new LineData(dataSets);
            //是否显示数字
            data.setDrawValues(false);
            // set data
            mChart.setData(data);
        } else if (mCode!=null&&!mCode.equals("")) {
            //图表刷新后重新设置无数据状态显示的文字
            mChart.clear();
            //设置无数据时显示的文字描述
            mChart.setNoDataTextColor(Color.parseColor("#1777FF"));
            mChart.setNoDataText("");
        }else if (model310824.getError_msg()!=null&&!model310824.getError_msg().equals("")) {
            //图表刷新后重新设置无数据状态显示的文字
            mChart.clear();
            //设置无数据时显示的文字描述
            mChart.setNoDataTextColor(Color.parseColor("#1777FF"));
            mChart.setNoDataText(model310824.getError_msg());
        }else{
            //图表刷新后重新设置无数据状态显示的文字
            mChart.clear();
            //设置无数据时显示的文字描述
            mChart.setNoDataTextColor(Color.parseColor("#1777FF"));
            mChart.setNoDataText("");
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        // getArguments() must be non-null here, so the fragment has to be created with an
        // arguments bundle. A missing "code" key leaves mCode null.
        mCode = getArguments().getString("code");
        //图表刷新后重新设置无数据状态显示的文字
        mChart.clear();
        //设置无数据时显示的文字描述
        mChart.setNoDataTextColor(Color.parseColor("#1777FF"));
        // This prompt stays until getExcel or a no-data branch replaces it.
        mChart.setNoDataText("请选择拍品");
        // enable touch gestures
        mChart.setTouchEnabled(true);
        //设置是否可以通过双击屏幕放大图表
        mChart.setDoubleTapToZoomEnabled(true);
        mChart.setScaleYEnabled(true);

        // Without a code no request is made, and the chart keeps the prompt above.
        if(mCode!=null&&!mCode.equals("")){
            //接口请求数据获取模型数据
            getApi310824();
        }

        // Plots the series for the checked button. radio_01 plots LatestPrice and radio_02 plots
        // LowestPrice, both on axis type "1". radio_03 plots HighestPrice on type "2", and
        // radio_04 plots MinuteBusinessAmount on type "3", an integer axis starting at 0.
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int rid) {
                if (model310824.getTimes()!=null&&!model310824.getTimes().equals("")) {
                    ArrayList<ILineDataSet> dataSets = new ArrayList<>();
                    ArrayList<String> xVals = new ArrayList<>();
                    ArrayList<Entry> values = new ArrayList<>();

                    // All four series strings are split before the branch is chosen. Once times is
                    // non-empty, each getter must therefore return non-null, or split throws.
                    String[] time = model310824.getTimes().split(",");
                    String[] input_price = model310824.getLatestPrice().split(",");
                    String[] average_price = model310824.getHighestPrice().split(",");
                    String[] min_average_price = model310824.getLowestPrice().split(",");
                    String[] bidding_cnt = model310824.getMinuteBusinessAmount().split(",");
                    // The id -1 sent by clearCheck() matches none of these branches. values then
                    // stays empty, getExcel is not called, and the code below sets an empty
                    // dataset.
                    if (rid == R.id.radio_01) {
                        getExcel("1");
                        for (int j = 0; j < time.length; j++) {
                            xVals.add(time[j]);
                            if (input_price.length > 0) {
                                // The String.valueOf wrapper leaves the text unchanged.
                                // Float.valueOf parses it the same way parseFloat does in the
                                // other branches.
                                values.add(new Entry(j, Float.valueOf(String.valueOf(input_price[j]))));//大拍时间段的出价价格
                            } else {
                                values.add(new Entry(j, Float.valueOf(String.valueOf(input_price[0]))));//大拍时间段的出价价格
                            }
                        }

                        xAxis.setValueFormatter(new IndexAxisValueFormatter(xVals)); //X轴显示标签
                    } else if (rid == R.id.radio_02) {
                        getExcel("1");
                        for (int j = 0; j < time.length; j++) {
                            xVals.add(time[j]);
                            if (min_average_price.length > 0) {
                                values.add(new Entry(j, Float.parseFloat(min_average_price[j])));
                            } else {
                                values.add(new Entry(j, Float.parseFloat(min_average_price[0])));
                            }
                        }
                        xAxis.setValueFormatter(new IndexAxisValueFormatter(xVals)); //X轴显示标签
                    } else if (rid == R.id.radio_03) {
                        getExcel("2");
                        for (int j = 0; j < time.length; j++) {
                            xVals.add(time[j]);
                            if (average_price.length > 0) {
                                values.add(new Entry(j, Float.parseFloat(average_price[j])));
                            } else {
                                values.add(new Entry(j, Float.parseFloat(average_price[0])));
                            }
                        }
                        xAxis.setValueFormatter(new IndexAxisValueFormatter(xVals)); //X轴显示标签
                    } else if (rid == R.id.radio_04) {
                        // Type "3" selects the integer, zero-based axis in getExcel, which suits
                        // per-minute amounts.
                        getExcel("3");
                        for (int j = 0; j < time.length; j++) {
                            xVals.add(time[j]);
                            if (bidding_cnt.length > 0) {
                                values.add(new Entry(j, Float.parseFloat(bidding_cnt[j])));
                            } else {
                                values.add(new Entry(j, Float.parseFloat(bidding_cnt[0])));
                            }
                        }
                        xAxis.setValueFormatter(new IndexAxisValueFormatter(xVals)); //X轴显示标签
                    }

                    // create a dataset and give it a type
                    LineDataSet set1;
                    // Here getData() may still hold the set left by an earlier call, because this
                    // path reaches getExcel only for the four radio ids.
                    if (mChart.getData() != null &&
                            ((LineData) mChart.getData()).getDataSetCount() > 0) {
                        set1 = (LineDataSet) ((LineData) mChart.getData()).getDataSetByIndex(0);
                        set1.setValues(values);
                        set1.notifyDataSetChanged();
                    } else {
                        // create a dataset and give it a type
                        set1 = new LineDataSet(values, "一条线");
                        set1.setDrawIcons(false);
                        set1.setDrawValues(true);//是否显示一条线上的坐标数据
                        //线的颜色(一般都跟填充背景色是一样的)
                        set1.setColor(Color.parseColor("#FFB534"));
                        //坐标点的颜色
                        set1.setCircleColor(Color.parseColor("#FFB534"));
                        //线宽
                        set1.setLineWidth(2f);
                        //圆的半径
                        set1.setCircleRadius(4f);
                        set1.setDrawCircleHole(false);
                        set1.setDrawCircles(false);
                        //form 坐标轴上小志愿的线的宽度
                        set1.setFormLineWidth(1f);
                        //formlineDash...:是否显示小志愿的线
                        set1.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 5f}, 0f));
                        //formSize：坐标轴上小志愿的大小
                        set1.setFormSize(15.f);
                        //数字的字体大小
                        set1.setValueTextSize(9f);
                        set1.enableDashedHighlightLine(10f, 5f, 0f);
                        //是否显示十字定位线，
                        set1.setHighlightEnabled(true);
                        //定位线的颜色
                        set1.setHighLightColor(0);
                        //是否填充背景色（面积图）
                        set1.setDrawFilled(true);
                        //填充背景样式（这个可以自己定义）
                        set1.setFillDrawable(getResources().getDrawable(R.drawable.ic_special_line_01));

                    }

                    // Only one set is ever added, so the chart always shows a single line.
                    dataSets.add(set1); // add the datasets
                    // create a data object with the datasets
                    LineData data = new LineData(dataSets);
                    //是否显示数字
                    data.setDrawValues(false);
                    // set data
                    mChart.setData(data);
                } else if (mCode!=null&&!mCode.equals("")) {
                    //图表刷新后重新设置无数据状态显示的文字
                    mChart.clear();
                    //设置无数据时显示的文字描述
                    mChart.setNoDataTextColor(Color.parseColor("#1777FF"));
                    mChart.setNoDataText("");
                }else if (model310824.getError_msg()!=null&&!model310824.getError_msg().equals("")) {
                    //图表刷新后重新设置无数据状态显示的文字
                    mChart.clear();
                    //设置无数据时显示的文字描述
                    mChart.setNoDataTextColor(Color.parseColor("#1777FF"));
                    mChart.setNoDataText(model310824.getError_msg());
                }else{
                    //图表刷新后重新设置无数据状态显示的文字
                    mChart.clear();
                    //设置无数据时显示的文字描述
                    mChart.setNoDataTextColor(Color.parseColor("#1777FF"));
                    mChart.setNoDataText("");
                }
            }
        });
    }

    /**
     * Null until getExcel runs, and each plotting path relies on that call to assign it before
     * setting labels.
     */
    private XAxis xAxis;
    private YAxis yAxis;
    /**
     * Both fonts are reloaded from the app assets on every getExcel call. createFromAsset throws
     * if a font file is missing.
     */
    protected Typeface tfRegular;
    protected Typeface tfLight;
    /**
     * Clears the chart, shows a loading text and configures both axes. data_type "1" or "2" gives
     * a two-decimal price axis that follows the data. Any other value, such as "3" or "0", gives
     * an integer axis starting at 0.
     */
    public void getExcel(final String data_type) {
        //图表刷新后重新设置无数据状态显示的文字
        mChart.clear();
        //设置无数据时显示的文字描述
        mChart.setNoDataText("数据加载中...");
        // enable touch gestures
        mChart.setTouchEnabled(true);
        //设置是否可以通过双击屏幕放大图表
        mChart.setDoubleTapToZoomEnabled(true);
        mChart.setScaleYEnabled(true);
        //设置图表的描述文字
        Description description = new Description();
        description.setText("");
        //最后，把Description对象设置给图表。这个Description是指表的描述
        mChart.setDescription(description);
        //设置X轴值距离底部的距离
        mChart.setExtraBottomOffset(10f);
        //设置X轴值距离右侧的距离(像珠穆朗玛峰一样，留一点空间
        mChart.setExtraRightOffset(38f);


        // getActivity() must be non-null, so this only works while the fragment is attached.
        tfRegular = Typeface.createFromAsset(getActivity().getAssets(), "OpenSans-Regular.ttf");
        tfLight = Typeface.createFromAsset(getActivity().getAssets(), "OpenSans-Light.ttf");
        xAxis = mChart.getXAxis();
        //设置网格线为虚线效果
        xAxis.enableGridDashedLine(10f, 10f, 0f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextSize(8f);
        // A granularity of 1 keeps labels on whole indices, so each label maps to exactly one time
        // string. setLabelCount(4, false) then caps how many are drawn.
        xAxis.setGranularity(1f);//x轴刻度间隔
        xAxis.setLabelCount(4, false);
        xAxis.setTextColor(Color.parseColor("#939393"));
        //设置Y轴
        //y轴的左侧显示的数据
        if (data_type.equals("1") || data_type.equals("2")) {
            // getAxisLeft() returns the same axis object on every call, so a setting from an
            // earlier data_type persists unless it is reset or overwritten.
            yAxis = mChart.getAxisLeft();
            //y轴的右侧显示的数据
            YAxis yRight = mChart.getAxisRight();
            yRight.setEnabled(false);//这样就隐藏绘制右侧 AXIS 线和标签
            //设置y轴网格线为虚线效果
            yAxis.enableGridDashedLine(10f, 10f, 0f);
            yAxis.setTextSize(8f);//字体大小
            // A step of 0.01 matches the two-decimal formatter below. For example, 12.3456 is
            // shown as "12.35".
            yAxis.setGranularity(0.01f);//y轴刻度间隔
            // Price axes follow the data, not the 0 minimum that the amount axis sets.
            yAxis.resetAxisMinimum();
            // Passing true forces exactly five evenly spaced labels between the axis minimum and
            // maximum.
            yAxis.setLabelCount(5, true);
            yAxis.setTextColor(Color.parseColor("#939393"));
            yAxis.setEnabled(true);

            yAxis.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    return "" + new DecimalFormat("#0.00").format(value);//注意：这里的 format 类是 java.text.DecimalFormat;
                }
            });
        } else {
            yAxis = mChart.getAxisLeft();
            //y轴的右侧显示的数据
            YAxis yRight = mChart.getAxisRight();
            yRight.setEnabled(false);//这样就隐藏绘制右侧 AXIS 线和标签
            //设置y轴网格线为虚线效果
            yAxis.enableGridDashedLine(10f, 10f, 0f);
            yAxis.setTextSize(8f);//字体大小
            yAxis.setGranularity(1f);//y轴刻度间隔
            yAxis.setLabelCount(5, true);
            yAxis.setTextColor(Color.parseColor("#939393"));
            yAxis.setEnabled(true);
            //y轴从0开始
            yAxis.setAxisMinimum(0.f);

            yAxis.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    // The "#0" pattern rounds to a whole number, so 12.6 is shown as "13".
                    return "" + new DecimalFormat("#0").format(value);
                }
            });
        }

        // Every plot path calls getExcel, so the 1500 ms left-to-right animation replays on each
        // series switch.
        mChart.animateX(1500);
        Legend l = mChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        // The legend is hidden because only one unnamed series is ever drawn.
        l.setEnabled(false);
    }

    /**
     * Parses the input with the yy-MM-dd pattern and reformats it with hh:mm, which uses a 12-hour
     * hour field.
     */
    public String getDate(final String date) {
        SimpleDateFormat formatter1 = new SimpleDateFormat("hh:mm");
        SimpleDateFormat formatter2 = new SimpleDateFormat("yy-MM-dd");
        Date d1 = null;
        try {
            d1 = formatter2.parse(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String mdate = formatter1.format(d1);
        return mdate;
    }

    /**
     * Requests the series for mCode at the current local time, sent as zero-padded HH:mm.
     */
    public void getApi310824() {

        Calendar cal = Calendar.getInstance();
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        int minute = cal.get(Calendar.MINUTE);
        Log.e("time", hour+":"+minute);
        String hour_00 = String.valueOf(hour);
        String minute_00 = String.valueOf(minute);
        // Pads single digits so the time always has two digits each side. For example, 9:05 is
        // sent as "09:05" rather than "9:5".
        if (hour<10){
            hour_00 = "0"+hour;
        }
        if (minute<10){
            minute_00 = "0"+minute;
        }
        EasyHttp.get(this)
                .api(new Api310824()
                        .setStockCode(mCode)
                        .setTime(hour_00+":"+minute_00)
                )
                .request(new HttpCallback<Object>(new OnHttpListener() {
                    @Override
                    public void onSucceed(Object bean) {
                        // The callback delivers an untyped object, so it is serialized back to
                        // JSON and parsed again to map it onto Model310824.
                        model310824 = new Model310824();
                        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
                        String json = gson.toJson(bean);
                        model310824 = gson.fromJson(json, Model310824.class);
                        //默认选中第一项
                        mRadioGroup.check(R.id.radio_01);
                    }

                    @Override
                    public void onFail(Exception e) {
                        //默认选中第一项
                        mRadioGroup.check(R.id.radio_01);
                        // The radio check above runs the listener with the model still empty, and
                        // since mCode is set it leaves blank text. getExcel("0") then sets up the
                        // integer axis and shows the loading text, which the lines below replace
                        // with an empty message.
                        getExcel("0");
                        //图表刷新后重新设置无数据状态显示的文字
                        mChart.clear();
                        //设置无数据时显示的文字描述
                        mChart.setNoDataTextColor(Color.parseColor("#1777FF"));
                        mChart.setNoDataText("");
                    }
                }));
    }

}
