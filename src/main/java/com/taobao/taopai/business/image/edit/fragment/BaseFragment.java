package com.taobao.taopai.business.image.edit.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {
    private int layoutResId;

    public void onAttach(Context arg0) {
    }

    public int getLayoutResId() {
        return layoutResId;
    }

    public void onViewCreated(View arg0, Bundle arg1) {
    }
}
