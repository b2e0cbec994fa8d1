/*
 * Weex component that shows an MPAndroidChart line chart built from a JSON string the page passes
 * in. Each "data" value goes to the base class first. It is then parsed with fastjson into
 * QAPLineChartData, converted to LineData, set on the WXQAPLineChartView and redrawn. A failed
 * parse is logged and leaves the chart cleared.
 */
package com.alibaba.wireless.plugin.ui.chart;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.wireless.plugin.ui.chart.data.QAPLineChartData;
import com.github.mikephil.charting.data.LineData;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.annotation.Component;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.ui.action.BasicComponentData;
import com.taobao.weex.ui.component.WXComponentProp;
import com.taobao.weex.ui.component.WXVContainer;
import com.taobao.weex.utils.WXLogUtils;

@Component(lazyload = true)
public class WXQAPLineChart extends WXQAPBarLineChartBase<WXQAPLineChartView> {

    public WXQAPLineChart(WXSDKInstance instance, WXVContainer parent, String instanceId, boolean isLazy, BasicComponentData basicComponentData) {
        super(instance, parent, instanceId, isLazy, basicComponentData);
    }

    public WXQAPLineChart(WXSDKInstance instance, WXVContainer parent, boolean isLazy, BasicComponentData basicComponentData) {
        super(instance, parent, isLazy, basicComponentData);
    }

    public WXQAPLineChart(WXSDKInstance instance, WXVContainer parent, BasicComponentData basicComponentData) {
        super(instance, parent, basicComponentData);
    }

    public WXQAPLineChart(WXSDKInstance instance, WXVContainer parent, int type, BasicComponentData basicComponentData) {
        super(instance, parent, type, basicComponentData);
    }

    @Override
    protected WXQAPLineChartView initComponentHostView(Context context) {
        // The chart's description label is switched off at creation, so no default description
        // text is drawn.
        WXQAPLineChartView lineChart = new WXQAPLineChartView(context);
        lineChart.getDescription().setEnabled(false);
        return lineChart;
    }

    @Override
    @JSMethod
    @WXComponentProp(name = "data")
    public void setData(String data) {
        // The base class sees the raw string before the view is touched; while no host view
        // exists, this method does nothing further.
        super.setData(data);
        if (getHostView() != null) {
            LineData lineData = parseDataSet(data);
            // Clears when the new data is null or has no entries, or when earlier data is already
            // set. Only a first, non-empty data set goes onto the chart without a clear; e.g. a
            // second call with valid data first clears the old set.
            if (lineData == null || lineData.getEntryCount() == 0 || getHostView().getData() != null) {
                getHostView().clear();
            }
            getHostView().setData(lineData);
            getHostView().notifyDataSetChanged();
        }
    }

    private LineData parseDataSet(String data) {
        // Null input skips parsing. Any exception from fastjson or toLineData is caught, logged to
        // both the Weex and the Android log, and yields null, which setData treats like empty
        // data.
        if (data == null) {
            return null;
        }
        LineData lineData = null;
        try {
            QAPLineChartData chartData = JSON.parseObject(data, QAPLineChartData.class);
            lineData = chartData.toLineData();
        } catch (Exception e) {
            WXLogUtils.e("WXQAPLineChart", "Parse LineChart data failed,data: " + data + ",exception message:" + e.getMessage());
            Log.e("WXQAPLineChart", "", e);
        }

        return lineData;
    }

}
