package com.alibaba.wireless.anchor.util.abtest;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * Each old group joins the experiment of its new group.
 */
public class ABTestGroupsTest {

    @Test
    public void oldLiveGroupJoinsTheLiveExperiment() {
        assertEquals(new NewLiveService().getModule(), new OldLiveService().getModule());
    }

    @Test
    public void oldSeckillGroupJoinsTheSeckillExperiment() {
        assertEquals(new NewSeckillService().getModule(), new OldSeckillService().getModule());
    }
}
