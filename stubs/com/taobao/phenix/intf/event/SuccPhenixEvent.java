// Stand-in for the image loader's success event: the loaded drawable.
package com.taobao.phenix.intf.event;

import android.graphics.drawable.BitmapDrawable;

import com.taobao.phenix.intf.PhenixTicket;

public class SuccPhenixEvent extends PhenixEvent {

    private final BitmapDrawable drawable;

    public SuccPhenixEvent(PhenixTicket ticket, String url, BitmapDrawable drawable) {
        super(ticket, url);
        this.drawable = drawable;
    }

    public BitmapDrawable getDrawable() {
        return drawable;
    }
}
