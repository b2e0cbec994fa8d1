package com.taobao.message.datasdk.ext.wx.mimsc;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;

/**
 * One transferred file as the file pages work on it: the file meta of the file message (its id,
 * folder id, name, size, type and checksum), the account it belongs to and the message that
 * carried it (unqId).
 */
public class FileTransferMsg implements Serializable {

    private long nodeId;
    private long parentId;
    private String nodeName;
    private long nodeSize;
    private String nodeType;
    private String md5;
    private String longUserId;
    private String unqId;

    /**
     * @param fileMeta the message's "fileMeta" as JSON text; a missing key leaves its field unset
     */
    public FileTransferMsg(String fileMeta, String longUserId, String unqId) {
        JSONObject meta = fileMeta == null ? null : JSON.parseObject(fileMeta);
        if (meta != null) {
            nodeId = meta.getLongValue("id");
            parentId = meta.getLongValue("parentId");
            nodeName = meta.getString("nodeName");
            nodeSize = meta.getLongValue("nodeSize");
            nodeType = meta.getString("nodeType");
            md5 = meta.getString("md5");
        }
        this.longUserId = longUserId;
        this.unqId = unqId;
    }

    public long getNodeId() {
        return nodeId;
    }

    public long getParentId() {
        return parentId;
    }

    public String getNodeName() {
        return nodeName;
    }

    public long getNodeSize() {
        return nodeSize;
    }

    public String getNodeType() {
        return nodeType;
    }

    public String getMd5() {
        return md5;
    }

    public String getLongUserId() {
        return longUserId;
    }

    public String getUnqId() {
        return unqId;
    }
}
