/*
 * Implements the business logic context on top of a page container held through a weak reference,
 * so this wrapper does not keep the page alive. Each call that needs the container falls back once
 * the container is gone: entry params become a new empty map, a sync ability call returns an empty
 * object, and an async call returns without calling complete. Abilities receive the container's
 * Android context, which stays null until initView has run.
 */
package com.alibaba.wireless.cbumessage.container;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.cbumessage.ability.GlobalAbilityFactory;
import com.alibaba.wireless.cbumessage.bean.SGUContext;
import com.alibaba.wireless.user.AliMemberHelper;
import com.taobao.android.pie.aki.callback.Callback1Arg;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * 提供给业务方使用的sgu上下文对象
 *
 */
public class SGUContextWrapper implements SGUContext {
    private final WeakReference<BaseMessagePageContainer> container;

    public SGUContextWrapper(BaseMessagePageContainer container) {
        this.container = new WeakReference<>(container);
    }

    @Override
    public String getUserId() {
        return AliMemberHelper.getService().getUserId();
    }

    @Override
    public Map<String, Object> getEntryParams() {
        if (container.get() != null){
            return container.get().params;
        }

        return new HashMap<>();
    }

    /**
     * Does nothing, and the same holds for performAO.
     */
    @Override
    public void batchPerformAOList() {

    }

    @Override
    public void performAO(String type, JSONObject ao) {

    }

    /**
     * Always returns a new empty object, since no data is stored here.
     */
    @Override
    public JSONObject getVO(String vo) {
        return new JSONObject();
    }

    /**
     * The vo name is used as the data name to update, and ao is used as the whole page protocol.
     */
    @Override
    public void updateVO(String vo, JSONObject ao) {
        if (container.get() != null) {
            container.get().updatePage(ao, vo);
        }
    }

    @Override
    public JSONObject syncCallAbility(String abilityName, String apiName, JSONObject abilityParams) {
        BaseMessagePageContainer current = container.get();
        if (current == null) {
            return new JSONObject();
        }
        return GlobalAbilityFactory.getInstance().getSyncAbility(abilityName, apiName).doAction(current.mContext, abilityParams);
    }

    @Override
    public void asyncCallAbility(String abilityName, String apiName, JSONObject abilityParams, Callback1Arg<Void, JSONObject> complete) {
        BaseMessagePageContainer current = container.get();
        if (current == null) {
            return;
        }
        GlobalAbilityFactory.getInstance().getAsyncAbility(abilityName, apiName).doAction(current.mContext, abilityParams, complete);
    }
}
