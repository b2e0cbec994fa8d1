/*
 * Line chart view whose x axis is a WXQAPLineChartXAXis, drawn by a renderer that can take a fixed
 * label interval from that axis instead of computing one.
 */
package com.alibaba.wireless.plugin.ui.chart;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Line chart view.
 */

public class WXQAPLineChartView extends LineChart {
    public WXQAPLineChartView(Context context) {
        super(context);
    }

    public WXQAPLineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WXQAPLineChartView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        super.init();
        // Runs after super.init() so the default axis and mLeftAxisTransformer exist. The custom
        // axis and renderer then replace the defaults, and the renderer is given this same mXAxis
        // object.
        mXAxis = new WXQAPLineChartXAXis();
        setXAxisRenderer(new WXQAPLineChartXAxisRender(mViewPortHandler, mXAxis, mLeftAxisTransformer));
    }

    private class WXQAPLineChartXAxisRender extends XAxisRenderer {

        public WXQAPLineChartXAxisRender(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans) {
            super(viewPortHandler, xAxis, trans);
        }

        @Override
        protected double computeIntervalForForceLabels(double min, int count) {
            // When the renderer's axis is the custom type and has a label interval, that integer
            // is used as is, ignoring min and count; e.g. an interval of 2 gives 2.0. A null
            // interval or any other axis type falls back to the inherited computation.
            double interval;
            if (mXAxis instanceof WXQAPLineChartXAXis) {
                Integer labelInterval = ((WXQAPLineChartXAXis) mXAxis).getLabelInterval();
                if (labelInterval != null) {
                    interval = labelInterval;
                } else {
                    interval = super.computeIntervalForForceLabels(min, count);
                }
            } else {
                interval = super.computeIntervalForForceLabels(min, count);
            }
            return interval;
        }
    }

}
