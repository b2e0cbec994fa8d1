/*
 * Builds a search result holding two matching messages for one conversation and passes it, with
 * the key "tea", to the navigation helper from a plain host activity. The intent that the helper
 * records is then started as the message list page. The test checks the list's row count and the
 * ForegroundColorSpan highlights in each row's content. Robolectric records the first start
 * instead of running it, so the captured intent is what carries the key and model into the page
 * under test.
 */
package com.alibaba.wireless.im.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wireless.im.util.IMNavHelp;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.AppUtil;
import com.taobao.message.search.engine.module.ConversationViewMapFts;
import com.taobao.message.search.engine.module.MessageFts;
import com.taobao.message.search.engine.module.MessageSearchModelWap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/** A chat history search hit with several messages opens their list, each with the key highlighted. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IMSearchShopMessageActivityTest {

    @Test
    public void matchedMessagesOfAConversationAreListedWithTheKeyHighlighted() {
        // Hands the Robolectric application to AppUtil before any model or page is built.
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        MessageFts first = new MessageFts();
        // "Tea" is the only occurrence of the key here and is capitalised, so the single span
        // expected for this row needs matching that ignores case. The text is 26 characters long.
        first.setContent("Is the Tea still in stock?");
        MessageFts second = new MessageFts();
        // "tea" occurs twice here, at index 0 and at index 14, after the 14 characters of "tea and
        // cups, ". That gives the two spans expected for this row, the second starting at 14.
        second.setContent("tea and cups, tea only");
        ConversationViewMapFts conversation = new ConversationViewMapFts();
        conversation.setConversationName("buyer-anna");
        conversation.setConvCode("code-1");
        conversation.setTargetId("2200002");
        MessageSearchModelWap model = new MessageSearchModelWap();
        model.setMessageFtsList(Arrays.asList(first, second));
        model.setConversationViewMapFts(conversation);

        Activity searchPage = Robolectric.buildActivity(Activity.class).setup().get();
        // Robolectric records this start on the host's shadow without launching anything, so the
        // next line can read the intent back.
        IMNavHelp.goConversationMessageList(searchPage, "tea", model);
        Intent started = shadowOf(searchPage).getNextStartedActivity();
        assertEquals(IMSearchShopMessageActivity.class.getName(), started.getComponent().getClassName());

        // Starting the page from the recorded intent gives it exactly the extras the helper put
        // in.
        IMSearchShopMessageActivity activity = Robolectric.buildActivity(IMSearchShopMessageActivity.class, started).setup().get();
        // Runs work posted to the main looper, so the adapter has laid out its rows before
        // children are read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.rv_conversation);
        assertEquals(2, list.getAdapter().getItemCount());
        // Child 1 is the second message, given that rows follow the order of the model's list.
        TextView content = list.getChildAt(1).findViewById(R.id.item_content);
        assertEquals("tea and cups, tea only", content.getText().toString());
        Spanned spanned = (Spanned) content.getText();
        ForegroundColorSpan[] spans = spanned.getSpans(0, spanned.length(), ForegroundColorSpan.class);
        assertEquals(2, spans.length);
        assertEquals(14, spanned.getSpanStart(spans[1]));
        TextView firstContent = list.getChildAt(0).findViewById(R.id.item_content);
        // The span range 0 to 26 covers the whole first message.
        assertTrue(((Spanned) firstContent.getText()).getSpans(0, 26, ForegroundColorSpan.class).length == 1);
    }
}
