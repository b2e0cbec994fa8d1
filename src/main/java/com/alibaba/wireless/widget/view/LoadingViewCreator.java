/*
 * Creates loading-indicator views from a class registered process-wide through
 * setLoadingViewClass, and falls back to Loading1688Layout. createView tries the registered class
 * first by reflection. When no class is set, or a reflective step fails (the exception is
 * printed), the result is null and the default view is built instead.
 */
package com.alibaba.wireless.widget.view;

import android.content.Context;

import com.alibaba.wireless.widget.loadinglayout.ILoadingLayout;
import com.alibaba.wireless.widget.loadinglayout.Loading1688Layout;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public class LoadingViewCreator {
    /**
     * Static slot read on every createView call, so setting it changes what later calls return;
     * null selects the default.
     */
    private static Class LoadingViewClass;

  public static Class getLoadingViewClass() {
        return LoadingViewClass;
    }

    public static void setLoadingViewClass(Class loadingViewClass) {
        LoadingViewClass = loadingViewClass;
    }

    public static ILoadingLayout createView(Context context){
        ILoadingLayout view = getCustomView(context);
        if (view == null) {
            view = getDefaultView(context);
        }
        return view;
    }

    private static ILoadingLayout getCustomView(Context context) {
        ILoadingLayout view = null;
        if (LoadingViewClass == null) {
            return null;
        }
        try {
            // The class needs a public constructor taking exactly one Context. The instance must
            // implement ILoadingLayout, because a ClassCastException at this cast is not among the
            // caught exceptions.
            Constructor constructor = LoadingViewClass.getConstructor(Context.class);
            view = (ILoadingLayout) constructor.newInstance(context);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        return view;
    }

    private static ILoadingLayout getDefaultView( final Context context) {
        return new Loading1688Layout(context);
    }
}
