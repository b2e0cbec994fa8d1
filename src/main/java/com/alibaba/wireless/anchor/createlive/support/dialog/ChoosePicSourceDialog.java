/*
 * Shows a bottom sheet that offers to pick an existing picture or take a new one, and reports the
 * pick to the listener set with setChoosePicSourceClickLister. onCreate sizes the window before it
 * inflates the layout and wires its three text views to onClick. Either picture choice first runs
 * a permission task. A grant calls the listener and dismisses the dialog, while a denial keeps the
 * dialog open and shows a toast or a settings prompt.
 */
package com.alibaba.wireless.anchor.createlive.support.dialog;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.alibaba.wireless.anchor.util.DialogUtil;
import com.alibaba.wireless.permission.PermissionHelper;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.util.Handler_;
import com.alibaba.wireless.util.ToastUtil;

public class ChoosePicSourceDialog extends Dialog implements View.OnClickListener {

    private TextView photoTv, takePhotoTv, cancelTv;

    /**
     * Receives the user's pick. Neither method is called unless the permission task reports a
     * grant.
     */
    public interface ChoosePicSourceClickLister {

        void onPhoto();

        void onTakePhoto();
    }

    public ChoosePicSourceDialog(Context context) {
        this(context, 0);
    }

    private ChoosePicSourceClickLister choosePicSourceClickLister;
    /**
     * The denied path casts this to Activity, so the dialog must be built with an Activity
     * context.
     */
    private Context mContext;

    public ChoosePicSourceDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Window dialogWindow = getWindow();
        View decorView = dialogWindow.getDecorView();
        // Clearing the decor padding removes the inset of the default dialog background, so the
        // content can span the screen from edge to edge.
        decorView.setPadding(0, 0, 0, 0);
        WindowManager m = dialogWindow.getWindowManager();
        Display d = m.getDefaultDisplay();//为获取屏幕宽、高
        WindowManager.LayoutParams p = getWindow().getAttributes();

        // The width copies the default display's width, so a screen 1080 pixels wide gives a
        // window 1080 pixels wide; the height follows the content.
        p.width = d.getWidth();
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(p);
        dialogWindow.setGravity(Gravity.BOTTOM);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_choose_pic_source);
        initView();
    }

    private void initView() {
        photoTv = findViewById(R.id.photo);
        takePhotoTv = findViewById(R.id.take_photo);
        cancelTv = findViewById(R.id.cancel);
        photoTv.setOnClickListener(this);
        takePhotoTv.setOnClickListener(this);
        cancelTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The tapped id is captured here and checked again inside the granted callback to choose
        // which listener method runs.
        if (id == R.id.photo || id == R.id.take_photo) {
            // Storage permission exists only up to Android 9 (the manifest declares it with
            // maxSdkVersion 28); asked for on later versions it is always denied.
            final String[] permissions = Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
                    ? new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}
                    : new String[]{Manifest.permission.CAMERA};
            // The task itself runs on the application context; only the denied branch needs the
            // Activity.
            PermissionHelper.buildPermissionTask(AppUtil.getApplication(), permissions)
                    .setDescStr("为了使用图片选择服务，需要获得存储权限。")
                    .setCancellable(true).setTaskOnPermissionGranted(new Runnable() {
                @Override
                public void run() {
                    if (id == R.id.photo) {
                        if (choosePicSourceClickLister != null) {
                            choosePicSourceClickLister.onPhoto();
                        }
                    } else if (id == R.id.take_photo) {
                        if (choosePicSourceClickLister != null) {
                            choosePicSourceClickLister.onTakePhoto();
                        }
                    }
                    // The dialog is dismissed only after a grant, so a denial leaves the sheet up
                    // for another try.
                    DialogUtil.dimiss(ChoosePicSourceDialog.this);

                }
            }).setTaskOnPermissionDenied(new Runnable() {
                @Override
                public void run() {
                    // While the system would still show a rationale, only a toast is posted
                    // through Handler_; otherwise the user is sent toward the app's permission
                    // settings with an explanatory message.
                    if (PermissionHelper.shouldShowRequestPermissionRationale((Activity) mContext,
                            permissions)) {
                        Handler_.getInstance().post(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showToast("缺少必要权限");
                            }
                        });
                    } else {
                        PermissionHelper.requestPermissionViaSettingScreen((Activity) mContext, "未取得您的存储权限。请在应用权限设置中打开权限。", true);
                    }
                }
            }).execute();

        } else if (id == R.id.cancel) {
            // Cancel closes the dialog without calling the listener.
            DialogUtil.dimiss(this);
        }
    }

    public void setChoosePicSourceClickLister(ChoosePicSourceClickLister choosePicSourceClickLister) {
        this.choosePicSourceClickLister = choosePicSourceClickLister;
    }
}
