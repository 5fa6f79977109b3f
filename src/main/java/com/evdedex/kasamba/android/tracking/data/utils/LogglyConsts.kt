/*
 * Fixed string labels naming the app, host, platform, security level, logger category, attribution
 * and production environment.
 */
package com.evdedex.kasamba.android.tracking.data.utils

const val NATIVE_APP = "NativeApp"
const val APPLICATION_NAME = "KasambaAndroid"
const val MEMBER_SECURITY_LEVEL = "Member"
const val ANDROID_OS = "Android"
const val NATIVE_CATEGORY = "NativeLogger"
const val ATTRIBUTION_LABEL = "Attribution"
const val PRODUCTION_ENVIRONMENT_LBL = "Prod"
const val HOST_NAME = "com.evdedex.kasamba.android"
