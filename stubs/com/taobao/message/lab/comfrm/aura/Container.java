// Stand-in for the message SDK's dynamic page framework (lab.comfrm): a page is built from the page
// config named by its code (sources, transformers, widgets), which that framework's config service
// hands out; no file holds it. start() puts the page's root view, tagged with the config code and
// the account's identifier, into the parent; no widget is rendered in it.
package com.taobao.message.lab.comfrm.aura;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class Container {

    private final Context context;
    private final String bizConfigCode;
    private final String identifier;

    public Container(Context context, String bizConfigCode, String identifier) {
        this.context = context;
        this.bizConfigCode = bizConfigCode;
        this.identifier = identifier;
    }

    public void start(ViewGroup parent) {
        FrameLayout page = new FrameLayout(context);
        page.setTag(bizConfigCode + "@" + identifier);
        parent.addView(page, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
