/*
 * Supplies ViewPager2 pages as empty full-size FrameLayouts tagged with their bean, and tracks one
 * selected position. A page is marked selected only when the outside flag is on and its position
 * equals the stored one. Changing either value rebinds the affected pages, so onBindViewHolder
 * recomputes their state.
 */
package com.alibaba.wireless.livecore.dinamicx.assist.video;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wireless.livecore.dinamicx.assist.follow.StaticBannerBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The pages of the follow banner's ViewPager2: one page for each bean. The page showing is marked
 * selected while the banner itself counts as selected from outside (setOutSelected).
 */
public class SupportVideoAdapter extends RecyclerView.Adapter<SupportVideoAdapter.PageHolder> {

    private final FragmentActivity mActivity;
    private final List<StaticBannerBean> mData = new ArrayList<>();
    /**
     * Starts false, so no page is marked selected until setOutSelected(true) is called.
     */
    private boolean mOutSelected;
    private int mSelectedPosition = RecyclerView.NO_POSITION;

    public SupportVideoAdapter(FragmentActivity activity) {
        this.mActivity = activity;
    }

    public void setData(List<StaticBannerBean> data) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void setOutSelected(boolean outSelected) {
        this.mOutSelected = outSelected;
        // Rebinds all pages, because the flag decides the state of whichever page is current.
        notifyDataSetChanged();
    }

    /** The page at position is the one showing now. */
    public void setItemPageSelected(int position) {
        // Both the old and the new page are rebound, so the old one loses its selected state and
        // the new one gains it. For example, moving from 2 to 3 rebinds 2 and 3. A position
        // outside the list is stored but not notified.
        int last = mSelectedPosition;
        mSelectedPosition = position;
        if (last != RecyclerView.NO_POSITION && last < mData.size()) {
            notifyItemChanged(last);
        }
        if (position >= 0 && position < mData.size()) {
            notifyItemChanged(position);
        }
    }

    @NonNull
    @Override
    public PageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        FrameLayout page = new FrameLayout(mActivity);
        page.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return new PageHolder(page);
    }

    @Override
    public void onBindViewHolder(@NonNull PageHolder holder, int position) {
        holder.itemView.setTag(mData.get(position));
        holder.itemView.setSelected(mOutSelected && position == mSelectedPosition);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    static class PageHolder extends RecyclerView.ViewHolder {
        PageHolder(FrameLayout page) {
            super(page);
        }
    }
}
