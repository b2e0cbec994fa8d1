/*
 * Base container that hosts a rendered page and routes events to the business logic chosen by the
 * subclass's getBizName. onCreate builds the render context, gets the logic from the factory and
 * registers this object on the context's event bus. initView then renders the initial protocol and
 * asks the logic for the first page data. Bus events arrive on the main thread and reach the logic
 * as JSON, while the logic drives rendering back through the wrapper. onDestroy clears this shared
 * state, after which render calls and events are ignored.
 */
package com.alibaba.wireless.cbumessage.container;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.cbumessage.CBUMessage;
import com.alibaba.wireless.cbumessage.bean.MsgDinamicContext;
import com.alibaba.wireless.cbumessage.bean.SGUEvent;
import com.alibaba.wireless.cyber.v2.context.CyberContext;
import com.alibaba.wireless.cyber.v2.model.Protocol;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.HashMap;

public abstract class BaseMessagePageContainer extends MsgDinamicContext implements IPageContainer {

    String identify;
    ViewGroup rootView;
    CyberContext cyberContext;
    Context mContext;
    CBUMessage.SGUBizLogic bizLogic;

    CBUMessage.SGUBizLogicFactory factory = new CBUMessage.cbumessageBizLogicFactory();


    /**
     * Context handed to the logic; it refers back to this container only weakly.
     */
    private SGUContextWrapper sguContext;
    /**
     * Empty until initParams replaces it with the caller's own map.
     */
    HashMap<String, Object> params = new HashMap<>();

    public BaseMessagePageContainer(){
        sguContext = new SGUContextWrapper(this);
    }



    /**
     * Must run before initView and onAppear, because both use bizLogic without a null check.
     */
    @Override
    public void onCreate() {
        cyberContext = new CyberContext("IM");
        bizLogic = factory.createByAKIValue(getBizName());
        bizLogic.onContextCreated(sguContext);
        cyberContext.getEventBus().register(this);

    }

    @Override
    public void initParams(HashMap<String, Object> entryParams) {
        params = entryParams;
    }

    @Override
    public void onDestroy() {
        cyberContext.getEventBus().unregister(this);
        cyberContext = null;
        sguContext = null;
        bizLogic = null;
        factory = null;
    }

    @Override
    public void onAppear() {
        bizLogic.onContainerAppear();
    }

    @Override
    public void onDisAppear() {

    }

    /**
     * Keeps the group's context, which abilities called through the wrapper receive. A null
     * initial page skips rendering, but the first page data is still requested.
     */
    @Override
    public void initView(ViewGroup group) {
        rootView = group;
        mContext = group.getContext();

        JSONObject initPage = bizLogic.onCreatePageInfo("");
        if (initPage != null) {
            renderPage(initPage);
        }
        bizLogic.onLoadFirstPageData();
    }

    /**
     * Each call adds a newly rendered root view to rootView and does not remove views added by
     * earlier calls.
     */
    public void renderPage(JSONObject finalProtocol){
        if (cyberContext == null){
            return;
        }
        Protocol protocol = finalProtocol.toJavaObject(Protocol.class);
        cyberContext.setProtocol(protocol);
        View v = (View) cyberContext.getContainerRenderer().render("root", mContext).getView();
        cyberContext.setCyberRoot(v);
        if(rootView != null){
            rootView.addView(v);
        }
    }

    public void updatePage(JSONObject finalProtocol, String dataName){
        if (cyberContext == null){
            return;
        }
        Protocol protocol = finalProtocol.toJavaObject(Protocol.class);
        cyberContext.setProtocol(protocol);

        cyberContext.getContainerRenderer().update(dataName, mContext);
    }


    @Override
    public void sendEvent(SGUEvent event) {
        if (bizLogic == null) {
            return;
        }
        JSONObject eventJson = new JSONObject();
        eventJson.put("type", event.type);
        eventJson.put("action", event.action);
        eventJson.put("data", event.data);
        bizLogic.onHandleEventFromJson(eventJson);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(SGUEvent event) {
        sendEvent(event);
    }

    public abstract String getBizName();



}
