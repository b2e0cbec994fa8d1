/*
 * Loads the channel list and marks the channel whose resourceId matches a previously chosen
 * channel. The first non-empty fetch is kept in dataList. Later calls on the same instance reuse
 * it, recompute each isCheck flag and call back through LoadChannelCallback. When nothing is
 * cached, the fetch is handed to AliThreadPool.runNow, and null is passed to the callback when the
 * result is empty or the SDK fails.
 */
package com.alibaba.wireless.anchor.publish.model;

import android.text.TextUtils;

import com.alibaba.wireless.anchor.publish.ChannelBean;
import com.alibaba.wireless.anchor.sdk.SDK;
import com.alibaba.wireless.core.util.AliThreadPool;
import com.alibaba.wireless.mvvm.support.extra.sdk.MVVMException;

import java.util.List;

public class ChannelRepository {

    /**
     * Set only by a non-empty fetch and never cleared, so it lasts for the lifetime of the
     * instance.
     */
    private List<ChannelBean> dataList;

    private ChannelRepository(){

    }

    public static ChannelRepository newTagRepository(){
        return new ChannelRepository();
    }

    public void loadData(final LoadChannelCallback callback , ChannelBean preChannel){
        // On the cached path the callback is called directly on the caller's thread, and here it
        // is used without a null check.
        if(dataList != null && !dataList.isEmpty() ){
            for (ChannelBean channel : dataList){
                // Every flag is rewritten, so a channel ticked on an earlier call is cleared when
                // preChannel is null, has no resourceId, or names another channel.
                channel.isCheck = preChannel != null && !TextUtils.isEmpty(preChannel.resourceId)
                        && !TextUtils.isEmpty(channel.resourceId)
                        && channel.resourceId.equals(preChannel.resourceId);
            }
            callback.onChannelsLoaded(dataList);
        }else{
            AliThreadPool.runNow(new Runnable() {
                @Override
                public void run() {
                    try {
                        List<ChannelBean> channelBeanList = SDK.newInstance().cpsChannelList();
                        if(channelBeanList != null && !channelBeanList.isEmpty()){
                            // On a fresh list, matching channels get isCheck set to true and the
                            // others keep the value the SDK returned.
                            if(preChannel != null && !TextUtils.isEmpty(preChannel.resourceId)){
                                for (ChannelBean channel : channelBeanList){
                                    if(TextUtils.isEmpty(channel.resourceId)){
                                        continue;
                                    }
                                    if(channel.resourceId.equals(preChannel.resourceId)){
                                        channel.isCheck = true;
                                    }
                                }
                            }
                            // The list is cached before the callback runs, so a loadData call made
                            // inside the callback takes the cached path.
                            dataList = channelBeanList;
                        }else{
                            if(callback != null){
                                callback.onChannelsLoaded(null);
                            }
                            return;
                        }
                        if(callback != null){
                            callback.onChannelsLoaded(channelBeanList);
                        }
                    } catch (MVVMException e) {
                        if(callback != null){
                            callback.onChannelsLoaded(null);
                        }
                    }
                }
            });
        }
    }

    public interface LoadChannelCallback {
        void onChannelsLoaded(List<ChannelBean> data);
    }
}
