/*
 * Opens with the given title in the input. The OK button checks the trimmed text and, if it
 * passes, returns it as the result and finishes. Back finishes with no result set.
 */
package com.alibaba.wireless.anchor.createlive;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.alibaba.wireless.AlibabaBaseLibActivity;
import com.alibaba.wireless.anchor.util.StringUtil;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.ToastUtil;

/**
 * Lets the anchor write the title of a live, starting from the current one; the title is
 * returned as "select_title" (with "chose_history_cover" false, since it is typed, not a former
 * title).
 */
public class ChooseTitleActivity extends AlibabaBaseLibActivity {

    /**
     * One key serves both the title passed in and the title returned.
     */
    private static final String EXTRA_TITLE = "select_title";
    private static final String EXTRA_FROM = "from";

    /**
     * Nothing is started for a null activity.
     */
    public static void startForResult(Activity activity, int requestCode, String title, String from) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, ChooseTitleActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_FROM, from);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_title);
        final EditText input = findViewById(R.id.input_title);
        input.setText(getIntent().getStringExtra(EXTRA_TITLE));
        findViewById(R.id.live_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.title_ok_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed first, so a title made only of spaces counts as empty and
                // leading or trailing spaces are not returned.
                String title = input.getText().toString().trim();
                if (TextUtils.isEmpty(title)) {
                    ToastUtil.showToast(getString(R.string.ple_input_live_title));
                    return;
                }
                // Emoji are checked only after the empty check. Either failure shows its toast and
                // keeps the screen open.
                if (StringUtil.isContainsEmoji(title)) {
                    ToastUtil.showToast(getString(R.string.title_shall_not_emoij));
                    return;
                }
                // The returned title is the trimmed text that passed both checks.
                Intent data = new Intent();
                data.putExtra(EXTRA_TITLE, title);
                data.putExtra("chose_history_cover", false);
                setResult(RESULT_OK, data);
                finish();
            }
        });
    }
}
