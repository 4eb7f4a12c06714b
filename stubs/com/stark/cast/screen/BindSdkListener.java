/*
 * Stand-in for the stark cast library's bind listener (not served by any registry): on the bind
 * result it sets bound and tells initListener; from then on it keeps connectedDevice in step with
 * the SDK and broadcasts morgan.broadcast.castSuccess (extra castName) and
 * morgan.broadcast.disConnectSuccess.
 */
package com.stark.cast.screen;

import android.content.Intent;

import com.hpplay.sdk.source.api.LelinkSdk;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

public class BindSdkListener implements LelinkSdk.BindListener {
    private final CastScreenManager mManager;

    public BindSdkListener(CastScreenManager manager) {
        mManager = manager;
    }

    @Override
    public void onBindCallback(boolean success) {
        mManager.bound = success;
        if (success) {
            mManager.lelinkSdk.setConnectListener(new LelinkSdk.ConnectListener() {
                @Override
                public void onConnect(LelinkServiceInfo receiver) {
                    mManager.connectedDevice = receiver;
                    mManager.context.sendBroadcast(new Intent("morgan.broadcast.castSuccess").putExtra("castName", receiver.getName()));
                }

                @Override
                public void onDisconnect(LelinkServiceInfo receiver) {
                    mManager.connectedDevice = null;
                    mManager.context.sendBroadcast(new Intent("morgan.broadcast.disConnectSuccess"));
                }
            });
        }
        if (mManager.initListener != null) {
            mManager.initListener.onInitResult(success);
        }
    }
}
