/*
 * Root of the home list entries: it holds the view-type tag, which defaults to TYPE_NONE. It can
 * also parse the JSON values of a module's card actions and its "more" action into typed config
 * objects, stored back on each action.
 */
package com.alibaba.wireless.videoclip.magicwand.business.main.home.bean;

import com.alibaba.fastjson.JSON;
import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.common.network.home.pojo.HomeConfigAction;
import com.alibaba.wireless.videoclip.magicwand.common.network.home.pojo.HomeConfigResponseData;

public class HomeBaseBean {

    @MainEditBeanType
    public int mType = MainEditBeanType.TYPE_NONE;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    /**
     * Changes the module in place; cardList must be non-null, while a null "more" entry is
     * skipped.
     */
    protected void initExtraObject(HomeConfigResponseData.HomeModule originModule) {
        for (final HomeConfigResponseData.HomeCardItem item : originModule.cardList) {
            item.action.object = initExtraObject(item.action);
        }

        if (originModule.more != null) {
            originModule.more.action.object = initExtraObject(originModule.more.action);
        }
    }

    // Parses the action value into the config object matching its type
    protected Object initExtraObject(HomeConfigResponseData.ActionItem actionItem) {
        // Type 1 yields the Tid config, 3 the CatId config, and 2 and 4 share the Url config; any
        // other type leaves null.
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
