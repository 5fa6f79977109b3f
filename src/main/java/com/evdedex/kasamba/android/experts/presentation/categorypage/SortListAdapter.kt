/*
 * Shows a list of sort options as a RecyclerView with a header row at adapter position 0 and one
 * row per SortData after it, so adapter position p maps to list index p - 1. selectedPosition
 * holds the adapter position of the highlighted checkbox row, and onBindViewHolder styles each row
 * by comparing its position with it. The switch row writes showAvailableOnly, which is passed
 * along with every selection. sortDataSelected fires on each checkbox tap, and again when the
 * header's done view is tapped.
 */
package com.evdedex.kasamba.android.experts.presentation.categorypage

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.switchmaterial.SwitchMaterial
import com.evdedex.kasamba.android.R
import com.evdedex.kasamba.android.experts.presentation.model.SortData
import com.evdedex.kasamba.android.experts.presentation.model.SortViewType

class SortListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing list; only the sortDataList setter changes it, and it always replaces the whole
     * contents.
     */
    private val sortDataItems = mutableListOf<SortData>()

    var sortDataList: List<SortData>
        get() = sortDataItems
        set(value) {
            sortDataItems.clear()
            sortDataItems.addAll(value)
            // Full refresh because the new list may differ in size; selectedPosition is not reset,
            // so it keeps pointing at the same adapter position.
            notifyDataSetChanged()
        }

    /**
     * Gets the chosen item and the current switch state; while null, taps only restyle rows.
     */
    var sortDataSelected: ((SortData, Boolean) -> Unit)? = null

    /**
     * Read by the switch row when it is bound and written when it is toggled; replacing the list
     * does not reset it.
     */
    var showAvailableOnly: Boolean = true

    /**
     * Adapter position, not list index: the default 1 highlights the first data row, and -1
     * highlights none.
     */
    var selectedPosition: Int = 1

    companion object {
        const val TYPE_ITEMS = 0
        const val TYPE_HEADER = 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_ITEMS -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_sort_line, parent, false)
                SortViewHolder(view)
            }
            TYPE_HEADER -> {
                val headerView = LayoutInflater.from(parent.context).inflate(R.layout.item_sort_header, parent, false)
                HeaderViewHolder(headerView)
            }
            else -> throw IllegalArgumentException("Invalid View Type")
        }
    }

    // One extra row for the header at position 0
    override fun getItemCount(): Int {
        return sortDataList.size + 1
    }

    /**
     * Takes an adapter position, so position 0 (the header) would index -1 and throw.
     */
    fun getItem(position: Int): SortData {
        return sortDataList[position - 1]
    }

    fun setPositionForSort(sortId: Int) {
        // Scans adapter positions 1 until itemCount: with the seven default items, sortId 3
        // (LOW_TO_HIGH, list index 2) gives 3, and no match gives -1; no notify is made, so rows
        // already bound keep their styling until rebound.
        selectedPosition = (1 until itemCount).find { getItem(it).sortId == sortId } ?: -1
    }

    private fun setSelectedItem(context: Context, title: TextView, checkbox: ImageView) {
        // Every attribute set here is reset in setUnselectedItem, because recycled views keep
        // their previous styling.
        title.typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
        title.setTextColor(ContextCompat.getColor(context, R.color.warm_purple))
        checkbox.visibility = View.VISIBLE
    }

    private fun setUnselectedItem(context: Context, title: TextView, checkbox: ImageView) {
        title.typeface = Typeface.create("sans-serif-light", Typeface.NORMAL)
        title.setTextColor(ContextCompat.getColor(context, R.color.black_text_no_opacity))
        checkbox.visibility = View.GONE
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SortViewHolder) {
            holder.bind(sortDataList[position - 1], position)
            if (selectedPosition == position) {
                setSelectedItem(holder.itemView.context, holder.sortTitle, holder.checkbox)
            } else {
                setUnselectedItem(holder.itemView.context, holder.sortTitle, holder.checkbox)
            }
        } else if (holder is HeaderViewHolder) {
            holder.itemView.findViewById<TextView>(R.id.tv_sort_done).setOnClickListener {
                // getOrNull returns null when selectedPosition is -1 or past the list, so nothing
                // fires then.
                sortDataList.getOrNull(selectedPosition - 1)?.let { sortDataSelected?.invoke(it, showAvailableOnly) }
            }
        }
    }

    inner class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    inner class SortViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val sortTitle: TextView = itemView.findViewById(R.id.tv_sort_title)
        val checkbox: ImageView = itemView.findViewById(R.id.iv_checkbox)

        fun bind(sortData: SortData, position: Int) {
            sortTitle.text = sortData.title

            itemView.apply {
                if (sortData.sortViewType == SortViewType.CHECKBOX) {
                    // Hides a switch left visible by an earlier switch binding of this recycled
                    // view.
                    findViewById<SwitchMaterial>(R.id.sw_sort).visibility = View.GONE

                    setOnClickListener {
                        // Keep the old position so both the old and the new row rebind, moving the
                        // highlight.
                        val previousItem = selectedPosition
                        selectedPosition = position

                        notifyItemChanged(selectedPosition)
                        notifyItemChanged(previousItem)

                        sortDataSelected?.invoke(sortData, showAvailableOnly)
                    }
                } else if (sortData.sortViewType == SortViewType.SWITCH) {
                    findViewById<SwitchMaterial>(R.id.sw_sort).visibility = View.VISIBLE
                    // Removes a click listener left by an earlier checkbox binding.
                    setOnClickListener(null)
                    findViewById<SwitchMaterial>(R.id.sw_sort).isChecked = showAvailableOnly

                    // Only stores the state; it reaches callers with the next selection callback.
                    findViewById<SwitchMaterial>(R.id.sw_sort).setOnCheckedChangeListener { _, isChecked ->
                        showAvailableOnly = isChecked
                    }
                }
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Only position 0 is the header; every other position is a data row.
        return if (position == 0) {
            TYPE_HEADER
        } else {
            TYPE_ITEMS
        }
    }
}
