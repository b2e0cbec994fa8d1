/* Stand-in for the recording/editing engine (tixel): plain stand-in that lets the Java code run. */
package com.taobao.taopai.media;

/**
 * Size of the images of a stream.
 */
public class ImageDescription {
    public int width;
    public int height;
}
