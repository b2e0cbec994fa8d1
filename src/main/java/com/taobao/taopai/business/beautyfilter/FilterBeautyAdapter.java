/*
 * Backs a RecyclerView row of circular filter thumbnails, keeping the chosen state in the choosed
 * and status fields of each FilterRes1 in the list passed in. Binding shows the cover overlay and
 * enables the title for chosen items, and records the bound chosen position in preSelectedIndex.
 * Tapping an item with status 1 selects it at once through onItemOnClick. Tapping an item with
 * status 0 asks FilterManager to download its archive. When that download finishes,
 * updateFilterItemStatus marks the matching items ready and completes the selection if the tapped
 * position is still currSelectIndex. Click and exposure tracking go to the tracker picked by the
 * type given at construction.
 */
package com.taobao.taopai.business.beautyfilter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.business.R;
import com.taobao.taopai.business.beautysticker.json.FilterRes1;
import com.taobao.taopai.business.image.adaptive.image.ImageOptions;
import com.taobao.taopai.business.ut.RecordPageTracker;
import com.taobao.taopai.business.util.TPUTUtil;
import com.taobao.taopai.business.util.TrackRecyclerViewHelper;
import com.taobao.taopai.embed.ImageSupport;

import java.util.ArrayList;

public class FilterBeautyAdapter extends RecyclerView.Adapter<FilterBeautyAdapter.FilterViewHolder> implements TrackRecyclerViewHelper.HelperCallback {


    private Context mContext;

    /**
     * Items are changed in place: the adapter writes their choosed and status fields directly.
     * Each bind, tap and status update reads this same list.
     */
    private ArrayList<FilterRes1> mFilterList;

    /**
     * Compared with TYPE_RECORD, TYPE_EDIT and TYPE_EDIT_NEW to pick the tracker for click and
     * exposure events.
     */
    private int mType;
    private final ImageOptions imageOptions;

    /**
     * Position last treated as chosen. Binding, updateChooseStatus and onItemOnClick set it, and
     * it is the item cleared when another one is chosen.
     */
    private int preSelectedIndex = 0;
    /**
     * Position of the latest tap, recorded even before that item is downloaded, so a later
     * download finish can complete the selection. It is volatile, so writes are visible across
     * threads.
     */
    private volatile int currSelectIndex = 0;

    private static int width;
    public static int TYPE_RECORD = 100;
    public static int TYPE_EDIT = 101;
    public static int TYPE_EDIT_NEW = 102;

    /**
     * -1 means no custom resource. FilterViewHolder applies the title colour or background only
     * when the value differs from -1.
     */
    private int mFilterTitleColorRes = -1;
    private int mFilterChooseBackgroundRes = -1;

    private FilterManager filterManager;

    FilterInterface mFilterInterface;
    FilterInterfaceV2 mFilterInterfacev2;
    /**
     * Filter whose tid updateChooseStatus searches for in the list to restore the chosen item.
     */
    private FilterRes1 filterRes;

    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    public interface FilterInterfaceV2 {
        void onItemChoosed(int pre, int curr);
    }

    public interface FilterInterface {
        void onItemChoosed(int index);
    }

    /**
     * Stable ids are enabled, so getItemId must give each item a distinct id. imageOptions is
     * applied to every holder's cover image in onCreateViewHolder.
     */
    public FilterBeautyAdapter(Context context, FilterManager filterManager, ArrayList<FilterRes1> filterList, int deviceWidth, FilterRes1 filterRes, int type) {
        this.setHasStableIds(true);
        this.mType = type;
        this.mFilterList = filterList;
        this.mContext = context;
        this.filterManager = filterManager;
        this.filterRes = filterRes;
        imageOptions = new ImageOptions.Builder()
            .setAutoScale(true)
            .setCropCircle(true)
            .build();
    }

    /**
     * Integer.MIN_VALUE leaves the matching resource unchanged. FilterViewHolder reads both values
     * in its constructor, so only holders created after this call use them.
     */
    public void setCustomRes(int titleColorRes, int backgroundDrawableRes) {
        if (titleColorRes != Integer.MIN_VALUE) {
            mFilterTitleColorRes = titleColorRes;
        }
        if (backgroundDrawableRes != Integer.MIN_VALUE) {
            mFilterChooseBackgroundRes = backgroundDrawableRes;
        }
    }

