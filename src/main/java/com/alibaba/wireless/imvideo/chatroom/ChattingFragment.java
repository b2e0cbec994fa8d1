package com.alibaba.wireless.imvideo.chatroom;

import androidx.fragment.app.Fragment;

import com.alibaba.wireless.imvideo.utils.ChatNavHelper;
import com.alibaba.wireless.util.ToastUtil;

/**
 * The chat page of a video call.
 */
public class ChattingFragment extends Fragment {

    /**
     * The other side accepted the card exchange: says so and returns to the call.
     */
    public void receiveCardAndReturn() {
        ToastUtil.showToast("对方已接受交换名片");
        ChatNavHelper.callZoom();
    }
}
