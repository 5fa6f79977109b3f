/*
 * Shows a past session transcript, with a header about the advisor and a call-to-action button
 * whose label and action follow the advisor's live status. The arguments supply either a
 * transcript JSON or deep-link ids. The header is drawn first from the local transcript metadata
 * table, the transcript itself or the deep-link extras. getDataNetwork then loads the chat lines
 * through TranscriptChatAdapter and fetches the advisor from the server to refresh the header and
 * the button. UI work from network callbacks is posted to mHandler, which onCreate creates, so
 * onCreate must run before onCreateView.
 */
package com.evdedex.kasamba.android.ui.fragments;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.bumptech.glide.Glide;
import com.evdedex.kasamba.android.R;
import com.evdedex.kasamba.android.database.DatabaseManager;
import com.evdedex.kasamba.android.database.TranscriptMetaDataTable;
import com.evdedex.kasamba.android.managers.AdvisorsManager;
import com.evdedex.kasamba.android.managers.BannerManager;
import com.evdedex.kasamba.android.managers.EventTrackingManager;
import com.evdedex.kasamba.android.managers.FunnelEventsManager;
import com.evdedex.kasamba.android.managers.LingualManager;
import com.evdedex.kasamba.android.managers.LogglyManager;
import com.evdedex.kasamba.android.managers.NetworkManager;
import com.evdedex.kasamba.android.managers.OptimoveAnalytics;
import com.evdedex.kasamba.android.managers.PrefsManager;
import com.evdedex.kasamba.android.managers.ProfileManager;
import com.evdedex.kasamba.android.newadviserprofile.presentation.AdviserProfileViewModel;
import com.evdedex.kasamba.android.newadviserprofile.presentation.SubscriptionViewModel;
import com.evdedex.kasamba.android.tracking.presentation.TrackingEventsManager;
import com.evdedex.kasamba.android.types.Advisor;
import com.evdedex.kasamba.android.types.AdvisorBannerResponse;
import com.evdedex.kasamba.android.types.Transcript;
import com.evdedex.kasamba.android.types.TranscriptFromDB;
import com.evdedex.kasamba.android.ui.adapters.TranscriptChatAdapter;
import com.evdedex.kasamba.android.ui.toolbar.TranscriptChatPageToolbar;
import com.evdedex.kasamba.android.utils.DateConvertor;
import com.evdedex.kasamba.android.utils.KasambaAnalytics;
import com.evdedex.kasamba.android.utils.Logger;

import dagger.android.support.AndroidSupportInjection;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment registered under TAG; the EXTRA_* keys below are read from the arguments only in
 * onCreateView.
 */
public class TranscriptFragment extends BaseFragment {

	public static final String TAG = "TranscriptPage";
    /**
     * Argument flag that, like the "deeplink" flag, enables the session-id path when no transcript
     * JSON is given; only the "deeplink" flag makes onSuccess save metadata for that session.
     */
    public static final String FROM_AA_TAG = "from_aa";
	/**
	 * JSON string parsed into a Transcript; when present it takes precedence over the session and
	 * advisor id extras.
	 */
	public static final String EXTRA_TRANSCRIPT = "transcript";
	private static final String SCREEN_NAME = "Session Transcript";
	public static final String EXTRA_SESSION_ID = "session_id";
	public static final String EXTRA_SESSION_DATE = "session_date";
	public static final String EXTRA_ADVISOR_ID = "advisor_id";
	public static final String EXTRA_ADVISOR_NAME = "advisor_name";
	/**
	 * Byte array stored with the transcript metadata when the transcript is saved for the first
	 * time.
	 */
	public static final String EXTRA_ADVISOR_IMG = "advisor_img";

	public final static String POPUP_NOTIFY_TAG = "notify_me_popup";

	View mMain;
	ListView mTranscriptsChatList;
	public TranscriptChatPageToolbar mToolbar;

