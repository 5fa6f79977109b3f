/*
 * Shows the onboarding screen: a looping background video, a swipeable pager of three text pages
 * with a tab indicator, and get-started and login actions. When the view is created, it logs the
 * screen load, starts the video, builds the page list and gives it to the pager, and the login
 * group is shown only on the last page. Either action records the click, marks onboarding as seen
 * and then leaves. It pops back when onboarding was opened from settings, and otherwise opens the
 * registration or login screen. The video is stopped in onStop and started again in onStart.
 */
package com.evdedex.kasamba.android.onboarding

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.VideoView
import androidx.constraintlayout.widget.Group
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.evdedex.kasamba.android.R
import com.evdedex.kasamba.android.managers.EventTrackingManager
import com.evdedex.kasamba.android.managers.PrefsManager
import com.evdedex.kasamba.android.tracking.presentation.TrackingEventsManager
import com.evdedex.kasamba.android.ui.fragments.BaseFragment
import com.evdedex.kasamba.android.ui.types.RobotoBoldTextView
import com.evdedex.kasamba.android.ui.types.RobotoRegularTextView
import dagger.android.support.AndroidSupportInjection
import java.util.ArrayList
import javax.inject.Inject

class OnboardingFragment : BaseFragment() {

    /**
     * Backing list shared by the adapter and the last-page check in onPageSelected, so both see
     * the same page count.
     */
    private val onBoardingItems = ArrayList<OnBoardingItem>()
    /**
     * Set only by setOnboardingItem, which must run before the pager adapter is assigned in
     * onViewCreated.
     */
    lateinit var onboardingAdapter: OnboardingAdapter

    @Inject
    lateinit var trackingEventsManager: TrackingEventsManager

    override fun getTrackingScreenName(): String? {
        return SCREEN_NAME
    }
    override fun getFragmentTag(): String {
        return TAG
    }

    override fun onAttach(context: Context) {
        // Injects before super.onAttach so trackingEventsManager is ready before onViewCreated
        // reads it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_new_onboarding, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        trackingEventsManager.onBoardingLoaded()
        EventTrackingManager.getInstance().newOnBoardingLoaded()
        playIntro()
        requireView().findViewById<VideoView>(R.id.vv_background)
            .setOnPreparedListener { mp -> mp.isLooping = true }
        setOnboardingItem()
        val viewPagerOnboarding = requireView().findViewById<ViewPager>(R.id.vp_onboarding)
        viewPagerOnboarding.adapter = onboardingAdapter
        // The true argument lets the tab indicator follow later changes to the adapter's content.
        requireView().findViewById<TabLayout>(R.id.tl_indicator).setupWithViewPager(
            requireView().findViewById<ViewPager>(
                R.id.vp_onboarding
            ), true
        )
        requireView().findViewById<RobotoRegularTextView>(R.id.tv_get_started)
            .setOnClickListener {
                EventTrackingManager.getInstance().newOnBoardingGetStartedClicked()
                trackingEventsManager.onBoardingGetStartedClicked()
                // The tag names the screen to open when onboarding was not reached from settings.
                startApp("NewRegistrationFragment")
            }
        requireView().findViewById<RobotoBoldTextView>(R.id.tv_onboarding_login)
            .setOnClickListener {
                EventTrackingManager.getInstance().newOnBoardingLoginClicked()
                trackingEventsManager.onBoardingLoginClicked()
                startApp("NewLoginFragment")
            }
        viewPagerOnboarding?.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                //nothing
            }

            override fun onPageSelected(position: Int) {
                // With three items the last index is 2, so only the third page shows the login
                // group. Other pages use INVISIBLE, which keeps the group's layout space.
                if(position == onBoardingItems.size - 1){
                    requireView().findViewById<Group>(R.id.group_login).visibility = View.VISIBLE
                } else {
                    requireView().findViewById<Group>(R.id.group_login).visibility = View.INVISIBLE
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
                //nothing
            }
        })
    }

    override fun onStop() {
        super.onStop()
        // Stops only while the video is playing, and onStart sets the URI and starts it again.
        if (requireView().findViewById<VideoView>(R.id.vv_background).isPlaying) {
            requireView().findViewById<VideoView>(R.id.vv_background).stopPlayback()
        }
    }

    override fun onStart() {
        super.onStart()
        playIntro()
    }

    private fun startApp(screenTag: String) {
        // Records onboarding as seen before leaving, whichever branch follows.
        PrefsManager.getInstance(context).setOnboarding(true)
        // When onboarding was opened from settings, the flag is cleared and the back stack popped
        // to go back to the previous fragment, instead of opening the given screen.
        if (PrefsManager.getInstance(null).onboardingFromSettings) {
            PrefsManager.getInstance(null).onboardingFromSettings = false
            parentFragmentManager.popBackStack()
        } else {
            mActivity.returnToOrAddFragment(screenTag, false, null, false)
        }
    }

    private fun playIntro() {
        // Builds the video address from a format resource filled with the package name and the raw
        // video's resource id, then parses it as a URI.
        val videoUrl = resources.getString(
            R.string.onboarding_video_address,
            activity?.packageName.toString(),
            R.raw.kasamba_onboarding_video
        )
        requireView().findViewById<VideoView>(R.id.vv_background)
            .setVideoURI(Uri.parse(videoUrl))
        requireView().findViewById<VideoView>(R.id.vv_background).start()
    }

    private fun setOnboardingItem() {
        val firstItem = OnBoardingItem(
            resources.getString(R.string.onboarding_first_title),
            resources.getString(R.string.onboarding_first_description)
        )
        val secondItem = OnBoardingItem(
            resources.getString(R.string.onboarding_second_title),
            resources.getString(R.string.onboarding_second_description)
        )
        val thirdItem = OnBoardingItem(
            resources.getString(R.string.onboarding_third_title),
            resources.getString(R.string.onboarding_third_description)
        )

        // Page order follows insertion order; onPageSelected treats the last entry as the final
        // page. A re-created view starts the list again.
        onBoardingItems.clear()
        onBoardingItems.add(firstItem)
        onBoardingItems.add(secondItem)
        onBoardingItems.add(thirdItem)

        // A new adapter is made on every call, wrapping the same list instance.
        onboardingAdapter = OnboardingAdapter(onBoardingItems)
    }

    companion object {
        const val TAG = "NewOnboardingFragment"
        const val SCREEN_NAME = "NewOnboarding"
    }
}
