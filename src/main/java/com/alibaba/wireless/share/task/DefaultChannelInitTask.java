/*
 * Runs in the background to build default share button lists from the share channel JSON config in
 * assets, then delivers them to the share view on the UI thread. The config's "defaultChannels"
 * object maps the keys shareCard, shareImage and shareLink to lists of channel ids. Each id is
 * looked up as a top-level key of the same config and parsed into a ShareButtonModel.
 */
package com.alibaba.wireless.share.task;

import android.content.pm.ResolveInfo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.share.ShareConfig;
import com.alibaba.wireless.share.ShareUtils;
import com.alibaba.wireless.share.model.ShareButtonModel;
import com.alibaba.wireless.share.util.ShareAppInfoUtil;
import com.alibaba.wireless.util.AppUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 资源位的默认channel初始化任务
 */
public class DefaultChannelInitTask extends ShareAsyncTask<Void, Void, Map<String, List<ShareButtonModel>>> {
    public DefaultChannelInitTask(IDynamicShareView shareView) {
        super(shareView);
    }

    @Override
    protected Map<String, List<ShareButtonModel>> doInBackground(Void... voids) {
        //1.读取配置文件
        JSONObject shareConfig = JSONObject.parseObject(ShareUtils.readAssets(AppUtil.getApplication(), ShareConfig.SHARE_CHANNEL_FILE_NAME));
        // A missing or unparsable config gives null, but a config without defaultChannels gives an
        // empty map; onPostExecute passes either one to the view unchanged.
        if(shareConfig==null){
            return null;
        }
        Map defaultChannels = (Map)shareConfig.get("defaultChannels");
        if(defaultChannels ==null){
            return new HashMap<>();
        }
        Map<String,List<ShareButtonModel>> shareButtonmodels = new HashMap<>();

        // The installed share apps are queried once and shared by all three lists.
        Map<String, ResolveInfo> systemShareApp = ShareAppInfoUtil.getShareAppMap(AppUtil.getApplication());
        shareButtonmodels.put("shareCard", addModelList(shareConfig, (List)defaultChannels.get("shareCard"), systemShareApp));
        shareButtonmodels.put("shareImage", addModelList(shareConfig, (List)defaultChannels.get("shareImage"), systemShareApp));
        shareButtonmodels.put("shareLink", addModelList(shareConfig, (List)defaultChannels.get("shareLink"), systemShareApp));
        return shareButtonmodels;
    }

    @Override
    protected void onPostExecute(Map<String, List<ShareButtonModel>> shareButtonModels) {
        super.onPostExecute(shareButtonModels);
        IDynamicShareView iDynamicShareView = getShareView();
        if(iDynamicShareView==null){
            return;
        }
        // The result goes to the view even when it is null or empty.
        iDynamicShareView.onDefaultChannelDataReturn(shareButtonModels);
    }

    private List<ShareButtonModel> addModelList(JSONObject shareConfig,List<String> channelSetting,Map<String, ResolveInfo> systemShareApp){
        List<ShareButtonModel> shareButtonModels = new ArrayList<>();
        if(channelSetting==null){
            return shareButtonModels;
        }
        // List order is kept, and a repeated id produces a repeated button.
        for(String channelId:channelSetting){
            JSONObject channel = shareConfig.getJSONObject(channelId);
            if(channel==null){
                continue;
            }
            ShareButtonModel shareButtonModel = JSON.parseObject(channel.toJSONString(),ShareButtonModel.class);
            // A button is kept only if it is a fixed channel or its package is among the installed
            // share apps. For example, a channel with fixChannel false whose packageName is not in
            // the map is dropped.
            if(!shareButtonModel.isFixChannel()&&!systemShareApp.containsKey(shareButtonModel.getPackageName())){
                continue;
            }
            shareButtonModels.add(shareButtonModel);
        }
        return shareButtonModels;
    }
}
