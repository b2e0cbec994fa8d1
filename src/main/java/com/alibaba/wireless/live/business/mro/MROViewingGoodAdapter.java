/*
 * Builds one MROViewingSubRealFragment for each pager position. Each fragment gets the item at
 * that position, the position itself and the feed's controller, which the adapter keeps besides
 * passing it to BaseMediaAdapter.
 */
package com.alibaba.wireless.live.business.mro;

import androidx.fragment.app.Fragment;

import com.alibaba.wireless.live.business.mro.beans.MROViewingResponseBean;
import com.alibaba.wireless.video.core.BaseMediaAdapter;
import com.alibaba.wireless.video.core.MediaController;

/**
 * Pager adapter of the MRO video feed: one MROViewingSubRealFragment a video.
 */
public class MROViewingGoodAdapter extends BaseMediaAdapter<MROViewingResponseBean.MROVideoFeed> {

    private final MediaController<MROViewingResponseBean.MROVideoFeed> mController;

    public MROViewingGoodAdapter(Fragment fragment, MediaController<MROViewingResponseBean.MROVideoFeed> controller) {
        super(fragment, controller);
        mController = controller;
    }

    @Override
    public Fragment createFragment(int position) {
        MROViewingSubRealFragment fragment = new MROViewingSubRealFragment();
        // The fragment receives its data, position and controller before it is returned, so it
        // holds all three from the start.
        fragment.setData(getData(position));
        fragment.setAdapterPosition(position);
        fragment.setController(mController);
        return fragment;
    }
}
