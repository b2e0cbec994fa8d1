/*
 * Runs a simple live-push screen: it reads a push address from the launching intent, gets camera
 * and microphone permission, lets the user choose orientation and quality, then builds a
 * PushInstance and streams to that address. The flow is onCreate or the permission callback
 * calling initData then initView; the config panel's OK button calls initArtcSDK, which creates
 * mPushInstance and inserts its preview view. The start and end buttons drive startLive and
 * stopLive, and the status listener moves the buttons between pre-live and live states. The
 * activity's onStart and onStop are forwarded to the instance once it exists.
 */
package com.alibaba.wireless.anchor.live;

import android.Manifest;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.wireless.AlibabaBaseLibActivity;
import com.alibaba.wireless.anchor.IPushStatusListener;
import com.alibaba.wireless.anchor.PushInstance;
import com.alibaba.wireless.anchor.util.SharedPreferencesHelper;
import com.alibaba.wireless.anchor.view.AnchorSettingPopupWindow;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.AliConfig;
import com.alibaba.wireless.util.ToastUtil;
import com.taobao.living.api.TBConstants;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 简单版推流页面
 */
public class TBLiveSimpleActivity extends AlibabaBaseLibActivity implements EasyPermissions.PermissionCallbacks {

    private String mPushUrl;//推流地址
    private Button mStartBt;//开始直播
    private Button mEndBt;//结束直播
    private Button mBackBt;//开始直播前的返回按钮
    private ImageView mLiveConfigIv;//设备码率配置
    /**
     * Stays null until the config OK button runs initArtcSDK, so the lifecycle and camera handlers
     * check it for null first.
     */
    private PushInstance mPushInstance;
    private RelativeLayout mRoot;
    private RadioGroup mSelectScreenRg;
    private RadioGroup mSelectCodeRateRg;