	KasambaAnalytics mKasambaAnalytics;
	private View mProgressBar;
	private View mNetworkError;
    private TextView avatarButton;
	private Handler mHandler;
	private TextView refreshButton;
	private TextView errorTitle;
	private TextView errorSubtitle;
	private TranscriptMetaDataTable mTranscriptMetaDataTable;
    /**
     * Stays null on the deep-link path; getDataNetwork, setListAdapter and createView all branch
     * on this.
     */
    public Transcript mTranscript;

	private Advisor mAdvisor;
	@Inject
    public ViewModelProvider.Factory viewModelFactory;
	private LayoutInflater mInflater;
	private boolean mDeepLink = false;
    /**
     * Read with getInt, so it is 0 when the extra is missing, and 0 means there is no deep-link
     * session.
     */
    public Integer sessionIdDeepLink;
    public Integer advisorIdDeepLink;
	/**
	 * Cached metadata row for the session; a non-null row sets mInitFromDb.
	 */
	private TranscriptFromDB mTranscriptFromDB;
	/**
	 * True while the header was drawn from the database row; cleared once the network advisor has
	 * set up the button.
	 */
	private boolean mInitFromDb = false;
	/**
	 * 0 when the extra is missing; createView shows the date only when it is above 0.
	 */
	private long sessionDateDeepLink = 0;
	private String advisorNameDeepLink;
    private ProgressBar buttonProgressBar;
    private AdviserProfileViewModel viewModel;
    private SubscriptionViewModel subscriptionViewModel;
    @Inject
    TrackingEventsManager trackingEventsManager;
	TranscriptChatAdapter adapter;
    /**
     * Built in setAdvisorNavigationAndBtnStatus and attached by setNotifyMeStatus, so it must be
     * built before setNotifyMeStatus runs.
     */
    private View.OnClickListener subscribeListener;

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		OptimoveAnalytics.INSTANCE.reportScreenVisit(TAG, null);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Injection must happen here, before onCreateView reads viewModelFactory and
		// trackingEventsManager.
		AndroidSupportInjection.inject(this);
		// Created on the thread that runs onCreate, the main thread, so posting to it moves
		// network-callback work onto the UI thread.
		mHandler = new Handler();
		mPageName = "Transcript chat page";
		mKasambaAnalytics = KasambaAnalytics.getInstance(mActivity);
		mTranscriptMetaDataTable = DatabaseManager.getInstance(mActivity)
				.getTranscriptMetaDataTable();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		trackingEventsManager.readingsPageWasLoaded();
		mInflater = inflater;
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(AdviserProfileViewModel.class);
        subscriptionViewModel = ViewModelProviders.of(this, viewModelFactory).get(SubscriptionViewModel.class);
        mMain = mInflater.inflate(R.layout.transcript_chat_page, container, false);
        mProgressBar = mMain.findViewById(R.id.loading_progress_bar);
        mNetworkError = mMain.findViewById(R.id.retry_screen);
        refreshButton = mMain.findViewById(R.id.refresh_button);
        errorTitle = mMain.findViewById(R.id.tv_error_title);
        errorSubtitle = mMain.findViewById(R.id.tv_error_subtitle);
        mTranscriptsChatList = mMain.findViewById(R.id.transcript_chat_list);
		buttonProgressBar = mMain.findViewById(R.id.progress_bar_in_button);
		avatarButton = mMain.findViewById(R.id.avatar_button);

