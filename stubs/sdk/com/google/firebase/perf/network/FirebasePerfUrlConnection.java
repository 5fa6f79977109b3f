// Stands in for Firebase Performance's FirebasePerfUrlConnection: no traces are kept here, the connection is handed back as it is.
package com.google.firebase.perf.network;

public class FirebasePerfUrlConnection {
    public static Object instrument(Object connection) {
        return connection;
    }
}
