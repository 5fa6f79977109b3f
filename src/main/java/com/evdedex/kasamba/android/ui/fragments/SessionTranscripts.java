/*
 * Builds a screen listing past session transcripts, with a progress panel, an empty-result panel
 * and a network-error panel whose texts come from LingualManager string keys. onCreate creates the
 * Handler that the first load needs. onCreateView starts that load through getDataNetwork, which
 * posts the creation of a new TranscriptsAdapter onto that Handler. The adapter receives the list
 * and all three status views. The refresh button repeats the same load path, and the toolbar's
 * menu button opens the navigation drawer.
 */
package com.evdedex.kasamba.android.ui.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evdedex.kasamba.android.R;
import com.evdedex.kasamba.android.managers.EventTrackingManager;
import com.evdedex.kasamba.android.managers.LingualManager;
import com.evdedex.kasamba.android.managers.OptimoveAnalytics;
import com.evdedex.kasamba.android.ui.adapters.TranscriptsAdapter;
import com.evdedex.kasamba.android.ui.toolbar.TranscriptsToolbar;

public class SessionTranscripts extends BaseFragment {
    public final static String TAG = "SessionTranscripts";
    private static final String SCREEN_NAME = "My Readings";
    /**
     * Panel shown while a load is in progress; getDataNetwork makes it visible, and it is then
     * passed on to the adapter.
     */
    private RelativeLayout mProgress;
    private View mEmptyRes;
    /**
     * Created in onCreate, which runs before onCreateView, so setListAdapter can already post to
     * it on the first load.
     */
    private Handler mHandler;
    ListView mTranscriptsList;
    /**
     * Replaced by a new instance on every load, so a refresh never reuses the previous adapter.
     */
    TranscriptsAdapter adapter;
    public TranscriptsToolbar mToolbar;
    private View mNetworkError;
    View mMain;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-argument Handler binds to the looper of the thread running onCreate, the main
        // thread for a fragment, so posted adapter work runs on the UI thread.
        mHandler = new Handler();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mActivity.setNavigationDrawerIndex(7);
        EventTrackingManager.getInstance().onTranscriptPageLoad();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reported each time the view is built, so recreating the view counts as another visit.
        OptimoveAnalytics.INSTANCE.reportScreenVisit(TAG, null);
        mMain = inflater.inflate(R.layout.session_transcripts_layout, container, false);
        mTranscriptsList = (ListView) mMain.findViewById(R.id.advisors_transcripts);
        mProgress      = (RelativeLayout) mMain.findViewById(R.id.progress);
        mEmptyRes       = mMain.findViewById(R.id.empty_res);
        mNetworkError = mMain.findViewById(R.id.network_error_layout);
        //Error Response
        final TextView refreshButton = (TextView) mMain.findViewById(R.id.refresh_btn);
        TextView errorTitle = (TextView) mMain.findViewById(R.id.new_network_error_title);
        TextView errorBody = (TextView) mMain.findViewById(R.id.new_network_error_body);
        refreshButton.setText(LingualManager.getInstance(null).getString("EmptyResponseMessage_Button"));
        errorTitle.setText(LingualManager.getInstance(null).getString("transcriptgeneralerrortitle"));
        errorBody.setText(LingualManager.getInstance(null).getString("transcripterrorbody"));
        // Retry runs the same path as the first display, which rebuilds the adapter.
        refreshButton.setOnClickListener(v -> getDataNetwork(inflater));
        //Empty Response
        TextView startSessionButton = (TextView) mMain.findViewById(R.id.start_session_btn);
        TextView emptyTitle = (TextView) mMain.findViewById(R.id.empty_transcript_title);
        TextView emptyBody = (TextView) mMain.findViewById(R.id.empty_transcript_body);
        startSessionButton.setText(LingualManager.getInstance(null).getString("transcriptemptybutton"));
        emptyTitle.setText(LingualManager.getInstance(null).getString("transcriptemptytitle"));
        emptyBody.setText(LingualManager.getInstance(null).getString("transcriptemptybody"));

        startSessionButton.setOnClickListener(v -> {
            mActivity.returnToOrAddFragment("ExpertListWithCategoryFragment",
                    true, null, false, false,
                    true, true,false);
        });
        // The load only posts work, so this method returns the view before any adapter exists.
        getDataNetwork(inflater);
        initToolbar(mMain);
        return mMain;
    }

    private void initToolbar(View view) {
        mToolbar = (TranscriptsToolbar) view.findViewById(R.id.tool_bar_transcripts);
        // A page name already set on the fragment is kept; only a null or empty one falls back to
        // the localized header string.
        if(TextUtils.isEmpty(mPageName))
            mPageName= LingualManager.getInstance(null).getString("sessionpageheader");
        mToolbar.setPageName(mPageName);
        // The title always uses the header string, even when a custom page name was kept above.
        mToolbar.setTitle(LingualManager.getInstance(null).getString("sessionpageheader"));
        mToolbar.setOnMenuClickListener(view1 -> mActivity.openDrawer());
    }
    /**
     * show the progress and load the data from the network
     */
    private void getDataNetwork(final LayoutInflater inflater) {
        // mNetworkError is not touched here; it is only handed to the adapter.
        mProgress.setVisibility(View.VISIBLE);
        mEmptyRes.setVisibility(View.GONE);
        // get the history data from the network
        setListAdapter(inflater, 1);
    }


    /**
     * set the list adapter to prepare the data
     * for the presentation
     */
    private void setListAdapter(final LayoutInflater inflater, final int loadType) {
        // Posting defers the work to a later pass of the message loop. A new adapter is attached,
        // then resetAdapter is called with loadType, which getDataNetwork always passes as 1.
        mHandler.post(() -> {
            adapter=new TranscriptsAdapter(inflater, mActivity, mTranscriptsList, mProgress, mEmptyRes, mNetworkError);
            mTranscriptsList.setAdapter(adapter);
            adapter.resetAdapter(loadType);
        });
    }

    @Override
    public void onDetach() {
        // Shows the navigation UI again when the fragment leaves its activity.
        mActivity.showNavigation();
        super.onDetach();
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
