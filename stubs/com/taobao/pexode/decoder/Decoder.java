// Stand-in for the image decoder's plug-in decoder: the formats it adds.
package com.taobao.pexode.decoder;

import com.taobao.pexode.mimetype.MimeType;

public interface Decoder {

    boolean canDecode(MimeType mimeType);
}
