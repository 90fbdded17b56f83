/*
 * Draws one filled line series on an MPAndroidChart LineChart from data fetched for the stock code
 * passed in the fragment arguments. The spinner picks a period, sets mType and fires getApi310824
 * for intraday data or getApi310825 with "day", "week" or "month". Each success callback stores
 * the parsed model and re-checks radio_01. The radio listener then rebuilds the chart from
 * whichever model matches mType. Every series builder first calls getExcel to clear the chart and
 * restyle the axes, then turns the model's strings into indexed entries with matching x-axis
 * labels and a marker view. When the needed data is blank, the chart is cleared and shows either
 * nothing or the intraday model's error message.
 */
package com.wellebex.module_special.fragment;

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
import com.wellebex.module_special.R;
import com.wellebex.module_special.R2;
import com.wellebex.module_special.adapter.SpinnerCustomAdapter;
import com.wellebex.module_special.model.Model310824;
import com.wellebex.module_special.model.Model310825;
import com.wellebex.module_special.request.Api310824;
import com.wellebex.module_special.request.Api310825;
import com.wellebex.module_special.utils.MyMarkerView;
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
 * Views are bound by ButterKnife from the R2 ids below, and setup runs in initViews. State is
 * shared between the network callbacks and the chart builders only through the two model fields
 * and mType.
 */
public class SpecialExcelFragment extends BaseFg {
    /**
     * Single chart that getExcel, every series builder and the failure callbacks clear and refill;
     * getExcel fetches xAxis and yAxis from it.
     */
    @BindView(R2.id.mChart)
    LineChart mChart;
    /**
     * Its checked-change listener, installed in initViews, is where the four button series are
     * built for every period; the network callbacks drive it by checking radio_01.
     */
    @BindView(R2.id.radio_group)
    RadioGroup mRadioGroup;
    /**
     * This is the button that every success and failure callback checks, so its series is the
     * default after each load.
     */
    @BindView(R2.id.radio_01)
    RadioButton mRadio01;
    @BindView(R2.id.radio_02)
    RadioButton mRadio02;
    @BindView(R2.id.radio_03)
    RadioButton mRadio03;
    @BindView(R2.id.radio_04)
    RadioButton mRadio04;
    /**
     * Clicking this layout runs mRvB, which plots the intraday engPrice series with marker index
     * 5.
     */
    @BindView(R2.id.rv_b)
    RelativeLayout mRvB;
    /**
     * Clicking this layout runs mRvC, which plots the intraday holPrice series with marker index
     * 6.
     */
    @BindView(R2.id.rv_c)
    RelativeLayout mRvC;
    /**
     * Holds the four period entries; its selection listener is the only place mType changes.
     */
    @BindView(R2.id.spinner)
    AppCompatSpinner mSp;

    /**
     * Assigned only in getExcel and null until getExcel first runs, so every builder calls
     * getExcel before it touches the axes.
     */
    private YAxis yAxis;
    private XAxis xAxis;
    protected Typeface tfRegular;
    protected Typeface tfLight;
    /**
     * Stock code read from the fragment arguments and sent with both requests; when it is
     * non-empty, the no-data paths show blank text instead of the intraday error message.
     */
    private String mCode = "";

