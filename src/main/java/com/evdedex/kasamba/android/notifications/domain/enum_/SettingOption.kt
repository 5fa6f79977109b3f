/*
 * Pairs five subscription categories with fixed integer values 1 through 5.
 */
package com.evdedex.kasamba.android.notifications.domain.enum_

enum class SettingOption(val value: Int) {
    FOLLOW_ADVISOR(1),
    DAILY_HOROSCOPE(2),
    WEEKLY_HOROSCOPE(3),
    MONTHLY_LOVE_HOROSCOPE(4),
    MONTHLY_CAREER_HOROSCOPE(5)
}
