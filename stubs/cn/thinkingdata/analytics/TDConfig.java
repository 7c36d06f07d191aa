// Stand-in for the ThinkingData SDK: not the vendor's code; the settings of one ThinkingData project.
package cn.thinkingdata.analytics;

import android.content.Context;

import java.util.TimeZone;

public final class TDConfig {
    public enum ModeEnum {
        NORMAL
    }

    private final Context context;
    private final String appId;
    private final String serverUrl;
    private TimeZone defaultTimeZone;
    private ModeEnum mode = ModeEnum.NORMAL;

    private TDConfig(Context context, String appId, String serverUrl) {
        this.context = context;
        this.appId = appId;
        this.serverUrl = serverUrl;
    }

    public static TDConfig getInstance(Context context, String appId, String serverUrl) {
        return new TDConfig(context, appId, serverUrl);
    }

    public void setDefaultTimeZone(TimeZone timeZone) {
        this.defaultTimeZone = timeZone;
    }

    public void setMode(ModeEnum mode) {
        this.mode = mode;
    }

    /** The instance name: the app id. */
    public String getName() {
        return appId;
    }

    public Context getContext() {
        return context;
    }

    public String getAppId() {
        return appId;
    }

    public String getServerUrl() {
        return serverUrl;
    }

    public TimeZone getDefaultTimeZone() {
        return defaultTimeZone;
    }

    public ModeEnum getMode() {
        return mode;
    }
}
