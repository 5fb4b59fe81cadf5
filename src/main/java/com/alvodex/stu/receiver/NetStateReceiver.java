/*
 * Turns connectivity-change broadcasts into IndexFlag events on the shared Otto bus. A connected
 * or connecting active network posts true, and anything else posts false. The two public fields
 * hold the manager and the network info looked up for the latest broadcast.
 */
package com.alvodex.stu.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import cn.selvonia.commons.OttoManager;

import app.event.IndexFlag;

public class NetStateReceiver extends BroadcastReceiver {

    public ConnectivityManager connectivityManager;
    public NetworkInfo networkInfo;

    public NetStateReceiver() {
        // Registers with the bus as soon as the receiver object is built, before any broadcast
        // arrives.
        OttoManager.register(this);
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        // Broadcasts with any other action are ignored and post no event.
        if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
            connectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            networkInfo = connectivityManager.getActiveNetworkInfo();
            // A null active network means no connectivity, so it takes the false branch.
            if(networkInfo != null && networkInfo.isConnectedOrConnecting()) { //连接
                OttoManager.getInstance().post(new IndexFlag(true));
            } else {
                OttoManager.getInstance().post(new IndexFlag(false));
            }
        }
    }


}
