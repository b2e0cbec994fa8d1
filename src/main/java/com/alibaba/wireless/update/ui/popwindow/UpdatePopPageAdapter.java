/*
 * Plugs the update popup into the pop-window library. When the window asks for a custom container,
 * it builds an UpdatePopPageContainer from the config's content URL and the handler. Every
 * container it creates gets the one presenter passed to the constructor.
 */
package com.alibaba.wireless.update.ui.popwindow;

import android.app.Activity;
import android.os.Handler;

import com.alibaba.wireless.popwindow.adapter.DefaultPopPageAdapter;
import com.alibaba.wireless.popwindow.core.IPageContainer;
import com.alibaba.wireless.popwindow.core.PopWindowConfig;

class UpdatePopPageAdapter extends DefaultPopPageAdapter {

    private final UpdatePopPresenter mUpdatePopAction;

    UpdatePopPageAdapter(UpdatePopPresenter updatePopAction) {
        mUpdatePopAction = updatePopAction;
    }

    @Override
    public IPageContainer onCreateCustomContainer(Activity activity, Handler handler, final PopWindowConfig config) {
        String contentUrl = config.getContentUrl();
        return new UpdatePopPageContainer(contentUrl, handler, config,mUpdatePopAction);
    }

}
