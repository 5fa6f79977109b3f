/*
 * An abstract base fragment for adviser-profile screens that routes the chat, voice and notify
 * actions. Chat and voice first check login through ProfileManager. Logged-in users go to
 * "HybridFunnel" with the adviser serialized as JSON, and others go to "NewLoginFragment" with the
 * same "advisor" argument. Subclasses must assign mAdviser before calling any of these methods,
 * because each one reads it.
 */
package com.evdedex.kasamba.android.newadviserprofile.presentation

import android.os.Bundle
import com.google.gson.Gson
import com.evdedex.kasamba.android.R
import com.evdedex.kasamba.android.application.KasambaApplication
import com.evdedex.kasamba.android.managers.EventTrackingManager
import com.evdedex.kasamba.android.managers.PrefsManager
import com.evdedex.kasamba.android.managers.ProfileManager
import com.evdedex.kasamba.android.newadviserprofile.model.AdviserJsonObject
import com.evdedex.kasamba.android.types.Advisor
import com.evdedex.kasamba.android.ui.fragments.BaseFragment
import com.evdedex.kasamba.android.utils.Logger
import org.json.JSONException

abstract class BaseContactFragment : BaseFragment() {

    /**
     * Declared lateinit, so reading it before a subclass assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mAdviser: AdviserJsonObject

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mPageName = getString(R.string.profile_page)
    }

    /**
     * The parameter shadows the inherited mPageName field, so the chat tracking call uses the
     * caller's value rather than the one set in onCreate.
     */
    @Suppress("SameParameterValue")
    protected fun openChat(mPageName: String) {
        if (ProfileManager.getInstance().isLogged) {
            // A JSONException from any call in this block skips the remaining steps, including
            // navigation, and is only logged.
            try {
                // New users get this extra event on top of the general chat events below.
                if (PrefsManager.getInstance(KasambaApplication.getAppContext()).isNewUser) {
                    EventTrackingManager.getInstance().onNewUserAdvisorChatNow()
                }

                EventTrackingManager.getInstance().onChatC2A(mPageName, mAdviser.name, null,
                        mAdviser.onlineFeeText, TOP_BTN)
                EventTrackingManager.getInstance().onNewUserClickedOnChatNow()

                val args = Bundle()
                args.putString("advisor", getAdviser())
                // Chat marks its arguments with "from_adv_profile", while openVoice sends
                // "is_voice" to the same destination.
                args.putBoolean("from_adv_profile", true)
                mActivity.returnToOrAddFragment("HybridFunnel", false, args, false)
            } catch (e: JSONException) {
                Logger.printStackTrace(e)
            }
        } else {
            openLoginPage()
        }
    }

    private fun openLoginPage() {
        val args = Bundle()
        args.putString("advisor", getAdviser())
        mActivity.returnToOrAddFragment("NewLoginFragment", false, args, false)

    }

    /**
     * A new Gson instance serializes mAdviser on each call.
     */
    private fun getAdviser(): String {
        val gson = Gson()
        return gson.toJson(mAdviser)
    }

    protected fun openVoice() {
        if (ProfileManager.getInstance().isLogged) {
            val args = Bundle()
            args.putString("advisor", getAdviser())
            args.putBoolean("is_voice", true)
            mActivity.returnToOrAddFragment("HybridFunnel", false, args, false)
        } else {
            openLoginPage()
        }
    }

    override fun getTrackingScreenName(): String {
        return SCREEN_NAME
    }

    protected fun updateExpertSubscription(adviserProfileViewModel: AdviserProfileViewModel,
                                           subscriptionViewModel: SubscriptionViewModel) {
        // The event is recorded before the branch, so it fires on unsubscribe as well.
        EventTrackingManager.getInstance().onUserRegisteredToNotify(mPageName)

        // The int field is compared with the enum ordinal. Only NOT_SUBSCRIBED requests the expert
        // status, and any other value unsubscribes using the id and main category id as strings.
        if (mAdviser.isNotifyMe == Advisor.Subscribe.NOT_SUBSCRIBED.ordinal) {
            adviserProfileViewModel.getExpertStatus(mAdviser.id, mAdviser.name)
        } else {
            subscriptionViewModel.unsubscribeAdviser(mAdviser.id.toString(),
                    mAdviser.mainCategoryId.toString())
        }
    }

    companion object {
        const val SCREEN_NAME = "Advisor Profile"
    }
}
