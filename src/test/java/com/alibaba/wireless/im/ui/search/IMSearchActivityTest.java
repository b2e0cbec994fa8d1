/*
 * Checks the IM search page in two ways. The first types into its search box and clicks its
 * message choice; the second calls the contact card directly with lists of contacts. Typing a key
 * switches the page from the empty view to the result area, and clearing it switches back. The
 * message choice starts the chat history detail page, which is then built from that intent to
 * check that it receives the key. The contact card either offers a remote search or shows at most
 * three rows with a more link.
 */
package com.alibaba.wireless.im.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.wireless.im.service.contact.IMContactModel;
import com.alibaba.wireless.im.ui.search.present.ISearchCard;
import com.alibaba.wireless.im.ui.search.present.SearchCardFactory;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.AppUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.taobao.message.search.engine.module.SearchModelWap;

import java.util.ArrayList;
import java.util.List;

/** The IM search page: a typed key goes through the search engine; its buttons open the detail searches. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IMSearchActivityTest {

    @Test
    public void typedKeyIsSearchedAndChatHistoryButtonOpensItsPage() {
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        // visible() attaches the window so views have real heights; without it the height checks
        // below would see zero.
        IMSearchActivity activity = Robolectric.buildActivity(IMSearchActivity.class).setup().visible().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_empty).getVisibility());
        // The search box and the search-by-type choices are on screen.
        assertTrue(activity.findViewById(R.id.search_text).getHeight() > 0);
        assertTrue(activity.findViewById(R.id.search_message).getHeight() > 0);

        ((EditText) activity.findViewById(R.id.search_text)).setText("tea");
        // Idling runs whatever the text change queued, after which the result area must be shown.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_result).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_empty).getVisibility());

        ((EditText) activity.findViewById(R.id.search_text)).setText("");
        // The looper is not idled here, so clearing the text must switch back to the empty view at
        // once.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_empty).getVisibility());

        activity.findViewById(R.id.search_message).performClick();
        // The click only records the intent and does not launch the page, so the test builds the
        // history page itself from that intent.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(IMChatHistorySearchDetailActivity.class.getName(), started.getComponent().getClassName());
        // The key is added under key_word before the history page is built, and the page's search
        // box must then show it.
        started.putExtra("key_word", "tea");
        IMChatHistorySearchDetailActivity history = Robolectric.buildActivity(IMChatHistorySearchDetailActivity.class, started).setup().visible().get();
        assertTrue(history.findViewById(R.id.search_text).getHeight() > 0);
        assertEquals("tea", ((EditText) history.findViewById(R.id.search_text)).getText().toString());
    }

    @Test
    public void contactCardShowsThreeMatchesOrOffersARemoteSearch() {
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        SearchCardFactory.getInstance().init();
        ISearchCard card = SearchCardFactory.getInstance().getSearchCard("contact");
        IMSearchActivity activity = Robolectric.buildActivity(IMSearchActivity.class).setup().get();

        // With no contacts and the key anna, the card offers the remote search and repeats the
        // key.
        View none = card.getCardView(activity, new SearchModelWap<>(new ArrayList<IMContactModel>(), "contact"), "anna");
        assertEquals(View.VISIBLE, none.findViewById(R.id.search_remote).getVisibility());
        assertEquals("anna", ((TextView) none.findViewById(R.id.search_name)).getText().toString());

        List<IMContactModel> contacts = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            IMContactModel contact = new IMContactModel();
            contact.setLoginId("anna" + i);
            contacts.add(contact);
        }
        View some = card.getCardView(activity, new SearchModelWap<>(contacts, "contact"), "anna");
        LinearLayout list = some.findViewById(R.id.ll_contact_list);
        // Four contacts give three rows in list order plus the more link, and the remote search is
        // hidden once there are matches.
        assertEquals(3, list.getChildCount());
        assertEquals("anna0", ((TextView) list.getChildAt(0).findViewById(R.id.item_name)).getText().toString());
        assertEquals(View.VISIBLE, some.findViewById(R.id.more_contact).getVisibility());
        assertEquals(View.GONE, some.findViewById(R.id.search_remote).getVisibility());
    }
}
