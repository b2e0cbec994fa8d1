/*
 * Turns a file group message into a File view model attached to the MessageVO, with no bubble.
 * getFile tags the raw "fileMeta" map with nodeType "file", writes it back into the original data,
 * then reads the node name and size from the JSON form of that metadata. A parse failure is logged
 * and leaves a File that carries only its message. Both static helpers can also be called directly
 * with a plain Message.
 */
package com.taobao.message.chat.component.group.util.convert;

import com.taobao.message.chat.component.messageflow.data.MessageVO;
import com.taobao.message.datasdk.facade.message.newmsgbody.FileMsgBody;
import com.taobao.message.filetransfer.message.File;
import com.taobao.message.kit.util.MsgLog;
import com.taobao.messagesdkwrapper.messagesdk.group.model.GroupMessage;
import com.taobao.messagesdkwrapper.messagesdk.msg.model.Message;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GroupFileMessageConverter implements IGroupMessageConverter {
    public GroupFileMessageConverter() {
    }

    public void convert(GroupMessage message, MessageVO messageVO) {
        Message messageDO = message.toMessage();
        // Original data is required because getFile reads from and writes to that map.
        if (messageDO.getOriginalData() == null) {
            return;
        }
        convertFileMessage(message.toMessage(),messageVO);
    }


    /**
     * Changes the message's original data: the fileMeta entry is replaced by the same map with
     * nodeType added, or by null if it was absent or the cast failed.
     */
    public static File getFile(Message messageDO) {
        Map<String, Object> fileMeta = null;

        try {
            fileMeta = (Map) messageDO.getOriginalData().get("fileMeta");
            if (fileMeta != null) {
                fileMeta.put("nodeType", "file");
            }
        } catch (Exception e) {
            MsgLog.e("FileDataHelper", e, new Object[0]);
        }

        // Written back even when null, so a missing or malformed entry is stored as an explicit
        // null.
        messageDO.getOriginalData().put("fileMeta", fileMeta);
        FileMsgBody fileMsgBody = new FileMsgBody(messageDO.getOriginalData());
        File file = new File();
        file.setMsg(messageDO);
        JSONObject fileObject = null;

        try {
            fileObject = new JSONObject(fileMsgBody.getFileMeta());
            // The metadata may come wrapped in an outer object with its own fileMeta key; the
            // inner object is used in that case.
            if (fileObject.has("fileMeta")) {
                fileObject = fileObject.getJSONObject("fileMeta");
            }

            // Absent keys leave the File's name and size at their defaults.
            if (fileObject.has("nodeName")) {
                file.setNodeName(fileObject.optString("nodeName"));
            }

            if (fileObject.has("nodeSize")) {
                file.setNodeSize(fileObject.optLong("nodeSize"));
            }
        } catch (JSONException e) {
            MsgLog.e("FileDataHelper", e, new Object[0]);
        }

        return file;
    }
    

    /**
     * Returns the same MessageVO it was given, after setting its content and turning off the
     * bubble.
     */
    public static MessageVO convertFileMessage(Message messageDO,MessageVO messageVO) {
        File file = getFile(messageDO);
        messageVO.content = file;
        messageVO.needBubble = false;
        return messageVO;
    }
}
