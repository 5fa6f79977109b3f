/*
 * Runs the horoscope screen. A carousel of zodiac signs picks the sign, and tabs pick daily,
 * weekly or monthly text. The monthly tab has two variants, love and career, which the side arrow
 * buttons switch between. Sign changes flow through changeSign into changeHoroscopeType, which
 * reads the cached data in HoroscopesManager and fades the new title and description in. When that
 * data is missing or stale, loadHoroscopesIfNeeded fetches it, with a progress bar and a retry
 * button as feedback. A server banner is loaded into a WebView, and the chat button opens an
 * expert list for a fixed category.
 */
package com.evdedex.kasamba.android.ui.fragments;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.appsflyer.AppsFlyerLib;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.evdedex.kasamba.android.FullSaleDisplayData;
import com.evdedex.kasamba.android.R;
import com.evdedex.kasamba.android.application.KasambaApplication;
import com.evdedex.kasamba.android.managers.BannerManager;
import com.evdedex.kasamba.android.managers.EventTrackingManager;
import com.evdedex.kasamba.android.managers.HoroscopesManager;
import com.evdedex.kasamba.android.managers.LingualManager;
import com.evdedex.kasamba.android.managers.LogglyManager;
import com.evdedex.kasamba.android.managers.NetworkManager;
import com.evdedex.kasamba.android.managers.OptimoveAnalytics;
import com.evdedex.kasamba.android.managers.PrefsManager;
import com.evdedex.kasamba.android.tracking.presentation.TrackingEventsManager;
import com.evdedex.kasamba.android.ui.MainActivity;
import com.evdedex.kasamba.android.ui.adapters.HoroscopesAdapter;
import com.evdedex.kasamba.android.ui.toolbar.TranscriptsToolbar;
import com.evdedex.kasamba.android.ui.types.HoroscopeAllType;
import com.evdedex.kasamba.android.ui.types.HoroscopeList;
import com.evdedex.kasamba.android.ui.types.horoscope.Signs;
import com.evdedex.kasamba.android.utils.RemoteConfigBannerManager;
import com.yarolegovich.discretescrollview.DiscreteScrollView;
import com.yarolegovich.discretescrollview.transform.Pivot;
import com.yarolegovich.discretescrollview.transform.ScaleTransformer;

import dagger.android.support.AndroidSupportInjection;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The fragment is its own listener for carousel scroll and item changes, clicks, app bar offsets
 * and late banner ids. Views are bound in onCreateView, so none of the listener methods may touch
 * a bound field before that.
 */
public class HoroscopesFragment extends BaseFragment implements DiscreteScrollView.ScrollStateChangeListener<HoroscopesAdapter.HoroscopesViewHolder>, DiscreteScrollView.OnItemChangedListener<HoroscopesAdapter.HoroscopesViewHolder>, View.OnClickListener, AppBarLayout.OnOffsetChangedListener, MainActivity.OnDelayedbanIdReceived{
    public static final String TAG = "HoroscopesFragment";
    private static final String SCREEN_NAME = "Horoscopes";
    public static final int DAILY_HOROSCOPE_TAB_INDEX = 0;
    public static final int WEEKLY_HOROSCOPE_TAB_INDEX = 1;
    public static final int MONTHLY_LOVE_HOROSCOPE_TAB_INDEX = 2;
    public static final int MONTHLY_CAREER_HOROSCOPE_TAB_INDEX = 3;

    public static int defaultSign;

    @Inject
    TrackingEventsManager trackingEventsManager;

    @BindView(R.id.background_image)ImageView background_image;
    @BindView(R.id.appBarLayout) AppBarLayout mAppBarLayout;
    @BindView(R.id.tabLayout)TabLayout mTabLayout;
    @BindView(R.id.titleTV)TextView titleTV;
    @BindView(R.id.sub_titleTV)TextView sub_title;
    @BindView(R.id.descriptionTV)TextView descriptionTV;
    @BindView(R.id.chat_button)TextView chatBT;
    @BindView(R.id.tryAginBT)TextView tryAginBT;
    @BindView(R.id.imageLeftBT)ImageButton leftBT;
    @BindView(R.id.imageRightBT)ImageButton rightBT;
    @BindView(R.id.picker) DiscreteScrollView scrollView;
    @BindView(R.id.progress_bar)ProgressBar progress_bar;
    @BindView(R.id.horoscope_desc) NestedScrollView descriptionScrollView;
    @BindView(R.id.horoscope_content)RelativeLayout horoscope_content;
    @BindView(R.id.banner_in_list) View mBannerInList;
    @BindView(R.id.horoscopes_tool_bar) TranscriptsToolbar mToolbar;

