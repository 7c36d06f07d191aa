// Stand-in for the Adjust SDK: not the vendor's code; where the install came from (fields null until known).
package com.adjust.sdk;

public class AdjustAttribution {
    public String network;
    public String campaign;
    public String adgroup;
    public String creative;

    @Override
    public String toString() {
        return "AdjustAttribution(network=" + network + ", campaign=" + campaign + ", adgroup=" + adgroup
                + ", creative=" + creative + ")";
    }
}
