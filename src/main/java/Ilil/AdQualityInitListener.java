package Ilil;

import app.strings.StringFogDecoder;
import app.tracking.Logger;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;

public final class AdQualityInitListener implements ISAdQualityInitListener {

    @Override
    public void adQualitySdkInitSuccess() {
        // decrypt log string
        String text = StringFogDecoder.decryptString(
                "ep1EWOrWSAVwigt33ZlsAnKDQkLAmW4zWM9CWNDNHQRmjEhTyso=\n",
                "E+8rNrm5PXc=\n");
        String tag = Logger.tag;
        Logger.logDebug(tag, text);
    }

    @Override
    public void adQualitySdkInitFailed(ISAdQualityInitError errorType, String message) {
    }
}
