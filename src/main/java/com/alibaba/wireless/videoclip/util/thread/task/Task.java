/*
 * Runs one unit of work from doWork on a worker pool or the main thread, and delivers its result
 * back on the main thread. start hands the task to TaskManager, which later calls realStart.
 * realStart runs the optional prefix, wraps run() in a FutureTask and dispatches it. When the work
 * ends, or the future is cancelled before running, a result message reaches InternalHandler. That
 * calls finish, which invokes the result callback and suffix unless the task was cancelled, then
 * marks it FINISHED. Builder sets these hooks, the priority, the executor and the thread choice
 * before start.
 */
package com.alibaba.wireless.videoclip.util.thread.task;

import android.os.Binder;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.alibaba.wireless.depdog.Dog;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class Task<Result> implements Runnable {

	public static final int DEFAULT_EXECUTE_PRIORITY = 0;
	private static final int MESSAGE_POST_RESULT = 0x1;
	private static final int MESSAGE_POST_PROGRESS = 0x2;

	static {
		Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
	}

	/**
	 * Set by cancel once the task has left PENDING, or when doWork throws; once set, finish skips
	 * the callbacks and publishProgress drops updates.
	 */
	private final AtomicBoolean mCancelled = new AtomicBoolean();
	/**
	 * Set when the worker body begins, so done() posts a result only for a future cancelled before
	 * it ran and no second result message is sent.
	 */
	private final AtomicBoolean mTaskInvoked = new AtomicBoolean();

	private Status mStatus = Status.PENDING;

	private InternalHandler mMainHandler = null;

	private FutureTask<Result> mFuture = null;

	/**
	 * Written by run() on the executing thread and read when posting; it stays null if doWork
	 * throws or never runs.
	 */
	private Result mResult = null;

	/**
	 * Android thread priority applied only while doWork runs, then the thread's previous priority
	 * is restored.
	 */
	private int mExecutePriority = DEFAULT_EXECUTE_PRIORITY;

	private Executor mExecutorService;

	private boolean mRunUIThread = false;

	private Runnable mPrefixRunnable = null;

	private Runnable mSuffixRunnable = null;
	
	private IResultCallback<Result> mResultCallback = null;

	/**
	 * Indicates the current status of the task. Each status will be set only
	 * once during the lifetime of a task.
	 */
	public enum Status {

		PENDING,

		RUNNING,

		FINISHED,
	}

	/**
	 * The handler is bound to the main looper, so a task can be built on any thread and still
	 * deliver results on the main thread.
	 */
	public Task() {
		mMainHandler = new InternalHandler();
	}

	public final void start() {
		TaskManager.getInstance().submit(this);
	}

	/**
	 * A PENDING task is only removed from TaskManager's deque, and that removal happens later on
	 * the main thread; a started task gets the cancelled flag and its future cancelled,
	 * interrupting the worker if requested.
	 */
	public final boolean cancel(boolean mayInterruptIfRunning) {
		if (mStatus == Status.PENDING) {
			TaskManager.getInstance().cancel(this);
			return true;
		} else {
			mCancelled.set(true);
			return mFuture.cancel(mayInterruptIfRunning);
		}
	}

	/**
	 * Called by TaskManager on the main thread; a second call throws because the status is no
	 * longer PENDING.
	 */
	void realStart() {
		if (mStatus != Status.PENDING) {
			switch (mStatus) {
			case RUNNING:
				throw new IllegalStateException(
						"Cannot execute task:" + " the task is already running.");
			case FINISHED:
				throw new IllegalStateException("Cannot execute task:"
						+ " the task has already been executed "
						+ "(a task can be executed only once)");
			}
		}

		mStatus = Status.RUNNING;

		// The prefix runs synchronously on the calling thread before the work is dispatched.
		if (this.mPrefixRunnable != null) {
			mPrefixRunnable.run();
		}

		Callable<Result> mWorker = new Callable<Result>() {
			@Override
			public Result call() {
				mTaskInvoked.set(true);
				// Saving and restoring the priority keeps a custom priority from carrying over to
				// later work on the same pooled thread.
				int originalPriority = android.os.Process.getThreadPriority(android.os.Process.myTid());
				try {
					android.os.Process.setThreadPriority(mExecutePriority);
					Task.this.run();
					Binder.flushPendingCommands();
				} catch (Throwable tr) {
					mCancelled.set(true);
					Log.e("ThreadTask", "run error " + tr.getMessage());
					throw tr;
				} finally {
					android.os.Process.setThreadPriority(originalPriority);
					// Posting in finally sends a result message whether doWork returned or threw;
					// in the failing case it carries null.
					postResult(mResult);
				}
				return mResult;
			}
		};

		mFuture = new FutureTask<Result>(mWorker) {
			@Override
			protected void done() {
				super.done();

				// done() runs both on completion and on cancellation; if the worker never started,
				// this is the only post, so finish still marks the task FINISHED.
				if (!mTaskInvoked.get()) {
					postResult(mResult);
				}
			}
		};

		// With runUIThread the future runs on the main looper; otherwise an unset executor falls
		// back to the shared pool.
		if (mRunUIThread) {
			mMainHandler.post(mFuture);
		} else {
			if (mExecutorService == null) {
				mExecutorService = TaskExecutor.THREAD_POOL_EXECUTOR;
			}
			mExecutorService.execute(mFuture);
		}
	}

	private void postResult(Result res) {
		Message msg = mMainHandler
				.obtainMessage(MESSAGE_POST_RESULT, new TaskResult(this, res));
		msg.sendToTarget();
	}

	/**
	 * Runs on the main thread; cancellation skips the callback and suffix, but the status still
	 * becomes FINISHED.
	 */
	private void finish(Result result) {
		if (!mCancelled.get()) {
			if (mResultCallback != null) {
				mResultCallback.onResult(result);
			}
			if (this.mSuffixRunnable != null) {
				mSuffixRunnable.run();
			}
		}

		mStatus = Status.FINISHED;
	}

	@Override
	public final void run() {
		mResult = doWork();
	}

	/**
	 * Pairs a task with its payload so the handler can route each message to the task that sent
	 * it.
	 */
	private static class TaskResult<Data> {
		final Task mTask;
		final Data mData;

		static {
			Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
		}

		TaskResult(Task task, Data res) {
			mTask = task;
			mData = res;
		}
	}

	private static class InternalHandler extends Handler {
		static {
			Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
		}

		public InternalHandler() {
			super(Looper.getMainLooper());
		}

		@SuppressWarnings({ "unchecked", "rawtypes" })
		@Override
		public void handleMessage(Message msg) {
			TaskResult result = (TaskResult) msg.obj;
			switch (msg.what) {
			case MESSAGE_POST_RESULT:
				result.mTask.finish(result.mData);
				break;
			case MESSAGE_POST_PROGRESS:
				result.mTask.onProgressUpdate((Integer) result.mData);
				break;
			}
		}
	}

	protected abstract Result doWork();

	protected void onProgressUpdate(int progress) {
	}

	/**
	 * Can be called from doWork on the worker thread; onProgressUpdate receives the value on the
	 * main thread.
	 */
	protected final void publishProgress(int progress) {
		if (!mCancelled.get()) {
			mMainHandler.obtainMessage(MESSAGE_POST_PROGRESS,
					new TaskResult(this, Integer.valueOf(progress)))
					.sendToTarget();
		}
	}

	/**
	 * Wraps a runnable as a task with a null result and default settings.
	 */
	public static Task build(final Runnable runnable) {
		return new Task() {
			@Override
			protected Object doWork() {
				runnable.run();
				return null;
			}
		};
	}

	public static Builder createBuilder(final Runnable runnable) {
		Task task = new Task() {
			@Override
			protected Object doWork() {
				runnable.run();
				return null;
			}
		};

		return new Builder(task);
	}

	/**
	 * The builder writes straight into the given task's fields, so settings must be applied before
	 * start.
	 */
	public static <T> Builder<T> createBuilder(final Task<T> task) {
		return new Builder<T>(task);
	}


	public final static class Builder<T> {
		private Task<T> mTask;

		static {
			Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
		}

		private Builder(Task<T> task) {
			this.mTask = task;
		}

		public Builder withPrefixRunnable(Runnable runnable) {
			mTask.mPrefixRunnable = runnable;
			return this;
		}

		public Builder withSuffixRunnable(Runnable runnable) {
			mTask.mSuffixRunnable = runnable;
			return this;
		}

		public Builder withPriority(int priority) {
			mTask.mExecutePriority = priority;
			return this;
		}

		public Builder runUIThread(boolean isRun) {
			mTask.mRunUIThread = isRun;
			return this;
		}

		public Builder withExecutor(Executor executor) {
			mTask.mExecutorService = executor;
			return this;
		}
		
		public Builder withResultCallback(IResultCallback<T> callback){
			mTask.mResultCallback = callback;
			return this;
		}

		/**
		 * Returns the same task instance the builder was created with.
		 */
		public Task build() {
			return mTask;
		}
	}
}
