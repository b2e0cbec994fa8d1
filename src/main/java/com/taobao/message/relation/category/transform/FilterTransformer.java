/*
 * Routes framework and search actions into updateState, which subclasses implement to rebuild
 * their view data. Lifecycle actions, a "search" action without a "keyword" key, and
 * "cancelSearch" all rebuild in browse mode with a null keyword. A "search" action with a keyword
 * rebuilds in search mode. Any other action, or one without data, leaves the state as is.
 */
package com.taobao.message.relation.category.transform;

import android.text.TextUtils;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.message.lab.comfrm.core.Action;
import com.taobao.message.lab.comfrm.inner2.SharedState;
import com.taobao.message.lab.comfrm.inner2.Transformer;

import java.util.Map;

public abstract class FilterTransformer implements Transformer {
    static {
        Dog.watch(98, "com.taobao.android:message_comfrm");
        Dog.watch(385, "com.taobao.android:message_biz_relation");
    }

    @Override
    public SharedState transform(Action action, SharedState sharedState) {
        if(TextUtils.equals(action.getName(),"action.frm.std.updateOriginal")||TextUtils.equals(action.getName(),"action.frm.std.updateOriginalPartial")||TextUtils.equals(action.getName(),"action.frm.std.first")){
            return updateState(sharedState,null,false);
        }
        Map data = (Map)action.getData();
        if(data == null){
            return sharedState;
        }
        String strType = (String)data.get("type");
        if (TextUtils.equals("search",strType)) {//进入搜索模式;
            // Only the key's presence counts, so a "keyword" mapped to null still enters search
            // mode with a null keyword.
            if (data.containsKey("keyword")) {
                return updateState(sharedState, (String)data.get("keyword"),true);
            } else {//搜索模式被打开;
                return updateState(sharedState, null,false);
            }
        } else if (TextUtils.equals("cancelSearch",strType)) {//退出搜索模式;
            return updateState(sharedState, null,false);//搜索模式被关闭;
        }
        return sharedState;
    }

    /**
     * The boolean is true only for a search action carrying a keyword; subclasses name it
     * isSearch.
     */
    protected abstract SharedState updateState(SharedState sharedState, String keyword, boolean notify);
}
