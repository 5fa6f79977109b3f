package com.evdedex.kasamba.android.types

import com.evdedex.kasamba.android.R
import com.evdedex.kasamba.android.application.KasambaApplication
import com.evdedex.kasamba.android.managers.LingualManager

import java.io.Serializable

abstract class EmailDialogForm:Serializable {
    /**
     * This runs in the base constructor, before subclass initializers that call it. Moving it into
     * a subclass would leave it null there.
     */
    var lingualManager = LingualManager.getInstance(
        KasambaApplication.getAppContext())
    open var backgorundResourceId: Int = R.drawable.popup_bg
    abstract var title:String
    abstract var subTitle:String
    abstract var buttonTitle:String
    abstract var dismissButtonTitle:String
    fun onButtonClick(){

    }
}
