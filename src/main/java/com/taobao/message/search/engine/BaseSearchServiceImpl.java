/*
 * Gives each data-source search service its identity and a shared cancellation check, while each
 * subclass supplies the query Condition for a keyword and request map.
 */
package com.taobao.message.search.engine;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.message.kit.tools.condition.Condition;
import com.taobao.message.kit.util.ValueUtil;
import com.taobao.message.search.api.constant.SearchConstant;

import java.util.Map;

public abstract class BaseSearchServiceImpl<T> implements ISearchDataService<T> {

    static {
        Dog.watch(171, "com.taobao.android:search_sdk");
    }

    protected String mIdentity;
    protected String mIdentityType;

    public BaseSearchServiceImpl(String identity, String identityType) {
        mIdentity = identity;
        mIdentityType = identityType;
    }

    protected abstract Condition getSearchCondition(String keyword, Map<String, String> model);

    protected boolean isCancelSearchTask(Map<String, String> model) {
        // Takes the task id from the request map under TASK_ID and asks this identity's
        // SearchTaskManager whether that task was cancelled, so a service can skip the query for a
        // search nobody waits on.
        int taskID = ValueUtil.getInteger(model, SearchConstant.TASK_ID);
        return SearchTaskManager.getInstance(mIdentity).isCancel(taskID);
    }
}
