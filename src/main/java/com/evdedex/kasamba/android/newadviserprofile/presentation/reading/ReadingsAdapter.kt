/*
 * Shows readings as a list, one row per Reading, with the session date formatted for display, and
 * passes row taps to the supplied listener. setItems replaces the whole list and redraws every
 * row. Each row is inflated from item_readings and wrapped in a ReadingsViewHolder.
 */
package com.evdedex.kasamba.android.newadviserprofile.presentation.reading

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evdedex.kasamba.android.R
import com.evdedex.kasamba.android.newadviserprofile.data.entity.response.Reading
import com.evdedex.kasamba.android.utils.DateConvertor

class ReadingsAdapter(val context: Context,
                      private val onReadingClickListener: OnReadingClickListener): RecyclerView.Adapter<ReadingsViewHolder>() {

    /**
     * Both getItemCount and onBindViewHolder read this list. setItems is the path that also tells
     * the adapter the data changed.
     */
    val items: MutableList<Reading> = arrayListOf()

    fun setItems(value: List<Reading>) {
        items.clear()
        items.addAll(value)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, position: Int): ReadingsViewHolder {
        val v = LayoutInflater.from(context).inflate(R.layout.item_readings, viewGroup, false)
        return ReadingsViewHolder(v)
    }

    override fun onBindViewHolder(readingViewHolder: ReadingsViewHolder, position: Int) {
        readingViewHolder.time.text = DateConvertor.getStringDateFormatedTranscripts(items[position].sessionDate)
        readingViewHolder.readingLayout.setOnClickListener {
            // The click uses the position captured when the row was bound, so it reports the item
            // and index the row showed at that bind.
            onReadingClickListener.onReadingClick(items[position], position)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    interface OnReadingClickListener {
        fun onReadingClick(reading: Reading, position: Int)
    }
}
