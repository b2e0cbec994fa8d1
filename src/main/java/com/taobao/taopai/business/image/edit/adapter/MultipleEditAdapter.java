/*
 * Shows the supplied list of edit pages in a ViewPager, giving each page's GPU image view a fresh
 * compositor from the session bootstrap. When a page is instantiated, its view is attached and
 * marked non-editable, and a loading overlay appears for non-local images. Meanwhile the bitmap at
 * the item's regular path is fetched at the size BitmapSizeUtil reports. On success the page
 * becomes editable, the decoded size is stored on the item and the bitmap goes to the view. On
 * failure a retry overlay repeats the same fetch, and each stage is reported to an optional
 * listener.
 */
package com.taobao.taopai.business.image.edit.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.business.R;
import com.taobao.taopai.business.image.adaptive.image.ImageOptions;
import com.taobao.taopai.business.image.edit.fragment.ImageMultipleEditFragment;
import com.taobao.taopai.business.image.edit.view.FeatureGPUImageView;
import com.taobao.taopai.business.image.external.BitmapSize;
import com.taobao.taopai.business.image.util.BitmapSizeUtil;
import com.taobao.taopai.business.session.SessionBootstrap;
import com.taobao.taopai.business.session.SessionClient;
import com.taobao.taopai.embed.ImageSupport;
import com.taobao.taopai.stage.Compositor;

import java.util.List;

public class MultipleEditAdapter extends PagerAdapter {

    /**
     * Title text for the overlay: the first is shown by showLoadingView, the second by
     * showRetryView.
     */
    private static final String LOADING_TEXT = "图片加载中，请稍等";
    private static final String FAIL_TEXT = "图片加载失败，请重试";

    private Context mContext;
    private SessionClient mSessionClient;
    private SessionBootstrap mSessionBootstrap;
    /**
     * Items own their root views; the adapter attaches and detaches those same views rather than
     * inflating new ones, and the list is read live by getCount.
     */
    private List<ImageMultipleEditFragment.PageItem> mData;
    private int mCurrentPosition = -1;
    /**
     * Optional; every callback site checks it for null at the moment it fires, so it can be set or
     * cleared at any time.
     */
    private OnBitmapLoadedListener mOnBitmapLoadedListener;

    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    public MultipleEditAdapter(Context context, List<ImageMultipleEditFragment.PageItem> data,
                               SessionClient sessionClient, SessionBootstrap sessionBootstrap) {
        this.mContext = context;
        this.mData = data;
        mSessionClient = sessionClient;
        mSessionBootstrap = sessionBootstrap;
    }

    public void setOnBitmapLoadedListener(OnBitmapLoadedListener listener) {
        this.mOnBitmapLoadedListener = listener;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        final ImageMultipleEditFragment.PageItem item = mData.get(position);
        final View rootView = item.itemView;
        final FeatureGPUImageView photoView = item.getGPUImageView();
        // A new compositor is created on every instantiation, so a page that is destroyed and
        // instantiated again gets a new one.
        Compositor compositor = mSessionBootstrap.createImageCompositor(mSessionClient);
        // every shard except bit 17
        compositor.setShardMask(-131073);
        photoView.setCompositor(mSessionClient, compositor);
        final RelativeLayout rlInfoContainer = rootView.findViewById(R.id.rl_info_container);
        // The item's own view is attached and also returned as the page key, which
        // isViewFromObject matches by identity.
        container.addView(rootView);
        // Editing stays off until a bitmap arrives; both success paths turn it on and both failure
        // paths turn it back off.
        item.setEditable(false);
        // Posted, so the loading overlay and onBitmapLoading run later on the UI thread, after
        // instantiateItem has returned.
        container.post(new Runnable() {
            @Override
            public void run() {
                showLoadingView(item, rlInfoContainer);
                if (mOnBitmapLoadedListener != null) {
                    mOnBitmapLoadedListener.onBitmapLoading(position);
                }
            }
        });

        String regularPath = item.data.getRegularPath();
        // The decode size requested from ImageSupport comes from BitmapSizeUtil for this context
        // and is passed as the override width and height.
        BitmapSize bitmapSize = BitmapSizeUtil.getLoadedBitmapSize(mContext);
         ImageSupport.getImageBitmap(regularPath, new ImageOptions.Builder()
                .override(bitmapSize.getWidth(), bitmapSize.getHeight())
                .build())
                .subscribe(drawable -> {
                    Bitmap bitmap = drawable.getBitmap();
                    // A null bitmap ends the callback quietly: the page stays non-editable, the
                    // loading overlay stays up and no listener callback fires.
                    if (bitmap == null) {
                        return;
                    }
                    item.setEditable(true);
                    int width = bitmap.getWidth();
                    int height = bitmap.getHeight();
                    // The stored size is that of the decoded bitmap, which follows the requested
                    // decode size rather than necessarily the source file.
                    item.data.setWidth(width);
                    item.data.setHeight(height);
                    // Width over height as a float; for example, 1080 by 1440 gives 0.75.
                    // Multiplying by 1.0f first avoids integer division, which would give 0.
                    float ratio = bitmap.getWidth() * 1.0f / bitmap.getHeight();
                    photoView.setRatio(ratio);
                    photoView.setImage(bitmap);

                    // Hiding the overlay and onBitmapLoaded are posted to the photo view, so they
                    // run later on the UI thread and report the position captured at
                    // instantiation.
                    photoView.post(new Runnable() {
                        @Override
                        public void run() {
                            hideInfoContainer(item, rlInfoContainer);

                            if (mOnBitmapLoadedListener != null) {
                                mOnBitmapLoadedListener.onBitmapLoaded(bitmap, position);
                            }
                        }
                    });

                }, throwable -> {
                    // The failure is handled on the UI thread and reports mData.indexOf(item),
                    // which is -1 if the item is no longer in the list.
                    container.post(new Runnable() {
                        @Override
                        public void run() {
                            showRetryView(rlInfoContainer, item);
                            item.setEditable(false);

                            if (mOnBitmapLoadedListener != null) {
                                mOnBitmapLoadedListener.onBitmapLoadFailed(mData.indexOf(item));
                            }
                        }
                    });
                });
        return rootView;
    }

