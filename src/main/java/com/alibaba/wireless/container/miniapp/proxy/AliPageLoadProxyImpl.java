/*
 * Supplies title bars for mini-app pages. Private-frame apps get AliTitleBar, and every other
 * frame type falls back to the superclass. attachPage keeps this consistent when a private-frame
 * page is handed a bar of another type.
 */
package com.alibaba.wireless.container.miniapp.proxy;

import android.content.Context;

import com.alibaba.triver.kit.api.Page;
import com.alibaba.triver.kit.api.TinyApp;
import com.alibaba.triver.kit.api.model.FrameType;
import com.alibaba.triver.kit.api.widget.ITitleBar;
import com.alibaba.triver.kit.impl.PageLoadProxyImpl;
import com.alibaba.wireless.container.miniapp.title.AliTitleBar;
import com.alibaba.wireless.depdog.Dog;

public class AliPageLoadProxyImpl extends PageLoadProxyImpl {

    static {
        Dog.watch(23, "com.alibaba.wireless:divine_miniapp");
    }

    @Override
    public ITitleBar getTitleBar(Context context, TinyApp app) {
        ITitleBar titleBar;
        if(FrameType.isPri(app.getAppFrameType())){
            titleBar = new AliTitleBar(context);
        }else{
            titleBar = super.getTitleBar(context, app);
        }
        return titleBar;
    }

    @Override
    public ITitleBar attachPage(ITitleBar titleBar, Page page) {
        if(FrameType.isPri(page.getApp().getAppFrameType())){
            if(!(titleBar instanceof AliTitleBar)){
                // The other bar's existing content view is wrapped in an AliTitleBar, so no new
                // view is inflated. The returned bar differs from the one passed in, so callers
                // must keep the return value.
                titleBar = new AliTitleBar(titleBar.getContentView());
                titleBar.attachPage(page);
                return titleBar;
            }else{
                titleBar.attachPage(page);
                return titleBar;
            }
        }else {
            return super.attachPage(titleBar, page);
        }
    }
}
