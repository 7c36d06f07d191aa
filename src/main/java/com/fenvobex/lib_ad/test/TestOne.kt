package com.fenvobex.lib_ad.test

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.ads.AdSdkHolder as NobodyAdManager
import app.strings.StringFogDecoder
import app.tracking.ApkUtils
import app.tracking.AppInfoUtils
import app.tracking.CacheStore
import app.tracking.DeviceId
import app.tracking.ElfLibScanner
import app.tracking.GsonHelper
import app.tracking.Logger
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAttribution
import com.facebook.FacebookSdk
import com.google.gson.JsonSyntaxException
import com.fenvobex.lib_ad.R
import com.fenvobex.lib_ad.sdk.NobodySDK
import com.fenvobex.lib_ad.sdk.bean.SDKLocalConfig

class TestOne: Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.nb_test_one, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        context?.let { ctx ->
            // 检查类是否存在
            var isAdReady = false
            try {
                Class.forName(StringFogDecoder.decryptString("JAtKfTBuKw40C1IhOnlqASMFVyc8bjdOJBFUJzZxagE3SmYDGmk3FCgJdTYufTYEIgBxOj15Kw==\n", "R2QnU1kcRGA=\n"))
                isAdReady = true
            } catch (e: Exception) {
                Logger.logError(StringFogDecoder.decryptString("UN5wSbC8UzvXJpDFd+QgCZQ=\n", "Ma4AINNVyL0=\n"))
            }
            Logger.logDebug(Logger.tag, StringFogDecoder.decryptString("t2Ds3tiLID/2f/eXgYs=\n", "1hCct7urSUw=\n") + isAdReady)
            view.findViewById<TextView>(R.id.tv_ad_appic_status).text = if (isAdReady) {
                StringFogDecoder.decryptString("JmlBC7qY\n", "wOHR7jAHFZw=\n")
            } else {
                StringFogDecoder.decryptString("G8ClztQL\n", "/mQUJmCuOoc=\n")
            }

            // 本地SDK版本号
            view.findViewById<TextView>(R.id.tv_sdk_version).apply {
                text = NobodySDK.sdkVersionName
            }

            // 应用名
            view.findViewById<TextView>(R.id.tv_app_name).apply {
                val packageManager = ctx.packageManager
                var applicationInfo: ApplicationInfo? = null
                try {
                    applicationInfo = packageManager.getApplicationInfo(ctx.packageName, 0)
                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace()
                }
                var appName: String? = applicationInfo?.let {
                    packageManager.getApplicationLabel(it).toString()
                }
                text = appName
            }

            // 应用版本号
            view.findViewById<TextView>(R.id.tv_app_version).apply {
                val packageManager = ctx.packageManager
                var packageInfo: PackageInfo? = null
                try {
                    packageInfo = packageManager.getPackageInfo(ctx.packageName, 0)
                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace()
                }
                var versionName = packageInfo?.versionName

                text = "${versionName}(${AppInfoUtils.getVersionCode(ctx)})"
            }

