/*
 * Base class for one customizer, tagged by a feature code from the constants below, which
 * CustomFeature checks at compile time. A provider calls tryInitializeIfNeeded with its parameters
 * each time it hands the customizer out. onInitialize runs again only when the parameter object
 * changes, and that object stays in taopaiParams for subclasses.
 */
package com.taobao.taopai.custom.api;

import android.support.annotation.IntDef;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.business.common.model.TaopaiParams;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public abstract class TaopaiCustomizer {

    public static final int MEDIA_CAPTURE_CUSTOMIZER = 0;
    public static final int MEDIA_CAPTURE_TOOL_CUSTOMIZER = 1;
    public static final int EDITOR_MODULE_VIDEO_CUSTOMIZER = 2;
    public static final int EDITOR_MODULE_IMAGE_CUSTOMIZER = 3;
    public static final int EDITOR_MODULE_VIDEO_HUB_CUSTOMIZER = 4;
    public static final int EDITOR_MODULE_IMAGE_TOOL_CUSTOMIZER = 5;

    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    /**
     * 限定注解
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef(value = {MEDIA_CAPTURE_CUSTOMIZER, MEDIA_CAPTURE_TOOL_CUSTOMIZER,
            EDITOR_MODULE_VIDEO_CUSTOMIZER, EDITOR_MODULE_IMAGE_CUSTOMIZER,
            EDITOR_MODULE_VIDEO_HUB_CUSTOMIZER, EDITOR_MODULE_IMAGE_TOOL_CUSTOMIZER}
    )
    public @interface CustomFeature {
    }

    public interface Constants{
        interface CAPTURE_MODE{
            /**
             * 录像模式
             */
            String VIDEO = "record_mode_video";
            /**
             * 拍照模式
             */
            String PICTURE = "record_mode_pic";

        }
    }

    @CustomFeature
    public abstract int getTargetFeature();

    protected TaopaiParams taopaiParams;

    public abstract String getName();

    protected abstract void onInitialize();


    /**
     * Compares by reference, not equals. Passing the same object again skips onInitialize, while a
     * new object with equal content runs it again. A null argument while nothing is stored still
     * runs onInitialize.
     */
    protected void tryInitializeIfNeeded(TaopaiParams params) {
        if (taopaiParams == null || params != taopaiParams) {
            taopaiParams = params;
            onInitialize();
        }
    }

}
