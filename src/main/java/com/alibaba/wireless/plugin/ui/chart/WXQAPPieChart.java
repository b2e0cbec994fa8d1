/*
 * Weex component wrapping an MPAndroidChart PieChart. setProperty maps pie-specific keys onto the
 * chart and hands any other key to the shared pie/radar base. These keys cover the hole, the
 * transparent circle, the center text, the entry labels and percent mode. The "data" attribute is
 * parsed from JSON into QAPPieChartData, turned into PieData and set on the view with the same
 * clear-then-refresh rule as the line and radar charts.
 */
package com.alibaba.wireless.plugin.ui.chart;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.wireless.plugin.ui.chart.data.QAPPieChartData;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.annotation.Component;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.ui.action.BasicComponentData;
import com.taobao.weex.ui.component.WXComponentProp;
import com.taobao.weex.ui.component.WXVContainer;
import com.taobao.weex.utils.WXLogUtils;
import com.taobao.weex.utils.WXResourceUtils;
import com.taobao.weex.utils.WXUtils;

@Component(lazyload = true)
public class WXQAPPieChart extends WXQAPPieRadarChatBase<PieChart> {

    public WXQAPPieChart(WXSDKInstance instance, WXVContainer parent, String instanceId, boolean isLazy, BasicComponentData basicComponentData) {
        super(instance, parent, instanceId, isLazy, basicComponentData);
    }

    public WXQAPPieChart(WXSDKInstance instance, WXVContainer parent, boolean isLazy, BasicComponentData basicComponentData) {
        super(instance, parent, isLazy, basicComponentData);
    }

    public WXQAPPieChart(WXSDKInstance instance, WXVContainer parent, BasicComponentData basicComponentData) {
        super(instance, parent, basicComponentData);
    }

    public WXQAPPieChart(WXSDKInstance instance, WXVContainer parent, int type, BasicComponentData basicComponentData) {
        super(instance, parent, type, basicComponentData);
    }

    @Override
    protected PieChart initComponentHostView(Context context) {
        PieChart pieChart = new PieChart(context);
        pieChart.getDescription().setEnabled(false);
        return pieChart;
    }

    @Override
    protected boolean setProperty(String key, Object param) {
        // Each key handled here returns true. Keys not listed fall through to
        // WXQAPPieRadarChatBase, which handles the rotation and highlight keys and passes the rest
        // further up.
        switch (key) {
            case "drawHoleEnabled": {
                // Boolean keys pass true as the default to WXUtils.getBoolean, so a missing value
                // turns the feature on.
                getHostView().setDrawHoleEnabled(WXUtils.getBoolean(param, true));
                return true;
            }
            case "holeColor": {
                // Colors are read from the string form of param through WXResourceUtils.getColor,
                // the same route every color key here uses.
                getHostView().setHoleColor(WXResourceUtils.getColor(String.valueOf(param)));
                return true;
            }
            case "holeRadius": {
                // MPAndroidChart reads the hole and transparent-circle radii as a percentage of
                // the whole pie's radius, not as pixels.
                getHostView().setHoleRadius(WXUtils.getFloat(param));
                return true;
            }
            case "transparentCircleColor": {
                getHostView().setTransparentCircleColor(WXResourceUtils.getColor(String.valueOf(param)));
                return true;
            }
            case "transparentCircleAlpha": {
                // The page gives alpha as a float, which ChartUtils converts to the integer alpha
                // this setter takes.
                getHostView().setTransparentCircleAlpha(ChartUtils.convertAlphaToInt(WXUtils.getFloat(param)));
                return true;
            }
            case "transparentCircleRadius": {
                getHostView().setTransparentCircleRadius(WXUtils.getFloat(param));
                return true;
            }
            case "drawCenterText": {
                getHostView().setDrawCenterText(WXUtils.getBoolean(param, true));
                return true;
            }
            case "centerText": {
                getHostView().setCenterText(String.valueOf(param));
                return true;
            }
            case "centerTextColor": {
                getHostView().setCenterTextColor(WXResourceUtils.getColor(String.valueOf(param)));
                return true;
            }
            case "centerTextSize": {
                getHostView().setCenterTextSize(WXUtils.getFloat(param));
                return true;
            }
            case "drawEntryLabels": {
                getHostView().setDrawEntryLabels(WXUtils.getBoolean(param, true));
                return true;
            }
            case "entryLabelColor": {
                getHostView().setEntryLabelColor(WXResourceUtils.getColor(String.valueOf(param)));
                return true;
            }
            case "entryLabelTextSize": {
                getHostView().setEntryLabelTextSize(WXUtils.getFloat(param));
                return true;
            }
            case "usePercentValues": {
                // In percent mode the chart shows each slice's share of the total instead of its
                // raw value.
                getHostView().setUsePercentValues(WXUtils.getBoolean(param, true));
                return true;
            }
        }
        return super.setProperty(key, param);
    }

    @Override
    @JSMethod
    @WXComponentProp(name = "data")
    public void setData(String data) {
        super.setData(data);
        if (getHostView() != null) {
            PieData pieData = parseDataSet(data);
            // Same rule as the line chart: clear when the new data is null or empty or when data
            // was set before. A first non-empty set is therefore applied without a clear.
            if (pieData == null || pieData.getEntryCount() == 0 || getHostView().getData() != null) {
                getHostView().clear();
            }
            getHostView().setData(pieData);
            getHostView().notifyDataSetChanged();
        }
    }


    /**
     * Protected, unlike the line and radar parsers, so a subclass can supply its own parsing. It
     * returns null for null input, or after logging the input and the error when fastjson or
     * toPieData throws.
     */
    protected PieData parseDataSet(String data) {
        if (data == null) {
            return null;
        }
        PieData pieData = null;
        try {
            QAPPieChartData chartData = JSON.parseObject(data, QAPPieChartData.class);
            pieData = chartData.toPieData();
        } catch (Exception e) {
            WXLogUtils.e("WXQAPPieChart", "Parse PieChart data failed,data: " + data + ",exception message:" + e.getMessage());
            Log.e("WXQAPPieChart", "Parse PieChart data failed:", e);
        }

        return pieData;
    }

}
