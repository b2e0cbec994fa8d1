/*
 * Keeps one MenuInfo's red-point counts in step with the messaging library reached through
 * ProxyManager. setMenuInfo fills the counts once. After registerWWDataChange, each local
 * broadcast with the MESSAGE_COMING action refreshes the counts on the same MenuInfo and passes it
 * to the callback. Calls to registerWWDataChange and unregisterWWDataChange should pair up, since
 * a second register replaces munReadReceiver and only the newest receiver can then be removed.
 */
package com.alibaba.wireless.widget.layout;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.wireless.proxy.ProxyManager;
import com.alibaba.wireless.proxy.impl.IWXLib;

public class WWDataChangeController {

    private MenuInfo mMenuInfo;
    private Context  mContext;
    public final String  MESSAGE_COMING = "com.alibaba.wireless.action.WWAlibabaReceiver";

    private BroadcastReceiver munReadReceiver;

    private AlibabaTitleBarView.MenuInfoChangeCallBack mMenuInfoChangeCallBack;

    public WWDataChangeController(Context context, AlibabaTitleBarView.MenuInfoChangeCallBack menuInfoChangeCallBack){
        mContext = context;
        mMenuInfoChangeCallBack = menuInfoChangeCallBack;
    }

    public void setMenuInfo(MenuInfo menuInfo){
        mMenuInfo = menuInfo;
        // A null menuInfo throws here. The counts are read fresh from the library, not cached.
        mMenuInfo.setNoRedPointNum(getNoRedPointNum());
        mMenuInfo.setRedPointNum(getRedPointNum());
    }

    public static int getNoRedPointNum(){
        // When ProxyManager has no IWXLib, the count is 0 instead of an error; getRedPointNum
        // below follows the same rule.
        IWXLib wxLib = (IWXLib) ProxyManager.get(IWXLib.class);
        if (wxLib != null)
            return wxLib.getNoRedPointNum();
        return 0;
    }


    public static int getRedPointNum(){
        IWXLib wxLib = (IWXLib) ProxyManager.get(IWXLib.class);
        if (wxLib != null)
            return wxLib.getRedPointNum();
        return 0;
    }

    public void registerWWDataChange(){
        munReadReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The filter already limits deliveries to MESSAGE_COMING. The mMenuInfo check
                // skips broadcasts that arrive before setMenuInfo.
                if(intent.getAction().equals(MESSAGE_COMING) && mMenuInfo != null){
                    mMenuInfo.setNoRedPointNum(getNoRedPointNum());
                    mMenuInfo.setRedPointNum(getRedPointNum());
                    if(mMenuInfoChangeCallBack != null){
                        mMenuInfoChangeCallBack.onMenuInfoChangeCallBack(mMenuInfo);
                    }
                }
            }
        };
        // LocalBroadcastManager delivers only broadcasts sent through it within this app's
        // process, not system-wide ones.
        LocalBroadcastManager.getInstance(mContext).registerReceiver(munReadReceiver,new IntentFilter(MESSAGE_COMING));
    }

    public void unregisterWWDataChange(){
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(munReadReceiver);
    }
}