    /**
     * Marks one item chosen without clearing any other item and without notifying the
     * RecyclerView. A null list or an out-of-range index returns silently.
     */
    public void setChoosed(int index) {
        if (mFilterList == null) {
            return;
        }
        if (index < 0 || index >= mFilterList.size()) {
            return;

        }
        mFilterList.get(index).choosed = true;

    }

    /**
     * Like setChoosed, but also clears the item at preSelectedIndex when it differs. For example,
     * with preSelectedIndex 2 and index 5, item 5 becomes chosen and item 2 does not. No notify
     * call is made here.
     */
    public void setChoosedV2(int index) {
        if (mFilterList == null) {
            return;
        }
        if (index < 0 || index >= mFilterList.size()) {
            return;
        }
        mFilterList.get(index).choosed = true;
        if (index != preSelectedIndex) {
            mFilterList.get(preSelectedIndex).choosed = false;
        }
    }

    /**
     * 根据选中的tid再次设置选中态
     */
    public void updateChooseStatus() {
        // Guards the final line, which indexes the list with preSelectedIndex.
        if (mFilterList == null || mFilterList.size() <= preSelectedIndex) {
            return;
        }

        if (filterRes == null) {
            return;
        }
        String s = filterRes.tid;
        // An empty tid, as FilterManager gives its none filter, skips the search and leaves the
        // current preSelectedIndex item chosen.
        if (!s.isEmpty()) {
            for (int i = 0; i < mFilterList.size(); i++) {
                String tid = mFilterList.get(i).tid;
                if (s.equals(tid)) {
                    // The first match wins: it becomes preSelectedIndex and is marked both chosen
                    // and ready (status 1).
                    preSelectedIndex = i;
                    mFilterList.get(preSelectedIndex).choosed = true;
                    mFilterList.get(preSelectedIndex).status = 1;
                    break;
                }
            }
        }
        // Runs whether or not a match was found, so the previous preSelectedIndex item stays
        // chosen when no tid matches.
        mFilterList.get(preSelectedIndex).choosed = true;
    }

    @Override
    public long getItemId(int position) {
        // The item's id field is the stable id. FilterManager gives the none filter 0 and fetched
        // items 1 upward.
        return mFilterList.get(position).id;
    }

