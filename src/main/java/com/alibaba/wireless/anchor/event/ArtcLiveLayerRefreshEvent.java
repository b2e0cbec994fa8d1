package com.alibaba.wireless.anchor.event;

/**
 * 画面刷新事件
 */
public class ArtcLiveLayerRefreshEvent {

}
