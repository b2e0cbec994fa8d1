/*
 * A preview screen for media images. The arguments supply the list once, in onViewCreated. mImages
 * drives the pager and is never changed afterwards, while mChecked holds the selection. Check-box
 * taps and strip taps both end in onPageSelected, which resyncs the title, the check box and the
 * strip highlight. onViewCreated must run before toggleCurrent or onBackPressed, because they read
 * the lists and views it sets up.
 */
package com.taobao.taopai.business.image.preview.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.taobao.taopai.business.R;
import com.taobao.taopai.business.image.edit.entities.MediaImage;
import com.taobao.taopai.business.image.preview.adapter.ImagePreviewAdapter;

import java.util.ArrayList;

/**
 * Pages the images it is handed ("PREVIEW_CHECKED"), each checked at first; the check box takes
 * the shown image out of the selection or back in, the strip below shows the selection (a tap
 * turns to that image), and Back hands the selection back under the same key.
 */
public class ImagePreviewFragment extends Fragment implements ViewPager.OnPageChangeListener,
        CheckedBottomFragment.OnCheckedChangeListener {

    public static final String KEY_CHECKED = "PREVIEW_CHECKED";

    private ArrayList<MediaImage> mImages;
    /**
     * Final: the same list object lives for the fragment's lifetime and is both the one passed to
     * the strip and the one returned on Back.
     */
    private final ArrayList<MediaImage> mChecked = new ArrayList<>();
    private ViewPager mViewPager;
    private TextView mTitle;
    private CheckBox mCheckBox;
    private CheckedBottomFragment mBottomFragment;

    public static ImagePreviewFragment newInstance(Bundle args) {
        ImagePreviewFragment fragment = new ImagePreviewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.taopai_image_preview_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Missing arguments and a missing key both lead to an empty list, so later code never sees
        // null.
        mImages = getArguments() == null ? null : getArguments().getParcelableArrayList(KEY_CHECKED);
        if (mImages == null) {
            mImages = new ArrayList<>();
        }
        // Every image starts selected, in pager order.
        mChecked.addAll(mImages);

        mTitle = view.findViewById(R.id.preview_title);
        mCheckBox = view.findViewById(R.id.preview_check);
        mViewPager = view.findViewById(R.id.viewpager);
        mViewPager.setAdapter(new ImagePreviewAdapter(getContext(), mImages));
        mViewPager.addOnPageChangeListener(this);
        view.findViewById(R.id.btn_back).setOnClickListener(v -> onBackPressed());
        mCheckBox.setOnClickListener(v -> toggleCurrent());

        mBottomFragment = CheckedBottomFragment.newInstance();
        mBottomFragment.setCheckedList(mChecked);
        mBottomFragment.setOnCheckedChangeListener(this);
        getChildFragmentManager().beginTransaction().replace(R.id.preview_bottom, mBottomFragment).commit();
        // The adapter was set before the listener was added, so the first page is synced by hand
        // here. With no images the title reads 0/0.
        onPageSelected(0);
    }

    /** The strip shares the selection list: it adds and removes there. */
    private void toggleCurrent() {
        // With no images there is no current page to index, so the tap does nothing.
        if (mImages.isEmpty()) {
            return;
        }
        MediaImage image = mImages.get(mViewPager.getCurrentItem());
        if (mChecked.contains(image)) {
            mBottomFragment.removeItem(image);
        } else {
            mBottomFragment.addItem(image);
        }
        // Refreshes the check box and the strip highlight from mChecked after the strip's add or
        // remove.
        onPageSelected(mViewPager.getCurrentItem());
    }

    @Override
    public void onPageSelected(int position) {
        if (mImages.isEmpty()) {
            mTitle.setText("0/0");
            return;
        }
        MediaImage image = mImages.get(position);
        // Example: the third of five images shows 3/5.
        mTitle.setText((position + 1) + "/" + mImages.size());
        mCheckBox.setChecked(mChecked.contains(image));
        // indexOf gives -1 when the shown image is not selected, and that value is passed to the
        // strip as it is.
        mBottomFragment.setCheckedPosition(mChecked.indexOf(image));
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onCheckedChange(MediaImage image) {
        // The page index comes from mImages, the pager's list, not from the image's place in the
        // selection.
        mViewPager.setCurrentItem(mImages.indexOf(image));
    }

    /** Back: the page closes, handing the selection back. */
    public void onBackPressed() {
        // With no activity there is nothing to return to, so Back is ignored.
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        // The selection goes back under the same key the input came in on. The activity closes
        // even when nothing is selected.
        activity.setResult(Activity.RESULT_OK, new Intent().putParcelableArrayListExtra(KEY_CHECKED, mChecked));
        activity.finish();
    }
}
