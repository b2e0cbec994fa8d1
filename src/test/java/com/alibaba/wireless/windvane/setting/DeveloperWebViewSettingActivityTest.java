/*
 * Opens the developer web view settings screen and checks its two lists. The message list must
 * hold two entries whose laid-out text contains a fixed kernel label and a user agent containing
 * AliApp(. The setting list must not be empty.
 */
package com.alibaba.wireless.windvane.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.AppUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeveloperWebViewSettingActivityTest {

    /**
     * Joins the text of every TextView under the view depth-first, each followed by a bar. A
     * TextView's own children are not visited, and other non-group views give an empty string.
     */
    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "|";
        }
        StringBuilder sb = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                sb.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return sb.toString();
    }

    @Test
    public void showsTheWebCoreAndUserAgentAndTheSwitches() {
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        DeveloperWebViewSettingActivity activity = Robolectric.buildActivity(DeveloperWebViewSettingActivity.class).setup().get();
        RecyclerView messages = activity.findViewById(R.id.message_list);
        RecyclerView settings = activity.findViewById(R.id.setting_list);
        assertEquals(2, messages.getAdapter().getItemCount());
        // A RecyclerView only binds items when laid out, so it is measured 1080 wide exactly and
        // up to 1920 high, then laid out, before its text is read.
        messages.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        messages.layout(0, 0, 1080, 1920);
        String shown = texts(messages);
        // The collected text is passed as the failure message, so a miss shows what was on screen.
        assertTrue(shown, shown.contains("安卓系统内核") && shown.contains("AliApp("));
        assertTrue(settings.getAdapter().getItemCount() > 0);
    }
}
