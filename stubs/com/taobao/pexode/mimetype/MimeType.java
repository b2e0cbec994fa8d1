// Stand-in for the image type of the decoder registry: a format name and its file extension.
package com.taobao.pexode.mimetype;

public class MimeType {

    private final String name;
    private final String extension;

    public MimeType(String name, String extension) {
        this.name = name;
        this.extension = extension;
    }

    public String getName() {
        return name;
    }

    public String getExtension() {
        return extension;
    }

    public boolean isSame(MimeType other) {
        return other != null && name.equals(other.name);
    }
}
