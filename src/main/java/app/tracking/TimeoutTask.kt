/*
 * Bundles a repeating callback with its timing state. countDown() suspends until intervalTask, run
 * on this task inside a child scope, has finished.
 */
package app.tracking

import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope

/**
 * 间隔任务：每隔 timeoutMillis 执行一次 callback
 */
class TimeoutTask(val timeoutMillis: Long = 60 * 1000L, val callback: () -> Unit) {
    var job: Job? = null

    // 当前周期已运行的时长
    var startTime: Long = 0L

    // 本次计时开始（或恢复）的时刻
    var resumeTime: Long = 0L

    suspend fun countDown() = coroutineScope {
        intervalTask(this@TimeoutTask)
    }
}
