// Stands in for Firebase Remote Config: fetches the values (a JSON object of key to text) over HTTPS from the
// stand-in server's remote-config host; activated values are kept in memory until the next fetch.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
    private static final String VALUES_URL = "https://remote-config.example/remote-config";
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    private volatile Map<String, String> active = new HashMap<>();

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    /** Fetches the values and makes them active; the task's result is true when values were fetched. */
    public Task<Boolean> fetchAndActivate() {
        TaskCompletionSource<Boolean> result = new TaskCompletionSource<>();
        new Thread(() -> {
            try (InputStreamReader in = new InputStreamReader(new URL(VALUES_URL).openStream(), StandardCharsets.UTF_8)) {
                Map<String, String> fetched = new HashMap<>();
                JsonObject values = JsonParser.parseReader(in).getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : values.entrySet()) fetched.put(e.getKey(), e.getValue().getAsString());
                active = fetched;
                result.setResult(true);
            } catch (Exception e) {
                result.setException(e);
            }
        }, "remote-config-fetch").start();
        return result.getTask();
    }

    /** The active value of key, or "" when there is none. */
    public String getString(String key) {
        String value = active.get(key);
        return value == null ? "" : value;
    }

    /** The active value of key as a number, or 0 when there is none or it is not a number. */
    public long getLong(String key) {
        try {
            return Long.parseLong(getString(key).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
