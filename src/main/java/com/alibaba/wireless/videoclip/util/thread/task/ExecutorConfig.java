/*
 * Holds the sizing constants for the shared worker pool: one thread more than the processor count,
 * a 60-second idle timeout and a queue of 128.
 */
package com.alibaba.wireless.videoclip.util.thread.task;

import com.alibaba.wireless.depdog.Dog;

public class ExecutorConfig {
    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }
	static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    static final int CORE_POOL_SIZE = CPU_COUNT + 1;
    /**
     * Maximum equals core, so on a 4-core device the pool is capped at 5 threads.
     */
    static final int MAXIMUM_POOL_SIZE = CORE_POOL_SIZE;
    static final int KEEP_ALIVE_SECONDS = 60;
    static final int BLOCKINGQUEUE_SIZE = 128;
}
