// Stand-in for the animated PNG decoder: it takes the APNG image type.
package com.taobao.pexode.decoder;

import com.taobao.pexode.mimetype.DefaultMimeTypes;
import com.taobao.pexode.mimetype.MimeType;

public class APngDecoder implements Decoder {

    @Override
    public boolean isSupported(MimeType mimeType) {
        return DefaultMimeTypes.APNG.isSame(mimeType);
    }
}
