// Stand-in for the image decoder's format.
package com.taobao.pexode.mimetype;

public class MimeType {

    private final String name;

    public MimeType(String name) {
        this.name = name;
    }

}
