/*
 * Turns a list of onboarding items into pager pages, one per item, each inflated from one layout
 * with its title and description filled in. The inflated view itself is the key the pager keeps
 * for a page, so removal and the identity check both work on that view.
 */
package com.evdedex.kasamba.android.onboarding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import com.evdedex.kasamba.android.R

/**
 * Adapter for view pager
 * */
class OnboardingAdapter constructor(val onBoardingItems: List<OnBoardingItem>) :
    PagerAdapter() {
    override fun getCount(): Int = onBoardingItems.size

    override fun instantiateItem(parent: ViewGroup, position: Int): Any {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view =
            layoutInflater.inflate(R.layout.item_container_boarding, parent, false)
        view.findViewById<TextView>(R.id.tv_title).text = onBoardingItems[position].title
        view.findViewById<TextView>(R.id.tv_description).text =
            onBoardingItems[position].description
        // Inflated with attachToRoot false, so the view has to be added here by hand before it is
        // returned.
        parent.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, anyObject: Any) {
        container.removeView(anyObject as View)
    }

    override fun isViewFromObject(view: View, anyObject: Any): Boolean {
        return view === anyObject
    }
}
