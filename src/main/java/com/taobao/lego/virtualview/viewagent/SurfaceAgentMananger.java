package com.taobao.lego.virtualview.viewagent;

import android.content.Context;
import android.opengl.EGLSurface;
import android.view.Surface;
import android.view.TextureView;

import com.taobao.lego.base.IRSize;
import com.taobao.lego.base.context.IREGLContext;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The surfaces a lego view tree draws to, by name. "default" is the decor agent, whose surface the
 * push engine hands in; more agents draw the tree (or a view bound to them) to TextureViews.
 */
public class SurfaceAgentMananger {

    private final Map<String, SurfaceAgentInfo> mAgents = new LinkedHashMap<>();

    private final CopyOnWriteArrayList<IAgentObserver> mObservers = new CopyOnWriteArrayList<>();

    private SurfaceAgent.ISurfaceObserver mSurfaceObserver;

    public SurfaceAgentMananger(Context context, EGLSurface sharedSurface) {
        mAgents.put("default", new SurfaceAgentInfo("default", new EglSurfaceAgent("default", this), true));
    }

    public SurfaceAgentInfo getSurfaceAgentInfo(String name) {
        synchronized (mAgents) {
            return mAgents.get(name);
        }
    }

    public void addAgentObserver(IAgentObserver observer) {
        if (observer != null && !mObservers.contains(observer)) {
            mObservers.add(observer);
        }
    }

    /**
     * The observer (the decor view) gets the surfaces of every agent, those already there first.
     */
    public void observeSurface(IREGLContext context, SurfaceAgent.ISurfaceObserver observer) {
        mSurfaceObserver = observer;
        for (SurfaceAgentInfo info : mAgents.values().toArray(new SurfaceAgentInfo[0])) {
            info.getAgent().setSurfaceObserver(observer);
        }
    }

    /**
     * Adds an agent drawing to the TextureView; observers hear of it once its surface is there.
     */
    public OutSurfaceAgent attachSurfaceAgent(String name, TextureView view) {
        detachSurfaceAgent(name);
        OutSurfaceAgent agent = new OutSurfaceAgent(name, this, view);
        SurfaceAgentInfo info = new SurfaceAgentInfo(name, agent, false);
        synchronized (mAgents) {
            mAgents.put(name, info);
        }
        if (view.isAvailable()) {
            onAgentBound(name);
        }
        agent.setSurfaceObserver(mSurfaceObserver);
        return agent;
    }

    /**
     * Adds an agent drawing to the Surface; observers hear of it once the owner makes the surface
     * available (OutSurfaceAgent.onSurfaceAvailable).
     */
    public OutSurfaceAgent attachSurfaceAgent(String name, Surface window) {
        detachSurfaceAgent(name);
        OutSurfaceAgent agent = new OutSurfaceAgent(name, this);
        synchronized (mAgents) {
            mAgents.put(name, new SurfaceAgentInfo(name, agent, false));
        }
        agent.setSurfaceObserver(mSurfaceObserver);
        return agent;
    }

    public void detachSurfaceAgent(String name) {
        SurfaceAgentInfo info = getSurfaceAgentInfo(name);
        if (info != null && !info.isDecorAgent() && info.getAgent() instanceof OutSurfaceAgent) {
            ((OutSurfaceAgent) info.getAgent()).release();
            synchronized (mAgents) {
                mAgents.remove(name);
            }
        }
    }

    void onAgentBound(String name) {
        SurfaceAgentInfo info = getSurfaceAgentInfo(name);
        if (info != null) {
            for (IAgentObserver observer : mObservers) {
                observer.onAgentBindSuccess(info);
            }
        }
    }

    void onAgentRemoved(String name) {
        SurfaceAgentInfo info = getSurfaceAgentInfo(name);
        if (info != null) {
            for (IAgentObserver observer : mObservers) {
                observer.onAgentRemoved(info);
            }
        }
    }

    /**
     * A named agent as the views see it.
     */
    public static class SurfaceAgentInfo {
        private final String mName;
        private SurfaceAgent mAgent;
        private final boolean mDecorAgent;
        private boolean mNeedLayout = true;

        SurfaceAgentInfo(String name, SurfaceAgent agent, boolean decorAgent) {
            mName = name;
            mAgent = agent;
            mDecorAgent = decorAgent;
        }

        public String getAgentName() {
            return mName;
        }

        public SurfaceAgent getAgent() {
            return mAgent;
        }

        public boolean isDecorAgent() {
            return mDecorAgent;
        }

        public IRSize<Integer> getSize() {
            return mAgent.getSize();
        }

        /**
         * Whether drawing to this agent lays the tree out to its size (the decor agent always does).
         */
        public void setNeedLayout(boolean needLayout) {
            mNeedLayout = needLayout;
        }
    }
}
