/*
 * Home entry built from a server module. The constructor keeps the module and at once parses every
 * card action, plus the optional "more" action, into typed config objects on action.object, so
 * views can read them later without parsing again. Subclasses call this constructor first and then
 * overwrite mType.
 */
package com.alibaba.wireless.videoclip.magicwand.business.main.home.bean;

import com.alibaba.fastjson.JSON;
import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.common.network.home.pojo.HomeConfigAction;
import com.alibaba.wireless.videoclip.magicwand.common.network.home.pojo.HomeConfigResponseData;

public class HomeBaseModuleBean extends HomeBaseBean{

    public HomeConfigResponseData.HomeModule mModule;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public HomeBaseModuleBean(HomeConfigResponseData.HomeModule module) {
        mModule = module;
        // Runs before the subclass constructor body, so parsing is finished before mType is set;
        // the module and its cardList must be non-null.
        initExtraObject(module);
    }

    @Override
    protected void initExtraObject(HomeConfigResponseData.HomeModule originModule) {
        for (final HomeConfigResponseData.HomeCardItem item : originModule.cardList) {
            item.action.object = initExtraObject(item.action);
        }

        if (originModule.more != null) {
            originModule.more.action.object = initExtraObject(originModule.more.action);
        }
    }

    // Parses the action value into the config object matching its type
    @Override
    protected Object initExtraObject(HomeConfigResponseData.ActionItem actionItem) {
        // For example, a card whose action type is 4 gets an ActionConfigForUrl, and one with type
        // 5 gets null.
        final int actionType = actionItem.type;
        switch (actionType) {
            case 1:
                return JSON.parseObject(actionItem.value, HomeConfigAction.ActionConfigForTid.class);
            case 3:
                return JSON.parseObject(actionItem.value, HomeConfigAction.ActionConfigForCatId.class);
            case 2:
            case 4:
                return JSON.parseObject(actionItem.value, HomeConfigAction.ActionConfigForUrl.class);
            default:
                return null;
        }
    }
}
