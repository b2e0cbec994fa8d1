/*
 * Holds the account and the file meta that a preview lookup needs. Every field is final and is set
 * once by the constructor.
 */
package com.taobao.message.filetransfer.base.domain.model.request;

/**
 * Request of a file's preview page: the account and the file's meta.
 */
public class RequestGetPreviewUrl {

    public final String identifier;
    public final String account;
    public final long nodeId;
    public final long parentId;
    public final String nodeName;
    public final long nodeSize;
    public final String nodeType;
    public final String md5;

    /**
     * Stores the arguments as given, in parameter order, without checking them, so null strings
     * stay null.
     */
    public RequestGetPreviewUrl(String identifier, String account, long nodeId, long parentId, String nodeName, long nodeSize, String nodeType, String md5) {
        this.identifier = identifier;
        this.account = account;
        this.nodeId = nodeId;
        this.parentId = parentId;
        this.nodeName = nodeName;
        this.nodeSize = nodeSize;
        this.nodeType = nodeType;
        this.md5 = md5;
    }
}
