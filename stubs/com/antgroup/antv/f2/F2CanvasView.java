// Stand-in for the F2 chart library's canvas view: a plain View that asks its adapter to draw once it is
// laid out and draws the chart given to it (see F2Chart). The native chart engine is not rebuilt.
package com.antgroup.antv.f2;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class F2CanvasView extends View {

    public interface Adapter {
        void onCanvasDraw(F2CanvasView canvasView);

        void onDestroy();
    }

    /** The canvas options: its id, whether it renders off the main thread, free-form options. */
    public static class ConfigBuilder {
        final Map<String, Object> options = new HashMap<>();

        public ConfigBuilder asyncRender(boolean async) {
            options.put("asyncRender", async);
            return this;
        }

        public ConfigBuilder canvasId(String id) {
            options.put("canvasId", id);
            return this;
        }

        public ConfigBuilder setOption(String key, String value) {
            options.put(key, value);
            return this;
        }

        public Map<String, Object> build() {
            return new HashMap<>(options);
        }
    }

    private Map<String, Object> config;
    private Adapter adapter;
    private F2Chart chart;

    public F2CanvasView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initCanvasContext(Map<String, Object> config) {
        this.config = config;
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null && this.adapter != adapter) {
            this.adapter.onDestroy();
        }
        this.adapter = adapter;
        if (adapter != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    if (F2CanvasView.this.adapter != null) {
                        F2CanvasView.this.adapter.onCanvasDraw(F2CanvasView.this);
                    }
                }
            });
        }
    }

    void setChart(F2Chart chart) {
        this.chart = chart;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (adapter != null) {
            adapter.onDestroy();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (chart != null) {
            chart.draw(canvas, getWidth(), getHeight());
        }
    }
}
