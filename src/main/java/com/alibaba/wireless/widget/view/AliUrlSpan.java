package com.alibaba.wireless.widget.view;

import android.net.Uri;
import android.text.style.URLSpan;
import android.view.View;

import com.alibaba.wireless.nav.Nav;

/**
 * A link in text that opens its url through the app's navigation (so app pages open in the app).
 */
public class AliUrlSpan extends URLSpan {

    public AliUrlSpan(String url) {
        super(url);
    }

    @Override
    public void onClick(View widget) {
        Nav.from(widget.getContext()).to(Uri.parse(getURL()));
    }
}
