/*
 * A plain mutable holder for one grid item: the image URL, the video URL and its thumbnail, a
 * video flag, a selection flag and a position. The image URL, the selection flag, the video flag
 * and the position have setters; the video URL and the thumbnail have only getters.
 */
package com.alibaba.wireless.privatedomain.distributev2.bean;

/**
 * One picture or video in the distribute grids, with its selection state and its order among the
 * selected ones.
 */
public class DistributeBean {
    private String applyimageUrl;
    private String videoUrl;
    private String videoThum;
    private boolean select;
    private boolean video;
    private int position;

    public String getApplyimageUrl() {
        return applyimageUrl;
    }

    public void setApplyimageUrl(String applyimageUrl) {
        this.applyimageUrl = applyimageUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getVideoThum() {
        return videoThum;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isVideo() {
        return video;
    }

    public void setVideo(boolean video) {
        this.video = video;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
