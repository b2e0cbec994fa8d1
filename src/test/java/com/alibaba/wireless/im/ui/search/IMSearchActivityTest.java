package com.alibaba.wireless.im.ui.search;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.AppUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The IM search page: a typed key goes through the search engine; its buttons open the detail searches. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IMSearchActivityTest {

    @Test
    public void typedKeyIsSearchedAndChatHistoryButtonOpensItsPage() {
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        IMSearchActivity activity = Robolectric.buildActivity(IMSearchActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_empty).getVisibility());

        ((EditText) activity.findViewById(R.id.search_text)).setText("tea");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_result).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_empty).getVisibility());

        ((EditText) activity.findViewById(R.id.search_text)).setText("");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_empty).getVisibility());

        activity.findViewById(R.id.search_message).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(IMChatHistorySearchDetailActivity.class.getName(), started.getComponent().getClassName());
        started.putExtra("key_word", "tea");
        IMChatHistorySearchDetailActivity history = Robolectric.buildActivity(IMChatHistorySearchDetailActivity.class, started).setup().get();
        assertEquals("tea", ((EditText) history.findViewById(R.id.search_text)).getText().toString());
    }
}
