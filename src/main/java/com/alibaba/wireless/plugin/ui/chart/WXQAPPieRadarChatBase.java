/*
 * Shared Weex base for pie and radar charts, adding rotation and tap-highlight attributes and a
 * script-callable spin. A spin call made before the host view exists is queued through
 * rememberLazyCall. It is replayed under mLock once the view is initialized.
 */
package com.alibaba.wireless.plugin.ui.chart;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieRadarChartBase;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.ui.action.BasicComponentData;
import com.taobao.weex.ui.component.WXVContainer;
import com.taobao.weex.utils.WXUtils;

public class WXQAPPieRadarChatBase<T extends PieRadarChartBase<?>> extends WXQAPChartBase<T> {

    public WXQAPPieRadarChatBase(WXSDKInstance instance, WXVContainer parent, String instanceId, boolean isLazy, BasicComponentData basicComponentData) {
        super(instance, parent, instanceId, isLazy, basicComponentData);
    }

    public WXQAPPieRadarChatBase(WXSDKInstance instance, WXVContainer parent, boolean isLazy, BasicComponentData basicComponentData) {
        super(instance, parent, isLazy, basicComponentData);
    }

    public WXQAPPieRadarChatBase(WXSDKInstance instance, WXVContainer parent, BasicComponentData basicComponentData) {
        super(instance, parent, basicComponentData);
    }

    public WXQAPPieRadarChatBase(WXSDKInstance instance, WXVContainer parent, int type, BasicComponentData basicComponentData) {
        super(instance, parent, type, basicComponentData);
    }

    @Override
    protected boolean setProperty(String key, Object param) {
        // Only the rotation and highlight keys are handled here, each returning true; every other
        // key goes on to WXQAPChartBase.
        switch (key) {
            case "rotationEnabled": {
                getHostView().setRotationEnabled(WXUtils.getBoolean(param, true));
                return true;
            }
            case "rotationAngle": {
                getHostView().setRotationAngle(WXUtils.getFloat(param));
                return true;
            }
            case "highlightPerTapEnabled": {
                getHostView().setHighlightPerTapEnabled(WXUtils.getBoolean(param, true));
                return true;
            }
        }
        return super.setProperty(key, param);
    }

    @Override
    protected void onHostViewInitialized(T host) {
        super.onHostViewInitialized(host);
        // Replay follows super.onHostViewInitialized, so getHostView() is set and spin runs
        // directly instead of queuing again. The queue is drained fully, and entries for any
        // method other than spin are popped and dropped. The casts rely on spin's int and float
        // having been boxed as Integer and Float when queued.
        synchronized (mLock) {
            if (mLazyCalls != null && !mLazyCalls.isEmpty()) {
                while (!mLazyCalls.isEmpty()) {
                    LazyCall lazyCall = mLazyCalls.pop();
                    if ("spin".equals(lazyCall.method)) {
                        int duration = (Integer) lazyCall.params[0];
                        float toAngle = (Float) lazyCall.params[1];
                        spin(duration, toAngle);
                    }
                }
            }
        }
    }

    @JSMethod
    public void spin(int duration, float toAngle) {
        if (getHostView() != null) {
            // Rotation is relative to the current angle, with cubic ease-in. For example, at 90
            // degrees with toAngle 180, the chart spins from 90 to 270 over duration milliseconds.
            float angle = getHostView().getRotationAngle();
            getHostView().spin(duration, angle, angle + toAngle, Easing.EasingOption.EaseInCubic);
        } else {
            rememberLazyCall("spin", duration, toAngle);
        }
    }

}
