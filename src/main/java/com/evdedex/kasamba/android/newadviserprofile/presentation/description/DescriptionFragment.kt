/*
 * Reads the adviser from the fragment's arguments and fills four sections, each with a title from
 * LingualManager and one of the adviser's texts. The companion builds instances with the adviser
 * parcel attached. withAdviser is generic, so a subclass such as DescriptionFragmentNew reuses it
 * and keeps its own type.
 */
package com.evdedex.kasamba.android.newadviserprofile.presentation.description

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.evdedex.kasamba.android.R
import com.evdedex.kasamba.android.managers.LingualManager
import com.evdedex.kasamba.android.newadviserprofile.model.AdviserJsonObject

/**
 * The profile's description tab: the adviser's own texts under their localized titles. A text the
 * adviser left empty hides its section.
 */
open class DescriptionFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_description, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without an adviser parcel the method returns early, and every section stays as the
        // layout inflated it, visible.
        val adviser = requireArguments().getParcelable<AdviserJsonObject>(ADVISER) ?: return
        setSection(R.id.ll_description, LingualManager.PROFILE_PAGE_PSYCHIC_DESCRIPTION, adviser.description)
        setSection(R.id.ll_reading_style, LingualManager.PROFILE_PAGE_READING_STYLE, adviser.readingStyle)
        // The reading tools section shows the adviser's readingType.
        setSection(R.id.ll_reading_tools, LingualManager.PROFILE_PAGE_READING_TOOLS, adviser.readingType)
        setSection(R.id.ll_testimonial, LingualManager.PROFILE_PAGE_FEATURED_TESTIMONIAL, adviser.featuredTestimonial)
    }

    /** A section is a title and a text, in this order. */
    private fun setSection(sectionId: Int, titleKey: String, text: String?) {
        val section = requireView().findViewById<ViewGroup>(sectionId)
        // A text that is only whitespace also hides its section.
        if (text.isNullOrBlank()) {
            section.visibility = View.GONE
        } else {
            (section.getChildAt(0) as TextView).text = LingualManager.getInstance(context).getString(titleKey)
            (section.getChildAt(1) as TextView).text = text
        }
    }

    companion object {
        const val ADVISER = "adviser"

        fun newInstance(adviser: AdviserJsonObject) = DescriptionFragment().withAdviser(adviser)

        /**
         * Because it is generic on T, the call returns the receiver's own type, so
         * DescriptionFragmentNew.newInstance yields a DescriptionFragmentNew.
         */
        internal fun <T : Fragment> T.withAdviser(adviser: AdviserJsonObject): T =
            apply { arguments = Bundle().apply { putParcelable(ADVISER, adviser) } }
    }
}
