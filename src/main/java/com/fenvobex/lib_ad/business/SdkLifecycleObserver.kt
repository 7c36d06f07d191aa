package com.fenvobex.lib_ad.business

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import app.ads.AdManager
import app.ads.AdSdkHolder as NobodyAdManager
import app.billing.BillingManager
import app.strings.StringFogDecoder as StringDecoder
import app.tracking.Logger
import app.tracking.MainThreadRunner
import net.syrovel.NetworkMonitor

object SdkLifecycleObserver : DefaultLifecycleObserver {
    private var wasStopped = false
    fun registerObserver() {
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    fun registerObserverOnMainThread() {
        MainThreadRunner.runOnMainThread(::registerObserver)
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        Logger.logDebug(Logger.tag,
            StringDecoder.decryptString("JPpz9BsN579WpV+6dBad4FP/LoM7ZJ6aLf5Rff3BcGCjNq4=\n",
                "wkLLEpOCAgU=\n"))
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        Logger.logDebug(Logger.tag, StringDecoder.decryptString("saiY1+yf7/zD97SZg4SVo8atxaDM9pbZuKy6XgpDficlZA==\n",
            "VxAgMWQQCkY=\n"))
        // Coming back to the foreground after onStop
        if (wasStopped) {
            Logger.logDebug(Logger.tag, StringDecoder.decryptString("d1baGnJRR/4FCfZUHUo9oQBTh21SOD7bflL4k5SMxzfkgwfckrHWZOKaA46O\n",
                "ke5i/PreokQ=\n"))
            AdManager.showSplash(StringDecoder.decryptString("02dKkBJsc17ESE6eFQ==\n",
                "oBcm8WEELD8=\n"))
        } else {
            Logger.logDebug(Logger.tag, StringDecoder.decryptString("A1Y52uiC7JFxCRWUh5mWznRTZK3I65W0ClIbUw5fbFiQg+QcA2JmR8Wd9V0SeQ==\n",
                "5e6BPGANCSs=\n"))
        }
        wasStopped = false
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        Logger.logDebug(Logger.tag, StringDecoder.decryptString("VJtxehmHovkmxF00dpzYpiOeLA057tvcXZ9T8/9YJjbBRg==\n",
            "siPJnJEIR0M=\n"))
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        Logger.logDebug(Logger.tag, StringDecoder.decryptString("3dwIevfTgnSvgyQ0mMj4K6rZVQ3XuvtR1Ngq8xEPE6FL\n",
            "O2SwnH9cZ84=\n"))
        wasStopped = true
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        Logger.logDebug(Logger.tag, StringDecoder.decryptString("BX/kiYFCoP53IMjH7lnaoXJ6uf6hK9nbDHvGAGeJIDeXtTMW\n",
            "48dcbwnNRUQ=\n"))
        Logger.logDebug(Logger.tag, StringDecoder.decryptString("87cy/+Fa6lUgNsMqepiKDiVlvikSyLpjnzbZFnSDrQ==\n",
            "stNYipIuD+g=\n"))
        // Cancel the pending timer
        val timer = NobodyAdManager.adjustTimer
        timer?.cancel()
        // Destroy billing client
        if (BillingManager.billingReady) {
            BillingManager.billingHelper?.run {
                if (billingClient != null &&
                    billingClient!!.isReady) {
                    log(StringDecoder.decryptString("PY2uaVHz72gIyIBlXOzvaAirrmVV7vImDIesYlXj8m8Ahg==\n",
                        "b+jCDDCAhgY=\n"))
                    billingClient?.endConnection()
                    billingClient = null
                }
            }
        }
        // Destroy network monitor
        NetworkMonitor.unregister()
    }


}
