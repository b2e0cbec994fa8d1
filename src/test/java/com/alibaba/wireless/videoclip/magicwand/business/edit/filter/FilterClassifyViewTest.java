/*
 * Checks that FilterClassifyView forwards page selection from its pager to the listener it is
 * built with. A two-page adapter is set and the current item moves to 1, and the listener must
 * have seen exactly that one selection.
 */
package com.alibaba.wireless.videoclip.magicwand.business.edit.filter;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.wireless.util.AppUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The filter panel's pager tells the presenter which category page is selected.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FilterClassifyViewTest {

    @Test
    public void selectingACategoryReachesThePageListener() {
        final Context context = RuntimeEnvironment.getApplication();
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        final List<Integer> selected = new ArrayList<>();
        // The second and third arguments are trivial lambdas: one returns a new plain View, the
        // other does nothing. Only the page-change listener matters to this test.
        FilterClassifyView view = new FilterClassifyView(context, () -> new View(context), () -> { },
                new ViewPager.SimpleOnPageChangeListener() {
                    @Override
                    public void onPageSelected(int position) {
                        selected.add(position);
                    }
                });
        // Two pages, each a bare View that is added to the container and returned as its own key,
        // so isViewFromObject compares by identity.
        view.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public boolean isViewFromObject(@NonNull View v, @NonNull Object o) {
                return v == o;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View page = new View(context);
                container.addView(page);
                return page;
            }
        });

        // Moving from page 0 to page 1 calls onPageSelected once, synchronously, so [1] is
        // expected without idling the looper.
        view.setCurrentItem(1);

        assertEquals("[1]", selected.toString());
    }
}
