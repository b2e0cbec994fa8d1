package com.alibaba.wireless.anchor.event;

/**
 * 刷新工作台额外任务卡片
 */
public class RefreshWorkbenchEvent {

}
