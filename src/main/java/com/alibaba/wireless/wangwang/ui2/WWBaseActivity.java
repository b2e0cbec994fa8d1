/*
 * Base screen for the chat activities: it plays slide animations on open and close, sets up the
 * shared title bar and no-network banner once a layout is set, and finishes itself when a local
 * FINISH_SELF broadcast arrives. The banner is refreshed on every resume and on every connectivity
 * broadcast while the activity lives. Receivers registered in onCreate and initCommonView are
 * unregistered in onDestroy under the same conditions.
 */
package com.alibaba.wireless.wangwang.ui2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.wireless.AlibabaBaseLibActivity;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.util.PhoneInfo;
import com.alibaba.wireless.widget.layout.AlibabaTitleBarView;
import com.taobao.message.kit.util.MsgLog;

public class WWBaseActivity extends AlibabaBaseLibActivity {
    /**
     * Uses the runtime subclass name, so logs show the concrete screen.
     */
    public final String TAG = getClass().getSimpleName();
    protected View nonetView;
    public static final String FINISH_SELF = "FINISH_SELF_WWBaseActivity";
    protected AlibabaTitleBarView titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MsgLog.d(TAG, "" + getClass().getSimpleName());
        overridePendingTransition(R.anim.in_from_right, R.anim.alpha_out);
        IntentFilter intentFilter = new IntentFilter(FINISH_SELF);
        // Each instance registers here, so one finishWWActivity call finishes every such screen
        // not yet destroyed.
        LocalBroadcastManager.getInstance(this).registerReceiver(mfinishSelfeceiver, intentFilter);
    }

    /**
     * Sends FINISH_SELF through LocalBroadcastManager, so only receivers inside this app process
     * see it.
     */
    public static void finishWWActivity(Context context) {
        Intent intent = new Intent(FINISH_SELF);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-checks on each resume so the banner matches the current network state when the screen
        // comes back.
        checkNetWorkStatus();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        initCommonView();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        initCommonView();
    }

    protected void initCommonView() {
        titleView = (AlibabaTitleBarView) findViewById(R.id.ww_title_bar);
        if (null != titleView) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setTitleType(1);
            titleView.setTitle(getCommonTitle());
            titleView.removeMoreModelByTag(1002);
        }

        nonetView = findViewById(R.id.ww_nonet);
        // Tapping the banner opens the system settings screen, and connectivity changes are
        // watched only when the layout contains the banner.
        if (nonetView != null) {
            nonetView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(android.provider.Settings.ACTION_SETTINGS);
                    intent.setPackage(AppUtil.getPackageName());
                    startActivity(intent);
                }
            });
            //注册网络监听事件
            registerReceiver(mNetCheckReceiver,new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Mirrors the registration condition, since the network receiver is registered only when
        // the banner exists.
        if(nonetView != null) {
            unregisterReceiver(mNetCheckReceiver);
        }
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mfinishSelfeceiver);
    }

    public void updateTitle() {
        if (titleView != null) {
            updateTitle(getCommonTitle());
        }
    }

    public void updateTitle(String title) {
        if (titleView != null) {
            titleView.setTitle(title);
        }
    }

    /**
     * Empty by default; subclasses override it to give the title applied by initCommonView and
     * updateTitle().
     */
    protected String getCommonTitle() {
        return "";
    }

    @Override
    public void finish() {
        // The exit animation is set right after super.finish so it replaces the default
        // transition.
        super.finish();
        overridePendingTransition(R.anim.no_anim, R.anim.out_from_left);
    }

    private BroadcastReceiver mNetCheckReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                checkNetWorkStatus();
            }
        }
    };

    private void checkNetWorkStatus() {
        if (nonetView == null) {
            return;
        }

        // The banner is shown when PhoneInfo.checkNetWork reports no network and hidden otherwise.
        if (!PhoneInfo.checkNetWork(this)) {
            nonetView.setVisibility(View.VISIBLE);
        } else {
            nonetView.setVisibility(View.GONE);
        }
    }

    private BroadcastReceiver mfinishSelfeceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            if (FINISH_SELF.equals(action)) {
                finish();
            }
        }
    };
}
