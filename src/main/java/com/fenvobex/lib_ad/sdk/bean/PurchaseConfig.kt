package com.fenvobex.lib_ad.sdk.bean

import app.strings.StringFogDecoder
import kotlinx.serialization.Serializable

@Serializable
data class PurchaseConfig(
    var consumableProductList: List<ProduceConfig>?,
    var nonConsumableProductList: List<ProduceConfig>?,
    var subscribeProductList: List<ProduceConfig>?,
    var iapAdjustRevenueToken: String?,
    var licenseKey: String?,
) {
    override fun toString(): String {
        return StringFogDecoder.decryptString("vHvQT+W3A4avYcxK5LFYgINg0VngtxKPiV7QQ+mjE5egZ9FYsA==\n", "7A6iLI3WcOM=\n") + "$consumableProductList" +
                StringFogDecoder.decryptString("KJXdk5EmHmB3wN6dnQkUXnba14mcET1nd8GO\n", "BLWz/P9lcQ4=\n") + "$nonConsumableProductList" +
                StringFogDecoder.decryptString("jq7LOemtzizL7N0c+bHJK8H69CX4qpA=\n", "oo64TIverV4=\n") + "$subscribeProductList" +
                StringFogDecoder.decryptString("QGaAWqE5dFsZNZ1ptA51XxkjvVS6HX4M\n", "bEbpO9F4EDE=\n") + iapAdjustRevenueToken+
                StringFogDecoder.decryptString("OkR94aa4HDdyVTSHhb==\n", "FmIXv0peDt8=\n") + licenseKey +
                ')'
    }
}
