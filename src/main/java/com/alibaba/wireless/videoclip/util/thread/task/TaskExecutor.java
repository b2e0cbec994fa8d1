/*
 * Owns the shared pool for tasks that do not run on the UI thread: a ThreadPoolExecutor with
 * numbered threads and a queue bounded at 128. The queue subclass notifies a single registered
 * listener, TaskManager, after take, poll, peek, remove, removeAll and clear. This lets the
 * manager feed more tasks from its own backlog as the pool drains. Core threads may time out after
 * 60 idle seconds, so the pool can shrink to no threads.
 */
package com.alibaba.wireless.videoclip.util.thread.task;

import com.alibaba.wireless.depdog.Dog;

import java.util.Collection;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class TaskExecutor {
    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }
	private static final ThreadFactory sThreadFactory =
			new ThreadFactory() {
				// Starts at 1, so threads are numbered 1, 2, 3 in creation order.
				private final AtomicInteger mCount = new AtomicInteger(1);

				@Override
				public Thread newThread(Runnable r) {
					return new Thread(r, "Picasso #" + mCount.getAndIncrement());
				}
			};

	interface QueueSizeChangedListener{
		void onIncrease();
		void onDecrease();
	}

	/**
	 * Once this queue is full and every thread is busy, ThreadPoolExecutor's default policy throws
	 * RejectedExecutionException; for this reason TaskManager checks the size before dispatching.
	 */
	private static final BlockingQueue<Runnable> sPoolWorkQueue =
			new LinkedBlockingQueue<Runnable>(ExecutorConfig.BLOCKINGQUEUE_SIZE)
			{
				@Override
				public Runnable take() throws InterruptedException {
					// The listener is called after the base call returns, on the worker thread
					// that dequeued.
					Runnable result = super.take();
					if(QUEUESIZE_CHANGED_LISTENER != null){
						QUEUESIZE_CHANGED_LISTENER.onDecrease();
					}
					return result;
				}

				@Override
				public Runnable poll(long timeout, TimeUnit unit) throws InterruptedException {
					// With core timeout enabled, worker threads fetch through this timed poll; it
					// returns null when the timeout expires.
					Runnable result = super.poll(timeout, unit);
					if(QUEUESIZE_CHANGED_LISTENER != null){
						QUEUESIZE_CHANGED_LISTENER.onDecrease();
					}
					return result;
				}

				@Override
				public Runnable poll() {
					Runnable result = super.poll();
					if(QUEUESIZE_CHANGED_LISTENER != null){
						QUEUESIZE_CHANGED_LISTENER.onDecrease();
					}
					return result;
				}

				@Override
				public Runnable peek() {
					Runnable result = super.peek();
					if(QUEUESIZE_CHANGED_LISTENER != null){
						QUEUESIZE_CHANGED_LISTENER.onDecrease();
					}
					return result;
				}


				@Override
				public boolean remove(Object o) {
					boolean result = super.remove(o);
					if(QUEUESIZE_CHANGED_LISTENER != null){
						QUEUESIZE_CHANGED_LISTENER.onDecrease();
					}
					return result;
				}

				@Override
				public Runnable remove() {
					Runnable result = super.remove();
					if(QUEUESIZE_CHANGED_LISTENER != null){
						QUEUESIZE_CHANGED_LISTENER.onDecrease();
					}
					return result;
				}

				@Override
				public boolean removeAll(Collection<?> c) {
					// A null collection returns false without calling the listener.
					if (c == null) {
						return false;
					}

					boolean result = super.removeAll(c);
					if(QUEUESIZE_CHANGED_LISTENER != null){
						QUEUESIZE_CHANGED_LISTENER.onDecrease();
					}
					return result;
				}

				@Override
				public void clear() {
					super.clear();
					if(QUEUESIZE_CHANGED_LISTENER != null){
						QUEUESIZE_CHANGED_LISTENER.onDecrease();
					}
				}
			};

	/**
	 * With core and maximum equal, the pool never adds threads beyond the core count; extra work
	 * waits in the queue.
	 */
	static final Executor THREAD_POOL_EXECUTOR =
			new ThreadPoolExecutor(
					ExecutorConfig.CORE_POOL_SIZE,
					ExecutorConfig.MAXIMUM_POOL_SIZE,
					ExecutorConfig.KEEP_ALIVE_SECONDS,
					TimeUnit.SECONDS,
					sPoolWorkQueue,
					sThreadFactory);

	static {
		((ThreadPoolExecutor) THREAD_POOL_EXECUTOR).allowCoreThreadTimeOut(true);
	}

	/**
	 * Read by TaskManager to decide whether more tasks fit.
	 */
	static int getBlockingQueueSize(){
		return sPoolWorkQueue.size();
	}

	/**
	 * Only one listener is held; a later registration replaces the earlier one.
	 */
	static QueueSizeChangedListener QUEUESIZE_CHANGED_LISTENER;

	static void registerQueueSizeChangedListener(QueueSizeChangedListener l){
		QUEUESIZE_CHANGED_LISTENER = l;
	}
}
