/*
 * Builds the error layout in code as a centered white column holding the title, the subtitle and a
 * network-diagnosis button. config fills the texts and sets what is visible each time it runs.
 * Both the button's visibility and its click depend on one static processor shared by every
 * instance, so setNetDiagnosisProcessor has to run before config for the button to appear.
 */
package com.alibaba.wireless.windvane.web;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The error page of the web screens: a title, a subtitle and, where the app allows it, an entrance
 * to the network diagnosis, served by the processor the app sets at start-up.
 */
public class AliWebErrorViewV2 extends LinearLayout {

    /**
     * Static and unsynchronized: replacing it affects every error view, including ones already on
     * screen, at their next config call or button click.
     */
    private static INetDiagnosisProcessor sNetDiagnosisProcessor;

    private final TextView mTitleView;
    private final TextView mSubtitleView;
    private final Button mNetDiagnosisEntry;

    public interface INetDiagnosisProcessor {
        void toNetDiagnosisPage(Activity activity);

        boolean isNetDiagnosisEnabled();
    }

    public static void setNetDiagnosisProcessor(INetDiagnosisProcessor processor) {
        sNetDiagnosisProcessor = processor;
    }

    public AliWebErrorViewV2(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.WHITE);
        mTitleView = new TextView(context);
        mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        mTitleView.setTextColor(Color.BLACK);
        mTitleView.setGravity(Gravity.CENTER);
        addView(mTitleView);
        mSubtitleView = new TextView(context);
        mSubtitleView.setTextColor(Color.DKGRAY);
        mSubtitleView.setGravity(Gravity.CENTER);
        addView(mSubtitleView);
        mNetDiagnosisEntry = new Button(context);
        mNetDiagnosisEntry.setText("网络诊断");
        // The activity is looked up when the button is clicked; if no processor is set or no
        // activity is found, the click does nothing.
        mNetDiagnosisEntry.setOnClickListener(v -> {
            Activity activity = activityOf(getContext());
            if (sNetDiagnosisProcessor != null && activity != null) {
                sNetDiagnosisProcessor.toNetDiagnosisPage(activity);
            }
        });
        addView(mNetDiagnosisEntry);
    }

    /**
     * The entrance shows only when the page asks for it and the app's processor has it enabled.
     */
    public void config(String title, String subtitle, boolean showNetDiagnosisEntry) {
        mTitleView.setText(title);
        mSubtitleView.setText(subtitle);
        // An empty or null subtitle is set to GONE, so it takes no space under the title.
        mSubtitleView.setVisibility(TextUtils.isEmpty(subtitle) ? GONE : VISIBLE);
        // Example: a page that asks for the entry while no processor is set gets false, and the
        // button is hidden. isNetDiagnosisEnabled is called only when the page asked for the entry
        // and a processor exists.
        boolean entry = showNetDiagnosisEntry && sNetDiagnosisProcessor != null
                && sNetDiagnosisProcessor.isNetDiagnosisEnabled();
        mNetDiagnosisEntry.setVisibility(entry ? VISIBLE : GONE);
    }

    /**
     * Unwraps ContextWrapper layers, such as a themed wrapper, until an Activity is found. An
     * application context ends the loop at its non-wrapper base and yields null.
     */
    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
