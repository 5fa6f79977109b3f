/*
 * Shows a row of selectable categories in a RecyclerView and reports the user's choice. The
 * adapter keeps the selected row index in selectedItem. Each view holder's click handler updates
 * that index, calls selectedCategoryListener and redraws every row. Bind then colours a row as
 * selected or unselected by comparing its position with the index. Titles come from
 * LingualManager, with the raw key as fallback, and icons come from a fixed table keyed by
 * category id.
 */
package com.evdedex.kasamba.android.experts.presentation.categorypage

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.evdedex.kasamba.android.R
import com.evdedex.kasamba.android.managers.LingualManager
import com.evdedex.kasamba.android.types.Category
import com.evdedex.kasamba.android.ui.types.RobotoMediumTextView

class CategoriesAdapter(val list: ArrayList<Category>) :
    RecyclerView.Adapter<CategoriesAdapter.CategoryViewHolder>() {

    /**
     * Index in list of the highlighted row; starting at 0 means the first category shows as
     * selected before any click.
     */
    var selectedItem = 0
    /**
     * Called with the clicked row's position, not the category id, together with the Category
     * itself.
     */
    var selectedCategoryListener: ((id: Int, category: Category) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.categories_item,
            parent, false
        )
        return CategoryViewHolder(view)
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        holder.bind(list[position], position)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    inner class CategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(item: Category, position: Int) {
            itemView.setOnClickListener {
                // Clicking the row that is already selected does nothing, so the listener fires
                // only on a real change.
                if (selectedItem != position) {
                    selectedItem = position
                    selectedCategoryListener?.invoke(selectedItem, item)
                    // Rebinds all rows so the previously selected one drops its highlight and the
                    // new one gains it.
                    notifyDataSetChanged()
                }
            }
            // The lookup result is compared with the key followed by "=not exist"; on a match the
            // raw key is shown instead of that text.
            if (!LingualManager.getInstance(null)
                    .getString(item.mTitleKey).equals(item.mTitleKey + "=not exist")
            ) {
                itemView.findViewById<RobotoMediumTextView>(R.id.tv_category_name).text =
                    LingualManager.getInstance(null).getString(item.mTitleKey)
            } else {
                itemView.findViewById<RobotoMediumTextView>(R.id.tv_category_name).text =
                    item.mTitleKey
            }
            itemView.findViewById<ImageView>(R.id.iv_category_icon)
                .setImageResource(getCategoryImageResourceById(item))
            // Both branches set text colour, background and icon tint, since recycled holders keep
            // the colours of their last row; a selected row is white on the category_selected_tab
            // colour, and other rows are the reverse.
            if (selectedItem == position) {
                itemView.findViewById<RobotoMediumTextView>(R.id.tv_category_name)
                    .setTextColor(Color.WHITE)
                itemView.findViewById<LinearLayout>(R.id.ll_category)
                    .setBackgroundColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.category_selected_tab
                        )
                    )
                itemView.findViewById<ImageView>(R.id.iv_category_icon)
                    .setColorFilter(Color.WHITE)
            } else {
                itemView.findViewById<RobotoMediumTextView>(R.id.tv_category_name)
                    .setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.category_selected_tab
                        )
                    )
                itemView.findViewById<LinearLayout>(R.id.ll_category)
                    .setBackgroundColor(Color.WHITE)
                itemView.findViewById<ImageView>(R.id.iv_category_icon)
                    .setColorFilter(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.category_selected_tab
                        )
                    )
            }
        }
    }

    /**
     * Maps a category id to its icon; any id not listed, such as 1, falls back to
     * ic_all_categories.
     */
    fun getCategoryImageResourceById(item: Category): Int {
        return when (item.mCategoryId) {
            1143 -> R.drawable.ic_psychic_reading
            1140 -> R.drawable.ic_tarot_reading
            10327 -> R.drawable.ic_psychic_mediums
            1120 -> R.drawable.ic_personal_astrology
            10552 -> R.drawable.ic_career_advisor
            10422 -> R.drawable.ic_fortune
            10011 -> R.drawable.ic_dream_analysis
            10328 -> R.drawable.ic_love_psychic
            else -> R.drawable.ic_all_categories
        }
    }
}
