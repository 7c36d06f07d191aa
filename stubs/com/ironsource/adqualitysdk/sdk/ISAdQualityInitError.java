// Stand-in for ironSource Ad Quality (init error kinds): not the vendor's code; only the one the stand-in reports.
package com.ironsource.adqualitysdk.sdk;

public enum ISAdQualityInitError {
    ILLEGAL_APP_KEY
}
