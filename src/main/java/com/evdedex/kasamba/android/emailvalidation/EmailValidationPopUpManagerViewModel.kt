package com.evdedex.kasamba.android.emailvalidation

import android.os.Handler
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.evdedex.kasamba.android.emailvalidation.contracts.EmailValidationFactoryInterface
import com.evdedex.kasamba.android.emailvalidation.contracts.EmailValidationListener
import com.evdedex.kasamba.android.emailvalidation.contracts.EmailValidationPersisterInterface
import com.evdedex.kasamba.android.emailvalidation.contracts.EmailValidationRepositoryInterface
import com.evdedex.kasamba.android.emailvalidation.contracts.EmailValidationTrackingInterface
import com.evdedex.kasamba.android.emailvalidation.model.ServerResponse
import com.evdedex.kasamba.android.emailvalidation.view.ThankYouDialog
import com.evdedex.kasamba.android.managers.ProfileManager
import com.evdedex.kasamba.android.mywallet.presentation.utils.SingleLiveEvent
import com.evdedex.kasamba.android.network.NewNetworkManager
import com.evdedex.kasamba.android.utils.Utility
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Main ViewModel, includes all relevant abstracted logic of performing API Call, displaying
 * PopUps, and performing tracking.
 */
class EmailValidationPopUpManagerViewModel(
    private val persisterInterface: EmailValidationPersisterInterface,
    private val emailFormFactory: EmailValidationFactoryInterface,
    private val emailRepository: EmailValidationRepositoryInterface,
    private val trackingInterface: EmailValidationTrackingInterface
) : ViewModel(), EmailValidationListener {

    //region initialization

    var job: Job? = null

    /**
     * Popups are offered only while latestPopUpKey is below this value; after key 3 is shown the
     * key becomes 4 and no more follow.
     */
    val poppVariationNumber: Int = 4

    //endregion

    //region Data

    val showEmailValidationPopUpDialog: SingleLiveEvent<CustomEmailValidationPopUpDialogPopUp> =
        SingleLiveEvent()

    val showThankYouPopUpDialog: SingleLiveEvent<DialogFragment> = SingleLiveEvent()

    val showError: SingleLiveEvent<String> = SingleLiveEvent()

    //endregion

    //region popUpCreationLogic

    /**
     * Validity checker, will check the relevant conditions and return true if one should display a popUp
     * , false otherwise.
     */
    fun shouldDisplayPopUp(): Boolean {
        //  if the FF is off we will not display a popup.
        return if (!persisterInterface.isFFOn()) false else {
            val member = ProfileManager.getInstance().memberDetails

            //  user must be logged in, if the member is null we assum they are not logged in / not retrieved yet
            when {
                // A null member means not logged in or not yet loaded, so no popup is shown.
                member == null -> false
                member.isValidEmail -> false
                else -> {

                    // Elapsed time is in whole seconds, truncated: 90_500 ms since the last popup
                    // gives 90.
                    val lastDisplayTime = persisterInterface.getLatestPopupDisplayTime()
                    val currentTime = System.currentTimeMillis()
                    //  this calc converts from milli to seconds
                    val timeFromLastPage = (currentTime - lastDisplayTime) / 1000

                    //  the interval must have passed and there must still be a popup variation left

                    (timeFromLastPage >= persisterInterface.getPopUpsAppearanceIntervalInSeconds()) &&
                            (persisterInterface.getLatestPopUpKey() < poppVariationNumber)
                }
            }
        }
    }

    /**
     * Will display a popup if one exists in the creator interface, will use the creator interface to
     * create the dialog and display it.
     */
    fun displayPopUp() {
        // Runs before onRelevantPopUpPageLoaded increments the key, so the chosen form and the
        // tracked id match the stored key. When no popup is created, nothing is shown or tracked,
        // but the key still advances.
        emailFormFactory.createEmailDialogPopUp()?.let { popUP ->
            popUP.setEmailValidationListener(this)

            //  add a time delay to show the popup
            Handler().postDelayed(
                {
                    // Posted two seconds later on the calling thread's looper; Handler() needs
                    // that thread to have one.
                    showEmailValidationPopUpDialog.value = popUP
                },
                2_000L
            )

            // Tracked at once, not after the delay.
            trackingInterface.onPopUpDisplay(geCurrentPopUpId())
        }
    }

    /**
     * the popUps display an order, so we must update the next popUp to the next one on the list and save
     * the relevant information. Note, is called for every popUp
     */
    private fun updatePopUpParametersForNextTime() {
        // The next page load picks the next form in order and restarts the interval.
        persisterInterface.setLatestPopUpKey(persisterInterface.getLatestPopUpKey() + 1)
        persisterInterface.setLatestPopupDisplayTime()
    }

    /**
     * A public fun to notify when a relevant page has loaded.
     * This function is also responsible for determining whether to display a popUp.
     */
    fun onRelevantPopUpPageLoaded() {

        if (shouldDisplayPopUp()) {

            // Must precede the update, because displayPopUp reads the key that is about to be
            // incremented.
            displayPopUp()

            //  updating the saved parameters accroding to changes such as:
            //  last seen popup and last popup display time.
            updatePopUpParametersForNextTime()
        }
    }

    //endregion

    //region emailValidationAPICommunication

    override fun onEmailEntered(email: String) {

        // With no network nothing is sent and no error is shown.
        if (Utility.isNetworkAvailable()) {

            // launching the API call in a coroutine on the main dispatcher
            job = CoroutineScope(Dispatchers.Main).launch {

                try {
                    // Dispatchers.Main keeps every value assignment below on the main thread.
                    val response = emailRepository.isEmailValid(email)

                    // The key was incremented after display, so subtract one: showing key -1
                    // stores 0, giving -1 here.
                    val popUpKey = geCurrentPopUpId() - 1
                    val trackingData = hashMapOf<String, Any?>()
                    val serverResponse = when (response.isSuccessful) {
                        true -> {

                            showThankYouPopUpDialog.value = ThankYouDialog()
                            NewNetworkManager.getInstance().getMemberDetails(null)

                            // A null body makes fromJson return null, and the later reads then
                            // throw into the catch.
                            Gson().fromJson(response.body()?.string(), ServerResponse::class.java)
                        }
                        false -> {

                            Gson().fromJson(
                                response.errorBody()?.string(),
                                ServerResponse::class.java
                            )
                                .also {
                                    // On failure the server's statusMessage is shown; a null error
                                    // body throws into the catch instead.
                                    showError.value = it.statusMessage
                                }
                        }
                    }
                    val emailValidResponse = serverResponse.emailValidResponse
                    val providerResponse = emailValidResponse?.providerResponse

                    // Fields may be null when emailValidResponse or providerResponse is absent.
                    trackingData["BriteVerifyMode"] = emailValidResponse?.mode
                    trackingData["BriteVerifyStatus"] = emailValidResponse?.status
                    trackingData["BriteVerifyIsRoleEmail"] = serverResponse.isRoleEmail
                    trackingData["BriteVerifyIsTempEmail"] = serverResponse.isTempEMail
                    trackingData["BriteVerifyAddress"] = providerResponse?.address
                    trackingData["BriteVerifyAccount"] = providerResponse?.account
                    trackingData["BriteVerifyProviderStatus"] = providerResponse?.status
                    trackingData["BriteVerifyDuraion"] = providerResponse?.duration
                    trackingData["BriteVerifyError"] = providerResponse?.error
                    trackingData["BriteVerifyErrorCode"] = providerResponse?.errorCode
                    trackingData["BriteVerifyStatusMessage"] = serverResponse.statusMessage
                    trackingData["ResponseCode"] = response.code()

                    trackingInterface.onPopUpSubmit(popUpKey, trackingData)

                } catch (e: Exception) {
                    // Any failure, including parsing, shows this message in place of a server one.
                    showError.value = "General error"

                }
            }
        }
    }

    fun onPopUpDismissed() {

        // Minus one for the same reason as in onEmailEntered.
        val popUpKey = geCurrentPopUpId() - 1

        trackingInterface.onPopUpDismiss(popUpKey)
    }

    override fun onCleared() {
        super.onCleared()
        // The coroutine scope is not tied to this ViewModel, so the request in job is cancelled
        // here to stop it updating after clearing.
        job?.cancel()
    }

    private fun geCurrentPopUpId(): Int {
        return persisterInterface.getLatestPopUpKey()
    }

    //endregion
}
