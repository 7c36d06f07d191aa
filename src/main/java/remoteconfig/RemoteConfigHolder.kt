/*
 * Fetches Firebase Remote Config and, after every fetch, successful or not, turns the
 * splash_ad_cold and splash_ad_hot JSON strings into sdkRemoteConfig. fetchConfig() also sends
 * every key as a string, gathered into one JSON object, to the game listener.
 */
package remoteconfig

import app.ads.AdSdkHolder
import app.tracking.GsonHelper
import app.tracking.Logger
import com.fenvobex.lib_ad.sdk.bean.SdkRemoteConfig
import com.fenvobex.lib_ad.sdk.bean.SplashConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import org.json.JSONObject

/**
 * Firebase 远程配置
 * SDK 自己的配置（开屏规则）放在 sdkRemoteConfig，游戏的配置通过 onGameConfigCallBack 回调
 */
object RemoteConfigHolder {
    var sdkRemoteConfig: SdkRemoteConfig? = null

    /**
     * 初始化远程配置（FirebaseApp 初始化之后调用）
     */
    fun init() {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        // A one-hour minimum fetch interval: fetches within 3600 seconds of the last one are
        // served from the cache.
        val settings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(3600L)
            .build()
        remoteConfig.setConfigSettingsAsync(settings)
        remoteConfig.fetchAndActivate().addOnCompleteListener { task ->
            Logger.logDebug(Logger.tag, "Firebase remote config fetch: " + task.isSuccessful)
            // Runs on failure too, so the splash rules then come from the last activated values or
            // the defaults.
            updateSdkRemoteConfig(remoteConfig)
        }
    }

    private fun updateSdkRemoteConfig(remoteConfig: FirebaseRemoteConfig) {
        val cold = GsonHelper.fromJson(remoteConfig.getString("splash_ad_cold"), SplashConfig::class.java)
        val hot = GsonHelper.fromJson(remoteConfig.getString("splash_ad_hot"), SplashConfig::class.java)
        sdkRemoteConfig = SdkRemoteConfig(cold, hot)
        Logger.logDebug(Logger.tag, "SDK remote config: " + sdkRemoteConfig)
    }

    /**
     * 请求游戏远程配置，结果通过 onGameConfigCallBack 回调
     */
    fun fetchConfig() {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        remoteConfig.fetchAndActivate().addOnCompleteListener { task ->
            updateSdkRemoteConfig(remoteConfig)
            val configJson = JSONObject()
            // getAll() covers every key, and each value is sent as a string whatever its intended
            // type.
            for ((key, value) in remoteConfig.getAll()) {
                configJson.put(key, value.asString())
            }
            AdSdkHolder.listener?.onGameConfigCallBack(task.isSuccessful, configJson.toString())
        }
    }
}
