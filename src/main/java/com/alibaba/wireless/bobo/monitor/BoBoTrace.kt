/*
 * Measures named durations in nanoseconds for each thread separately: every thread has its own map
 * from trace name to a stored time, so a trace started on one thread is unknown on another. Start
 * stores a start time, pause replaces it with the elapsed span, resume turns that span back into a
 * shifted start, and end returns the difference and forgets the name.
 */
package com.alibaba.wireless.bobo.monitor

object BoBoTrace{
    const val EVENT_LIVE_INIT = "com.alibaba.wireless.live.LiveInit"
    const val EVENT_LIVE_LIVE_H5 = "com.alibaba.wireless.live.LiveH5"
    const val EVENT_LIVE_LIVE_FIRST_RENDER = "com.alibaba.wireless.live.LiveFirstRender"
    const val EVENT_LIVE_SWITCH = "com.alibaba.wireless.live.LiveSwitch"

    private val tracesLocal: ThreadLocal<LinkedHashMap<String, Long?>> = object : ThreadLocal<LinkedHashMap<String, Long?>>() {
        protected override fun initialValue(): LinkedHashMap<String, Long?> {
            return LinkedHashMap<String, Long?>()
        }
    }

    fun startTrace(traceName: String): Long{
        val traces = tracesLocal.get()

        traces?.apply {
            val startTime = get(traceName)

            if (startTime != null) {
                // Starting a running trace again keeps the first start time.
                return startTime
            }
        }

        val nowTime = System.nanoTime()
        traces?.put(traceName, nowTime)

        return nowTime
    }

    fun pauseTrace(traceName: String): Long{
        val traces = tracesLocal.get()

        traces?.apply {
            val startTime = get(traceName)

            if (startTime != null) {
                val duree = System.nanoTime() - startTime
                put(traceName, duree)

                return duree
            }
        }

        return 0
    }

    fun resumeTrace(traceName: String): Long{
        val traces = tracesLocal.get()

        val startTime = traces?.get(traceName) ?: 0L
        // Now minus a stored span acts as a shifted start, so endTrace counts time before the
        // pause plus time after the resume; for example, 5 ms before the pause and 3 ms after the
        // resume give 8 ms.
        val duree = System.nanoTime() - startTime
        traces?.put(traceName, duree)

        return duree
    }

    fun endTrace(traceName: String): Long{
        val endTime = System.nanoTime()
        val traces = tracesLocal.get()

        traces?.apply {
            val startTime = get(traceName)

            if (startTime != null) {
                val duree = endTime - startTime
                remove(traceName)
                return duree
            }
        }

        return 0
    }

}
