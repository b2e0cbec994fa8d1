/*
 * Builds the tab row of the text panel: four text titles laid out left to right, plus a completion
 * icon pinned to the right end. A title tap reports its index to the callback and recolours the
 * row so that only that title is white. The initial highlight comes from the callback's
 * getCurrentPos(), so the callback must already answer that during construction.
 */
package com.alibaba.wireless.videoclip.magicwand.business.edit.word;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.R;
import com.alibaba.wireless.videoclip.magicwand.common.constdef.UIConst;

class WordTitleLayout extends FrameLayout {
    /**
     * Array order gives the title index: 0 keyboard, 1 font, 2 style, 3 effect, the same indices
     * WordPresenter uses for mCurrentPos.
     */
    private static final int[] TITLE_RES_ARRAY = {R.string.keyboard, R.string.font, R.string.word_style, R.string.word_effect};
    private final TextView[] mTitleArray = new TextView[TITLE_RES_ARRAY.length];
    private final IWordTitleLayoutCallBack mCallBack;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    WordTitleLayout(@NonNull Context context, IWordTitleLayoutCallBack callBack) {
        super(context);
        this.mCallBack = callBack;
        initView();
    }

    /**
     * A pos outside 0 to 3 leaves every title dimmed to 30% white.
     */
    void updateSelected(int pos) {
        for (int index = 0; index < TITLE_RES_ARRAY.length; index++) {
            mTitleArray[index].setTextColor(
                    (index == pos) ? Color.WHITE : UIConst.percent_30_white
            );
        }
    }

    private void initView() {
        initTitleView();
        initConfirmButton();
    }

    private void initTitleView() {
        LinearLayout titleLayout = new LinearLayout(getContext());
        titleLayout.setOrientation(LinearLayout.HORIZONTAL);

        addView(titleLayout, LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);

        for (int index = 0; index < TITLE_RES_ARRAY.length; index++) {
            mTitleArray[index] = createTitleText(TITLE_RES_ARRAY[index]);
            LinearLayout.LayoutParams lp = createTitleLayoutLp(index);
            titleLayout.addView(mTitleArray[index], lp);
            // mCallBack is assigned before initView in the constructor, which this call depends
            // on.
            mTitleArray[index].setTextColor(index == mCallBack.getCurrentPos() ?
            Color.WHITE : UIConst.percent_30_white);
            final int pos = index;
            mTitleArray[index].setOnClickListener(v -> {
                // The callback runs before the recolour, so it sees the tap before the highlight
                // moves.
                mCallBack.onTitleClick(pos);
                updateSelected(pos);
            });
        }
    }

    private void initConfirmButton() {
        ImageView completeIcon = new ImageView(getContext());
        completeIcon.setImageResource(R.drawable.icon_complete);
        completeIcon.setScaleType(ImageView.ScaleType.CENTER);
        // A fixed 60dp-wide hit area spanning the row height, placed at the right end and centred
        // vertically.
        LayoutParams lp = new LayoutParams(UIConst.dp60, LayoutParams.MATCH_PARENT);
        lp.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        addView(completeIcon, lp);

        completeIcon.setOnClickListener(v -> {
            mCallBack.onCompleteClick();
        });
    }

    private TextView createTitleText(int text) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setTextColor(UIConst.percent_30_white);
        tv.setTextSize(16);
        return tv;
    }

    private LinearLayout.LayoutParams createTitleLayoutLp(int index) {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER_VERTICAL;
        // The first title is inset 12dp from the left edge, and each later one sits 24dp after its
        // predecessor.
        lp.leftMargin = 0 == index ? UIConst.dp12 : UIConst.dp24;
        return lp;
    }

    interface IWordTitleLayoutCallBack {
        void onTitleClick(int pos);
        void onCompleteClick();
        int getCurrentPos();
    }
}
