/*
 * Looks up application resources by name rather than by generated id. Each typed getter passes its
 * resource type to getIdentifierByName, which asks the Resources of AppUtil's application for a
 * matching id in the app's own package. The find and getString methods then load the view,
 * drawable, layout or string for that id. An unknown name resolves to id 0.
 */
package com.alibaba.wireless.video.shortvideo.custom;

import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.util.AppUtil;

public class VideoResouceUtil {

    static {
        Dog.watch(118, "com.alibaba.wireless:divine_video");
    }

    public static String getStringById(int resId){
        return AppUtil.getApplication().getResources().getString(resId);
    }
    /**
     * An unknown name resolves to id 0, and getString(0) throws Resources.NotFoundException.
     */
    public static String getStringById(String resName){
        return AppUtil.getApplication().getResources().getString(getStringId(resName));
    }

    public static View findViewById(View rootView, String id) {
        // A null root returns null before any name lookup.
        if(rootView == null) {
            return null;
        } else {
            return rootView.findViewById(getViewId(id));
        }
    }

    /**
     * Throws Resources.NotFoundException when no drawable has this name.
     */
    public static Drawable findDrawableById(String id){
        return AppUtil.getApplication().getResources().getDrawable(getDrawableId(id));
    }

    public static XmlResourceParser findLayoutById(String id){
        return AppUtil.getApplication().getResources().getLayout(getLayoutId(id));
    }

    public static int getViewId(String id) {
        return getIdentifierByName(id, "id");
    }

    public static int getStringId(String id) {
        return getIdentifierByName(id, "string");
    }

    public static int getDrawableId(String id) {
        return getIdentifierByName(id, "drawable");
    }

    public static int getLayoutId(String id) {
        return getIdentifierByName(id, "layout");
    }

    public static int getStyleId(String id) {
        return getIdentifierByName(id, "style");
    }

    public static int getColorId(String id){
        return getIdentifierByName(id, "color");
    }

    // resolves a resource id by name within the application's own package
    private static int getIdentifierByName(String id, String defType){
        return AppUtil.getApplication().getResources().getIdentifier(id, defType, AppUtil.getApplication().getPackageName());
    }
}
