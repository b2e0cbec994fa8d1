/*
 * Holds one search result row as plain mutable data: the search fills it through setters, and the
 * row reads it through getters. No field has a default or any check, so any of them can be null.
 */
package com.alibaba.wireless.im.ui.search.model;

import com.taobao.message.search.engine.module.MessageSearchModelWap;

/**
 * One row of a chat history search: the conversation (name, remark, avatar, code, other side's
 * id) and the matched message text, or the matched messages of that conversation.
 */
public class IMChatHistorySearchResult {

    private String id;
    private String code;
    private String name;
    private String remarkName;
    private String headPath;
    private String content;
    /**
     * Unlike the string fields, this keeps a reference to the search engine's object as it was
     * passed in, not a copy of its data.
     */
    private MessageSearchModelWap messageSearchModelWap;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRemarkName() {
        return remarkName;
    }

    public void setRemarkName(String remarkName) {
        this.remarkName = remarkName;
    }

    public String getHeadPath() {
        return headPath;
    }

    public void setHeadPath(String headPath) {
        this.headPath = headPath;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public MessageSearchModelWap getMessageSearchModelWap() {
        return messageSearchModelWap;
    }

    public void setMessageSearchModelWap(MessageSearchModelWap messageSearchModelWap) {
        this.messageSearchModelWap = messageSearchModelWap;
    }
}
