package app.tracking

import android.content.Context
import android.text.TextUtils
import cn.thinkingdata.analytics.TDAnalytics
import com.adjust.sdk.Adjust
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import app.strings.StringFogDecoder
import java.io.IOException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AdvertisingIdInitializer(private val context: Context, private val advertisingIdRef: Ref.ObjectRef<String>) {
    fun run() {
        var advertisingInfo: AdvertisingIdClient.Info? = null
        try {
            advertisingInfo = AdvertisingIdClient.getAdvertisingIdInfo(context)
        } catch (e: IOException) {
            Logger.logDebug(Logger.tag, StringFogDecoder.decryptString("VFIp907Zi9ocX0XUV9OewhAMbd5G/4iWWTZL9VnVicYNFmveDJvB\n", "eX8EsCG27LY=\n"))
        } catch (e: GooglePlayServicesNotAvailableException) {
            Logger.logDebug(Logger.tag, StringFogDecoder.decryptString("gDFAow3Aoe7IPCyAFMq09sRvBIoF5qKijVsCiwXDo9LBfRS3B92w6855HqoN24f0zHUBhQDDo8fV\nfwiUFsap7IAxQA==\n", "rRxt5GKvxoI=\n"))
        } catch (e: Exception) {
            Logger.logDebug(Logger.tag, StringFogDecoder.decryptString("OiZLoL5/Fc1yKyeDp3UA1X54D4m2WRaBN04ehLRgBsh4ZVw=\n", "Fwtm59EQcqE=\n") + e + StringFogDecoder.decryptString("JLcV\n", "CZo4uv1318E=\n"))
        }
        Logger.logDebug(Logger.tag, StringFogDecoder.decryptString("ZDnlRKold0ksNIlnsy9iUSBnoW2iA3QFczQ=\n", "SRTIA8VKECU=\n") + advertisingInfo?.id + StringFogDecoder.decryptString("ifnYpnq7/Uro9P+YcrX/V8f37oRytPhbzaqL\n", "qZCr6hPWlD4=\n") + advertisingInfo?.isLimitAdTrackingEnabled + StringFogDecoder.decryptString("fShG\n", "UAVr/1ABVzc=\n"))
        advertisingIdRef.element = advertisingInfo?.id
        if (TextUtils.isEmpty(advertisingIdRef.element) || advertisingIdRef.element == StringFogDecoder.decryptString("Adi24v/Re3sc2Lbi/8x7ewHYq+L/0XtmAdi24v/Re3sB2Lbi\n", "MeiG0s/hS0s=\n")) {
            // No usable advertising id: reuse the stored id, or generate and store a new one
            val cachedAdvertisingId: String?
            val storedId = CacheStore.getString(StringFogDecoder.decryptString("uRoG/SpXbUU=\n", "8l9fom0WJAE=\n"))
            if (TextUtils.isEmpty(storedId) || storedId == StringFogDecoder.decryptString("l8E8C3x2etSKwTwLfGt61JfBIQt8dnrJl8E8C3x2etSXwTwL\n", "p/EMO0xGSuQ=\n")) {
                cachedAdvertisingId = DeviceId.getDeviceId()
                DeviceId.cachedId = cachedAdvertisingId
                CacheStore.putString(StringFogDecoder.decryptString("dcI4EO2hnII=\n", "PodhT6rg1cY=\n"), cachedAdvertisingId)
            } else {
                cachedAdvertisingId = storedId
                DeviceId.cachedId = cachedAdvertisingId
            }
            Logger.logDebug(Logger.tag, StringFogDecoder.decryptString("cAQ6ZfoEU4s4CVZG4w5GkzRafkzyIlDHtaegxxr90UPswaOHete4Atif85kDInABxpbzmTZLDsc=\n", "XSkXIpVrNOc=\n") + cachedAdvertisingId + StringFogDecoder.decryptString("sF3R\n", "nXD8mSJKhk0=\n"))
        } else {
            DeviceId.cachedId = advertisingIdRef.element
            CacheStore.putString(StringFogDecoder.decryptString("Ei+7/5Pxqxs=\n", "WWrioNSw4l8=\n"), advertisingIdRef.element)
        }
        DeviceId.cachedId?.let { id ->
            val md5 = AppInfoUtils.hashHex(id)
            Adjust.addGlobalPartnerParameter(StringFogDecoder.decryptString("zpmYFl77ltTGmqssT+s=\n", "qPvHcyaP86Y=\n"), md5)
            Firebase.crashlytics.setUserId(id)
            CoroutineScope(Dispatchers.Main).launch {
                notifyGoogleAdId(id)(this)
            }
        }
        val cachedDeviceId = DeviceId.getCachedDeviceId()
        if (!TextUtils.isEmpty(cachedDeviceId)) {
            TDAnalytics.login(cachedDeviceId)
            Adjust.addGlobalCallbackParameter(StringFogDecoder.decryptString("Zsx17MRIv2J82XXkww==\n", "Eq0qjacr0Bc=\n"), cachedDeviceId)
        }
    }
}
