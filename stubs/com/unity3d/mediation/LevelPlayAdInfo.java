// Stand-in for Unity LevelPlay (info of a filled ad): not the vendor's code.
package com.unity3d.mediation;

public final class LevelPlayAdInfo {
    private final String auctionId;
    private final String adNetwork;
    private final double revenue;

    public LevelPlayAdInfo(String auctionId, String adNetwork, double revenue) {
        this.auctionId = auctionId;
        this.adNetwork = adNetwork;
        this.revenue = revenue;
    }

    public String getAuctionId() {
        return auctionId;
    }

    public String getAdNetwork() {
        return adNetwork;
    }

    public double getRevenue() {
        return revenue;
    }
}
