// Stand-in for the image decoder's animated PNG plug-in: APNG files decode as their first frame (through
// BitmapFactory, like PNG).
package com.taobao.pexode.decoder;

import com.taobao.pexode.mimetype.DefaultMimeTypes;
import com.taobao.pexode.mimetype.MimeType;

public class APngDecoder implements Decoder {

    @Override
    public boolean canDecode(MimeType mimeType) {
        return mimeType == DefaultMimeTypes.APNG;
    }
}
