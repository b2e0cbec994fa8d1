/*
 * Searches the conversations of one identity by name or pinyin through
 * ConversationViewMapSearchSourceImpl. search first drops cancelled tasks, then builds a
 * Condition, queries one page, logs the time taken and wraps the rows with the scope name and task
 * id for the callback. The query and the scope label live in overridable methods, so a subclass
 * can change either without touching search.
 */
package com.taobao.message.search.engine;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.message.db.condition.PropertyCondition;
import com.taobao.message.db.dao.ConversationViewMapPoDao;
import com.taobao.message.kit.tools.condition.AndCondition;
import com.taobao.message.kit.tools.condition.Condition;
import com.taobao.message.kit.tools.condition.OperatorEnum;
import com.taobao.message.kit.tools.condition.OrCondition;
import com.taobao.message.kit.util.MessageLog;
import com.taobao.message.kit.util.ValueUtil;
import com.taobao.message.search.api.constant.SearchConstant;
import com.taobao.message.search.engine.module.ConversationViewMapFts;
import com.taobao.message.search.engine.module.SearchModelWap;
import com.taobao.message.search.engine.source.ConversationViewMapSearchSourceImpl;
import com.taobao.message.search.engine.util.SearchKeyHighLightUtil;
import com.taobao.messagesdkwrapper.internal.tool.callback.DataCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ConversationViewMapSearchServiceImpl extends BaseSearchServiceImpl<ConversationViewMapFts> {

    static {
        Dog.watch(171, "com.taobao.android:search_sdk");
    }

    /**
     * The same map reference is handed to the search source, so both objects see one data-source
     * map.
     */
    protected Map<String, String> sourceTypeMap;
    protected ConversationViewMapSearchSourceImpl mConversationViewMapSearchSource;

    public ConversationViewMapSearchServiceImpl(String identity, Map<String, String> sourceTypeMap) {
        super(identity, "");
        this.sourceTypeMap = sourceTypeMap;
        mConversationViewMapSearchSource = new ConversationViewMapSearchSourceImpl(identity, this.sourceTypeMap);
    }

    @Override
    public void search(int page, int pageSize, String keyword, Map<String, String> searchExt, DataCallback<SearchModelWap<ConversationViewMapFts>> callback) {
        //执行之前先判断下 任务是否已经被取消
        if (this.isCancelSearchTask(searchExt)) {
            // A cancelled task gets only onComplete and no onData, so a caller must not wait for
            // data after cancelling.
            MessageLog.e(SearchConstant.TAG, "cancelSearchTask " + SearchConstant.ScopeTypeName.CONVERSATION);
            if (callback != null) {
                callback.onComplete();
            }
            return;
        }

        long startTime = System.currentTimeMillis();
        List<ConversationViewMapFts> dataList = mConversationViewMapSearchSource.searchConversationViewMap(pageSize, page, keyword, getSearchCondition(keyword, searchExt));
        long endTime = System.currentTimeMillis();

        // A null result counts as size 0 only in the log line. The null list itself is still
        // passed to SearchModelWap.
        int dataSize = dataList == null ? 0 : dataList.size();
        MessageLog.e(SearchConstant.TAG, "search data use time is " + (endTime - startTime) + " size is " + dataSize + "--> " + SearchConstant.ScopeTypeName.CONVERSATION);

        if (callback != null) {
            SearchModelWap<ConversationViewMapFts> modelWap = new SearchModelWap<>(dataList, getScopeTypeName());
            // The context gets a timing entry keyed "monitor" plus the scope name, such as
            // "monitorconversation" -> "42" for a 42 ms query. It also gets the request's task id,
            // so the receiver can match the results to their task.
            modelWap.getContextMap().put("monitor" + getScopeTypeName(), (endTime - startTime) + "");
            modelWap.getContextMap().put(SearchConstant.TASK_ID, ValueUtil.getString(searchExt, SearchConstant.TASK_ID));
            callback.onData(modelWap);
            callback.onComplete();
        }
    }

    /**
     * A subclass that overrides this changes both the result label and the timing key.
     */
    protected String getScopeTypeName() {
        return SearchConstant.ScopeTypeName.CONVERSATION;
    }

    @Override
    protected Condition getSearchCondition(String keyword, Map<String, String> model) {
        return this.getDefaultSearchCondition(keyword, model);
    }

    protected Condition getDefaultSearchCondition(String keyword, Map<String, String> model) {
        boolean isSupportPingYin = SearchKeyHighLightUtil.isPingYinSearch(model);

        Condition totalCondition = new AndCondition();//整体的

        Condition searchCondition = new OrCondition();//搜索的
        // With pinyin search on, a row matches on its pinyin or on its spells. Otherwise it
        // matches only when the conversation name contains the keyword. The keyword must not be
        // null in the pinyin branch, since its length is read.
        if (isSupportPingYin) {
            String queryKeyword = "%" + keyword + "%";
            // Spells always uses the contains pattern, because condition2 is built before
            // queryKeyword may be shortened below.
            Condition condition2 = new PropertyCondition(ConversationViewMapPoDao.Properties.Spells, OperatorEnum.LIKE, queryKeyword);
            // Short keywords match pinyin only from the start. "zhang" (5 chars) becomes "zhang%",
            // while "zhangsan" (8 chars) becomes "%zhangsan%" and can match anywhere.
            if (keyword.length() < 6) {
                queryKeyword = keyword + "%";
                Condition condition1 = new PropertyCondition(ConversationViewMapPoDao.Properties.PingYin, OperatorEnum.LIKE, queryKeyword);
                searchCondition.addCondition(condition1);
            } else {
                Condition condition1 = new PropertyCondition(ConversationViewMapPoDao.Properties.PingYin, OperatorEnum.LIKE, queryKeyword);
                searchCondition.addCondition(condition1);
            }
            searchCondition.addCondition(condition2);
        } else {
            Condition condition1 = new PropertyCondition(ConversationViewMapPoDao.Properties.ConversationName, OperatorEnum.LIKE, "%" + keyword + "%");
            searchCondition.addCondition(condition1);
        }

        // Only rows whose EntityType is "U" qualify. This filter is ANDed with the keyword group,
        // giving (pinyin OR spells) AND EntityType IN ("U").
        List<String> list = new ArrayList<>();
        list.add("U");

        //添加entitytype
        Condition condition3 = new PropertyCondition(ConversationViewMapPoDao.Properties.EntityType, OperatorEnum.IN, list);

        totalCondition.addCondition(searchCondition);
        totalCondition.addCondition(condition3);

        return totalCondition;
    }

}
