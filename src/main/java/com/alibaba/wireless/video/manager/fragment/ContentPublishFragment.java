package com.alibaba.wireless.video.manager.fragment;

import android.content.Context;
import androidx.fragment.app.Fragment;

public class ContentPublishFragment extends Fragment {
    private Context context;

    public void setContext(Context arg0) {
        this.context = arg0;
    }
}
