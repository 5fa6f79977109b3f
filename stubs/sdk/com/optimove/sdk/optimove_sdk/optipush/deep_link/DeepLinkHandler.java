// Stands in for Optimove's DeepLinkHandler: reads the screen (last path segment) and query parameters of an opened link.
package com.optimove.sdk.optimove_sdk.optipush.deep_link;

import android.content.Intent;
import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

public class DeepLinkHandler {
    private final Intent intent;

    public DeepLinkHandler(Intent intent) {
        this.intent = intent;
    }

    public void extractLinkData(LinkDataExtractedListener listener) {
        Uri data = intent.getData();
        if (data == null || data.isOpaque()) {
            listener.onErrorOccurred(LinkDataError.NO_DATA);
            return;
        }
        Map<String, String> parameters = new HashMap<>();
        for (String name : data.getQueryParameterNames()) parameters.put(name, data.getQueryParameter(name));
        listener.onDataExtracted(data.getLastPathSegment(), parameters);
    }
}
