package net.syrovel

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.lifecycle.MutableLiveData
import app.ads.AdSdkHolder
import app.strings.StringFogDecoder as StringDecoder
import app.tracking.Logger

object NetworkMonitor {
    var connectivityManager: ConnectivityManager? = null
    var callback: NetworkStateCallback? = null
    var registered = false
    val networkLiveData = MutableLiveData<Boolean>().apply { value = true }

    fun register() {
        if (registered) return
        connectivityManager =
            AdSdkHolder.getApp().getSystemService(StringDecoder.decryptString("SboM3V8K3M5cvBbK\n", "KtViszppqKc=\n")) as ConnectivityManager

        val activeNetworkInfo = connectivityManager?.activeNetworkInfo
        val isNetworkAvailable =
            activeNetworkInfo != null && activeNetworkInfo.isConnected && activeNetworkInfo.isAvailable
        if (!isNetworkAvailable) {
            networkLiveData.postValue(false)
        }

        // 注册网络监听
        val builder = NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
        val networkRequest = builder.build()
        callback = NetworkStateCallback()
        connectivityManager?.registerNetworkCallback(networkRequest, callback!!)

        registered = true
    }

    fun unregister() {
        if (callback == null) return
        try {
            if (registered) {
                registered = false
                connectivityManager?.unregisterNetworkCallback(callback!!)
            }
        } catch (e: Exception) {
            Logger.logDebug(Logger.tag, StringDecoder.decryptString("+lC1wFVIYrvNR6DGVBxyp9ZMoI9JDWOi0FCsj0QJe7ndQ6TEHUg=\n", "vyLHrydoF9U=\n") + e.message)
        }
    }
}
