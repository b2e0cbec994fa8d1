/*
 * Serves as the base for Weex chart components wrapping an MPAndroidChart Chart, mapping common
 * properties and JS methods onto the host view. Calls made while getHostView() is null are
 * recorded as LazyCall entries in mLazyCalls, which is guarded by mLock. Once the view exists,
 * onHostViewInitialized replays them in arrival order. setData here only queues; subclasses call
 * super.setData and then parse and install the data themselves. Property values are parsed per
 * key, and parse failures are logged rather than thrown.
 */
package com.alibaba.wireless.plugin.ui.chart;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.core.util.Log;
import com.alibaba.wireless.plugin.ui.chart.data.QAPChartLegend;
import com.alibaba.wireless.plugin.ui.chart.data.QAPChartXAxis;
import com.github.mikephil.charting.charts.Chart;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.ui.action.BasicComponentData;
import com.taobao.weex.ui.component.WXComponent;
import com.taobao.weex.ui.component.WXComponentProp;
import com.taobao.weex.ui.component.WXVContainer;
import com.taobao.weex.utils.WXLogUtils;
import com.taobao.weex.utils.WXResourceUtils;
import com.taobao.weex.utils.WXUtils;

import java.util.LinkedList;

public abstract class WXQAPChartBase<T extends Chart<?>> extends WXComponent<T> {

    /**
     * Guards mLazyCalls so that recording a call and replaying the queue never interleave.
     */
    protected final Object mLock = new Object();
    /**
     * Created on first use; rememberLazyCall appends to the tail and replay pops from the head, so
     * calls run in the order they were made.
     */
    protected LinkedList<LazyCall> mLazyCalls;

    public WXQAPChartBase(WXSDKInstance instance, WXVContainer parent, int type, BasicComponentData basicComponentData) {
        super(instance, parent, type, basicComponentData);
    }

    public WXQAPChartBase(WXSDKInstance instance, WXVContainer parent, BasicComponentData basicComponentData) {
        super(instance, parent, basicComponentData);
    }

    public WXQAPChartBase(WXSDKInstance instance, WXVContainer parent, String instanceId, boolean isLazy, BasicComponentData basicComponentData) {
        super(instance, parent, instanceId, isLazy, basicComponentData);
    }

    public WXQAPChartBase(WXSDKInstance instance, WXVContainer parent, boolean isLazy, BasicComponentData basicComponentData) {
        super(instance, parent, isLazy, basicComponentData);
    }


    @Override
    public void addEvent(String type) {
        super.addEvent(type);
    }

    @Override
    protected void removeEventFromView(String type) {
        super.removeEventFromView(type);
    }

    /**
     * Common keys return true here and unknown keys go to WXComponent. The "data" case dispatches
     * to the subclass's setData override, which does the parsing.
     */
    @Override
    protected boolean setProperty(String key, Object param) {

        switch (key) {
            case "data":
                setData(String.valueOf(param));
                return true;
            case "legend":
                setLegend(String.valueOf(param));
                return true;
            case "xAxis":
                setXAxis(String.valueOf(param));
                return true;
            case "noDataText":
                getHostView().setNoDataText(String.valueOf(param));
                return true;
            case "drawMarkers":
                // Markers stay off when the value cannot be read as a boolean.
                setEnableMarker(WXUtils.getBoolean(param,false));
                return true;
            case "markerStyle":
                setMarkerStyle(String.valueOf(param));
                return true;
            case "dragDecelerationFrictionCoef":
                getHostView().setDragDecelerationEnabled(WXUtils.getBoolean(param,true));
                return true;
            case "extraOffsets":
                setExtraOffsets(String.valueOf(param));
                return true;
            case "animate":
                animate(String.valueOf(param));
                return true;
            case "backgroundColor":
                getHostView().setBackgroundColor(WXResourceUtils.getColor(String.valueOf(param)));
                return true;
            default:
                return super.setProperty(key, param);
        }
    }

