/*
 * Broadcast receiver built with a client chat events interface; Android calls its onReceive for
 * each broadcast it is registered for.
 */
package com.evdedex.kasamba.android.nativeChat.presenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NoConnectivityReciever extends BroadcastReceiver {

    public NoConnectivityReciever(ClientChatEventsInterface ccei) {

    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
