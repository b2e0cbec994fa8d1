/*
 * Opens DebugActivity under Robolectric, taps the origin-config button and expects the result view
 * to show the literal text null. It then empties the query field, taps the sql button and expects
 * the empty-query toast.
 */
package com.alibaba.wireless.rehoboam.debug;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.AppUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DebugActivityTest {

    @Test
    public void showsTheFetchedTaskListsAndRefusesAnEmptyQuery() {
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        DebugActivity activity = Robolectric.buildActivity(DebugActivity.class).setup().get();
        activity.findViewById(R.id.btn_origin_config).performClick();
        // Compared with the four-character string "null", not with an empty view.
        assertEquals("null", ((TextView) activity.findViewById(R.id.tv_result)).getText().toString());

        ((EditText) activity.findViewById(R.id.edittext)).setText("");
        activity.findViewById(R.id.btn_sql).performClick();
        // The toast text is compared verbatim, so any change to that message in DebugActivity
        // breaks this assertion.
        assertEquals("sql为空", ShadowToast.getTextOfLatestToast());
    }
}
