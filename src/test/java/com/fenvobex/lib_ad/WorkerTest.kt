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
        fun state() = workManager.getWorkInfoById(request.id).get()?.state
        waitUntil { state()?.isFinished == true }
        assertEquals(WorkInfo.State.SUCCEEDED, state())
    }
}
