package com.taobao.taopai.business.image.external;

/** A picked image handed back to the caller; images order by their sequence (their place in the pick). */
public class Image implements Comparable<Image> {
    private int sequence;

    private String path;

    /** Where the uploaded picture lies on the CDN. */
    private String cdnUrl;

    public Object id;

    public void setPath(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public void setCdnURL(String cdnUrl) {
        this.cdnUrl = cdnUrl;
    }

    public String getCdnUrl() {
        return cdnUrl;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public int getSequence() {
        return sequence;
    }

    @Override
    public int compareTo(Image other) {
        return Integer.compare(sequence, other.sequence);
    }
}
