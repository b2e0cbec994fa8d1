// Stand-in for the image loader's request: decodes local images for real (file paths, file:// and
// android.resource:// URLs, with BitmapFactory) off the main thread, runs the bitmap processors, and
// delivers a success or failure event on the main thread (into an ImageView, or to the listeners). Remote
// URLs fail as without a network.
package com.taobao.phenix.intf;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;

import com.taobao.phenix.bitmap.BitmapProcessor;
import com.taobao.phenix.cache.memory.ReleasableBitmapDrawable;
import com.taobao.phenix.entity.ResponseData;
import com.taobao.phenix.intf.event.FailPhenixEvent;
import com.taobao.phenix.intf.event.IPhenixListener;
import com.taobao.phenix.intf.event.SuccPhenixEvent;
import com.taobao.phenix.loader.LocalSchemeHandler;

import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PhenixCreator {

    private static final ExecutorService DECODER = Executors.newFixedThreadPool(2);
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String url;
    private final List<BitmapProcessor> processors = new ArrayList<>();
    private IPhenixListener<SuccPhenixEvent> succListener;
    private IPhenixListener<FailPhenixEvent> failListener;
    private boolean releasable;
    private int errorResId;
    private int maxWidth;
    private int maxHeight;
    private int placeholderResId;

    PhenixCreator(String url) {
        this.url = url;
    }

    public PhenixCreator succListener(IPhenixListener<SuccPhenixEvent> listener) {
        this.succListener = listener;
        return this;
    }

    public PhenixCreator failListener(IPhenixListener<FailPhenixEvent> listener) {
        this.failListener = listener;
        return this;
    }

    /** Shown in the ImageView when the load fails (into only). */
    public PhenixCreator error(int resId) {
        this.errorResId = resId;
        return this;
    }

    /** Shown in the ImageView while the image loads (into only). */
    public PhenixCreator placeholder(int resId) {
        this.placeholderResId = resId;
        return this;
    }

    /** BitmapFactory decodes the first frame of any image, so every result is static already. */
    public PhenixCreator forceAnimationToBeStatic(boolean isStatic) {
        return this;
    }

    /** Asks for a small copy: limits the decoded size to the thumbnail size of the kind (1: 512, else 96 pixels). */
    public PhenixCreator asThumbnail(int kind, boolean enable) {
        if (enable) {
            int size = kind == 1 ? 512 : 96;
            maxWidth = size;
            maxHeight = size;
        }
        return this;
    }

    /** Decodes no larger than the given bounds. */
    public PhenixCreator limitSize(android.view.View view, int width, int height) {
        maxWidth = width;
        maxHeight = height;
        return this;
    }

    public PhenixCreator bitmapProcessors(BitmapProcessor... bitmapProcessors) {
        processors.addAll(Arrays.asList(bitmapProcessors));
        return this;
    }

    /** Delivers a ReleasableBitmapDrawable, whose owner frees the bitmap when done with it. */
    public PhenixCreator releasableDrawable(boolean releasable) {
        this.releasable = releasable;
        return this;
    }

    public PhenixTicket into(ImageView view) {
        return into(view, 0, 0);
    }

    public PhenixTicket into(ImageView view, int width, int height) {
        if (width > 0 || height > 0) {
            maxWidth = width;
            maxHeight = height;
        }
        if (placeholderResId != 0) {
            view.setImageResource(placeholderResId);
        }
        final WeakReference<ImageView> target = new WeakReference<>(view);
        final IPhenixListener<SuccPhenixEvent> outer = succListener;
        succListener = event -> {
            if (outer != null && outer.onHappen(event)) {
                return true;
            }
            ImageView v = target.get();
            if (v != null) {
                v.setImageDrawable(event.getDrawable());
            }
            return true;
        };
        if (errorResId != 0) {
            final IPhenixListener<FailPhenixEvent> outerFail = failListener;
            failListener = event -> {
                if (outerFail != null && outerFail.onHappen(event)) {
                    return true;
                }
                ImageView v = target.get();
                if (v != null) {
                    v.setImageResource(errorResId);
                }
                return true;
            };
        }
        PhenixTicket ticket = fetch();
        view.setTag(ticket);
        return ticket;
    }

    public PhenixTicket fetch() {
        final PhenixTicket ticket = new PhenixTicket(url);
        final Context context = Phenix.application();
        // Each fetch decodes its source again on this two-thread pool and nothing is kept
        // afterwards, whereas the Phenix library holds decoded images in a memory cache and can
        // answer a repeated URL from it.
        DECODER.execute(() -> {
            Object result = load(context);
            MAIN.post(() -> {
                if (ticket.isCancelled()) {
                    return;
                }
                ticket.setDone();
                if (result instanceof Bitmap) {
                    if (succListener != null) {
                        BitmapDrawable drawable = releasable
                                ? new ReleasableBitmapDrawable(context.getResources(), (Bitmap) result)
                                : new BitmapDrawable(context.getResources(), (Bitmap) result);
                        succListener.onHappen(new SuccPhenixEvent(ticket, url, drawable));
                    }
                } else if (failListener != null) {
                    int code = (Integer) ((Object[]) result)[0];
                    failListener.onHappen(new FailPhenixEvent(ticket, url, code, (String) ((Object[]) result)[1]));
                }
            });
        });
        return ticket;
    }

    /** The decoded and processed bitmap, or {code, message} of the failure. */
    private Object load(Context context) {
        if (TextUtils.isEmpty(url)) {
            return new Object[]{FailPhenixEvent.NOT_FOUND, "empty url"};
        }
        for (LocalSchemeHandler handler : Phenix.instance().localSchemeHandlers()) {
            if (handler.isSupported(url)) {
                try {
                    ResponseData data = handler.handleScheme(url);
                    Bitmap bitmap = BitmapFactory.decodeByteArray(data.data, data.offset, data.length);
                    return bitmap == null ? new Object[]{FailPhenixEvent.DECODE_FAILED, "not an image: " + url} : process(bitmap);
                } catch (java.io.IOException e) {
                    return new Object[]{FailPhenixEvent.NOT_FOUND, e.toString()};
                }
            }
        }
        Uri uri = Uri.parse(url.startsWith("//") ? "https:" + url : url);
        String scheme = uri.getScheme();
        Bitmap bitmap;
        try {
            if (scheme == null || "file".equals(scheme)) {
                bitmap = decodeFile(scheme == null ? url : uri.getPath());
            } else if ("android.resource".equals(scheme) || "content".equals(scheme)) {
                bitmap = decodeStream(context, uri);
            } else {
                return new Object[]{FailPhenixEvent.NO_NETWORK, "no network for " + url};
            }
        } catch (Resources.NotFoundException | java.io.IOException | SecurityException e) {
            return new Object[]{FailPhenixEvent.NOT_FOUND, e.toString()};
        }
        if (bitmap == null) {
            return new Object[]{FailPhenixEvent.DECODE_FAILED, "not an image: " + url};
        }
        return process(bitmap);
    }

    private Bitmap process(Bitmap bitmap) {
        for (BitmapProcessor processor : processors) {
            bitmap = processor.process(url, Bitmap::createBitmap, bitmap);
        }
        return bitmap;
    }

    private Bitmap decodeFile(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize(path, null, null);
        return BitmapFactory.decodeFile(path, options);
    }

    private Bitmap decodeStream(Context context, Uri uri) throws java.io.IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize(null, context, uri);
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in, null, options);
        }
    }

    /** Halves the size until the image fits the requested bounds (when bounds were given). */
    private int sampleSize(String path, Context context, Uri uri) {
        if (maxWidth <= 0 && maxHeight <= 0) {
            return 1;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        if (path != null) {
            BitmapFactory.decodeFile(path, bounds);
        } else {
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, bounds);
            } catch (java.io.IOException e) {
                return 1;
            }
        }
        int sample = 1;
        while ((maxWidth > 0 && bounds.outWidth / (sample * 2) >= maxWidth) || (maxHeight > 0 && bounds.outHeight / (sample * 2) >= maxHeight)) {
            sample *= 2;
        }
        return sample;
    }
}