		refreshButton.setText(LingualManager.getInstance(null).getString("EmptyResponseMessage_Button"));
		errorTitle.setText(LingualManager.getInstance(null).getString("transcriptgeneralerrortitle"));
		errorSubtitle.setText(LingualManager.getInstance(null).getString("transcripterrorbody"));
        // Missing keys give the getters' defaults (0, false or null), and the branches below rely
        // on those defaults.
        Bundle bundle = getArguments();
        sessionIdDeepLink = bundle.getInt(EXTRA_SESSION_ID);
        advisorIdDeepLink = bundle.getInt(EXTRA_ADVISOR_ID);
        sessionDateDeepLink = bundle.getLong(EXTRA_SESSION_DATE);
        advisorNameDeepLink = bundle.getString(EXTRA_ADVISOR_NAME);
        byte[] deepLinkImage = bundle.getByteArray(EXTRA_ADVISOR_IMG);
        mDeepLink = bundle.getBoolean("deeplink");
		boolean isFromAA = bundle.getBoolean(FROM_AA_TAG);
		String transcriptJSON = bundle.getString(EXTRA_TRANSCRIPT);

		// A retry hides the error screen and repeats the whole load, including rebuilding the list
		// adapter.
		refreshButton.setOnClickListener(v -> {
			mHandler.post(() -> mNetworkError.setVisibility(View.GONE));
			getDataNetwork();
		});

		// Starts hidden; the adapter receives this view and controls it while the chat lines load.
		mNetworkError.setVisibility(View.GONE);
		initToolbar(mMain);

		try {
            if (transcriptJSON != null) {
                JSONObject json = new JSONObject(transcriptJSON);
                mTranscript = new Transcript(json);
                // Looks up the session in the metadata table; on a hit the header is drawn from
                // that row, otherwise the transcript is saved, with the image bytes when they were
                // passed.
                mTranscriptFromDB = mTranscriptMetaDataTable.getTranscriptMDBySessionId(
                        mTranscript.sessionId);

                if (null != mTranscriptFromDB) {
                    mInitFromDb = true;
                } else if (null != mTranscript) {
                    if (deepLinkImage != null) {
                        mTranscriptMetaDataTable
                                .addTranscriptMD(mTranscript, deepLinkImage);
                    } else {
                        mTranscriptMetaDataTable.addTranscriptMD(mTranscript);
                    }
                }
                // initViewNetwork is false because mAdvisor is not loaded yet; the network success
                // callback completes the header.
                createView(mInitFromDb, false);
                getDataNetwork();
            } else if (sessionIdDeepLink != 0 && (mDeepLink || isFromAA)) {
				TextView deepLinkTitle = mMain.findViewById(R.id.advisor_transcript_title);
				if (TextUtils.isEmpty(advisorNameDeepLink)) {
					deepLinkTitle.setText(LingualManager.getInstance(null).getString("transcriptviewertitledeeplink"));
				}

				mTranscriptFromDB = mTranscriptMetaDataTable
						.getTranscriptMDBySessionId(sessionIdDeepLink);
				if (null != mTranscriptFromDB) {
					mInitFromDb = true;
				}

				createView(mInitFromDb, false);
				getDataNetwork();
			}
		} catch (JSONException e) {
			Logger.printStackTrace(e);
		}

