/*
 * Builds the edit screen's top bar in code as a FrameLayout with three children: a centred white
 * title, a back icon at the left edge and a red rounded button at the top right. Tapping the
 * button records a click statistic and then calls the OnViewCallback given to the constructor,
 * which is the only way the bar reports back.
 */
package com.alibaba.wireless.videoclip.magicwand.business.edit.top;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.R;
import com.alibaba.wireless.videoclip.magicwand.common.constdef.UIConst;
import com.alibaba.wireless.videoclip.magicwand.common.ut.UTHelper;
import com.alibaba.wireless.videoclip.magicwand.common.view.ViewFactory;
import com.alibaba.wireless.videoclip.util.ui.DrawableBgUtil;

import java.util.HashMap;

public class EditorTopView extends FrameLayout {
    private ImageView mIvLeftIcon;

    private OnViewCallback mCallback;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public EditorTopView(Context context, OnViewCallback callback) {
        super(context);
        // The callback is stored before initView, so the click listener created there sees it; a
        // null callback leaves the button inert.
        mCallback = callback;
        initView();
    }

    private void initView() {
        initTitleView();
        initLeftIconView();
        initExportBtnView();
    }

    private void initTitleView() {
        TextView tvTitle = ViewFactory.createSingleTextView(getContext(), Color.WHITE, 16);
        tvTitle.setText(R.string.edit);

        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;

        addView(tvTitle, params);
    }

    private void initLeftIconView() {
        mIvLeftIcon = new ImageView(getContext());
        // No click listener is attached here; the icon only carries the shared back id.
        mIvLeftIcon.setId(R.id.activity_back_id);

        LayoutParams params = new LayoutParams(UIConst.dp28, UIConst.dp28);
        params.gravity = Gravity.CENTER_VERTICAL;
        params.leftMargin = UIConst.dp16;

        mIvLeftIcon.setImageResource(R.drawable.ic_back);

        addView(mIvLeftIcon, params);
    }

    private void initExportBtnView() {
        TextView tvExport = ViewFactory.createSingleTextView(getContext(), Color.WHITE, 12);
        tvExport.setTextSize(14);
        tvExport.setBackground(DrawableBgUtil.getFullRectBg(UIConst.color_FB393F, UIConst.dp20));
        tvExport.setGravity(Gravity.CENTER);

        LayoutParams params = new LayoutParams(UIConst.dp68, UIConst.dp29);
        // Gravity RIGHT has no vertical part, so the button stays at the top, offset 12dp from the
        // top and right edges by the margins below.
        params.gravity = Gravity.RIGHT;
        params.topMargin = params.rightMargin = UIConst.dp12;

        addView(tvExport, params);

        tvExport.setOnClickListener(v -> {
            // With no callback the tap is ignored entirely, so the statistic is only recorded when
            // the tap is also forwarded.
            if (mCallback != null) {
                UTHelper.statControlClick("completebutton", new HashMap<>());
                mCallback.onExportBtnClick();
            }
        });

        tvExport.setText(R.string.complete);
    }

    /**
     * Implemented by EditorTopPresenter, which passes itself to the constructor.
     */
    public interface OnViewCallback {
        void onExportBtnClick();
    }
}
