/*
 * Base activity that fills a title bar after either setContentView overload. If the inflated
 * layout has the title view, getCommonTitle decides the result: an empty title hides the bar, and
 * any other text shows it. Subclasses override getCommonTitle, and can call updateTitle later to
 * refresh the text.
 */
package com.alibaba.wireless.workbench.myali;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.v5.V5BaseLibActivity;
import com.alibaba.wireless.widget.layout.AlibabaTitleBarView;

public class V6BaseTitleActivity extends V5BaseLibActivity {
    protected AlibabaTitleBarView titleView;

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // The title bar can only be looked up once the content is set, so each overload
        // initialises it right after.
        initTitleView();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        initTitleView();
    }

    protected void initTitleView() {
        titleView = (AlibabaTitleBarView)findViewById(R.id.v5_myali_actionbar);
        // Layouts without the title view are allowed; updateTitle then does nothing, because
        // titleView stays null.
        if(titleView == null) {
            return;
        }

        // The default getCommonTitle returns "", so subclasses that do not override it get no
        // title bar.
        if(TextUtils.isEmpty(getCommonTitle())) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            titleView.setTitleType(1);
            titleView.setTitle(getCommonTitle());
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Reads getCommonTitle again, so a subclass whose title depends on current state can refresh
     * the bar.
     */
    public void updateTitle() {
        if(titleView != null)
            updateTitle(getCommonTitle());
    }

    public void updateTitle(String newTitle) {
        if(titleView != null)
            titleView.setTitle(newTitle);
    }

    protected String getCommonTitle() {
        return "";
    }
}