    /**
     * Starts as an empty instance so its getters can be called before the first intraday response;
     * each successful getApi310824 replaces it wholesale.
     */
    private Model310824 model310824 = new Model310824();
    /**
     * Empty until the first day, week or month response, so the period branches of the radio
     * listener fall through to the no-data path before then.
     */
    private Model310825 model310825 = new Model310825();
    /**
     * Selected period: 0 for the first spinner entry and 1 to 3 for day, week and month; the radio
     * listener reads model310824 only at 0 and the matching model310825 lists at 1 to 3.
     */
    private int mType = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fg_special_excel;
    }

    /**
     * Plots the holPrice series against the intraday times with a blue line and its own fill, and
     * it does not check mType, so it reads model310824 even while a day, week or month period is
     * selected.
     */
    @OnClick(R2.id.rv_c)
    public void mRvC() {
        // Unchecks all four buttons so none appears selected while this series shows; afterwards,
        // checking any button, including the previous one, counts as a change that reaches the
        // listener.
        mRadioGroup.clearCheck();
        // Runs before the data check, so the chart is cleared and shows the loading text even when
        // the model turns out to be blank; it also assigns xAxis, which the formatter below needs.
        getExcel("1");

        ArrayList<Entry> values = new ArrayList<Entry>();
        ArrayList<String> labels = new ArrayList<>();
        // Only a non-empty times string counts as data; holPrice is then split and read at the
        // same indexes as times.
        if (model310824.getTimes() != null && !model310824.getTimes().equals("")) {
            String[] time = (model310824.getTimes()).split(",");
            String[] holPrice = (model310824.getHolPrice()).split(",");
            // One entry per time label. With times "09:30,09:31" and holPrice "10.5,10.6" the loop
            // yields labels ["09:30","09:31"] and entries (0, 10.5) and (1, 10.6). holPrice needs
            // at least as many comma parts as times, and each part must parse as a float.
            for (int i = 0; i < time.length; i++) {
                labels.add(time[i]);
                if (holPrice.length > 0) {
                    values.add(new Entry(i, Float.parseFloat(holPrice[i])));
                } else {
                    values.add(new Entry(i, Float.parseFloat(holPrice[0])));
                }
            }
            // IndexAxisValueFormatter prints labels[x] for each whole x, so x = 1 shows "09:31";
            // this lines up only because every entry uses the loop index as its x.
            IndexAxisValueFormatter formatter = new IndexAxisValueFormatter(labels);
            xAxis.setValueFormatter(formatter);
            // The marker gets the same labels plus the number 6; mRvB passes 5 and the radio
            // series pass 1 to 4.
            MyMarkerView mv = new MyMarkerView(getActivity(), R.layout.custom_marker_view, labels, 6);
            mv.setChartView(mChart);
            mChart.setMarker(mv);

            LineDataSet set1;
            // getExcel above called clear(), which drops the chart data, so getData() is null here
            // and a fresh styled set is built; the reuse branch would keep an old set's styling
            // and swap only its values.
            if (mChart.getData() != null && mChart.getData().getDataSetCount() > 0) {
                set1 = (LineDataSet) mChart.getData().getDataSetByIndex(0);
                set1.setValues(values);
                set1.notifyDataSetChanged();
            } else {
                // create a dataset and give it a type
                set1 = new LineDataSet(values, "一条线");

                // Styling below is applied only to a newly created set: blue line, no point
                // circles, a drawable fill and a dashed highlight line.
                set1.setDrawIcons(false);
                // 设置data显示
                set1.setDrawValues(true);
                // 设置曲线颜色
                set1.setColor(Color.parseColor("#1777FF"));
                set1.setCircleColor(Color.parseColor("#1777FF"));
                // 设置线宽
                set1.setLineWidth(2f);
                set1.setCircleRadius(4F);
                // 设置形状是否是空心
                set1.setDrawCircleHole(false);
                set1.setDrawCircles(false);

                set1.setFormLineWidth(1f);
                set1.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 5f}, 0f));
                set1.setFormSize(15.f);
                set1.setValueTextSize(9f);

                // The highlight line is dashed 10 on and 5 off but is coloured transparent below;
                // highlighting stays enabled so a tap still selects an entry and shows the marker.
                set1.enableDashedHighlightLine(10f, 5f, 0f);
                //交点不显示高亮线
                set1.setHighlightEnabled(true);
                set1.setHighLightColor(Color.TRANSPARENT);//设置点击交点后显示高亮线的颜色
                // The fill comes from a drawable rather than a colour: ic_special_line_02 here,
                // ic_special_line_01 in mRvB and in the radio series.
                set1.setDrawFilled(true);
                set1.setFillDrawable(getResources().getDrawable(R.drawable.ic_special_line_02));
            }
            // A one-element list keeps the chart at a single line, and setData replaces whatever
            // data the chart held.
            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1); // add the data sets:

            LineData data = new LineData(dataSets);
            //是否在拐点处显示数据
            data.setDrawValues(false);

            // 设置数据
            mChart.setData(data);
        } else {
            // Blank data with a non-empty code leaves the no-data text empty. Only when mCode is
            // empty or null is the intraday error_msg shown, and that too falls back to empty text
            // when blank.
            if (mCode != null && !mCode.equals("")) {
                mChart.clear();
                mChart.setNoDataTextColor(Color.parseColor("#1777FF"));
                mChart.setNoDataText("");
            } else {
                if (model310824.getError_msg() != null && !model310824.getError_msg().equals("")) {
                    mChart.clear();
                    mChart.setNoDataTextColor(Color.parseColor("#1777FF"));
                    mChart.setNoDataText(model310824.getError_msg());
                } else {
                    mChart.clear();
                    mChart.setNoDataTextColor(Color.parseColor("#1777FF"));
                    mChart.setNoDataText("");
                }
            }
        }
    }

    /**
     * Same flow as mRvC for the engPrice series, but with an orange line, the _01 fill and marker
     * index 5. Here getExcel runs only when data exists, so blank data is cleared by the else
     * branch without the loading text.
     */
    @OnClick(R2.id.rv_b)
    public void mRvB() {
        mRadioGroup.clearCheck();
        // The same non-empty times check as mRvC decides between plotting and the no-data
        // messages.
        if (model310824.getTimes() != null && !model310824.getTimes().equals("")) {

            ArrayList<Entry> values = new ArrayList<Entry>();
            ArrayList<String> labels = new ArrayList<>();
            String[] time = (model310824.getTimes()).split(",");
            // engPrice is indexed by the same i as time, so it needs at least as many comma parts
            // as time, each a valid float.
            String[] engPrice = (model310824.getEngPrice()).split(",");
            // Placed after the splits but before xAxis is used, since getExcel is what assigns
            // xAxis.
            getExcel("1");
            for (int i = 0; i < time.length; i++) {
                labels.add(time[i]);
                if (engPrice.length > 0) {
                    values.add(new Entry(i, Float.parseFloat(engPrice[i])));
                } else {
                    values.add(new Entry(i, Float.parseFloat(engPrice[0])));
                }
            }
            IndexAxisValueFormatter formatter = new IndexAxisValueFormatter(labels);
            xAxis.setValueFormatter(formatter);

            MyMarkerView mv = new MyMarkerView(getActivity(), R.layout.custom_marker_view, labels, 5);
            mv.setChartView(mChart);
            mChart.setMarker(mv);

            LineDataSet set1;
            if (mChart.getData() != null && mChart.getData().getDataSetCount() > 0) {
                set1 = (LineDataSet) mChart.getData().getDataSetByIndex(0);
                set1.setValues(values);
                set1.notifyDataSetChanged();
            } else {
                // create a dataset and give it a type
                set1 = new LineDataSet(values, "一条线");

                set1.setDrawIcons(false);
                // 设置data显示
                set1.setDrawValues(true);
                // 设置曲线颜色
                set1.setColor(Color.parseColor("#FFB534"));
                // The orange here matches the radio series, unlike the blue of mRvC.
                set1.setCircleColor(Color.parseColor("#FFB534"));
                // 设置线宽
                set1.setLineWidth(2f);
                set1.setCircleRadius(4F);
                // 设置形状是否是空心
                set1.setDrawCircleHole(false);
                set1.setDrawCircles(false);

                set1.setFormLineWidth(1f);
                set1.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 5f}, 0f));
                set1.setFormSize(15.f);
                set1.setValueTextSize(9f);

                set1.enableDashedHighlightLine(10f, 5f, 0f);
                //交点不显示高亮线
                set1.setHighlightEnabled(true);
                set1.setHighLightColor(Color.TRANSPARENT);//设置点击交点后显示高亮线的颜色
                set1.setDrawFilled(true);
                set1.setFillDrawable(getResources().getDrawable(R.drawable.ic_special_line_01));
            }
            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1); // add the data sets:

            LineData data = new LineData(dataSets);
            //是否在拐点处显示数据
            data.setDrawValues(false);

            // 设置数据
            mChart.setData(data);
        } else {
            if (mCode != null && !mCode.equals("")) {
                mChart.clear();
                mChart.setNoDataTextColor(Color.parseColor("#1777FF"));
                mChart.setNoDataText("");
            } else {
                if (model310824.getError_msg() != null && !model310824.getError_msg().equals("")) {
                    mChart.clear();
                    mChart.setNoDataTextColor(Color.parseColor("#1777FF"));
                    mChart.setNoDataText(model310824.getError_msg());
                } else {
                    mChart.clear();
                    mChart.setNoDataTextColor(Color.parseColor("#1777FF"));
                    mChart.setNoDataText("");
                }
            }
        }
    }

    /**
     * Reads the code, puts the chart in its idle state, installs the radio listener that builds
     * every period's series, and wires the spinner; the final setSelection starts the first load.
     */
    @Override
    protected void initViews() {
        super.initViews();
        // A missing "code" key leaves mCode null, which the no-data checks treat the same as
        // empty.
        mCode = getArguments().getString("code");

        // Empty no-data text keeps the chart blank until a builder or getExcel shows the loading
        // text.
        mChart.clear();
        mChart.setNoDataTextColor(Color.parseColor("#1777FF"));
        mChart.setNoDataText("");
        mChart.setTouchEnabled(true);
        mChart.setDoubleTapToZoomEnabled(true);
        mChart.setScaleYEnabled(true);


        // Single entry point for the four button series. The outer branch picks the data source
        // from mType and whether its label string is non-empty; the inner branch picks the series
        // from checkedId. An id matching no button, such as the -1 reported when the group is
        // cleared, calls no getExcel and leaves values empty, so the chart ends up with an empty
        // set.
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Intraday branch, taken only at mType 0 with non-empty times. All five comma
                // strings are split up front, so each must be non-null even if the checked series
                // does not use it.
                if (model310824.getTimes() != null && !model310824.getTimes().equals("") && mType == 0) {
                    ArrayList<Entry> values = new ArrayList<Entry>();
                    ArrayList<String> labels = new ArrayList<>();
                    String[] time = (model310824.getTimes()).split(",");
                    String[] latestPrice = (model310824.getLatestPrice()).split(",");
                    String[] highestPrice = (model310824.getHighestPrice()).split(",");
                    String[] lowestPrice = (model310824.getLowestPrice()).split(",");
                    String[] minuteBusinessAmount = (model310824.getMinuteBusinessAmount()).split(",");

                    // radio_01 plots latestPrice, radio_02 lowestPrice and radio_03 highestPrice
                    // on the price axis; radio_04 plots minuteBusinessAmount on the integer axis.
                    if (checkedId == R.id.radio_01) {
                        getExcel("1");
                        for (int i = 0; i < time.length; i++) {
                            labels.add(time[i]);
                            if (latestPrice.length > 0) {
                                values.add(new Entry(i, Float.valueOf(latestPrice[i])));
                            } else {
                                values.add(new Entry(i, Float.valueOf(latestPrice[0])));
                            }
                        }
                        IndexAxisValueFormatter formatter = new IndexAxisValueFormatter(labels);
                        xAxis.setValueFormatter(formatter);
                        // The marker index equals the button number, 1 to 4, in every period
                        // branch.
                        MyMarkerView mv = new MyMarkerView(getActivity(), R.layout.custom_marker_view, labels, 1);
                        mv.setChartView(mChart);
                        mChart.setMarker(mv);
                    } else if (checkedId == R.id.radio_02) {
                        getExcel("1");
                        for (int i = 0; i < time.length; i++) {
                            labels.add(time[i]);
                            if (lowestPrice.length > 0) {
                                values.add(new Entry(i, Float.parseFloat(lowestPrice[i])));
                            } else {
                                values.add(new Entry(i, Float.parseFloat(lowestPrice[0])));
                            }
                        }
                        IndexAxisValueFormatter formatter = new IndexAxisValueFormatter(labels);
                        xAxis.setValueFormatter(formatter);
                        MyMarkerView mv = new MyMarkerView(getActivity(), R.layout.custom_marker_view, labels, 2);
                        mv.setChartView(mChart);
                        mChart.setMarker(mv);
                    } else if (checkedId == R.id.radio_03) {
                        // Flag "2" gives the same two-decimal price axis as "1" in getExcel.
                        getExcel("2");
                        for (int i = 0; i < time.length; i++) {
                            labels.add(time[i]);
                            if (highestPrice.length > 0) {
                                values.add(new Entry(i, Float.parseFloat(highestPrice[i])));
                            } else {
                                values.add(new Entry(i, Float.parseFloat(highestPrice[0])));
                            }
                        }
                        IndexAxisValueFormatter formatter = new IndexAxisValueFormatter(labels);
                        xAxis.setValueFormatter(formatter);
                        MyMarkerView mv = new MyMarkerView(getActivity(), R.layout.custom_marker_view, labels, 3);
                        mv.setChartView(mChart);
                        mChart.setMarker(mv);
                    } else if (checkedId == R.id.radio_04) {
                        // Flag "3" switches the left axis to whole-number labels and granularity
                        // with a fixed minimum of 0.
                        getExcel("3");
                        for (int i = 0; i < time.length; i++) {
                            labels.add(time[i]);
                            if (minuteBusinessAmount.length > 0) {
                                values.add(new Entry(i, Float.parseFloat(minuteBusinessAmount[i])));
                            } else {
                                values.add(new Entry(i, Float.parseFloat(minuteBusinessAmount[0])));
                            }
                        }
                        IndexAxisValueFormatter formatter = new IndexAxisValueFormatter(labels);
                        xAxis.setValueFormatter(formatter);
                        MyMarkerView mv = new MyMarkerView(getActivity(), R.layout.custom_marker_view, labels, 4);
                        mv.setChartView(mChart);
                        mChart.setMarker(mv);
                    }
                    // Every matched button branch ran getExcel, which cleared the chart data, so
                    // the reuse branch is reached only when checkedId matched no button.
                    LineDataSet set1;
                    if (mChart.getData() != null && mChart.getData().getDataSetCount() > 0) {
                        set1 = (LineDataSet) mChart.getData().getDataSetByIndex(0);
                        set1.setValues(values);
                        set1.notifyDataSetChanged();
                    } else {
                        // create a dataset and give it a type
                        set1 = new LineDataSet(values, "一条线");

                        set1.setDrawIcons(false);
                        // 设data显示
                        set1.setDrawValues(true);
                        // 设置曲线颜色
                        set1.setColor(Color.parseColor("#FFB534"));
                        set1.setCircleColor(Color.parseColor("#FFB534"));
                        // 设置线宽
                        set1.setLineWidth(2f);
                        set1.setCircleRadius(4F);
                        // 设置形状是否是空心
                        set1.setDrawCircleHole(false);
                        // Circles stay off in the intraday set whatever the point count, unlike
                        // the day, week and month sets.
                        set1.setDrawCircles(false);

                        set1.setFormLineWidth(1f);
                        set1.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 5f}, 0f));
                        set1.setFormSize(15.f);
                        set1.setValueTextSize(9f);

                        set1.enableDashedHighlightLine(10f, 5f, 0f);
                        //交点不显示高亮线
                        set1.setHighlightEnabled(true);
                        set1.setHighLightColor(Color.TRANSPARENT);//设置点击交点后显示高亮线的颜色
                        set1.setDrawFilled(true);
                        set1.setFillDrawable(getResources().getDrawable(R.drawable.ic_special_line_01));
                    }
                    ArrayList<ILineDataSet> dataSets = new ArrayList<>();
                    dataSets.add(set1); // add the data sets:

                    LineData data = new LineData(dataSets);
                    //是否在拐点处显示数据
                    data.setDrawValues(false);

                    // 设置数据
                    mChart.setData(data);
                }//当日
                else if (model310825.getDaydate() != null && !model310825.getDaydate().equals("") && mType == 1) {
                    // Day branch. daydate, dayhqKLineData and daybusinessAmount are JSON array
                    // strings that fastjson turns into string lists. Each element of the last two
                    // lists is itself a JSON array string, parsed again for every point.
                    ArrayList<Entry> values = new ArrayList<Entry>();
                    ArrayList<String> labels = new ArrayList<>();

                    List<String> daydate = JSON.parseArray(model310825.getDaydate(), String.class);//线性数据对象转List集合
                    List<String> dayhqKLineData = JSON.parseArray(model310825.getDayhqKLineData(), String.class);//线性数据对象转List集合
                    // Logs the number of parsed day rows under a fixed tag.
                    Log.e("minuteBusinessFunds==", "" + dayhqKLineData.size());
                    List<String> daybusinessAmount = JSON.parseArray(model310825.getDaybusinessAmount(), String.class);//线性数据对象转List集合

                    // Each point takes its label from daydate[i] and its value from one position
                    // of row i: position 1 for radio_01, 2 for radio_02 and 3 for radio_03. A row
                    // ["x","10.1","10.5","9.8"] gives 10.1, 10.5 and 9.8 respectively.
                    if (checkedId == R.id.radio_01) {
                        getExcel("1");
                        for (int i = 0; i < daydate.size(); i++) {
                            labels.add(daydate.get(i));
                            if (dayhqKLineData.size() > 0) {
                                // Row i must exist and hold at least two elements, so
                                // dayhqKLineData needs at least as many rows as daydate has dates.
                                List<String> Tpice = JSON.parseArray(dayhqKLineData.get(i), String.class);//线性数据对象转List集合
                                values.add(new Entry(i, Float.valueOf(Tpice.get(1))));
                            } else {
                                List<String> Tpice = JSON.parseArray(dayhqKLineData.get(0), String.class);//线性数据对象转List集合
                                values.add(new Entry(i, Float.valueOf(Tpice.get(1))));
                            }
                        }
                        IndexAxisValueFormatter formatter = new IndexAxisValueFormatter(labels);
                        xAxis.setValueFormatter(formatter);
                        MyMarkerView mv = new MyMarkerView(getActivity(), R.layout.custom_marker_view, labels, 1);
                        mv.setChartView(mChart);
                        mChart.setMarker(mv);
                    } else if (checkedId == R.id.radio_02) {
                        getExcel("1");
                        for (int i = 0; i < daydate.size(); i++) {
                            labels.add(daydate.get(i));
                            if (dayhqKLineData.size() > 0) {
                                // Rows read here need at least three elements.
                                List<String> Vpice = JSON.parseArray(dayhqKLineData.get(i), String.class);
                                values.add(new Entry(i, Float.valueOf(Vpice.get(2))));
                            } else {
                                List<String> Vpice = JSON.parseArray(dayhqKLineData.get(0), String.class);
                                values.add(new Entry(i, Float.valueOf(Vpice.get(2))));
                            }
                        }
                        IndexAxisValueFormatter formatter = new IndexAxisValueFormatter(labels);
                        xAxis.setValueFormatter(formatter);
                        MyMarkerView mv = new MyMarkerView(getActivity(), R.layout.custom_marker_view, labels, 2);
                        mv.setChartView(mChart);
                        mChart.setMarker(mv);
                    } else if (checkedId == R.id.radio_03) {
                        getExcel("2");
                        for (int i = 0; i < daydate.size(); i++) {
                            labels.add(daydate.get(i));
                            if (dayhqKLineData.size() > 0) {
                                // Rows read here need at least four elements.
                                List<String> Fpice = JSON.parseArray(dayhqKLineData.get(i), String.class);
                                values.add(new Entry(i, Float.valueOf(Fpice.get(3))));
                            } else {
                                List<String> Fpice = JSON.parseArray(dayhqKLineData.get(0), String.class);
                                values.add(new Entry(i, Float.valueOf(Fpice.get(3))));
                            }
                        }
                        IndexAxisValueFormatter formatter = new IndexAxisValueFormatter(labels);
                        xAxis.setValueFormatter(formatter);
                        MyMarkerView mv = new MyMarkerView(getActivity(), R.layout.custom_marker_view, labels, 3);
                        mv.setChartView(mChart);
                        mChart.setMarker(mv);
                    } else if (checkedId == R.id.radio_04) {
                        getExcel("3");
                        for (int i = 0; i < daydate.size(); i++) {
                            labels.add(daydate.get(i));
                            if (daybusinessAmount.size() > 0) {
                                // radio_04 reads element 0 of row i of daybusinessAmount, so a row
                                // ["1200"] plots 1200 on the zero-based integer axis.
                                List<String> minuteBusinessFunds = JSON.parseArray(daybusinessAmount.get(i), String.class);
                                values.add(new Entry(i, Float.parseFloat(minuteBusinessFunds.get(0))));
                            } else {
                                List<String> minuteBusinessFunds = JSON.parseArray(daybusinessAmount.get(0), String.class);
                                values.add(new Entry(i, Float.parseFloat(minuteBusinessFunds.get(0))));
                            }
                        }
                        IndexAxisValueFormatter formatter = new IndexAxisValueFormatter(labels);
                        xAxis.setValueFormatter(formatter);
                        MyMarkerView mv = new MyMarkerView(getActivity(), R.layout.custom_marker_view, labels, 4);
                        mv.setChartView(mChart);
                        mChart.setMarker(mv);
                    }

                    // Same create-or-reuse rule as the intraday branch, but a new set decides on
                    // circle drawing from the point count.
                    LineDataSet set1;
                    if (mChart.getData() != null && mChart.getData().getDataSetCount() > 0) {
                        set1 = (LineDataSet) mChart.getData().getDataSetByIndex(0);
                        set1.setValues(values);
                        set1.notifyDataSetChanged();
                    } else {
                        // create a dataset and give it a type
                        set1 = new LineDataSet(values, "一条线");

                        set1.setDrawIcons(false);
                        // 设data显示
                        set1.setDrawValues(true);
                        // 设置曲线颜色
                        set1.setColor(Color.parseColor("#FFB534"));
                        // 设置线宽
                        set1.setLineWidth(2f);
                        set1.setCircleRadius(4F);
                        // 设置形状是否是空心
                        set1.setDrawCircleHole(false);

                        set1.setFormLineWidth(1f);
                        // 只有一个数据点时画出圆点
                        if (values.size() == 1) {
                            set1.setDrawCircles(true);
                            set1.setCircleColor(Color.parseColor("#FFB534"));
                            // A lone entry has no segment to connect, so its circle is the only
                            // visible mark; the horizontal highlight indicator is turned on only
                            // in that case.
                            set1.setDrawHorizontalHighlightIndicator(true);
                        } else {
                            set1.setDrawCircles(false);
                            set1.setDrawHorizontalHighlightIndicator(false);
                        }
                        set1.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 5f}, 0f));
                        set1.setFormSize(15.f);
                        set1.setValueTextSize(9f);

                        set1.enableDashedHighlightLine(10f, 5f, 0f);
                        //交点不显示高亮线
                        set1.setHighlightEnabled(true);
                        // Transparent highlight with highlighting enabled keeps tap selection and
                        // the marker working without a visible highlight line.
                        set1.setHighLightColor(Color.TRANSPARENT);//设置点击交点后显示高亮线的颜色
                        set1.setDrawFilled(true);
                        set1.setFillDrawable(getResources().getDrawable(R.drawable.ic_special_line_01));
                    }
                    ArrayList<ILineDataSet> dataSets = new ArrayList<>();
                    dataSets.add(set1); // add the data sets:

                    LineData data = new LineData(dataSets);
                    //是否在拐点处显示数据
                    data.setDrawValues(false);

                    // 设置数据
                    mChart.setData(data);
                }//日
                else if (model310825.getWeekdate() != null && !model310825.getWeekdate().equals("") && mType == 2) {
                    // Week branch. It works like the day branch over weekdate, weekhqKLineData and
                    // weekbusinessAmount, with the same row layout and positions.
                    ArrayList<Entry> values = new ArrayList<Entry>();
                    ArrayList<String> labels = new ArrayList<>();

                    List<String> weekdate = JSON.parseArray(model310825.getWeekdate(), String.class);//线性数据对象转List集合
                    List<String> weekhqKLineData = JSON.parseArray(model310825.getWeekhqKLineData(), String.class);//线性数据对象转List集合

                    List<String> weekbusinessAmount = JSON.parseArray(model310825.getWeekbusinessAmount(), String.class);//线性数据对象转List集合

                    if (checkedId == R.id.radio_01) {
                        getExcel("1");
                        for (int i = 0; i < weekdate.size(); i++) {
                            labels.add(weekdate.get(i));
                            if (weekhqKLineData.size() > 0) {
                                List<String> Tpice = JSON.parseArray(weekhqKLineData.get(i), String.class);//线性数据对象转List集合
                                values.add(new Entry(i, Float.valueOf(Tpice.get(1))));
                            } else {
                                List<String> Tpice = JSON.parseArray(weekhqKLineData.get(0), String.class);//线性数据对象转List集合
                                values.add(new Entry(i, Float.valueOf(Tpice.get(1))));
                            }
                        }
                        IndexAxisValueFormatter formatter = new IndexAxisValueFormatter(labels);
                        xAxis.setValueFormatter(formatter);
                        MyMarkerView mv = new MyMarkerView(getActivity(), R.layout.custom_marker_view, labels, 1);
                        mv.setChartView(mChart);
                        mChart.setMarker(mv);
                    } else if (checkedId == R.id.radio_02) {
                        getExcel("1");
                        for (int i = 0; i < weekdate.size(); i++) {
                            labels.add(weekdate.get(i));
                            if (weekhqKLineData.size() > 0) {
                                List<String> Vpice = JSON.parseArray(weekhqKLineData.get(i), String.class);
                                values.add(new Entry(i, Float.valueOf(Vpice.get(2))));
                            } else {
                                List<String> Vpice = JSON.parseArray(weekhqKLineData.get(0), String.class);
                                values.add(new Entry(i, Float.valueOf(Vpice.get(2))));
                            }
                        }
                        IndexAxisValueFormatter formatter = new IndexAxisValueFormatter(labels);
                        xAxis.setValueFormatter(formatter);
                        MyMarkerView mv = new MyMarkerView(getActivity(), R.layout.custom_marker_view, labels, 2);
                        mv.setChartView(mChart);
                        mChart.setMarker(mv);
                    } else if (checkedId == R.id.radio_03) {
                        getExcel("2");
                        for (int i = 0; i < weekdate.size(); i++) {
                            labels.add(weekdate.get(i));
                            if (weekhqKLineData.size() > 0) {
                                List<String> Fpice = JSON.parseArray(weekhqKLineData.get(i), String.class);
                                values.add(new Entry(i, Float.valueOf(Fpice.get(3))));
                            } else {
                                List<String> Fpice = JSON.parseArray(weekhqKLineData.get(0), String.class);
                                values.add(new Entry(i, Float.valueOf(Fpice.get(3))));
                            }
                        }
                        IndexAxisValueFormatter formatter = new IndexAxisValueFormatter(labels);
                        xAxis.setValueFormatter(formatter);
                        MyMarkerView mv = new MyMarkerView(getActivity(), R.layout.custom_marker_view, labels, 3);
                        mv.setChartView(mChart);
                        mChart.setMarker(mv);
                    } else if (checkedId == R.id.radio_04) {
                        getExcel("3");
                        for (int i = 0; i < weekdate.size(); i++) {
                            labels.add(weekdate.get(i));
                            if (weekbusinessAmount.size() > 0) {
                                List<String> minuteBusinessFunds = JSON.parseArray(weekbusinessAmount.get(i), String.class);
                                values.add(new Entry(i, Float.parseFloat(minuteBusinessFunds.get(0))));
                            } else {
                                List<String> minuteBusinessFunds = JSON.parseArray(weekbusinessAmount.get(0), String.class);
                                values.add(new Entry(i, Float.parseFloat(minuteBusinessFunds.get(0))));
                            }
                        }
                        IndexAxisValueFormatter formatter = new IndexAxisValueFormatter(labels);
                        xAxis.setValueFormatter(formatter);
                        MyMarkerView mv = new MyMarkerView(getActivity(), R.layout.custom_marker_view, labels, 4);
                        mv.setChartView(mChart);
                        mChart.setMarker(mv);
                    }

                    // Same create-or-reuse rule and one-point circle rule as the day branch.
                    LineDataSet set1;
                    if (mChart.getData() != null && mChart.getData().getDataSetCount() > 0) {
                        set1 = (LineDataSet) mChart.getData().getDataSetByIndex(0);
                        set1.setValues(values);
                        set1.notifyDataSetChanged();
                    } else {
                        // create a dataset and give it a type
                        set1 = new LineDataSet(values, "一条线");

                        set1.setDrawIcons(false);
                        // 设data显示
                        set1.setDrawValues(true);
                        // 设置曲线颜色
                        set1.setColor(Color.parseColor("#FFB534"));
                        // 设置线宽
                        set1.setLineWidth(2f);
                        set1.setCircleRadius(4F);
                        // 设置形状是否是空心
                        set1.setDrawCircleHole(false);

                        set1.setFormLineWidth(1f);
                        // 只有一个数据点时画出圆点
                        if (values.size() == 1) {
                            set1.setDrawCircles(true);
                            set1.setCircleColor(Color.parseColor("#FFB534"));
                            set1.setDrawHorizontalHighlightIndicator(true);
                        } else {
                            set1.setDrawCircles(false);
                            set1.setDrawHorizontalHighlightIndicator(false);
                        }
                        set1.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 5f}, 0f));
                        set1.setFormSize(15.f);
                        set1.setValueTextSize(9f);

                        set1.enableDashedHighlightLine(10f, 5f, 0f);
                        //交点不显示高亮线
                        set1.setHighlightEnabled(true);
                        set1.setHighLightColor(Color.TRANSPARENT);//设置点击交点后显示高亮线的颜色
                        set1.setDrawFilled(true);
                        set1.setFillDrawable(getResources().getDrawable(R.drawable.ic_special_line_01));
                    }
                    ArrayList<ILineDataSet> dataSets = new ArrayList<>();
                    dataSets.add(set1); // add the data sets:

                    LineData data = new LineData(dataSets);
                    //是否在拐点处显示数据
                    data.setDrawValues(false);

                    // 设置数据
                    mChart.setData(data);
                }
                else if (model310825.getMonthdate() != null && !model310825.getMonthdate().equals("") && mType == 3) {
                    // Month branch. It parses and reads positions like the day branch over
                    // monthdate, monthhqKLineData and monthbusinessAmount.
                    ArrayList<Entry> values = new ArrayList<Entry>();
                    ArrayList<String> labels = new ArrayList<>();

                    List<String> monthdate = JSON.parseArray(model310825.getMonthdate(), String.class);//线性数据对象转List集合
                    List<String> monthhqKLineData = JSON.parseArray(model310825.getMonthhqKLineData(), String.class);//线性数据对象转List集合

                    List<String> monthbusinessAmount = JSON.parseArray(model310825.getMonthbusinessAmount(), String.class);//线性数据对象转List集合

                    if (checkedId == R.id.radio_01) {
                        getExcel("1");
                        for (int i = 0; i < monthdate.size(); i++) {
                            labels.add(monthdate.get(i));
                            if (monthhqKLineData.size() > 0) {
                                List<String> Tpice = JSON.parseArray(monthhqKLineData.get(i), String.class);//线性数据对象转List集合
                                values.add(new Entry(i, Float.valueOf(Tpice.get(1))));
                            } else {
                                List<String> Tpice = JSON.parseArray(monthhqKLineData.get(0), String.class);//线性数据对象转List集合
                                values.add(new Entry(i, Float.valueOf(Tpice.get(1))));
                            }
                        }
                        IndexAxisValueFormatter formatter = new IndexAxisValueFormatter(labels);
                        xAxis.setValueFormatter(formatter);
                        MyMarkerView mv = new MyMarkerView(getActivity(), R.layout.custom_marker_view, labels, 1);
                        mv.setChartView(mChart);
                        mChart.setMarker(mv);
                    } else if (checkedId == R.id.radio_02) {
                        getExcel("1");
                        for (int i = 0; i < monthdate.size(); i++) {
                            labels.add(monthdate.get(i));
                            if (monthhqKLineData.size() > 0) {
                                List<String> Vpice = JSON.parseArray(monthhqKLineData.get(i), String.class);
                                values.add(new Entry(i, Float.valueOf(Vpice.get(2))));
                            } else {
                                List<String> Vpice = JSON.parseArray(monthhqKLineData.get(0), String.class);
                                values.add(new Entry(i, Float.valueOf(Vpice.get(2))));
                            }
                        }
                        IndexAxisValueFormatter formatter = new IndexAxisValueFormatter(labels);
                        xAxis.setValueFormatter(formatter);
                        MyMarkerView mv = new MyMarkerView(getActivity(), R.layout.custom_marker_view, labels, 2);
                        mv.setChartView(mChart);
                        mChart.setMarker(mv);
                    } else if (checkedId == R.id.radio_03) {
                        getExcel("2");
                        for (int i = 0; i < monthdate.size(); i++) {
                            labels.add(monthdate.get(i));
                            if (monthhqKLineData.size() > 0) {
                                List<String> Fpice = JSON.parseArray(monthhqKLineData.get(i), String.class);
                                values.add(new Entry(i, Float.valueOf(Fpice.get(3))));
                            } else {
                                List<String> Fpice = JSON.parseArray(monthhqKLineData.get(0), String.class);
                                values.add(new Entry(i, Float.valueOf(Fpice.get(3))));
                            }
                        }
                        IndexAxisValueFormatter formatter = new IndexAxisValueFormatter(labels);
                        xAxis.setValueFormatter(formatter);
                        MyMarkerView mv = new MyMarkerView(getActivity(), R.layout.custom_marker_view, labels, 3);
                        mv.setChartView(mChart);
                        mChart.setMarker(mv);
                    } else if (checkedId == R.id.radio_04) {
                        getExcel("3");
                        for (int i = 0; i < monthdate.size(); i++) {
                            labels.add(monthdate.get(i));
                            if (monthbusinessAmount.size() > 0) {
                                List<String> minuteBusinessFunds = JSON.parseArray(monthbusinessAmount.get(i), String.class);
                                values.add(new Entry(i, Float.parseFloat(minuteBusinessFunds.get(0))));
                            } else {
                                List<String> minuteBusinessFunds = JSON.parseArray(monthbusinessAmount.get(0), String.class);
                                values.add(new Entry(i, Float.parseFloat(minuteBusinessFunds.get(0))));
                            }
                        }
                        IndexAxisValueFormatter formatter = new IndexAxisValueFormatter(labels);
                        xAxis.setValueFormatter(formatter);
                        MyMarkerView mv = new MyMarkerView(getActivity(), R.layout.custom_marker_view, labels, 4);
                        mv.setChartView(mChart);
                        mChart.setMarker(mv);
                    }

                    LineDataSet set1;
                    if (mChart.getData() != null && mChart.getData().getDataSetCount() > 0) {
                        set1 = (LineDataSet) mChart.getData().getDataSetByIndex(0);
                        set1.setValues(values);
                        set1.notifyDataSetChanged();
                    } else {
                        // create a dataset and give it a type
                        set1 = new LineDataSet(values, "一条线");

                        set1.setDrawIcons(false);
                        // 设data显示
                        set1.setDrawValues(true);
                        // 设置曲线颜色
                        set1.setColor(Color.parseColor("#FFB534"));
                        // 设置线宽
                        set1.setLineWidth(2f);
                        set1.setCircleRadius(4F);
                        // 设置形状是否是空心
                        set1.setDrawCircleHole(false);

                        set1.setFormLineWidth(1f);
                        // 只有一个数据点时画出圆点
                        if (values.size() == 1) {
                            set1.setDrawCircles(true);
                            set1.setCircleColor(Color.parseColor("#FFB534"));
                            set1.setDrawHorizontalHighlightIndicator(true);
                        } else {
                            set1.setDrawCircles(false);
                            set1.setDrawHorizontalHighlightIndicator(false);
                        }

                        set1.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 5f}, 0f));
                        set1.setFormSize(15.f);
                        set1.setValueTextSize(9f);

                        set1.enableDashedHighlightLine(10f, 5f, 0f);
                        //交点不显示高亮线
                        set1.setHighlightEnabled(true);
                        set1.setHighLightColor(Color.TRANSPARENT);//设置点击交点后显示高亮线的颜色
                        set1.setDrawFilled(true);
                        set1.setFillDrawable(getResources().getDrawable(R.drawable.ic_special_line_01));
                    }
                    ArrayList<ILineDataSet> dataSets = new ArrayList<>();
                    dataSets.add(set1); // add the data sets:

                    LineData data = new LineData(dataSets);
                    //是否在拐点处显示数据
                    data.setDrawValues(false);

                    // 设置数据
                    mChart.setData(data);
                }
                else {
                    // Reached when the source for mType is blank or mType is outside 0 to 3. The
                    // message rules match mRvC, blank text with a code and error_msg without one,
                    // and error_msg comes from the intraday model even for the day, week and month
                    // periods.
                    if (mCode != null && !mCode.equals("")) {
                        mChart.clear();
                        mChart.setNoDataTextColor(Color.parseColor("#FFB534"));
                        mChart.setNoDataText("");
                    } else {
                        if (model310824.getError_msg() != null && !model310824.getError_msg().equals("")) {
                            mChart.clear();
                            mChart.setNoDataTextColor(Color.parseColor("#FFB534"));
                            mChart.setNoDataText(model310824.getError_msg());
                        } else {
                            mChart.clear();
                            mChart.setNoDataTextColor(Color.parseColor("#FFB534"));
                            mChart.setNoDataText("");
                        }
                    }
                }
            }
        });

        // The order of these four entries matters, because onItemSelected maps positions 0 to 3
        // directly to mType and the request type.
        List<String> arrayList = new ArrayList<>();
        arrayList.add(0, "当日");
        arrayList.add(1, "日统计");
        arrayList.add(2, "周统计");
        arrayList.add(3, "月统计");
        SpinnerCustomAdapter adapter = new SpinnerCustomAdapter(getContext(), arrayList);
        mSp.setAdapter(adapter);
        mSp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Each case sets mType before issuing its request, so when the success callback
                // re-checks radio_01 the listener reads the model for this period. Positions
                // outside 0 to 3 change nothing.
                switch (position) {
                    case 0:
                        mType = 0;
                        getApi310824();
                        break;
                    case 1:
                        mType = 1;
                        getApi310825("day");
                        break;
                    case 2:
                        mType = 2;
                        getApi310825("week");
                        break;
                    case 3:
                        mType = 3;
                        getApi310825("month");
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Selects the first entry, which the listener maps to mType 0 and getApi310824.
        mSp.setSelection(0, true);

    }


    /**
     * Resets the chart to a blank loading state and reconfigures the axes, legend and animation.
     * Flag "1" or "2" gives a two-decimal price axis whose minimum follows the data; any other
     * flag gives a whole-number axis starting at 0. Every series builder calls this before
     * building its entries.
     */
    public void getExcel(String flag) {
        // clear() drops the current data, so the caller's next dataset is always created fresh;
        // invalidate then redraws the empty chart with the loading text.
        mChart.clear();
        mChart.invalidate();
        mChart.setNoDataTextColor(Color.parseColor("#1777FF"));
        // Shown while the chart has no data, until the caller's setData runs or a failure path
        // sets empty text.
        mChart.setNoDataText("数据加载中...");
        mChart.setTouchEnabled(true);
        mChart.setDoubleTapToZoomEnabled(true);
        mChart.setScaleYEnabled(true);

        // no description text
        Description description = new Description();
        description.setText("");
        mChart.setDescription(description);

        // Padding in dp outside the plot area: 10 at the bottom and 38 on the right.
        mChart.setExtraBottomOffset(10f);
        mChart.setExtraRightOffset(38f);

        tfRegular = Typeface.createFromAsset(getActivity().getAssets(), "OpenSans-Regular.ttf");
        tfLight = Typeface.createFromAsset(getActivity().getAssets(), "OpenSans-Light.ttf");

        // The chart returns the same axis object on every call, so these settings build up across
        // calls; the series builders then set its label formatter.
        xAxis = mChart.getXAxis();
        xAxis.enableGridDashedLine(10f, 10f, 0f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextSize(8f);
        // Granularity 1 keeps x steps on whole indexes, so the index formatter never gets a value
        // between two labels; the unforced count of 5 lets the chart choose about five labels.
        xAxis.setGranularity(1f);//粗粒度
        xAxis.setLabelCount(5, false);
        xAxis.setTextColor(Color.parseColor("#939393"));
        // "1" and "2" set up identical axes; "3" and the "0" used by the failure callbacks take
        // the whole-number branch.
        if (flag.equals("1") || flag.equals("2")) {
            yAxis = mChart.getAxisLeft();
            mChart.getAxisRight().setEnabled(false);
            yAxis.enableGridDashedLine(10f, 10f, 0f);
            yAxis.setTextSize(8f);
            // A 0.01 minimum gap between labels matches the two decimals printed by the formatter
            // below.
            yAxis.setGranularity(0.01f);
            // Price axes follow the data, not the 0 minimum that the amount axis sets.
            yAxis.resetAxisMinimum();
            // Forced count: exactly five labels, evenly spaced between the axis minimum and
            // maximum.
            yAxis.setLabelCount(5, true);
            yAxis.setTextColor(Color.parseColor("#939393"));
            yAxis.setEnabled(true);
            // A new DecimalFormat is built for each label; "#0.00" keeps a leading zero and two
            // decimals, so 3.14159 prints as 3.14 and 0.5 as 0.50.
            yAxis.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    return "" + (new DecimalFormat("#0.00").format(value));
                }
            });
        } else {
            yAxis = mChart.getAxisLeft();
            mChart.getAxisRight().setEnabled(false);
            yAxis.enableGridDashedLine(10f, 10f, 0f);
            yAxis.setTextSize(8f);
            yAxis.setGranularity(1f);
            yAxis.setLabelCount(5, true);
            yAxis.setTextColor(Color.parseColor("#939393"));
            yAxis.setEnabled(true);
            // This fixed minimum of 0 stays on the shared left axis until a later price flag calls
            // resetAxisMinimum.
            yAxis.setAxisMinimum(0f);
            yAxis.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    // "#0" rounds to a whole number, so 1234.6 prints as 1235.
                    return "" + (new DecimalFormat("#0").format(value));
                }
            });
        }

        // Starts a 1500 ms animation along x; callers set their data right after this method
        // returns.
        mChart.animateX(1500);

        // The legend is aligned top-right and vertical but then disabled, so no legend is drawn.
        Legend legend = mChart.getLegend();
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        legend.setOrientation(Legend.LegendOrientation.VERTICAL);
        legend.setEnabled(false);
    }


    /**
     * Parses a string in "yy-MM-dd" form and re-formats it with "hh:mm", a 12-hour clock. A value
     * with no time part parses to midnight, which this pattern prints as 12:00.
     */
    public String getDate(String begin_dt) {
        SimpleDateFormat formatter = new SimpleDateFormat("hh:mm");
        SimpleDateFormat sdf = new SimpleDateFormat("yy-MM-dd");
        Date date = null;
        try {
            date = sdf.parse(begin_dt);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return formatter.format(date);
    }

    /**
     * Requests intraday data for mCode, sending the device's current time as a zero-padded 24-hour
     * "HH:mm" string.
     */
    public void getApi310824() {
        Calendar ca = Calendar.getInstance();
        // 获取当前的小时
        int hour = ca.get(Calendar.HOUR_OF_DAY);
        // 获取当前的分钟
        int minute = ca.get(Calendar.MINUTE);
        Log.e("time", hour + ":" + minute);
        String s_hour = null;
        // Pads hour and minute to two digits, so 9 hours and 5 minutes become "09:05".
        if (hour < 10) {
            s_hour = "0" + hour;
        } else {
            s_hour = hour + "";
        }
        String s_min = null;
        if (minute < 10) {
            s_min = "0" + minute;
        } else {
            s_min = minute + "";
        }
        // The request is bound to this fragment; the success callback stores the result and drives
        // the radio listener.
        EasyHttp.get(this)
                .api(new Api310824().setStockCode(mCode).setTime(s_hour + ":" + s_min))
                .request(new HttpCallback<Object>(new OnHttpListener() {
                    @Override
                    public void onSucceed(Object result) {
                        // The response arrives as a generic Object; serialising it with Gson and
                        // reading it back as Model310824 maps its fields onto the model.
                        model310824 = new Model310824();
                        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
                        String jsonString = gson.toJson(result);
                        model310824 = gson.fromJson(jsonString, Model310824.class);
                        // Clearing first makes check(radio_01) a real change even when radio_01
                        // was already checked, since RadioGroup ignores a check of the current id;
                        // the listener then rebuilds the chart from the new model.
                        mRadioGroup.clearCheck();
                        mRadioGroup.check(R.id.radio_01);
                    }

                    @Override
                    public void onFail(Exception e) {
                        // Runs only while the group is still bound. The check can make the
                        // listener draw from the previous model, and the getExcel("0") and clear
                        // that follow remove it, leaving an empty chart with the whole-number
                        // axis.
                        if(mRadioGroup!=null) {
                            mRadioGroup.clearCheck();
                            mRadioGroup.check(R.id.radio_01);
                            getExcel("0");
                            mChart.clear();
                            mChart.setNoDataTextColor(Color.parseColor("#1777FF"));
                            mChart.setNoDataText("");
                        }
                    }
                }));
    }

    /**
     * Requests period data for mCode with type "day", "week" or "month". The result replaces
     * model310825, and mType, already set by the spinner, decides which of its date lists the
     * listener reads.
     */
    public void getApi310825(String type) {
        EasyHttp.get(this)
                .api(new Api310825().setStockCode(mCode).setType(type))
                .request(new HttpCallback<Object>(new OnHttpListener() {
                    @Override
                    public void onSucceed(Object result) {
                        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
                        String jsonString = gson.toJson(result);
                        model310825 = gson.fromJson(jsonString, Model310825.class);
                        // Same clear-then-check order as the intraday success path, so the
                        // listener always runs with the new model.
                        mRadioGroup.clearCheck();
                        mRadioGroup.check(R.id.radio_01);
                    }

                    @Override
                    public void onFail(Exception e) {
                        // Same order as the intraday failure: re-check, reset the axes with flag
                        // "0", then clear to empty text.
                        mRadioGroup.clearCheck();
                        mRadioGroup.check(R.id.radio_01);
                        getExcel("0");
                        mChart.clear();
                        mChart.setNoDataTextColor(Color.parseColor("#1777FF"));
                        mChart.setNoDataText("");
                    }
                }));
    }
}
