// Stand-in for Getui's com.igexin.sdk.PushManager (the Getui SDK is not served by any registry).
// There is no Getui server: initialize starts the push service, the alias bound is kept here, and a
// pass-through message is delivered with transmit(), which starts the registered GTIntentService
// with it, as Getui does.
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;

import com.igexin.sdk.message.GTTransmitMessage;

public class PushManager {

    private static final PushManager INSTANCE = new PushManager();

    private Class<? extends GTIntentService> intentServiceClass;
    private String alias;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, Class<? extends Service> pushServiceClass) {
        context.startService(new Intent(context, pushServiceClass));
    }

    public void registerPushIntentService(Context context, Class<? extends GTIntentService> intentServiceClass) {
        this.intentServiceClass = intentServiceClass;
    }

    public boolean bindAlias(Context context, String alias) {
        this.alias = alias;
        return true;
    }

    /** Unbinds alias if it is the bound one; isSelf (only this device) changes nothing here. */
    public boolean unBindAlias(Context context, String alias, boolean isSelf) {
        if (alias == null || !alias.equals(this.alias)) {
            return false;
        }
        this.alias = null;
        return true;
    }

    /** The alias bound now, or null. */
    public String getAlias() {
        return alias;
    }

    /** Delivers a pass-through message to the registered intent service; false when none is registered. */
    public boolean transmit(Context context, GTTransmitMessage message) {
        if (intentServiceClass == null) {
            return false;
        }
        context.startService(new Intent(context, intentServiceClass).putExtra(GTIntentService.EXTRA_TRANSMIT_MESSAGE, message));
        return true;
    }
}