    @Override
    protected void onHostViewInitialized(T host) {
        // Runs after the host view is created, so each replayed call below finds getHostView()
        // non-null and acts directly instead of queueing again.
        super.onHostViewInitialized(host);
        // replay calls that arrived before the host view existed
        synchronized (mLock) {
            if (mLazyCalls != null && !mLazyCalls.isEmpty()) {
                // Each entry is popped before it is dispatched, so a name that matches no branch
                // is dropped instead of blocking the loop.
                while (!mLazyCalls.isEmpty()) {
                    LazyCall apply = mLazyCalls.pop();
                    if ("setData".equals(apply.method)) {
                        // The casts match what the recording methods stored through varargs: a
                        // String for setData and boxed Integers for the animations.
                        setData((String) apply.params[0]);
                        continue;
                    }
                    if ("clearData".equals(apply.method)) {
                        clearData();
                        continue;
                    }
                    if ("invalidate".equals(apply.method)) {
                        invalidate();
                        continue;
                    }
                    if ("animateX".equals(apply.method)) {
                        animateX((Integer) apply.params[0]);
                        continue;
                    }
                    if ("animateY".equals(apply.method)) {
                        animateY((Integer) apply.params[0]);
                        continue;
                    }
                    if ("animateXY".equals(apply.method)) {
                        animateXY((Integer) apply.params[0], (Integer) apply.params[1]);
                        continue;
                    }
                }
            }
        }
    }

    /**
     * Clears the chart's data now, or queues the clear for replay if the view is not created yet.
     * The animate and invalidate methods below follow the same pattern.
     */
    @JSMethod
    public void clearData() {
        if (getHostView() != null) {
            getHostView().clear();
        } else {
            rememberLazyCall("clearData");
        }
    }

    @JSMethod
    public void invalidate() {
        if (getHostView() != null) {
            getHostView().postInvalidate();
        } else {
            rememberLazyCall("invalidate");
        }
    }

    @JSMethod
    public void animateX(int xDuration) {
        if (getHostView() != null) {
            getHostView().animateX(xDuration);
        } else {
            rememberLazyCall("animateX", xDuration);
        }
    }

    @JSMethod
    public void animateY(int yDuration) {
        if (getHostView() != null) {
            getHostView().animateY(yDuration);
        } else {
            rememberLazyCall("animateY", yDuration);
        }
    }

    @JSMethod
    public void animateXY(int xDuration, int yDuration) {
        if (getHostView() != null) {
            getHostView().animateXY(xDuration, yDuration);
        } else {
            rememberLazyCall("animateXY", xDuration, yDuration);
        }
    }

    /**
     * Expects JSON such as {"direction":"xy","duration":800}. Direction is case-insensitive, and
     * "XY" uses one duration for both axes, so this example runs animateXY(800, 800). A missing
     * duration reads as 0.
     */
    @WXComponentProp(name = "animate")
    public void animate(String data) {
        try {
            JSONObject dataObj = JSONObject.parseObject(data);
            String direction = dataObj.getString("direction");
            int duration = dataObj.getIntValue("duration");
            if (direction != null) {
                switch (direction.toUpperCase()) {
                    case "X":
                        animateX(duration);
                        return;
                    case "Y":
                        animateY(duration);
                        return;
                    case "XY":
                        animateXY(duration, duration);
                        return;
                }
            }
            // Reached for a missing or unrecognized direction; the catch below logs it the same
            // way as a JSON parse error.
            throw new IllegalArgumentException("Unknown direction: " + direction);
        } catch (Exception e) {
            WXLogUtils.e("WXQAPChartBase execute animate failed with: " + data, e);
        }
    }

    /**
     * Queues the raw string while there is no view. When a view exists, this does nothing, and the
     * subclass override parses and installs the data after its super call.
     */
    public void setData(String data) {
        if (getHostView() == null) {
            rememberLazyCall("setData", data);
        }
    }

