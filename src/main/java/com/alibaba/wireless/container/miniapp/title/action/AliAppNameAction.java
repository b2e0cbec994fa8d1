/*
 * Customizes the app-name title element built by the parent action. It takes the view the
 * superclass creates and restyles it so the title sits flush, with no outer or inner margins, in
 * bold 20-unit text.
 */
package com.alibaba.wireless.container.miniapp.title.action;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.triver.kit.api.widget.ITitleView;
import com.alibaba.triver.kit.widget.action.PubAppNameAction;
import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.miniapp.R;

public class AliAppNameAction extends PubAppNameAction {
    static {
        Dog.watch(23, "com.alibaba.wireless:divine_miniapp");
    }

    public AliAppNameAction(ITitleView titleView) {
        super(titleView);
    }


    @Override
    public View getView(Context context) {
        // Only an existing view is adjusted; a null result from the superclass is returned
        // unchanged.
        View view = super.getView(context);
        if (view != null) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) view.getLayoutParams();
            if (lp != null) {
                lp.setMargins(0, 0, 0, 0);
            }

            TextView tvTitle = view.findViewById(R.id.tvTitle);
            tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
            // With a single argument, Android's TextView.setTextSize reads the size in scaled
            // pixels (sp).
            tvTitle.setTextSize(20);

            lp = (LinearLayout.LayoutParams) tvTitle.getLayoutParams();
            lp.setMargins(0, 0, 0, 0);
        }
        return view;
    }

}
