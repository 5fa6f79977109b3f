// Stands in for Optimove's LinkDataExtractedListener: told the screen and parameters of an Optipush deep link.
package com.optimove.sdk.optimove_sdk.optipush.deep_link;

import java.util.Map;

public interface LinkDataExtractedListener {
    void onDataExtracted(String screenName, Map<String, String> parameters);

    void onErrorOccurred(LinkDataError error);
}
