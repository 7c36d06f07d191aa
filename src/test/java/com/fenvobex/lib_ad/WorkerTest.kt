package com.fenvobex.lib_ad

import androidx.work.Configuration
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.fenvobex.lib_ad.message.NbWorker
import org.junit.Assert.assertEquals
import org.junit.Test

class WorkerTest : SdkHarness() {
    /** The host initialises WorkManager (its start-up provider does so on a device); NbWorker, enqueued, runs and succeeds. */
    @Test
    fun nbWorkerRunsAndSucceeds() {
        val app = startSdk()
        WorkManager.initialize(app, Configuration.Builder().build())
        val request = OneTimeWorkRequest.Builder(NbWorker::class.java).build()
        val workManager = WorkManager.getInstance(app)
        workManager.enqueue(request)
        var state: WorkInfo.State? = null
        val deadline = System.currentTimeMillis() + 10_000
        while (state?.isFinished != true && System.currentTimeMillis() < deadline) {
            idle()
            state = workManager.getWorkInfoById(request.id).get()?.state
            Thread.sleep(20)
        }
        assertEquals(WorkInfo.State.SUCCEEDED, state)
    }
}
