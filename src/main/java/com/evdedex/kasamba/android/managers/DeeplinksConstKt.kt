/*
 * Shared constants for deep-link hosts and query keys, exposed to Java under a fixed class name.
 */
@file:JvmName("DeeplinksConstKt")

package com.evdedex.kasamba.android.managers

const val KASAMBA_LINKS_EMAIL = "links.email.exampleapp.example"
const val KASAMBA_LINKS_LINK = "links.link.exampleapp.example"
const val KASAMBA = "exampleapp"
const val ONE_LINK = "onelink"
const val BAN_ID = "banid"
const val IR_ID = "irid"
const val DEEPLINK_QUERY = "Deeplink"
const val UTF_8 = "UTF-8"