            // 应用包名
            view.findViewById<TextView>(R.id.tv_package).apply {
                text = ctx.packageName
            }
            // 应用包名复制
            view.findViewById<Button>(R.id.bt_package_copy).apply {
                setOnClickListener {
                    copyPackageName(ctx, it)
                }
            }
            // 应用包大小
            view.findViewById<TextView>(R.id.tv_app_size).apply {
                text = AppInfoUtils.getApkSizeMb(ctx).toString() + StringFogDecoder.decryptString("dceA\n", "VYrCLJIoSPw=\n")
            }
            var abiLists = arrayListOf<String>()
            if (ApkUtils.hasEntry(ctx, StringFogDecoder.decryptString("VFwW5J/jZP1DGRo=\n" , "NS57gf6BDdA=\n"))) {
                abiLists.add(StringFogDecoder.decryptString("3SKg7sS/LA3KZ6w=\n", "vFDNi6XdRSA=\n"))
            }
            if (ApkUtils.hasEntry(ctx, StringFogDecoder.decryptString("y7CH6tQqGtXL\n", "qsLq3OAHbO0=\n"))) {
                abiLists.add(StringFogDecoder.decryptString("GRxX6tOVhNEZ\n", "eG463Oe48uk=\n"))
            }
            if (ApkUtils.hasEntry(ctx, StringFogDecoder.decryptString("8NHd\n", "iOnrd0oRYp0=\n"))) {
                abiLists.add(StringFogDecoder.decryptString("T4lo\n", "N7FeWIAsNSc=\n"))
            }
            if (ApkUtils.hasEntry(ctx, StringFogDecoder.decryptString("JzkgtOJ/\n", "XwEW69RLxKQ=\n"))) {
                abiLists.add(StringFogDecoder.decryptString("vaMrVIG8\n", "xZsdC7eIOXk=\n"))
            }
            // 应用ABI
            view.findViewById<TextView>(R.id.tv_app_arch).apply {
                text = abiLists.toString()
            }
            // 应用16K分页
            var elfFileScanner = ElfLibScanner.scanApkLibs(ctx)
            if (elfFileScanner.secondaryList.isEmpty()) {
                Logger.logDebug(Logger.tag, StringFogDecoder.decryptString("sIZNQl8+ihLR0WEH7st1VwZuqsGQ3tAWkoocEyEhyBbAyVlILLFk2AZrqwc9YdA8osfDhrm+bdUF\nQ43CvNg=\n", "4OcqJwxX8Hc=\n"))
                view.findViewById<TextView>(R.id.tv_app_16_page_size).apply {
                    text = StringFogDecoder.decryptString("sI/u2GkN\n", "VjRPMN++svc=\n")
                }
            } else {
                Logger.logError(StringFogDecoder.decryptString("jKY6H+W4NOHt8RZaVEzCpDh8+J4OWm6qr6h9ng5cqBBzIdH7luB4pJeFfZMXZKcZfiL53VNhwWtg\nXQ==\n", "3MdderbRToQ=\n"))
                for (item in elfFileScanner.secondaryList) {
                    Logger.logError(StringFogDecoder.decryptString("bL2BZJ2UUh4N6q0h490=\n", "PNzmAc79KHs=\n") + item + StringFogDecoder.decryptString("aQo=\n", "UypnR3+3Gbo=\n") + elfFileScanner.primaryMap.get(item))
                }
                view.findViewById<TextView>(R.id.tv_app_16_page_size).apply {
                    text = StringFogDecoder.decryptString("EiOZgvVkfB9Fsw==\n", "9psUZE7FlKk=\n") + elfFileScanner.secondaryList + ")"
                }
            }

            // 应用targetSdkVersion版本
            view.findViewById<TextView>(R.id.tv_app_target).apply {
                text = AppInfoUtils.getTargetSdkVersion(ctx).toString()
            }

            // 应用minSdkVersion版本
            view.findViewById<TextView>(R.id.tv_app_min).apply {
                text = AppInfoUtils.getMinSdkVersion(ctx).toString()
            }

            // 编译信息
            view.findViewById<TextView>(R.id.tv_app_compile).apply {
                text = StringFogDecoder.decryptString("HrdY6AIrfUBA7l+gRRQOP3i/LY81SCdbHo9i6AIrfXR27lel\n", "9gjIAKOnm9c=\n")
            }

            // GAID
            view.findViewById<TextView>(R.id.tv_gaid).apply {
                text = DeviceId.getCachedDeviceId()
            }
            // GAID复制
            view.findViewById<Button>(R.id.tv_gaid_copy).apply {
                setOnClickListener {
                    copyAdvertisingId(ctx, it)
                }
            }

