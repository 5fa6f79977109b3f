/*
 * Names the HTTP status code that BaseRepository treats as an expired token.
 */
package com.evdedex.kasamba.android.commons

const val UNAUTHORIZED = 401
