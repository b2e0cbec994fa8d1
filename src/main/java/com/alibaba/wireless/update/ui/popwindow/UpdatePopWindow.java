/*
 * Opens the update popup over the given activity. It builds a centred wrap-content window config
 * with a black mask at alpha 0.3, then wires in an adapter whose presenter wraps the action and
 * release notes. The window starts at once; a null activity shows nothing and leaves the action
 * untouched.
 */
package com.alibaba.wireless.update.ui.popwindow;

import android.app.Activity;
import android.view.ViewGroup;

import com.alibaba.wireless.popwindow.core.PopPageWindow;
import com.alibaba.wireless.popwindow.core.PopWindowConfig;
import com.taobao.update.adapter.UserAction;

public class UpdatePopWindow {
    public static void show(final Activity activity, final UserAction action,final String message){
        if( activity == null){
            return;
        }
        PopWindowConfig config = new PopWindowConfig.Builder().setContentType("UpdatePopWindow").setShowNow(true).
                setHeight(ViewGroup.LayoutParams.WRAP_CONTENT).setWidth(ViewGroup.LayoutParams.WRAP_CONTENT).
                setWindowMaskColor("000000").setWindowMaskAlpha("0.3").setOrientation("centerExpand").
                build();
        PopPageWindow pageWindow = new PopPageWindow.Builder(activity, config).setContainerAdapter(new UpdatePopPageAdapter(new UpdatePopPresenter(action,message))).build();
        pageWindow.start();
    }

}
