package com.fenvobex.lib_ad.sdk

import com.fenvobex.lib_ad.sdk.bean.ProductBean
import com.fenvobex.lib_ad.sdk.bean.PurchaseBean
import com.fenvobex.lib_ad.sdk.enums.AdError
import com.fenvobex.lib_ad.sdk.enums.ProductType

interface NobodySDKListener {
    // splash ad show callback response
    fun onSplashAdClose(adScene: String)

    fun onSplashAdShow(adScene: String)

    fun onSplashAdShowFail(
        adScene: String,
        adError: AdError
    )

    // rewarded video ad callback
    fun onRewardVideoClose(
        adScene: String,
        isUserReward: Boolean
    )

    fun onRewardVideoShow(adScene: String)

    fun onRewardVideoShowFail(
        adScene: String,
        adError: AdError
    )

    // interstitial ad callback
    fun onInterstitialShow(adScene: String)

    fun onInterstitialShowFail(
        adScene: String,
        adError: AdError
    )

    fun onInterstitialClose(adScene: String)

    // banner ad callback
    fun onBannerShow(adScene: String)

    fun onBannerShowFail(
        adScene: String,
        adError: AdError
    )

    fun onBannerRemoved(adScene: String)

    // native ad callback
    fun onNativeShow(adScene: String)

    fun onNativeShowFail(
        adScene: String,
        adError: AdError
    )

    fun onNativeRemoved(adScene: String)

    // inAppPurchase callback
    fun onProductListGet(productList: List<ProductBean?>)

    fun onProductPurchasedListGet(
        productType: ProductType,
        purchases: List<PurchaseBean?>
    )

    fun onProductPurchaseFail(
        productId: String,
        errorCode: Int,
        errorTypeName: String,
        errorMsg: String
    )

    fun onProductPurchaseSuccess(purchases: PurchaseBean)


    //review callback
    fun onReviewFail(errorMsg: String)

    //adjust callback
    fun onAdjustCallBack(
        isSuccess: Boolean, network: String,
        campaign: String, adGroup: String, creative: String
    )

    //firebase callback
    fun onFirebaseMessageClick(pushId: String)

    //game config callback
    fun onGameConfigCallBack(isSuccess: Boolean, configJson: String)
}
