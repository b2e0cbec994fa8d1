package com.taobao.message.uikit.media.query.bean;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * A picture of the media pages: where it is, when it was added and how large it is. Its type is 0;
 * a video item answers 1.
 */
public class ImageItem implements Serializable {

    private long imageId;
    private String imagePath;
    private long dateAdded;
    private int orientation;
    private long size;
    private String messageId;
    private final Map<String, Object> ext = new HashMap<>();

    public int getType() {
        return 0;
    }

    public long getImageId() {
        return imageId;
    }

    public void setImageId(long imageId) {
        this.imageId = imageId;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setDateAdded(long dateAdded) {
        this.dateAdded = dateAdded;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    /**
     * Data kept with the item, such as the chat message it shows ("message").
     */
    public Map<String, Object> getExt() {
        return ext;
    }
}
