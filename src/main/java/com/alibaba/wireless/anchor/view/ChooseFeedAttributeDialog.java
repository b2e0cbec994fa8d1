/*
 * Bottom sheet offering two feed options and a cancel button; it reports the tapped option to a
 * ChooseFeedClickLister as index 0 or 1 and dismisses itself on any of the three taps. The
 * fromWhere value given at construction decides the label of the first option.
 */
package com.alibaba.wireless.anchor.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.wireless.anchor.util.DialogUtil;
import com.alibaba.wireless.seller.R;

public class ChooseFeedAttributeDialog extends Dialog implements View.OnClickListener {

    private Context mContext;

    private TextView feedTv1;
    private TextView feedTv3;
    private TextView cancelTv;
    public static final int FROM_CREATE_LIVE = 1;
    public static final int FROM_CREATE_NOTICE = 2;
    //这个变量表示的是这个对话框是从哪里弹出来的,是预约的对话框还是开播时的对话框
    private int fromWhere;

    private boolean showInstitutionItem;

    private ChooseFeedClickLister chooseFeedClickLister;

    public interface ChooseFeedClickLister {
        /**
         * 相应点击事件
         *
         * @param index index = 0 点击第一个item ，index = 1，点击第3个 item
         */
        void onClick(int index);
    }

    public ChooseFeedAttributeDialog(@NonNull Context context) {
        // Theme id 0 is passed on to Dialog, which then falls back to the context's default dialog
        // theme.
        this(context, 0);
    }

    public ChooseFeedAttributeDialog(@NonNull Context context, int themeResId) {
        // Defaults the origin to FROM_CREATE_LIVE, which keeps the first option's label from the
        // layout.
        this(context, themeResId, FROM_CREATE_LIVE);
    }

    public ChooseFeedAttributeDialog(@NonNull Context context, int themeResId, int fromWhere) {
        super(context, themeResId);
        this.mContext = context;
        this.fromWhere = fromWhere;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window is sized before setContentView: full display width, wrap-content height and
        // bottom gravity place the dialog as a sheet along the bottom edge.
        Window window = this.getWindow();
        View decorView = window.getDecorView();
        decorView.setPadding(0, 0, 0, 0);

        Display display = window.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.width = display.getWidth();
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        this.getWindow().setAttributes(lp);
        window.setGravity(Gravity.BOTTOM);
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_choose_feed_attribute);
        initView();
    }

    private void initView() {
        feedTv1 = (TextView) findViewById(R.id.feed1);
        feedTv3 = (TextView) findViewById(R.id.feed3);

        // Only in notice mode is the first option's text from the layout replaced; any other
        // fromWhere value keeps it.
        if (fromWhere == FROM_CREATE_NOTICE) {
            feedTv1.setText("频道浮现（审核通过直播频道可见）");
        }

        cancelTv = (TextView) findViewById(R.id.cancel);

        feedTv1.setOnClickListener(this);
        feedTv3.setOnClickListener(this);
        cancelTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        // Ids map to indices: feed1 gives 0 and feed3 gives 1. The listener is optional, and the
        // dialog is dismissed through DialogUtil whether or not one is set; cancel dismisses
        // without any callback.
        if (vId == R.id.feed1) {
            if (chooseFeedClickLister != null) {
                chooseFeedClickLister.onClick(0);
            }
            DialogUtil.dimiss(this);
        } else if (vId == R.id.feed3) {
            if (chooseFeedClickLister != null) {
                chooseFeedClickLister.onClick(1);
            }
            DialogUtil.dimiss(this);
        } else if (vId == R.id.cancel) {
            DialogUtil.dimiss(this);
        }
    }

    public void setChooseFeedClickLister(ChooseFeedClickLister chooseFeedClickLister) {
        // Read at tap time, so it may be set before or after the dialog is shown.
        this.chooseFeedClickLister = chooseFeedClickLister;
    }

}
