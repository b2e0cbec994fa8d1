/*
 * RecyclerView adapter for a filter strip backed by a caller-owned list of KBFilterRes1. The
 * selection lives in each item's `choosed` flag together with preSelectedIndex. A tap records
 * currSelectIndex and forwards to FilterManager.selectFilter. onItemOnClick moves the flag,
 * refreshes the old and new rows, and notifies the optional listeners. updateChooseStatus restores
 * the saved choice from per-user preferences, and updateFilterItemStatus marks downloaded filters
 * and re-applies the pending tap.
 */
package com.alibaba.wireless.anchor.media.beauty;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wireless.anchor.media.beauty.model.KBFilterRes1;
import com.alibaba.wireless.anchor.util.SharedPreferencesHelper;
import com.alibaba.wireless.seller.R;
import com.taobao.login4android.Login;
import com.taobao.taopai.business.util.TrackRecyclerViewHelper;
import com.taobao.uikit.extend.feature.view.TUrlImageView;

import java.util.ArrayList;

public class FilterBeautyAdapter extends RecyclerView.Adapter< FilterBeautyAdapter.FilterViewHolder >
        implements TrackRecyclerViewHelper.HelperCallback {

    /**
     * Sentinel equal to Integer.MIN_VALUE that tells setCustomRes to keep the current resource.
     * Separately, the value -1 in the fields means no custom style at all.
     */
    public static final int INVALIED_RESID = 0x80000000;
    private static int width;
    private ArrayList< KBFilterRes1 > mFilterList;

    private Context mContext;
    /**
     * Index of the item currently marked chosen. It is updated by binding, by updateChooseStatus
     * and by onItemOnClick, and it is the row cleared when another row is chosen.
     */
    private int preSelectedIndex = 0;
    /**
     * The last tapped position. It is volatile so that a write from the click handler is visible
     * to threads that later read it in updateFilterItemStatus.
     */
    private volatile int currSelectIndex = 0;
    int UN_DOWNLOAD = 0;   // 待下载
    int DOWNLOADED = 1;   // 已下载
    private int mFilterTitleColorRes = -1;
    private int mFilterChooseBackgroundRes = -1;
    private FilterManager filterManager;
    private String mDefaultFilterId;
    private int mDefaultFilterAlpha;

    public FilterBeautyAdapter(Context context, FilterManager filterManager, ArrayList< KBFilterRes1 > filterItems, String filterId, int defaultfilterAlpha) {
        mDefaultFilterId = filterId;
        mDefaultFilterAlpha = defaultfilterAlpha;
        setHasStableIds(true);
        mFilterList = filterItems;
        mContext = context;
        this.filterManager = filterManager;
    }

    /**
     * Takes effect only in FilterViewHolder's constructor, so it must be called before holders are
     * created. Rows already built keep their old style.
     */
    public void setCustomRes(int filterTitleColorRes, int filterChooseBackgroundRes) {
        if (filterTitleColorRes != INVALIED_RESID) {
            mFilterTitleColorRes = filterTitleColorRes;
        }

        if (filterChooseBackgroundRes != INVALIED_RESID) {
            mFilterChooseBackgroundRes = filterChooseBackgroundRes;
        }
    }

    /**
     * Marks the item without clearing any other flag and without refreshing views. Out-of-range
     * indexes are ignored.
     */
    public void setChoosed(int index) {
        if (mFilterList == null) {
            return;
        }
        if (index < 0 || index >= mFilterList.size()) {
            return;
        }
        // 设置标识
        mFilterList.get(index).choosed = true;
    }

    /**
     * Unlike setChoosed, this clears the item at preSelectedIndex. preSelectedIndex itself is not
     * moved, and no rows are refreshed.
     */
    public void setChoosedV2(int index) {
        if (mFilterList == null) {
            return;
        }
        if (index < 0 || index >= mFilterList.size()) {
            return;
        }
        // 设置标识
        mFilterList.get(index).choosed = true;
        if (index != preSelectedIndex) {
            mFilterList.get(preSelectedIndex).choosed = false;
        }
    }

    /**
     * The preferences keys include the logged-in user ID, and alpha defaults to 80. Only the first
     * item whose tid matches is marked chosen and downloaded and given the alpha. Other items'
     * flags are left as they are.
     */
    public void updateChooseStatus() {
        mDefaultFilterId = SharedPreferencesHelper.getString(mContext, "kb_filter_id_" + Login.getUserId());
        mDefaultFilterAlpha = SharedPreferencesHelper.getInt(mContext, "kb_filter_alpha_" + Login.getUserId(), 80);
        if (mFilterList == null || TextUtils.isEmpty(mDefaultFilterId)) {
            return;
        }
        for (int i = 0; i < mFilterList.size(); i++) {
            if (mDefaultFilterId.equals(mFilterList.get(i).tid)) {
                preSelectedIndex = i;
                mFilterList.get(i).alpha = mDefaultFilterAlpha;
                mFilterList.get(preSelectedIndex).choosed = true;
                mFilterList.get(preSelectedIndex).status = DOWNLOADED;
                break;
            }
        }
    }

    @Override
    public FilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.kb_item_beauty_filter, parent, false);
        FilterViewHolder holder = new FilterViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(FilterViewHolder vh, final int position) {
        KBFilterRes1 res = mFilterList.get(position);
        if (res == null) {
            return;
        }
        if (res.logo != null) {
            vh.mCoverImageView.asyncSetImageUrl(res.logo);
        } else {
            vh.mCoverImageView.setImageResource(res.drawableId);
        }
        vh.mTitleTextView.setText(res.name);
        if (res.choosed) {
            vh.mCoverView.setVisibility(View.VISIBLE);
            vh.mTitleTextView.setEnabled(true);
            // Binding a chosen row moves preSelectedIndex to it, so the index follows whichever
            // chosen row was bound last.
            preSelectedIndex = position;
        } else {
            vh.mCoverView.setVisibility(View.INVISIBLE);
            vh.mTitleTextView.setEnabled(false);
        }
        // The listener captures the bound position. currSelectIndex is recorded even for an
        // already-chosen row, and the tap then ends without calling the manager.
        vh.mCoverImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KBFilterRes1 res = mFilterList.get(position);
                currSelectIndex = position;
                if (res.choosed) {
                    return;
                }

                if (filterManager != null) {
                    filterManager.selectFilter(res, position);
                }

            }
        });
    }

    @Override
    public long getItemId(int position) {
        // Stable IDs equal the position, so reordering the list would make RecyclerView treat
        // items at the same position as the same item.
        return position;
    }

    @Override
    public int getItemCount() {
        return mFilterList.size();
    }

    @Override
    public void onTrack(int currentPosition) {
    }

    /**
     * preSelectedIndex is still the old row when both notify calls run, so old and new rows are
     * both redrawn. For example, with the old row at 2 and a tap on 5, item 2 loses its flag, rows
     * 5 and 2 refresh, FilterInterface gets 5, FilterInterfaceV2 gets (2, 5), and preSelectedIndex
     * becomes 5. Re-choosing the same row keeps its flag and refreshes it twice.
     */
    public void onItemOnClick(KBFilterRes1 res, int position) {
        // 设置图标为选中的，其他的取消
        res.choosed = true;
        if (preSelectedIndex >= 0 && preSelectedIndex < mFilterList.size()) {
            if (preSelectedIndex != position) {
                mFilterList.get(preSelectedIndex).choosed = false;
            }
        }
        this.notifyItemChanged(position);
        this.notifyItemChanged(preSelectedIndex);
        if (mFilterInterface != null) {
            mFilterInterface.onItemChoosed(position);
        }
        if (mFilterInterfacev2 != null) {
            mFilterInterfacev2.onItemChoosed(preSelectedIndex, position);
        }
        preSelectedIndex = position;
    }

    public int getDataSize() {
        return getItemCount();
    }

    public class FilterViewHolder extends RecyclerView.ViewHolder {

        private TUrlImageView mCoverImageView;

        private TextView mTitleTextView;

        private View mCoverView;

        public FilterViewHolder(View itemView) {
            super(itemView);
            mCoverImageView = itemView
                    .findViewById(R.id.filter_imageview);
            mTitleTextView = itemView.findViewById(R.id.filter_textview);
            mCoverView = itemView
                    .findViewById(R.id.filter_choose_coverview);
            if (mFilterTitleColorRes != -1) {
                mTitleTextView.setTextColor(ContextCompat.getColor(mContext, mFilterTitleColorRes));
            }
            if (mFilterChooseBackgroundRes != -1) {
                mCoverView.setBackgroundResource(mFilterChooseBackgroundRes);
            }
        }

    }

    FilterInterface mFilterInterface;
    FilterInterfaceV2 mFilterInterfacev2;

    public interface FilterInterface {
        void onItemChoosed(int position);
    }

    public interface FilterInterfaceV2 {
        void onItemChoosed(int lastPosition, int currentPosition);
    }

    public void setFilterInterface(FilterInterface filterInterface) {
        this.mFilterInterface = filterInterface;
    }

    public void setFilterInterfaceV2(FilterInterfaceV2 filterInterface) {
        this.mFilterInterfacev2 = filterInterface;
    }

    /**
     * Matches items by zipUrl starting at index 1, so the first item is never updated. Every match
     * is marked DOWNLOADED. If a match is the last tapped position, for example currSelectIndex 3
     * with item 3 matching, the selection is applied through onItemOnClick(res, 3).
     */
    public void updateFilterItemStatus(String zipUrl) {

        if (mFilterList == null || mFilterList.size() <= 0) {
            return;
        }
        for (int i = 1; i < mFilterList.size(); i++) {
            KBFilterRes1 res = mFilterList.get(i);
            String zipUrl1 = res.zipUrl;
            if (zipUrl1 != null && zipUrl1.equals(zipUrl)) {
                res.status = DOWNLOADED;
                if (currSelectIndex == i) {
                    onItemOnClick(res, currSelectIndex);
                }
            }
        }
    }
}
