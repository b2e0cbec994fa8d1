/*
 * A title bar that inflates its own layout and wires the back icon to log a tracking event and
 * then finish the hosting Activity. Each of the four constructors calls initView after super, so
 * the bar is built the same way however it is created.
 */
package com.alibaba.wireless.im.ui.contact.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.ut.DataTrack;

import java.util.HashMap;
import java.util.Map;

public class ContactTitleBarView extends RelativeLayout {
    private ImageView backView;

    public ContactTitleBarView(Context context) {
        super(context);
        initView();
    }

    public ContactTitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ContactTitleBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public ContactTitleBarView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.im_contacts_title_bar, this);

        backView = (ImageView) findViewById(R.id.im_contact_return);
        // The click handler casts the view's context to Activity, so the bar must be inflated with
        // an Activity context or a click throws ClassCastException; the event is logged before
        // finish with an empty page name and an empty map.
        backView.setOnClickListener(view -> {
            Map<String, String> args = new HashMap<>(1);
            DataTrack.getInstance().customEvent("", "amug_back", args);
            ((Activity) getContext()).finish();
        });
    }


}
