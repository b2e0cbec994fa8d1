package com.taobao.lego.virtualview.viewagent;

/**
 * Told when a surface agent got its surface (and can be drawn to) and when it was removed.
 */
public interface IAgentObserver {
    void onAgentBindSuccess(SurfaceAgentMananger.SurfaceAgentInfo agentInfo);

    void onAgentRemoved(SurfaceAgentMananger.SurfaceAgentInfo agentInfo);
}
