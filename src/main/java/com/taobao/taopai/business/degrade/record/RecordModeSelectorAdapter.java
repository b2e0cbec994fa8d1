/*
 * Supplies the mode selector's items: a spacer at position 0, one TextView per RecordMode at
 * positions 1 to size, and a second spacer at size + 1. Each spacer is half the leftover screen
 * width, which lets the first and last modes reach the centre. Each bind tags the view with its
 * mode id, colours the current mode white and the others dark gray, and forwards taps to the
 * listener.
 */
package com.taobao.taopai.business.degrade.record;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.business.R;
import com.taobao.taopai.business.util.ScreenUtils;

import java.util.List;

public class RecordModeSelectorAdapter extends RecyclerView.Adapter<RecordModeSelectorVH> {
    private final static int VIEW_TYPE_SPACE = 2;
    private final static int VIEW_TYPE_MODE = 1;
    private List<RecordMode> mModeList;
    private Context mContext;
    private DDRecordModeClickListener mListener;

    /**
     * Only takes effect on the next bind; callers must notify the adapter after changing it, as
     * onTargetViewFind does.
     */
    private String mCurModeId;

    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    public RecordModeSelectorAdapter(Context context, List<RecordMode> modeList, DDRecordModeClickListener listener) {
        mContext = context;
        mModeList = modeList;
        mListener = listener;
    }

    public void setCurModeId(String curModeId) {
        mCurModeId = curModeId;
    }

    public String getCurModeId() {
        return mCurModeId;
    }

    @Override
    public RecordModeSelectorVH onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_MODE) {
            TextView modeVIew = (TextView) LayoutInflater.from(mContext).inflate(R.layout.taopai_item_record_mode, parent, false);
            return new RecordModeSelectorVH(modeVIew);
        } else {
            // Example: a 1080 px screen and a 200 px mode width give (1080 - 200) / 2 = 440 px, so
            // 440 + 200 + 440 fills the screen and item 1 sits centred.
            Space space = new Space(mContext);
            RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(
                    (ScreenUtils.getScreenWidth(mContext) - mContext.getResources().getDimensionPixelSize(R.dimen.taopai_record_mode_width)) / 2,
                    RecyclerView.LayoutParams.WRAP_CONTENT);
            space.setLayoutParams(layoutParams);
            return new RecordModeSelectorVH(space);
        }
    }

    @Override
    public void onBindViewHolder(RecordModeSelectorVH holder, int position) {
        // Spacer positions are skipped; position - 1 maps an item position to its index in
        // mModeList.
        if (position > 0 && position <= mModeList.size()) {
            TextView modeView = (TextView) holder.itemView;
            RecordMode recordMode = mModeList.get(position - 1);
            if (recordMode != null) {
                // The tag is the mode id that RecordModeSelector reads back when a view snaps.
                modeView.setTag(recordMode.recodeModeId);
                modeView.setText(recordMode.recodeModeName);
                modeView.setOnClickListener(v -> {
                    if (mListener != null) {
                        mListener.onRecordModeClicked(v);
                    }
                });
                if (recordMode.recodeModeId.equals(mCurModeId)) {
                    modeView.setTextColor(ContextCompat.getColor(mContext, android.R.color.white));
                } else {
                    modeView.setTextColor(ContextCompat.getColor(mContext, android.R.color.darker_gray));
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // Two extra slots for the leading and trailing spacers; a null list shows nothing.
        return mModeList != null ? mModeList.size() + 2 : 0;
    }

    @Override
    public int getItemViewType(int position) {
        if (position != 0 && (mModeList == null || position <= mModeList.size())) {
            return VIEW_TYPE_MODE;
        } else {
            return VIEW_TYPE_SPACE;
        }
    }

    public interface DDRecordModeClickListener {
        void onRecordModeClicked(View view);
    }
}
