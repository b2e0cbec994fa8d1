/*
 * Builds a group conversation row through GroupConversationViewItem's create and bind steps, lays
 * it out at a fixed width, and checks the bound summary text and where the name, detail and avatar
 * sit relative to one another. Layout has to run before the geometry checks, since unlaid views
 * report zero sizes.
 */
package com.alibaba.wireless.im.service.conversation.group.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;

import com.alibaba.wireless.im.service.conversation.group.model.GroupConversationItemModel;
import com.alibaba.wireless.util.AppUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A group conversation in the conversation list: its row shows the name and last message beside the avatar. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GroupConversationViewItemTest {

    @Test
    public void rowShowsNameAndLastMessageBesideTheAvatar() {
        Application app = RuntimeEnvironment.getApplication();
        AppUtil.setApplication(app);
        GroupConversationViewItem item = new GroupConversationViewItem();
        // onCreateView inflates the row into a view holder; onBindView then fills that holder from
        // the model.
        GroupConversationViewItem.MessageVH holder = item.onCreateView(app, new FrameLayout(app));
        GroupConversationItemModel model = new GroupConversationItemModel();
        model.setConversationName("春季采购群");
        model.setConversationType(8);
        model.setOriginSummary("明天发货");
        item.onBindView(app, holder, model);

        View row = holder.itemView;
        // Width fixed at 720 px and height left unspecified, so the row takes its wrapped height;
        // layout then gives the views real positions.
        row.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        row.layout(0, 0, 720, row.getMeasuredHeight());
        assertEquals("明天发货", holder.detail.getText().toString());
        // The name must have a height and the detail must start at or below its bottom, so the two
        // lines are stacked.
        assertTrue(holder.name.getHeight() > 0 && holder.detail.getTop() >= holder.name.getBottom());
        // The name starts at or to the right of the avatar's right edge.
        assertTrue(holder.name.getLeft() >= holder.avatar.getRight());
    }
}
