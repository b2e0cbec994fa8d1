package com.alibaba.wireless.live.business.list.cybert.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.wireless.cybertron.model.CTTabDO;
import com.alibaba.wireless.live.business.list.cybert.LiveListContent;
import com.alibaba.wireless.util.AppUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/**
 * The live list's tab pages (nothing registers the tab component; it is made here as its page
 * would): each cybertron tab becomes a live list page in grid layout whose arguments hold the tab's
 * address (with the live list's source unless it names one or comes from the tab's items), the
 * address's parameters and the tab's title.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ListPagerAdapterTest {

    @Test
    public void aTabBecomesALiveListPageWithItsAddressAndParameters() {
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ListPagerAdapter adapter = new ListPagerAdapter(activity.getSupportFragmentManager());
        adapter.setFragmentGenerator(new LiveListTabComponent(activity));
        CTTabDO food = new CTTabDO();
        food.title = "Food";
        food.url = "https://cybert.example/page/live.html?sceneName=live_list&tag=food";
        CTTabDO toys = new CTTabDO();
        toys.url = "https://cybert.example/page/live.html?tag=toys";
        toys.items = JSONArray.parseArray("[{\"url\":\"https://cybert.example/page/toys.html?tag=toys\"}]");
        adapter.setData(Arrays.asList(food, toys));

        Fragment page = adapter.getItem(0);
        assertTrue(page instanceof LiveListContent);
        Bundle args = page.getArguments();
        assertEquals(food.url + "&source=live_list", args.getString("URL"));
        assertEquals("food", args.getString("tag"));
        assertEquals("grid", args.getString("pageLayoutType"));
        assertEquals("true", args.getString("tabChild"));
        assertEquals("Food", args.getString("currentFragmentTitle"));

        assertEquals("https://cybert.example/page/toys.html?tag=toys", adapter.getItem(1).getArguments().getString("URL"));
    }
}
