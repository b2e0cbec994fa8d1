/*
 * Supplies the group layer with a per-request limit for listing all groups, plus message and group
 * open-point objects.
 */
package com.taobao.messagesdkwrapper.messagesdk.group.host;

public interface IGroupHost {

    /**
     * 单次拉群列表数量
     */
    public int getMaxSizeOnListAllGroup();

    /**
     * 群消息的开放点
     */
    public IGroupMessageOpenPoint getGroupMessageOpenPoint();

    /**
     * 群开放点
     */
    public IGroupOpenPoint getGroupOpenPoint();

}
