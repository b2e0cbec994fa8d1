/*
 * launch starts this screen from the feedback manager's context with the screenshot path as an
 * extra, and adds NEW_TASK so the start works when that context is not an activity. onCreate
 * builds the layout in code: the decoded picture fills the height above a full-width button.
 * Clicking the button hands the same path to the trigger manager's launchFeedback and then closes
 * this screen.
 */
package com.alibaba.wireless.voiceofusers.ui.screenshot;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alibaba.wireless.voiceofusers.FeedbackMgr;

/**
 * The screenshot taken for a feedback: shows the picture, and "我要反馈" hands it on to the
 * feedback launch, as the float button's screenshot goes (TriggerMgr.launchFeedback).
 */
public class PicEditActivity extends Activity {

    private static final String EXTRA_PATH = "screenshotPath";

    public static void launch(String path) {
        Context context = FeedbackMgr.getInstance().getContext();
        Intent intent = new Intent(context, PicEditActivity.class);
        intent.putExtra(EXTRA_PATH, path);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final String path = getIntent().getStringExtra(EXTRA_PATH);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        ImageView picture = new ImageView(this);
        // decodeFile returns null when the file can't be decoded; the picture is then blank, while
        // the button still passes the path on.
        picture.setImageBitmap(BitmapFactory.decodeFile(path));
        // Height 0 with weight 1 lets the picture take all the space left after the wrap-content
        // button.
        root.addView(picture, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        Button submit = new Button(this);
        submit.setText("我要反馈");
        submit.setOnClickListener(v -> {
            FeedbackMgr.getInstance().getTriggerMgr().launchFeedback(PicEditActivity.this, path);
            finish();
        });
        root.addView(submit, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
    }
}
