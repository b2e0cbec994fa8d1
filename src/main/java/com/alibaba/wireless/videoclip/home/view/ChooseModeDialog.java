/*
 * Bottom-anchored, full-width dialog that offers template clipping, normal publishing or cancel,
 * and every choice closes it. Template clipping passes the stored template data to
 * NavigateHelper.toGenPai only when the context is a DataSyncManager.DataSyncListener. Normal
 * publishing calls TaopaiCenter.startVideoPick only when the context is an Activity. Both show and
 * dismiss do nothing while the host Activity is finishing.
 */
package com.alibaba.wireless.videoclip.home.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.R;
import com.alibaba.wireless.videoclip.magicwand.business.main.datasync.DataSyncManager;
import com.alibaba.wireless.videoclip.magicwand.common.navigate.NavigateHelper;
import com.alibaba.wireless.videoclip.normalpublish.impl.TaopaiCenter;

public class ChooseModeDialog extends Dialog implements View.OnClickListener {

    private String title;
    private JSONObject templateData;
    private TextView titleTv;
    private TextView templateModeTv;
    private TextView normalModeTv;
    private Context context;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    /**
     * Views are built in the constructor, so they exist before the first show.
     */
    public ChooseModeDialog(@NonNull Context context, String title, JSONObject templateData) {
        super(context, R.style.customDialog);
        this.context = context;
        this.templateData = templateData;
        this.title = title;
        initView();
    }

    private void initView() {
        setContentView(R.layout.dialog_choose_mode);
        getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The width is widened after bottom gravity is set, so the sheet spans the full screen
        // width at the bottom edge.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(lp);
        titleTv = findViewById(R.id.title);
        // A null or empty title keeps whatever text the layout defines.
        if (!TextUtils.isEmpty(title)) {
            titleTv.setText(title);
        }
        templateModeTv = findViewById(R.id.template_clip);
        templateModeTv.setOnClickListener(this);
        normalModeTv = findViewById(R.id.normal_clip);
        normalModeTv.setOnClickListener(this);
        findViewById(R.id.cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.cancel) {
            dismiss();
        } else if (id == R.id.template_clip) {
            // Any other context only closes the dialog without navigating.
            if (context instanceof DataSyncManager.DataSyncListener) {
                NavigateHelper.toGenPai(context, templateData);
            }
            dismiss();
        } else if (id == R.id.normal_clip) {
            //发布
            if (context instanceof Activity) {
                // A context that is not an Activity skips the picker and only closes the dialog.
                TaopaiCenter.startVideoPick((Activity) context, 300, false);
            }
            dismiss();
        }
    }

    @Override
    public void show() {
        // Showing is skipped for a finishing Activity so that no window is attached to a host that
        // is going away.
        if (context instanceof Activity) {
            if (((Activity) context).isFinishing()) {return;}
        }
        super.show();
    }

    @Override
    public void dismiss() {
        // This checks the dialog's own context rather than the stored field.
        if (getContext() instanceof Activity) {
            if (((Activity) getContext()).isFinishing()) {return;}
        }
        super.dismiss();
    }
}
