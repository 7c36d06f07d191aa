package app.tracking

import android.os.Handler
import android.os.Looper
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * 主线程运行器
 * 管理主线程任务执行
 */
object MainThreadRunner {

    init {
        // 创建线程池（未保存引用）
        val max = Math.max(Runtime.getRuntime().availableProcessors(), 5)
        ThreadPoolExecutor(max, max, 30L, TimeUnit.SECONDS, LinkedBlockingQueue<Runnable>(128))
    }

    // 主线程 Handler，用于在主线程上执行Runnable
    @JvmField
    val MAIN_HANDLER = Handler(Looper.getMainLooper())

    /**
     * 在主线程上运行Runnable
     */
    @JvmStatic
    fun runOnMainThread(runnable: Runnable) {
        if (Thread.currentThread() == Looper.getMainLooper().thread) {
            runnable.run()
        } else {
            MAIN_HANDLER.post(runnable)
        }
    }
}
