/*
 * Holds the jobs that share one order in an InitFlow and runs them for an action. startWork splits
 * them. Jobs that are not key jobs go to AliThreadPool and are not waited for. Key jobs must
 * finish, or the timeout must pass, before startWork returns, which holds back the next group.
 */
package com.alibaba.wireless.init;

import android.util.Log;

import com.alibaba.wireless.core.util.AliThreadPool;

import java.util.Vector;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * 所有在同一个优先级的任务构成一个Job List
 */
public class JobList {

    /**
     * Milliseconds startWork waits when a group has two or more key jobs.
     */
    protected static final long DEFAULT_TIMEOUT = 3000;// 默认的最长超时时间

    protected Vector<WrappedInitJob> jobList = null;

    protected int level;

    protected long timeout = DEFAULT_TIMEOUT;

    /**
     * 创建JobList
     *
     * @param level
     */
    public JobList(int level) {
        this.level = level;
        jobList = new Vector<WrappedInitJob>();
    }

    /**
     * Milliseconds; used only when the group has more than one key job.
     */
    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    /**
     * 将任务添加到该JobList
     *
     * @param job
     */
    public void addInitJob(WrappedInitJob job) {
        jobList.add(job);
    }

    /**
     * 将任务分类，关键任务等待执行完成，其余任务并行执行
     */
    public void startWork(String action) {
        long starttime = System.currentTimeMillis();
        Vector<WrappedInitJob> keyJobs = new Vector<WrappedInitJob>();//保存需要同步执行的Job
        for (WrappedInitJob job : jobList) {
            //对于关键路径上的任务必须同步执行
            if (job.isKeyJob()) {
                keyJobs.add(job);
            } else if (job.priority) {
                // Priority jobs go to runNow and the others to runInBackground; startWork waits
                // for neither.
                AliThreadPool.runNow(new ParallelTask(job,action));
            } else {
                AliThreadPool.runInBackground(new ParallelTask(job,action));
            }
        }
        //执行需要同步执行的
        if (keyJobs.size() == 1) {
            // A single key job runs on the calling thread, with no timeout.
            new ParallelTask(keyJobs.firstElement(),action).run();
        } else if (keyJobs.size() > 1) {
            //需要等待线程执行完之后才继续
            final CountDownLatch latch = new CountDownLatch(keyJobs.size());
            for (WrappedInitJob job : keyJobs) {
                // The wait ends when every key job has counted down or after timeout ms, whichever
                // comes first, and the next group starts either way. For example, with 3 key jobs,
                // a timeout of 3000 and one stuck job, await returns after 3000 ms with a count of
                // 1.
                AliThreadPool.runNow(new ParallelTask(job, latch, action));
            }
            try {
                latch.await(timeout, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
                Log.d(InitScheduler.TAG, "Warning: Timeout when executing job list: " + level + "!!!!!");
            }
        }

    }

    /**
     * Runs one wrapped job; counter is null except for key jobs run in parallel.
     */
    private class ParallelTask implements Runnable {
        private WrappedInitJob job;
        private CountDownLatch counter;
        private String action;

        public ParallelTask(WrappedInitJob job,String action) {
            this.job = job;
            this.action = action;
        }

        public ParallelTask(WrappedInitJob job, CountDownLatch counter,String action) {
            this.job = job;
            this.counter = counter;
            this.action = action;
        }

        @Override
        public void run() {
            // 延迟执行
            if (job.getDelay() > 0) {
                // Sleeps for the job's delay first; an interrupt just cuts the sleep short.
                try {
                    Thread.sleep(job.getDelay());
                } catch (InterruptedException e) {
                }
            }
            try{
                job.execute(action);
            }catch (Exception e){
                Log.e(InitScheduler.TAG, "Job list level:" +JobList.this.level + "action:" + action + "fail exception:" + e);
            }
            // Counts down even when execute threw an Exception, so a failing key job does not hold
            // the latch until the timeout.
            if (counter != null) {
                counter.countDown();
            }
        }
    }
}
