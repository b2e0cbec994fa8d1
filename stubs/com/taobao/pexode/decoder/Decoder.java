// Stand-in for the image decoder type of the decoder registry: which image types a decoder takes.
package com.taobao.pexode.decoder;

import com.taobao.pexode.mimetype.MimeType;

public interface Decoder {

    boolean isSupported(MimeType mimeType);
}
