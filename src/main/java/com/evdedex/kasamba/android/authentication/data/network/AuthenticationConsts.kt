/*
 * String constants for grant types, the client id, a header name and request field keys. Each
 * value is a literal wire string, so editing one changes the exact key or value a caller sends.
 */
package com.evdedex.kasamba.android.authentication.data.network

/**
 * The GRANT_TYPE_* strings are values for the FIELD_GRANT_TYPE key, not keys themselves.
 * GRANT_TYPE_TOKEN holds the same text as FIELD_REFRESH_TOKEN but has that other role.
 */
const val GRANT_TYPE_PASSWORD = "password"
const val GRANT_TYPE_TOKEN = "refresh_token"
const val CLIENT_ID = "nativeApp"
const val HEADER_VERSION_NAME = "versionName"

const val FILED_CLIENT_ID = "client_id"
const val FIELD_GRANT_TYPE = "grant_type"
const val FIELD_USERNAME = "username"
const val FIELD_PASSWORD = "password"
const val FIELD_CLIENT_SECRET = "client_secret"
const val FIELD_FACEBOOK_TOKEN = "facebookToken"
const val FIELD_GOOGLE_TOKEN = "googleToken"
const val FIELD_REFRESH_TOKEN = "refresh_token"
const val FIELD_DEVICE_PARAMS = "device_params"
const val FIELD_BAN_ID = "banId"
const val FIELD_IR_ID = "irId"
const val FIELD_CLICK_TIME = "click_time"
const val FIELD_LOC_PHYSICAL_MS = "loc_physical_ms"
const val FIELD_GCL_ID = "gclid"
const val FIELD_NATIVE_IR = "native_ir_clickid"
const val FIELD_GOOGLE_LABEL = "google_label"
const val FIELD_AF_KEYWORD = "af_keywords"
const val FIELD_INSTALL_TIME = "install_time"
const val FIELD_CLICK_URL = "click_url"

/**
 * These two keys differ only in the case of the first letter, so a case-sensitive reader treats
 * them as different fields.
 */
const val FIELD_SITE_ID = "SiteId"
const val FIELD_SMALL_SITE_ID = "siteId"
