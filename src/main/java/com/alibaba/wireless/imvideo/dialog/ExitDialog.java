/*
 * A cancel/confirm dialog whose layout is inflated in the constructor, so title and content can be
 * set right after construction. Cancel dismisses the dialog itself, while confirm only calls the
 * registered ExitConfirmClickLister and leaves dismissing to it; with no listener, tapping confirm
 * does nothing. An empty title or content hides that text view instead of showing a blank line.
 */
package com.alibaba.wireless.imvideo.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.imvideo.R;

public class ExitDialog extends Dialog {

    private TextView tvTitle;
    private TextView tvContent;
    private TextView tvCancle;
    private TextView tvConfirm;
    private View view;

    private ExitConfirmClickLister exitConfirmClickLister;

    static {
        Dog.watch(414, "com.alibaba.wireless:divine_imvideo");
    }

    public ExitDialog(@NonNull Context context) {
        this(context , 0);
    }

    public ExitDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        // Building the views here rather than in onCreate means the setters work before the dialog
        // is first shown.
        initView(context);
    }

    private void initView(Context context) {
        view = LayoutInflater.from(context).inflate(R.layout.dialog_exit, null);
        setContentView(view);

        tvCancle = findViewById(R.id.dialog_tv_cancle);
        tvConfirm = findViewById(R.id.dialog_tv_confirm);
        tvTitle = findViewById(R.id.dialog_tv_title);
        tvContent = findViewById(R.id.dialog_tv_content);
        tvCancle.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is not dismissed here, so the listener must call dismiss if the
                // dialog should close.
                if (exitConfirmClickLister != null){
                    exitConfirmClickLister.onConfirm();
                }
            }
        });

        Window win = getWindow();
        if (win != null){
            win.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Full width, height sized to the content, on a transparent window background.
            win.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

    }

    public void setDialogTitle(String title){
        if (tvTitle == null){
            return;
        }
        // A null or empty title clears the text and hides the view with GONE, so it takes no
        // space.
        if (!TextUtils.isEmpty(title)){
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
        }else {
            tvTitle.setText("");
            tvTitle.setVisibility(View.GONE);
        }
    }

    public void setDialogContent(String content){
        if (tvContent == null){
            return;
        }
        // Same rule as the title: empty content is cleared and hidden with GONE.
        if (!TextUtils.isEmpty(content)){
            tvContent.setVisibility(View.VISIBLE);
            tvContent.setText(content);
        }else {
            tvContent.setText("");
            tvContent.setVisibility(View.GONE);
        }
    }


    public void setExitConfirmClickLister(ExitConfirmClickLister exitConfirmClickLister) {
        this.exitConfirmClickLister = exitConfirmClickLister;
    }

    /**
     * Called on the click thread each time confirm is tapped, possibly more than once while the
     * dialog stays open.
     */
    public interface ExitConfirmClickLister{
        void onConfirm();
    }
}
