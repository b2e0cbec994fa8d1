/*
 * Callback for IRRender: start and stop notices plus each draw, whose last argument is uptime
 * milliseconds.
 */
package com.taobao.lego.virtualview.system;

import com.taobao.lego.base.canvas.IRCanvas;
import com.taobao.lego.virtualview.viewagent.SurfaceAgentMananger;

public interface IRenderObserver {

    void onRenderStart();

    void onRenderStop();

    void onRender(IRCanvas canvas, SurfaceAgentMananger.SurfaceAgentInfo agentInfo, long delayTime);
}
