/*
 * Date helpers built on shared top-level SimpleDateFormat instances with the English locale. Some
 * helpers change a shared formatter's time zone and leave it set. getMessageTime sets UTC on both
 * server formats. getPromotionTime sets GMT on REVIEW_DATE_FORMAT, which getTime and
 * getKasambaExperience also parse with, so their results depend on whether it ran first. The
 * Context extensions build labels from app string and plural resources.
 */
package com.evdedex.kasamba.android.utils

import android.content.Context
import com.evdedex.kasamba.android.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * Tests the coarsest unit first: a week or more gives MM/dd/yy, and at least one full day gives
 * days-ago. Then a matching DAY_OF_YEAR gives the clock time, at least an hour gives hours-ago,
 * and anything else gives the now text. Because the same-day test precedes hours, 09:00 to 12:00
 * shows the time, while 23:00 to 02:00 yields 3 hours ago.
 */
fun Context.getTimeAgo(mReferenceTime: Long): String {
    val mNow = Calendar.getInstance()
    val mDifference = mNow.timeInMillis - mReferenceTime
    val mHours = TimeUnit.MILLISECONDS.toHours(mDifference)
    val mDays = TimeUnit.MILLISECONDS.toDays(mDifference)
    val mWeeks = (TimeUnit.MILLISECONDS.toDays(mDifference) / DAYS_IN_WEEK)
    val mCurrentDay = mNow.get(Calendar.DAY_OF_YEAR)
    val mReviewDate = Calendar.getInstance().apply { time = Date(mReferenceTime) }
    val mReviewDay = mReviewDate.get(Calendar.DAY_OF_YEAR)
    return when {
        mWeeks >= 1 -> WEEKS_REVIEW_DATE_FORMAT.format(Date(mReferenceTime))
        mDays >= 1 -> mDays.toInt().let {
            resources.getQuantityString(R.plurals.text_days_ago, it, it)
        }
        mCurrentDay == mReviewDay -> TODAY_REVIEW_DATE_FORMAT.format(Date(mReferenceTime))
        mHours >= 1 -> mHours.toInt().let {
            resources.getQuantityString(R.plurals.text_hours_ago, it, it)
        }
        else -> {
            resources.getString(R.string.text_now)
        }
    }
}

val TODAY_REVIEW_DATE_FORMAT = SimpleDateFormat("hh:mm aa", Locale.ENGLISH)
val WEEKS_REVIEW_DATE_FORMAT = SimpleDateFormat("MM/dd/yy", Locale.ENGLISH)
val REVIEW_DATE_FORMAT = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
val LOGIN_TOKEN_DATE_FORMAT = SimpleDateFormat("EEE,dd MMM yyyy HH:mm:ss z", Locale.ENGLISH)
val HOROSCOPE_DATE_FORMAT = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
val HOROSCOPE_CURRENT_DATE_FORMAT = SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH)
val LOGGLY_DATE_FORMAT = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH)
val CURRENT_DATE_FORMAT = SimpleDateFormat("yyyy-MM-dd' 'HH:mm:ss", Locale.ENGLISH)

const val DAYS_IN_WEEK = 7

val SERVER_MESSAGE_DATE_FIRST_FORMAT = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH)
val SERVER_MESSAGE_DATE_SECOND_FORMAT = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH)
val MESSAGE_DATE_FORMAT = SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH)
val TODAY_MESSAGE_TIME_FORMAT = SimpleDateFormat("HH:mm", Locale.ENGLISH)
val MESSAGE_THREAD_DATE_FORMAT = SimpleDateFormat("MM/dd/yyyy - HH:mm", Locale.ENGLISH)

/**
 * Tries the millisecond pattern first; any exception falls back to the pattern without fractional
 * seconds, and a failure there propagates to the caller.
 */
fun getMessageTime(serverMessageTime: String): Long {
    return try {
        SERVER_MESSAGE_DATE_FIRST_FORMAT.apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }.parse(serverMessageTime).time
    } catch (e: Exception) {
        SERVER_MESSAGE_DATE_SECOND_FORMAT.apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }.parse(serverMessageTime).time
    }
}

fun getMessageThreadDate(serverMessageTime: String): String {
    return MESSAGE_THREAD_DATE_FORMAT.format(Date(getMessageTime(serverMessageTime)))
}

fun Context.getMessageDate(serverMessageTime: String): String {
    val calendar = Calendar.getInstance()
    val date = Date(getMessageTime(serverMessageTime))
    calendar.time = date
    return when {
        calendar.isSameDay() -> TODAY_MESSAGE_TIME_FORMAT.format(date)
        calendar.isYesterday() -> resources.getString(R.string.text_yesterday)
        else -> MESSAGE_DATE_FORMAT.format(date)
    }
}

private fun Calendar.isSameDay(): Boolean =
        get(Calendar.DAY_OF_YEAR) == Calendar.getInstance().get(Calendar.DAY_OF_YEAR) && isSameYear()

/**
 * Matches today's DAY_OF_YEAR minus one within the same year; on a year's first day the target is
 * 0, which no date has, so the prior day falls through to the full date format.
 */
private fun Calendar.isYesterday(): Boolean =
        get(Calendar.DAY_OF_YEAR) == Calendar.getInstance().get(Calendar.DAY_OF_YEAR) - 1 && isSameYear()

private fun Calendar.isSameYear(): Boolean =
        get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR)

fun getLoginTime(date: String): Long {
    val loginTokenTime = LOGIN_TOKEN_DATE_FORMAT
            .parse(date)
    return loginTokenTime.time
}

fun getLoginDate(date: String): Date {
    return LOGIN_TOKEN_DATE_FORMAT.parse(date)
}

/**
 * parse throws ParseException on malformed text; the 0L fallback covers only a null result.
 */
fun getTime(dateTime: String): Long = REVIEW_DATE_FORMAT.parse(dateTime)?.time ?: 0L

fun getLogglyDate(): String {
    val date = Date(System.currentTimeMillis())
    // GMT is set on the shared formatter so the literal Z suffix matches the zone used.
    LOGGLY_DATE_FORMAT.timeZone = TimeZone.getTimeZone("GMT")
    return LOGGLY_DATE_FORMAT.format(date)
}

fun getCurrentYear(): Int = Calendar.getInstance().get(Calendar.YEAR)

/**
 * Returns the calendar year of the registration timestamp, or the current year when the argument
 * is null or empty.
 */
fun getKasambaExperience(registrationDate: String?): Int {
    val calendar = Calendar.getInstance()
    if (registrationDate != null && registrationDate.isNotEmpty()) {
        calendar.time = REVIEW_DATE_FORMAT.parse(registrationDate)
    }
    return calendar.get(Calendar.YEAR)
}

fun getHoroscopeServerDate(): String = HOROSCOPE_DATE_FORMAT.format(Date(System.currentTimeMillis()))

fun getHoroscopeCurrentDate(): String = HOROSCOPE_CURRENT_DATE_FORMAT.format(Date(System.currentTimeMillis()))

fun getCurrentDate() = CURRENT_DATE_FORMAT.format(Date())

fun getPromotionTime(time: Long): String {
    // Input is in seconds, so 60 becomes 60000 ms.
    val date = Date(time * 1000)
    REVIEW_DATE_FORMAT.timeZone = TimeZone.getTimeZone("GMT")
    return REVIEW_DATE_FORMAT.format(date)
}
