/*
 * Links a RecyclerView of ten blank items to a two-tab DPLTabLayout through DPLTabListMediator.
 * The test attaches the mediator, turns smooth scrolling on, clicks the second tab, and expects
 * the layout manager to be smooth-scrolling.
 */
package com.alibaba.wireless.dpl.component.tab.biz;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/**
 * A tab click scrolls the linked list to the tab's item.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DPLTabListMediatorTest {

    @Test
    public void tabClickScrollsSmoothlyOnceSmoothScrollIsTurnedOn() {
        Application app = RuntimeEnvironment.getApplication();
        RecyclerView list = new RecyclerView(app);
        LinearLayoutManager layoutManager = new LinearLayoutManager(app);
        list.setLayoutManager(layoutManager);
        // Ten plain views with nothing bound: only the item count matters, so position 5 exists.
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(new View(parent.getContext())) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 10;
            }
        });
        DPLTabLayout tabs = new DPLTabLayout(app);
        tabs.addTab(tabs.newTab().setText("A"));
        tabs.addTab(tabs.newTab().setText("B"));
        // The list (0, 5) is the item position for each tab, so tab "B" at index 1 goes with item
        // 5.
        DPLTabListMediator mediator = new DPLTabListMediator(list, tabs, Arrays.asList(0, 5), false);
        // Attached before any click so tab clicks reach the mediator.
        mediator.attach();

        // Turned on after attach; the click below must use the new setting.
        mediator.setSmoothScroll(true);
        tabs.getTabViewByIndex(1).performClick();

        // True only if the click started a smooth scroll rather than a direct jump.
        assertTrue(layoutManager.isSmoothScrolling());
    }
}
