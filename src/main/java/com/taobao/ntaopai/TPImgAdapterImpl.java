/*
 * Implements the image adapter on top of the Phenix image loader: it loads URLs, file paths and
 * resource ids into ImageViews, and fetches drawables as an RxJava Single. TUrlImageView targets
 * get the URL and options handed to the view itself, while plain ImageViews get a Phenix request
 * whose ticket is kept in the view's tag so the next load into that view cancels the previous one.
 * Requests built by toPhenixCreator pass through ROTATOR, which turns the bitmap by the angle read
 * for its path. The constructor registers a ThumbnailHandler on the shared Phenix instance, and
 * the thumbnail URI methods build their URIs with that same handler class.
 */
package com.taobao.ntaopai;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.phenix.bitmap.BitmapProcessor;
import com.taobao.phenix.compat.effects.CropCircleBitmapProcessor;
import com.taobao.phenix.compat.effects.RoundedCornersBitmapProcessor;
import com.taobao.phenix.intf.Phenix;
import com.taobao.phenix.intf.PhenixCreator;
import com.taobao.phenix.intf.PhenixTicket;
import com.taobao.phenix.intf.event.SuccPhenixEvent;
import com.taobao.phenix.request.SchemeInfo;
import com.taobao.taopai.business.R;
import com.taobao.taopai.business.image.adaptive.image.ImageOptions;
import com.taobao.taopai.business.image.util.Utils;
import com.taobao.taopai.common.ITPImageAdapter;
import com.taobao.taopai.common.Options;
import com.taobao.taopai.embed.phenix.ThumbnailHandler;
import com.taobao.taopai.reactive.android.PhenixJob;
import com.taobao.uikit.extend.feature.features.PhenixOptions;
import com.taobao.uikit.extend.feature.view.TUrlImageView;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;

import java.util.Objects;

public class TPImgAdapterImpl implements ITPImageAdapter {
    private final Phenix phenix = Phenix.instance();

    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    /**
     * Rotates a decoded bitmap by the angle Utils.readExifInterface reads for the path; an angle
     * of 0, a failed read or running out of memory all return the input bitmap unchanged.
     */
    static final BitmapProcessor ROTATOR = new BitmapProcessor() {
        @Override
        public Bitmap process(String path, BitmapSupplier bitmapSupplier, Bitmap inBitmap) {
            int orientation;
            try {
                orientation = Utils.readExifInterface(path);
                if (orientation == 0) {
                    return inBitmap;
                }
            } catch (Throwable ignore) {
                return inBitmap;
            }
            try {
                Matrix matrix = new Matrix(); //矩阵
                matrix.reset(); // 恢复初始值
                matrix.setRotate(orientation);
                // Builds a new filtered bitmap from the whole source through the rotation matrix;
                // for 90 or 270 degrees the result's width and height swap.
                return Bitmap.createBitmap(inBitmap, 0, 0, inBitmap.getWidth(), inBitmap.getHeight(), matrix, true);
            } catch (OutOfMemoryError error) {
                error.printStackTrace();
                return inBitmap;
            }
        }

        @Override
        public String getId() {
            return "rotate";
        }
    };

    public TPImgAdapterImpl() {
        Context context = phenix.applicationContext();
        phenix.registerLocalSchemeHandler(new ThumbnailHandler(context));
    }

    @Override
    public void setImage(String path, @NonNull ImageView iv) {

        if (iv instanceof TUrlImageView) {
            TUrlImageView view = (TUrlImageView) iv;
            // Skips reloading when the view already holds this URL, avoiding a repeated load on
            // repeated binds.
            if (!Objects.equals(view.getImageUrl(), path)) {
                view.setImageUrl(path);
            }
            return;
        }
        // Plain ImageViews get a default placeholder and go through the Options overload, which
        // does not attach ROTATOR.
        Options options = new Options();
        options.placeholderResId = R.drawable.taopai_ic_ww_default_pic_left;
        setImage(path, iv, options);
    }

    @Override
    public void setImage(String path, ImageView view, Options options) {
        // Cancels the request left in the tag by this method or the ImageOptions overload, so a
        // late result cannot overwrite the new image.
        if (view.getTag() instanceof PhenixTicket) {
            ((PhenixTicket) view.getTag()).cancel();
        }

        PhenixCreator creator = phenix.load(path);

        int w = 0;
        int h = 0;
        if (options != null) {

            if (options.placeholderResId != 0) {
                creator.placeholder(options.placeholderResId);
            }
            Options.ImageSize imageSize = options.decodeImageSize;
            if (imageSize != null) {
                w = imageSize.width;
                h = imageSize.height;
            }
        }


        // A decode size is passed when either dimension is non-zero; for example width 200 and
        // height 0 still calls into(view, 200, 0).
        PhenixTicket ticket = w != 0 || h != 0
                ? creator.into(view, w, h)
                : creator.into(view);


        // Keeping the ticket in the tag lets the next call on this view cancel it, and replaces
        // whatever tag the view held before.
        view.setTag(ticket);
    }

