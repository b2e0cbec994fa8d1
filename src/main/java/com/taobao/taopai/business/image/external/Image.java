package com.taobao.taopai.business.image.external;

/** A picked image handed back to the caller; images order by their sequence (their place in the pick). */
public class Image implements Comparable<Image> {
    private int sequence;

    private String path;

    public Object id;

    public void setPath(String arg0) {
        this.path = arg0;
    }

    public String getPath() {
        return path;
    }

    public Object setCdnURL(String arg0) {
        return null;
    }

    public void setSequence(int arg0) {
        this.sequence = arg0;
    }

    public int getSequence() {
        return sequence;
    }

    @Override
    public int compareTo(Image other) {
        return Integer.compare(sequence, other.sequence);
    }
}
