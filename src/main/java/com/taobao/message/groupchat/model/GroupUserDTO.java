/*
 * Serializable bean describing a user's membership in a group. It holds identifiers, display data,
 * group type fields, check-in data, timestamps, a remind type and two string maps. Every field
 * uses a reference type, so null can mean unset, and each has a plain getter and setter. toString
 * prints all of them for logging.
 */
package com.taobao.message.groupchat.model;

import com.alibaba.wireless.depdog.Dog;

import java.io.Serializable;
import java.util.Map;

public class GroupUserDTO implements Serializable {

    /**
     * A fixed serialization version stops Java from deriving one from the class shape. Adding or
     * removing fields still lets older streams deserialize by matching field names.
     */
    private static final long serialVersionUID = -1L;

    private Integer namespace;

    private String groupEntityId;

    private String accountId;

    private String identity;

    private String groupUserName;

    private String headUrl;

    /**
     * Boxed, so it can be null as well as true or false. The accessors are named getInGroup and
     * setInGroup, so JavaBeans-style tools see a property called "inGroup".
     */
    private Boolean isInGroup;

    private String groupType;

    private String groupBizType;

    private String checkInType;

    /**
     * Kept as a single String here, while GroupMemberVO holds check-in data as a map.
     */
    private String checkInData;

    /**
     * Nullable Long. An absent time stays null instead of defaulting to 0.
     */
    private Long createTime;

    private Long modifyTime;

    private Integer remindType;

    private Map<String, String> bizExt;

    private Map<String, String> ampExt;

    static {
        Dog.watch(232, "com.taobao.android:message_groupchat");
    }

    /**
     * An explicit no-argument constructor, so frameworks can create the bean reflectively and
     * populate it through the setters.
     */
    public GroupUserDTO() {
    }

    public Integer getNamespace() {
        return namespace;
    }

    public void setNamespace(Integer namespace) {
        this.namespace = namespace;
    }

    public String getGroupEntityId() {
        return groupEntityId;
    }

    public void setGroupEntityId(String groupEntityId) {
        this.groupEntityId = groupEntityId;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public String getGroupUserName() {
        return groupUserName;
    }

    public void setGroupUserName(String groupUserName) {
        this.groupUserName = groupUserName;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public Boolean getInGroup() {
        return isInGroup;
    }

    public void setInGroup(Boolean inGroup) {
        isInGroup = inGroup;
    }

    public String getGroupType() {
        return groupType;
    }

    public void setGroupType(String groupType) {
        this.groupType = groupType;
    }

    public String getGroupBizType() {
        return groupBizType;
    }

    public void setGroupBizType(String groupBizType) {
        this.groupBizType = groupBizType;
    }

    public String getCheckInType() {
        return checkInType;
    }

    public void setCheckInType(String checkInType) {
        this.checkInType = checkInType;
    }

    public String getCheckInData() {
        return checkInData;
    }

    public void setCheckInData(String checkInData) {
        this.checkInData = checkInData;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public Long getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(Long modifyTime) {
        this.modifyTime = modifyTime;
    }

    public Integer getRemindType() {
        return remindType;
    }

    public void setRemindType(Integer remindType) {
        this.remindType = remindType;
    }

    public Map<String, String> getBizExt() {
        return bizExt;
    }

    public void setBizExt(Map<String, String> bizExt) {
        this.bizExt = bizExt;
    }

    public Map<String, String> getAmpExt() {
        return ampExt;
    }

    public void setAmpExt(Map<String, String> ampExt) {
        this.ampExt = ampExt;
    }

    /**
     * String fields are wrapped in single quotes, and nulls print as null. The maps use their own
     * toString.
     */
    @Override
    public String toString() {
        return "GroupUserDTO{" +
            "namespace=" + namespace +
            ", groupEntityId='" + groupEntityId + '\'' +
            ", accountId='" + accountId + '\'' +
            ", identity='" + identity + '\'' +
            ", groupUserName='" + groupUserName + '\'' +
            ", headUrl='" + headUrl + '\'' +
            ", isInGroup=" + isInGroup +
            ", groupType='" + groupType + '\'' +
            ", groupBizType='" + groupBizType + '\'' +
            ", checkInType='" + checkInType + '\'' +
            ", checkInData='" + checkInData + '\'' +
            ", createTime=" + createTime +
            ", modifyTime=" + modifyTime +
            ", remindType=" + remindType +
            ", bizExt=" + bizExt +
            ", ampExt=" + ampExt +
            '}';
    }
}
