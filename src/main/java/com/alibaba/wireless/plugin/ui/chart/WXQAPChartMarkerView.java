/*
 * Shows a popup over a highlighted chart entry: a TextView from a layout, drawn on a rounded,
 * filled background. WXQAPChartBase.setMarkerStyle restyles it through the setters, and
 * refreshContent updates the text for each highlighted entry.
 */
package com.alibaba.wireless.plugin.ui.chart;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

import com.alibaba.wireless.seller.R;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.Locale;

public class WXQAPChartMarkerView extends MarkerView {

    private TextView tvMarkerContent;
    /**
     * Kept so that color changes recolor this same drawable.
     */
    private GradientDrawable backgroundDrawable;

    public WXQAPChartMarkerView(Context context) {
        super(context, R.layout.qap_widget_chart_marker);
        tvMarkerContent = findViewById(R.id.qap_tv_marker);
        setPadding(10, 5, 10, 5);
        backgroundDrawable = new GradientDrawable();
        backgroundDrawable.setShape(GradientDrawable.RECTANGLE);
        backgroundDrawable.setCornerRadius(5f * 3);
        backgroundDrawable.setColor(Color.argb(255, 255, 152, 0));
        compactSetBackground(backgroundDrawable);
    }

    private void compactSetBackground(Drawable drawable) {
        setBackground(drawable);
    }

    public void setMarkerBackgroundColor(int color) {
        backgroundDrawable.setColor(color);
        compactSetBackground(backgroundDrawable);
    }

    public void setMarkerTextColor(int color) {
        tvMarkerContent.setTextColor(color);
    }

    /**
     * TextView.setTextSize(float) treats the value as scaled pixels (sp).
     */
    public void setMarkerTextSize(float size) {
        tvMarkerContent.setTextSize(size);
    }

    // runs every time the MarkerView is redrawn, can be used to update the
    // content (user-interface)
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // Candle entries show their high value and other entries their y value, with two decimals
        // in the default locale; for example, 3.14159 becomes 3.14.
        if (e instanceof CandleEntry) {
            CandleEntry ce = (CandleEntry) e;
            tvMarkerContent.setText(String.format(Locale.getDefault(), "%.2f", ce.getHigh()));
        } else {
            tvMarkerContent.setText(String.format(Locale.getDefault(), "%.2f", e.getY()));
        }
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Centers the marker above the point: a 120×40 view gives (-60, -40), so its bottom center
        // sits on the entry. Integer division rounds odd widths down.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }


}
