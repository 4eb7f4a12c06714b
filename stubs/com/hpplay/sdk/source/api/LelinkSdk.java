/*
 * Plain stand-in for the cast SDK that drives a TV receiver (a device, not rebuilt). Binding always
 * succeeds and the app id and secret are not checked. Browsing finds the receivers named, comma
 * separated, by the system property cast.receivers (default: one receiver named after this device).
 * Connecting reports the disconnection of the receiver it replaces, then the connection.
 * startPlayMedia only logs, under the tag LelinkSdk, what it was told to play and on which receiver.
 */
package com.hpplay.sdk.source.api;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import java.util.ArrayList;
import java.util.List;

public class LelinkSdk {
    private static final String TAG = "LelinkSdk";
    private ConnectListener mConnectListener;
    private LelinkServiceInfo mConnected;

    public interface BindListener {
        void onBindCallback(boolean success);
    }

    public interface BrowseListener {
        void onBrowse(List<LelinkServiceInfo> receivers);
    }

    public interface ConnectListener {
        void onConnect(LelinkServiceInfo receiver);

        void onDisconnect(LelinkServiceInfo receiver);
    }

    public void bindSdk(Context context, String appId, String appSecret, BindListener listener) {
        listener.onBindCallback(true);
    }

    public void setConnectListener(ConnectListener listener) {
        mConnectListener = listener;
    }

    public void startBrowse(BrowseListener listener) {
        List<LelinkServiceInfo> receivers = new ArrayList<>();
        for (String name : System.getProperty("cast.receivers", "TV of " + Build.MODEL).split(",")) {
            receivers.add(new LelinkServiceInfo(name.trim()));
        }
        listener.onBrowse(receivers);
    }

    public void connect(LelinkServiceInfo receiver) {
        LelinkServiceInfo old = mConnected;
        mConnected = receiver;
        if (mConnectListener == null) return;
        if (old != null && old != receiver) mConnectListener.onDisconnect(old);
        mConnectListener.onConnect(receiver);
    }

    public void startPlayMedia(LelinkPlayerInfo info) {
        Log.i(TAG, "play type " + info.getType() + " " + (info.getLocalUri() != null ? info.getLocalUri() : info.getLocalPath())
                + " on " + (mConnected == null ? "no receiver" : mConnected.getName()));
    }
}
