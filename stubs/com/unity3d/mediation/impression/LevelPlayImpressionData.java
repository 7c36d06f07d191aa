// Stand-in for Unity LevelPlay (impression-level revenue data): not the vendor's code; what an impression reports.
package com.unity3d.mediation.impression;

public final class LevelPlayImpressionData {
    private final String auctionId;
    private final String mediationAdUnitId;
    private final String mediationAdUnitName;
    private final String adFormat;
    private final String adNetwork;
    private final String placement;
    private final String instanceName;
    private final Double revenue;

    public LevelPlayImpressionData(String auctionId, String mediationAdUnitId, String mediationAdUnitName,
            String adFormat, String adNetwork, String placement, String instanceName, Double revenue) {
        this.auctionId = auctionId;
        this.mediationAdUnitId = mediationAdUnitId;
        this.mediationAdUnitName = mediationAdUnitName;
        this.adFormat = adFormat;
        this.adNetwork = adNetwork;
        this.placement = placement;
        this.instanceName = instanceName;
        this.revenue = revenue;
    }

    public String getAuctionId() {
        return auctionId;
    }

    public String getMediationAdUnitId() {
        return mediationAdUnitId;
    }

    public String getMediationAdUnitName() {
        return mediationAdUnitName;
    }

    public String getAdFormat() {
        return adFormat;
    }

    public String getAdNetwork() {
        return adNetwork;
    }

    public String getPlacement() {
        return placement;
    }

    public String getInstanceName() {
        return instanceName;
    }

    public Double getRevenue() {
        return revenue;
    }
}
