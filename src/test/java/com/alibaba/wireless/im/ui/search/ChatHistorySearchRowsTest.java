package com.alibaba.wireless.im.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.wireless.im.ui.search.adapter.IMChatHistorySearchAdapter;
import com.alibaba.wireless.im.ui.search.model.IMChatHistorySearchResult;
import com.alibaba.wireless.im.ui.search.present.ISearchCard;
import com.alibaba.wireless.im.ui.search.present.SearchCardFactory;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.AppUtil;
import com.taobao.message.search.engine.module.ConversationViewMapFts;
import com.taobao.message.search.engine.module.MessageFts;
import com.taobao.message.search.engine.module.MessageSearchModelWap;
import com.taobao.message.search.engine.module.SearchModelWap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Chat history hits on screen: the IM search's card and the chat history page's rows. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChatHistorySearchRowsTest {

    /**
     * Wraps one message with the matched text and one named conversation; the card test reads each
     * row's name back from this conversation name.
     */
    private static MessageSearchModelWap hit(String name, String text) {
        MessageFts message = new MessageFts();
        message.setSearchText(text);
        ConversationViewMapFts conversation = new ConversationViewMapFts();
        conversation.setConversationName(name);
        MessageSearchModelWap model = new MessageSearchModelWap();
        model.setMessageFtsList(Collections.singletonList(message));
        model.setConversationViewMapFts(conversation);
        return model;
    }

    /** The row's name and matched text are on screen, the text below the name, right of the avatar. */
    private static void assertRowShows(View row, String name, String text) {
        TextView nameView = row.findViewById(R.id.item_name);
        TextView content = row.findViewById(R.id.item_content);
        assertEquals(name, nameView.getText().toString());
        assertEquals(text, content.getText().toString());
        // getLocationInWindow fills [x, y] in window pixels. These values only have meaning after
        // layout, which is why both tests make the activity visible and idle the looper first.
        int[] nameAt = new int[2];
        int[] contentAt = new int[2];
        int[] avatarAt = new int[2];
        nameView.getLocationInWindow(nameAt);
        content.getLocationInWindow(contentAt);
        View avatar = row.findViewById(R.id.item_avatar);
        avatar.getLocationInWindow(avatarAt);
        assertTrue(nameView.getHeight() > 0 && content.getHeight() > 0 && nameView.getWidth() > 0);
        // The content must start at or below the name's bottom edge, so a row that puts them side
        // by side or overlapping fails.
        assertTrue(contentAt[1] >= nameAt[1] + nameView.getHeight());
        // The name must start at or right of the avatar's right edge; a height above zero also
        // shows the avatar was laid out.
        assertTrue(avatar.getHeight() > 0 && nameAt[0] >= avatarAt[0] + avatar.getWidth());
    }

    @Test
    public void searchPageCardShowsThreeConversationsStackedAndAMoreRow() {
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        SearchCardFactory.getInstance().init();
        ISearchCard card = SearchCardFactory.getInstance().getSearchCard("message");
        // visible() attaches the window, so views get real sizes and positions for the geometry
        // checks.
        IMSearchActivity activity = Robolectric.buildActivity(IMSearchActivity.class).setup().visible().get();
        List<MessageSearchModelWap> hits = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            hits.add(hit("buyer" + i, "tea price " + i));
        }
        View view = card.getCardView(activity, new SearchModelWap<>(hits, "message"), "tea");
        LinearLayout result = activity.findViewById(R.id.ll_result);
        // The card's view replaces the child at the card's own index in the result area, so the
        // card sits where the page would place it.
        result.removeViewAt(card.getIndex());
        result.addView(view, card.getIndex());
        // setDataView is called after the card is mounted, and the looper is idled, so layout runs
        // with the card in place.
        activity.setDataView();
        shadowOf(Looper.getMainLooper()).idle();

        LinearLayout rows = view.findViewById(R.id.ll_conversation_list);
        // Four hits are given, but the card builds only three rows.
        assertEquals(3, rows.getChildCount());
        int below = 0;
        for (int i = 0; i < 3; i++) {
            View row = rows.getChildAt(i);
            assertRowShows(row, "buyer" + i, "tea price " + i);
            int[] at = new int[2];
            row.getLocationInWindow(at);
            // Each row must start at or below the previous row's bottom, which shows the rows are
            // stacked top to bottom without overlap.
            assertTrue(at[1] >= below);
            below = at[1] + row.getHeight();
        }
        View more = view.findViewById(R.id.more_conversation);
        int[] moreAt = new int[2];
        more.getLocationInWindow(moreAt);
        // The more row must be shown, have a height, and sit below the last of the three rows.
        assertTrue(more.isShown() && more.getHeight() > 0 && moreAt[1] >= below);
    }

    @Test
    public void chatHistoryPageListsOneRowPerConversation() {
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        IMChatHistorySearchDetailActivity activity = Robolectric.buildActivity(IMChatHistorySearchDetailActivity.class).setup().visible().get();
        // The adapter comes from the activity's recyclerView field, which the test reads directly
        // because it is in the same package.
        IMChatHistorySearchAdapter adapter = (IMChatHistorySearchAdapter) activity.recyclerView.getAdapter();
        List<IMChatHistorySearchResult> list = new ArrayList<>();
        for (String name : new String[]{"buyer-anna", "buyer-li"}) {
            IMChatHistorySearchResult row = new IMChatHistorySearchResult();
            row.setName(name);
            row.setContent("tea for " + name);
            row.setMessageSearchModelWap(hit(name, "tea for " + name));
            list.add(row);
        }
        // Only the second row gets a remark name, so one row checks the hidden remark and the
        // other checks the shown one.
        list.get(1).setRemarkName("old friend");
        adapter.setList(list);
        adapter.setKey("tea");
        // notifyDataSetChanged makes the RecyclerView rebind with the new list and key, and the
        // looper idle below runs that layout pass.
        adapter.notifyDataSetChanged();
        activity.setDataView();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, activity.recyclerView.getChildCount());
        View first = activity.recyclerView.getChildAt(0);
        View second = activity.recyclerView.getChildAt(1);
        assertRowShows(first, "buyer-anna", "tea for buyer-anna");
        assertRowShows(second, "buyer-li", "tea for buyer-li");
        // With no remark name, the remark view is gone, not merely empty.
        assertEquals(View.GONE, first.findViewById(R.id.item_remark).getVisibility());
        TextView remark = second.findViewById(R.id.item_remark);
        // The remark name is shown wrapped in parentheses.
        assertEquals("(old friend)", remark.getText().toString());
        assertTrue(remark.isShown() && remark.getWidth() > 0);
        // Compared in the RecyclerView's own coordinates: the second row's top is at or below the
        // first row's bottom.
        assertTrue(second.getTop() >= first.getBottom());
    }
}
