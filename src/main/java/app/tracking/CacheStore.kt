/*
 * Thin wrapper over the default MMKV instance. Until init() has run, every read returns its
 * default and every write is ignored. Daily counters live together in one JSON record stored under
 * dailyDataKey.
 */
package app.tracking

import android.content.Context
import com.fenvobex.lib_ad.sdk.bean.SdkDailyData
import com.tencent.mmkv.MMKV

/**
 * 本地键值缓存（MMKV）
 * 保存去广告状态、Adjust 测试归因、GAID、开屏每日次数等
 */
object CacheStore {
    var mmkv: MMKV? = null

    // 每日数据（SdkDailyData JSON）的键
    val dailyDataKey: String = "sdk_daily_data"

    fun init(context: Context) {
        MMKV.initialize(context)
        mmkv = MMKV.defaultMMKV()
    }

    fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return mmkv?.decodeBool(key, defaultValue) ?: defaultValue
    }

    fun putBoolean(key: String, value: Boolean) {
        mmkv?.encode(key, value)
    }

    /**
     * A missing key and an uninitialised store both give an empty string.
     */
    fun getString(key: String): String {
        return mmkv?.decodeString(key, "") ?: ""
    }

    fun putString(key: String, value: String?) {
        mmkv?.encode(key, value)
    }

    fun getInt(key: String, defaultValue: Int): Int {
        return mmkv?.decodeInt(key, defaultValue) ?: defaultValue
    }

    fun encode(key: String, value: Int) {
        mmkv?.encode(key, value)
    }

    /**
     * 今日某项的次数（跨天归零）
     */
    fun getTimes(key: String): Int {
        // Absent or unparseable data gives 0, and so does a record stamped with another date.
        // Counts therefore start again once the formatted date changes.
        val dailyData = GsonHelper.fromJson(getString(dailyDataKey), SdkDailyData::class.java) ?: return 0
        if (dailyData.date != DateTimeUtils.nowFormatted()) return 0
        return dailyData.timesMap[key] ?: 0
    }
}
