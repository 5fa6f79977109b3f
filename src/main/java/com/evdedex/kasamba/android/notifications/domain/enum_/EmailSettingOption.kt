/*
 * Enumerates email notification categories, each paired with a fixed string value that differs
 * from the constant name, e.g. ARTICLES_NEWS carries articlesNewsUpdates.
 */
package com.evdedex.kasamba.android.notifications.domain.enum_

enum class EmailSettingOption(val value: String) {
    MESSAGE_FROM_ADVISOR("messagesFromAdvisors"),
    FOLLOW_ADVISOR("followAdvisor"),
    DAILY_HOROSCOPE("dailyHoroscope"),
    WEEKLY_HOROSCOPE("weeklyHoroscope"),
    MONTHLY_LOVE_HOROSCOPE("monthlyLoveHoroscope"),
    MONTHLY_CAREER_HOROSCOPE("monthlyCareerHoroscope"),
    ARTICLES_NEWS("articlesNewsUpdates"),
    READING_SUMMARY("readingSummary"),
    PROMOTION("promotions")
}
