/*
 * Builds the "my" tab fragment. newInstance stores a scene name and a page URL in the arguments
 * Bundle of a new CybertronTabFragment subclass. Android keeps that Bundle with the fragment when
 * it is recreated.
 */
package com.alibaba.wireless.videoclip.home;

import android.os.Bundle;

import com.alibaba.wireless.cybertron.bundle.CybertronTabFragment;
import com.alibaba.wireless.depdog.Dog;

public class VideoClipMyFragment extends CybertronTabFragment {
    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    /**
     * A new instance is made on each call. VideoHomeFragManager caches it and finds it again by
     * tag after recreation.
     */
    public static VideoClipMyFragment newInstance(){
        Bundle bundle = new Bundle();
        bundle.putString("sceneName", "pegasus_791729");
        bundle.putString("URL", "https://pages.example/seller/shortvideo/d1k75miwd/index.html?pageId=791729&sceneName=pegasus_791729&pegasus_pageId=791729");

        VideoClipMyFragment homeFragment = new VideoClipMyFragment();
        homeFragment.setArguments(bundle);
        return homeFragment;
    }
}
