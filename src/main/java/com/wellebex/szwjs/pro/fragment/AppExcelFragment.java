/*
 * Draws a line chart of one series at a time for the item whose code arrives in the fragment
 * arguments, in four periods: intraday, day, week and month. The spinner sets mType and starts a
 * request: getApi310824 with the current HH:mm for intraday, or getApi310825 with "day", "week" or
 * "month". Each response is converted into model310824 or model310825. The radio group is then
 * cleared and re-checked to radio_01, which fires its listener. That listener reads the model
 * matching mType, calls getExcel to reset the chart and axes, and sets a new LineData; the rv_b
 * and rv_c click handlers plot two more intraday series the same way. getExcel must run before any
 * xAxis use, because it assigns xAxis and yAxis and clears the chart's data.
 */
package com.wellebex.szwjs.pro.fragment;

import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Typeface;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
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
import com.wellebex.module_special.adapter.SpinnerCustomAdapter;
import com.wellebex.module_special.model.Model310824;
import com.wellebex.module_special.model.Model310825;
import com.wellebex.module_special.request.Api310824;
import com.wellebex.module_special.request.Api310825;
import com.wellebex.module_special.utils.MyMarkerView;
import com.wellebex.szwjs.pro.R;
import com.wellebex.szwjs.pro.R2;
import com.sollavel.lexueka.base.base_fg.BaseFg;
import com.sollavel.lexueka.network.EasyHttp;
import com.sollavel.lexueka.network.listener.HttpCallback;
import com.sollavel.lexueka.network.listener.OnHttpListener;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Keeps its state in fields that are shared by the spinner listener, the radio listener, the two
 * click handlers and the network callbacks; all of them run on the UI thread and redraw the same
 * mChart.
 */
public class AppExcelFragment extends BaseFg {


