package com.alibaba.wireless.privatedomain.publish.picture;

/**
 * A picture or video picked for a moment: its local path, "image" or "video", and its upload
 * state (progress 0 to 100, failure, failed QR check).
 */
public class PicItemBean {
    public String localImgPath;
    public String type;
    public int uploadProgress;
    public boolean uploadError;
    public boolean qrCheckFail;
}
