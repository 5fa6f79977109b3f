/*
 * Shows one session's account-activity details: its kind, advisor, date, length, per-minute fee,
 * subtotal, discounts, total, rating and a button that opens its transcript. onCreate reads the
 * SessionDetails from the fragment arguments. onViewCreated then either fills the view at once or,
 * for a cancelled session, hides the details behind a progress bar and asks the server for fresh
 * details first. The server result replaces sessionDetails and goes through the same
 * populateViewWithSessionDetails. Request subscriptions sit in one CompositeDisposable, which is
 * cleared with the view and disposed with the fragment.
 */
package com.evdedex.kasamba.android.ui.fragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.bumptech.glide.Glide
import com.evdedex.kasamba.android.R
import com.evdedex.kasamba.android.application.KasambaApplication
import com.evdedex.kasamba.android.managers.ConfigurationManager
import com.evdedex.kasamba.android.managers.EventTrackingManager
import com.evdedex.kasamba.android.managers.LingualManager
import com.evdedex.kasamba.android.managers.OptimoveAnalytics
import com.evdedex.kasamba.android.network.NewNetworkManager
import com.evdedex.kasamba.android.types.SessionDetails
import com.evdedex.kasamba.android.utils.DateConvertor

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.account_session_details.*
import kotlinx.android.synthetic.main.account_session_details.view.*

class SessionDetailsPage : BaseFragment() {
    // Set in onCreate and replaced in onNext after a reload; reading it before onCreate throws
    // because it is lateinit.
    lateinit var sessionDetails: SessionDetails
    // Non-null only on the cancelled path, and being non-null is what makes
    // populateViewWithSessionDetails show the cancellation badge and message.
    private var sessionCanceledDate: String? = null
    // Localized label for the session kind, chosen by the when in populateViewWithSessionDetails
    // and shown on the first line of session_title.
    var sessionType: String? = null
    // clear() in onDestroyView keeps the container usable for a later view, and dispose() in
    // onDestroy ends it for good.
    var disposables = CompositeDisposable()

    override fun getFragmentTag(): String = TAG

