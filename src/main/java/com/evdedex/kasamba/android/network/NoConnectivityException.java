package com.evdedex.kasamba.android.network;

import java.io.IOException;

/**
 * Exception that should be thrown in case there is no connectivity
 */
public class NoConnectivityException extends IOException {

    /**
     * Returns the same text no matter how the exception was created.
     */
    @Override
    public String getMessage() {
        return "No connectivity exception";
    }

}
