/*
 * A single Robolectric test of AtEditText placed in a bare activity. It seeds two group members
 * and types "@". It then takes the popup Robolectric saw last and checks that the picker panel
 * sits at the bottom of the popup content with rows laid out avatar-beside-name. Finally it taps a
 * member row and checks the mention written into the input.
 */
package com.taobao.message.chat.component.group.feature.input.at;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wireless.widget.recyclerview.AliRecyclerView;

import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.AppUtil;
import com.taobao.message.chat.component.group.feature.input.at.model.GroupChatMember;
import com.taobao.message.chat.component.group.feature.input.view.AtEditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/** Typing '@' in the group chat input opens the member picker at the bottom; a tap on a member mentions it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AtPopManagerTest {

    @Test
    public void atOpensThePickerAndATapMentionsTheMember() {
        Application app = RuntimeEnvironment.getApplication();
        // AppUtil's application is set before the view is built, so code that reads it while the
        // view is built or the picker opens finds the test application.
        AppUtil.setApplication(app);
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        AtEditText input = new AtEditText(page);
        page.setContentView(input);
        input.initGroupChatMembers(Arrays.asList(new GroupChatMember("采购员阿丽", "", "10"),
                new GroupChatMember("店主小王", "", "30")));

        // Appending "@" is what opens the picker; idling runs any show that was posted rather than
        // run at once.
        input.append("@");
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        View content = popup.getContentView();
        View panel = content.findViewById(R.id.at_popup_menu);
        // The panel's bottom equals the content height and its top is above zero, so it hugs the
        // bottom and leaves space above it.
        assertEquals(content.getHeight(), panel.getBottom());
        assertTrue(panel.getTop() > 0);

        RecyclerView list = ((AliRecyclerView) content.findViewById(R.id.pop_menu_content_list)).getmRecyclerView();
        // Three rows for two members: an extra first row, checked below to name the member count
        // (2), comes before the members.
        assertEquals(3, list.getChildCount());
        View row = list.getChildAt(1);
        TextView name = row.findViewById(R.id.groupchat_member_name);
        View avatar = row.findViewById(R.id.groupchat_member_avatar);
        assertEquals("采购员阿丽", name.getText().toString());
        assertTrue(avatar.getHeight() > 0);
        // The vertical centres of the avatar and the name must agree within 2 px. For example, an
        // avatar at y 10 with height 40 centres at 30, so the name must centre between 28 and 32.
        assertEquals(rowTop(avatar) + avatar.getHeight() / 2, rowTop(name) + name.getHeight() / 2, 2);
        assertTrue(avatar.getRight() <= name.getLeft());
        assertEquals("所有人(2)", ((TextView) list.getChildAt(0).findViewById(R.id.groupchat_member_name)).getText().toString());

        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The typed "@" is replaced by "@", the member's name and U+2005 (four-per-em space), not
        // followed by a second copy.
        assertEquals("@采购员阿丽\u2005", input.getText().toString());
    }

    /**
     * Vertical position in window coordinates, so views in different parents of the row compare on
     * one axis.
     */
    private static int rowTop(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        return at[1];
    }

}
