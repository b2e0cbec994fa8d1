/*
 * Checks how DeveloperSettingListItemAdapter binds three kinds of SettingModel rows: a switch that
 * starts on, a switch that starts off and whose listener always returns false, and a plain row
 * with a click handler. Each row gets a holder created for its own view type and is then bound at
 * its position. The test reads which drawable resource each image was made from through
 * Robolectric shadows.
 */
package com.alibaba.wireless.seller.developer.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.seller.developer.bean.SettingModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/** Rows of the developer settings list: switch rows show their state by the pinned drawables. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeveloperSettingListItemAdapterTest {

    @Test
    public void switchRowTogglesThroughItsListenerAndPlainRowShowsItsMark() {
        // The "#new#" part of this title is expected to appear as two trailing spaces, giving the
        // shown text "Log  ". The listener returns whatever state it receives.
        SettingModel logSwitch = new SettingModel("Log#new#", true, isOn -> isOn);
        // This switch starts off, and its listener returns false whatever it receives.
        SettingModel locked = new SettingModel("Locked", false, isOn -> false);
        SettingModel plain = new SettingModel("Plain", v -> { });
        DeveloperSettingListItemAdapter adapter = new DeveloperSettingListItemAdapter(Arrays.asList(logSwitch, locked, plain));
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());

        RecyclerView.ViewHolder holder = adapter.createViewHolder(parent, adapter.getItemViewType(0));
        adapter.onBindViewHolder(holder, 0);
        TextView title = holder.itemView.findViewById(R.id.title_tv_button);
        ImageView image = holder.itemView.findViewById(R.id.content_iv);
        assertEquals("Log  ", title.getText().toString());
        assertEquals(R.drawable.dev_switch_on, shadowOf(image.getBackground()).getCreatedFromResId());
        // Both switches are expected to show the off drawable after a click: the first row goes
        // from on to off, and the second stays off because its listener answers false.
        image.performClick();
        assertEquals(R.drawable.dev_switch_off, shadowOf(image.getBackground()).getCreatedFromResId());

        RecyclerView.ViewHolder lockedHolder = adapter.createViewHolder(parent, adapter.getItemViewType(1));
        adapter.onBindViewHolder(lockedHolder, 1);
        ImageView lockedImage = lockedHolder.itemView.findViewById(R.id.content_iv);
        lockedImage.performClick();
        assertEquals(R.drawable.dev_switch_off, shadowOf(lockedImage.getBackground()).getCreatedFromResId());

        RecyclerView.ViewHolder plainHolder = adapter.createViewHolder(parent, adapter.getItemViewType(2));
        adapter.onBindViewHolder(plainHolder, 2);
        ImageView mark = plainHolder.itemView.findViewById(R.id.content_iv);
        // A row built with only a click handler and no switch state shows the arrow drawable in
        // place of a switch.
        assertEquals(R.drawable.dev_setting_arrow, shadowOf(mark.getBackground()).getCreatedFromResId());
    }
}
