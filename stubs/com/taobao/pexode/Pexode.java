// Stand-in for the image decoder: the formats the platform's BitmapFactory decodes (JPEG, PNG, WebP with
// and without alpha) plus those of installed plug-in decoders.
package com.taobao.pexode;

import android.content.Context;

import com.taobao.pexode.decoder.Decoder;
import com.taobao.pexode.mimetype.DefaultMimeTypes;
import com.taobao.pexode.mimetype.MimeType;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Pexode {

    private static final List<Decoder> decoders = new CopyOnWriteArrayList<>();
    private static volatile Object bytesPool;

    public static void installDecoder(Decoder decoder) {
        decoders.add(decoder);
    }

    public static void setBytesPool(Object pool) {
        bytesPool = pool;
    }

    /** Nothing to load: the platform decoders are always there. */
    public static void prepare(Context context) {
    }

    public static boolean canSupport(MimeType mimeType) {
        if (mimeType == DefaultMimeTypes.JPEG || mimeType == DefaultMimeTypes.PNG
                || mimeType == DefaultMimeTypes.WEBP || mimeType == DefaultMimeTypes.WEBP_A) {
            return true;
        }
        for (Decoder decoder : decoders) {
            if (decoder.canDecode(mimeType)) {
                return true;
            }
        }
        return false;
    }
}
