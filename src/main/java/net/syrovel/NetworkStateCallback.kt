package net.syrovel

import android.net.ConnectivityManager
import android.net.Network
import app.ads.AdSdkHolder
import ironsource.IronSourceAdapter
import app.strings.StringFogDecoder as StringDecoder
import app.tracking.Logger

class NetworkStateCallback : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        if (NetworkMonitor.networkLiveData.value!!.not()) {
            NetworkMonitor.networkLiveData.postValue(true)
            Logger.logDebug(Logger.tag, StringDecoder.decryptString("z3DFeeDkE/yHKsA2\n", "KM1Unlt49nM=\n"))
            if (!IronSourceAdapter.initialized) {
                val activity = AdSdkHolder.currentActivityRef.get()
                if (activity != null && IronSourceAdapter.appKey.isNullOrBlank().not()) {
                    IronSourceAdapter.initialize(activity, IronSourceAdapter.appKey!!)
                }
            }
        }
    }

    override fun onLost(network: Network) {
        val activeNetwork =
            (AdSdkHolder.getApp().getSystemService(StringDecoder.decryptString("ssyJrtOwKsCnypO5\n", "0aPnwLbTXqk=\n")) as ConnectivityManager).activeNetworkInfo
        if (activeNetwork != null && activeNetwork.isConnected &&
            (AdSdkHolder.getApp().getSystemService(StringDecoder.decryptString("ssyJrtOwKsCnypO5\n", "0aPnwLbTXqk=\n")) as ConnectivityManager).activeNetworkInfo?.isAvailable == true
        ) {
            Logger.logDebug(Logger.tag, StringDecoder.decryptString("2erqEcL43r2KueNhucyq34fBvXjxlq+Q\n", "PF1Y915xOzg=\n"))
            NetworkMonitor.networkLiveData.postValue(true)
        } else {
            Logger.logDebug(Logger.tag, StringDecoder.decryptString("8ZxcQUk24cCbxEIJFT6t\n", "FiHNpvKqBXg=\n"))
            NetworkMonitor.networkLiveData.postValue(false)
        }
    }
}
