/* Stand-in for the recording/editing engine (tixel): plain stand-in that lets the Java code run. */
package com.taobao.tixel.api.content;

import java.io.File;
import java.util.List;

public class StickerDocuments {
    public static FilterDocument2 parseFilter(File arg0) {
        return null;
    }

    public static StickerDocument1 parse(File arg0) {
        return null;
    }

    public static List<File> getImageList(StickerDocument1 arg0) {
        return null;
    }
}
