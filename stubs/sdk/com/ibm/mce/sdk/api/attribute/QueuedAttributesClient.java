// Stands in for the IBM MCE push SDK's queued attributes client: keeps the user attributes it is given.
package com.ibm.mce.sdk.api.attribute;

import android.content.Context;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QueuedAttributesClient {
    private final Map<String, String> userAttributes = new HashMap<>();

    public synchronized void updateUserAttributes(Context context, List<StringAttribute> attributes) {
        for (StringAttribute attribute : attributes) userAttributes.put(attribute.getKey(), attribute.getValue());
    }

    public synchronized void deleteUserAttributes(Context context, List<String> keys) {
        for (String key : keys) userAttributes.remove(key);
    }

    public synchronized Map<String, String> getUserAttributes() {
        return new HashMap<>(userAttributes);
    }
}
