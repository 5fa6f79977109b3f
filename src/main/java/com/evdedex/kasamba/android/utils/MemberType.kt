/*
 * Three member categories; each overrides toString with fixed text, so NON_CONVERTED prints as
 * "Not-converted".
 */
package com.evdedex.kasamba.android.utils

enum class MemberType {
    GUEST {
        override fun toString(): String {
            return "Guest"
        }
    },
    NON_CONVERTED {
        override fun toString(): String {
            return "Not-converted"
        }
    },
    CONVERTED {
        override fun toString(): String {
            return "Converted"
        }
    }
}
