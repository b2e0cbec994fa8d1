// Stand-in for the image types the decoder registry knows.
package com.taobao.pexode.mimetype;

public class DefaultMimeTypes {

    public static final MimeType JPEG = new MimeType("JPEG", "jpg");
    public static final MimeType PNG = new MimeType("PNG", "png");
    public static final MimeType APNG = new MimeType("APNG", "png");
    public static final MimeType WEBP = new MimeType("WEBP", "webp");
    public static final MimeType WEBP_A = new MimeType("WEBP_A", "webp");
}
