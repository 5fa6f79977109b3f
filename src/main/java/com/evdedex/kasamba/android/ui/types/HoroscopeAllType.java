package com.evdedex.kasamba.android.ui.types;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Body of the all-horoscopes call: the daily, weekly and monthly love and career forecasts.
 */
public class HoroscopeAllType {
    @SerializedName("daily")
    private Horoscope daily;
    @SerializedName("weekly")
    private Horoscope weekly;
    @SerializedName("monthlyLove")
    private Horoscope monthlyLove;
    @SerializedName("monthlyCareer")
    private Horoscope monthlyCareer;

    public Horoscope getDaily() {
        return daily;
    }

    public Horoscope getWeekly() {
        return weekly;
    }

    public Horoscope getMonthlyLove() {
        return monthlyLove;
    }

    public Horoscope getMonthlyCareer() {
        return monthlyCareer;
    }

    /**
     * One period's forecasts with the date text shown above them.
     */
    public static class Horoscope {
        @SerializedName("displayDate")
        private String displayDate;
        @SerializedName("horoscopes")
        private List<HoroscopeList> horoscopes;

        public String getDisplayDate() {
            return displayDate;
        }

        /**
         * sign is the position in the sign list (0 = Aries). Null when the period has no forecast
         * for that sign.
         */
        public HoroscopeList getHoroscopeListByType(int sign) {
            if (horoscopes != null) {
                for (HoroscopeList horoscope : horoscopes) {
                    if (horoscope.sign == sign + 1) return horoscope;
                }
            }
            return null;
        }
    }
}
