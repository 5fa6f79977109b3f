package com.evdedex.kasamba.android.types

import com.evdedex.kasamba.android.R
import com.evdedex.kasamba.android.application.KasambaApplication
import com.evdedex.kasamba.android.managers.LingualManager

import java.io.Serializable

abstract class EmailDialogForm:Serializable {
    /**
     * Read on each use and not kept in a field, so the form stays serializable.
     */
    val lingualManager: LingualManager get() = LingualManager.getInstance(
        KasambaApplication.getAppContext())
    open var backgorundResourceId: Int = R.drawable.popup_bg
    abstract var title:String
    abstract var subTitle:String
    abstract var buttonTitle:String
    abstract var dismissButtonTitle:String
    fun onButtonClick(){

    }
}
