/*
 * Holds pending tasks in a deque and feeds them into the shared pool without overfilling its
 * queue. submit and cancel post to the main looper, so the deque is only touched on the main
 * thread. Each submit tries to start one task. Each dequeue reported by the pool's queue schedules
 * a batch refill of up to 64. The singleton registers itself as the queue listener when first
 * created.
 */
package com.alibaba.wireless.videoclip.util.thread.task;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.wireless.depdog.Dog;

import java.util.ArrayDeque;

public class TaskManager implements TaskExecutor.QueueSizeChangedListener{
    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

	private final ArrayDeque<Task<?>> mTasks = new ArrayDeque<>();

	private Handler mMainHandler = new Handler(Looper.getMainLooper());

	/**
	 * The holder class creates the instance lazily on first call, which also registers the queue
	 * listener.
	 */
	static TaskManager getInstance(){
		return Holder.INSTANCE;
	}

	private static final class Holder{
		static {
			Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
		}

		private static final TaskManager INSTANCE = new TaskManager();
	}

	private TaskManager(){
		TaskExecutor.registerQueueSizeChangedListener(this);
	}

	void submit(final Task task){
		mMainHandler.post(new Runnable() {
			@Override
			public void run() {
				mTasks.offer(task);
				schedule();
			}
		});
	}

	void cancel(final Task task){
		mMainHandler.post(new Runnable() {
			@Override
			public void run() {
				mTasks.remove(task);
			}
		});
	}

	private void schedule() {
		// Stops one slot short of the 128 capacity: with 127 queued, nothing starts and the task
		// waits in the deque for a refill.
		if (TaskExecutor.getBlockingQueueSize() >= ExecutorConfig.BLOCKINGQUEUE_SIZE - 1) {
			return;
		}
		scheduleOne();
	}

	private boolean scheduleOne(){
		Task task = mTasks.poll();
		if (task == null) {
			return false;
		}
		task.realStart();
		return true;
	}

	@Override
	public void onIncrease() {}

	@Override
	public void onDecrease() {
		// Removing before posting merges many dequeue notifications into a single pending refill.
		mMainHandler.removeCallbacks(mBatScheduleRunnable);
		mMainHandler.post(mBatScheduleRunnable);
	}

	private Runnable mBatScheduleRunnable = new Runnable() {
		@Override
		public void run() {
			if(mTasks.size() <= 0){
				return;
			}
			int curQueueSize = TaskExecutor.getBlockingQueueSize();
			// Refill waits until fewer than 64 are queued; with 63 queued, up to 64 more bring it
			// to at most 127 from this refill alone, below capacity.
			if(curQueueSize >= 64){
				// 线程池任务过多,先不放新任务
				return;
			}
			for(int i = 0; i<64; ++i){
				if(!scheduleOne()){
					break;
				}
			}
		}
	};
}
