/*
 * Builds DefaultGenerator's start-up task graphs into a DAGTaskChain. It then checks both the
 * order the chain computes and what execute does with each task id. execute gets a factory from id
 * to Task. Ids for which the factory returns null are reported as skipped, a task that throws is
 * recorded as failed, and the remaining tasks keep running. A task flagged to run immediately runs
 * before the computed order. The tasks made here only record their ids, so no real start-up work
 * is done.
 */
package com.alibaba.wireless.seller.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.wireless.launcher.biz.task.InitNetworkStrategyTask;
import com.alibaba.wireless.seller.launch.task.DefaultGenerator;
import com.taobao.android.job.core.DAGTaskChain;
import com.taobao.android.job.core.task.ExecutionResults;
import com.taobao.android.job.core.task.Task;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The start-up graphs of DefaultGenerator run in dependency order, named order otherwise.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LaunchOrderTest {

    @Test
    public void attachHeadRunsDependenciesFirst() {
        DAGTaskChain<String> chain = new DAGTaskChain<>();
        new DefaultGenerator().genMainAttachHead(chain);
        List<String> order = chain.order();
        // The full list pins the main attach stage, so adding a task or a dependency to that stage
        // means updating this list.
        assertEquals(Arrays.asList("InitDBRegistryTask", "InitUserTrackTask", "InitAPMTask", "InitSpacexPreTask",
                "InitOrangeTask", "InitAlisdkTask", "InitCybertronTask", "InitCookieTask", "InitNetworkTask",
                "InitXStateTask", "InitMtopTask", "InitSoLoaderTask"), order);
    }

    @Test
    public void bootFinishedChainAndUnknownOrFailingTasks() {
        DAGTaskChain<String> chain = new DAGTaskChain<>();
        new DefaultGenerator().genMainBootFinished(chain);
        List<String> order = chain.order();
        // Only this one pair is pinned for the boot-finished stage; the rest of its order is left
        // free.
        assertTrue(order.indexOf("InitAccsTask") < order.indexOf("InitTLogAccsTask"));

        final List<String> ran = new ArrayList<>();
        // The factory execute calls once per id; returning null marks an id it has no task for.
        ExecutionResults<String, Void> results = chain.execute(id -> {
            if (id.equals("InitDaiTask")) {
                return null;
            }
            return new Task<String, Void>(id) {
                @Override
                public Void execute() {
                    ran.add(getId());
                    if (getId().equals("InitWingTask")) {
                        // Throws after recording its id, to check that the failure is recorded and
                        // the tasks after it still run.
                        throw new IllegalStateException("boom");
                    }
                    return null;
                }
            };
        });
        // Only InitDaiTask got no task. InitWingTask adds its id before throwing, so ran holds
        // every id except one, which is what the size check below expects.
        assertEquals(Arrays.asList("InitDaiTask"), results.getSkipped());
        assertTrue(results.getFailed().containsKey("InitWingTask"));
        // A failing task doesn't stop those after it.
        assertEquals(order.size() - 1, ran.size());
        assertTrue(results.hasRun("InitLiveTask"));
    }

    @Test
    public void taskFlaggedToRunImmediatelyGoesFirst() {
        DAGTaskChain<String> chain = new DAGTaskChain<>();
        new DefaultGenerator().genChannelAttach(chain);
        // Reads the real task's own flag, so the expectation below follows that task's setting.
        final boolean immediate = new InitNetworkStrategyTask("InitNetworkStrategyTask").isRunImmediately();
        final List<String> ran = new ArrayList<>();
        chain.execute(id -> {
            Task<String, Void> task = new Task<String, Void>(id) {
                @Override
                public Void execute() {
                    ran.add(getId());
                    return null;
                }
            };
            // Only InitNetworkStrategyTask can be flagged, and only when the real task is.
            task.shouldRunImmediately(id.equals("InitNetworkStrategyTask") && immediate);
            return task;
        });
        assertEquals("InitNetworkStrategyTask", ran.get(0));
        // After the immediate task the chain resumes its computed order, which must begin with
        // InitUserTrackTask.
        assertEquals("InitUserTrackTask", ran.get(1));
    }
}
