/*
 * Drives ExpressionTestActivity: it adds one parameter row, sets count to 5, and evaluates a
 * combined comparison. The result must show true together with its type, Boolean. A truncated
 * expression must then leave an error text in the result view instead of escaping the click.
 */
package com.alibaba.wireless.rehoboam.debug.expression;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.wireless.seller.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ExpressionTestActivityTest {

    @Test
    public void evaluatesTheTypedExpressionWithItsParameters() {
        ExpressionTestActivity activity = Robolectric.buildActivity(ExpressionTestActivity.class).setup().get();
        // Adds a parameter row, which becomes the first child of ll_param.
        activity.findViewById(R.id.tv_add).performClick();
        LinearLayout params = activity.findViewById(R.id.ll_param);
        ((EditText) params.getChildAt(0).findViewById(R.id.edit_k)).setText("count");
        ((EditText) params.getChildAt(0).findViewById(R.id.edit_v)).setText("5");
        ((EditText) activity.findViewById(R.id.edit_exp)).setText("count >= 3 && 'a'=='a'");
        // count 5 >= 3 is true and 'a'=='a' is true, so the && gives true.
        activity.findViewById(R.id.btn_submit).performClick();
        String result = ((TextView) activity.findViewById(R.id.tv_result)).getText().toString();
        assertTrue(result, result.contains("true") && result.contains("Boolean"));

        ((EditText) activity.findViewById(R.id.edit_exp)).setText("count >=");
        activity.findViewById(R.id.btn_submit).performClick();
        result = ((TextView) activity.findViewById(R.id.tv_result)).getText().toString();
        assertTrue(result, result.startsWith("异常"));
    }
}
