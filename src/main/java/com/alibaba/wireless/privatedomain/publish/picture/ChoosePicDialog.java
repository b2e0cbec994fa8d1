/*
 * Shows a bottom sheet for the publish screen with camera, gallery and video entries plus a close
 * button. The constructor counts the items already chosen and how many of them are videos. Those
 * counts stay fixed for the dialog's life and set both the gallery's free slots and the video
 * limit. startShow builds the content, sizes the window to full width and a fixed height at the
 * bottom, then shows it. show and dismiss do nothing while the host Activity is finishing, and
 * they swallow exceptions.
 */
package com.alibaba.wireless.privatedomain.publish.picture;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.alibaba.wireless.photopicker.util.PhotoNav;
import com.alibaba.wireless.privatedomain.publish.PublishMomentActivity;
import com.alibaba.wireless.privatedomain.publish.utils.Config;
import com.alibaba.wireless.privatedomain.publish.utils.PhotoUtil;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.DisplayUtil;
import com.alibaba.wireless.util.ToastUtil;

import java.util.List;

public class ChoosePicDialog extends Dialog {

    private PublishMomentActivity mActivity;
    private ViewGroup mRoot;
    /**
     * Fixed sheet height of 240 dp in pixels, used for both the content view and the window.
     */
    private int height = DisplayUtil.dipToPixel(240);
    private int currentPicCount = 0;
    private int currentVideoCount = 0;

    public ChoosePicDialog(PublishMomentActivity activity, List<PicItemBean> dataItems) {
        super(activity, R.style.choose_pic_dialog);
        this.mActivity = activity;
        // Counts every item, videos included, so both kinds use up gallery slots.
        currentPicCount = dataItems.size();
        for (PicItemBean pic : dataItems) {
            if ("video".equals(pic.type)) {
                currentVideoCount++;
            }
        }
    }

    public void startShow() {
        ViewGroup rootView = getRootView();
        rootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        setContentView(rootView);
        this.setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = height;
        this.getWindow().setGravity(Gravity.BOTTOM);
        this.getWindow().setWindowAnimations(R.style.choose_pic_dialog_from_bottom);
        this.getWindow().setAttributes(lp);
        show();
    }

    private ViewGroup getRootView() {
        // The layout is inflated once and reused, but its listeners are set again on every call.
        if (mRoot == null) {
            mRoot = (ViewGroup) LayoutInflater.from(mActivity).inflate(R.layout.choose_pic_dialog, null);
        }
        mRoot.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChoosePicDialog.this.dismiss();
            }
        });
        mRoot.findViewById(R.id.camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChoosePicDialog.this.dismiss();
                PhotoUtil.openCamera(mActivity);
            }
        });
        mRoot.findViewById(R.id.video).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Once the video count reaches Config.MAX_VIDEO_COUNT, only a toast is shown and
                // the dialog stays open.
                if (currentVideoCount >= Config.MAX_VIDEO_COUNT) {
                    ToastUtil.showToast("最多上传" + Config.MAX_VIDEO_COUNT + "个视频");
                } else {
                    ChoosePicDialog.this.dismiss();
                    Intent intent = new Intent();
                    intent.setClassName(mActivity.getBaseContext().getPackageName(), "com.alibaba.wireless.videoclip.normalpublish.bridge.VideoBridgeActivity");
                    // The result comes back to the Activity's onActivityResult with request code
                    // 2.
                    mActivity.startActivityForResult(intent, 2);
                }
            }
        });
        mRoot.findViewById(R.id.gallery).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChoosePicDialog.this.dismiss();
                // Asks for at most the free slots: with 3 items already chosen, the picker may
                // return Config.MAX_PIC_COUNT minus 3 more.
                PhotoNav.goPhotoPickActivityWithoutCamera(mActivity, 0, Config.MAX_PIC_COUNT - currentPicCount);
            }
        });
        return mRoot;
    }

    @Override
    public void show() {
        try {
            if (getContext() instanceof Activity) {
                // Showing a dialog for a finishing Activity can fail, so the call is skipped
                // there. Any other failure is printed rather than thrown.
                if (((Activity)getContext()).isFinishing()) {
                    return;
                }
            }
            super.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void dismiss() {
        try {
            if (getContext() instanceof Activity) {
                if (((Activity)getContext()).isFinishing()) {
                    return;
                }
            }
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
