/*
 * Shows an advisor's customer reviews in a paged list, with a button that starts a chat or voice
 * session or sends a logged-out user to login. onCreate parses the advisor from the arguments.
 * onCreateView sets the button from the advisor's status and calls getAllReviews, which loads the
 * first batch into mReviews and only then, on the main thread, attaches the scroll listener and
 * the adapter. Scrolling near the end fetches more batches starting at mReceivedReviews, and each
 * batch is appended to the same mReviews array the adapter reads. mLastFatched stops fetching
 * after a short batch, and mInFatch keeps one scroll fetch in flight at a time.
 */
package com.evdedex.kasamba.android.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evdedex.kasamba.android.R;
import com.evdedex.kasamba.android.application.KasambaApplication;
import com.evdedex.kasamba.android.managers.AdvisorsManager;
import com.evdedex.kasamba.android.managers.EventTrackingManager;
import com.evdedex.kasamba.android.managers.FunnelEventsManager;
import com.evdedex.kasamba.android.managers.LingualManager;
import com.evdedex.kasamba.android.managers.LogglyManager;
import com.evdedex.kasamba.android.managers.NetworkManager;
import com.evdedex.kasamba.android.managers.OptimoveAnalytics;
import com.evdedex.kasamba.android.managers.ProfileManager;
import com.evdedex.kasamba.android.tracking.presentation.TrackingEventsManager;
import com.evdedex.kasamba.android.types.Advisor;
import com.evdedex.kasamba.android.ui.toolbar.AdvisorsToolbar;
import com.evdedex.kasamba.android.utils.DateConvertor;
import com.evdedex.kasamba.android.utils.GetNullStringValue;
import com.evdedex.kasamba.android.utils.KasambaAnalytics;
import com.evdedex.kasamba.android.utils.Logger;

