/*
 * Shows one image tag per URL in a horizontal row, adding only as many as fit the row's width.
 * setTagUrls clears the row, then inflates and measures an image view for each non-empty URL into
 * a pending list, without adding any of them. When a layout change reports a positive width, the
 * listener posts setDistance to the handler with that width. setDistance then adds pending views
 * in order, with a 9 dp gap before each one after the first, until the next view would not fit.
 * The isSet flag makes this placement happen once per setTagUrls call.
 */
package com.alibaba.wireless.video.manager.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.alibaba.wireless.core.ServiceManager;
import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.image.ImageService;
import com.alibaba.wireless.image.fresco.view.AlibabaImageView;
import com.alibaba.wireless.util.DisplayUtil;
import com.alibaba.wireless.util.Handler_;
import com.alibaba.wireless.video.shortvideo.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TagLinearLayout extends LinearLayout {

    static {
        Dog.watch(118, "com.alibaba.wireless:divine_video");
    }

    /**
     * Binds each tag URL to its inflated image view.
     */
    private ImageService imageService = ServiceManager.get(ImageService.class);

    private List<String> mTagUrls;

    private float mTagSpace;

    private List<View> mAllTagView;
    /**
     * Holds the width measured in createTextView, keyed by the view itself. Every view in
     * mAllTagView has an entry because both collections are filled together.
     */
    private HashMap<View, Integer> mAllViewWidth;

    /**
     * Stops later layout changes, including those caused by addView inside setDistance, from
     * adding the views a second time. Only initViews clears it.
     */
    private boolean isSet;

    public TagLinearLayout(Context context) {
        this(context, null);
    }

    public TagLinearLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagLinearLayout(Context context, @Nullable AttributeSet attrs,
                           int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(attrs);
    }

    private void init(AttributeSet attrs) {

        setOrientation(HORIZONTAL);

        mTagSpace = DisplayUtil.dipToPixel(9);

        addOnLayoutChangeListener(new OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(final View v, final int left, final int top, final int right,
                                       final int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {

                // A zero-width layout is ignored because no tag could be placed. Posting the call
                // defers the addView calls until after the current layout pass.
                if (right - left > 0) {

                    Handler_.getInstance().post(new Runnable() {

                        @Override
                        public void run() {
                            setDistance(right - left);
                        }
                    });

                }
            }
        });

        mAllTagView = new ArrayList<View>();
        mAllViewWidth = new HashMap<View, Integer>();
    }

    private void setDistance(int width) {

        if (isSet == true) {
            return;
        }

        int count = mAllTagView.size();

        if (count <= 0) {
            return;
        }
        int offsetWidth = 0;
        for (int i = 0; i < count; i++) {

            View view = mAllTagView.get(i);

            int childWidth = mAllViewWidth.get(view);
            offsetWidth += childWidth;

            // This counts the gaps before the i-th view. For example, with width 200, every tag 60
            // wide and a 9 px space, the sums are 60, 129 and 198, so three tags are added. The
            // fourth gives 240 + 27 >= 200 and stops the loop.
            int space = (int) (i * mTagSpace);

            // Because the test is >=, a tag whose sum exactly equals the width is left out, along
            // with every tag after it.
            if (offsetWidth + space >= width) {
                break;
            }

            LinearLayout.LayoutParams params = (LayoutParams) view.getLayoutParams();
            view.setLayoutParams(params);

            // The params object is the one the view holds, so setting the margin after
            // setLayoutParams still applies when addView lays the view out.
            if (i > 0) {
                params.leftMargin = (int) mTagSpace;
            }

            addView(view);

        }
        // Set even when the loop stopped early, so the tags that did not fit are never retried
        // until initViews runs again.
        isSet = true;
    }

    @SuppressWarnings("HardCodedStringLiteral")
    public void setTagUrls(List<String> tagUrls) {

        this.mTagUrls = tagUrls;

        initViews();

    }

    private void createTextView(String text) {

        // A null or empty URL creates no view, so the list may be shorter than mTagUrls.
        if (TextUtils.isEmpty(text)) {
            return;
        }

        AlibabaImageView iv_content_tag = (AlibabaImageView) LayoutInflater.from(getContext())
                .inflate(R.layout.sv_content_tag, null);
        // Every tag gets a fixed 40 × 14 dp size.
        LayoutParams layoutParams = new LayoutParams(DisplayUtil.dipToPixel(40), DisplayUtil.dipToPixel(14));
        iv_content_tag.setLayoutParams(layoutParams);
        imageService.bindImage(iv_content_tag, text);

        // The view is measured here, before it has a parent, so setDistance can sum widths without
        // laying anything out.
        iv_content_tag.measure(View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0,
                View
                        .MeasureSpec.UNSPECIFIED));

        int width = iv_content_tag.getMeasuredWidth();

        this.mAllTagView.add(iv_content_tag);
        this.mAllViewWidth.put(iv_content_tag, width);

    }

    private void initViews() {

        // Resetting the flag and both collections lets a new URL list be placed from scratch on
        // the next layout change.
        isSet = false;

        removeAllViews();
        this.mAllTagView.clear();
        this.mAllViewWidth.clear();

        // A null list leaves the row empty and only requests a new layout.
        if (this.mTagUrls == null) {
            requestLayout();
            return;
        }

        int count = mTagUrls.size();

        for (int i = 0; i < count; i++) {
            createTextView(mTagUrls.get(i));
        }

    }
}