    /**
     * Accepts a single number or a JSON array in CSS-like shorthand and ends in
     * setExtraOffsets(left, top, right, bottom).
     */
    public void setExtraOffsets(String value) {
        try {
            Object parsed = JSONObject.parse(value);
            if (parsed != null && parsed instanceof JSONArray) {
                JSONArray arr = (JSONArray) parsed;
                // An empty array changes nothing.
                if (arr.size() > 0) {
                    float left, top, right, bottom;
                    // [10, 20] gives top = bottom = 10 and left = right = 20. [10, 20, 30] gives
                    // top 10, left = right = 20 and bottom 30. Four values go clockwise from the
                    // top. A single value, or more than four, uses the first value for all sides.
                    switch (arr.size()) {
                        case 2:
                            top = bottom = arr.getFloatValue(0);
                            left = right = arr.getFloatValue(1);
                            break;
                        case 3:
                            top = arr.getFloatValue(0);
                            left = right = arr.getFloatValue(1);
                            bottom = arr.getFloatValue(2);
                            break;
                        case 4:
                            top = arr.getFloatValue(0);
                            right = arr.getFloatValue(1);
                            bottom = arr.getFloatValue(2);
                            left = arr.getFloatValue(3);
                            break;
                        default:
                            top = right = bottom = left = arr.getFloatValue(0);
                    }
                    getHostView().setExtraOffsets(left, top, right, bottom);
                }
            } else if (parsed instanceof Number) {
                Float offset = WXUtils.getFloat(value, null);
                if (offset != null) {
                    getHostView().setExtraOffsets(offset, offset, offset, offset);
                }
            }
        } catch (Exception e) {
            Log.e("WXQAPChartBase", "setExtraOffsets() failed!", e);
        }
    }

    /**
     * Parses the JSON into QAPChartXAxis and copies it onto the host's x-axis; failures are only
     * logged.
     */
    private void setXAxis(String data) {
        try {
            QAPChartXAxis qapChartXAxis = JSON.parseObject(data, QAPChartXAxis.class);
            qapChartXAxis.fillXAxis(getHostView().getXAxis());
        } catch (Exception e) {
            WXLogUtils.e("LineChart.setXAxis() parse data failed :" + data + " , error:" + e.getMessage());
        }
    }

    private void setLegend(String data) {
        try {
            QAPChartLegend qapChartLegend = JSON.parseObject(data, QAPChartLegend.class);
            qapChartLegend.fillLegend(getHostView().getLegend());
        } catch (Exception e) {
            WXLogUtils.e("LineChart.setLegend() parse data failed :" + data + " , error:" + e.getMessage());
        }
    }

    /**
     * Records a call by method name and arguments under mLock, creating the queue on first use.
     * Replay recognizes only setData, clearData, invalidate, animateX, animateY and animateXY.
     */
    protected void rememberLazyCall(String method, Object... params) {
        synchronized (mLock) {
            if (mLazyCalls == null) {
                mLazyCalls = new LinkedList<>();
            }
            mLazyCalls.add(new LazyCall(method, params));
        }
    }

    /**
     * One queued call: the name is matched as a string during replay, and the arguments are stored
     * in the order that method takes them.
     */
    protected class LazyCall {
        String method;
        Object[] params;

        public LazyCall(String method, Object[] params) {
            this.method = method;
            this.params = params;
        }
    }

    /**
     * Enabling also installs a new marker with default styling, which replaces any marker styled
     * earlier through markerStyle.
     */
    protected void setEnableMarker(boolean enable){
        getHostView().setDrawMarkers(enable);
        if (enable){
            setMarkerStyle(null);
        }
    }

    /**
     * Always installs a fresh marker view, even when data is empty or fails to parse. The keys
     * backgroundColor, textColor and textSize are each optional, and styles applied before a parse
     * error are kept.
     */
    protected void setMarkerStyle(String data){
        WXQAPChartMarkerView markerView = new WXQAPChartMarkerView(getContext());
        try{
            if (!TextUtils.isEmpty(data)){
                JSONObject jsonObject = JSON.parseObject(data);
                String backgroundColor = jsonObject.getString("backgroundColor");
                if (backgroundColor != null){
                    markerView.setMarkerBackgroundColor(WXResourceUtils.getColor(backgroundColor));
                }
                String textColor = jsonObject.getString("textColor");
                if (textColor != null){
                    markerView.setMarkerTextColor(WXResourceUtils.getColor(textColor));
                }
                Float textSize = jsonObject.getFloat("textSize");
                if (textSize != null){
                    markerView.setMarkerTextSize(WXUtils.getFloat(textSize));
                }
            }
        } catch (Exception ex){
            Log.e("WXQAPChartBase","Parse marker style failed: ",ex);
        }
        getHostView().setMarker(markerView);
    }
}
