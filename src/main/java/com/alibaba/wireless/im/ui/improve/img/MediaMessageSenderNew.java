/*
 * Turns the files picked in the album into messages for one conversation. It looks up the message
 * data service by identity and data source, then sends all models in a single sendMessages call.
 * Each entry's path becomes the local url in the message's original data, together with the origin
 * flag and bizType, and the path's extension decides the message type.
 */
package com.alibaba.wireless.im.ui.improve.img;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.message.datasdk.facade.IDataSDKServiceFacade;
import com.taobao.message.kit.core.GlobalContainer;
import com.taobao.message.kit.util.MsgLog;
import com.taobao.messagesdkwrapper.messagesdk.msg.model.SendMessageModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Sends the pictures and videos picked in the album into one conversation: one message each,
 * picture (type 102) or video (type 105) by the file's extension.
 */
public class MediaMessageSenderNew {

    private static final String TAG = "MediaMessageSenderNew";
    public static final int MSG_TYPE_IMAGE = 102;
    public static final int MSG_TYPE_VIDEO = 105;

    private final int bizType;
    private final String conversationCode;
    private final String identity;
    private final String dataSource;

    public MediaMessageSenderNew(int bizType, String conversationCode, String identity, String dataSource) {
        this.bizType = bizType;
        this.conversationCode = conversationCode;
        this.identity = identity;
        this.dataSource = dataSource;
    }

    /**
     * Each entry of the album's list holds the local "path" of a picked file.
     */
    public void sendImageAndVideo(JSONArray mediaList, boolean isOrigin) {
        if (mediaList == null || mediaList.isEmpty()) {
            // For a null or empty list nothing is sent and no service is looked up.
            return;
        }
        IDataSDKServiceFacade dataService = GlobalContainer.getInstance().get(IDataSDKServiceFacade.class, identity, dataSource);
        if (dataService == null) {
            MsgLog.e(TAG, "sendImageAndVideo: no message service for " + identity);
            return;
        }
        List<SendMessageModel> models = new ArrayList<>();
        for (int i = 0; i < mediaList.size(); i++) {
            JSONObject media = mediaList.getJSONObject(i);
            String path = media.getString("path");
            if (path == null) {
                // Entries without a path are skipped, so the batch can be shorter than the list;
                // if no entry has a path, nothing is sent.
                continue;
            }
            boolean video = isVideo(path);
            Map<String, Object> originalData = new HashMap<>();
            originalData.put("localUrl", path);
            originalData.put("original", isOrigin);
            originalData.put("bizType", bizType);
            // The summary text follows the chosen type, "[video]" or "[image]", and the two maps
            // after it start empty.
            models.add(new SendMessageModel(conversationCode, video ? MSG_TYPE_VIDEO : MSG_TYPE_IMAGE, originalData,
                    video ? "[video]" : "[image]", new HashMap<>(), new HashMap<>(), null));
        }
        if (!models.isEmpty()) {
            dataService.getMessageService().sendMessages(models, null, null);
        }
    }

    private static boolean isVideo(String path) {
        String lower = path.toLowerCase(Locale.ROOT);
        // The suffix test ignores case: "clip.MP4" counts as a video, while "photo.jpg" or a path
        // with no extension gets the image type.
        return lower.endsWith(".mp4") || lower.endsWith(".3gp") || lower.endsWith(".mov") || lower.endsWith(".webm");
    }
}
