package com.fenvobex.lib_ad.message

import android.content.Context
import android.util.Log
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.strings.StringFogDecoder

class NbWorker(appContext: Context, workerParams: WorkerParameters) :
    Worker(appContext, workerParams) {
    override fun doWork(): Result {
        Log.d(logTag, StringFogDecoder.decryptString("3JYQ2LmYtsDilELSuYS8if6GDNC/hLyJ+JIR1faDtYn/kArbsp+3zOjTCNG0\n", "jPNivtbq26k=\n"))
        return Result.success()
    }

    companion object {
        @JvmField
        val logTag = StringFogDecoder.decryptString("2VuFSeVoMA4=\n", "lCLSJpcDVXw=\n")
    }
}
