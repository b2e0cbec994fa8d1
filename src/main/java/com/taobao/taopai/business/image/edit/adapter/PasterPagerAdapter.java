/*
 * Gives each paster group one ViewPager page holding a four-column grid of that group's pasters.
 * Each page inflates a new layout and sets up a RecyclerView with spacing and a StickerAdapter
 * over the group's list. A tapped paster is forwarded to the optional OnPasterClickListener. Pages
 * are keyed by their root view.
 */
package com.taobao.taopai.business.image.edit.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.business.R;
import com.taobao.taopai.business.image.edit.entities.Paster;
import com.taobao.taopai.business.image.edit.entities.PasterGroup;
import com.taobao.taopai.business.image.edit.view.GridItemDecoration;

import java.util.List;

public class PasterPagerAdapter extends PagerAdapter {

    private List<PasterGroup> mData;
    private Context mContext;

    private OnPasterClickListener mOnPasterClickListener;

    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    public PasterPagerAdapter(Context context, List<PasterGroup> list) {
        mContext = context;
        mData = list;
    }

    public void setOnPasterClickListener(OnPasterClickListener listener) {
        this.mOnPasterClickListener = listener;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        PasterGroup group = mData.get(position);
        // Inflated with attachToRoot false, so the container's layout params apply but the view is
        // added explicitly below.
        View root = LayoutInflater.from(mContext).inflate(R.layout.taopai_paster_grid, container, false);
        RecyclerView recyclerView = root.findViewById(R.id.recycler);
        recyclerView.setHasFixedSize(true);
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 4);
        recyclerView.setLayoutManager(layoutManager);
        Resources res = mContext.getResources();
        // Horizontal and vertical gaps between grid cells come from dimension resources, converted
        // to whole pixels.
        recyclerView.addItemDecoration(new GridItemDecoration(
                res.getDimensionPixelSize(R.dimen.taopai_pissarro_paster_grid_horizontal_spacing),
                res.getDimensionPixelSize(R.dimen.taopai_pissarro_paster_grid_vertical_spacing)
        ));

        StickerAdapter adapter = new StickerAdapter(mContext, group.getList());
        recyclerView.setAdapter(adapter);
        // The sticker adapter reports the tapped row as i, and the paster is read back from that
        // same adapter, so the index always refers to this group's list.
        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                // The listener is read when the tap happens, so one set after pages were built
                // still receives clicks.
                if (mOnPasterClickListener != null) {
                    mOnPasterClickListener.onPasterClick(adapter.getItem(i));
                }
            }
        });
        container.addView(root);
        return root;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removing the view drops that page's grid; coming back to the page inflates and fills a
        // new one.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    public interface OnPasterClickListener {
        void onPasterClick(Paster paster);
    }
}