        // Fed by viewModel.getExertById, which the notify-me tap calls while not subscribed. The
        // status here is compared with ordinals. If the advisor became available for chat the chat
        // opens, if available for phone the call opens, otherwise the tap ends in a subscription.
        viewModel.getExpert().observe(getViewLifecycleOwner(), advisor -> {
            if (advisor.getStatus() == Advisor.State.AVAILABLE_FOR_CHAT_AND_PHONE.ordinal()
                    || advisor.getStatus() == Advisor.State.AVAILABLE_FOR_CHAT.ordinal()) {
                buttonProgressBar.setVisibility(View.GONE);
                avatarButton.setTextColor(Color.WHITE);
                avatarButton.setText(LingualManager.getInstance(null)
                        .getString("ProfilePageTopChatC2A_chat"));
                avatarButton.setBackgroundResource(R.drawable.advisor_button_online_background);
                openChat();
            } else if (advisor.getStatus() == Advisor.State.AVAILABLE_FOR_PHONE.ordinal()) {
                buttonProgressBar.setVisibility(View.GONE);
                avatarButton.setTextColor(Color.WHITE);
                avatarButton.setEnabled(true);
                avatarButton.setText(getResources().getString(R.string.title_call_now));
                avatarButton.setBackgroundResource(R.drawable.advisor_button_call_background);
                openVoice();
            } else {
                try {
                    EventTrackingManager.getInstance().onTranscriptSessionCtaClicked(mAdvisor.getName(),
                            "NotifyMe");
                } catch (JSONException e) {
                    LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.ERROR,
                            e.getMessage(), false, LogglyManager.exceptionTag);
                }
                subscribeAdvisor(avatarButton);
            }
        });

		return mMain;
	}

	/**
	 * Rebuilds the chat list and requests the advisor by id; on success it logs the page event,
	 * saves deep-link metadata and updates the header and button on the main thread. On failure it
	 * only hides the advisor header for deep links.
	 */
	private void getDataNetwork() {
		// Runs on every call, including retries, so each load starts from a fresh adapter.
		setListAdapter();

		NetworkManager.ServerCallback cb = new NetworkManager.ServerCallback() {
			@Override
			public void onSuccess(Object object) {
				try {
					AdvisorBannerResponse advisorBannerResponse = AdvisorsManager.getInstance()
							.getJsonAadvisorFromResponse((String) object);
					mAdvisor = new Advisor(advisorBannerResponse.Advisors);

					// Only OFFLINE and BUSY count as "not_available"; every other status,
					// SUSPENDED included, is reported as "available".
					String state = mAdvisor.getStatus() == Advisor.State.OFFLINE ||
					mAdvisor.getStatus() == Advisor.State.BUSY ? "not_available": "available";
					EventTrackingManager.getInstance()
							.onTranscriptSessionPageLoaded(mAdvisor.getName(), state);

					// Saves the advisor and session date under the deep-link session id, so the
					// next open of the same session finds a row in the table and draws the header
					// from it.
					if (sessionIdDeepLink != 0 && mDeepLink) {
                        mTranscriptMetaDataTable
                                .addTranscriptMD(mAdvisor, sessionIdDeepLink, sessionDateDeepLink);
					}

					// isVisible guards against touching views when the fragment is no longer shown
					// by the time the post runs.
					mHandler.post(() -> {
						if (isVisible()) {
							// Only a deep link with no cached row has an empty header, so it needs
							// the full createView with network data. The other cases just need the
							// button and header taps set up.
							if (!mInitFromDb && mTranscript == null) {
								createView(mInitFromDb, true);
							} else {
								try {
									setAdvisorNavigationAndBtnStatus();
									// After this, a retry on a deep link that began from the
									// database row has both flags false-or-null. It takes the
									// createView(false, true) branch and redraws the header from
									// the server data.
									mInitFromDb = false;
								} catch (JSONException e) {
									e.printStackTrace();
								}
							}
						}
					});
				}catch (Exception e){
					Logger.printStackTrace(e);
				}
			}

			@Override
			public void onFailure(Throwable t) {
				mHandler.post(() -> {
					if (mDeepLink) {
						View advisorLayout = mMain.findViewById(R.id.advisor_transcript_layout);
						View divider = mMain.findViewById(R.id.advisor_header_divider);
						advisorLayout.setVisibility(View.GONE);
						divider.setVisibility(View.GONE);
					}
				});
			}
		};
		// The advisor id comes from the transcript's expert, or else from the deep-link extra.
		// When neither exists no request is made, but the chat list still loads.
		if (mTranscript != null) {
			AdvisorsManager.getInstance().getExpert(mTranscript.expert.getId(), cb);
		} else if (advisorIdDeepLink != 0) {
			AdvisorsManager.getInstance().getExpert(advisorIdDeepLink, cb);
		}
	}

	/**
	 * Builds the adapter on the main thread and asks it to load the session's lines. Its success
	 * callback passes back a session date as a long, which replaces the date shown in the header.
	 */
	private void setListAdapter() {
		mHandler.post(() -> {
            adapter = new TranscriptChatAdapter(mInflater,mActivity, mTranscriptsChatList,
                    mProgressBar,mNetworkError, mNetworkError);
            mTranscriptsChatList.setAdapter(adapter);
            // The transcript's session id wins; for example, a transcript with session 123 loads
            // 123 even if a deep-link id was also passed.
            int sessionId = mTranscript != null ? mTranscript.sessionId : sessionIdDeepLink;
            adapter.resetAdapter(sessionId, new NetworkManager.ServerCallback() {
                @Override
                public void onSuccess(Object object) {
                    if (object != null) {
                        setSessionDateToView((long) object);
                    }
                }

                @Override
                public void onFailure(Throwable t) {

                }
            });
        });
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// The activity's navigation stays hidden while this fragment is attached, and onDetach
		// shows it again.
		mActivity.hideNavigation();
	}

	@Override
	public void onDetach() {
		mActivity.showNavigation();
		super.onDetach();
		EventTrackingManager.getInstance().onTranscriptClosed();
		if (mCommunicator != null) {
			// The communicator receives mTranscript, which is null when the page came from a deep
			// link.
			mCommunicator.onFragmentDetached(getFragmentTag(), mTranscript);
		}
	}

	/**
	 * Fills the header from the first source that applies: the database row, then the transcript,
	 * then the network advisor (only when initViewNetwork is true), and last the deep-link extras.
	 */
	private void createView(boolean isInitFromDb, boolean initViewNetwork) {
        EventTrackingManager.getInstance().onTranscriptOpened();
		ImageView thumbnail = mMain.findViewById(R.id.avatar);
		TextView avatarName = mMain.findViewById(R.id.avatar_name);
        avatarButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
		TextView title = mMain.findViewById(R.id.advisor_transcript_title);
		if (isInitFromDb) {
			title.setText(mTranscriptFromDB.expertName);
			avatarName.setText(mTranscriptFromDB.expertName);
			// A session date of 0 or less is treated as unknown and left off the header.
			if (mTranscriptFromDB.sessionDate > 0) {
				setSessionDateToView(mTranscriptFromDB.sessionDate);
			}
			if(null != mTranscriptFromDB.expertImage) {
				// The stored image is loaded without circleCrop, unlike the thumbnail URLs in the
				// other branches.
				Glide.with(this).load(mTranscriptFromDB.expertImage).into(thumbnail);
			}
            // The button stays hidden until the network advisor is known;
            // setAdvisorNavigationAndBtnStatus makes it visible.
            avatarButton.setVisibility(View.GONE);
		} else if (null != mTranscript) {
			title.setText(mTranscript.expert.getName());
			avatarName.setText(mTranscript.expert.getName());
			Glide.with(this).load(mTranscript.expert.getThumbnailImageUrl())
                    .circleCrop().into(thumbnail);
			if (mTranscript.sessionDate > 0) {
				setSessionDateToView(mTranscript.sessionDate);
			}
            avatarButton.setVisibility(View.GONE);
		} else if (initViewNetwork) {
			try {
				title.setText(mAdvisor.getName());
				avatarName.setText(mAdvisor.getName());
				Glide.with(this).load(mAdvisor.getThumbnailImageUrl())
                        .circleCrop().into(thumbnail);

				setAdvisorNavigationAndBtnStatus();
			} catch (JSONException e) {
				Logger.printStackTrace(e);
			}
		} else {
			title.setText(advisorNameDeepLink);
			avatarName.setText(advisorNameDeepLink);
			if (sessionDateDeepLink > 0) {
				setSessionDateToView(sessionDateDeepLink);
			}
            avatarButton.setVisibility(View.GONE);
		}
        // Keeps mAdvisor's subscription in step with the server result, so the next notify-me tap
        // chooses correctly between subscribe and unsubscribe. It also restores the button's
        // notify-off look and re-enables it after subscribeAdvisor or unSubscribeAdvisor disabled
        // it.
        subscriptionViewModel.getSubscribed().observe(getViewLifecycleOwner(), subscribedCall -> {
            if (subscribedCall) {
                try {
                    mAdvisor.setSubscription(Advisor.Subscribe.SUBSCRIBED);
                } catch (JSONException e) {
                    LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.ERROR,
                            e.getMessage(), false, LogglyManager.exceptionTag);
                }
                avatarButton.setText(LingualManager
                        .getInstance(null).getString("NotifyMeButtonRegistered"));
            } else {
                try {
                    mAdvisor.setSubscription(Advisor.Subscribe.NOT_SUBSCRIBED);
                } catch (JSONException e) {
                    LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.ERROR,
                            e.getMessage(), false, LogglyManager.exceptionTag);
                }
                avatarButton.setText(LingualManager
                        .getInstance(null).getString("NotifyMeButtonNotRegistered"));
            }
            avatarButton.setTextColor(mActivity.getResources()
                    .getColor(R.color.main_color_purple));
            avatarButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            avatarButton.setEnabled(true);
            buttonProgressBar.setVisibility(View.GONE);
            avatarButton.setBackgroundResource(R.drawable.transcript_advisor_button_notify_off_background);
        });
	}

	/**
	 * Sets the button's look and click action from mAdvisor's status, then shows the button and
	 * makes the advisor name area and image open the profile page. Needs mAdvisor loaded from the
	 * network.
	 */
	private void setAdvisorNavigationAndBtnStatus() throws JSONException {
		View advisorData = mMain.findViewById(R.id.avatar_data);
        avatarButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        ImageView advisorImage = mMain.findViewById(R.id.avatar);
		// When not subscribed, the tap shows the spinner and re-fetches the advisor, and the
		// getExpert observer then chooses chat, call or subscribe. When subscribed, it
		// unsubscribes directly. Any error, including a server id that parseInt rejects, is
		// reported to Loggly.
		subscribeListener = v -> {
            try {
                if (mAdvisor.getSubscription() == Advisor.Subscribe.NOT_SUBSCRIBED) {
                    buttonProgressBar.setVisibility(View.VISIBLE);
                    avatarButton.setText("");
                    viewModel.getExertById(Integer.parseInt(mAdvisor.getServerId()), mAdvisor.getName());
                } else {
                    EventTrackingManager.getInstance().onTranscriptSessionCtaClicked(mAdvisor.getName(),
                            "Unsubscribed");
                    avatarButton.setText("");
                    buttonProgressBar.setVisibility(View.VISIBLE);
                    unSubscribeAdvisor(avatarButton);
                }

            } catch (Throwable clickError){
                LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.ERROR,
                        clickError.getMessage(), false, LogglyManager.exceptionTag);
            }
        };
		// OFFLINE, BUSY and SUSPENDED get the notify-me button, the two chat states get a chat
		// button and AVAILABLE_FOR_PHONE gets a call button.
		switch (mAdvisor.getStatus()) {
			case OFFLINE:
                avatarButton.setEnabled(true);
                setNotifyMeStatus(avatarButton);
				break;
			case BUSY:
                setNotifyMeStatus(avatarButton);
				break;
			case AVAILABLE_FOR_CHAT_AND_PHONE: case AVAILABLE_FOR_CHAT:
                avatarButton.setTextColor(Color.WHITE);
                avatarButton.setText(LingualManager
                        .getInstance(null).getString("ProfilePageTopChatC2A_chat"));
                avatarButton.setBackgroundResource(R.drawable.advisor_button_online_background);
                avatarButton.setOnClickListener(v -> {
                    trackingEventsManager.readingsPageClickedChatNow();
                    openChat();
                });
				break;
			case SUSPENDED:
                avatarButton.setEnabled(true);
                setNotifyMeStatus(avatarButton);
				break;
			case AVAILABLE_FOR_PHONE:
                avatarButton.setEnabled(true);
                avatarButton.setText(getResources().getString(R.string.title_call_now));
                avatarButton.setBackgroundResource(R.drawable.advisor_button_call_background);
                avatarButton.setOnClickListener(v -> {
                    trackingEventsManager.readingsPageClickedCallNow();
                    openVoice();
                });
			default:
                break;
		}

		// Shown for every status, since createView's other branches leave it hidden.
		avatarButton.setVisibility(View.VISIBLE);
		View.OnClickListener listener = v -> navigateToAdvisorProfilePage(false);
		advisorData.setOnClickListener(listener);
		advisorImage.setOnClickListener(listener);
	}

	/**
	 * Formats the timestamp with DateConvertor. It is called from createView and from the adapter
	 * callback, so whichever call runs last sets the text.
	 */
	final void setSessionDateToView(long time) {
		String strDate = DateConvertor.getStringDateFormatedTranscripts(time);
		TextView sessionDateTime = mMain.findViewById(R.id.session_date_time);
		sessionDateTime.setText(strDate);
	}

	/**
	 * Attaches subscribeListener, styles the button purple on the notify-off background and picks
	 * the localized label from mAdvisor's subscription state.
	 */
	private void setNotifyMeStatus(TextView btnAvatar) {
        btnAvatar.setOnClickListener(subscribeListener);
        btnAvatar.setTextColor(mActivity.getResources().getColor(R.color.main_color_purple));
        btnAvatar.setBackgroundResource(R.drawable.transcript_advisor_button_notify_off_background);
		switch (mAdvisor.getSubscription()) {
			case NOT_SUBSCRIBED:
                btnAvatar.setText(LingualManager
                        .getInstance(null).getString("NotifyMeButtonNotRegistered"));
                btnAvatar.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
				break;
			case SUBSCRIBED:
                btnAvatar.setText(LingualManager
                        .getInstance(null).getString("NotifyMeButtonRegistered"));
                btnAvatar.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
				break;
		}
	}

	/**
	 * Passes the advisor's string form and the refresh flag to the profile screen. A failure while
	 * building the funnel event is only printed, and the navigation still happens.
	 */
	private void navigateToAdvisorProfilePage(boolean refreshRequired) {
		Bundle bundle = new Bundle();
		bundle.putString("advisor", mAdvisor.toString());
		bundle.putBoolean("refreshRequired", refreshRequired);
		try {
			FunnelEventsManager.getInstance()
					.sendEventAdvisorProfilePage(
							FunnelEventsManager.GUESTPROFILEPAGEVIEW,
							mAdvisor.getOnlineFee(),
							TAG,
							mAdvisor.getServerId(),
							mAdvisor.getMainCategoryId());

		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Enables the button again only when SubscriptionViewModel's subscribed value reaches the
		// observer set up in createView.
		mActivity.returnToOrAddFragment(mActivity.getAdvisorProfileScreenTag(), false, bundle, false, true, false, false, false);
	}

	private void unSubscribeAdvisor(TextView btnAvatar) {
        EventTrackingManager.getInstance().onUserUnRegisteredToNotify(mPageName);

        // Stays disabled until the subscribed observer in createView re-enables it after the
        // server reply.
        btnAvatar.setEnabled(false);
        try {
            subscriptionViewModel.unsubscribeAdviser(mAdvisor.getServerId(),
                    String.valueOf(mAdvisor.getMainCategoryId()));
        } catch (JSONException e) {
            LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.ERROR,
                    e.getMessage(), false, LogglyManager.exceptionTag);
        }
	}

	/**
	 * Disables the button while the request runs, and shows a one-time popup on the user's first
	 * subscription. The pref is cleared before the popup is shown, so it appears only once.
	 */
	private void subscribeAdvisor(TextView btnAvatar) {
        EventTrackingManager.getInstance().onUserRegisteredToNotify(mPageName);

        btnAvatar.setEnabled(false);
        try {
            subscriptionViewModel.subscribeAdviser(mAdvisor.getServerId(),
                    String.valueOf(mAdvisor.getMainCategoryId()));
        } catch (JSONException e) {
            LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.ERROR,
                    e.getMessage(), false, LogglyManager.exceptionTag);
        }
			if (PrefsManager.getInstance(mActivity).isFirstSubscription()) {
				PrefsManager.getInstance(mActivity).setFirstSubscriptionToNotify(false);
				new NotifyMeFirstTimePopup().show(mActivity.getSupportFragmentManager(),
						POPUP_NOTIFY_TAG);
			}
	}

	/**
	 * Always logs the CTA click. A logged-in user gets the funnel and banner events and then the
	 * "HybridFunnel" screen with the advisor; any other user is sent to the login page.
	 */
	private void openChat() {
		try {
			EventTrackingManager.getInstance().onTranscriptSessionCtaClicked(mAdvisor.getName(),
					"Chat");
		} catch (JSONException e) {
			LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.ERROR,
					"Advisor name wasn't parsed", false, LogglyManager.exceptionTag);
		}
		if (ProfileManager.getInstance().isLogged()) {
			try {
				EventTrackingManager.getInstance().onChatC2A(mPageName, mAdvisor.getName(), null,
						null, "TranscriptHeader");
				FunnelEventsManager.getInstance().sendStartSessionEvent(
						mPageName,
						mAdvisor.getMainCategoryId(),
						mAdvisor.getServerId(),
						mAdvisor.getOnlineFeeText(),
						-1);
				EventTrackingManager.getInstance().onNewUserClickedOnChatNow();
				Bundle b = new Bundle();
				b.putString("advisor", mAdvisor.toString());
				BannerManager.getInstance().setUserInteractionBanId(BannerManager.TRANSCRIPT_BANID);
				EventTrackingManager.getInstance().onChatNowWithScreenName("Transcript_Page");
				mActivity.returnToOrAddFragment("HybridFunnel", false, b, false);
			} catch (JSONException e) {
				Logger.printStackTrace(e);
			}
		}else{
			openLoginPage();
		}
	}

	/**
	 * Same gate as openChat, but opens the "HybridFunnel" screen with is_voice set, and logs only
	 * the CTA click.
	 */
	protected void openVoice() {
		if (ProfileManager.getInstance().isLogged()) {
			try {
				EventTrackingManager.getInstance().onTranscriptSessionCtaClicked(mAdvisor.getName(),
						"Call");
			} catch (JSONException e) {
				Logger.printStackTrace(e);
			}
			Bundle b = new Bundle();
			b.putString("advisor", mAdvisor.toString());
			b.putBoolean("is_voice", true);
			mActivity.returnToOrAddFragment("HybridFunnel", false, b, false);
		}else{
			openLoginPage();
		}
	}

	/**
	 * Passes the advisor along to the login screen.
	 */
	private void openLoginPage() {
		Bundle b = new Bundle();
		b.putString("advisor", mAdvisor.toString());
		mActivity.returnToOrAddFragment("NewLoginFragment", false, b, false);
	}

	/**
	 * Back pops the fragment back stack; with an empty stack it opens
	 * "ExpertListWithCategoryFragment" instead.
	 */
	private void initToolbar(View view) {
        mToolbar = view.findViewById(R.id.nav_bar_container);
		mToolbar.setPageName(mPageName);
		mToolbar.setOnBackClickListener(v -> {
			FragmentManager fm = getFragmentManager();
			if (fm.getBackStackEntryCount() == 0) {
				mActivity.returnToOrAddFragment("ExpertListWithCategoryFragment",
                        true, null, true, false, true,
                        false, false);
			} else {
				fm.popBackStack();
			}
		});
	}

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Glide.with(this).clear(avatarButton);
    }

    @Override
	public String getFragmentTag() {
		return TAG;
	}

	@Override
	public String getTrackingScreenName() {
		return SCREEN_NAME;
	}
}
