// Stands in for the IBM MCE push SDK's MceApplication: the Application base class the SDK starts from.
package com.ibm.mce.sdk.api;

import android.app.Application;

public class MceApplication extends Application {
}
