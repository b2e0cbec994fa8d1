package com.taobao.taopai.business.record.permission;

import androidx.fragment.app.Fragment;

public class TPPermissionFragment extends Fragment {
    public static class Builder {
    }
}
