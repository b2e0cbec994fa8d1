package com.taobao.taopai.custom;

import android.content.Context;
import android.text.TextUtils;

import com.taobao.taopai.base.TaopaiApplication;
import com.taobao.taopai.business.common.model.TaopaiParams;
import com.taobao.taopai.custom.api.AbstractCustomizerProvider;
import com.taobao.taopai.custom.api.TaopaiCustomizer;
import com.taobao.taopai.custom.imp.defaultCustom.customizer.record.DefaultMediaCapCustomizer;

/**
 * Answers the pages' customizers from the registered provider: the default one, which gives the
 * default recorder customizer (its hub) for the capture slot and nothing for the others. The
 * params set here initialise each customizer handed out; resource names resolve to the app's
 * resources.
 */
public class CustomManager {
    private static CustomManager sInstance;

    private static final String[] RESOURCE_TYPES = {"drawable", "color", "mipmap", "dimen", "string", "layout"};

    private final AbstractCustomizerProvider mProvider = new AbstractCustomizerProvider() {
        private TaopaiCustomizer mCaptureCustomizer;

        @Override
        public String getBizName() {
            return "default";
        }

        @Override
        protected void onLoaded() {
        }

        @Override
        protected void onRelease() {
            mCaptureCustomizer = null;
        }

        @Override
        public TaopaiCustomizer onGetCustomizer(int feature) {
            if (feature != TaopaiCustomizer.MEDIA_CAPTURE_CUSTOMIZER) {
                return null;
            }
            if (mCaptureCustomizer == null) {
                mCaptureCustomizer = new DefaultMediaCapCustomizer();
            }
            return mCaptureCustomizer;
        }
    };

    public static CustomManager getInstance() {
        if (sInstance == null) {
            sInstance = new CustomManager();
            sInstance.mProvider.load();
        }
        return sInstance;
    }

    /** The provider's id for the name, else the app resource of that name; INVALIED_RESID if none. */
    public int getResourceId(String resName) {
        int resId = mProvider.getResourceId(resName);
        if (resId != AbstractCustomizerProvider.INVALIED_RESID || TextUtils.isEmpty(resName)) {
            return resId;
        }
        Context context = TaopaiApplication.getContext();
        for (String type : RESOURCE_TYPES) {
            int id = context.getResources().getIdentifier(resName, type, context.getPackageName());
            if (id != 0) {
                return id;
            }
        }
        return AbstractCustomizerProvider.INVALIED_RESID;
    }

    public CustomManager setTaopaiParameters(TaopaiParams params) {
        mProvider.setTaopaiParameters(params);
        return this;
    }

    /** Drops the customizers handed out so far; the next page gets new ones. */
    public CustomManager destoryCustomizer() {
        mProvider.release();
        return this;
    }

    public TaopaiCustomizer getCustomizer(int feature) {
        return mProvider.getCustomizer(feature);
    }
}
