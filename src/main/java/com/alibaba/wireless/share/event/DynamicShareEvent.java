/*
 * Event carrying a share image string, posted on EventBus by setShareInfo.
 */
package com.alibaba.wireless.share.event;

public class DynamicShareEvent {

    public String image;

}