    /**
     * Spinner with four period entries; selecting one sets mType and fires the matching network
     * request.
     */
    @BindView(R2.id.spinner)
    AppCompatSpinner mSp;
    /**
     * Clickable row bound to mRvB(), which plots the intraday engPrice series outside the radio
     * group.
     */
    @BindView(R2.id.rv_b)
    RelativeLayout mRvB;
    /**
     * Clickable row bound to mRvC(), which plots the intraday holPrice series outside the radio
     * group.
     */
    @BindView(R2.id.rv_c)
    RelativeLayout mRvC;
    /**
     * Its checked-change listener, set in initViews, is the main drawing path; both network
     * callbacks check radio_01 to trigger the first draw after data arrives.
     */
    @BindView(R2.id.radio_group)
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
     * Plots model310824's holPrice against its times in blue, or shows a no-data state when the
     * intraday times are empty; it reads model310824 whatever mType is.
     */
    @OnClick(R2.id.rv_c)
    public void mRvC() {
        // Clearing the group fires the radio listener with checkedId -1. When intraday data is
        // present and mType is 0, no radio branch matches, so that listener puts an empty data set
        // on the chart before this method draws its own.
        mRadioGroup.clearCheck();
        // Empty or null times means no intraday data is loaded, so the chart is put into a no-data
        // state and the method returns before any parsing.
        if (model310824.getTimes()==null||model310824.getTimes().equals("")){
            // A non-empty mCode makes this a loading state with blank text; this check runs before
            // the error check, so error_msg is shown only when mCode is empty.
            if (mCode!=null&&!mCode.equals("")){
                //代表 数据加载中
                mChart.clear();
                mChart.setNoDataTextColor(Color.parseColor("#1777FF"));
                mChart.setNoDataText("");
            }else {
                // With no code, a non-empty error message from the last intraday response becomes
                // the chart's no-data text.
                if (model310824.getError_msg()!=null&&!model310824.getError_msg().equals("")){
                    mChart.clear();
                    mChart.setNoDataTextColor(Color.parseColor("#1777FF"));
                    mChart.setNoDataText(model310824.getError_msg());
                }else {
                    mChart.clear();
                    mChart.setNoDataTextColor(Color.parseColor("#1777FF"));
                    mChart.setNoDataText("");
                }
            }
            return;
        }
        // Entries are built by index: entry i pairs the label times[i] with the value at the same
        // position in the series.
        ArrayList<Entry> values = new ArrayList<Entry>();
        ArrayList<String> mData = new ArrayList<String>();//保存x坐标值
        // Both strings are comma-separated and matched by position, e.g. times "09:30,09:31" with
        // holPrice "10.1,10.2" gives entries (0, 10.1) and (1, 10.2), so holPrice needs at least
        // times.length items.
        String[] times = model310824.getTimes().split(",");
        String[] mss1 = model310824.getHolPrice().split(",");
        // Must come before xAxis.setValueFormatter below, since getExcel assigns xAxis. It also
        // clears the chart, which sets its data to null, so the fresh-data-set branch further down
        // is the one taken here.
        getExcel("1");
        for (int i=0;i<times.length;i++){
            mData.add(times[i]);
            if (mss1.length>0){
                // Float.parseFloat throws NumberFormatException on a non-numeric item, so every
                // item in the list must be a number.
                values.add(new Entry(i, Float.parseFloat(mss1[i])));
            }else {
                values.add(new Entry(i, Float.parseFloat(mss1[0])));
            }
        }
        // IndexAxisValueFormatter turns the x index of an entry back into its label, so x value 1
        // is shown as mData.get(1), e.g. "09:31".
        xAxis.setValueFormatter(new IndexAxisValueFormatter(mData));
        // The marker gets the same label list so it can show the label for a highlighted index;
        // the last argument differs per series (6 here, 5 in mRvB, 1–4 in the radio listener).
        MyMarkerView mv = new MyMarkerView(getActivity(), R.layout.custom_marker_view,mData,6);
        // 设置自定义View为标记View
        mv.setChartView(mChart);
        mChart.setMarker(mv);
        LineDataSet set1;
        // Reuses the first existing data set when the chart still holds data. Because getExcel
        // just cleared the chart, this branch is not taken here, and the styled new set below is
        // built instead.
        if (mChart.getData() != null &&
                mChart.getData().getDataSetCount() > 0) {
            set1 = (LineDataSet) mChart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            set1.notifyDataSetChanged();
        } else {
            // create a dataset and give it a type
            set1 = new LineDataSet(values, "一条线");
            set1.setDrawIcons(false);
            //开启绘制值
            set1.setDrawValues(true);
            set1.setColor(Color.parseColor("#1777FF"));
            set1.setCircleColor(Color.parseColor("#1777FF"));
            // 设置折线的宽度
            set1.setLineWidth(2f);
            //设置圆点的大小
            set1.setCircleRadius(4f);
            //不绘制折线的圆点中间颜色
            set1.setDrawCircleHole(false);
            // Circles are turned off for every point, so only the line and its fill are drawn.
            set1.setDrawCircles(false);
            // 设置底部左下角区域
            set1.setFormLineWidth(1f);
            //自定义底部左下角区域的大小,和线的长度
            set1.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 5f}, 0f));
            //自定义底部左下角区域的文字大小
            set1.setFormSize(15.f);
            //自定义Values文字大小
            set1.setValueTextSize(9f);
            //点击时圆点的坐标线
            set1.enableDashedHighlightLine(10f, 5f, 0f);
            //高亮
            set1.setHighlightEnabled(true);
            //高亮线颜色设为透明
            set1.setHighLightColor(Color.TRANSPARENT);
            //填充折线以下的背景区域
            set1.setDrawFilled(true);
            // 设置渐变
            set1.setFillDrawable(getResources().getDrawable(R.drawable.ic_special_line_02));
        }
        // The chart takes a LineData wrapping a one-element list, so only this series is ever
        // shown.
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);
        LineData data = new LineData(dataSets);
        // Set on the LineData, this applies to every data set it holds and so overrides the set's
        // own setDrawValues(true): no value labels are drawn over the points.
        data.setDrawValues(false);
        // 设置显示的数据
        mChart.setData(data);
    }

    /**
     * Does the same as mRvC() but with model310824's engPrice series, marker number 5, an orange
     * line and the ic_special_line_01 fill.
     */
    @OnClick(R2.id.rv_b)
    public void mRvB() {
        // Fires the radio listener with -1 first, just as in mRvC().
        mRadioGroup.clearCheck();
        // Shows the same no-data handling as mRvC() when the intraday times are empty.
        if (model310824.getTimes()==null||model310824.getTimes().equals("")){
            if (mCode!=null&&!mCode.equals("")){
                //代表 数据加载中
                mChart.clear();
                mChart.setNoDataTextColor(Color.parseColor("#1777FF"));
                mChart.setNoDataText("");
            }else {
                if (model310824.getError_msg()!=null&&!model310824.getError_msg().equals("")){
                    mChart.clear();
                    mChart.setNoDataTextColor(Color.parseColor("#1777FF"));
                    mChart.setNoDataText(model310824.getError_msg());
                }else {
                    mChart.clear();
                    mChart.setNoDataTextColor(Color.parseColor("#1777FF"));
                    mChart.setNoDataText("");
                }
            }
            return;
        }
        ArrayList<Entry> values = new ArrayList<Entry>();
        ArrayList<String> mData = new ArrayList<String>();//保存x坐标值
        String[] times = model310824.getTimes().split(",");
        // engPrice is matched to times by position, so it needs at least times.length numeric
        // items.
        String[] mss1 = model310824.getEngPrice().split(",");
        // Assigns xAxis and clears the chart before the formatter and data set are built below.
        getExcel("1");
        for (int i=0;i<times.length;i++){
            mData.add(times[i]);
            if (mss1.length>0){
                values.add(new Entry(i, Float.parseFloat(mss1[i])));
            }else {
                values.add(new Entry(i, Float.parseFloat(mss1[0])));
            }
        }
        xAxis.setValueFormatter(new IndexAxisValueFormatter(mData));
        // Marker number 5 sets this series apart from holPrice's 6.
        MyMarkerView mv = new MyMarkerView(getActivity(), R.layout.custom_marker_view,mData,5);
        // 设置自定义View为标记View
        mv.setChartView(mChart);
        mChart.setMarker(mv);
        LineDataSet set1;
        // Since getExcel has just cleared the chart, the new-set branch runs and applies the
        // orange style.
        if (mChart.getData() != null &&
                mChart.getData().getDataSetCount() > 0) {
            set1 = (LineDataSet) mChart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            set1.notifyDataSetChanged();
        } else {
            // create a dataset and give it a type
            set1 = new LineDataSet(values, "一条线");
            set1.setDrawIcons(false);
            //开启绘制值
            set1.setDrawValues(true);
            set1.setColor(Color.parseColor("#FFB534"));
            set1.setCircleColor(Color.parseColor("#FFB534"));
            // 设置折线的宽度
            set1.setLineWidth(2f);
            //设置圆点的大小
            set1.setCircleRadius(4f);
            //不绘制折线的圆点中间颜色
            set1.setDrawCircleHole(false);
            set1.setDrawCircles(false);
            // 设置底部左下角区域
            set1.setFormLineWidth(1f);
            //自定义底部左下角区域的大小,和线的长度
            set1.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 5f}, 0f));
            //自定义底部左下角区域的文字大小
            set1.setFormSize(15.f);
            //自定义Values文字大小
            set1.setValueTextSize(9f);
            //点击时圆点的坐标线
            set1.enableDashedHighlightLine(10f, 5f, 0f);
            //高亮
            set1.setHighlightEnabled(true);
            //高亮线颜色设为透明
            set1.setHighLightColor(Color.TRANSPARENT);
            //填充折线以下的背景区域
            set1.setDrawFilled(true);
            // 设置渐变
            set1.setFillDrawable(getResources().getDrawable(R.drawable.ic_special_line_01));
        }
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);
        LineData data = new LineData(dataSets);
        // Hides per-point value text for every set in this LineData.
        data.setDrawValues(false);
        // 设置显示的数据
        mChart.setData(data);
    }

    /**
     * The only chart in this fragment; every drawing path clears it and replaces its data.
     */
    @BindView(R2.id.mChart)
    LineChart mChart;

    /**
     * Set only in the spinner listener and read by the radio listener to pick which model and
     * which period fields to plot.
     */
    private int mType = 0;//0 当日 //1日//2周//3月
    /**
     * Item code from the fragment arguments, sent with both requests; when non-empty, a no-data
     * chart is treated as still loading.
     */
    private String mCode = "";
    /**
     * Assigned only in getExcel, so it holds the chart's current axis only after getExcel has run.
     */
    private XAxis xAxis;
    /**
     * Left Y axis, assigned in getExcel; its format and minimum depend on the code passed there.
     */
    private YAxis yAxis;

    /**
     * Reloaded from the asset files on each getExcel call.
     */
    protected Typeface tfRegular;
    protected Typeface tfLight;

    /**
     * Starts as a fresh instance so its getters can be called before any intraday response
     * arrives; replaced wholesale on each successful intraday response.
     */
    private Model310824 model310824 = new Model310824();
    /**
     * Holds the day, week and month arrays from the last getApi310825 response; only the fields
     * for the current mType are read.
     */
    private Model310825 model310825 = new Model310825();
    @Override
    protected int getLayoutId() {
        return R.layout.fg_app_excel;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Read before any request is made, because both request builders send mCode.
        mCode = getArguments().getString("code");
        mChart.clear();
        mChart.setNoDataTextColor(Color.parseColor("#1777FF"));
        // Placeholder text shown until the first data or loading state replaces it.
        mChart.setNoDataText("请选择拍品");
        mChart.setTouchEnabled(true);
        mChart.setDoubleTapToZoomEnabled(true);
        mChart.setScaleYEnabled(true);
        // Draws the series for the checked radio from whichever model matches mType. If that model
        // has no data, it falls back to a loading, error or blank state.
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Intraday branch: needs non-empty times and mType 0, so stale intraday data is
                // not drawn after switching to another period.
                if (model310824.getTimes()!=null&&!model310824.getTimes().equals("")&&mType==0){
                    ArrayList<Entry> values = new ArrayList<Entry>();
                    ArrayList<String> mData = new ArrayList<String>();//保存x坐标值
                    String[] times = model310824.getTimes().split(",");
                    // Four comma-separated series that run parallel to times: latest, highest,
                    // lowest and per-minute amount.
                    String[] mss = model310824.getLatestPrice().split(",");
                    String[] mss2 = model310824.getHighestPrice().split(",");
                    String[] mss3 = model310824.getLowestPrice().split(",");
                    String[] mss4 = model310824.getMinuteBusinessAmount().split(",");
                    // radio_01 plots latestPrice on the two-decimal price axis.
                    if (checkedId==R.id.radio_01){
                        getExcel("1");
                        for (int i=0;i<times.length;i++){
                            mData.add(times[i]);
                            if (mss.length>0){
                                // Float.valueOf(...).floatValue() gives the same float as
                                // parseFloat, and throws on the same non-numeric input.
                                values.add(new Entry(i, Float.valueOf(mss[i]).floatValue()));
                            }else {
                                values.add(new Entry(i, Float.valueOf(mss[i]).floatValue()));
                            }
                        }
                        xAxis.setValueFormatter(new IndexAxisValueFormatter(mData));
                        MyMarkerView mv = new MyMarkerView(getActivity(), R.layout.custom_marker_view,mData,1);
                        // 设置自定义View为标记View
                        mv.setChartView(mChart);
                        mChart.setMarker(mv);
                    }else if (checkedId==R.id.radio_02){
                        getExcel("1");
                        for (int i=0;i<times.length;i++){
                            mData.add(times[i]);
                            if (mss3.length>0){
                                values.add(new Entry(i, Float.parseFloat(mss3[i])));
                            }else {
                                values.add(new Entry(i, Float.parseFloat(mss3[0])));
                            }
                        }
                        xAxis.setValueFormatter(new IndexAxisValueFormatter(mData));
                        xAxis.setValueFormatter(new IndexAxisValueFormatter(mData));
                        MyMarkerView mv = new MyMarkerView(getActivity(), R.layout.custom_marker_view,mData,2);
                        // 设置自定义View为标记View
                        mv.setChartView(mChart);
                        mChart.setMarker(mv);
                    }else if (checkedId==R.id.radio_03){
                        getExcel("2");
                        for (int i=0;i<times.length;i++){
                            mData.add(times[i]);
                            if (mss2.length>0){
                                values.add(new Entry(i, Float.parseFloat(mss2[i])));
                            }else {
                                values.add(new Entry(i, Float.parseFloat(mss2[0])));
                            }
                        }
                        xAxis.setValueFormatter(new IndexAxisValueFormatter(mData));
                        MyMarkerView mv = new MyMarkerView(getActivity(), R.layout.custom_marker_view,mData,3);
                        // 设置自定义View为标记View
                        mv.setChartView(mChart);
                        mChart.setMarker(mv);
                    }else if (checkedId==R.id.radio_04){
                        getExcel("3");
                        for (int i=0;i<times.length;i++){
                            mData.add(times[i]);
                            if (mss4.length>0){
                                values.add(new Entry(i, Float.parseFloat(mss4[i])));
                            }else {
                                values.add(new Entry(i, Float.parseFloat(mss4[0])));
                            }
                        }
                        xAxis.setValueFormatter(new IndexAxisValueFormatter(mData));
                        MyMarkerView mv = new MyMarkerView(getActivity(), R.layout.custom_marker_view,mData,4);
                        // 设置自定义View为标记View
                        mv.setChartView(mChart);
                        mChart.setMarker(mv);
                    }
                    // When a radio matched, getExcel has already cleared the chart, so a new
                    // orange set is built. For checkedId -1 (from clearCheck), getExcel is not
                    // called and any existing set is reused with the empty values list.
                    LineDataSet set1;
                    if (mChart.getData() != null &&
                            mChart.getData().getDataSetCount() > 0) {
                        set1 = (LineDataSet) mChart.getData().getDataSetByIndex(0);
                        set1.setValues(values);
                        set1.notifyDataSetChanged();
                    } else {
                        // create a dataset and give it a type
                        set1 = new LineDataSet(values, "一条线");
                        set1.setDrawIcons(false);
                        //开启绘制值
                        set1.setDrawValues(true);
                        set1.setColor(Color.parseColor("#FFB534"));
                        set1.setCircleColor(Color.parseColor("#FFB534"));
                        // 设置折线的宽度
                        set1.setLineWidth(2f);
                        //设置圆点的大小
                        set1.setCircleRadius(4f);
                        //不绘制折线的圆点中间颜色
                        set1.setDrawCircleHole(false);
                        set1.setDrawCircles(false);
                        // 设置底部左下角区域
                        set1.setFormLineWidth(1f);
                        //自定义底部左下角区域的大小,和线的长度
                        set1.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 5f}, 0f));
                        //自定义底部左下角区域的文字大小
                        set1.setFormSize(15.f);
                        //自定义Values文字大小
                        set1.setValueTextSize(9f);
                        //点击时圆点的坐标线
                        set1.enableDashedHighlightLine(10f, 5f, 0f);
                        //高亮
                        set1.setHighlightEnabled(true);
                        //高亮线颜色设为透明
                        set1.setHighLightColor(Color.TRANSPARENT);
                        //填充折线以下的背景区域
                        set1.setDrawFilled(true);
                        // 设置渐变
                        set1.setFillDrawable(getResources().getDrawable(R.drawable.ic_special_line_01));
                    }
                    ArrayList<ILineDataSet> dataSets = new ArrayList<>();
                    dataSets.add(set1);
                    LineData data = new LineData(dataSets);
                    data.setDrawValues(false);
                    // 设置显示的数据
                    mChart.setData(data);
                }else if (model310825.getDaydate()!=null&&!model310825.getDaydate().equals("")&&mType==1){
                    //日
                    ArrayList<Entry> values = new ArrayList<Entry>();
                    ArrayList<String> mData = new ArrayList<String>();//保存x坐标值
                    // The date list fixes the loop length; the k-line and amount lists are read at
                    // the same index i.
                    List<String> datelist = JSON.parseArray(model310825.getDaydate(), String.class);
                    List<String> klineData = JSON.parseArray(model310825.getDayhqKLineData(), String.class);
                    // Logs how many k-line rows arrived for the day period.
                    Log.e("minuteBusinessFunds==", klineData.size() + "");
                    List<String> data3 = JSON.parseArray(model310825.getDaybusinessAmount(), String.class);
                    // Radios 01–03 read fields 1, 2 and 3 of each k-line row; radio_04 reads field
                    // 0 of each amount row.
                    if (checkedId==R.id.radio_01){
                        getExcel("1");
                        for (int i=0;i<datelist.size();i++){
                            mData.add(datelist.get(i));
                            if (klineData.size()>0){
                                // Each k-line item is itself a JSON array string, e.g.
                                // ["a","10.5","9.8","10.9"] gives 10.5 for radio_01, 9.8 for
                                // radio_02 and 10.9 for radio_03, so each row needs at least four
                                // fields.
                                List<String> data2 = JSON.parseArray(klineData.get(i), String.class);
                                values.add(new Entry(i, Float.valueOf(data2.get(1)).floatValue()));
                            }else {
                                List<String> data2 = JSON.parseArray(klineData.get(0), String.class);
                                values.add(new Entry(i, Float.valueOf(data2.get(1)).floatValue()));
                            }
                        }
                        xAxis.setValueFormatter(new IndexAxisValueFormatter(mData));
                        MyMarkerView mv = new MyMarkerView(getActivity(), R.layout.custom_marker_view,mData,1);
                        // 设置自定义View为标记View
                        mv.setChartView(mChart);
                        mChart.setMarker(mv);
                    }else if (checkedId==R.id.radio_02){
                        getExcel("1");
                        for (int i=0;i<datelist.size();i++){
                            mData.add(datelist.get(i));
                            if (klineData.size()>0){
                                List<String> data2 = JSON.parseArray(klineData.get(i), String.class);
                                values.add(new Entry(i, Float.valueOf(data2.get(2)).floatValue()));
                            }else {
                                List<String> data2 = JSON.parseArray(klineData.get(0), String.class);
                                values.add(new Entry(i, Float.valueOf(data2.get(2)).floatValue()));
                            }
                        }
                        xAxis.setValueFormatter(new IndexAxisValueFormatter(mData));
                        MyMarkerView mv = new MyMarkerView(getActivity(), R.layout.custom_marker_view,mData,2);
                        // 设置自定义View为标记View
                        mv.setChartView(mChart);
                        mChart.setMarker(mv);
                    }else if (checkedId==R.id.radio_03){
                        getExcel("2");
                        for (int i=0;i<datelist.size();i++){
                            mData.add(datelist.get(i));
                            if (klineData.size()>0){
                                List<String> data2 = JSON.parseArray(klineData.get(i), String.class);
                                values.add(new Entry(i, Float.valueOf(data2.get(3)).floatValue()));
                            }else {
                                List<String> data2 = JSON.parseArray(klineData.get(0), String.class);
                                values.add(new Entry(i, Float.valueOf(data2.get(3)).floatValue()));
                            }
                        }
                        xAxis.setValueFormatter(new IndexAxisValueFormatter(mData));
                        MyMarkerView mv = new MyMarkerView(getActivity(), R.layout.custom_marker_view,mData,3);
                        // 设置自定义View为标记View
                        mv.setChartView(mChart);
                        mChart.setMarker(mv);
                    }else if (checkedId==R.id.radio_04){
                        getExcel("3");
                        for (int i=0;i<datelist.size();i++){
                            mData.add(datelist.get(i));
                            // Amount items are JSON arrays as well; only their first field is
                            // plotted, on the integer axis from getExcel("3").
                            if (data3.size()>0){
                                List<String> data2 = JSON.parseArray(data3.get(i), String.class);
                                values.add(new Entry(i, Float.parseFloat(data2.get(0))));
                            }else {
                                List<String> data2 = JSON.parseArray(data3.get(0), String.class);
                                values.add(new Entry(i, Float.parseFloat(data2.get(0))));
                            }
                        }
                        xAxis.setValueFormatter(new IndexAxisValueFormatter(mData));
                        MyMarkerView mv = new MyMarkerView(getActivity(), R.layout.custom_marker_view,mData,4);
                        // 设置自定义View为标记View
                        mv.setChartView(mChart);
                        mChart.setMarker(mv);
                    }
                    // As in the intraday branch, this builds a new set after getExcel and reuses
                    // the existing one only when no radio matched.
                    LineDataSet set1;
                    if (mChart.getData() != null &&
                            mChart.getData().getDataSetCount() > 0) {
                        set1 = (LineDataSet) mChart.getData().getDataSetByIndex(0);
                        set1.setValues(values);
                        set1.notifyDataSetChanged();
                    } else {
                        // create a dataset and give it a type
                        set1 = new LineDataSet(values, "一条线");
                        set1.setDrawIcons(false);
                        //开启绘制值
                        set1.setDrawValues(true);
                        set1.setColor(Color.parseColor("#FFB534"));
                        // 设置折线的宽度
                        set1.setLineWidth(2f);
                        //设置圆点的大小
                        set1.setCircleRadius(4f);
                        //不绘制折线的圆点中间颜色
                        set1.setDrawCircleHole(false);
                        // 设置底部左下角区域
                        set1.setFormLineWidth(1f);
                        // A single entry gives no segment to draw, so circles and the horizontal
                        // highlight indicator are turned on to keep that one point visible.
                        if (values.size()==1){
                            //只有一个点时绘制圆点
                            set1.setDrawCircles(true);
                            set1.setCircleColor(Color.parseColor("#FFB534"));
                            set1.setDrawHorizontalHighlightIndicator(true);
                        }else {
                            //不绘制圆点
                            set1.setDrawCircles(false);
                            set1.setDrawHorizontalHighlightIndicator(false);
                        }
                        //自定义底部左下角区域的大小,和线的长度
                        set1.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 5f}, 0f));
                        //自定义底部左下角区域的文字大小
                        set1.setFormSize(15.f);
                        //自定义Values文字大小
                        set1.setValueTextSize(9f);
                        //点击时圆点的坐标线
                        set1.enableDashedHighlightLine(10f, 5f, 0f);
                        //高亮
                        set1.setHighlightEnabled(true);
                        //高亮线颜色设为透明
                        set1.setHighLightColor(Color.TRANSPARENT);
                        //填充折线以下的背景区域
                        set1.setDrawFilled(true);
                        // 设置渐变
                        set1.setFillDrawable(getResources().getDrawable(R.drawable.ic_special_line_01));
                    }
                    ArrayList<ILineDataSet> dataSets = new ArrayList<>();
                    dataSets.add(set1);
                    LineData data = new LineData(dataSets);
                    data.setDrawValues(false);
                    // 设置显示的数据
                    mChart.setData(data);
                }else if (model310825.getWeekdate()!=null&&!model310825.getWeekdate().equals("")&&mType==2){
                    //周
                    ArrayList<Entry> values = new ArrayList<Entry>();
                    ArrayList<String> mData = new ArrayList<String>();//保存x坐标值
                    // Week labels, k-line rows and amount rows are matched by index, as in the day
                    // branch.
                    List<String> datelist = JSON.parseArray(model310825.getWeekdate(), String.class);
                    List<String> klineData = JSON.parseArray(model310825.getWeekhqKLineData(), String.class);
                    List<String> data3 = JSON.parseArray(model310825.getWeekbusinessAmount(), String.class);
                    if (checkedId==R.id.radio_01){
                        getExcel("1");
                        for (int i=0;i<datelist.size();i++){
                            mData.add(datelist.get(i));
                            if (klineData.size()>0){
                                List<String> data2 = JSON.parseArray(klineData.get(i), String.class);
                                values.add(new Entry(i, Float.valueOf(data2.get(1)).floatValue()));
                            }else {
                                List<String> data2 = JSON.parseArray(klineData.get(0), String.class);
                                values.add(new Entry(i, Float.valueOf(data2.get(1)).floatValue()));
                            }
                        }
                        xAxis.setValueFormatter(new IndexAxisValueFormatter(mData));
                        MyMarkerView mv = new MyMarkerView(getActivity(), R.layout.custom_marker_view,mData,1);
                        // 设置自定义View为标记View
                        mv.setChartView(mChart);
                        mChart.setMarker(mv);
                    }else if (checkedId==R.id.radio_02){
                        getExcel("1");
                        for (int i=0;i<datelist.size();i++){
                            mData.add(datelist.get(i));
                            if (klineData.size()>0){
                                List<String> data2 = JSON.parseArray(klineData.get(i), String.class);
                                values.add(new Entry(i, Float.valueOf(data2.get(2)).floatValue()));
                            }else {
                                List<String> data2 = JSON.parseArray(klineData.get(0), String.class);
                                values.add(new Entry(i, Float.valueOf(data2.get(2)).floatValue()));
                            }
                        }
                        xAxis.setValueFormatter(new IndexAxisValueFormatter(mData));
                        MyMarkerView mv = new MyMarkerView(getActivity(), R.layout.custom_marker_view,mData,2);
                        // 设置自定义View为标记View
                        mv.setChartView(mChart);
                        mChart.setMarker(mv);
                    }else if (checkedId==R.id.radio_03){
                        getExcel("2");
                        for (int i=0;i<datelist.size();i++){
                            mData.add(datelist.get(i));
                            if (klineData.size()>0){
                                List<String> data2 = JSON.parseArray(klineData.get(i), String.class);
                                values.add(new Entry(i, Float.valueOf(data2.get(3)).floatValue()));
                            }else {
                                List<String> data2 = JSON.parseArray(klineData.get(0), String.class);
                                values.add(new Entry(i, Float.valueOf(data2.get(3)).floatValue()));
                            }
                        }
                        xAxis.setValueFormatter(new IndexAxisValueFormatter(mData));
                        MyMarkerView mv = new MyMarkerView(getActivity(), R.layout.custom_marker_view,mData,3);
                        // 设置自定义View为标记View
                        mv.setChartView(mChart);
                        mChart.setMarker(mv);
                    }else if (checkedId==R.id.radio_04){
                        getExcel("3");
                        for (int i=0;i<datelist.size();i++){
                            mData.add(datelist.get(i));
                            if (data3.size()>0){
                                List<String> data2 = JSON.parseArray(data3.get(i), String.class);
                                values.add(new Entry(i, Float.parseFloat(data2.get(0))));
                            }else {
                                List<String> data2 = JSON.parseArray(data3.get(0), String.class);
                                values.add(new Entry(i, Float.parseFloat(data2.get(0))));
                            }
                        }
                        xAxis.setValueFormatter(new IndexAxisValueFormatter(mData));
                        MyMarkerView mv = new MyMarkerView(getActivity(), R.layout.custom_marker_view,mData,4);
                        // 设置自定义View为标记View
                        mv.setChartView(mChart);
                        mChart.setMarker(mv);
                    }
                    // The set style is the same as for the day period, including circles only for
                    // a single point.
                    LineDataSet set1;
                    if (mChart.getData() != null &&
                            mChart.getData().getDataSetCount() > 0) {
                        set1 = (LineDataSet) mChart.getData().getDataSetByIndex(0);
                        set1.setValues(values);
                        set1.notifyDataSetChanged();
                    } else {
                        // create a dataset and give it a type
                        set1 = new LineDataSet(values, "一条线");
                        set1.setDrawIcons(false);
                        //开启绘制值
                        set1.setDrawValues(true);
                        set1.setColor(Color.parseColor("#FFB534"));
                        // 设置折线的宽度
                        set1.setLineWidth(2f);
                        //设置圆点的大小
                        set1.setCircleRadius(4f);
                        //不绘制折线的圆点中间颜色
                        set1.setDrawCircleHole(false);
                        // 设置底部左下角区域
                        set1.setFormLineWidth(1f);
                        if (values.size()==1){
                            //只有一个点时绘制圆点
                            set1.setDrawCircles(true);
                            set1.setCircleColor(Color.parseColor("#FFB534"));
                            set1.setDrawHorizontalHighlightIndicator(true);
                        }else {
                            //不绘制圆点
                            set1.setDrawCircles(false);
                            set1.setDrawHorizontalHighlightIndicator(false);
                        }
                        //自定义底部左下角区域的大小,和线的长度
                        set1.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 5f}, 0f));
                        //自定义底部左下角区域的文字大小
                        set1.setFormSize(15.f);
                        //自定义Values文字大小
                        set1.setValueTextSize(9f);
                        //点击时圆点的坐标线
                        set1.enableDashedHighlightLine(10f, 5f, 0f);
                        //高亮
                        set1.setHighlightEnabled(true);
                        //高亮线颜色设为透明
                        set1.setHighLightColor(Color.TRANSPARENT);
                        //填充折线以下的背景区域
                        set1.setDrawFilled(true);
                        // 设置渐变
                        set1.setFillDrawable(getResources().getDrawable(R.drawable.ic_special_line_01));
                    }
                    ArrayList<ILineDataSet> dataSets = new ArrayList<>();
                    dataSets.add(set1);
                    LineData data = new LineData(dataSets);
                    data.setDrawValues(false);
                    // 设置显示的数据
                    mChart.setData(data);
                }else if (model310825.getMonthdate()!=null&&!model310825.getMonthdate().equals("")&&mType==3){
                    //月
                    ArrayList<Entry> values = new ArrayList<Entry>();
                    ArrayList<String> mData = new ArrayList<String>();//保存x坐标值
                    // Month labels drive the loop; k-line and amount rows need at least as many
                    // items.
                    List<String> datelist = JSON.parseArray(model310825.getMonthdate(), String.class);
                    List<String> klineData = JSON.parseArray(model310825.getMonthhqKLineData(), String.class);
                    List<String> data3 = JSON.parseArray(model310825.getMonthbusinessAmount(), String.class);
                    if (checkedId==R.id.radio_01){
                        getExcel("1");
                        for (int i=0;i<datelist.size();i++){
                            mData.add(datelist.get(i));
                            if (klineData.size()>0){
                                List<String> data2 = JSON.parseArray(klineData.get(i), String.class);
                                values.add(new Entry(i, Float.valueOf(data2.get(1)).floatValue()));
                            }else {
                                List<String> data2 = JSON.parseArray(klineData.get(0), String.class);
                                values.add(new Entry(i, Float.valueOf(data2.get(1)).floatValue()));
                            }
                        }
                        xAxis.setValueFormatter(new IndexAxisValueFormatter(mData));
                        MyMarkerView mv = new MyMarkerView(getActivity(), R.layout.custom_marker_view,mData,1);
                        // 设置自定义View为标记View
                        mv.setChartView(mChart);
                        mChart.setMarker(mv);
                    }else if (checkedId==R.id.radio_02){
                        getExcel("1");
                        for (int i=0;i<datelist.size();i++){
                            mData.add(datelist.get(i));
                            if (klineData.size()>0){
                                List<String> data2 = JSON.parseArray(klineData.get(i), String.class);
                                values.add(new Entry(i, Float.valueOf(data2.get(2)).floatValue()));
                            }else {
                                List<String> data2 = JSON.parseArray(klineData.get(0), String.class);
                                values.add(new Entry(i, Float.valueOf(data2.get(2)).floatValue()));
                            }
                        }
                        xAxis.setValueFormatter(new IndexAxisValueFormatter(mData));
                        MyMarkerView mv = new MyMarkerView(getActivity(), R.layout.custom_marker_view,mData,2);
                        // 设置自定义View为标记View
                        mv.setChartView(mChart);
                        mChart.setMarker(mv);
                    }else if (checkedId==R.id.radio_03){
                        getExcel("2");
                        for (int i=0;i<datelist.size();i++){
                            mData.add(datelist.get(i));
                            if (klineData.size()>0){
                                List<String> data2 = JSON.parseArray(klineData.get(i), String.class);
                                values.add(new Entry(i, Float.valueOf(data2.get(3)).floatValue()));
                            }else {
                                List<String> data2 = JSON.parseArray(klineData.get(0), String.class);
                                values.add(new Entry(i, Float.valueOf(data2.get(3)).floatValue()));
                            }
                        }
                        xAxis.setValueFormatter(new IndexAxisValueFormatter(mData));
                        MyMarkerView mv = new MyMarkerView(getActivity(), R.layout.custom_marker_view,mData,3);
                        // 设置自定义View为标记View
                        mv.setChartView(mChart);
                        mChart.setMarker(mv);
                    }else if (checkedId==R.id.radio_04){
                        getExcel("3");
                        for (int i=0;i<datelist.size();i++){
                            mData.add(datelist.get(i));
                            if (data3.size()>0){
                                List<String> data2 = JSON.parseArray(data3.get(i), String.class);
                                values.add(new Entry(i, Float.parseFloat(data2.get(0))));
                            }else {
                                List<String> data2 = JSON.parseArray(data3.get(0), String.class);
                                values.add(new Entry(i, Float.parseFloat(data2.get(0))));
                            }
                        }
                        xAxis.setValueFormatter(new IndexAxisValueFormatter(mData));
                        MyMarkerView mv = new MyMarkerView(getActivity(), R.layout.custom_marker_view,mData,4);
                        // 设置自定义View为标记View
                        mv.setChartView(mChart);
                        mChart.setMarker(mv);
                    }
                    // Month data sets follow the same single-point circle rule.
                    LineDataSet set1;
                    if (mChart.getData() != null &&
                            mChart.getData().getDataSetCount() > 0) {
                        set1 = (LineDataSet) mChart.getData().getDataSetByIndex(0);
                        set1.setValues(values);
                        set1.notifyDataSetChanged();
                    } else {
                        // create a dataset and give it a type
                        set1 = new LineDataSet(values, "一条线");
                        set1.setDrawIcons(false);
                        //开启绘制值
                        set1.setDrawValues(true);
                        set1.setColor(Color.parseColor("#FFB534"));
                        // 设置折线的宽度
                        set1.setLineWidth(2f);
                        //设置圆点的大小
                        set1.setCircleRadius(4f);
                        //不绘制折线的圆点中间颜色
                        set1.setDrawCircleHole(false);
                        // 设置底部左下角区域
                        set1.setFormLineWidth(1f);
                        if (values.size()==1){
                            //只有一个点时绘制圆点
                            set1.setDrawCircles(true);
                            set1.setCircleColor(Color.parseColor("#FFB534"));
                            set1.setDrawHorizontalHighlightIndicator(true);
                        }else {
                            //不绘制圆点
                            set1.setDrawCircles(false);
                            set1.setDrawHorizontalHighlightIndicator(false);
                        }
                        //自定义底部左下角区域的大小,和线的长度
                        set1.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 5f}, 0f));
                        //自定义底部左下角区域的文字大小
                        set1.setFormSize(15.f);
                        //自定义Values文字大小
                        set1.setValueTextSize(9f);
                        //点击时圆点的坐标线
                        set1.enableDashedHighlightLine(10f, 5f, 0f);
                        //高亮
                        set1.setHighlightEnabled(true);
                        //高亮线颜色设为透明
                        set1.setHighLightColor(Color.TRANSPARENT);
                        //填充折线以下的背景区域
                        set1.setDrawFilled(true);
                        // 设置渐变
                        set1.setFillDrawable(getResources().getDrawable(R.drawable.ic_special_line_01));
                    }
                    ArrayList<ILineDataSet> dataSets = new ArrayList<>();
                    dataSets.add(set1);
                    LineData data = new LineData(dataSets);
                    data.setDrawValues(false);
                    // 设置显示的数据
                    mChart.setData(data);
                }else if (mCode!=null&&!mCode.equals("")){
                    //代表 数据加载中
                    mChart.clear();
                    mChart.setNoDataTextColor(Color.parseColor("#FFB534"));
                    mChart.setNoDataText("");
                }else if (model310824.getError_msg()!=null&&!model310824.getError_msg().equals("")){
                    mChart.clear();
                    mChart.setNoDataTextColor(Color.parseColor("#FFB534"));
                    mChart.setNoDataText(model310824.getError_msg());
                }else {
                    // With no code and no error, the chart is left blank.
                    mChart.clear();
                    mChart.setNoDataTextColor(Color.parseColor("#FFB534"));
                    mChart.setNoDataText("");
                }
            }
        });
        // The positions in this list are the switch cases in onItemSelected, so reordering it
        // changes which request each entry makes.
        List<String> dataset = new ArrayList<>();
        dataset.add(0, "当日");
        dataset.add(1, "日统计");
        dataset.add(2, "周统计");
        dataset.add(3, "月统计");
        // The entries are shown through the shared custom spinner adapter.
        SpinnerCustomAdapter mSpinnerCustomAdapter = new SpinnerCustomAdapter(getContext(), dataset);
        mSp.setAdapter(mSpinnerCustomAdapter);
        mSp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Each case sets mType before the request so that the radio listener, fired from
                // the callback, reads the matching model.
                switch (i) {
                    case 0:
                        //当日
                        mType = 0;
                        getApi310824();
                        break;
                    case 1:
                        //日
                        mType = 1;
                        // The three statistics periods share one endpoint and differ only in the
                        // type string.
                        getApi310825("day");
                        break;
                    case 2:
                        //  周
                        mType = 2;
                        getApi310825("week");
                        break;
                    case 3:
                        //  月
                        mType = 3;
                        getApi310825("month");
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // Position 0 is the intraday entry, handled by case 0 above.
        mSp.setSelection(0, true);
    }
    /**
     * Resets the chart and configures both axes, the legend and the animation before a series is
     * set. Codes "1" and "2" give a two-decimal left axis that follows the data; any other code
     * gives an integer axis from 0. The right axis is disabled in both cases.
     */
    public void getExcel(String code){
        // Chart.clear() drops the current LineData, so callers that set data after this always
        // build a new data set.
        mChart.clear();
        // Shown only if the caller sets no data afterwards.
        mChart.setNoDataText("数据加载中...");
        mChart.setTouchEnabled(true);
        mChart.setDoubleTapToZoomEnabled(true);
        mChart.setScaleYEnabled(true);
        // An empty description removes the chart's default corner description text.
        Description description = new Description();
        description.setText("");
        mChart.setDescription(description);
        //距离底部左下角的区域
        mChart.setExtraBottomOffset(10);
        mChart.setExtraRightOffset(38);
        // Both fonts are loaded from assets through getActivity(), so this needs the fragment to
        // be attached to an activity.
        tfRegular = Typeface.createFromAsset(getActivity().getAssets(), "OpenSans-Regular.ttf");
        tfLight = Typeface.createFromAsset(getActivity().getAssets(), "OpenSans-Light.ttf");
        // xAxis is assigned here, which is why every plotting path calls getExcel before setting
        // its label formatter.
        xAxis = mChart.getXAxis();
        //设置虚线样式的网格线
        xAxis.enableGridDashedLine(10f, 10f, 0f);
        xAxis.setPosition( XAxis.XAxisPosition.BOTTOM );
        xAxis.setTextSize(8f);
        // Granularity 1 keeps labels on whole indexes, so each label falls on one entry of the
        // index-based label list.
        xAxis.setGranularity(1.0F);
        //参数2设置是否平均分配，true则labelCount为强制值
        xAxis.setLabelCount(5, false);
        xAxis.setTextColor(Color.parseColor("#939393"));
        // Price series ("1" for latest and lowest, "2" for highest) use the decimal axis; "3"
        // (amount) and "0" (the request-failure path) use the integer one.
        if (code.equals("1")||code.equals("2")){
            //左侧 这是折线图的y轴
            yAxis = mChart.getAxisLeft();
            mChart.getAxisRight().setEnabled(false);
            //同上
            yAxis.enableGridDashedLine(10f, 10f, 0f);
            //文字大小
            yAxis.setTextSize(8f);
            // A step of 0.01 matches the two-decimal labels below.
            yAxis.setGranularity(0.01F);
            // Price axes follow the data, not the 0 minimum that the amount axis sets.
            yAxis.resetAxisMinimum();
            //参数2设置是否平均分配，true则labelCount为强制值
            yAxis.setLabelCount(5, true);
            yAxis.setTextColor(Color.parseColor("#939393"));
            //是否绘制坐标轴与文字
            yAxis.setEnabled(true);
            //y轴值保留两位小数
            yAxis.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    // "#0.00" gives two decimals with at least one integer digit, e.g. 12.3456
                    // becomes "12.35" and 0.5 becomes "0.50".
                    DecimalFormat mFormat = new DecimalFormat("#0.00");
                    return "" + mFormat.format(value);
                }
            });
        }else {
            //左侧 这是折线图的y轴
            yAxis = mChart.getAxisLeft();
            mChart.getAxisRight().setEnabled(false);
            //同上
            yAxis.enableGridDashedLine(10f, 10f, 0f);
            //文字大小
            yAxis.setTextSize(8f);
            // Integer steps match the "#0" labels, so no two ticks show the same rounded number.
            yAxis.setGranularity(1.0F);
            //参数2设置是否平均分配，true则labelCount为强制值
            yAxis.setLabelCount(5, false);
            yAxis.setTextColor(Color.parseColor("#939393"));
            //是否绘制坐标轴与文字
            yAxis.setEnabled(true);
            // Amounts are drawn from 0 upward; the price branch clears this again with
            // resetAxisMinimum.
            yAxis.setAxisMinimum(0f);
            //y轴值设置为整数
            yAxis.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    // "#0" rounds to a whole number, e.g. 12.7 becomes "13".
                    DecimalFormat mFormat = new DecimalFormat("#0");
                    return "" + mFormat.format(value);
                }
            });
        }
        //突出显示动画
        mChart.animateX(1500);
        //设置图例
        Legend legend = mChart.getLegend();
        legend.setVerticalAlignment( Legend.LegendVerticalAlignment.TOP );
        legend.setHorizontalAlignment( Legend.LegendHorizontalAlignment.RIGHT );
        legend.setOrientation( Legend.LegendOrientation.VERTICAL );
        // Alignment and orientation are set, but the legend is then disabled, so it is not drawn.
        legend.setEnabled(false);
    }
    /**
     * Parses mDate with the "yy-MM-dd" pattern and reformats it with "hh:mm". Because the input
     * pattern has no time fields, the parsed time is midnight, which the 12-hour "hh" prints as
     * "12:00".
     */
    public String getDate(String mDate){
        SimpleDateFormat sdf1 = new SimpleDateFormat("hh:mm");
        SimpleDateFormat sdf2 = new SimpleDateFormat("yy-MM-dd");
        Date date = null;
        try {
            // A parse failure is only printed, so date stays null when it reaches format below.
            date = sdf2.parse(mDate );
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sdf1.format(date);
    }
    /**
     * Requests intraday data for mCode up to the current local time, sent as a zero-padded 24-hour
     * "HH:mm" string.
     */
    public void getApi310824(){
        Calendar c=Calendar.getInstance();
        // HOUR_OF_DAY gives 0–23, so an afternoon time stays in 24-hour form, e.g. 14.
        int hour=c.get(Calendar.HOUR_OF_DAY);
        int minute=c.get(Calendar.MINUTE);
        Log.e("time",hour+":"+minute);
        String hour2 = "";
        String minute2 = "";
        // The manual padding yields two digits each, e.g. 9:05 becomes "09:05".
        if (hour<10){
            hour2 = "0"+hour;
        }else {
            hour2 = hour+"";
        }
        if (minute<10){
            minute2 = "0"+minute;
        }else {
            minute2 = minute+"";
        }
        // Binding the request to this fragment ties it to the fragment's lifecycle in the network
        // layer.
        EasyHttp.get(this)
                .api(new Api310824().setStockCode(mCode).setTime(hour2+":"+minute2))
                .request(new HttpCallback<>(new OnHttpListener() {
                    @Override
                    public void onSucceed(Object result) {
                        // The result arrives as a generic object; serializing it to JSON and
                        // parsing it back converts it into the typed model.
                        model310824 = new Model310824();
                        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
                        String s = gson.toJson(result);
                        model310824 = gson.fromJson(s, Model310824.class);
                        // Guards against the bound radio group being null when the response comes
                        // back.
                        if (mRadioGroup!=null){
                            // RadioGroup.check does nothing when the id is already checked, so
                            // clearing first makes checking radio_01 fire the listener and redraw
                            // from the new model.
                            mRadioGroup.clearCheck();
                            mRadioGroup.check(R.id.radio_01);
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        // On failure the same re-check runs, so the listener draws from whatever
                        // model310824 still holds or shows its fallback state.
                        if (mRadioGroup!=null){
                            mRadioGroup.clearCheck();
                            mRadioGroup.check(R.id.radio_01);
                            // Resets the chart with the integer axis; then the chart is cleared
                            // again and left as a blank loading state.
                            getExcel("0");
                            mChart.clear();
                            mChart.setNoDataTextColor(Color.parseColor("#1777FF"));
                            mChart.setNoDataText("");
                        }
                    }
                }));
    }
    /**
     * Requests day, week or month statistics for mCode; the type string matches the spinner case
     * that called it.
     */
    public void getApi310825(String type){
        EasyHttp.get(this)
                .api(new Api310825().setStockCode(mCode).setType(type))
                .request(new HttpCallback<>(new OnHttpListener() {
                    @Override
                    public void onSucceed(Object result) {
                        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
                        String s = gson.toJson(result);
                        // Replaces the whole period model, so only the fields for the requested
                        // type carry the new response.
                        model310825 = gson.fromJson(s, Model310825.class);
                        // As in the intraday callback, clearing before checking radio_01 makes the
                        // listener fire even if radio_01 was already checked.
                        mRadioGroup.clearCheck();
                        mRadioGroup.check(R.id.radio_01);
                    }

                    @Override
                    public void onFail(Exception e) {
                        // Here the radio group is used without a null check, so this callback
                        // assumes the fragment's views are still bound.
                        mRadioGroup.clearCheck();
                        mRadioGroup.check(R.id.radio_01);
                        // The chart is reset to the integer axis and left blank after the listener
                        // has run.
                        getExcel("0");
                        mChart.clear();
                        mChart.setNoDataTextColor(Color.parseColor("#1777FF"));
                        mChart.setNoDataText("");
                    }
                }));
    }
}
