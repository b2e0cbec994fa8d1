/*
 * Horizontal snapping picker for the photo and video record modes. init() must run first: it sets
 * up a horizontal LinearLayoutManager, a CustomSnapHelper that calls back onTargetViewFind, and a
 * RecordModeSelectorAdapter whose current mode id is the selection state. Taps and the
 * next/previous methods only scroll an item toward the snap point. onTargetViewFind is where the
 * adapter's current mode changes and the ModeSelectorListener is told.
 */
package com.taobao.taopai.business.degrade.record;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.business.R;

import java.util.ArrayList;
import java.util.List;

public class RecordModeSelector extends RecyclerView implements CustomSnapHelper.SnapHelperCallback,
        RecordModeSelectorAdapter.DDRecordModeClickListener {
    /**
     * Parallel arrays: entry i of each describes one mode, and their order is the left-to-right
     * order shown.
     */
    private static final String[] MODE_IDS = {"record_mode_pic", "record_mode_video"};
    private static final int[] MODE_NAME_RESIDS = {R.string.taopai_pissarro_mode_pic, R.string.taopai_pissarro_mode_video};

    private LinearLayoutManager mLayoutManager;
    private CustomSnapHelper mSnapHelper;
    private RecordModeSelectorAdapter mAdapter;
    private ModeSelectorListener mListener;
    private boolean mHideOthers;    // 用于隐藏其他模式  仅显示单一模式

    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    public RecordModeSelector(Context context) {
        super(context);
    }

    public RecordModeSelector(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(ModeSelectorListener listener, final String curModeId, boolean hideOthers) {
        mListener = listener;
        mHideOthers = hideOthers;

        mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        setLayoutManager(mLayoutManager);

        mSnapHelper = new CustomSnapHelper();
        mSnapHelper.setSnapHelperCallback(this);
        mSnapHelper.attachToRecyclerView(this);

        List<RecordMode> recordModes = new ArrayList<>();
        for (int i = 0; i < MODE_IDS.length; i++) {
            // With hideOthers set, only the entry matching curModeId is kept.
            if (!mHideOthers || MODE_IDS[i].equals(curModeId)) {
                RecordMode recordMode = new RecordMode();
                recordMode.recodeModeId = MODE_IDS[i];
                recordMode.recodeModeName = getContext().getString(MODE_NAME_RESIDS[i]);
                recordModes.add(recordMode);
            }
        }

        mAdapter = new RecordModeSelectorAdapter(getContext(), recordModes, this);
        mAdapter.setCurModeId(curModeId);
        this.setAdapter(mAdapter);

        // Index 0 needs no scroll because the leading spacer already centres it. Each further
        // index shifts the list left by one taopai_record_mode_width, so for "record_mode_video"
        // (index 1) the offset is minus one width.
        int modeIndex = getRecordModeIndex(curModeId);
        if (modeIndex > 0) {
            mLayoutManager.scrollToPositionWithOffset(0, -modeIndex * getContext().getResources().getDimensionPixelSize(R.dimen.taopai_record_mode_width));
        }
    }

    @Override
    public void onTargetViewFind(View targetView) {
        // Space items carry no tag, so only mode items are acted on. A snap onto the mode that is
        // already current does nothing, so the listener fires only on a change.
        if (targetView != null && targetView.getTag() != null) {
            String modeId = (String) targetView.getTag();
            if (!modeId.equals(mAdapter.getCurModeId())) {
                mAdapter.setCurModeId(modeId);
                mAdapter.notifyDataSetChanged();

                if (mListener != null) {
                    mListener.onModeSelected(modeId);
                }
            }
        }
    }

    @Override
    public void onRecordModeClicked(View view) {
        // Scrolls only along x, by the snap helper's distance for the tapped view; a null result
        // means no scroll.
        int[] calculateDistanceToFinalSnap = mSnapHelper.calculateDistanceToFinalSnap(mLayoutManager, view);
        if (calculateDistanceToFinalSnap != null)
            smoothScrollBy(calculateDistanceToFinalSnap[0], 0);
    }


    // Returns MODE_IDS.length when the mode id is unknown
    private int getRecordModeIndex(String curModeId) {
        int index = MODE_IDS.length;
        for (int i = 0; i < MODE_IDS.length; i++) {
            if (MODE_IDS[i].equals(curModeId)) {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * A no-op with hideOthers set. From the last mode the index reaches MODE_IDS.length, which
     * setRecordModeByIndex ignores.
     */
    public void setNextRecordMode() {
        if (mHideOthers) {
            return;
        }

        int curIndex = getRecordModeIndex(mAdapter.getCurModeId());
        setRecordModeByIndex(curIndex + 1);
    }

    public void setPreRecordMode() {
        if (mHideOthers) {
            return;
        }

        int curIndex = getRecordModeIndex(mAdapter.getCurModeId());
        setRecordModeByIndex(curIndex - 1);
    }

    /**
     * Treats the MODE_IDS index as a list index, which holds because both callers return early
     * when modes are hidden.
     */
    private void setRecordModeByIndex(int index) {
        if (index >= 0 && index < MODE_IDS.length) {
            // Adapter position is offset by the leading space item
            View view = mLayoutManager.findViewByPosition(index + 1);
            onRecordModeClicked(view);
        }
    }

    interface ModeSelectorListener {
        void onModeSelected(String modeId);
    }
}
