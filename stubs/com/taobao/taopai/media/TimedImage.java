/* Stand-in for the recording/editing engine (tixel): plain stand-in that lets the Java code run. */
package com.taobao.taopai.media;

/**
 * An image (buffer) of a stream with its size, orientation and timestamp; release hands it back
 * to its owner.
 */
public class TimedImage<T> {

    public interface Releaser<T> {
        void release(TimedImage<T> image, long timestamp);
    }

    private T data;

    private Releaser<T> releaser;

    private int width;

    private int height;

    private int orientation;

    private long timestamp;

    // Holders of the image; the owner gets it back when the last one releases it.
    private int refCount = 1;

    public TimedImage() {
    }

    public TimedImage(T data, Releaser<T> releaser) {
        this.data = data;
        this.releaser = releaser;
    }

    public T get() {
        return data;
    }

    public void configure(ImageDescription description) {
        width = description.width;
        height = description.height;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public int getOrientation() {
        return orientation;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public void addRef() {
        refCount++;
    }

    public void release() {
        if (--refCount > 0) {
            return;
        }
        Releaser<T> r = releaser;
        releaser = null;
        if (r != null) {
            r.release(this, timestamp);
        }
    }
}
