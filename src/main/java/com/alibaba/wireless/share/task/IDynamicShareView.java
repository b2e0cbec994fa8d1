package com.alibaba.wireless.share.task;

import com.alibaba.wireless.share.model.DynamicShareModel;
import com.alibaba.wireless.share.model.ShareButtonModel;

import java.util.List;
import java.util.Map;

/**
 * The share sheet as the share tasks see it: each task hands its result here.
 */
public interface IDynamicShareView {
    void onShareDataReturn(DynamicShareModel dynamicShareModel);

    void onChannelDataReturn(Map<String, List<ShareButtonModel>> channels);

    void onDefaultChannelDataReturn(Map<String, List<ShareButtonModel>> channels);

    void onNoData();

    void onNoNet();

    void onLoading();

    void onChannelLoading();

    void onChannelEnter();

    void onChannelExit();
}
