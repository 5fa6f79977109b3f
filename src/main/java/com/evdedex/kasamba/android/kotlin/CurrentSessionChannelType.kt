/*
 * A singleton holds a mutable channel type string that can be read and written app-wide; it starts
 * at "0".
 */
package com.evdedex.kasamba.android.kotlin

object CurrentSessionChannelType {
    var channelType: String = "0"
}
