/*
 * Supplies ViewPager pages, one per MediaImage, each a full-size PhotoView that loads the image's
 * regular path through Pissarro's loader. The page view itself is the key object returned from
 * instantiateItem. isViewFromObject therefore compares identity, and destroyItem simply removes
 * that view from the container. An optional tap listener is attached to each page as it is
 * created.
 */
package com.taobao.taopai.business.image.preview.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.business.image.Pissarro;
import com.taobao.taopai.business.image.adaptive.image.ImageOptions;
import com.taobao.taopai.business.image.edit.entities.MediaImage;
import com.taobao.taopai.business.image.preview.view.PhotoView;
import com.taobao.taopai.business.image.preview.view.PhotoViewAttacher;

import java.util.List;

public class ImagePreviewAdapter extends PagerAdapter {

    /**
     * Held by reference, and getCount and instantiateItem read it directly. Changes to it must be
     * followed by notifyDataSetChanged so the pager's count stays in step.
     */
    private List<MediaImage> mImages;

    private Context mContext;

    private ImageOptions mOptions = new ImageOptions.Builder().placeholder(0).build();

    private PhotoViewAttacher.OnViewTapListener mOnViewTapListener;

    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    public ImagePreviewAdapter(Context context, List<MediaImage> images) {
        mContext = context;
        mImages = images;
    }

    public void setOnViewTapListener(PhotoViewAttacher.OnViewTapListener onViewTapListener) {
        mOnViewTapListener = onViewTapListener;
    }

    @Override
    public int getCount() {
        return mImages.size();
    }

    @Override
    public void destroyItem( ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem( ViewGroup container, int position) {
        MediaImage image = mImages.get(position);
        String imagePath = image.getRegularPath();
        /*
            PhotoView 在这里使用 ScaleType.FIT_CENTER 模式
         */
        PhotoView imageView = new PhotoView(mContext);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        );
        imageView.setLayoutParams(layoutParams);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // The view is added to the container before loading starts, and it is returned below as
        // the page key.
        container.addView(imageView);

        Pissarro.getImageLoader().display(imagePath, mOptions, imageView);

        // The listener is read when the page is built, so setting it later only reaches pages
        // created afterwards.
        if (mOnViewTapListener != null) {
            imageView.setOnViewTapListener(mOnViewTapListener);
        }
        return imageView;

    }

    @Override
    public int getItemPosition( Object object) {
        // Returning POSITION_NONE for every page makes notifyDataSetChanged destroy and rebuild
        // all live pages instead of keeping them, so changed or reordered images are shown.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject( View view, Object object) {
        return view == object;
    }

}
