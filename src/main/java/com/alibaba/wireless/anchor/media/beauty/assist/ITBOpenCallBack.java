/*
 * Contract for the host of a live push. It starts and stops streaming and reports link, game and
 * link-availability states. It sets stream options such as 720, RTP, mirroring, music mode and
 * brightness, shows timed tips, and exposes the LivePushInstance. It also takes click events as
 * string maps, each handler answering with a boolean.
 */
package com.alibaba.wireless.anchor.media.beauty.assist;

import android.os.Bundle;

import com.taobao.living.api.TBLiveMediaSDKEngine;
import com.taobao.tblive_push.live.LivePushInstance;

import java.util.Map;

public interface ITBOpenCallBack {


    void startById();
    boolean isLinking();

    boolean isLinkGaming();

    boolean isLiveGaming();

    boolean canLinkLive();

    /**
     * 结束直播
     */
    void stopPush();

    /**
     * 开播
     *
     * @param bundle
     */
    void startLive(Bundle bundle);

    /**
     * 是否是 720 推流
     */
    boolean is720();

    /**
     * Writes the flag that is720 reports.
     */
    void set720(boolean is720);

    boolean isRtp();


    /**
     * 页面名称
     */
    String getPageName();


    void onBeautySwitch();

    void setNeedStopPushInstance(boolean b);

    void setAudioPlayoutCallback(TBLiveMediaSDKEngine.IAudioRecordSamplesCallback o);

    void enableCameraMirror(boolean cameraMirrorMode);

    void setMusicModeEnable(boolean musicMode);

    void setBrightness(int brightnessLevel);

    void showDialogTips(String title, String tips, long showTime);

    LivePushInstance getLivePushInstance();

    /**
     * 点击“创建推流”接口
     * 入参是点击位置的参数
     */
    boolean createPushChannelClick(Map<String, String> param);

    /**
     * 点击“推选品”接口
     * 入参是点击位置的参数
     */
    boolean pushGoodsClick(Map<String, String> param);

    /**
     * 点击“创建推品”接口
     * 入参是点击位置的参数
     */
    boolean createPushGoodsClick(Map<String, String> param);

    /**
     * 点击“添加商品”接口
     * 入参是点击位置的参数
     */
    boolean pushAddGoodsClick(Map<String, String> param);

    /**
     * 点击“结束推送”接口
     * 入参是点击位置的参数
     */
    boolean endPushClick(Map<String, String> param);

}
