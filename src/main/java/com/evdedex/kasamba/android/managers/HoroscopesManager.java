/*
 * Serves one process-wide instance that holds the fetched horoscope set, the twelve sign objects
 * and the position of the last sign picked. A caller fetches with getData and stores the answer
 * with saveData, which also records today's date in PrefsManager; after that it reads the daily,
 * weekly and monthly horoscopes. Freshness and presence are checked separately:
 * isHoroscopeDataUpToDate looks only at the stored date, and isDataExists only at the in-memory
 * set. Positions from getHoroscopeTypeByString index the list from getSignsArray, because both
 * follow the same sign order.
 */
package com.evdedex.kasamba.android.managers;

import com.evdedex.kasamba.android.application.KasambaApplication;
import com.evdedex.kasamba.android.network.NewNetworkManager;
import com.evdedex.kasamba.android.ui.types.HoroscopeAllType;
import com.evdedex.kasamba.android.ui.types.horoscope.Aquarius;
import com.evdedex.kasamba.android.ui.types.horoscope.Aries;
import com.evdedex.kasamba.android.ui.types.horoscope.Cancer;
import com.evdedex.kasamba.android.ui.types.horoscope.Capricorn;
import com.evdedex.kasamba.android.ui.types.horoscope.Gemini;
import com.evdedex.kasamba.android.ui.types.horoscope.Leo;
import com.evdedex.kasamba.android.ui.types.horoscope.Libra;
import com.evdedex.kasamba.android.ui.types.horoscope.Pisces;
import com.evdedex.kasamba.android.ui.types.horoscope.Sagittarius;
import com.evdedex.kasamba.android.ui.types.horoscope.Scorpio;
import com.evdedex.kasamba.android.ui.types.horoscope.Signs;
import com.evdedex.kasamba.android.ui.types.horoscope.Taurus;
import com.evdedex.kasamba.android.ui.types.horoscope.Virgo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import retrofit2.Callback;

/**
 * Fetches the horoscopes and keeps the last ones fetched in memory. They count as up to date on
 * the day they were saved.
 */
public class HoroscopesManager {
    // The signs in list order; a sign's position is its index here.
    private static final String[] SIGN_NAMES = {LingualManager.ARIES, LingualManager.TAURUS, LingualManager.GEMINI,
            LingualManager.CANCER, LingualManager.LEO, LingualManager.VIRGO, LingualManager.LIBRA, LingualManager.SCORPIO,
            LingualManager.SAGITTARIUS, LingualManager.CAPRICORN, LingualManager.AQUARIUS, LingualManager.PISCES};

    private static HoroscopesManager sInstance;
    private ArrayList<Signs> signsArray;
    private HoroscopeAllType horoscopes;
    /**
     * -1 means no sign has been chosen yet, the same value getHoroscopeTypeByString gives for an
     * unknown name.
     */
    private int theLastSignSelected = -1;

    public static HoroscopesManager getInstance() {
        if (sInstance == null) {
            sInstance = new HoroscopesManager();
        }
        return sInstance;
    }

    public ArrayList<Signs> getSignsArray() {
        // The list is built on the first call and then reused. Every caller gets the same list
        // object, so changes made to it are seen by all.
        if (signsArray == null) {
            LingualManager lingualManager = LingualManager.getInstance(KasambaApplication.getAppContext());
            signsArray = new ArrayList<>();
            // This order must stay in step with SIGN_NAMES, because a position from
            // getHoroscopeTypeByString picks from this list. For example, the name equal to
            // LingualManager.LEO gives 4, the fifth entry, Leo.
            signsArray.add(new Aries(lingualManager));
            signsArray.add(new Taurus(lingualManager));
            signsArray.add(new Gemini(lingualManager));
            signsArray.add(new Cancer(lingualManager));
            signsArray.add(new Leo(lingualManager));
            signsArray.add(new Virgo(lingualManager));
            signsArray.add(new Libra(lingualManager));
            signsArray.add(new Scorpio(lingualManager));
            signsArray.add(new Sagittarius(lingualManager));
            signsArray.add(new Capricorn(lingualManager));
            signsArray.add(new Aquarius(lingualManager));
            signsArray.add(new Pisces(lingualManager));
        }
        return signsArray;
    }

    public int getTheLastSignSelected() {
        return theLastSignSelected;
    }

    public void setTheLastSignSelected(int sign) {
        theLastSignSelected = sign;
    }

    public boolean isDataExists() {
        return horoscopes != null;
    }

    public boolean isHoroscopeDataUpToDate() {
        // True when the date saved by the last saveData equals the current local date. It does not
        // check that horoscopes is set, so pair it with isDataExists.
        return today().equals(PrefsManager.getInstance(KasambaApplication.getAppContext()).getHoroscopeDate());
    }

    /**
     * Asks the server for the horoscopes current now; the caller saves the answer with saveData.
     */
    public void getData(Callback<HoroscopeAllType> callback) {
        Map<String, String> params = new HashMap<>();
        // Whole seconds since the epoch, truncated: 5,999 ms becomes "5".
        params.put("epochTime", String.valueOf(System.currentTimeMillis() / 1000));
        NewNetworkManager.getInstance().getCoroutineKasClient().getEpochAllHoroscopes(params).enqueue(callback);
    }

    public void saveData(HoroscopeAllType data) {
        horoscopes = data;
        PrefsManager.getInstance(KasambaApplication.getAppContext()).setHoroscopeDate(today());
    }

    public HoroscopeAllType.Horoscope getDailyHoroscope() {
        // Needs saveData first: until then horoscopes is null, and each of these getters throws a
        // NullPointerException.
        return horoscopes.getDaily();
    }

    public HoroscopeAllType.Horoscope getWeeklyHoroscope() {
        return horoscopes.getWeekly();
    }

    public HoroscopeAllType.Horoscope getMonthlyLoveHoroscope() {
        return horoscopes.getMonthlyLove();
    }

    public HoroscopeAllType.Horoscope getMonthlyCareerHoroscope() {
        return horoscopes.getMonthlyCareer();
    }

    /**
     * The position of the sign named (in English, any case), or -1 when the name is no sign.
     */
    public int getHoroscopeTypeByString(String zodiacSign) {
        for (int i = 0; i < SIGN_NAMES.length; i++) {
            // equalsIgnoreCase is false for a null argument, so null gives -1 like any unknown
            // name.
            if (SIGN_NAMES[i].equalsIgnoreCase(zodiacSign)) return i;
        }
        return -1;
    }

    private static String today() {
        // Formatted in the device's default time zone, so the date, and with it freshness, changes
        // at local midnight. Locale.US keeps the digits ASCII.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }
}
