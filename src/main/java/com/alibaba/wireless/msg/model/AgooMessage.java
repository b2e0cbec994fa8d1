/*
 * Carries one push payload that fastjson builds from a JSON string. It holds the channel fields,
 * an extra info string, the inner SystemMessage, an unread count and a message id. There is no
 * logic beyond getters and setters. Because both setMessage and setChannelMsg write the same
 * field, binding through setters can fill it from either property name.
 */
package com.alibaba.wireless.msg.model;

import com.alibaba.wireless.msg.messagev2.basemodel.SystemMessage;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class AgooMessage implements IMTOPDataObject {

	/**
	 * 服务器端频道定义id
	 */
	private String channelDefineId;
	/**
	 * 频道名称
	 */
	private String channelName;
	/**
	 * 频道图片
	 */
	private String channelIconUrl;
	/**
	 * 其他key-value
	 */
	private String bizExtInfo;
	/**
	 * 消息id
	 */
    private String messageId;
    /**
     * 消息内容
     */
    private SystemMessage message;
    /**
     * 未读消息数
     */
    private int unreadCount;

	public String getChannelDefineId() {
		return channelDefineId;
	}

	public void setChannelDefineId(String channelDefineId) {
		this.channelDefineId = channelDefineId;
	}

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	public String getChannelIconUrl() {
		return channelIconUrl;
	}

	public void setChannelIconUrl(String channelIconUrl) {
		this.channelIconUrl = channelIconUrl;
	}

    public SystemMessage getMessage() {
		return message;
	}

  	public void setMessage(SystemMessage message){
  		this.message = message;
  	}
  	
  	/**
  	 * Writes the same field as setMessage, so a payload that uses the channelMsg name still ends
  	 * up readable through getMessage.
  	 */
  	public void setChannelMsg(SystemMessage message){
  		this.message = message;
  	}

	public int getUnreadCount() {
		return unreadCount;
	}

	public void setUnreadCount(int unreadCount) {
		this.unreadCount = unreadCount;
	}

	public String getBizExtInfo() {
		return bizExtInfo;
	}

	public void setBizExtInfo(String bizExtInfo) {
		this.bizExtInfo = bizExtInfo;
	}

	public String getMessageId() {
		return messageId;
	}

	/**
	 * After parsing, the receiver overwrites this with the intent's messageId extra, so any id
	 * parsed from the JSON body is replaced, possibly with null.
	 */
	public void setMessageId(String messageId) {
		this.messageId = messageId;
	}
	
}