    private boolean mIsLandscape;//是否横屏直播
    private boolean mIsHD;//是否高清
    private boolean mEnableItemRecgnizer = false;//是否启用商品识别
    private AnchorSettingPopupWindow mSettingPopup;//设置的弹窗
    private AlertDialog mToastDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tblive_simple_layout);

        // Runtime permissions apply only from API 23 on; older devices go straight to reading the
        // push address.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //权限检查
            if (EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)) {
                // If initData finds no address, control falls through to the failure toast and
                // finish below.
                if (initData()) {
                    initView();
                    return;
                }
            } else {
                //拉起权限权限框
                EasyPermissions.requestPermissions(this, "应用必须的权限",
                        0, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
                // Returns without closing; setup continues in onPermissionsGranted or
                // onPermissionsDenied once the user answers.
                return;
            }
        } else if (initData()) {
            initView();
            return;
        }
        Toast.makeText(this, "扫码推流失败！", Toast.LENGTH_SHORT).show();
        finish();
    }

    /**
     * 初始化数据
     */
    private boolean initData() {
        // An explicit "pushUrl" extra wins; only when it is null or empty is the same-named query
        // parameter of the intent's data URI used, e.g. a URI with ?pushUrl=X gives X. The result
        // is true only when one of the two sources yields a non-empty string.
        mPushUrl = getIntent().getStringExtra("pushUrl");
        if (TextUtils.isEmpty(mPushUrl)) {
            Uri uri = getIntent().getData();
            if (uri != null) {
                mPushUrl = uri.getQueryParameter("pushUrl");
            }
        }
        return !TextUtils.isEmpty(mPushUrl);
    }

    /**
     * view初始化
     */
    private void initView() {
        mRoot = (RelativeLayout) findViewById(R.id.root);
        mStartBt = (Button) findViewById(R.id.bt_start);
        mEndBt = (Button) findViewById(R.id.bt_end);
        mEndBt.setVisibility(View.GONE);
        // Keep-screen-on only takes effect while the view is visible, so the screen is held awake
        // only once onSuccess shows the end button during a live.
        mEndBt.setKeepScreenOn(true);
        mBackBt = (Button) findViewById(R.id.bt_back);
        mLiveConfigIv = (ImageView) mRoot.findViewById(R.id.iv_live_config);
        findViewById(R.id.tb_live_ok_bt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The landscape request is made before initArtcSDK so the orientation is already
                // set when the push view is created and added.
                if (mIsLandscape) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
                initArtcSDK();
                mStartBt.setVisibility(View.VISIBLE);
                mBackBt.setVisibility(View.VISIBLE);
                // The activity's own onStart has already run by now, so the new instance is
                // started here by hand; later onStart and onStop calls reach it through the
                // lifecycle overrides.
                mPushInstance.onStart();
                findViewById(R.id.config_layout).setVisibility(View.GONE);
            }
        });

        mBackBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mLiveConfigIv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showOrHideSettingPopup();
            }
        });
        findViewById(R.id.iv_live_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPushInstance != null) {
                    mPushInstance.switchCamera();
                }
            }
        });
        mStartBt.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The button is disabled until onSuccess re-enables it, which stops repeated
                // startLive calls while one is pending.
                mPushInstance.startLive("", mPushUrl);
                mStartBt.setEnabled(false);
                mStartBt.setClickable(false);
            }
        });
        mEndBt.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Stops the stream before closing so the session ends first.
                mPushInstance.stopLive();
                finish();
            }
        });
        mSelectScreenRg = (RadioGroup) findViewById(R.id.tb_live_simple_select_screen_tv);
        mIsLandscape = SharedPreferencesHelper.getBoolean(this, "live_screen_is_landscape");
        // The saved choice is checked before the listener is attached, so restoring it does not
        // write the preference again.
        mSelectScreenRg.check(mIsLandscape ? R.id.tb_live_simple_landscape_tv : R.id.tb_live_simple_portrait_tv);
        mSelectScreenRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.tb_live_simple_portrait_tv) {
                    mIsLandscape = false;
                } else {
                    mIsLandscape = true;
                }
                // Each change is saved at once, so the next session opens with the same
                // orientation.
                SharedPreferencesHelper.setBoolean(TBLiveSimpleActivity.this, "live_screen_is_landscape", mIsLandscape);
            }
        });
        mSelectCodeRateRg = (RadioGroup) findViewById(R.id.tb_live_simple_select_coderate_tv);
        mIsHD = SharedPreferencesHelper.getBoolean(this, "live_is_hd");
        // Same restore-before-listen order as the orientation group, here for the HD/SD choice.
        mSelectCodeRateRg.check(mIsHD ? R.id.tb_live_simple_hd_tv : R.id.tb_live_simple_sd_tv);
        mSelectCodeRateRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.tb_live_simple_hd_tv) {
                    mIsHD = true;
                } else {
                    mIsHD = false;
                }
                SharedPreferencesHelper.setBoolean(TBLiveSimpleActivity.this, "live_is_hd", mIsHD);
            }
        });
    }


    private void showOrHideSettingPopup() {
    }


    /**
     * 初始化音视频sdk
     */
    private void initArtcSDK() {
        int envKey = AliConfig.getENV_KEY();
        // Only env keys 1 and 2 pass through unchanged; any other value, e.g. 3, maps to 0.
        int env = 0;
        if (1 == envKey) {
            env = 1;
        } else if (2 == envKey) {
            env = 2;
        }
        // Orientation and quality are read at this moment, so changes made after the OK button no
        // longer affect the running instance.
        mPushInstance = new PushInstance(this, TBConstants.Role.ANCHOR, mIsLandscape, mIsHD, env);
        mPushInstance.setPushStatusListener(new IPushStatusListener() {
            @Override
            public void onError() {
                // Error handling is posted to the UI thread because it shows a toast and closes
                // the activity.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(TBLiveSimpleActivity.this, "直播异常", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                });
            }

            @Override
            public void onSuccess() {
                // Restores the start button for a later reuse, then switches from the pre-live
                // controls (start, back) to the live control (end).
                mStartBt.setEnabled(true);
                mStartBt.setClickable(true);
                mStartBt.setVisibility(View.GONE);
                mBackBt.setVisibility(View.GONE);
                mEndBt.setVisibility(View.VISIBLE);
            }

            @Override
            public void onConnectionInterrupted() {
                Toast.makeText(TBLiveSimpleActivity.this, "当前网络状态不稳定，请在网络稳定环境下直播", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onConnectionLost() {
                AlertDialog.Builder builder = new AlertDialog.Builder(TBLiveSimpleActivity.this);
                builder.setPositiveButton("知道了", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The dialog is reached through the field here, then cleared before the
                        // activity closes.
                        mToastDialog.dismiss();
                        mToastDialog = null;
                        finish();
                    }
                });
                builder.setMessage("当前网络状况不稳定，请确认网络是否断开或转移到网络稳定的环境下再尝试直播！");
                mToastDialog = builder.create();
                // Touching outside does not dismiss it, so the only exit is the button, which
                // closes the screen.
                mToastDialog.setCanceledOnTouchOutside(false);
                // Requesting the no-title feature has to come before show, since window features
                // are fixed once the dialog's content is set up.
                mToastDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                mToastDialog.show();
            }

            @Override
            public void onBlueToothDeviceConnected() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(TBLiveSimpleActivity.this, "蓝牙已连接", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onBlueToothDeviceDisconnected() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(TBLiveSimpleActivity.this, "蓝牙未连接", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onPoorPerformanceOfCameraCapture() {
                Toast.makeText(TBLiveSimpleActivity.this, "当前手机状况较差，请切换到普通清晰度再直播", Toast.LENGTH_LONG).show();
            }
        });
        // Index 0 places the preview under the layout's existing children so the buttons and icons
        // stay drawn on top of the video.
        mRoot.addView(mPushInstance.getView(), 0, new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.MATCH_PARENT));
    }

    protected void onStart() {
        super.onStart();
        // Before the OK button is pressed there is no instance, so there is nothing to forward.
        if (null != mPushInstance) {
            mPushInstance.onStart();
        }
    }

    protected void onStop() {
        super.onStop();
        if (null != mPushInstance) {
            mPushInstance.onStop();
        }
    }

    /**
     * @return -1代表这个信息未知
     */
    public int getCameraStatus() {
        return -1;
    }


    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Setup only proceeds when both requested permissions appear in this grant list; a partial
        // grant leaves the screen without setup here.
        if (perms.size() == 2) {
            if (initData()) {
                initView();
            }
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // When the check returns false, a toast is shown and the activity closes here; when it
        // returns true, the passed listener closes the activity when its dialog button is clicked.
        if (!(EasyPermissions.checkDeniedPermissionsNeverAskAgain(this,
                "应用必须的权限",
                R.string.ok, R.string.cancel,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                }, perms))) {
            ToastUtil.showToast("缺少必要权限");
            finish();
        }
    }
}