    /**
     * Returns early without an overlay or for local images, so local pages never get loading,
     * retry or hide handling. Otherwise it shows the action button and failure icon and binds the
     * button to repeat the same fetch with the same size options.
     */
    private void showRetryView(RelativeLayout rlInfoContainer, final ImageMultipleEditFragment.PageItem item) {
        if (rlInfoContainer == null) {
            return;
        }

        if (item.data.isLocal()) {
            return;
        }

        rlInfoContainer.setVisibility(View.VISIBLE);
        TextView tvActionBtn = rlInfoContainer.findViewById(R.id.tv_action_btn);
        tvActionBtn.setVisibility(View.VISIBLE);
        ImageView ivIcon = rlInfoContainer.findViewById(R.id.tiv_icon);
        ivIcon.setImageResource(R.drawable.taopai_image_edit_dowload_failed);
        final FeatureGPUImageView photoView = item.getGPUImageView();
        // setOnClickListener replaces any earlier listener, so repeated failures leave one handler
        // on the button, not several.
        tvActionBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String regularPath = item.data.getRegularPath();
                BitmapSize bitmapSize = BitmapSizeUtil.getLoadedBitmapSize(mContext);
                ImageSupport.getImageBitmap(regularPath, new ImageOptions.Builder()
                        .override(bitmapSize.getWidth(), bitmapSize.getHeight())
                        .build())
                        .subscribe(drawable -> {
                            Bitmap bitmap = drawable.getBitmap();
                            if (bitmap == null) {
                                return;
                            }
                            item.data.setWidth(bitmap.getWidth());
                            item.data.setHeight(bitmap.getHeight());
                            item.setEditable(true);

                            // On retry, success is reported before the image is set, using the
                            // item's current index in the list rather than a captured position.
                            if (mOnBitmapLoadedListener != null) {
                                mOnBitmapLoadedListener.onBitmapLoaded(bitmap, mData.indexOf(item));
                            }
                            float ratio = bitmap.getWidth() * 1.0f / bitmap.getHeight();

                            photoView.setRatio(ratio);
                            photoView.setImage(bitmap);
                            // Only hiding the overlay is posted here; the listener above has
                            // already been called.
                            photoView.post(new Runnable() {
                                @Override
                                public void run() {
                                    hideInfoContainer(item, rlInfoContainer);
                                }
                            });
                        }, throwable -> {
                            // show retry view
                            showRetryView(rlInfoContainer, item);
                            // Together with the showRetryView call above, another failure re-binds
                            // the button, so the user can retry any number of times.
                            item.setEditable(false);

                            if (mOnBitmapLoadedListener != null) {
                                mOnBitmapLoadedListener.onBitmapLoadFailed(mData.indexOf(item));
                            }
                        });
            }
        });
        // The title shows the failure text last, after the icon and button are in place.
        TextView tvTitle = rlInfoContainer.findViewById(R.id.tv_title);
        tvTitle.setText(FAIL_TEXT);
        tvTitle.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the action button so no retry can start while a load is shown, and sets the
     * downloading icon and loading text.
     */
    private void showLoadingView(ImageMultipleEditFragment.PageItem item, RelativeLayout rlInfoContainer) {
        if (rlInfoContainer == null) {
            return;
        }

        if (item.data.isLocal()) {
            return;
        }

        rlInfoContainer.setVisibility(View.VISIBLE);
        TextView tvActionBtn = rlInfoContainer.findViewById(R.id.tv_action_btn);
        tvActionBtn.setVisibility(View.GONE);
        ImageView ivIcon = rlInfoContainer.findViewById(R.id.tiv_icon);
        ivIcon.setImageResource(R.drawable.taopai_image_edit_downloading);
        TextView tvTitle = rlInfoContainer.findViewById(R.id.tv_title);
        tvTitle.setText(LOADING_TEXT);
        tvTitle.setVisibility(View.VISIBLE);
    }

    /**
     * Skips local items like the other two overlay methods, so for local images the container
     * keeps whatever visibility the layout gave it.
     */
    private void hideInfoContainer(ImageMultipleEditFragment.PageItem item, RelativeLayout rlInfoContainer) {
        if (rlInfoContainer == null) {
            return;
        }

        if (item.data.isLocal()) {
            return;
        }

        rlInfoContainer.setVisibility(View.GONE);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {

        // Only detaches the view; the item and its view stay in the list, so a later
        // instantiateItem attaches the same view again.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    /**
     * Positions are the instantiation position for onBitmapLoading and the first success, and
     * mData.indexOf(item) for retry success and every failure.
     */
    public interface OnBitmapLoadedListener {

        void onBitmapLoading(int position);

        void onBitmapLoaded(Bitmap bitmap, int position);

        void onBitmapLoadFailed(int position);
    }
}
