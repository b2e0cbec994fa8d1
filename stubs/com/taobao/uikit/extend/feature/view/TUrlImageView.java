// Stand-in for the UI kit's URL image view: an ImageView that loads its URL through the image loader
// (Phenix: local files and resources decode, remote URLs fail as without network), showing the place-holder
// while loading and the error image on failure.
package com.taobao.uikit.extend.feature.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.taobao.phenix.bitmap.BitmapProcessor;
import com.taobao.phenix.intf.Phenix;
import com.taobao.phenix.intf.PhenixCreator;
import com.taobao.phenix.intf.PhenixTicket;
import com.taobao.uikit.extend.feature.features.PhenixOptions;

public class TUrlImageView extends ImageView {

    private String imageUrl;
    private PhenixOptions phenixOptions;
    private PhenixTicket ticket;
    private int placeHoldResId;
    private int errorResId;
    private boolean skipAutoSize;
    private boolean autoRelease = true;
    private boolean whenNullClearImg = true;
    private Object strategyConfig;

    public TUrlImageView(Context context) {
        super(context);
    }

    public TUrlImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TUrlImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Pending loads of an activity's image views are cancelled when it is destroyed (autoRelease). */
    public static void registerActivityCallback(android.app.Application application) {
        application.registerActivityLifecycleCallbacks(new android.app.Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(android.app.Activity activity, android.os.Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(android.app.Activity activity) {
            }

            @Override
            public void onActivityResumed(android.app.Activity activity) {
            }

            @Override
            public void onActivityPaused(android.app.Activity activity) {
            }

            @Override
            public void onActivityStopped(android.app.Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(android.app.Activity activity, android.os.Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(android.app.Activity activity) {
                cancelLoads(activity.getWindow().getDecorView());
            }
        });
    }

    private static void cancelLoads(android.view.View view) {
        if (view instanceof TUrlImageView) {
            TUrlImageView image = (TUrlImageView) view;
            if (image.autoRelease && image.ticket != null) {
                image.ticket.cancel();
            }
        } else if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                cancelLoads(group.getChildAt(i));
            }
        }
    }

    public void setImageUrl(String url) {
        setImageUrl(url, phenixOptions);
    }

    public void setImageUrl(String url, PhenixOptions options) {
        imageUrl = url;
        phenixOptions = options;
        if (ticket != null) {
            ticket.cancel();
            ticket = null;
        }
        if (TextUtils.isEmpty(url)) {
            if (whenNullClearImg) {
                setImageDrawable(null);
            }
            return;
        }
        if (placeHoldResId != 0) {
            setImageResource(placeHoldResId);
        }
        PhenixCreator creator = Phenix.instance().load(url).failListener(event -> {
            if (errorResId != 0) {
                setImageResource(errorResId);
            }
            return true;
        });
        if (options != null) {
            creator.bitmapProcessors(options.bitmapProcessors.toArray(new BitmapProcessor[0]));
        }
        int width = skipAutoSize ? 0 : getWidth();
        int height = skipAutoSize ? 0 : getHeight();
        ticket = creator.into(this, width, height);
    }

    public void asyncSetImageUrl(String url) {
        setImageUrl(url);
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setPhenixOptions(PhenixOptions options) {
        phenixOptions = options;
    }

    /** The URL strategy for sized variants; local images are loaded as they are. */
    public void setStrategyConfig(Object config) {
        strategyConfig = config;
    }

    public void setPlaceHoldImageResId(int resId) {
        placeHoldResId = resId;
    }

    public void setErrorImageResId(int resId) {
        errorResId = resId;
    }

    /** Loads at the image's own size instead of the view's. */
    public void setSkipAutoSize(boolean skip) {
        skipAutoSize = skip;
    }

    /** Whether a pending load is cancelled when the view leaves the window. */
    public void setAutoRelease(boolean release) {
        autoRelease = release;
    }

    public void setWhenNullClearImg(boolean clear) {
        whenNullClearImg = clear;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (autoRelease && ticket != null) {
            ticket.cancel();
        }
    }
}
