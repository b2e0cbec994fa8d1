/*
 * Pages the image edit screen through a ViewPager. Each page reuses the view its PageItem already
 * holds instead of inflating a new one: the adapter loads the picture into it, adds it to the
 * pager, and removes it again when the pager drops the page.
 */
package com.taobao.taopai.business.degrade.edit;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.taobao.taopai.business.R;

import java.io.File;
import java.util.List;

/**
 * The pages of the image edit page: each page is its item's view, showing the item's picture
 * (its local file, else its content link).
 */
public class DegradeImageEditAdapter extends PagerAdapter {
    private final Context mContext;
    private final List<DegradeImageEditFragment.PageItem> mItems;

    public DegradeImageEditAdapter(Context context, List<DegradeImageEditFragment.PageItem> items) {
        mContext = context;
        mItems = items;
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself as the key, so identity is enough here.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The item's view is added to the container as it is, so it must have no parent yet, or
        // addView throws.
        DegradeImageEditFragment.PageItem item = mItems.get(position);
        ImageView imageView = item.itemView.findViewById(R.id.degrade_edit_image);
        // A local path wins over the content link.
        if (item.data.getPath() != null) {
            imageView.setImageURI(Uri.fromFile(new File(item.data.getPath())));
        } else {
            imageView.setImageURI(item.data.getContentUri());
        }
        container.addView(item.itemView);
        return item.itemView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removing the view frees it to be added again when the page returns.
        container.removeView((View) object);
    }
}
