// Stands in for Google Tag Manager's ContainerHolder: holds the loaded (default) container; no newer one ever arrives.
package com.google.android.gms.tagmanager;

import android.util.Log;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public class ContainerHolder implements Result {
    public interface ContainerAvailableListener {
        void onContainerAvailable(ContainerHolder containerHolder, String containerVersion);
    }

    private final String containerId;

    ContainerHolder(String containerId) {
        this.containerId = containerId;
    }

    @Override
    public Status getStatus() {
        return Status.RESULT_SUCCESS;
    }

    public void refresh() {
        Log.v("TagManager", containerId + ": no network container to refresh from");
    }

    // No newer container ever arrives here, so the listener is never called.
    public void setContainerAvailableListener(ContainerAvailableListener listener) {
    }
}
