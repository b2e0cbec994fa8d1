/*
 * Shows an online editor for one transferred file and guards leaving it once edits were made.
 * onCreate builds the title bar from the intent's file name, clears the shared static flag
 * WWFileEditStatusChangedHandler.isEdit and reads the file id; without an id the page closes.
 * requestWebview asks FileTransferEditApiService for the editor URL and, when the reply holds one,
 * places an AliWindvaneFragment for it into R.id.edit_webview. Back presses check the edit flag
 * and the showDialog field: the first back after an edit opens a bottom dialog that either closes
 * the page or sends a change card and then closes.
 */
package com.taobao.message.filetransfer.filetransferdetail;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.alibaba.fastjson.JSONException;
import com.alibaba.wireless.net.NetDataListener;
import com.alibaba.wireless.net.NetResult;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.ToastUtil;
import com.alibaba.wireless.windvane.web.fragment.AliWindvaneFragment;
import com.taobao.message.filetransfer.filetransferdetail.mtop.FileTransferEditResponse;
import com.taobao.message.kit.util.MsgLog;

public class FileTransferDetailEditActivity extends AppCompatActivity {
    private Long fileId;
    private TextView title;
    private ImageView back;
    private RelativeLayout pageBar;

    private FileTransferDetailContract.Presenter mPresenter;
    private AliWindvaneFragment windvaneFragment;

    /**
     * Set true once the save prompt has been shown and never reset in this class, so the prompt
     * appears at most once per page; later back presses go to WebView history instead.
     */
    private Boolean showDialog = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alimp_filetransfer_edit_layout);
        initView();
        // Reset before any editor loads, because the flag is static and would otherwise carry over
        // from an earlier editor page and raise the prompt without new edits.
        WWFileEditStatusChangedHandler.isEdit = false;
        // A missing extra yields the default -1, which the next check treats as no file: the page
        // finishes and returns before any request is sent.
        fileId = getIntent().getLongExtra("fileId", -1);
        if (fileId == -1) {
            finish();
            return;
        }
        requestWebview();
    }


    private void initView() {
        pageBar = (RelativeLayout) findViewById(R.id.page_bar);
        if (pageBar != null){
            title = (TextView) pageBar.findViewById(R.id.title_text);
            back = (ImageView) pageBar.findViewById(R.id.title_back);

            // Without a file name extra the title keeps whatever text the layout gives it.
            if (title != null && getIntent() != null){
                String fileName = getIntent().getStringExtra("fileName");
                if (fileName != null){
                    title.setText(fileName);
                }
            }

            if (back != null) {
                back.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Routed through onBackPressed so the arrow and the system back key share
                        // the same edit check.
                        onBackPressed();
                    }
                });
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Three cases: edited and not yet prompted shows the dialog; not edited closes at once;
        // edited and already prompted walks WebView history, then falls to the default back.
        // Example: after an edit, the first press opens the dialog; if it is cancelled, the next
        // presses step back through editor pages until none remain.
        if (WWFileEditStatusChangedHandler.isEdit && !showDialog){
            showUpdateSavedDialog(this);
        }else if(!WWFileEditStatusChangedHandler.isEdit){
            finish();
        }else{
            if (windvaneFragment != null && windvaneFragment.getWebView() != null && windvaneFragment.getWebView().canGoBack()){
                windvaneFragment.getWebView().goBack();
            }else{
                super.onBackPressed();
            }
        }
    }

    public void requestWebview(){
        FileTransferEditApiService.editWebview(new NetDataListener() {
            @Override
            public void onDataArrive(NetResult netResult) {
                // Failed or empty replies end here with no message; the toast below is only for a
                // successful reply whose data lacks a result.
                if (netResult == null || !netResult.isSuccess() || netResult.getData() == null) {
                    return;
                }

                try {
                    FileTransferEditResponse response = (FileTransferEditResponse) netResult.getData();
                    if (response != null && response.getData() != null && response.getData().getResult()!= null){
                        String url = response.getData().getResult().getUrl();
                        // The fragment transaction is posted to the UI thread because the thread
                        // of this callback is not assumed. windvaneFragment is set only here, so
                        // back presses before this point cannot reach WebView history. The answer
                        // may come after the page was stopped (the editor still opens) or closed
                        // (the transaction is dropped), so state loss is allowed.
                        runOnUiThread(() -> {
                            AliWindvaneFragment aliWindvaneFragment = AliWindvaneFragment.newInstance(url);
                            FragmentManager fm = getSupportFragmentManager();
                            fm.beginTransaction().replace(R.id.edit_webview,aliWindvaneFragment).commitAllowingStateLoss();
                            windvaneFragment = aliWindvaneFragment;

                        });
                    }else{
                        ToastUtil.showToast("系统开小差了～请稍后再试");
                    }

                } catch (JSONException e) {
                    // Only JSONException is caught and logged; the editor area then stays empty.
                    MsgLog.e("RequestQuotePriceService", "getAllRFQUnReadCount error");
                }
            }

            @Override
            public void onProgress(String s, int i, int i1) {

            }
        }, fileId);
    }

    public void showUpdateSavedDialog(Context context) {
        final Dialog dialog = new Dialog(context);
        // 隐藏标题栏
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 设置自定义布局
        dialog.setContentView(R.layout.dialog_update_saved);

// 设置对话框窗口属性：背景，宽度，位置
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            DisplayMetrics metrics = new DisplayMetrics();
            // The dialog spans the full display width in pixels, sits on the bottom edge with no
            // vertical offset and dims the activity behind it by half.
            this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            int width = metrics.widthPixels;
            dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setDimAmount(0.5f);
            WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
            layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            layoutParams.y = 0;
            layoutParams.horizontalMargin = 8.0f;
            dialog.getWindow().setAttributes(layoutParams);
        }

// 获取布局中的组件
        TextView tvTitle = (TextView) dialog.findViewById(R.id.tv_title);
        TextView tvMessage = (TextView) dialog.findViewById(R.id.tv_message);
        TextView btnIgnore = (TextView) dialog.findViewById(R.id.btn_ignore);
        TextView btnNotify = (TextView) dialog.findViewById(R.id.btn_notify);

// 为按钮设置点击事件
        btnIgnore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });
        btnNotify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The page closes as soon as any reply arrives, whether or not sending the card
                // succeeded, since netResult is not checked.
                FileTransferEditApiService.sendFileEditChangeCard(new NetDataListener() {
                    @Override
                    public void onDataArrive(NetResult netResult) {
                        dialog.dismiss();
                        finish();

                    }

                    @Override
                    public void onProgress(String s, int i, int i1) {

                    }
                },fileId);
            }
        });

        // Back or an outside tap only dismisses the dialog without finishing; showDialog stays
        // true, so the next back press goes to WebView history instead of prompting again.
        dialog.setCancelable(true);
// 显示对话框
        dialog.show();
        showDialog = true;
    }
}
