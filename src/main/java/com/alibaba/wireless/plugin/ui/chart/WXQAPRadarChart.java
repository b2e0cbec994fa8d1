/*
 * Weex component wrapping an MPAndroidChart RadarChart. setProperty maps web styling keys onto the
 * chart and defers any other key to the pie/radar base. The "data" attribute is parsed from JSON
 * through QAPRadarChartData into RadarData. It is applied with the same clear-then-refresh rule as
 * the line and pie charts.
 */
package com.alibaba.wireless.plugin.ui.chart;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.wireless.plugin.ui.chart.data.QAPRadarChartData;
import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.data.RadarData;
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
public class WXQAPRadarChart extends WXQAPPieRadarChatBase<RadarChart> {

    public WXQAPRadarChart(WXSDKInstance instance, WXVContainer parent, String instanceId, boolean isLazy, BasicComponentData basicComponentData) {
        super(instance, parent, instanceId, isLazy, basicComponentData);
    }

    public WXQAPRadarChart(WXSDKInstance instance, WXVContainer parent, boolean isLazy, BasicComponentData basicComponentData) {
        super(instance, parent, isLazy, basicComponentData);
    }

    public WXQAPRadarChart(WXSDKInstance instance, WXVContainer parent, BasicComponentData basicComponentData) {
        super(instance, parent, basicComponentData);
    }

    public WXQAPRadarChart(WXSDKInstance instance, WXVContainer parent, int type, BasicComponentData basicComponentData) {
        super(instance, parent, type, basicComponentData);
    }

    @Override
    protected RadarChart initComponentHostView(Context context) {
        RadarChart radarChart = new RadarChart(context);
        radarChart.getDescription().setEnabled(false);
        return radarChart;
    }

    @Override
    protected boolean setProperty(String key, Object param) {
        // Each radar key returns true once handled; rotation and highlight keys reach the chart
        // through the base class.
        switch (key) {
            case "webLineWidth": {
                // Both widths default to 1 when no value can be read. webLineWidth sets the spokes
                // from the center, and webLineWidthInner sets the lines between the axes.
                getHostView().setWebLineWidth(WXUtils.getFloat(param, 1.f));
                return true;
            }
            case "webLineWidthInner": {
                getHostView().setWebLineWidthInner(WXUtils.getFloat(param, 1.f));
                return true;
            }
            case "webColor": {
                // webColor styles the center spokes and webColorInner the connecting lines, each
                // resolved from the string form of param.
                getHostView().setWebColor(WXResourceUtils.getColor(String.valueOf(param)));
                return true;
            }
            case "webColorInner": {
                getHostView().setWebColorInner(WXResourceUtils.getColor(String.valueOf(param)));
                return true;
            }
            case "webAlpha": {
                // Alpha is given as a fraction, multiplied by 255 and truncated by the int cast,
                // so 0.5 gives 127. If no float can be read, the null default leaves the current
                // alpha unchanged, yet the key still counts as handled.
                Float webAlpha = WXUtils.getFloat(param, null);
                if (webAlpha != null) {
                    getHostView().setWebAlpha(((int) (webAlpha * 255)));
                }
                return true;
            }
            case "drawWeb": {
                getHostView().setDrawWeb(WXUtils.getBoolean(param, true));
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
            RadarData radarData = parseDataSet(data);
            // Clears before setting when the parsed data is null or empty or when earlier data
            // exists, so a first non-empty set goes straight on.
            if (radarData == null || radarData.getEntryCount() == 0 || getHostView().getData() != null) {
                getHostView().clear();
            }
            getHostView().setData(radarData);
            getHostView().notifyDataSetChanged();
        }
    }

    /**
     * Private, unlike the pie parser. Null input, or any exception in fastjson or toRadarData,
     * yields a logged error and a null result, which setData then clears.
     */
    private RadarData parseDataSet(String data) {
        if (data == null) {
            return null;
        }
        RadarData radarData = null;
        try {
            QAPRadarChartData chartData = JSON.parseObject(data, QAPRadarChartData.class);
            radarData = chartData.toRadarData();
        } catch (Exception e) {
            WXLogUtils.e("WXQAPRadarChart", "Parse RadarChart data failed,data: " + data + ",exception message:" + e.getMessage());
            Log.e("WXQAPRadarChart", "", e);
        }
        return radarData;
    }

}
