package com.alibaba.wireless.imvideo.chatroom;

import androidx.fragment.app.Fragment;

public class ChattingFragment extends Fragment {
    public Object receiveCardAndReturn() {
        return null;
    }
}