    override fun getTrackingScreenName() = SCREEN_NAME

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast is to a non-null type, so missing arguments or a missing sessionBundle entry
        // makes onCreate throw instead of leaving the field unset.
        sessionDetails = arguments?.getSerializable(sessionBundle) as SessionDetails
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.account_session_details, container, false)
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)
        OptimoveAnalytics.reportScreenVisit(TAG);

        advisors_title.text = LingualManager.getInstance(KasambaApplication.getAppContext()).getString("AccountActivitySessionDetailsTitle")

        // The refresh button reloads any session, not only cancelled ones, and a successful reload
        // fills the view again.
        refresh_button.setOnClickListener {
            getCanceledSessionDetails()
        }

        // Cancelled sessions are reloaded from the server before they are shown
        if (sessionDetails.isCancelled) {
            main_progress.visibility = View.VISIBLE
            sessionn_details.visibility = View.GONE
            // This is captured before the reload, because onNext replaces sessionDetails and its
            // eventTime, and the cancellation message must show the date that was passed in.
            sessionCanceledDate = sessionDetails.eventTime
            getCanceledSessionDetails()
        } else {
            populateViewWithSessionDetails()
        }
    }

    // Used for type 0 and for any unknown type. No other branch in this class makes view_reading
    // visible.
    private fun setChatMode() {
        session_img.setImageResource(R.drawable.chat)
        sessionType = LingualManager.getInstance(activity).getString("AccountActivityChatSessionMessage")
        view_reading.visibility = View.VISIBLE
    }

    @SuppressLint("SetTextI18n")
    fun populateViewWithSessionDetails() {
        main_progress.visibility = View.GONE
        sessionn_details.visibility = View.VISIBLE

        toolbar_goback.setOnClickListener {
            activity?.onBackPressed()
        }

        session_id_title.text = LingualManager.getInstance(KasambaApplication.getAppContext()).getString("AccountActivitySessionID") + " " + sessionDetails.sessionID.toString()
        Glide.with(KasambaApplication.getAppContext()).load(ConfigurationManager.getInstance().getAccountActivityImageUrlpath(sessionDetails.expertId.toString())).centerCrop().into(expert_icon)
        // Session types map as 0 chat, 1 voice, 2 email reading, and anything else is treated as
        // chat; a type of 5, for example, shows the chat icon and label.
        when (sessionDetails.sessionType) {
            0 -> {
                setChatMode()
            }
            1 -> {
                session_img.setImageResource(R.drawable.call_icon_copy)
                sessionType = LingualManager.getInstance(activity).getString("AccountActivityVoiceSessionMessage")

            }

            2 -> {
                session_img.setImageResource(R.drawable.email_reading_icon)
                sessionType = LingualManager.getInstance(activity).getString("AccountActivityEmailReadingSessionMessage")

            }
            else -> setChatMode()
        }

        session_date.text = sessionDetails.eventTime

        // The discount badge and row appear only for a positive discount, shown as a minus sign,
        // the currency symbol and the amount. Zero leaves both as the layout has them.
        if (sessionDetails.discount > 0) {
            session_special.setBackgroundResource(R.drawable.session_details_discount)
            session_special.text = LingualManager.getInstance(KasambaApplication.getAppContext()).getString("AccountActivityDiscountLabel")
            discount_fee.visibility = View.VISIBLE
            discount_title.visibility = View.VISIBLE
            discount_fee.text = "-" + sessionDetails.currencySymbol + sessionDetails.discount.toString()
            discount_title.text = LingualManager.getInstance(KasambaApplication.getAppContext()).getString("AccountActivityDiscountLabel")

        }

        // This runs after the discount block, so for a cancelled session that also has a discount,
        // the cancellation background and text overwrite the discount badge on session_special.
        if (sessionCanceledDate != null) {
            session_special.setBackgroundResource(R.drawable.session_details_cancel)
            session_special.text = LingualManager.getInstance(null).getString("session_cancelled")
            session_cancelled.text = LingualManager.getInstance(mActivity).getString("AccountActivitySessionCancleMessage") + " " + sessionCanceledDate.toString()
            session_cancelled.visibility = View.VISIBLE
        }

        view_reading.text = LingualManager.getInstance(KasambaApplication.getAppContext()).getString("AccountActivityViewSessionsTranscript")

        // Opens TranscriptPage through the hosting activity and passes the session id, advisor
        // name and id, with from_aa set to true.
        view_reading.setOnClickListener {
            EventTrackingManager.getInstance().onViewReadingClick()
            val bundle = Bundle()
            bundle.putInt("session_id", sessionDetails.sessionID)
            bundle.putString("advisor_name", sessionDetails.expertName)
            bundle.putInt("advisor_id", sessionDetails.expertId)
            bundle.putBoolean("from_aa", true)
            mActivity.returnToOrAddFragment("TranscriptPage", false, bundle, false, true, false, true, true)
        }
        // sessionType was set by the when above, so it is always assigned by this point.
        session_title.text = sessionType + "\n" + sessionDetails.expertName
        session_details_title.text = LingualManager.getInstance(KasambaApplication.getAppContext()).getString("AccountActivitySessionDetailsTitle")
        android_paid_time_title.text = LingualManager.getInstance(KasambaApplication.getAppContext()).getString("AccountActivitySessionLengthLabel")
        session_duration.text = sessionDetails.sessionLengthInMinutes.toString() + " " + LingualManager.getInstance(activity).getString("AA_minutes")
        android_fee_title.text = LingualManager.getInstance(KasambaApplication.getAppContext()).getString("AccountActivityFeePerMinLabel")
        fee_per_min.text = "${sessionDetails.currencySymbol}${sessionDetails.feePerMinutes}"
        session_fee_title.text = LingualManager.getInstance(KasambaApplication.getAppContext()).getString("AccountActivitySubtotalLabel")
        session_fee.text = "${sessionDetails.currencySymbol}${sessionDetails.subtotalFee}"
        // The free-minutes row appears only when that discount is positive, formatted like the
        // discount row.
        if (sessionDetails.freeMinutesDiscount > 0) {
            three_fm_title.text = LingualManager.getInstance(mActivity).getString("AccountActivity3fmLabel")
            three_fm_title.visibility = View.VISIBLE
            three_fm_discount.visibility = View.VISIBLE
            three_fm_discount.text = "-" + sessionDetails.currencySymbol + sessionDetails.freeMinutesDiscount.toString()
        }
        final_fee_title.text = LingualManager.getInstance(KasambaApplication.getAppContext()).getString("AccountActivityTotalLabel")
        final_fee.text = "${sessionDetails.currencySymbol}${sessionDetails.totalFee}"
        session_rating_title.text = LingualManager.getInstance(KasambaApplication.getAppContext()).getString("AccountActivitySessionRatingLabel")

        // A null rating, or one of -1 or below, leaves the bar at its layout default. Ratings of 0
        // and above set the star count.
        sessionDetails.sessionRating?.also {
            if (it > -1)
                rating_bar.setCount(sessionDetails.sessionRating)
        }

        // The bar only displays the rating; clicks and touches cannot change it.
        rating_bar.isClickRating = false
        rating_bar.isTouchRating = false
    }

    // The request runs on the io scheduler, is reduced to memberSessionDataCollection, and is
    // delivered on the main thread. Each call adds a new subscription, so repeated refresh taps
    // can have several requests in flight.
    private fun getCanceledSessionDetails() {
        disposables.add(NewNetworkManager.getInstance().getCancelledSessionDetails(sessionDetails.sessionID)
                .subscribeOn(Schedulers.io())
                .map { it.memberSessionDataCollection }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<SessionDetails>() {
                    // On failure onComplete is not called, so the progress bar stays visible and,
                    // on the cancelled path, the details stay hidden while the error layout shows.
                    override fun onError(e: Throwable) {
                        requireView().network_error_layout.visibility = View.VISIBLE
                    }

                    override fun onNext(t: SessionDetails) {
                        // The reloaded details replace the passed ones, and the view is filled
                        // from them once eventTime is formatted as the sessions list shows it.
                        sessionDetails = t
                        requireView().network_error_layout.visibility = View.GONE
                        var formattedDate = DateConvertor.formatDateString(sessionDetails.eventTime)
                        sessionDetails.eventTime = formattedDate
                        populateViewWithSessionDetails()
                    }

                    override fun onComplete() {
                        // populateViewWithSessionDetails already hides the progress bar for each
                        // item. This also hides it when the stream completes without emitting.
                        requireView().main_progress.visibility = View.GONE
                    }
                })
        )

    }

    // Clearing here disposes in-flight requests before the view goes away, so callbacks that call
    // requireView do not run without a view.
    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The guard skips the work when the container is already disposed.
        if (!disposables.isDisposed) {
            disposables.clear()
            disposables.dispose()
        }
    }

    companion object {
        /**
         * Argument key under which the caller must store the serialized SessionDetails before this
         * fragment is created.
         */
        const val sessionBundle = "SessionDetailsBundle"
        const val TAG = "SessionDetailsPage"
        const val SCREEN_NAME = "Session Details"
    }

}
