/*
 * Popup of four live-room controls: beauty toggle, share, camera switch and push info. Each tap is
 * forwarded to one SettingPopupListener, and beauty, share and camera taps also log a track
 * action. The constructor looks up the buttons in the supplied content view, which must contain
 * all four ids. mbMagic holds the beauty state: isMagicEnable sets it from outside without calling
 * the listener, while a tap on the beauty button flips it and reports the new value.
 */
package com.alibaba.wireless.anchor.view;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.wireless.livecore.util.log.LiveAnchorLogManager;
import com.alibaba.wireless.seller.R;

public class AnchorSettingPopupWindow extends PopupWindow implements View.OnClickListener {
    /**
     * Starts true, so the first beauty tap reports false unless isMagicEnable was called first.
     */
    private boolean mbMagic = true;
    private TextView magicView;
    private View shareView;
    private View cameraView;
    private View livePushInfoView;

    private Context mContext;


    public interface SettingPopupListener {
        void onMagicClicked(boolean bMagic);
        void onShareClicked();
        void onCameraClicked();
        void onPushInfoClicked();
    }

    public AnchorSettingPopupWindow(Context context, View contentView, int width, int height) {
        super(contentView, width, height);
        mContext = context;
        onCreate(contentView);
    }

    private void onCreate(View view) {
        magicView = view.findViewById(R.id.live_magic_btn);
        magicView.setOnClickListener(this);

        shareView = view.findViewById(R.id.live_share_btn);
        shareView.setOnClickListener(this);

        cameraView = view.findViewById(R.id.live_camera_btn);
        cameraView.setOnClickListener(this);

        livePushInfoView = view.findViewById(R.id.live_push_info_btn);
        livePushInfoView.setOnClickListener(this);
    }

    /**
     * Keeps the label in step with the state: when enabled the button offers to turn beauty off,
     * and otherwise to turn it on.
     */
    public void isMagicEnable(boolean bEnable) {
        if (bEnable) {
            magicView.setText("关闭美颜");
        } else {
            magicView.setText("打开美颜");
        }
        mbMagic = bEnable;
    }

    private SettingPopupListener mListener;

    /**
     * Share, camera and push-info taps call the listener without a null check, so set it before
     * the popup is shown; only the beauty tap tolerates a null listener.
     */
    public void setListener(SettingPopupListener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.live_magic_btn) {
            // The state flips before the listener is called, so the listener receives the new
            // value.
            mbMagic = !mbMagic;
            if (mListener != null) {
                mListener.onMagicClicked(mbMagic);
            }
            if (mbMagic) {
                LiveAnchorLogManager.getInstance().activeTrackAction("5103", "turnOnBeauty");
                magicView.setText("关闭美颜");
            } else {
                LiveAnchorLogManager.getInstance().activeTrackAction("5100", "turnOffBeauty");
                magicView.setText("打开美颜");
            }
        } else if (v.getId() == R.id.live_share_btn) {
            LiveAnchorLogManager.getInstance().activeTrackAction("5102", "shareLive");
            mListener.onShareClicked();
        } else if (v.getId() == R.id.live_camera_btn) {
            LiveAnchorLogManager.getInstance().activeTrackAction("5101", "reverseShot");
            mListener.onCameraClicked();
        } else if (v.getId() == R.id.live_push_info_btn) {
            mListener.onPushInfoClicked();
        }
    }
}
