/*
 * Async ability that shows a confirm prompt built from the params keys title, content, confirmText
 * and cancelText.
 */
package com.alibaba.wireless.cbumessage.ability.widget.dialog;

import android.content.Context;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.cbumessage.ability.IBaseAsyncAbility;
import com.taobao.android.pie.aki.callback.Callback1Arg;

/**
 * 弹框能力
 *
 */
public class AlertDialogAbility implements IBaseAsyncAbility {
    @Override
    public void doAction(Context mContext, JSONObject params, Callback1Arg<Void, JSONObject> complete) {

        // params must be non-null, because each getString below is called on it.
        AlertDialog dialog = new AlertDialog(mContext);
        dialog.setTitle(params.getString("title"));
        dialog.setContent(params.getString("content"));
        dialog.setActionText(params.getString("confirmText"));
        dialog.setCancelText(params.getString("cancelText"));

        // Confirm passes {"data":{"actionType":1}} to complete when one is given, then closes the
        // dialog; cancel keeps the default listener, which only closes it and never calls
        // complete.
        dialog.setActionBtn(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JSONObject data = new JSONObject();
                JSONObject content = new JSONObject();
                content.put("actionType", 1);
                data.put("data", content);
                if (complete != null){
                    complete.call(data);
                }
                dialog.dismiss();
            }
        });

        dialog.show();
    }
}
