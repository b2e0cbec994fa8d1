/*
 * Shows a confirm dialog before live push info is sent and wires its two buttons. The dialog is
 * created, given the inflated layout and shown through DialogUtil.showWithState; the text, size
 * and click handlers are set up only if that call returns true. The yes button dismisses the
 * dialog, calls AnchorBusiness.livePushInfo and, when data arrives, tells the caller's
 * PushInfoListener that the send went through. Both buttons dismiss the dialog and record a click
 * event with the common arguments plus the workbench log arguments.
 */
package com.alibaba.wireless.anchor.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.alibaba.wireless.anchor.frame.AnchorTopFrame;
import com.alibaba.wireless.anchor.mtop.AnchorBusiness;
import com.alibaba.wireless.anchor.util.AnchorAnalytics;
import com.alibaba.wireless.anchor.util.AnchorWorkBeanchUTLogHelper;
import com.alibaba.wireless.anchor.util.DialogUtil;
import com.alibaba.wireless.anchor.util.LiveUtil;
import com.alibaba.wireless.livecore.mtop.NetDataListenerAdapter;
import com.alibaba.wireless.net.NetResult;
import com.alibaba.wireless.seller.R;

import java.util.HashMap;

public class PushInfoPromptDialogHelper {

    /**
     * pushInfoListener may be null; it is checked before use when the response arrives.
     */
    public static void show(final Activity activity, final AnchorTopFrame.PushInfoListener pushInfoListener) {

        final AlertDialog dialog = new AlertDialog.Builder(new ContextThemeWrapper(activity, R.style.anchor_push_info_dialog)).create();
        final View view = LayoutInflater.from(activity).inflate(R.layout.dialog_push_info_prompt, null);
        dialog.setView(view, 0, 0, 0, 0);

        // Returns early when the dialog was not shown, leaving the buttons unwired.
        if(!DialogUtil.showWithState(dialog)) {
            return;
        }
        TextView contentTV = view.findViewById(R.id.dialog_content);
        // Text from LiveUtil replaces the layout's default message only when it is non-empty.
        String content = LiveUtil.pushInfoFatigueDialogMsg();
        if (!TextUtils.isEmpty(content)) {
            contentTV.setText(content);
        }

        // Width is the display width minus one sixth by integer division: a 1080 px display gives
        // 1080 - 180 = 900 px.
        int displayWidth = activity.getWindowManager().getDefaultDisplay().getWidth();
        final WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = displayWidth - displayWidth / 6;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;

        // Set after showWithState, so the new size and gravity apply to the window that is already
        // showing.
        dialog.getWindow().setAttributes(layoutParams);


        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                if(id == R.id.yes) {
                    DialogUtil.dimiss(dialog);
                    // Empty strings are passed for both arguments, and onDataArrive reports true
                    // without inspecting netResult.
                    AnchorBusiness.livePushInfo("", "", new NetDataListenerAdapter() {
                        @Override
                        public void onDataArrive(NetResult netResult) {
                            AnchorTopFrame.PushInfoListener listener = pushInfoListener;
                            if(listener != null) {
                                listener.onSendStatus(true);
                            }
                        }
                    });
                    // Both branches log the same argument set and differ only in the event name.
                    HashMap<String, String> commArgs = AnchorAnalytics.getCommonArgs();
                    commArgs.putAll(AnchorWorkBeanchUTLogHelper.getInstance().getArgs());
                    AnchorAnalytics.pageButtonClick("LiveRoomCheckPush", commArgs);
                } else if(id == R.id.no) {
                    DialogUtil.dimiss(dialog);
                    HashMap<String, String> commArgs = AnchorAnalytics.getCommonArgs();
                    commArgs.putAll(AnchorWorkBeanchUTLogHelper.getInstance().getArgs());
                    AnchorAnalytics.pageButtonClick("LiveRoomCancelPush", commArgs);
                }
            }
        };
        view.findViewById(R.id.yes).setOnClickListener(onClickListener);
        view.findViewById(R.id.no).setOnClickListener(onClickListener);
    }

}
