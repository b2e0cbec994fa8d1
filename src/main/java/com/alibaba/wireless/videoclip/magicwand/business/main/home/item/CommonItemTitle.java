/*
 * Header row for a home module: a bold white title, an optional grey subtitle below it, and a
 * "more" link pinned to the right edge, all placed by margins in one FrameLayout. The constructor
 * builds the three views once. render fills them from a module and can be called again, because it
 * resets the visibility and the click listener each time. Tapping "more" hands the module's more
 * action to HomeConfigAction along with the callback given at construction.
 */
package com.alibaba.wireless.videoclip.magicwand.business.main.home.item;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.R;
import com.alibaba.wireless.videoclip.magicwand.business.main.delegate.ITabChangeActionByCid;
import com.alibaba.wireless.videoclip.magicwand.common.constdef.UIConst;
import com.alibaba.wireless.videoclip.magicwand.common.network.home.pojo.HomeConfigAction;
import com.alibaba.wireless.videoclip.magicwand.common.network.home.pojo.HomeConfigResponseData;

public class CommonItemTitle extends FrameLayout {

    private TextView mTitle;
    private TextView mSubTitle;
    private TextView mMoreText;

    /**
     * Passed unchanged to HomeConfigAction.handleAction on each "more" tap.
     */
    private final ITabChangeActionByCid mCallBack;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public CommonItemTitle(@NonNull Context context, ITabChangeActionByCid callBack) {
        super(context);
        mCallBack = callBack;
        initView();
    }

    /**
     * module must be non-null; its title is set even when it is empty.
     */
    public void render(final HomeConfigResponseData.HomeModule module) {
        mTitle.setText(module.title);
        // A null or empty subtitle hides the view with GONE, so it takes no space.
        if (!TextUtils.isEmpty(module.subTitle)) {
            mSubTitle.setVisibility(VISIBLE);
            mSubTitle.setText(module.subTitle);
        } else {
            mSubTitle.setVisibility(GONE);
        }

        if (module.more != null) {
            mMoreText.setVisibility(VISIBLE);
            // The lambda captures this module, and a later render replaces it with a new listener
            // bound to the new module.
            mMoreText.setOnClickListener(v -> {
                HomeConfigAction.handleAction(getContext(), module.moduleId, module.moduleId, module.more.action, mCallBack);
            });
        } else {
            mMoreText.setVisibility(GONE);
            // Clearing the listener stops a reused view from firing the previous module's action.
            mMoreText.setOnClickListener(null);
        }
    }

    /**
     * The order sets the drawing order, because a FrameLayout draws later children over earlier
     * ones.
     */
    private void initView() {
        initTitle();
        initSubTitle();
        initMore();
    }

    private void initTitle() {
        mTitle = new TextView(getContext());
        mTitle.setTextSize(16f);
        mTitle.setTextColor(Color.WHITE);
        mTitle.setSingleLine();
        mTitle.setEllipsize(TextUtils.TruncateAt.END);
        mTitle.setTypeface(Typeface.DEFAULT_BOLD);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // A top margin of dp24 here and dp52 for the subtitle places the subtitle below the title.
        layoutParams.topMargin = UIConst.dp24;
        layoutParams.leftMargin = UIConst.dp12;
        addView(mTitle, layoutParams);
    }

    private void initSubTitle() {
        mSubTitle = new TextView(getContext());
        mSubTitle.setTextSize(9f);
        mSubTitle.setTextColor(UIConst.color_666666);
        mSubTitle.setSingleLine();
        mSubTitle.setEllipsize(TextUtils.TruncateAt.END);
        // Stays hidden until render finds a subtitle.
        mSubTitle.setVisibility(GONE);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = UIConst.dp52;
        layoutParams.leftMargin = UIConst.dp12;
        addView(mSubTitle, layoutParams);
    }

    private void initMore() {
        mMoreText = new TextView(getContext());
        mMoreText.setText(R.string.more);
        mMoreText.setTextSize(15f);
        mMoreText.setTextColor(Color.WHITE);
        mMoreText.setVisibility(GONE);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Centred vertically against the whole frame height, which includes the title and the
        // subtitle.
        layoutParams.gravity = Gravity.CENTER_VERTICAL | Gravity.END;
        layoutParams.rightMargin = UIConst.dp12;
        addView(mMoreText, layoutParams);
    }

}