import dagger.android.support.AndroidSupportInjection;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CustomerReviews extends BaseFragment {

    public static final String TAG = "CustomerReviews";
	/**
	 * Size of the first request; a first response shorter than this marks the list as complete.
	 */
	public static int FIRST_BALK = 50;
	/**
	 * Size of each later scroll request; a batch shorter than this marks the list as complete.
	 */
	public static int BALK_STEP = 20;
	/**
	 * How many rows from the end of mReviews the visible range must reach before the next batch is
	 * requested.
	 */
	public static int TRIGER_COUNT = 10;
	public static final String EXTRA_ADVISOR = "advisor";

	ListView mList;
	LayoutInflater mInflater;
	ReviewsAdapter mAdapter;
	/**
	 * Every review received so far, in the order received; adapter rows index straight into it,
	 * and scroll batches are appended to it.
	 */
	JSONArray mReviews;
	AdvisorsManager mAdvisorsManager;
	KasambaAnalytics mKasambaAnalytics;
	Button button;
	/**
	 * Set once a response holds fewer reviews than were asked for, after which no scroll fetch
	 * starts; getAllReviews resets it.
	 */
	boolean mLastFatched = false;
    Advisor mAdvisor;
    public AdvisorsToolbar mToolbar;
    private RelativeLayout mProgress;
    /**
     * Parsed from the advisor's server id in onCreate and sent with every review request; stays 0
     * if the arguments hold no advisor.
     */
    private int mAdvisorId;
    /**
     * Running total of reviews received. The next scroll fetch starts at this value.
     */
    private int mReceivedReviews;
    /**
     * Prevents overlapping scroll fetches. It is cleared in renderView after a batch is appended,
     * or when a batch fails to parse, or in onFailure.
     */
    private boolean mInFatch = false;
    /**
     * Created in onCreateView, on the main thread; the network callbacks post their view changes
     * through it.
     */
    Handler mHandler;
    private static final String SCREEN_NAME = "Customer Reviews";

    @Inject
    TrackingEventsManager trackingEventsManager;

    @Override
    public String getFragmentTag() {
        return TAG;
    }

    @Override
    public String getTrackingScreenName() {
        return SCREEN_NAME;
    }

    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        OptimoveAnalytics.INSTANCE.reportScreenVisit(TAG, null);

		mAdvisorsManager = AdvisorsManager.getInstance();
		mKasambaAnalytics = KasambaAnalytics.getInstance(mActivity);
		mPageName = getString(R.string.reviews_page);

		// The advisor arrives as a JSON string under EXTRA_ADVISOR; if it is absent or fails to
		// parse, mAdvisor stays null.
		Bundle extras = getArguments();
		if (extras != null) {
            String advisorJSON = extras.getString(EXTRA_ADVISOR);
			if (advisorJSON != null) {
				JSONObject obj;
				try {
					obj = new JSONObject(advisorJSON);
                    mAdvisor = new Advisor(obj);
                    mAdvisorId = Integer.parseInt(mAdvisor.getServerId());

                    HashMap<String, Object> eventValues = new HashMap<String, Object>();
                    eventValues.put("af_description", mAdvisor.getName());

                    EventTrackingManager.getInstance().onUserEnteredAdvisorRating(mAdvisor.getName());
				} catch (JSONException e) {
					Logger.printStackTrace(e);
				}
			}
		}
	}

    @Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mInflater = inflater;
        EventTrackingManager.getInstance().onReviewsPageLoad();
        View returnedView = inflater.inflate(R.layout.customer_reviews, container, false);
		mHandler = new Handler();
        initToolbar(returnedView);

        mProgress = (RelativeLayout) returnedView.findViewById(R.id.progress);
		mList = (ListView) returnedView.findViewById(R.id.reviews_list);
		button = (Button) returnedView.findViewById(R.id.reviews_chat_button);

        try {
            // Chat and chat-plus-phone statuses show the chat label, phone-only turns it into a
            // voice call button, and any other status hides and disables the button.
            switch (mAdvisor.getStatus()) {
            case AVAILABLE_FOR_CHAT_AND_PHONE:
            case AVAILABLE_FOR_CHAT:
                button.setText(LingualManager.getInstance(null).getString("ReviewsPageChatC2A_chat"));
                break;
            case AVAILABLE_FOR_PHONE:
                button.setText(KasambaApplication.getAppContext().getString(R.string.voice_call_now));
                button.setBackgroundResource(R.drawable.advisor_button_online_voice);
                break;
            default:
                button.setVisibility(View.GONE);
                button.setText(LingualManager.getInstance(null).getString("ProfilePageOfflineC2A"));
                button.setBackgroundResource(R.drawable.advisor_button_away_background);
                button.setEnabled(false);
                break;
            }
        } catch (JSONException e) {
            Logger.printStackTrace(e);
        }

		// Logged-in users go to the session funnel with the advisor JSON, and phone-only advisors
		// add is_voice=true; logged-out users go to the login page with the same advisor.
		button.setOnClickListener(v -> {

			if (ProfileManager.getInstance().isLogged()) {
				try {
					Bundle args = new Bundle();
					args.putString("advisor", mAdvisor.toString());

					if (mAdvisor.getStatus().equals(Advisor.State.AVAILABLE_FOR_PHONE)) {
						args.putBoolean("is_voice", true);

                        trackingEventsManager.customerReviewsClickedCallNow();

                        EventTrackingManager.getInstance().onUserClickedOnCallNow();
                        EventTrackingManager.getInstance().onVoiceC2A(mPageName, mAdvisor.getName(), null, mAdvisor.getOnlineFeeText(), null);
                    }
					else {
						Map<String, String> info = new HashMap<String, String>();
						info.put("Page", mPageName);
						info.put("ExpertName", mAdvisor.getName());
						info.put("ExpertFee", mAdvisor.getOnlineFeeText());
						FunnelEventsManager.getInstance().sendStartSessionEvent(mPageName, mAdvisor.getMainCategoryId(), mAdvisor.getServerId(), mAdvisor.getOnlineFeeText(), -1);

                        EventTrackingManager.getInstance().onChatC2A(mPageName, mAdvisor.getName(), null, mAdvisor.getOnlineFeeText(), null);

                        trackingEventsManager.customerReviewsClickedChatNow();

                        EventTrackingManager.getInstance().onNewUserClickedOnChatNow();
                    }

					// Both branches reach this call, so the funnel always gets the advisor string,
					// and is_voice only on the phone path.
					mActivity.returnToOrAddFragment("HybridFunnel", false, args, false);

				} catch (JSONException e) {
					Logger.printStackTrace(e);
				}
			}
			else {
				openLoginPage();
			}
		});

		// Created here but attached only after the first batch has set mReviews, since getCount
		// reads mReviews.length().
		mAdapter = new ReviewsAdapter();
		getAllReviews();

		return returnedView;
	}

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach, so trackingEventsManager is set before the rest of
        // the lifecycle runs.
        AndroidSupportInjection.inject(this);

        super.onAttach(context);

        // Navigation stays hidden while this screen is attached and is shown again in onDetach.
        mActivity.hideNavigation();
    }

    @Override
    public void onDetach() {
        EventTrackingManager.getInstance().onDismissReviews();

        mActivity.showNavigation();
        super.onDetach();
    }

    /**
     * Called only from the first batch's success path, so scrolling starts fetches only after
     * mReviews exists.
     */
    private void setReviewsListScroll() {
		mList.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}

			@Override
			public void onScroll(final AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

				if (mReviews == null) { // view's array is not ready
					return;
				}

				// load the next batch when the list scrolls close to its end
				if (firstVisibleItem + visibleItemCount >= mReviews.length() - TRIGER_COUNT) {
					// The trigger uses mReviews.length(), not totalItemCount, and fires at or past
					// that point. With 50 loaded, it fires once first + visible reaches 40.
					if (!mLastFatched && !mInFatch) {
						mInFatch = true;

						// Example: after 50 received, this asks for 20 reviews starting at 50.
						mAdvisorsManager.getExpertReviews(mAdvisorId, mReceivedReviews, BALK_STEP, new NetworkManager.ServerCallback() {

							@Override
							public void onSuccess(Object data) {
								// The fragment is detached, so the response is dropped.
								if (mActivity == null) {
									return;
								}
								try {
									JSONArray current = new JSONArray((String) data);
									// Counts what the server returned, so the next offset moves
									// past the whole batch. Example: 50 then 20 gives an offset of
									// 70.
									mReceivedReviews = mReceivedReviews + current.length();

									// A short batch, say 12 of 20, means the server has no more,
									// so no further fetch starts.
									if (current.length() < BALK_STEP) {
										mLastFatched = true;
									}
                                    // Appends the batch on the main thread, where the list reads it, and,
                                    // through renderView, clears mInFatch.
                                    mHandler.post(() -> mAdapter.updateList(current));
								} catch (JSONException e) {
									Logger.printStackTrace(e);
									mInFatch = false;
								}

								// Posted after the append, so on the main thread it reads the new
								// length, for example count=70.
								mHandler.post(() -> {
								if (mList != null && mReviews != null) {
									mList.setContentDescription("count=" + mReviews.length());
								}
								});
							}

							@Override
							public void onFailure(Throwable e) {
                                // Only the flag is cleared, so the next scroll past the trigger
                                // asks again from the same offset.
                                mInFatch = false;
							}
						});
					}
				}
			}
		});
	}

	/**
	 * Loads the first batch from offset 0 and resets the received count. The progress view stays
	 * up until the list is attached or the first batch fails.
	 */
	private void getAllReviews() {

		try {
			 mProgress.setVisibility(View.VISIBLE);
			 mReceivedReviews = 0;
			 mLastFatched = false;
			 mAdvisorsManager.getExpertReviews(mAdvisorId, 0, FIRST_BALK, new NetworkManager.ServerCallback() {
					
					@Override
					public void onSuccess(Object data) {
						if (mActivity == null) {
							return;
						}
						try {
							// Replaces any earlier array; the adapter reads whatever mReviews
							// points to at the time.
							mReviews = new JSONArray((String) data);

							mReceivedReviews = mReviews.length();
							// Example: 37 reviews back from a request for 50 means all are loaded,
							// so scrolling fetches nothing.
							if (mReceivedReviews < FIRST_BALK) {
								mLastFatched = true;
							}

							  // Listener and adapter are set together on the main thread, once
							  // mReviews holds the first batch.
							  mHandler.post(() -> {
								setReviewsListScroll();
								  mList.setAdapter(mAdapter);
								  mProgress.setVisibility(View.GONE);
							  });
							
						} catch (JSONException e) {
							Logger.printStackTrace(e);
							mHandler.post(() -> mProgress.setVisibility(View.GONE));
						}

						// Runs directly in the callback, not through mHandler.
						if (mList != null && mReviews != null) {
							mList.setContentDescription("count=" + mReviews.length());
						}
					}
					
					@Override
					public void onFailure(Throwable e) {
						// On failure neither adapter nor scroll listener is set; only the progress
						// view is hidden.
						mHandler.post(() -> mProgress.setVisibility(View.GONE));
					}
				});
			
		} catch (Throwable e) {
			// Anything thrown while starting the request is reported by its message and not
			// rethrown.
			LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.ERROR, e.getMessage(), false, LogglyManager.exceptionTag);
		}
		
	}
	
	/**
	 * Rows over mReviews: position n shows the nth review object.
	 */
	private class ReviewsAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return mReviews.length();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View rowView, ViewGroup parent) {

            // Recycled rows are reused, and each text and star below is set again for the current
            // review.
            if (rowView == null) {
                rowView = mInflater.inflate(R.layout.review_layout, parent, false);
            }

            TextView mReviewTitle = (TextView) rowView.findViewById(R.id.review_title);
            TextView mReviewText = (TextView) rowView.findViewById(R.id.review_text);
            LinearLayout mRating = (LinearLayout) rowView.findViewById(R.id.review_stars);
            TextView mReviewDate = (TextView) rowView.findViewById(R.id.review_date);

            try {
				JSONObject review = mReviews.getJSONObject(position);
				mReviewTitle.setText((GetNullStringValue.getStringValue(review.getString("MemberName"))));
				mReviewText.setText(GetNullStringValue.getStringValue(review.getString("Review")));
                mReviewDate.setText(DateConvertor.getdateString(review.getString("DateTime"), getContext()));

				// Stars before index rating get the full image and the rest the stroke image.
				// Example: rating 3 with five star views fills 0 to 2 and outlines 3 and 4.
				int rating = review.getInt("Rating");

				int starsSize = mRating.getChildCount();

				for (int i = 0; i < rating; i++) {
					((ImageView) mRating.getChildAt(i)).setImageResource(R.drawable.full_star);
				}

				for (int j = rating; j < starsSize; j++) {
					((ImageView) mRating.getChildAt(j)).setImageResource(R.drawable.stroke_star);
				}
			} catch (JSONException e) {
				Logger.printStackTrace(e);
			}

			return rowView;
		}

		/**
		 * Appends each object in the batch to mReviews; an entry that is not an object is logged
		 * and skipped, and the rest still go in.
		 */
		void updateList(JSONArray current) {
			try {
				for (int j = 0; j < current.length(); j++) {
					try {
						JSONObject tempReview = current.getJSONObject(j);
						mReviews.put(tempReview);
					} catch (JSONException e) {
						Logger.printStackTrace(e);
					}
				}
			} finally {
                // In finally, so the list is refreshed and mInFatch cleared even if the loop ends
                // early.
                renderView();
            }
		}

        void renderView() {
            // On the main thread, in the same step as the append, so the list never lays out a
            // changed array it has not been told of.
            notifyDataSetChanged();

            mInFatch = false;
        }
	}

    /**
     * The toolbar back button pops this fragment off the back stack.
     */
    private void initToolbar(View view) {
        mToolbar = (AdvisorsToolbar) view.findViewById(R.id.advisors_toolbar);
        mToolbar.setPageName(mPageName);

        TextView pageTitle = (TextView) mToolbar.findViewById(R.id.toolbar_title);
        pageTitle.setText(LingualManager.getInstance(null).getString("ReviewsModalTitle"));

        mToolbar.setOnBackClickListener(v -> getFragmentManager().popBackStack());
    }

	private void openLoginPage() {
		Bundle args = new Bundle();
		// The advisor JSON is passed on to the login page.
		args.putString("advisor", mAdvisor.toString());
		mActivity.returnToOrAddFragment("NewLoginFragment", false, args, false);
	}
}
