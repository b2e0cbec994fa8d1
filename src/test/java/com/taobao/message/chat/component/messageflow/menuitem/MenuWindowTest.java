/*
 * One Robolectric test builds a MenuWindow anchored on a Button that fills the activity, with two
 * items and an item-click listener. It calls showTips, idles the looper, and checks that both the
 * tip window and the arrow window show and that the grid renders both items. A simulated click on
 * the second item must report that item's id to the listener and close both windows.
 */
package com.taobao.message.chat.component.messageflow.menuitem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.AppUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** A message's long-press menu: a grid of the items above the bubble; a tap picks one and closes it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MenuWindowTest {

    /**
     * Builds a menu item with only its id and name set.
     */
    private static MessageMenuItem item(int id, String name) {
        MessageMenuItem item = new MessageMenuItem();
        item.itemId = id;
        item.name = name;
        return item;
    }

    @Test
    public void showsTheItemsAndClosesOnATap() {
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Button bubble = new Button(activity);
        activity.setContentView(bubble);
        List<MessageMenuItem> items = new ArrayList<>();
        items.add(item(7, "Delete"));
        items.add(item(9, "Revoke"));
        // A one-element array so the lambda below can store a value, since captured locals must be
        // effectively final.
        int[] picked = {-1};
        // The listener keeps only the id argument it is given, not the position.
        MenuWindow menu = new MenuWindow(activity, bubble, items, false, false, false,
                (parent, view, position, id) -> picked[0] = (int) id);

        // showTips takes a Kotlin function returning Unit, so the Java lambda returns
        // Unit.INSTANCE.
        menu.showTips(() -> kotlin.Unit.INSTANCE);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(menu.mTipViewWindow.isShowing());
        assertTrue(menu.mTipArrowWindow.isShowing());
        GridView grid = menu.mTipViewWindow.getContentView().findViewById(R.id.menu_layout_grid);
        assertEquals(2, grid.getAdapter().getCount());
        // getView(1, null, ...) renders the second item into a fresh view to read its label.
        assertEquals("Revoke", ((TextView) grid.getAdapter().getView(1, null, grid)).getText().toString());

        // The click passes the adapter's id for position 1. picked becoming 9 shows that the
        // adapter reports the item's itemId, not its position.
        grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, grid.getAdapter().getItemId(1));
        assertEquals(9, picked[0]);
        // Picking an item dismisses both popups, not only the grid's window.
        assertFalse(menu.mTipViewWindow.isShowing());
        assertFalse(menu.mTipArrowWindow.isShowing());
    }
}
