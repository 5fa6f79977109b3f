/*
 * Holds the date text and the clickable container of one readings row, looked up once per holder
 * so that each bind reuses them.
 */
package com.evdedex.kasamba.android.newadviserprofile.presentation.reading

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.evdedex.kasamba.android.R
import com.evdedex.kasamba.android.ui.types.RobotoRegularTextView

class ReadingsViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

    val time: RobotoRegularTextView = itemView.findViewById(R.id.tv_readings_date)
    val readingLayout: ConstraintLayout = itemView.findViewById(R.id.cl_reading)
}
