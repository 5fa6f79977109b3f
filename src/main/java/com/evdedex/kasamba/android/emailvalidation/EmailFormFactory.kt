package com.evdedex.kasamba.android.emailvalidation

import com.evdedex.kasamba.android.emailvalidation.contracts.EmailValidationFactoryInterface
import com.evdedex.kasamba.android.emailvalidation.contracts.EmailValidationPersisterInterface
import com.evdedex.kasamba.android.emailvalidation.view.EmailFormPopUp
import com.evdedex.kasamba.android.types.EmailDialogFollowUp1
import com.evdedex.kasamba.android.types.EmailDialogFollowUp2
import com.evdedex.kasamba.android.types.EmailDialogFollowUp3
import com.evdedex.kasamba.android.types.EmailDialogFollowUp4
import com.evdedex.kasamba.android.types.EmailDialogForm
import com.evdedex.kasamba.android.types.EmailDialogForm1

/**
 * An implementation of [EmailValidationFactoryInterface], handles the creation of relevant
 * PopUP based on persister given.
 * The forms' types are available in the types package.
 */
class EmailFormFactory(val persisterInterface: EmailValidationPersisterInterface) :
    EmailValidationFactoryInterface {

    /**
     * Will create the relevant Form PopUp and give it back, may return null if no satisfying popup
     * is availble. Will use the return value of createEmailDialog()
     */
    override fun createEmailDialogPopUp(): CustomEmailValidationPopUpDialogPopUp? {

        // The form is chosen from the persisted latestPopUpKey; an unmapped key yields no popup.
        return createEmailDialog(persisterInterface.getLatestPopUpKey())?.let {
            EmailFormPopUp.newInstance(it)
        }
    }

    /**
     * Will create the relevant Form object and give it back, may return null if no satisfying type
     * is availble.
     */
    override fun createEmailDialog(latestPopUpId: Int): EmailDialogForm? {
        // Key -1 gives the first form and keys 0 to 3 the four follow-ups, so five forms in all;
        // any other key returns null.
        return when (latestPopUpId) {
            -1 -> EmailDialogForm1()
            0 -> EmailDialogFollowUp1()
            1 -> EmailDialogFollowUp2()
            2 -> EmailDialogFollowUp3()
            3 -> EmailDialogFollowUp4()
            else -> null
        }
    }
}
