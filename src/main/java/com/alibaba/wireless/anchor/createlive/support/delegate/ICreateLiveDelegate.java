/*
 * Contract for the create-live screen's operations: info check, starting the live, member id, base
 * info, room settings and start notice.
 */
package com.alibaba.wireless.anchor.createlive.support.delegate;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.alibaba.wireless.anchor.createlive.support.interfaces.IDynamicSettingCallback;
import com.alibaba.wireless.anchor.createlive.support.interfaces.ILiveNoticeCallback;
import com.alibaba.wireless.net.NetDataListener;

/**
 * CreateLiveActivityV2的代理类的接口
 */
public interface ICreateLiveDelegate {

    public void checkInfo(Activity activity);

    /**
     * is720 may be null, so implementations must handle a missing value as well as true or false.
     */
    public void startLiveWithParams(@Nullable Boolean is720);

    public void getMemberId();

    public void getBaseInfo(String pageCode, NetDataListener listener);

    public void getDynamicSetting(IDynamicSettingCallback callback);

    public void getStartLiveNotice(int feedAttribute, ILiveNoticeCallback callback);

}
