/*
 * Serves A/B switches for keep-alive, abuse checks, quick buy and new push, read once from
 * IMDataPreferences when the lazily built singleton is created. Getters return those cached
 * values, except isOpenKeepLive and isNewPush, which also read preferences at call time. init only
 * writes preferences and does not refresh the cached fields.
 */
package com.alibaba.wireless.im.init.abtest;

import com.alibaba.wireless.im.storage.IMDataPreferences;
import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.wangwang.pref.WXDataPreferences;

public class KeepLiveABTestManager {
    private static final String ABUSE_AB_CONFIG_KEY = "abuse_ab_config";
    private static final String QUICK_BUY = "quick_buy_ab_config";
    private static final String NEW_PUSH = "buyer_app_im_push_switch_config";

    private boolean isOpenAbuse;
    private boolean isNewKeepLive;
    private String quickBuy ;//快速购买
    private boolean isNewPush;


    private KeepLiveABTestManager(){
        isOpenAbuse = IMDataPreferences.getInstance().getBoolean(ABUSE_AB_CONFIG_KEY, false);
        // A stored null counts as true, so keep-alive defaults to the new chain until false is
        // saved.
        isNewKeepLive = IMDataPreferences.getKeepLiveABType() == null || IMDataPreferences.getKeepLiveABType();//默认返回true，即走新链
        quickBuy = IMDataPreferences.getInstance().getString(QUICK_BUY,"close");
        isNewPush = IMDataPreferences.getInstance().getBoolean(NEW_PUSH, false);
    }

    public boolean isNewKeepLive() {
        return isNewKeepLive;
    }

    public void setNewKeepLive(boolean newKeepLive) {
        isNewKeepLive = newKeepLive;
    }

    public static KeepLiveABTestManager getInstance(){
        return StaticSingletonHolder.instance;
    }

    /**
     * The written values are seen only by a later instance or by isNewPush's live read of
     * NEW_PUSH.
     */
    public void init(){
        IMDataPreferences.setKeepLiveABType(true);
        IMDataPreferences.getInstance().setBoolean(ABUSE_AB_CONFIG_KEY, false);
        IMDataPreferences.getInstance().setString(QUICK_BUY,"auto");
        IMDataPreferences.getInstance().setBoolean(NEW_PUSH, false);
    }

    public String getQuickBuy() {
        return quickBuy;
    }

    public boolean isOpenAbuse() {
        return isOpenAbuse;
    }

    public boolean isOpenKeepLive() {
        boolean open = true;
        open =  WXDataPreferences.getInstance().getKeepLiveOpen("");
        // Both the stored switch and the cached A/B flag must be true.
        return open && isNewKeepLive;
    }

    /**
     * Sellers always get true; otherwise the current stored NEW_PUSH and the value cached at
     * construction must both be true.
     */
    public boolean isNewPush(){
        boolean isSeller = AppUtil.isSeller();
        if(isSeller){
            return true;
        }
        boolean config = IMDataPreferences.getInstance().getBoolean(NEW_PUSH, false);
        return config && isNewPush;
    }

    private static class StaticSingletonHolder{
        private static final KeepLiveABTestManager instance = new KeepLiveABTestManager();
    }

}
