/*
 * Decides whether the VIP banner shows from the remote-config VIP check on the stored member id
 * and the stored time of the last VIP dialog appearance, where 0 means never shown.
 * shouldDisplayVipBanner is true only for a VIP with no recorded appearance, and setVipShown
 * records one. shouldHideVipBanner also hides after a banner click or when isBannerShouldBeExposed
 * is true.
 */
package com.evdedex.kasamba.android.managers;

import android.app.Activity;
import android.content.Context;

import com.evdedex.kasamba.android.application.KasambaApplication;
import com.evdedex.kasamba.android.ui.MainActivity;

public class VipManager {

    public static boolean shouldDisplayVipBanner(Activity activity) {
        long vipDialogLastAppearenceTime= PrefsManager.getInstance(KasambaApplication.appCtx).getLastVipDialogApperance();
        return FireBaseConfigManager.getInstance(activity).isVipUser(PrefsManager.getInstance(KasambaApplication.getAppContext()).getMemberId())&& (vipDialogLastAppearenceTime==0) ;
    }

    public static void setVipShown(){
        PrefsManager.getInstance(KasambaApplication.getAppContext()).setLastVipDialogApperance();
    }
    public static boolean shouldHideVipBanner(Context context){
        PrefsManager prefsManager=PrefsManager.getInstance(context);
        long vipDialogLastAppearanceTime= prefsManager.getLastVipDialogApperance();
        // The context is cast to MainActivity, so passing any other Context throws
        // ClassCastException.
        return !(FireBaseConfigManager.getInstance((MainActivity) context).isVipUser(prefsManager.getMemberId())) ||  prefsManager.userClickedBanner()|| prefsManager.isBannerShouldBeExposed() || (vipDialogLastAppearanceTime!=0);
    }
}
