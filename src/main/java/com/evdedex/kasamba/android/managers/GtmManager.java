/*
 * Holds one Google Tag Manager instance for the whole app. getInstance creates it lazily and runs
 * init, which loads the tag container asynchronously; pushEvent writes named events into the Tag
 * Manager data layer.
 */
package com.evdedex.kasamba.android.managers;

import android.content.Context;
import android.os.Debug;
import android.util.Log;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.tagmanager.ContainerHolder;
import com.google.android.gms.tagmanager.DataLayer;
import com.google.android.gms.tagmanager.TagManager;
import com.evdedex.kasamba.android.R;
import com.evdedex.kasamba.android.types.ContainerHolderSingleton;

import java.util.Map;
import java.util.concurrent.TimeUnit;

public class GtmManager {
    private static final String CONTAINER_ID_DEBUG = "GTM-XXXXXXX";
    private static final String CONTAINER_ID_RELEASE = "GTM-XXXXXXX";
    private TagManager mTagManager;
    private static GtmManager sInstance;

    private GtmManager() {
    }

    /**
     * Returns null only when no instance exists yet and the context is null. Otherwise the first
     * call that has a context builds and initialises the single instance, and later calls ignore
     * the context.
     */
    public static GtmManager getInstance(Context context) {
        if (sInstance == null && context == null) {
            return null;
        }

        if (sInstance == null) {
            sInstance = new GtmManager();
            sInstance.init(context);
        }
        return sInstance;
    }

    public void pushEvent(String eventName, Map<String, Object> params) {
        // Relies on init having set mTagManager, which getInstance does before handing the
        // instance out.
        DataLayer dataLayer = mTagManager.getDataLayer();
        if (params == null) {
            // events without parameters are pushed with an empty map
            Map<String, Object> empty = DataLayer.mapOf();
            dataLayer.pushEvent(eventName, empty);
        } else {
            dataLayer.pushEvent(eventName, params);
        }
    }

    private void init(Context context) {
        mTagManager = TagManager.getInstance(context);
        mTagManager.setVerboseLoggingEnabled(true);
        // Prefers a saved or downloaded container over the bundled raw resource, which serves as
        // the default.
        PendingResult<ContainerHolder> pendingResult =
                mTagManager.loadContainerPreferNonDefault(CONTAINER_ID_RELEASE,
                        R.raw.gtm_w4qxp9);

        // Waits up to 10000 ms. The holder is stored even when loading failed, and only a
        // successful load gets the availability listener.
        pendingResult.setResultCallback(containerHolder -> {
            ContainerHolderSingleton.setContainerHolder(containerHolder);

            // With a debugger attached, the container is refreshed at once.
            if (Debug.isDebuggerConnected()) {
                ContainerHolderSingleton.getContainerHolder().refresh();
            }
            if (!containerHolder.getStatus().isSuccess()) {
                return;
            }

            containerHolder.setContainerAvailableListener((containerHolder1, s) -> Log.e("CONTAINER", "Container available"));
        }, 10000, TimeUnit.MILLISECONDS);
    }
}
