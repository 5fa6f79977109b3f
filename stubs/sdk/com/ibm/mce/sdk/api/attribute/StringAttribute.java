// Stands in for the IBM MCE push SDK's StringAttribute: a named text attribute of the user.
package com.ibm.mce.sdk.api.attribute;

public class StringAttribute {
    private final String key;
    private final String value;

    public StringAttribute(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
