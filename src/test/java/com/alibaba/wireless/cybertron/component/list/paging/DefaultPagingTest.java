/*
 * Tests the two paging strategies that DefaultPagingFactory creates: page-number paging for type
 * "page", and offset paging for the other type used here. Each step parses a ListComponentData
 * from JSON, passes it to process, and checks hasMore, the next request's params and the running
 * item count.
 */
package com.alibaba.wireless.cybertron.component.list.paging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.alibaba.fastjson.JSON;
import com.alibaba.wireless.cybertron.component.list.ListComponentData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Page and offset paging of list components, as the factory picks them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DefaultPagingTest {

    /**
     * Parses the given JSON into a ListComponentData with fastjson.
     */
    private static ListComponentData page(String json) {
        return JSON.parseObject(json, ListComponentData.class);
    }

    @Test
    public void pagePagingMovesOnWhileListsComeAndRestartsOnRefresh() {
        // With start value 2, three items move the next pageIndex to 3 and carry prePageExtraInfo
        // "x" into the next params.
        Paging<ListComponentData> paging = DefaultPagingFactory.create("page", "$list", 2);
        paging.process(page("{\"list\":[1,2,3],\"prePageExtraInfo\":\"x\"}"), 0);
        assertTrue(paging.isHaveMore());
        assertEquals(3, paging.getNextPageParam().get("pageIndex"));
        assertEquals("x", paging.getNextPageParam().get("prePageExtraInfo"));
        assertEquals(3, paging.getCurrentItemNum());

        // An empty list ends paging but leaves the next pageIndex at 3.
        paging.process(page("{\"list\":[]}"), 0);
        assertFalse(paging.isHaveMore());
        assertEquals(3, paging.getNextPageParam().get("pageIndex"));

        // With 1 as the second argument, the next pageIndex falls back to 2 and the item count
        // restarts at 1 instead of growing from 3.
        paging.process(page("{\"list\":[4],\"hasMore\":false}"), 1);
        assertEquals(2, paging.getNextPageParam().get("pageIndex"));
        assertEquals(1, paging.getCurrentItemNum());
    }

    @Test
    public void offsetPagingEndsAtMinusOne() {
        Paging<ListComponentData> paging = DefaultPagingFactory.create("other", "list", 0);
        // The offset from the response is passed on as a Long, hence 20L in the assertion.
        paging.process(page("{\"list\":[1,2],\"offset\":20}"), 0);
        assertTrue(paging.isHaveMore());
        assertEquals(20L, paging.getNextPageParam().get("offset"));
        // An offset of -1 ends paging, while the item count keeps adding up: 2 + 1 = 3.
        paging.process(page("{\"list\":[3],\"offset\":-1}"), 0);
        assertFalse(paging.isHaveMore());
        assertEquals(3, paging.getCurrentItemNum());
    }
}
