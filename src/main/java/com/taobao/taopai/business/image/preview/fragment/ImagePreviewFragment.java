package com.taobao.taopai.business.image.preview.fragment;

import android.os.Bundle;
import androidx.fragment.app.Fragment;

public class ImagePreviewFragment extends Fragment {
    public static ImagePreviewFragment newInstance(Bundle arg0) {
        return null;
    }

    public void onBackPressed() {
    }
}
