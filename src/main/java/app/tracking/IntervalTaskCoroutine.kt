package app.tracking

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

suspend fun CoroutineScope.intervalTask(owner: TimeoutTask) {
    var isFinished = false
    while (true) {
        if (isFinished) {
            val start = System.currentTimeMillis()
            owner.callback()
            owner.startTime = System.currentTimeMillis() - start
            isFinished = false
        } else if (isActive) {
            // 下次触发的时长 = 间隔时间 - 已运行的时长
            val timeout = owner.timeoutMillis - owner.startTime
            delay(timeout)
            isFinished = true
        } else {
            break
        }
    }
}
