package com.alibaba.wireless.live.unifiedcontainer;

import androidx.fragment.app.Fragment;

import com.alibaba.wireless.video.core.BaseMediaAdapter;
import com.alibaba.wireless.video.core.MediaController;

/**
 * The pager adapter of a slide container: one page fragment per feed item.
 */
public class BaseSlideAdapter<T extends ISlideVideoInfo> extends BaseMediaAdapter<T> {

    public BaseSlideAdapter(Fragment fragment, MediaController<T> controller) {
        super(fragment, controller);
    }
}
