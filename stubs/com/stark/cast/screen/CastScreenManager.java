/*
 * Stand-in for the stark cast library's manager (not served by any registry): holds the cast SDK,
 * whether it is bound, and the connected receiver, which BindSdkListener keeps in step.
 */
package com.stark.cast.screen;

import android.content.Context;

import com.blankj.utilcode.util.Utils;
import com.hpplay.sdk.source.api.LelinkSdk;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

public class CastScreenManager {
    /** The SDK's app id and secret are unknown; the stand-in SDK does not check them. */
    public static String appId;
    public static String appSecret;
    private static CastScreenManager sInstance;

    public final LelinkSdk lelinkSdk = new LelinkSdk();
    public final Context context = Utils.getApp();
    public boolean bound;
    public InitListener initListener;
    public LelinkServiceInfo connectedDevice;

    public interface InitListener {
        void onInitResult(boolean success);
    }

    public static synchronized CastScreenManager getInstance() {
        if (sInstance == null) {
            sInstance = new CastScreenManager();
        }
        return sInstance;
    }

    public boolean isConnected() {
        return connectedDevice != null;
    }
}
