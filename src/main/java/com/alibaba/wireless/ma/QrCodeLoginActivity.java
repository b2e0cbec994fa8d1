/*
 * Shows a confirm and cancel page for a scanned sign-in and reads the token once in onCreate.
 * Confirm sends the token to the scan-confirm call with the session attached. The answer is posted
 * through Handler_, so the toast, result code and finish run there and not on the network
 * callback's thread. Cancel, an empty token and the server's answer each set a result and finish
 * the activity.
 */
package com.alibaba.wireless.ma;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.alibaba.wireless.core.ServiceManager;
import com.alibaba.wireless.mvvm.support.mtop.MtopApi;
import com.alibaba.wireless.net.NetDataListener;
import com.alibaba.wireless.net.NetRequest;
import com.alibaba.wireless.net.NetResult;
import com.alibaba.wireless.net.NetService;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.Handler_;

/**
 * Confirms a sign-in on another device whose code was scanned: the extra "token" names that
 * sign-in. Confirming tells the account server and ends with RESULT_OK; cancelling or a failed
 * call ends without it.
 */
public class QrCodeLoginActivity extends Activity {

    private String mToken;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_code_login);
        // This is null when the launching intent has no "token" extra; confirm checks for that
        // before using it.
        mToken = getIntent().getStringExtra("token");
        findViewById(R.id.qr_login_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
            }
        });
        findViewById(R.id.qr_login_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
    }

    private void confirm() {
        // A missing or empty token ends as cancelled without making any network call.
        if (TextUtils.isEmpty(mToken)) {
            Toast.makeText(this, "二维码已失效，请重新扫码", Toast.LENGTH_SHORT).show();
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        MtopApi mtopApi = new MtopApi();
        mtopApi.API_NAME = "com.taobao.mtop.login.scan.confirm";
        mtopApi.VERSION = "1.0";
        mtopApi.NEED_SESSION = true;
        mtopApi.put("token", mToken);
        // No response class is given, so only the answer's success flag is read below.
        ServiceManager.get(NetService.class).asynConnect(new NetRequest(mtopApi, null), new NetDataListener() {
            @Override
            public void onDataArrive(final NetResult netResult) {
                Handler_.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        // A null result counts as a failure, which gives RESULT_CANCELED and the
                        // failure toast.
                        boolean ok = netResult != null && netResult.isSuccess();
                        Toast.makeText(QrCodeLoginActivity.this, ok ? "已确认登录" : "确认登录失败，请重新扫码", Toast.LENGTH_SHORT).show();
                        setResult(ok ? RESULT_OK : RESULT_CANCELED);
                        finish();
                    }
                });
            }

            @Override
            public void onProgress(String s, int i, int i1) {
            }
        });
    }
}
