/*
 * Builds a header row with a bold white title on the left. Users whose role is not UGC also get a
 * rounded ratio picker on the right. The title depends on the type passed in: 3 gives the cut
 * title, and any other value gives the shoot title. Tapping the picker logs a click and opens a
 * bottom menu with two ratio entries. A choice updates the picker label, passes the index and
 * label to the callback, and closes the menu. updateRatio changes the label from outside without
 * calling the callback.
 */
package com.alibaba.wireless.videoclip.magicwand.business.main.cut.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.R;
import com.alibaba.wireless.videoclip.magicwand.business.main.MainTemplateRatioHelper;
import com.alibaba.wireless.videoclip.magicwand.common.constdef.UIConst;
import com.alibaba.wireless.videoclip.magicwand.common.dialog.BottomMenuItemDialog;
import com.alibaba.wireless.videoclip.magicwand.common.dialog.BottomMenuView;
import com.alibaba.wireless.videoclip.magicwand.common.user.UserManager;
import com.alibaba.wireless.videoclip.magicwand.common.ut.UTHelper;
import com.alibaba.wireless.videoclip.util.ui.DrawableBgUtil;

import java.util.ArrayList;
import java.util.List;

public class HeaderTitle extends FrameLayout {
    /**
     * Menu keys that showDialog uses to match the chosen item; they must equal the keys given to
     * the items in createData.
     */
    private static final String KEY_9_16 = "9_16";
    private static final String KEY_3_4 = "3_4";

    private final int mType;
    private final ICustomSpinnerCallBack mCallBack;
    private TextView mTitle;

    private TextView mRatioSelectText;
    /**
     * Kept in a field because the menu's own listener needs it to dismiss the dialog; each tap
     * creates a new dialog that replaces it.
     */
    private Dialog mBottomDialog;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public HeaderTitle(@NonNull Context context, int type, ICustomSpinnerCallBack mCallBack) {
        super(context);
        this.mType = type;
        this.mCallBack = mCallBack;
        initView();
    }

    public void setTitle(int titleRes) {
        mTitle.setText(titleRes);
    }

    public void updateRatio(int ratio) {
        // The picker exists only for non-UGC roles, so for other users this call does nothing.
        if (mRatioSelectText == null) {
            return;
        }
        // 0 maps to the first ratio label and 1 to the second; any other value leaves the label
        // unchanged.
        switch (ratio) {
            case 0:
                mRatioSelectText.setText(MainTemplateRatioHelper.RATIO_ARRAY[0]);
                break;
            case 1:
                mRatioSelectText.setText(MainTemplateRatioHelper.RATIO_ARRAY[1]);
                break;
        }
    }

    private void initView() {
        initTitle();
        if (UserManager.getInstance().isRoleNotUgc()) {
            initSpinner();
        }

    }

    private void initTitle() {
        mTitle = new TextView(getContext());
        mTitle.setTextSize(20);
        mTitle.setTextColor(Color.WHITE);
        mTitle.setText(mType == 3 ? R.string.template_cut : R.string.template_shoot);
        mTitle.setTypeface(Typeface.DEFAULT_BOLD);
        LayoutParams titleParams = new LayoutParams(-2, -2);
        titleParams.gravity = Gravity.CENTER_VERTICAL;
        titleParams.leftMargin = UIConst.dp12;
        addView(mTitle, titleParams);
    }

    private void initSpinner() {
        mRatioSelectText = new TextView(getContext());
        mRatioSelectText.setTextSize(14);
        mRatioSelectText.setTextColor(UIConst.color_999999);
        // The first label comes from MainTemplateRatioHelper for this header's type, before the
        // user picks anything.
        mRatioSelectText.setText(MainTemplateRatioHelper.getRatioDisplay(mType));
        mRatioSelectText.setGravity(Gravity.CENTER);
        mRatioSelectText.setPadding(UIConst.dp8, 0, UIConst.dp8, 0);
        final Drawable downDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_pick_down, null);
        // setCompoundDrawables uses the drawable's bounds as they are, so without these bounds the
        // arrow would have zero size and not appear.
        downDrawable.setBounds(0, 0, downDrawable.getIntrinsicWidth(), downDrawable.getIntrinsicHeight());
        mRatioSelectText.setCompoundDrawables(null, null, downDrawable, null);
        mRatioSelectText.setBackground(DrawableBgUtil.getStrokeRectBg(UIConst.dp15, UIConst.dp1, UIConst.color_333333));
        mRatioSelectText.setOnClickListener(v -> showDialog());
        LayoutParams spinnerParams = new LayoutParams(UIConst.dp120, UIConst.dp30);
        spinnerParams.gravity = Gravity.CENTER_VERTICAL | Gravity.END;
        spinnerParams.rightMargin = UIConst.dp12;
        addView(mRatioSelectText, spinnerParams);

    }

    private void showDialog() {
        UTHelper.statControlClick("sizeswitch", null);
        // The key passed back is one of the keys set in createData; an unknown key skips both
        // branches but still closes the menu.
        mBottomDialog = new BottomMenuItemDialog(getContext(), createData(), key -> {
            switch (key) {
                case KEY_9_16:
                    mRatioSelectText.setText(MainTemplateRatioHelper.RATIO_ARRAY[0]);
                    mCallBack.onSpinnerItemClick(0,
                            MainTemplateRatioHelper.RATIO_ARRAY[0]);
                    break;
                case KEY_3_4:
                    mRatioSelectText.setText(MainTemplateRatioHelper.RATIO_ARRAY[1]);
                    mCallBack.onSpinnerItemClick(1,
                            MainTemplateRatioHelper.RATIO_ARRAY[1]);
                    break;
            }
            // mBottomDialog is already assigned here, because this listener only runs on a choice
            // after show.
            mBottomDialog.dismiss();
        });
        mBottomDialog.show();
    }

    private List<BottomMenuView.MenuItem> createData() {
        List<BottomMenuView.MenuItem> menuItems = new ArrayList<>();
        menuItems.add(new BottomMenuView.MenuItem(KEY_9_16, MainTemplateRatioHelper.RATIO_ARRAY[0]));
        menuItems.add(new BottomMenuView.MenuItem(KEY_3_4, MainTemplateRatioHelper.RATIO_ARRAY[1]));
        return menuItems;
    }

    /**
     * Receives the chosen ratio as an index, 0 or 1, together with its display label.
     */
    public interface ICustomSpinnerCallBack {
        /**
         * 点击菜单时回调
         */
        void onSpinnerItemClick(int index, String value);
    }
}
