package com.taobao.taopai.business.degrade.record;

import androidx.fragment.app.Fragment;

public class DegradeRecordVideoFragment extends Fragment {
    public void processBack() {
    }
}
