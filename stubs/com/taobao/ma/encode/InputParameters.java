// Replacement for the code-generation SDK's input: what to encode and at which size.
package com.taobao.ma.encode;

public class InputParameters {

    public final int width;
    public final String content;

    InputParameters(int width, String content) {
        this.width = width;
        this.content = content;
    }

    /** A plain QR code of the given width (pixels) holding the given text. */
    public static class Gen0InputParameters extends InputParameters {
        public Gen0InputParameters(int width, String content) {
            super(width, content);
        }
    }
}
