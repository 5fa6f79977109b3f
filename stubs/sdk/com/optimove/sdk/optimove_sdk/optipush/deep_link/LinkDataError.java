// Stands in for Optimove's LinkDataError: why no deep link could be read.
package com.optimove.sdk.optimove_sdk.optipush.deep_link;

public enum LinkDataError {
    NO_DATA
}
