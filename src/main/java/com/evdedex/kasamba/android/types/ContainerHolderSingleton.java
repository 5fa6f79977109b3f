/*
 * Holds one process-wide ContainerHolder in a static field; getContainerHolder returns null until
 * setContainerHolder has stored one.
 */
package com.evdedex.kasamba.android.types;

import com.google.android.gms.tagmanager.ContainerHolder;

/**
 * Keeps the Tag Manager container holder loaded by GtmManager.
 */
public class ContainerHolderSingleton {
    private static ContainerHolder sContainerHolder;

    /**
     * Never instantiated; only the static accessors are used.
     */
    private ContainerHolderSingleton() {
    }

    public static ContainerHolder getContainerHolder() {
        return sContainerHolder;
    }

    public static void setContainerHolder(ContainerHolder containerHolder) {
        sContainerHolder = containerHolder;
    }
}
