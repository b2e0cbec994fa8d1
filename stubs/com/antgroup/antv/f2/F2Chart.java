// Stand-in for the F2 chart library's chart: keeps the data source and the line geometry set on it and, on
// render, draws one polyline per colour field value on its canvas view (x and y fields from position
// "x*y", points in data order, y scaled to the view). Axes, legends and scales are accepted and not drawn.
package com.antgroup.antv.f2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class F2Chart {

    public static class LegendConfigBuild {
        boolean enable = true;

        public LegendConfigBuild enable(boolean enable) {
            this.enable = enable;
            return this;
        }
    }

    public static class AxisConfigBuilder {
        boolean hidden;

        public AxisConfigBuilder hidden() {
            hidden = true;
            return this;
        }
    }

    public static class ScaleConfigBuilder {
    }

    /** A line geometry: which fields place the points, which field picks the colour. */
    public static class Line {
        String xField;
        String yField;
        String colorField;
        String[] colors;
        float size = 1;
        String shape;

        public Line position(String position) {
            String[] fields = position.split("\\*");
            xField = fields[0];
            yField = fields.length > 1 ? fields[1] : fields[0];
            return this;
        }

        public Line color(String field, String[] colors) {
            colorField = field;
            this.colors = colors;
            return this;
        }

        public Line fixedSize(float size) {
            this.size = size;
            return this;
        }

        public Line fixedShape(String shape) {
            this.shape = shape;
            return this;
        }
    }

    private F2CanvasView canvasView;
    private final int[] padding = new int[4];
    private JSONArray source = new JSONArray();
    private final List<Line> lines = new ArrayList<>();

    private F2Chart() {
    }

    /**
     * Context, name, width and height are ignored in this stub, and the chart takes its size from
     * the view when it draws; F2 itself creates its chart with them.
     */
    public static F2Chart create(Context context, String name, int width, int height) {
        return new F2Chart();
    }

    public void setCanvas(F2CanvasView canvasView) {
        this.canvasView = canvasView;
    }

    public void padding(int left, int top, int right, int bottom) {
        padding[0] = left;
        padding[1] = top;
        padding[2] = right;
        padding[3] = bottom;
    }

    public void source(String json) {
        JSONArray array = JSONArray.parseArray(json);
        source = array == null ? new JSONArray() : array;
        lines.clear();
    }

    public void legend(String field, LegendConfigBuild config) {
    }

    public Line line() {
        Line line = new Line();
        lines.add(line);
        return line;
    }

    public void setAxis(String field, AxisConfigBuilder config) {
    }

    public void setScale(String field, ScaleConfigBuilder config) {
    }

    public void render() {
        if (canvasView != null) {
            canvasView.setChart(this);
        }
    }

    public void destroy() {
        if (canvasView != null) {
            canvasView.setChart(null);
        }
        canvasView = null;
    }

    void draw(Canvas canvas, int width, int height) {
        double max = 0;
        for (int i = 0; i < source.size(); i++) {
            for (Line line : lines) {
                max = Math.max(max, source.getJSONObject(i).getDoubleValue(line.yField));
            }
        }
        int w = width - padding[0] - padding[2];
        int h = height - padding[1] - padding[3];
        for (Line line : lines) {
            // One series per value of the colour field, coloured in the order the values appear.
            Map<String, List<JSONObject>> series = new LinkedHashMap<>();
            for (int i = 0; i < source.size(); i++) {
                JSONObject item = source.getJSONObject(i);
                String key = line.colorField == null ? "" : String.valueOf(item.get(line.colorField));
                if (!series.containsKey(key)) {
                    series.put(key, new ArrayList<JSONObject>());
                }
                series.get(key).add(item);
            }
            int index = 0;
            for (List<JSONObject> points : series.values()) {
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(line.size);
                paint.setColor(line.colors != null && index < line.colors.length ? Color.parseColor(line.colors[index]) : Color.BLACK);
                Path path = new Path();
                for (int i = 0; i < points.size(); i++) {
                    float x = padding[0] + (points.size() > 1 ? w * i / (float) (points.size() - 1) : 0);
                    float y = padding[1] + h - (max > 0 ? (float) (h * points.get(i).getDoubleValue(line.yField) / max) : 0);
                    if (i == 0) {
                        path.moveTo(x, y);
                    } else {
                        path.lineTo(x, y);
                    }
                }
                canvas.drawPath(path, paint);
                index++;
            }
        }
    }
}
