package com.taobao.taopai.business.music2;

import androidx.fragment.app.Fragment;

public class TPSelectMusicFragment extends Fragment {
}