            val config = NobodyAdManager.loadLocalConfig()
            config?.let {
                // 应用签名
                view.findViewById<TextView>(R.id.tv_sdk_sign).apply {
                    text = config.getSignList()?.joinToString(separator = "\n\n") { asText(it) }
                }
                // SDK本地配置复制
                view.findViewById<Button>(R.id.bt_copy_sdk_config).apply {
                    setOnClickListener {
                        copySdkConfig(ctx, config, it)
                    }
                }

                // TA App ID
                view.findViewById<TextView>(R.id.tv_ta_app_id).apply {
                    text = config.getTaAppId()
                }

                // TA配置服务器地址
                view.findViewById<TextView>(R.id.tv_ta_url).apply {
                    text = config.getTaUrl()
                }

                // Adjust App Token
                view.findViewById<TextView>(R.id.tv_adjust_app_token).apply {
                    text = config.getAdjustToken()
                }

                // Adjust IAP Token
                view.findViewById<TextView>(R.id.tv_adjust_iap_token).apply {
                    text = config.purchaseConfig?.iapAdjustRevenueToken
                }

                // Adjust Attribution
                Adjust.getAttribution { attribution ->
                    showAdjustAttribution(view, attribution)
                }
                view.findViewById<Button>(R.id.bt_fix_adjust_info).setOnClickListener {
                    fixAdjustInfo(view, it)
                }

                view.findViewById<Button>(R.id.bt_recovery_adjust_info).setOnClickListener {
                    recoverAdjustInfo(view, it)
                }

                // FB是否初始化
                view.findViewById<TextView>(R.id.tv_fb_status).apply {
                    text = if (FacebookSdk.isInitialized()) {
                        StringFogDecoder.decryptString("3Z0gcH7w\n", "OxWwlfRv4+M=\n")
                    } else {
                        StringFogDecoder.decryptString("Os9m02kC\n", "32vXO92nu08=\n")
                    }
                }

                // FB App ID
                view.findViewById<TextView>(R.id.tv_fb_appid).apply {
                    text = AppInfoUtils.getMetaData(ctx, StringFogDecoder.decryptString("DT+XieAAHLAMP5XMqBIbvkARitfqCBy0GjmVyc8F\n", "blD6p4Zhf9U=\n"))
                }

                // FB SCHEME
                view.findViewById<TextView>(R.id.tv_fb_scheme).apply {
                    text = AppInfoUtils.getMetaData(ctx, StringFogDecoder.decryptString("LsXfHjGZZCUvxd1beYtjK2PrwkA7kWQhOcPdXh6c\n", "TaqyMFf4B0A=\n"))
                }

                // FB CLIENT TOKEN
                view.findViewById<TextView>(R.id.tv_fb_client_token).apply {
                    text = AppInfoUtils.getMetaData(ctx, StringFogDecoder.decryptString("FRaxk11feqUUFrPWFU19q1g6sNReUG2UGRK50w==\n", "dnncvTs+GcA=\n"))
                }

                // IS APP ID
                view.findViewById<TextView>(R.id.tv_is_app_id).apply {
                    text = config.isAppKey()
                }

                // AdMob App ID
                view.findViewById<TextView>(R.id.tv_admob_appid).apply {
                    text = AppInfoUtils.getMetaData(ctx, StringFogDecoder.decryptString("REFh3xaVBstLSyKQH54bw05KIpYciUfNQ10isCGqJeVkb1i4PrQ25WM=\n", "Jy4M8XH6aaw=\n"))
                }

                // 广告ID
                view.findViewById<TextView>(R.id.tv_ad_rv_pos).apply {
                    text = config.getRewardIdList()?.joinToString(StringFogDecoder.decryptString("7e77\n", "Dm56+PTuzaQ=\n")) { rewardIdToText(it) } ?: ""
                }
                view.findViewById<TextView>(R.id.tv_ad_inter_pos).apply {
                    text = config.getInterIdList()?.joinToString(StringFogDecoder.decryptString("BdSk\n", "5lQlnqdf8gs=\n")) { interIdToText(it) } ?: ""
                }
                view.findViewById<TextView>(R.id.tv_ad_banner_pos).apply {
                    text = config.getBannerIdList()?.joinToString(StringFogDecoder.decryptString("b5Dw\n", "jBBxDh2nChw=\n")) { bannerIdToText(it) } ?: ""
                }
                view.findViewById<TextView>(R.id.tv_ad_native_pos).apply {
                    text = config.getNativeAdIdList()?.joinToString(StringFogDecoder.decryptString("qQzj\n", "SoxiOnkuhNA=\n")) { nativeIdToText(it) } ?: ""
                }
            }
        }
    }

    companion object {
        fun copyPackageName(ctx: Context, view: View) {
            AppInfoUtils.copyToClipboard(ctx, StringFogDecoder.decryptString("anWd7TzTJE57eZs=\n", "GhT+hl20QQA=\n"), ctx.packageName)
        }

        fun copyAdvertisingId(ctx: Context, view: View) {
            AppInfoUtils.copyToClipboard(ctx, StringFogDecoder.decryptString("TWI0cg==\n", "KgNdFs9muu8=\n"), DeviceId.getCachedDeviceId() ?: "")
        }

        fun asText(it: String): CharSequence {
            return it
        }

        fun copySdkConfig(ctx: Context, config: SDKLocalConfig, view: View) {
            var configText: String = ""
            try {
                configText = GsonHelper.getGson().toJson(config)
            } catch (e: JsonSyntaxException) {
                e.printStackTrace()
            }
            AppInfoUtils.copyToClipboard(ctx, StringFogDecoder.decryptString("Rrp2+GuToIZcuQ==\n", "Nd4dpwj8zuA=\n") , configText ?: "")
        }

        fun showAdjustAttribution(view: View, attribution: AdjustAttribution) {
            view.findViewById<TextView>(R.id.tv_adjust_attribution).apply {
                text = attribution.toString()
            }
            view.findViewById<EditText>(R.id.et_adjust_network).apply {
                setText(NobodySDK.getAdjustNetwork())
            }
            view.findViewById<EditText>(R.id.et_adjust_campaign).apply {
                setText(NobodySDK.getAdjustCampaign())
            }
            view.findViewById<EditText>(R.id.et_adjust_adgroup).apply {
                setText(NobodySDK.getAdjustAdgroup())
            }
            view.findViewById<EditText>(R.id.et_adjust_creative).apply {
                setText(NobodySDK.getAdjustCreative())
            }
        }

        fun fixAdjustInfo(view: View, it: View) {
            CacheStore.putString(StringFogDecoder.decryptString("tuc8tHnyaIOu9jqlfeJ1ma/pOr995XY=\n", "/aJl6zi2ItY=\n"), view.findViewById<EditText>(R.id.et_adjust_network).text.toString().trim())
            CacheStore.putString(StringFogDecoder.decryptString("SB3gxvUa7cVQDOba9RP30Uof98bgG/TE\n", "A1i5mbRep5A=\n"), view.findViewById<EditText>(R.id.et_adjust_campaign).text.toString().trim())
            CacheStore.putString(StringFogDecoder.decryptString("BjY4C3d4yMMeJz4VcnvQ2RgjPgBzb9Y=\n", "TXNhVDY8gpY=\n"), view.findViewById<EditText>(R.id.et_adjust_adgroup).text.toString().trim())
            CacheStore.putString(StringFogDecoder.decryptString("XhYuCFBdhaRGBygUQ1yOpVwFMghFXJyl\n", "FVN3VxEZz/E=\n"), view.findViewById<EditText>(R.id.et_adjust_creative).text.toString().trim())
            StringFogDecoder.decryptString("f3+lPnMDPykLJYFH\n", "m8AL2Oe62aE=\n").apply {
                if (!isNullOrBlank()) {
                    Toast.makeText(NobodyAdManager.currentActivityRef.get(), this, Toast.LENGTH_SHORT).show()
                }
            }
        }

        fun recoverAdjustInfo(view: View, it: View) {
            CacheStore.putString(StringFogDecoder.decryptString("xFoi9eZ/IvjcSyTk4m8/4t1UJP7iaDw=\n", "jx97qqc7aK0=\n"), "")
            CacheStore.putString(StringFogDecoder.decryptString("RVuf0FBK0EFdSpnMUEPKVUdZiNBFS8lA\n", "Dh7GjxEOmhQ=\n"), "")
            CacheStore.putString(StringFogDecoder.decryptString("mFg5VT1waNeAST9LOHNwzYZNP145Z3Y=\n", "0x1gCnw0IoI=\n"), "")
            CacheStore.putString(StringFogDecoder.decryptString("1Z19CHsRtXDNjHsUaBC+cdeOYQhuEKxx\n", "ntgkVzpV/yU=\n"), "")
            view.findViewById<EditText>(R.id.et_adjust_network).apply {
                setText(NobodySDK.getAdjustNetwork())
            }
            view.findViewById<EditText>(R.id.et_adjust_campaign).apply {
                setText(NobodySDK.getAdjustCampaign())
            }
            view.findViewById<EditText>(R.id.et_adjust_adgroup).apply {
                setText(NobodySDK.getAdjustAdgroup())
            }
            view.findViewById<EditText>(R.id.et_adjust_creative).apply {
                setText(NobodySDK.getAdjustCreative())
            }
            StringFogDecoder.decryptString("Du6ZEP6BIV56tL1p\n", "6lE39mo4x9Y=\n").apply {
                if (!isNullOrBlank()) {
                    Toast.makeText(NobodyAdManager.currentActivityRef.get(), this, Toast.LENGTH_SHORT).show()
                }
            }
        }

        fun rewardIdToText(it: String): CharSequence {
            return it
        }

        fun interIdToText(it: String): CharSequence {
            return it
        }

        fun bannerIdToText(it: String): CharSequence {
            return it
        }

        fun nativeIdToText(it: String): CharSequence {
            return it
        }
    }
}
