package com.alibaba.security.biometrics.service.model.detector;

/**
 * One camera frame handed to the face detector: its NV21 image data, size and rotation angle.
 */
public class ABFaceFrame {

    private final byte[] imageData;
    private final int imageWidth;
    private final int imageHeight;
    private final int imageAngle;

    public ABFaceFrame(byte[] imageData, int imageWidth, int imageHeight, int imageAngle) {
        this.imageData = imageData;
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
        this.imageAngle = imageAngle;
    }

    public byte[] getImageData() {
        return imageData;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public int getImageHeight() {
        return imageHeight;
    }

    public int getImageAngle() {
        return imageAngle;
    }
}
