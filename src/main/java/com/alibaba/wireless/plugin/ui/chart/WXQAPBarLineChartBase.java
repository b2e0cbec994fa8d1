/*
 * Adds axis, grid, border and touch settings for Weex charts whose host view extends
 * BarLineChartBase. setProperty applies these keys directly to the host view and passes all others
 * to WXQAPChartBase. Axis values arrive as JSON text and are parsed into QAPChartYAxis objects,
 * which then fill the left or right axis of the chart.
 */
package com.alibaba.wireless.plugin.ui.chart;

import com.alibaba.fastjson.JSON;
import com.alibaba.wireless.plugin.ui.chart.data.QAPChartYAxis;
import com.github.mikephil.charting.charts.BarLineChartBase;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.ui.action.BasicComponentData;
import com.taobao.weex.ui.component.WXVContainer;
import com.taobao.weex.utils.WXLogUtils;
import com.taobao.weex.utils.WXResourceUtils;
import com.taobao.weex.utils.WXUtils;

public abstract class WXQAPBarLineChartBase<T extends BarLineChartBase<?>> extends WXQAPChartBase<T> {

    public WXQAPBarLineChartBase(WXSDKInstance instance, WXVContainer parent, String instanceId, boolean isLazy, BasicComponentData basicComponentData) {
        super(instance, parent, instanceId, isLazy, basicComponentData);
    }

    public WXQAPBarLineChartBase(WXSDKInstance instance, WXVContainer parent, boolean isLazy, BasicComponentData basicComponentData) {
        super(instance, parent, isLazy, basicComponentData);
    }

    public WXQAPBarLineChartBase(WXSDKInstance instance, WXVContainer parent, BasicComponentData basicComponentData) {
        super(instance, parent, basicComponentData);
    }

    public WXQAPBarLineChartBase(WXSDKInstance instance, WXVContainer parent, int type, BasicComponentData basicComponentData) {
        super(instance, parent, type, basicComponentData);
    }

    @Override
    protected boolean setProperty(String key, Object param) {
        // Each handled key returns true even when applying it fails. Booleans here use true as the
        // fallback value, and colors are converted by WXResourceUtils.getColor.
        switch (key) {
            case "leftAxis":
                // String.valueOf turns the property into JSON text; the flag true selects the left
                // axis and false the right.
                setYAxis(String.valueOf(param), true);
                return true;
            case "rightAxis":
                setYAxis(String.valueOf(param), false);
                return true;
            case "gridBackgroundColor":
                getHostView().setGridBackgroundColor(WXResourceUtils.getColor(String.valueOf(param)));
                return true;
            case "drawBorders":
                getHostView().setDrawBorders(WXUtils.getBoolean(param, true));
                return true;
            case "borderColor":
                getHostView().setBorderColor(WXResourceUtils.getColor(String.valueOf(param)));
                return true;
            case "borderWidth":
                // The width is read from the property's string form, so both numbers and numeric
                // strings end up as a float.
                getHostView().setBorderWidth(WXUtils.getFloat(String.valueOf(param)));
                return true;
            case "maxVisibleValueCount":
                getHostView().setMaxVisibleValueCount(WXUtils.getInt(param));
                return true;
            case "drawGridBackground":
                getHostView().setDrawGridBackground(WXUtils.getBoolean(param, true));
                return true;
            case "scaleEnabled":
                getHostView().setScaleEnabled(WXUtils.getBoolean(param, true));
                return true;
            case "dragEnabled":
                getHostView().setDragEnabled(WXUtils.getBoolean(param, true));
                return true;
            default:
                return super.setProperty(key, param);
        }
    }

    /**
     * Parses the axis JSON and copies it onto the chosen axis. Any parse or fill error is only
     * logged and never reaches setProperty, which still reports the key as handled.
     */
    private void setYAxis(String data, boolean isLeft) {
        try {
            QAPChartYAxis qapChartYAxis = JSON.parseObject(data, QAPChartYAxis.class);
            qapChartYAxis.fillYAxis(isLeft ? getHostView().getAxisLeft() : getHostView().getAxisRight());
        } catch (Exception e) {
            WXLogUtils.e("LineChart.setYAxis() parse data failed :" + data + " , error:" + e.getMessage());
        }
    }
}
