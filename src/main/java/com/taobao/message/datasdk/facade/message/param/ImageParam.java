package com.taobao.message.datasdk.facade.message.param;

/**
 * What an image message is sent from: the image's path, its size (0 when not known) and its mime
 * type. The senders also hand over the original image's path, which is the same path.
 */
public class ImageParam {

    private final String path;
    private final int width;
    private final int height;
    private final String mimeType;

    public ImageParam(String path, int width, int height, String mimeType, String originalPath) {
        this.path = path;
        this.width = width;
        this.height = height;
        this.mimeType = mimeType;
    }

    public String getPath() {
        return path;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public String getMimeType() {
        return mimeType;
    }
}