    @Override
    public void setImage(ImageView iv, String url, @Nullable ImageOptions options) {
        if (iv instanceof TUrlImageView) {
            TUrlImageView view = (TUrlImageView) iv;
            if (options != null) {
                // The same placeholder resource doubles as the error image.
                view.setErrorImageResId(options.placeholderResId);
                view.setPlaceHoldImageResId(options.placeholderResId);
                // Max bounds are applied only when both are set, unlike the plain-ImageView branch
                // below, which uses them when either is non-zero.
                if (options.maxWidth != 0 && options.maxHeight != 0) {
                    view.setMaxHeight(options.maxHeight);
                    view.setMaxWidth(options.maxWidth);
                }
            }
            view.setImageUrl(url, toPhenixOptions(options));
            return;
        }

        Object old = iv.getTag();
        if (old instanceof PhenixTicket) {
            ((PhenixTicket) old).cancel();
        }

        PhenixCreator creator = toPhenixCreator(url, iv, options);

        int width = options != null ? options.maxWidth : 0;
        int height = options != null ? options.maxHeight : 0;

        PhenixTicket ticket
                = options != null && (options.maxWidth != 0 || options.maxHeight != 0)
                ? creator.into(iv, options.maxWidth, options.maxHeight)
                : creator.into(iv);


        iv.setTag(ticket);
    }

    @Override
    public void setImagePath(ImageView view, String path) {
        // Wraps the file path in a Phenix file scheme and reuses the two-argument setImage, so
        // TUrlImageView and placeholder handling apply.
        setImage(SchemeInfo.wrapFile(path), view);
    }

    @Override
    public void setImageResource(ImageView view, int res) {
        setImage(SchemeInfo.wrapRes(res), view);
    }

    @Override
    public void setImageOptions(ImageView iv, ImageOptions options) {
        if (iv instanceof TUrlImageView) {
            PhenixOptions po = toPhenixOptions(options);
            ((TUrlImageView) iv).setPhenixOptions(po);
        }
    }

    @Override
    public Single<BitmapDrawable> getImageBitmap(String url, ImageOptions options) {
        // Each subscription builds and starts a fresh fetch; PhenixJob is handed the emitter, and
        // the success event is mapped to its drawable.
        return Single.<SuccPhenixEvent>create(emitter -> {
            PhenixCreator creator = toPhenixCreator(url, null, options);
            // Animated images are forced static so that a single bitmap drawable comes back.
            creator.forceAnimationToBeStatic(true);
            new PhenixJob(emitter).fetch(creator);
        }).map(SuccPhenixEvent::getDrawable);
    }

    @NonNull
    @Override
    public Uri getImageThumbnailUri(@NonNull Context context, long id, int kind) {
        return ThumbnailHandler.getImageThumbnailUri(id, kind);
    }

    @NonNull
    @Override
    public Uri getVideoThumbnailUri(@NonNull Context context, long id, int kind) {
        return ThumbnailHandler.getVideoThumbnailUri(id, kind);
    }


    private PhenixCreator toPhenixCreator(String url, View view, @Nullable ImageOptions options) {
        PhenixCreator creator = Phenix.instance().load(url);
        // ROTATOR is attached before the null-options return, so every request built here is
        // rotated even when no options are given.
        creator.bitmapProcessors(ROTATOR);
        if (options == null) {
            return creator;
        }

        if (options.thumbnail) {
            creator.asThumbnail(1, true);
        }
        // The size limit needs both bounds to be positive.
        if (options.maxWidth > 0 && options.maxHeight > 0) {
            creator.limitSize(view, options.maxWidth, options.maxHeight);
        }
        if (options.placeholderResId != 0) {
            creator.placeholder(options.placeholderResId);
        }

        return creator;
    }

    private PhenixOptions toPhenixOptions(ImageOptions options) {
        if (options == null) {
            return null;
        }
        PhenixOptions po = new PhenixOptions();
        // Rounded corners take precedence, so cropCircle is ignored whenever borderRadius is
        // positive.
        if (options.borderRadius > 0) {
            po.bitmapProcessors(new RoundedCornersBitmapProcessor(options.borderRadius, 0));
        } else if (options.cropCircle) {
            po.bitmapProcessors(new CropCircleBitmapProcessor());
        }
        po.scaleFromLarge(options.autoScale);
        if (options.thumbnail) {
            po.asThumbnail(1, true);
        }
        return po;
    }
}
