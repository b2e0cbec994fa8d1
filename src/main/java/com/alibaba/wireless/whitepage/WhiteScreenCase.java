package com.alibaba.wireless.whitepage;

/**
 * One white screen found: how much of the shot was one colour, the name its screenshot is uploaded
 * under and the screenshot's address once uploaded.
 */
public class WhiteScreenCase {

    private final long time = System.currentTimeMillis();
    private float pixelRatio;
    private String screenshotUrl;

    public void setPixelRatio(float pixelRatio) {
        this.pixelRatio = pixelRatio;
    }

    /** "white_screen_<time found>.jpg". */
    public String getScreenshotFileName() {
        return "white_screen_" + time + ".jpg";
    }

    public void setScreenshotUrl(String screenshotUrl) {
        this.screenshotUrl = screenshotUrl;
    }

    @Override
    public String toString() {
        return "WhiteScreenCase{pixelRatio=" + pixelRatio + ", screenshotUrl=" + screenshotUrl + "}";
    }
}
