// Stand-in for the image decoder registry: keeps the installed decoders and answers which image
// types they (and the platform's BitmapFactory, which decodes WebP) can decode.
package com.taobao.pexode;

import android.content.Context;

import com.taobao.pexode.common.BytesPool;
import com.taobao.pexode.decoder.Decoder;
import com.taobao.pexode.mimetype.DefaultMimeTypes;
import com.taobao.pexode.mimetype.MimeType;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Pexode {

    private static final List<Decoder> DECODERS = new CopyOnWriteArrayList<>();
    private static volatile BytesPool bytesPool;
    private static volatile Context context;

    public static void installDecoder(Decoder decoder) {
        DECODERS.add(decoder);
    }

    public static void setBytesPool(BytesPool pool) {
        bytesPool = pool;
    }

    public static void prepare(Context ctx) {
        context = ctx == null ? null : ctx.getApplicationContext();
    }

    public static boolean canSupport(MimeType mimeType) {
        if (mimeType == null) {
            return false;
        }
        if (DefaultMimeTypes.WEBP.isSame(mimeType) || DefaultMimeTypes.WEBP_A.isSame(mimeType)) {
            return true;
        }
        for (Decoder decoder : DECODERS) {
            if (decoder.isSupported(mimeType)) {
                return true;
            }
        }
        return false;
    }
}
