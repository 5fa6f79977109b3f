/*
 * Lists the three sign-in methods, and each overrides toString with its own short label.
 */
package com.evdedex.kasamba.android.authentication.presentation

enum class AuthenticationType {
    GOOGLE {
        override fun toString() = "Google"
    },
    FACEBOOK {
        override fun toString() = "FB"
    },
    EMAIL {
        override fun toString() = "Email"
    }
}
