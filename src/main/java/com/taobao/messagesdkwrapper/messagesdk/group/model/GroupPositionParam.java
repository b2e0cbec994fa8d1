package com.taobao.messagesdkwrapper.messagesdk.group.model;

/**
 * Group position update parameters class
 */
public class GroupPositionParam {
    // Group ID
    public long groupId = 0;
    // Group position (PosNormal: default, Top: top)
    public GroupPosition position = GroupPosition.PosNormal;

    public GroupPositionParam() {
    }

    /**
     * position is stored as given and may be null. The no-argument constructor instead keeps
     * PosNormal.
     */
    public GroupPositionParam(long groupId, GroupPosition position) {
        this.groupId = groupId;
        this.position = position;
    }

    @Override
    public String toString() {
        return "GroupPositionParam{" +
                "groupId=" + groupId +
                ", position=" + position +
                '}';
    }
}