    /**
     * Holds the signs from HoroscopesManager, indexed by signType. changeSign takes positions
     * modulo its size, so it must hold at least one sign.
     */
    private ArrayList<Signs> array = new ArrayList<>();
    /**
     * Holds the index of the sign on screen. After changeSign it always lies in 0..array.size()-1.
     */
    private int signType=0;
    /**
     * Holds one of the four *_TAB_INDEX constants. MONTHLY_CAREER_HOROSCOPE_TAB_INDEX (3) has no
     * tab of its own; it shares the third tab with love.
     */
    private int mCurrentHoroscopeType = DAILY_HOROSCOPE_TAB_INDEX;
    /**
     * Tracks whether the app bar is fully expanded, fully collapsed or in between. Only
     * onOffsetChanged writes it.
     */
    private State mCurrentState = State.IDLE;
    @Override
    public void onAttach(Context context) {
        // Injection comes first so trackingEventsManager is set before onViewCreated uses it.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    /**
     * The banner id can arrive on another thread, so the banner request is re-posted to the UI
     * thread. That also keeps the Handler created inside getBannerFromServer on the main looper.
     */
    @Override
    public void onBanIdReceived() {
        getActivity().runOnUiThread(()->{
            getBannerFromServer();
        });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.horoscope_fragment, container, false);
        // Every @BindView field stays null until this bind runs.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EventTrackingManager.getInstance().onHoroscopeScreenOpen();
        trackingEventsManager.horoscopePageWasLoaded();
        initToolbar();

        // The banner request starts at once. The banner view stays hidden until the response
        // decides what to show.
        getBannerFromServer();
        mBannerInList.setVisibility(View.GONE);

        mTabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        // Only three tabs exist, and a tab's position is used directly as the horoscope type.
        // Selecting the third tab therefore always yields monthly love; career is reached through
        // the right arrow or a "monthly-career" argument.
        mTabLayout.addTab(mTabLayout.newTab().setText(LingualManager.getInstance(null).getString("HoroscopeSelectorDaily")));
        mTabLayout.addTab(mTabLayout.newTab().setText(LingualManager.getInstance(null).getString("HoroscopeSelectorWeekly")));
        mTabLayout.addTab(mTabLayout.newTab().setText(LingualManager.getInstance(null).getString("HoroscopeSelectorMonthly")));

        // Each tab selection stores the tab position as the current type and re-renders the text
        // for the current sign.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab position) {
                mCurrentHoroscopeType = position.getPosition();
                changeHoroscopeType(mCurrentHoroscopeType);
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) { }
            @Override
            public void onTabReselected(TabLayout.Tab tab) { }
        });

        HoroscopesAdapter adapter = new HoroscopesAdapter();

            // The adapter is created without data here, so the carousel's item count depends on
            // HoroscopesAdapter itself; this list only drives backgrounds and descriptions.
            array = HoroscopesManager.getInstance().getSignsArray();

        // Each snap between items animates over 100 ms, and a fling slides to the next item.
        scrollView.setItemTransitionTimeMillis(100);
        scrollView.setAdapter(adapter);
        scrollView.addOnItemChangedListener(this);
        scrollView.addScrollStateChangeListener(this);
        scrollView.setSlideOnFling(true);
        // Items away from the centre shrink toward 0.8 of their size and the centred one grows to
        // 1.05, scaling around the bottom centre.
        scrollView.setItemTransformer(new ScaleTransformer.Builder()
                .setMinScale(0.8f)
                .setMaxScale(1.05f)
                .setPivotX(Pivot.X.CENTER)
                .setPivotY(Pivot.Y.BOTTOM)
                .build());
        // The load runs before any tab or sign is chosen. If it starts a fetch, the later
        // changeHoroscopeType calls hide the progress bar again when stale data exists, and show
        // the stored text while the request runs.
        loadHoroscopesIfNeeded();
        Bundle tags = getArguments();
        int index = 0;
        // The "tag" argument picks the starting tab. An unknown or empty tag leaves index at 0,
        // which the switch below ignores, so the daily tab stays selected.
        if (tags != null && tags.getString("tag") != null && tags.getString("tag").length() > 0) {
            switch (tags.getString("tag")) {
                case "weekly":
                    index = WEEKLY_HOROSCOPE_TAB_INDEX;
                    break;
                case "monthly-love":
                case "monthlyLove":
                    index = MONTHLY_LOVE_HOROSCOPE_TAB_INDEX;
                    break;
                case "monthly-career":
                case "monthlyCareer":
                    index = MONTHLY_CAREER_HOROSCOPE_TAB_INDEX;
                    break;
            }

            // both monthly horoscopes share the third tab
            switch (index) {
                // TabLayout's select() calls onTabSelected right away, which repeats the
                // assignment and renders the tab.
                case WEEKLY_HOROSCOPE_TAB_INDEX:
                    mCurrentHoroscopeType = WEEKLY_HOROSCOPE_TAB_INDEX;
                    mTabLayout.getTabAt(WEEKLY_HOROSCOPE_TAB_INDEX).select();
                    break;
                case MONTHLY_LOVE_HOROSCOPE_TAB_INDEX:
                    mCurrentHoroscopeType = MONTHLY_LOVE_HOROSCOPE_TAB_INDEX;
                    mTabLayout.getTabAt(MONTHLY_LOVE_HOROSCOPE_TAB_INDEX).select();
                    break;
                // The order matters here. select() on the third tab makes the listener set the
                // type to love (2), so the explicit changeHoroscopeType(3) that follows is what
                // leaves career on screen. Example: tag "monthlyCareer" gives index 3, the
                // listener renders type 2, then the type is set back to 3.
                case MONTHLY_CAREER_HOROSCOPE_TAB_INDEX:
                    mCurrentHoroscopeType = MONTHLY_CAREER_HOROSCOPE_TAB_INDEX;
                    mTabLayout.getTabAt(MONTHLY_LOVE_HOROSCOPE_TAB_INDEX).select();
                    changeHoroscopeType(MONTHLY_CAREER_HOROSCOPE_TAB_INDEX);
                    break;
            }
        }
        // Without a "position" key the lookup yields -1, so the last-selected or saved sign is
        // used instead.
        if (tags != null && tags.getInt("position", -1) > -1)
            scrollToPosition(tags.getInt("position", -1));
        else if (HoroscopesManager.getInstance().getTheLastSignSelected() > -1)
            scrollToPosition(HoroscopesManager.getInstance().getTheLastSignSelected());
        else // the saved sign is numbered from 1, 0 when none
            scrollToPosition(Math.max(PrefsManager.getInstance(KasambaApplication.getAppContext()).getHoroscopeZodiac() - 1, 0));
        // Offsets reported from here feed onOffsetChanged, which tracks the collapse state.
        mAppBarLayout.addOnOffsetChangedListener(this);
        tryAginBT.setText(LingualManager.getInstance(mActivity).getString("HoroscopeTryAgain"));
        // signType was already set by the scrollToPosition call above, so the screen visit is
        // reported with the sign now shown.
        OptimoveAnalytics.INSTANCE.reportScreenVisit("HoroscopesFragment",array.get(signType).getSignsName());
    }

    /**
     * Shows the sign at once through changeSign, then moves the carousel to adapter position
     * 120+index. Adapter positions are later reduced with modulo, so for a list of 12 signs, index
     * 3 becomes position 123, and 123 % 12 = 3 maps back to the same sign.
     */
    private void scrollToPosition(int index){
        changeSign(index);
        scrollView.scrollToPosition(120+index);

    }

    @Override
    public void onClick(View view) {
        Log.e("HoroscopesFragment", "onClick: ");
    }

    /**
     * Re-renders with the stored signType rather than adapterPosition. The sign index itself is
     * updated by onScrollEnd and scrollToPosition, and this step only re-applies it and highlights
     * the centred image.
     */
    @Override
    public void onCurrentItemChanged(@Nullable HoroscopesAdapter.HoroscopesViewHolder viewHolder, int adapterPosition) {
        changeSign(signType);
        viewHolder.markImageSelected();
    }

    /**
     * Turns an adapter position into a sign index. Example: with 12 signs, position 125 gives 125
     * % 12 = 5. The background is swapped and the text re-rendered for the current type.
     */
    private void changeSign(int itemPosition) {
        signType = itemPosition%array.size();
        background_image.setImageResource(array.get(signType).getBackgroundImage());
        // Storing the sign in HoroscopesManager lets onViewCreated restore it the next time the
        // screen opens without a "position" argument.
        HoroscopesManager.getInstance().setTheLastSignSelected(signType);
        changeHoroscopeType(mCurrentHoroscopeType);
    }

    /**
     * Removes the highlight from the item being scrolled away from; onCurrentItemChanged
     * highlights the new one.
     */
    @Override
    public void onScrollStart(@NonNull HoroscopesAdapter.HoroscopesViewHolder currentItemHolder, int adapterPosition) {
        currentItemHolder.markImageUnselected();
    }

    /**
     * The carousel position where scrolling stopped picks the new sign, reduced modulo the list
     * size.
     */
    @Override
    public void onScrollEnd(@NonNull HoroscopesAdapter.HoroscopesViewHolder currentItemHolder, int adapterPosition) {
        Log.e("HoroscopesFragment", "onScrollEnd: ");
        changeSign(adapterPosition);
    }

    @Override
    public void onScroll(float scrollPosition, int currentIndex, int newIndex, @Nullable HoroscopesAdapter.HoroscopesViewHolder currentHolder, @Nullable HoroscopesAdapter.HoroscopesViewHolder newCurrent) {
        Log.e("HoroscopesFragment", "onScroll: ");
    }

    /**
     * Renders the current sign for a horoscope type. With cached data it picks a title and
     * description, shows or hides the monthly arrows, and fires a tracking event on every call,
     * including sign changes as well as tab clicks. Without data it leaves the text alone and only
     * adjusts the retry button.
     */
    private void changeHoroscopeType(int index){
        mCurrentHoroscopeType = index;
        // Both strings start empty, so a sign with no entry in the chosen list, or an index
        // outside 0..3, still animates but shows blank text.
        String title = "";
        String description = "";
        if (HoroscopesManager.getInstance().isDataExists()){
            progress_bar.setVisibility(View.GONE);
            // Each new text starts at the top of the description instead of keeping the old scroll
            // offset.
            descriptionScrollView.fullScroll(View.FOCUS_UP);
            chatBT.setVisibility(View.VISIBLE);
            tryAginBT.setVisibility(View.GONE);
            // Daily and weekly use the list's display date as the title. The monthly types use a
            // localized label as the title and show the date as a subtitle through
            // showSideBT(true).
            switch (index){
                case DAILY_HOROSCOPE_TAB_INDEX:
                    title = HoroscopesManager.getInstance().getDailyHoroscope().getDisplayDate();
                    HoroscopeList temp = HoroscopesManager.getInstance().getDailyHoroscope().getHoroscopeListByType(signType);
                    if (temp != null)
                        description = temp.getDescription();
                    showSideBT(false);
                    EventTrackingManager.getInstance().onHoroscopesScreenClick("Daily");
                    break;
                case WEEKLY_HOROSCOPE_TAB_INDEX:
                    title = HoroscopesManager.getInstance().getWeeklyHoroscope().getDisplayDate();
                    temp = HoroscopesManager.getInstance().getWeeklyHoroscope().getHoroscopeListByType(signType);
                    if (temp != null)
                        description = temp.getDescription();
                    showSideBT(false);
                    EventTrackingManager.getInstance().onHoroscopesScreenClick("Weekly");
                    break;
                case MONTHLY_LOVE_HOROSCOPE_TAB_INDEX:
                    title = LingualManager.getInstance(KasambaApplication.getAppContext()).getString("HoroscopeLoveForecast");
                    temp = HoroscopesManager.getInstance().getMonthlyLoveHoroscope().getHoroscopeListByType(signType);
                    if (temp != null)
                        description = temp.getDescription();
                    // The arrow drawables mark which monthly variant is on screen. On love, the
                    // right arrow gets the "on" drawable and the left the "off" one; career
                    // reverses them.
                    showSideBT(true);
                    // View.setBackground exists only from API 16, so older devices fall back to
                    // the deprecated setBackgroundDrawable.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        rightBT.setBackground(ContextCompat.getDrawable(KasambaApplication.getAppContext(),R.drawable.right_arrow_on_icon));
                        leftBT.setBackground(ContextCompat.getDrawable(KasambaApplication.getAppContext(),R.drawable.left_arrow_off_icon));
                    } else {
                        rightBT.setBackgroundDrawable(ContextCompat.getDrawable(KasambaApplication.getAppContext(),R.drawable.right_arrow_on_icon));
                        leftBT.setBackgroundDrawable(ContextCompat.getDrawable(KasambaApplication.getAppContext(),R.drawable.left_arrow_off_icon));
                    }
                    EventTrackingManager.getInstance().onHoroscopesScreenClick("Monthly_Love");
                    break;
                case MONTHLY_CAREER_HOROSCOPE_TAB_INDEX:
                    title = LingualManager.getInstance(KasambaApplication.getAppContext()).getString("HoroscopeCareerForecast");
                    temp = HoroscopesManager.getInstance().getMonthlyCareerHoroscope().getHoroscopeListByType(signType);
                    if (temp != null)
                        description = temp.getDescription();
                    showSideBT(true);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        rightBT.setBackground(ContextCompat.getDrawable(KasambaApplication.getAppContext(),R.drawable.right_arrow_off_icon));
                        leftBT.setBackground(ContextCompat.getDrawable(KasambaApplication.getAppContext(),R.drawable.left_arrow_on_icon));
                    } else {
                        rightBT.setBackgroundDrawable(ContextCompat.getDrawable(KasambaApplication.getAppContext(),R.drawable.right_arrow_off_icon));
                        leftBT.setBackgroundDrawable(ContextCompat.getDrawable(KasambaApplication.getAppContext(),R.drawable.left_arrow_on_icon));
                    }
                    EventTrackingManager.getInstance().onHoroscopesScreenClick("Monthly_Career");
                    break;
            }

            // The animation listener is an anonymous class, so it needs effectively final copies
            // of title and description, which the switch reassigned.
            final String finalTitle = title;
            final String finalDescription = description;
            // The old text fades out over 50 ms and the new one fades in over 300 ms.
            Animation animation = new AlphaAnimation(1.0f, 0.0f); //to change visibility from visible to invisible
            final Animation animation2 = new AlphaAnimation(0.0f, 1.0f); //to change visibility from invisible to visible
            animation2.setDuration(300);
            animation.setDuration(50);
            descriptionTV.startAnimation(animation);
            horoscope_content.startAnimation(animation);
            // The texts are swapped only when the fade-out ends, so the change happens while the
            // content is invisible.
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    descriptionTV.setText(finalDescription);
                    titleTV.setText(finalTitle);
                    horoscope_content.startAnimation(animation2);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });

        }else {
            // While a fetch is pending the progress bar stays; otherwise only the retry button
            // remains as feedback.
            if (progress_bar.getVisibility() != View.VISIBLE)
                tryAginBT.setVisibility(View.VISIBLE);
            showSideBT(false);
        }
    }

    /**
     * Sets a localized toolbar title and makes the menu button open the activity's drawer.
     */
    private void initToolbar() {
        mToolbar.setTitle(LingualManager.getInstance(mActivity).getString("HoroscopesTitleWindowInbox"));
        mToolbar.setOnMenuClickListener(view -> mActivity.openDrawer());
    }


    /**
     * Shows the monthly love/career arrows and the subtitle, or hides all three. The subtitle
     * always takes its date from the monthly career list, even while love is shown.
     */
    private void showSideBT(boolean status){
        if (status){
            rightBT.setVisibility(View.VISIBLE);
            leftBT.setVisibility(View.VISIBLE);
            sub_title.setVisibility(View.VISIBLE);
            sub_title.setText(HoroscopesManager.getInstance().getMonthlyCareerHoroscope().getDisplayDate());

        }
        else {
            rightBT.setVisibility(View.GONE);
            leftBT.setVisibility(View.GONE);
            sub_title.setVisibility(View.GONE);
        }
    }

    /**
     * Switches to the career variant without changing the tab, which stays on the third tab.
     */
    @OnClick(R.id.imageRightBT)
    void moveToMonthlyCarrerHoroscope(){
        changeHoroscopeType(MONTHLY_CAREER_HOROSCOPE_TAB_INDEX);
    }

    /**
     * Switches back to the love variant; the third tab stays selected throughout.
     */
    @OnClick(R.id.imageLeftBT)
    void moveToMonthlyLoveHoroscope(){
        changeHoroscopeType(MONTHLY_LOVE_HOROSCOPE_TAB_INDEX);
    }

    /**
     * Opens ExpertListWithCategoryFragment for a fixed category id and a name key passed in the
     * bundle.
     */
    @OnClick(R.id.chat_button)
    void chatNow(){

        Bundle bundle = new Bundle();
        bundle.putInt("categoryId",1120);
        bundle.putString("name","GuestHomeView_PersonalAstrologyTitle");

        // The category-selection events go to AppsFlyer and EventTrackingManager only when the
        // PrefsManager check for this name passes.
        if (PrefsManager.getInstance(null).oneTimeReportCheckName("GuestHomeView_PersonalAstrologyTitle")){
            HashMap<String, Object> eventValue = new HashMap<>();
            eventValue.put("af_description", "GuestHomeView_PersonalAstrologyTitle");
            AppsFlyerLib.getInstance().trackEvent(this.getContext(), "UserSelectedCategory", eventValue);
            EventTrackingManager.getInstance().onUserSelectedCategory("GuestHomeView_PersonalAstrologyTitle");
        }


        EventTrackingManager.getInstance().onHoroscopeCtaClick();
        EventTrackingManager.getInstance().onChatNowWithScreenName(getScreenNameByIndex());
        trackingEventsManager.horoscopePageClickedChatNow();
        // The banner interaction id is looked up by the current type, so career (3) and love (2)
        // can map to different ids even though they share a tab.
        BannerManager.getInstance().setUserInteractionBanId(BannerManager.getInstance().getHoroscopeBanIDByTab(mCurrentHoroscopeType));
        mActivity.returnToOrAddFragment("ExpertListWithCategoryFragment", false, bundle, false);
    }

    /**
     * Runs from onViewCreated and also as the retry button's click handler.
     */
    @SuppressWarnings("unused")
    @OnClick(R.id.tryAginBT)
    public void loadHoroscopesIfNeeded(){
        // Nothing is fetched while cached data exists and is up to date.
        if (HoroscopesManager.getInstance().isDataExists() && HoroscopesManager.getInstance().isHoroscopeDataUpToDate()) return;
        chatBT.setVisibility(View.GONE);
        progress_bar.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the retry button's space in the layout while the
        // progress bar shows.
        tryAginBT.setVisibility(View.INVISIBLE);
        // These texts stay visible only if no cached data exists. Otherwise the next
        // changeHoroscopeType call replaces them with stored content.
        titleTV.setText(LingualManager.getInstance(KasambaApplication.getAppContext()).getString("HoroscopeNoResults"));
        descriptionTV.setText(LingualManager.getInstance(KasambaApplication.getAppContext()).getString("HoroscopeErrorLoading"));
        // A response with a body is cached and then rendered for the current type, and that render
        // also hides the progress bar. A null body or a failure shows the retry button and hides
        // the progress bar.
        HoroscopesManager.getInstance().getData(new Callback<HoroscopeAllType>() {
            @Override
            public void onResponse(Call<HoroscopeAllType> call, Response<HoroscopeAllType> response) {
                if (response.body() != null){
                    HoroscopesManager.getInstance().saveData(response.body());
                    changeHoroscopeType(mCurrentHoroscopeType);
                }
                else {
                    tryAginBT.setVisibility(View.VISIBLE);
                    progress_bar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<HoroscopeAllType> call, Throwable t) {
                Log.e("HoroscopesFragment", "onFailure: "+t.toString());
                tryAginBT.setVisibility(View.VISIBLE);
                progress_bar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Requests the sale banner for the EXPERT_AND_CATEGORIES banner type with both member
     * arguments set to 0, then fills the WebView inside mBannerInList.
     */
    private void getBannerFromServer() {
        // A Handler built with no arguments binds to the looper of the calling thread. Both
        // callers run on the UI thread, so the posted block can touch views.
        final Handler mHandler = new Handler();
        NetworkManager.getInstance().getSaleDisplayDataByMemberId(0, 0,
                BannerManager.getInstance().getBannerId(BannerManager.BannerType.EXPERT_AND_CATEGORIES),
                BannerManager.getInstance().getIrId(BannerManager.BannerType.EXPERT_AND_CATEGORIES), new NetworkManager.ServerCallback() {
                    @Override
                    public void onSuccess(Object object) {
                        // The success payload is cast to a JSON string and parsed with Gson.
                        // fromJson returns null for null or empty input, and the check inside the
                        // posted block covers that case.
                        Gson gson = new Gson();
                        String jsonBannerList = (String) object;
                        FullSaleDisplayData fullSaleDisplayData = gson.fromJson(jsonBannerList, FullSaleDisplayData.class);
                        mHandler.post(() -> {
                            // The banner is hidden first, then shown again only when one of the
                            // two sources gives it content.
                            if (mBannerInList != null){
                                WebView wv = mBannerInList.findViewById(R.id.webview);
                                mBannerInList.setVisibility(View.GONE);
                                // A sale banner is rendered from its HTML text with scrolling
                                // disabled. Otherwise the stored three-free-minutes URL is loaded,
                                // and when no URL is stored the banner stays hidden.
                                if (fullSaleDisplayData != null && fullSaleDisplayData.isBannerSale){
                                    BannerManager.getInstance().disableScrollingInWebView(wv);
                                    wv.loadDataWithBaseURL(null , fullSaleDisplayData.longTextForNative , "text/html", "utf-8", null);
                                    mBannerInList.setVisibility(View.VISIBLE);
                                    RemoteConfigBannerManager.clearBannerListener(wv);
                                }else {
                                    String url = PrefsManager.getInstance(KasambaApplication.getAppContext()).getThreeFreeMinutesBanner();
                                    if (url != null){
                                        wv.loadUrl(url);
                                        wv.setVisibility(View.VISIBLE);
                                        mBannerInList.setVisibility(View.VISIBLE);
                                        RemoteConfigBannerManager.setBannerListener("threeFMPopUpProdAndroid_en", wv , getActivity());
                                    }else mBannerInList.setVisibility(View.GONE);
                                }
                            }
                        });
                    }
                    // Failures are only logged to Loggly, with a fixed message when the exception
                    // has none; the banner keeps whatever state it had.
                    @Override
                    public void onFailure(Throwable e) {
                        String message;
                        if (e.getMessage() != null){
                            message = e.getMessage();
                        } else {
                            message = "Failure to get irId";
                        }
                        LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.ERROR, "Failure Get irId: " + message, false, LogglyManager.networkTag);
                    }
                });
    }

    /**
     * An offset of 0 means fully expanded, and an absolute offset of at least the total scroll
     * range means fully collapsed. Any value in between counts as IDLE. Example: with a range of
     * 300, -300 is COLLAPSED and -120 is IDLE.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        if (0 == i) {
            if (mCurrentState != State.EXPANDED) {
                mCurrentState = State.EXPANDED;
            }
        } else if (Math.abs(i) >= appBarLayout.getTotalScrollRange()) {
            if (mCurrentState != State.COLLAPSED) {
                mCurrentState = State.COLLAPSED;
            }
        } else {
            // On the first offset after leaving the collapsed state, the background image is asked
            // to lay itself out again.
            if (mCurrentState == State.COLLAPSED) {
                background_image.requestLayout();
            }
            mCurrentState = State.IDLE;
        }
    }

    /**
     * Holds the three app bar states that onOffsetChanged tracks in mCurrentState.
     */
    public enum State {
        EXPANDED,
        COLLAPSED,
        IDLE
    }

    /**
     * Maps the current type to the screen name sent with the chat-now event; any value other than
     * 1, 2 or 3 counts as daily.
     */
    private String getScreenNameByIndex() {
        String screenName = "";
        switch (mCurrentHoroscopeType){
            case WEEKLY_HOROSCOPE_TAB_INDEX: screenName = "Weekly_Horoscope";
                break;
            case MONTHLY_LOVE_HOROSCOPE_TAB_INDEX: screenName = "Monthly_Love_Horoscope";
                break;
            case MONTHLY_CAREER_HOROSCOPE_TAB_INDEX: screenName = "Monthly_Career_Horoscope";
                break;
            default: screenName = "Daily_Horoscope";
                break;
        }
        return screenName;
    }
    /**
     * Returns the fixed TAG constant for BaseFragment.
     */
    @Override
    public String getFragmentTag() {
        return TAG;
    }

    /**
     * Returns the fixed "Horoscopes" name used for tracking.
     */
    @Override
    public String getTrackingScreenName() {
        return SCREEN_NAME;
    }

}
