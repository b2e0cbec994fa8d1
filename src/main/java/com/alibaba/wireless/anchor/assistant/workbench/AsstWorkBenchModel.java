/*
 * Paging model that loads the workbench through the SDK and reshapes it for the list. setData
 * rebuilds the dataItemList of the data it receives: the account row first, then a live section
 * header when feeds exist, then the feeds. data2list returns that whole list for page 1 but only
 * the new feeds for later pages. On load-more, mergeData appends those feeds to the stored list.
 * asyncLoadData stamps each response with its page number, which data2list and the VM's paging
 * both read.
 */
package com.alibaba.wireless.anchor.assistant.workbench;

import com.alibaba.wireless.anchor.sdk.SDK;
import com.alibaba.wireless.mvvm.support.extra.model.APagingModel;
import com.alibaba.wireless.mvvm.support.extra.sdk.MVVMException;
import com.alibaba.wireless.mvvm.support.extra.viewmodel.APagingVM;

import java.util.ArrayList;
import java.util.List;

/**
 * 加载协助台 model
 */
public class AsstWorkBenchModel extends APagingModel<AsstWorkBenchResponse.AsstListData, AsstWorkBenchResponse.DataItem> {

    /**
     * @param mode Mode.loadMore 才触发合并
     * @param data 新加载的数据，其直播列表追加到已有数据之后
     */
    @Override
    public void mergeData(APagingVM.Mode mode, AsstWorkBenchResponse.AsstListData data) {
        if (mode == APagingVM.Mode.loadMore) {
            AsstWorkBenchResponse.AsstListData oldList = getData();
            List<AsstWorkBenchResponse.DataItem> target = new ArrayList<>();
            // The stored rows, with the account and header rows at their start, are copied into a
            // new list, and this page's feeds go after them.
            target.addAll(oldList.dataItemList);
            if (data.livingFeedList != null && !data.livingFeedList.isEmpty()) {
                target.addAll(data.livingFeedList);
            }
            // Assigning a new list, rather than adding to the old one, leaves any list handed out
            // earlier unchanged.
            oldList.dataItemList = target;
        }
    }

    @Override
    public void setData(AsstWorkBenchResponse.AsstListData data) {
        // 重新构造给列表展示的模型
        data.dataItemList = buildShowData(data);
        // dataItemList is filled before the data is passed up, so the stored data already holds
        // the display rows; the list is null when assistUserModel is missing.
        super.setData(data);
    }

    @Override
    public List<AsstWorkBenchResponse.DataItem> data2list(AsstWorkBenchResponse.AsstListData data) {
        // Page 1 yields the full display rows; for example, an account with three feeds gives five
        // rows, counting the section header.
        if(data.curPage == 1){
            return data.dataItemList;
        }else{
            List<AsstWorkBenchResponse.DataItem> newFeeds = new ArrayList<>();
            if (data.livingFeedList != null) {
                newFeeds.addAll(data.livingFeedList);
                return newFeeds;
            }
        }
        // Reached only for a later page that has no feed list.
        return null;
    }

    @Override
    public AsstWorkBenchResponse.AsstListData asyncLoadData(APagingVM.Mode mode, String param, String page) throws MVVMException {
        // 调mtop 拉直播列表数据
        int pageSize = 10;
        // Ten feeds are requested per page, and the page string is passed through unchanged.
        AsstWorkBenchResponse response = SDK.newInstance().assistWorkBench(page, pageSize);
        // 解析页号
        response.getData().curPage = Integer.parseInt(page);
        return response.getData();
    }

    /**
     * 构造给列表展示的直播item
     *
     * @param data 直播列表全部数据
     * @return 账号信息在前、直播列表在后的展示列表
     */
    private List<AsstWorkBenchResponse.DataItem> buildShowData(AsstWorkBenchResponse.AsstListData data) {
        if (data == null) return null;
        if (data.assistUserModel == null) return null;

        List<AsstWorkBenchResponse.DataItem> target = new ArrayList<>();
        // The account row always comes first; without an account model the method returns null
        // instead.
        target.add(data.assistUserModel);
        if (data.livingFeedList != null && !data.livingFeedList.isEmpty()) {
            //添加头部
            target.add(new AsstWorkBenchResponse.LivingHeaderDataItem());
            target.addAll(data.livingFeedList);
            // The model sets hasLiving here, so the account row's item view model can show or hide
            // the empty hint.
            data.assistUserModel.hasLiving = true;
        }else{
            data.assistUserModel.hasLiving = false;
        }
        return target;
    }
}
