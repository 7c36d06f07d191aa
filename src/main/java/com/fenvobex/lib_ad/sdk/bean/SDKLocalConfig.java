/*
 * Plain holder that Gson fills from the game's config asset. It carries analytics, attribution and
 * mediation keys, a log switch, extra signatures, purchase settings and one ad unit ID list per
 * format. JSON keys match the field names. Strings start empty and lists start null, and values
 * missing from the JSON keep these starting values. Only getters are exposed.
 */
package com.fenvobex.lib_ad.sdk.bean;

import java.util.List;

/**
 * SDK 本地配置，由 Gson 从游戏的配置 asset 解析（AdSdkHolder.loadLocalConfig）
 */
public class SDKLocalConfig {

    // 数数（ThinkingData）
    private String taAppId = "";
    private String taUrl = "";

    // Adjust
    private String adjustToken = "";

    // IronSource app key
    private String isAppKey = "";

    private boolean isLog = false;

    // 额外的签名列表
    private List<String> signList;

    // 内购配置
    private PurchaseConfig purchaseConfig;

    // 广告位 ID
    private List<String> splashIdList;
    private List<String> rewardIdList;
    private List<String> interIdList;
    private List<String> bannerIdList;
    private List<String> nativeAdIdList;

    public String getTaAppId() {
        return taAppId;
    }

    public String getTaUrl() {
        return taUrl;
    }

    public String getAdjustToken() {
        return adjustToken;
    }

    /**
     * The getter takes the field's own name and returns a String, unlike isLog(), which returns a
     * boolean.
     */
    public String isAppKey() {
        return isAppKey;
    }

    public boolean isLog() {
        return isLog;
    }

    public List<String> getSignList() {
        return signList;
    }

    public PurchaseConfig getPurchaseConfig() {
        return purchaseConfig;
    }

    public List<String> getSplashIdList() {
        return splashIdList;
    }

    public List<String> getRewardIdList() {
        return rewardIdList;
    }

    public List<String> getInterIdList() {
        return interIdList;
    }

    public List<String> getBannerIdList() {
        return bannerIdList;
    }

    public List<String> getNativeAdIdList() {
        return nativeAdIdList;
    }
}
