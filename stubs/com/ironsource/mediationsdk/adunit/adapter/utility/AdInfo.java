// Stand-in for ironSource (info of a filled native ad): not the vendor's code.
package com.ironsource.mediationsdk.adunit.adapter.utility;

public final class AdInfo {
    private final String auctionId;
    private final String adNetwork;
    private final double revenue;

    public AdInfo(String auctionId, String adNetwork, double revenue) {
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
