/*
 * Provides the same bar chart component as WXQAPBarChart, with an MPAndroidChart
 * HorizontalBarChart as its host view, which lays the bars out horizontally. Properties, data
 * parsing and lazy-call replay are all inherited; only the creation of the view differs.
 */
package com.alibaba.wireless.plugin.ui.chart;

import android.content.Context;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.annotation.Component;
import com.taobao.weex.ui.action.BasicComponentData;
import com.taobao.weex.ui.component.WXVContainer;

@Component(lazyload = true)
public class WXQAPHorizontalBarChart extends WXQAPBarChart<HorizontalBarChart> {

    public WXQAPHorizontalBarChart(WXSDKInstance instance, WXVContainer parent, String instanceId, boolean lazy, BasicComponentData basicComponentData) {
        super(instance, parent, instanceId, lazy, basicComponentData);
    }

    public WXQAPHorizontalBarChart(WXSDKInstance instance, WXVContainer parent, boolean isLazy, BasicComponentData basicComponentData) {
        super(instance, parent, isLazy, basicComponentData);
    }

    public WXQAPHorizontalBarChart(WXSDKInstance instance, WXVContainer parent, BasicComponentData basicComponentData) {
        super(instance, parent, basicComponentData);
    }

    public WXQAPHorizontalBarChart(WXSDKInstance instance, WXVContainer parent, int type, BasicComponentData basicComponentData) {
        super(instance, parent, type, basicComponentData);
    }

    @Override
    protected HorizontalBarChart initComponentHostView(Context context) {
        // This override replaces WXQAPBarChart's view creation, so the description label has to be
        // disabled here as well.
        HorizontalBarChart barChart = new HorizontalBarChart(context);
        barChart.getDescription().setEnabled(false);
        return barChart;
    }
}
