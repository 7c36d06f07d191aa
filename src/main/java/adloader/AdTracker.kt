package adloader

import app.ads.AdManager
import app.ads.AdSdkHolder as NobodyAdManager
import app.adloader.AdUnitSlot
import app.strings.StringFogDecoder
import app.tracking.AnalyticsTracker
import app.tracking.CacheStore
import app.tracking.DateTimeUtils
import app.tracking.Logger

import com.google.gson.Gson
import com.fenvobex.lib_ad.sdk.bean.SdkDailyData
import com.fenvobex.lib_ad.sdk.enums.AdError

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.json.JSONException
import org.json.JSONObject

class AdTracker(val request: AdUnitSlot) {

    fun trackAdRequest() {
        Logger.d(Logger.TAG, request.describe() + StringFogDecoder.decryptString("ia7VMXrBQ4oG/JIrHQ==\n", "qUt0mp9ExmI=\n"))

        val type = request.config.type
        val adUnitId = request.config.adUnitId

        try {
            val jsonObject = JSONObject()
            jsonObject.put(StringFogDecoder.decryptString("lO4TUyS18+yf\n", "+rFyN3vBipw=\n"), type)
            jsonObject.put(StringFogDecoder.decryptString("lsTtCaai8CSMxOUJ\n", "+JuMbfnXnk0=\n"), adUnitId)
            AnalyticsTracker.getSdk()?.track(StringFogDecoder.decryptString("v+adI/XAzVal7poj5sHjRanxgg==\n", "zIL2fJSkkjA=\n"), jsonObject)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    fun onAdLoaded(network: String, seconds: Int) {
        Logger.d(
            Logger.TAG,
            request.describe() + StringFogDecoder.decryptString("JZloKJqF2ruN7CwJ4O/j0WsZvfQQcjSyueY=\n", "BXzJg38AX10=\n") + network +
                "，" + request.loader?.bidPrice + StringFogDecoder.decryptString("LMv6G1OKU7WqGhOShnw=\n", "w3d2fTrmP+E=\n") +
                seconds + StringFogDecoder.decryptString("5Pk=\n", "xIotcUFJEiE=\n")
        )

        request.loadedNetwork = network
        request.loadError = ""
        request.createdAtMillis = System.currentTimeMillis()
        request.loader?.showing = false
        request.retryCount = 0
        request.loadWaiter?.let {
            it.invoke(true)
        }

        val type = request.config.type
        val adUnitId = request.config.adUnitId

        try {
            val `object` = JSONObject()
            `object`.put(StringFogDecoder.decryptString("A+NDpAMMoMYI\n", "bbwiwFx42bY=\n"), type)
            `object`.put(StringFogDecoder.decryptString("DZkKiCcNrZsXmQKI\n", "Y8Zr7Hh4w/I=\n"), adUnitId)
            `object`.put(StringFogDecoder.decryptString("66UyeoDF8m7u\n", "hfpcH/SynRw=\n"), network)
            `object`.put(StringFogDecoder.decryptString("b7/z8s2CLIdojfA=\n", "AeCVm6Huc/M=\n"), seconds)
            AnalyticsTracker.getSdk()?.track(StringFogDecoder.decryptString("oADb2/sUQsm6CNzb6QV+zLYXww==\n", "02SwhJpwHa8=\n"), `object`)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    fun onAdLoadFailed(errorCode: Int, errorMessage: String, seconds: Int) {
        Logger.d(
            Logger.TAG,
            request.describe() + StringFogDecoder.decryptString("mp9++MPghHEeyzfng4q9GNkVuzbJ2Zs=\n", "unrfUyZlAZQ=\n") + errorCode +
                StringFogDecoder.decryptString("0d02Pb1NWf2k\n", "PmG6UM4qtkE=\n") + errorMessage +
                StringFogDecoder.decryptString("3gTAqqQhgJ9Y1Skjcdc=\n", "MbhMzM1N7Ms=\n") + seconds +
                StringFogDecoder.decryptString("3nU=\n", "/gYWHP0iFSY=\n")
        )
        request.loadedNetwork = ""
        request.loadError = StringFogDecoder.decryptString("nyY2qpg=\n", "/ElSz6LInCQ=\n") + errorCode +
            StringFogDecoder.decryptString("psQz/aTweHnT\n", "SXi/kNeXl8U=\n") + errorMessage
        if (StringFogDecoder.decryptString("KTysXGUD\n", "a33iEiBRR8k=\n") != request.config.type) {
            CoroutineScope(Dispatchers.Main).launch { request.reload() }
        }
        val type = request.config.type
        val adUnitId = request.config.adUnitId

        try {
            val `object` = JSONObject()
            `object`.put(StringFogDecoder.decryptString("BMTzH7d8+eQP\n", "apuSe+gIgJQ=\n"), type)
            `object`.put(StringFogDecoder.decryptString("fybTGQucdhtlJtsZ\n", "EXmyfVTpGHI=\n"), adUnitId)
            `object`.put(StringFogDecoder.decryptString("nOxePfC3TA+b3l0=\n", "8rM4VJzbE3s=\n"), seconds)
            `object`.put(StringFogDecoder.decryptString("5ejz1R6QR/Ho2PLC\n", "i7eWp2z/Na4=\n"), errorCode)
            `object`.put(StringFogDecoder.decryptString("uBZhEjXL33W7OmM=\n", "1kkEYEekrSo=\n"), errorMessage)
            AnalyticsTracker.getSdk()?.track(StringFogDecoder.decryptString("4wcDGVpLRKv5DwQZXU5yoQ==\n", "kGNoRjsvG80=\n"), `object`)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    fun onAdShown(placement: String, network: String, revenue: Double) {
        Logger.d(
            Logger.TAG,
            request.describe() + StringFogDecoder.decryptString("JHP20GBKRwyMBqLPGMLdi2DFJCDpi8fK\n", "BJZHRYfu/eo=\n") + placement +
                StringFogDecoder.decryptString("IGlIabQpzzBnppqW\n", "DEkmDMBeoEI=\n") + network +
                StringFogDecoder.decryptString("MFIzzJPyedW6gMrIGByG\n", "3+6/rfegHKM=\n") + revenue
        )
        val callback = request.callback
        callback?.onShown()
        request.loadWaiter = null
        request.loader?.let { it.showing = true }
        if (StringFogDecoder.decryptString("kwthBT7g\n", "wFstRG2ooeE=\n") == request.config.type
            && placement == StringFogDecoder.decryptString("3EsOpoS1+q7LZAqogw==\n", "rztix/fdpc8=\n")) {
            var times = CacheStore.getTimes(StringFogDecoder.decryptString("OQJWsxNw7u0hD1CtBH/q4yYYQ6UNafY=\n", "ckcP7EAgoqw=\n"))
            times++
            val sourceKey = StringFogDecoder.decryptString("a8mOAQZKeTdzxIgfEUV9OXTTmxcYU2E=\n", "IIzXXlUaNXY=\n")
            val today = DateTimeUtils.nowFormatted()
            val dataKey = CacheStore.dailyDataKey
            var dailyData: SdkDailyData? = null
            val dailyDataStr = CacheStore.getString(dataKey)
            if (dailyDataStr.isNotEmpty()) {
                dailyData = Gson().fromJson(dailyDataStr, SdkDailyData::class.java)
            }

            // 跨天数据更新
            if (null == dailyData || today != dailyData.date) {
                dailyData = SdkDailyData(today, LinkedHashMap())
                CacheStore.putString(dataKey, Gson().toJson(dailyData))
            }

            // 持久化
            dailyData.timesMap[sourceKey] = times
            CacheStore.putString(dataKey, Gson().toJson(dailyData))
            CacheStore.mmkv?.encode(
                StringFogDecoder.decryptString("HwAzkA9zyj4HDTWOGHzOMAAaI4EIZtQpFQk=\n", "VEVqz1wjhn8=\n"),
                System.currentTimeMillis()
            )

            Logger.d(
                Logger.TAG,
                StringFogDecoder.decryptString("8SC1RFCgJQ==\n", "FJw1oeEvfhk=\n") + placement +
                    StringFogDecoder.decryptString("CLuiTfNS3snkyv5jryPXjbPKqSipXw==\n", "VV8ZxxXFeyw=\n") + times
            )
        }
        if (StringFogDecoder.decryptString("kmGIfiu3\n", "2y/bO3njXdI=\n") == request.config.type
            || StringFogDecoder.decryptString("+EgNkzYy\n", "qg1a0mR24R8=\n") == request.config.type) {
            NobodyAdManager.hideLoading()
            AdManager.isFullscreenAdShowing = true
        }
        val type = request.config.type
        val adUnitId = request.config.adUnitId
        val value: Double = revenue * 1000
        try {
            val `object` = JSONObject()
            `object`.put(StringFogDecoder.decryptString("/e2d2VcW3TX91w==\n", "k7L8vQhlvlA=\n"), placement)
            `object`.put(StringFogDecoder.decryptString("SqGNoY+rPbVB\n", "JP7sxdDfRMU=\n"), type)
            `object`.put(StringFogDecoder.decryptString("tMyKGA8Nlm6uzIIY\n", "2pPrfFB4+Ac=\n"), adUnitId)
            `object`.put(StringFogDecoder.decryptString("i54vfCcav7CO\n", "5cFBGVNt0MI=\n"), network)
            `object`.put(StringFogDecoder.decryptString("vs3ANeW3YN+1/NQ0\n", "0JKhUbrFBak=\n"), value)
            AnalyticsTracker.getSdk()?.track(StringFogDecoder.decryptString("l+jHvw5DhlyM49u/HFK6TIH/3w==\n", "5Iys4G8n2S8=\n"), `object`)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    fun onAdError(placement: String, error: AdError) {
        Logger.d(
            Logger.TAG,
            request.describe() + StringFogDecoder.decryptString("kQos45CsHGMVXnXC0iSG59W8/hMZbZym\n", "se+ddncIpoY=\n") + placement +
                StringFogDecoder.decryptString("xGa2Euig/dhy\n", "6EbVfYzFEmQ=\n") + error.code +
                StringFogDecoder.decryptString("+BfMd53P0iGN\n", "F6tAGu6oPZ0=\n") + error.message
        )
        val callback = request.callback
        callback?.onShowFailed(error)
        if (error.code == AdError.CODE_SHOW_FAILED_AD_FAIL) {
            CoroutineScope(Dispatchers.Main).launch { request.reload() }
        }
        AnalyticsTracker.trackIntEvent(placement, error.code, request.config.type, error.message)
    }

    fun onAdClicked(placement: String, network: String, revenue: Double) {
        Logger.d(
            Logger.TAG,
            request.describe() + StringFogDecoder.decryptString("JqBDRMgHvgSE/BdWlI8kgmIWkbRBxj7D\n", "BkXy0S+jBOM=\n") + placement +
                StringFogDecoder.decryptString("a17LfmFcUisskRmB\n", "R36lGxUrPVk=\n") + network +
                StringFogDecoder.decryptString("YgMHId4J41bo0f4lVecc\n", "jb+LQLpbhiA=\n") + revenue
        )
        val type = request.config.type
        val adUnitId = request.config.adUnitId

        try {
            val `object` = JSONObject()
            `object`.put(StringFogDecoder.decryptString("vlt/sfFazW++YQ==\n", "0AQe1a4prgo=\n"), placement)
            `object`.put(StringFogDecoder.decryptString("M8iQ5VP4wCw4\n", "XZfxgQyMuVw=\n"), type)
            `object`.put(StringFogDecoder.decryptString("ceOpRMjmdtVr46FE\n", "H7zIIJeTGLw=\n"), adUnitId)
            `object`.put(StringFogDecoder.decryptString("KCGO0udu0WUt\n", "Rn7gt5MZvhc=\n"), network)
            AnalyticsTracker.getSdk()?.track(StringFogDecoder.decryptString("9xuTPC0RGtvsEI88Lxksy+8=\n", "hH/4Y0x1Rag=\n"), `object`)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    fun onAdClosed(placement: String, rewarded: Boolean) {
        Logger.d(
            Logger.TAG,
            request.describe() + StringFogDecoder.decryptString("l9GURJDic+cyh8Rs2JxFjt5HeIgQAatnwFVfnxAXFr4t\n", "tzQt+3Vz+QI=\n") + rewarded,
        )
        request.loader?.showing = false
        request.callback?.onClosed(rewarded)
        if (StringFogDecoder.decryptString("hFEEuPQR\n", "zR9X/aZFr0U=\n") == request.config.type
            || StringFogDecoder.decryptString("LGfGEqBq\n", "fiKRU/IukQE=\n") == request.config.type) {
            NobodyAdManager.hideLoading()
            AdManager.isFullscreenAdShowing = false
        }
        if (StringFogDecoder.decryptString("3l7vkQSW\n", "jQ6j0FfeL+c=\n") == request.config.type
            && placement == StringFogDecoder.decryptString("DQaRIzDcL/QaKZUtNw==\n", "fnb9QkO0cJU=\n")) {
            CacheStore.mmkv?.encode(
                StringFogDecoder.decryptString("Kk7t4stDAOsyQ+v83EwE5TVU/fPMVh78IEc=\n", "YQu0vZgTTKo=\n"),
                System.currentTimeMillis()
            )
        }
        request.reset()
    }
}
