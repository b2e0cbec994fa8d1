/*
 * Builds the home-tab fragment. newInstance stores a scene name and a page URL in the arguments
 * Bundle of a new CyberDataTrackFragment subclass. Android keeps that Bundle with the fragment
 * when it is recreated.
 */
package com.alibaba.wireless.videoclip.home;

import android.os.Bundle;

import com.alibaba.wireless.cybertron.bundle.CyberDataTrackFragment;
import com.alibaba.wireless.depdog.Dog;

public class VideoClipHomeFragment extends CyberDataTrackFragment {

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    /**
     * Arguments are set right after construction, before the fragment is added to any manager,
     * which setArguments requires.
     */
    public static VideoClipHomeFragment newInstance(){
        Bundle bundle = new Bundle();
        bundle.putString("sceneName", "pegasus_792300");
        bundle.putString("URL", "https://pages.example/seller/shortvideo/dvuvpwem9/index.html?pageId=792300&sceneName=pegasus_792300&pegasus_pageId=792300&pageLayoutType=staggered");

        VideoClipHomeFragment homeFragment = new VideoClipHomeFragment();
        homeFragment.setArguments(bundle);
        return homeFragment;
    }
}
