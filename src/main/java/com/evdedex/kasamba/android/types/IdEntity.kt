/*
 * Holds two string ids together, either of which may be null.
 */
package com.evdedex.kasamba.android.types

data class IdEntity(val banId: String?, val irId: String?)
