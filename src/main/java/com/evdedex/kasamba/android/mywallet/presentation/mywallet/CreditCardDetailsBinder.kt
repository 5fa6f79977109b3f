/*
 * Fills one wallet card row with the last digits, the expiry month and year joined by " / ", and a
 * type icon. When Google Pay is enabled in the configuration and the card's token type matches
 * Google Pay, the Google Pay icon and the card type text replace the usual icon. Rows are
 * recycled, so each bind resets the type label and the icon's visibility.
 */
package com.evdedex.kasamba.android.mywallet.presentation.mywallet

import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.evdedex.kasamba.android.R
import com.evdedex.kasamba.android.accountActivity.CreditCardIconHelper
import com.evdedex.kasamba.android.managers.ConfigurationManager
import com.evdedex.kasamba.android.mywallet.data.entity.response.CreditCard
import com.evdedex.kasamba.android.ui.types.RobotoBoldTextView
import com.evdedex.kasamba.android.ui.types.TokenType

object CreditCardDetailsBinder {

    fun bindDetails(viewHolder: RecyclerView.ViewHolder, creditCard: CreditCard) {
        val ccDetails = viewHolder.itemView.findViewById<View>(R.id.cc_details)
        val digits: RobotoBoldTextView = ccDetails.findViewById(R.id.last_digits)
        digits.text = creditCard.last_4_digits

        val exp: RobotoBoldTextView = ccDetails.findViewById(R.id.cc_valid)
        val month = creditCard.expiry.month
        val year = creditCard.expiry.year
        exp.text = "$month / $year"
        // The label is cleared first because only the Google Pay branch sets it, and a reused row
        // may still show an earlier card's type. The safe call allows for layouts without this
        // view.
        ccDetails.findViewById<RobotoBoldTextView>(R.id.tv_credit_card_type)?.text = ""

        var creditCardIcon = CreditCardIconHelper.getCreditCardIconByType(creditCard.creditCardType)
        // A result of -1 means there is no icon resource to set, so the image view is hidden
        // instead.
        if (creditCardIcon == -1) {
            val icon: ImageView = ccDetails.findViewById(R.id.cc_icon)
            icon.visibility = View.GONE
        } else {
            // The icon is made visible again because a recycled row may have been hidden by the -1
            // case.
            ccDetails.findViewById<ImageView>(R.id.cc_icon).visibility = View.VISIBLE
            val configurationManager = ConfigurationManager.getInstance()
            // When Google Pay is disabled, tokenised cards skip this block and get their normal
            // type icon.
            if (configurationManager.isGooglePayEnabled) {
                if (creditCard.tokenType != null && creditCard.tokenType == TokenType.GOOGLE_PAY.type) {
                    val ccbNumber: RobotoBoldTextView = ccDetails.findViewById(R.id.tv_credit_card_type)
                    ccbNumber.text = creditCard.creditCardType
                    ccDetails.findViewById<ImageView>(R.id.cc_icon).setImageResource(R.drawable.ic_google_pay)
                    // Returns early so the type icon set below does not overwrite the Google Pay
                    // icon.
                    return
                }
            }
            ccDetails.findViewById<ImageView>(R.id.cc_icon).setImageResource(creditCardIcon)
        }
    }
}
