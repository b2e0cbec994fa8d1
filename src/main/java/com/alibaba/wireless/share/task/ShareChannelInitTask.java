/*
 * Builds share button lists from a caller-supplied ChannelConfig instead of the config file's
 * defaults. For shareCard, shareImage and shareLink, it takes the ChannelSetting list, looks up
 * each channelName as a top-level key of the assets JSON config and parses it into a
 * ShareButtonModel. A button is kept if it is a fixed channel or its package is among the
 * installed share apps, and the map is then handed to the view through onChannelDataReturn.
 */
package com.alibaba.wireless.share.task;

import android.content.pm.ResolveInfo;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.share.ShareConfig;
import com.alibaba.wireless.share.ShareUtils;
import com.alibaba.wireless.share.model.ChannelConfig;
import com.alibaba.wireless.share.model.ChannelSetting;
import com.alibaba.wireless.share.model.ShareButtonModel;
import com.alibaba.wireless.share.util.ShareAppInfoUtil;
import com.alibaba.wireless.util.AppUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 获取资源位channel的任务
 */
public class ShareChannelInitTask extends ShareAsyncTask<ChannelConfig,Void,Map<String,List<ShareButtonModel>>> {
    public ShareChannelInitTask(IDynamicShareView shareView) {
        super(shareView);
    }

    @Override
    protected Map<String, List<ShareButtonModel>> doInBackground(ChannelConfig... channelConfig) {
        // Only channelConfig[0] is used. With no argument, the result is null and the view is not
        // called.
        if(channelConfig == null || channelConfig.length ==0){
            return null;
        }
        //1.读取配置文件
        Map<String,List<ShareButtonModel>> shareButtonmodels = new HashMap<>();
        JSONObject shareConfig = JSONObject.parseObject(ShareUtils.readAssets(AppUtil.getApplication(),ShareConfig.SHARE_CHANNEL_FILE_NAME));
        Map<String, ResolveInfo> systemShareApp = ShareAppInfoUtil.getShareAppMap(AppUtil.getApplication());
        shareButtonmodels.put("shareCard", addModelList(shareConfig, channelConfig[0].getShareCard(), systemShareApp));
        shareButtonmodels.put("shareImage", addModelList(shareConfig, channelConfig[0].getShareImage(), systemShareApp));
        shareButtonmodels.put("shareLink", addModelList(shareConfig, channelConfig[0].getShareLink(), systemShareApp));
        return shareButtonmodels;
    }

    @Override
    protected void onPostExecute(Map<String, List<ShareButtonModel>> shareButtonModels) {
        super.onPostExecute(shareButtonModels);
        // A successful doInBackground always puts three keys, so this check only filters the null
        // result. Empty lists are still delivered.
        if (shareButtonModels == null || shareButtonModels.isEmpty()) {
            return;
        }
        IDynamicShareView iDynamicShareView = getShareView();
        if (iDynamicShareView == null) {
            return;
        }
        iDynamicShareView.onChannelDataReturn(shareButtonModels);
    }

    private List<ShareButtonModel> addModelList(JSONObject shareConfig,List<ChannelSetting> channelSetting, Map<String, ResolveInfo> systemShareApp){
        List<ShareButtonModel> shareButtonModels = new ArrayList<>();
        if(channelSetting==null){
            return shareButtonModels;
        }
        for(ChannelSetting channelSetting1:channelSetting){
            // A channelName with no matching entry in the config is skipped.
            JSONObject channel = shareConfig.getJSONObject(channelSetting1.channelName);
            if(channel==null){
                continue;
            }
            ShareButtonModel shareButtonModel = JSONObject.parseObject(channel.toJSONString(),ShareButtonModel.class);
            // This is the same keep rule as in DefaultChannelInitTask, written in its positive
            // form. The order of the settings list is kept.
            if(shareButtonModel.isFixChannel()||systemShareApp.containsKey(shareButtonModel.getPackageName())){
                shareButtonModels.add(shareButtonModel);
            }
        }
        return shareButtonModels;
    }
}