    @Override
    public FilterViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        View view = layoutInflater.inflate(R.layout.taopai_item_recorder_filter, viewGroup, false);
        FilterViewHolder filterViewHolder = new FilterViewHolder(view);
        ImageSupport.setImageOptions(filterViewHolder.mCoverImageView, imageOptions);
        return filterViewHolder;
    }

    @Override
    public void onBindViewHolder(FilterViewHolder filterViewHolder, int position) {
        final FilterRes1 filterInfo = mFilterList.get(position);
        if (filterInfo == null) {
            return;
        }
        if (filterInfo.logo != null) {
            ImageSupport.setImageUrl(filterViewHolder.mCoverImageView, filterInfo.logo);
        } else {
            ImageSupport.setImageResource(filterViewHolder.mCoverImageView, filterInfo.drawableId);
        }
        filterViewHolder.mTitleTextView.setText(filterInfo.name);
        if (filterInfo.choosed) {
            filterViewHolder.mCoverView.setVisibility(View.VISIBLE);
            filterViewHolder.mTitleTextView.setEnabled(true);
            // Binding a chosen row moves preSelectedIndex to it, so the last bound chosen row is
            // the one the next selection clears.
            preSelectedIndex = position;
        } else {
            filterViewHolder.mCoverView.setVisibility(View.INVISIBLE);
            filterViewHolder.mTitleTextView.setEnabled(false);
        }
        filterViewHolder.mCoverImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured at bind time, but re-reads the item on each tap.
                FilterRes1 filterRes1 = mFilterList.get(position);

                // Set before the early return, so even a tap on the item already chosen becomes
                // currSelectIndex.
                currSelectIndex = position;

                if (filterRes1.choosed) {
                    return;
                }

                // Status values other than 0 and 1 do nothing here. The download started for
                // status 0 reports completion through
                // FilterManager.MaterialCallback.updateFilterItemStatus.
                if (filterRes1.status == 1) {
                    // 下载好了，先执行选中逻辑
                    onItemOnClick(filterRes1, position);
                } else if (filterRes1.status == 0) {
                    // 开始点击，后加载
                    filterManager.requestArTempDetailData(filterRes1.tid, filterRes1.zipUrl, position);
                }

                // 埋点
                if (mType == TYPE_RECORD) {
                    RecordPageTracker.TRACKER.onfilterClick(filterInfo.name);
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return mFilterList.size();
    }

    /**
     * Marks position chosen and clears the previous item, then notifies both rows and both
     * listeners before updating preSelectedIndex. That order lets FilterInterfaceV2 receive
     * (previous, new), for example (2, 5). When position equals preSelectedIndex, the same row is
     * notified twice and V2 receives (5, 5).
     */
    public void onItemOnClick(FilterRes1 filterRes, int position) {
        filterRes.choosed = true;
        if (preSelectedIndex >= 0 && preSelectedIndex != position) {
            mFilterList.get(preSelectedIndex).choosed = false;
        }
        notifyItemChanged(position);
        notifyItemChanged(preSelectedIndex);
        if (mFilterInterface != null) {
            mFilterInterface.onItemChoosed(position);
        }

        if (mFilterInterfacev2 != null) {
            mFilterInterfacev2.onItemChoosed(preSelectedIndex, position);

        }

        preSelectedIndex = position;
    }

    @Override
    public void onTrack(int position) {
        FilterRes1 data = mFilterList.get(position);
        if (mType == TYPE_EDIT) {
            TPUTUtil.VideoEdit.filterContentExposure(data.name);
        } else if (mType == TYPE_EDIT_NEW) {
            TPUTUtil.VideoPreview.filterContentExposure(data.name);
        } else {
            RecordPageTracker.TRACKER.filterContentExposure(data.name);
        }
    }

    @Override
    public int getDataSize() {
        return getItemCount();
    }

    public void setFilterInterface(FilterInterface filterInterface) {
        this.mFilterInterface = filterInterface;
    }

    public void setFilterInterfaceV2(FilterInterfaceV2 filterInterfacev2) {
        this.mFilterInterfacev2 = filterInterfacev2;
    }

    /**
     * Receives the zip URL of an archive that finished parsing. The loop starts at 1, so index 0,
     * where FilterManager puts the none filter, is never touched. Each matching item is marked
     * ready and is selected if it was the last tap. Its tid is then stored under "tp_"+tid, the
     * key FilterManager.updateDownStatus reads to treat the item as downloaded.
     */
    public void updateFilterItemStatus(String url) {
        if (mFilterList != null && mFilterList.size() > 0) {
            for (int i = 1; i < mFilterList.size(); i++) {
                FilterRes1 filterRes = mFilterList.get(i);
                String fZipUrl = filterRes.zipUrl;
                if (fZipUrl != null && fZipUrl.equals(url)) {
                    filterRes.status = 1;
                    if (currSelectIndex == i) {
                        onItemOnClick(filterRes,currSelectIndex);
                    }
                    FilterManager.saveFilter2Sp(mContext, "tp_" + filterRes.tid, filterRes.tid);
                }
            }
        }
    }

    /**
     * Looks up the row's views once and applies any custom title colour and chosen background set
     * earlier through setCustomRes.
     */
    public class FilterViewHolder extends RecyclerView.ViewHolder {

        private ImageView mCoverImageView;
        private TextView mTitleTextView;
        private View mCoverView;
        private ImageView mSelectView;

        public FilterViewHolder(View itemView) {
            super(itemView);

            this.mCoverImageView = (ImageView)itemView.findViewById(R.id.filter_imageview);
            this.mTitleTextView = (TextView)itemView.findViewById(R.id.filter_textview);
            this.mCoverView  = itemView.findViewById(R.id.filter_choose_coverview);
            this.mSelectView = (ImageView)itemView.findViewById(R.id.filter_choose_imageview);
            if (mFilterTitleColorRes != -1) {
                int textColor = ContextCompat.getColor(mContext, mFilterTitleColorRes);
                mTitleTextView.setTextColor(textColor);
            }
            if (mFilterChooseBackgroundRes != -1) {
                mCoverView.setBackgroundResource(mFilterChooseBackgroundRes);
            }
        }
    }
}
