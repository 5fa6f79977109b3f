// Stands in for the IBM MCE push SDK's MceSdkConfiguration (the messaging service choice).
package com.ibm.mce.sdk.api;

public class MceSdkConfiguration {
    public enum MessagingService { fcm }
}
