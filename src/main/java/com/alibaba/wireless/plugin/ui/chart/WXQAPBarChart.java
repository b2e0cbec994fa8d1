/*
 * Renders a bar chart as a lazily loaded Weex component backed by an MPAndroidChart BarChart.
 * Bar-specific keys are handled in setProperty, and every other key goes up through the bar/line
 * base and then the common chart base. Data arrives as JSON text, is parsed into QAPBarChartData,
 * converted to BarData and installed on the host view. If the view does not exist yet, the base
 * class queues the call and replays it once the view is initialized.
 */
package com.alibaba.wireless.plugin.ui.chart;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.wireless.plugin.ui.chart.data.QAPBarChartData;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.annotation.Component;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.ui.action.BasicComponentData;
import com.taobao.weex.ui.component.WXComponentProp;
import com.taobao.weex.ui.component.WXVContainer;
import com.taobao.weex.utils.WXLogUtils;
import com.taobao.weex.utils.WXUtils;

@Component(lazyload = true)
public class WXQAPBarChart<T extends BarChart> extends WXQAPBarLineChartBase<BarChart> {

    /**
     * Holds the last "fitBars" value, which is true until it is set, so that each data load in
     * setData can apply it again.
     */
    private boolean mFitBars = true;

    public WXQAPBarChart(WXSDKInstance instance, WXVContainer parent, String instanceId, boolean lazy, BasicComponentData basicComponentData) {
        super(instance, parent, instanceId, lazy, basicComponentData);
    }

    public WXQAPBarChart(WXSDKInstance instance, WXVContainer parent, boolean isLazy, BasicComponentData basicComponentData) {
        super(instance, parent, isLazy, basicComponentData);
    }

    public WXQAPBarChart(WXSDKInstance instance, WXVContainer parent, BasicComponentData basicComponentData) {
        super(instance, parent, basicComponentData);
    }

    public WXQAPBarChart(WXSDKInstance instance, WXVContainer parent, int type, BasicComponentData basicComponentData) {
        super(instance, parent, type, basicComponentData);
    }

    @Override
    protected BarChart initComponentHostView(Context context) {
        BarChart barChart = new BarChart(context);
        barChart.getDescription().setEnabled(false);
        return barChart;
    }

    /**
     * Returns true for the three bar keys; any other key falls through the base class chain, which
     * decides whether the key is handled.
     */
    @Override
    protected boolean setProperty(String key, Object param) {
        switch (key) {
            case "drawBarShadow":
                getHostView().setDrawBarShadow(WXUtils.getBoolean(param, true));
                return true;
            case "drawValueAboveBar":
                getHostView().setDrawValueAboveBar(WXUtils.getBoolean(param, true));
                return true;
            case "fitBars":
                // True is the fallback when the value cannot be read as a boolean, and the stored
                // flag is applied to the chart right away.
                mFitBars = WXUtils.getBoolean(param, true);
                getHostView().setFitBars(mFitBars);
                return true;
            default:
                return super.setProperty(key, param);
        }
    }

    @Override
    protected void onHostViewInitialized(BarChart view) {
        // The base implementation replays calls queued before the view existed, so this super call
        // must stay.
        super.onHostViewInitialized(view);
    }

    @Override
    @JSMethod
    @WXComponentProp(name = "data")
    public void setData(String data) {
        // When the host view is null, the base queues this call, and the replay later re-enters
        // this method once the view exists.
        super.setData(data);
        if (getHostView() != null) {
            BarData barData = parseDataSet(data);
            // Clears the chart when parsing failed, the new data has no entries, or data is
            // already present, so a reload never draws on top of the previous data set.
            if (barData == null || barData.getEntryCount() == 0 || getHostView().getData() != null) {
                getHostView().clear();
            }
            if (barData == null) {
                return;
            }
            getHostView().setFitBars(mFitBars);
            // Granularity 1 keeps x-axis labels on whole-number steps, and the label count follows
            // the entry count, so 7 entries give 7 labels.
            getHostView().getXAxis().setGranularity(1f);
            getHostView().getXAxis().setLabelCount(barData.getEntryCount());
            getHostView().setData(barData);
            getHostView().notifyDataSetChanged();
        }
    }

    /**
     * Returns null for null input or on any parse or conversion error, logging the raw string to
     * both the Weex and Android logs. setData treats null as clear and stop.
     */
    private BarData parseDataSet(String data) {
        if (data == null) {
            return null;
        }
        try {
            QAPBarChartData barChartData = JSON.parseObject(data, QAPBarChartData.class);
            return barChartData.toBarData();
        } catch (Exception e) {
            WXLogUtils.e("WXQAPBarChart", "Parse BarChart data failed,data: " + data + ",exception message:" + e.getMessage());
            Log.e("WXQAPBarChart", "Parse BarChart data failed:", e);
            return null;
        }
    }
}
