/*
 * Shows two switches, for chat-message and system-message notifications of the main account, and
 * sends each change to the server. Both flags are loaded from the main account. A value of 1 shows
 * the open switch image with the notify view hidden; any other value shows the closed image with
 * it visible. A tap flips one flag between 1 and 2, redraws that switch at once, then sends both
 * flags through RequestService. On success the account stores both; on failure revertSwitches
 * reloads them, so the account keeps the last accepted values.
 */
package com.alibaba.wireless.im.ui.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.wireless.im.service.account.MultiAccountManager;
import com.alibaba.wireless.im.service.RequestService;
import com.alibaba.wireless.net.NetDataListener;
import com.alibaba.wireless.net.NetResult;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.ToastUtil;
import com.alibaba.wireless.wangwang.mtop.AccountOtherStatusResponse;
import com.alibaba.wireless.wangwang.ui2.WWBaseActivity;
import com.alibaba.wireless.widget.layout.AlibabaTitleBarView;

public class PCLoginSettingActivity extends WWBaseActivity {
    private AlibabaTitleBarView titleBarView;
    private ImageView chatMessageButton;
    private ImageView chatNotify;
    private ImageView systemMessageButton;
    private ImageView sysNotify;
    /**
     * The initial value of 1 is replaced in onCreate by the account's values before any listener
     * is registered.
     */
    private int mobileIMNotice = 1;
    private int mobileSysMsgNotice = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_pclogin_setting);

        // The notify indicators are shown when the matching switch is closed.
        chatNotify = (ImageView) findViewById(R.id.chat_msg_notify);
        sysNotify = (ImageView) findViewById(R.id.sys_msg_notify);

        mobileIMNotice = MultiAccountManager.getInstance().getMainAccount().getMobileImNotice();
        mobileSysMsgNotice = MultiAccountManager.getInstance().getMainAccount().getMobileSysMsgNotice();


        titleBarView = (AlibabaTitleBarView) findViewById(R.id.ww_title_bar);
        titleBarView.setTitle("消息提醒设置");

        chatMessageButton = findViewById(R.id.chat_button);
        chatMessageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A flag of 1 becomes 2, with the closed image and the indicator shown. Any other
                // value becomes 1, with the open image and the indicator hidden. The views change
                // before the server answers.
                if (mobileIMNotice == 1) {
                    mobileIMNotice = 2;
                    chatMessageButton.setImageResource(R.drawable.im_switch_button_close);
                    chatNotify.setVisibility(View.VISIBLE);
                } else {
                    mobileIMNotice = 1;
                    chatMessageButton.setImageResource(R.drawable.im_switch_button_open);
                    chatNotify.setVisibility(View.GONE);
                }
                // Both flags are sent on every tap, so this request also carries the unchanged
                // system flag.
                RequestService.setAccountOtherStatus(mobileIMNotice, mobileSysMsgNotice, new NetDataListener() {
                    @Override
                    public void onDataArrive(NetResult netResult) {
                        AccountOtherStatusResponse response = (AccountOtherStatusResponse) netResult.getData();
                        // Success needs a non-null response, non-null data and a true result.
                        // Anything else, including a null response, rolls the switches back.
                        if (response != null && response.getData() != null && response.getData().isResult()) {
                            // success
                            ToastUtil.showToast("修改成功");
                            // The account takes the flags only after success, and these stored
                            // values are what revertSwitches reads back.
                            MultiAccountManager.getInstance().getMainAccount().setMobileSysMsgNotice(mobileSysMsgNotice);
                            MultiAccountManager.getInstance().getMainAccount().setMobileImNotice(mobileIMNotice);
                        } else {
                            ToastUtil.showToast("修改失败");
                            revertSwitches();
                        }
                    }

                    @Override
                    public void onProgress(String s, int i, int i1) {

                    }
                });
            }
        });
        systemMessageButton = (ImageView) findViewById(R.id.system_button);
        systemMessageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same toggle and request as the chat switch, applied to the system flag.
                if (mobileSysMsgNotice == 1) {
                    mobileSysMsgNotice = 2;
                    systemMessageButton.setImageResource(R.drawable.im_switch_button_close);
                    sysNotify.setVisibility(View.VISIBLE);
                } else {
                    mobileSysMsgNotice = 1;
                    systemMessageButton.setImageResource(R.drawable.im_switch_button_open);
                    sysNotify.setVisibility(View.GONE);
                }

                RequestService.setAccountOtherStatus(mobileIMNotice, mobileSysMsgNotice, new NetDataListener() {
                    @Override
                    public void onDataArrive(NetResult netResult) {
                        AccountOtherStatusResponse response = (AccountOtherStatusResponse) netResult.getData();
                        if (response != null && response.getData() != null && response.getData().isResult()) {
                            // success
                            ToastUtil.showToast("修改成功");
                            MultiAccountManager.getInstance().getMainAccount().setMobileSysMsgNotice(mobileSysMsgNotice);
                            MultiAccountManager.getInstance().getMainAccount().setMobileImNotice(mobileIMNotice);
                        } else {
                            ToastUtil.showToast("修改失败");
                            revertSwitches();
                        }
                    }

                    @Override
                    public void onProgress(String s, int i, int i1) {

                    }
                });
            }
        });

        // Draws the initial state from the loaded flags, using the same mapping as the toggles.
        if (mobileIMNotice == 1) {
            chatMessageButton.setImageResource(R.drawable.im_switch_button_open);
            chatNotify.setVisibility(View.GONE);
        } else {
            chatMessageButton.setImageResource(R.drawable.im_switch_button_close);
            chatNotify.setVisibility(View.VISIBLE);
        }

        if (mobileSysMsgNotice == 1) {
            systemMessageButton.setImageResource(R.drawable.im_switch_button_open);
            sysNotify.setVisibility(View.GONE);
        } else {
            systemMessageButton.setImageResource(R.drawable.im_switch_button_close);
            sysNotify.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Redraws both switches from the account's stored flags after a change the server did not
     * accept. The answer arrives on a worker thread, so the views are set on the main thread.
     */
    private void revertSwitches() {
        // Reloading from the account discards the refused local flip. For example, a chat flag
        // flipped from 1 to 2 but rejected comes back as 1, with the open image.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mobileIMNotice = MultiAccountManager.getInstance().getMainAccount().getMobileImNotice();
                mobileSysMsgNotice = MultiAccountManager.getInstance().getMainAccount().getMobileSysMsgNotice();
                chatMessageButton.setImageResource(mobileIMNotice == 1 ? R.drawable.im_switch_button_open : R.drawable.im_switch_button_close);
                chatNotify.setVisibility(mobileIMNotice == 1 ? View.GONE : View.VISIBLE);
                systemMessageButton.setImageResource(mobileSysMsgNotice == 1 ? R.drawable.im_switch_button_open : R.drawable.im_switch_button_close);
                sysNotify.setVisibility(mobileSysMsgNotice == 1 ? View.GONE : View.VISIBLE);
            }
        });
    }
}
