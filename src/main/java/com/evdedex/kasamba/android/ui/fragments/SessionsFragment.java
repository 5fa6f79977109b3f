/*
 * Shows the sessions tab of an account-activity page as a RecyclerView whose rows come from the
 * item list of the shared AccountActivityViewModel's sessions presenter. newInstance takes the
 * view model from the HostFragment. onViewCreated wires the adapter, the scroll listener and the
 * refresh button, then registers the page through onSessionViewAttached. The AccountActivityPage
 * methods toggle the main and paging progress bars and the empty and connection-error panels, and
 * redraw the list. onDestroyView undoes the registration.
 */
package com.evdedex.kasamba.android.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evdedex.kasamba.android.R;
import com.evdedex.kasamba.android.accountActivity.AccountActivityPage;
import com.evdedex.kasamba.android.accountActivity.AccountActivityViewModel;
import com.evdedex.kasamba.android.accountActivity.HostFragment;
import com.evdedex.kasamba.android.application.KasambaApplication;
import com.evdedex.kasamba.android.managers.LingualManager;
import com.evdedex.kasamba.android.managers.OptimoveAnalytics;
import com.evdedex.kasamba.android.ui.adapters.SessionsAdapter;

public class SessionsFragment extends BaseFragment implements AccountActivityPage {
    private static final String SCREEN_NAME = "Account Activity Sessions Tab";

    /**
     * Every BindView field is filled by ButterKnife.bind in onCreateView and is null before then.
     */
    @BindView(R.id.recyclerViewSessions) RecyclerView recyclerViewSessions;

    @BindView(R.id.progress_page)
    ProgressBar progress_page;

    @BindView(R.id.main_progress)
    ProgressBar main_progress;

    @BindView(R.id.empty_res)
    LinearLayout emptyResView;

    @BindView(R.id.start_session_btn)
    TextView startSessionButton;

    @BindView(R.id.empty_transcript_title)
    TextView emptyTitle;

    @BindView(R.id.empty_transcript_body)
    TextView emptySubtitle;

    @BindView(R.id.new_network_error_layout)
    LinearLayout network_error_layout;

    @BindView(R.id.network_error_title)
    TextView networkErrorTitel;

    @BindView(R.id.network_error_subtitle)
    TextView networkErrorSubtitel;

    @BindView(R.id.refresh_btn)
    TextView refreshButton;

    private SessionsAdapter sessionsAdapter;
    private LinearLayoutManager layoutManager;
    AccountActivityViewModel viewModel;
    public static final String TAG = "SessionsFragment";

    /**
     * Only downward scrolls (dy > 0) report the first visible position to the presenter; upward
     * and purely horizontal scrolls are ignored. For example, dy = 12 reports and dy = -5 does
     * not.
     */
    private RecyclerView.OnScrollListener recyclerViewOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (dy > 0) {
                viewModel.getMSessionsPresenter().onScrollDown(layoutManager.findFirstVisibleItemPosition());
            }
        }
    };

    /**
     * The view model must be set before onViewCreated reads it, so the fragment is built through
     * this factory.
     */
    public static SessionsFragment newInstance(HostFragment hostFragment) {
        SessionsFragment sessionsFragment = new SessionsFragment();
        sessionsFragment.setViewModel(hostFragment.getViewModel());

        return sessionsFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.sessions_fragment, container, false);

        // Binding has to happen here, before onViewCreated touches any bound view.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        OptimoveAnalytics.INSTANCE.reportScreenVisit(TAG, null);

        // The adapter receives the presenter's item list once; later changes are shown by
        // notifyItemListChanges calling notifyDataSetChanged, not by building a new adapter.
        sessionsAdapter = new SessionsAdapter(mActivity, viewModel.getMSessionsPresenter().getItemsList());

        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerViewSessions.setLayoutManager(layoutManager);
        recyclerViewSessions.setItemAnimator(new DefaultItemAnimator());
        recyclerViewSessions.addOnScrollListener(recyclerViewOnScrollListener);
        recyclerViewSessions.setAdapter(sessionsAdapter);

        refreshButton.setOnClickListener(v -> viewModel.onRefreshButtonClick());

        // Registration comes last, so the views, the adapter and the listeners all exist before
        // the view model can call back into this page.
        viewModel.onSessionViewAttached(this);
    }

    @Override
    public void hideLoadingState() {
        // Hides both progress bars at once, whichever one was showing.
        main_progress.setVisibility(View.GONE);
        progress_page.setVisibility(View.GONE);
    }

    @OnClick(R.id.start_session_btn)
    public void startSession() {
        mActivity.returnToOrAddFragment("ExpertListWithCategoryFragment",
                true, null, false, false,
                true, true,false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with onSessionViewAttached in onViewCreated.
        viewModel.deAttachSessionView();
    }

    @Override
    public void showEmptyData() {
        // The texts are set again each time the empty panel is shown, using the transcript
        // empty-state keys.
        emptyResView.setVisibility(View.VISIBLE);
        startSessionButton.setText(LingualManager.getInstance(null).getString("transcriptemptybutton"));
        emptyTitle.setText(LingualManager.getInstance(null).getString("transcriptemptytitle"));
        emptySubtitle.setText(LingualManager.getInstance(null).getString("transcriptemptybody"));
    }

    @Override
    public void showInitialProgressBar() {
        // The initial load clears both the error and the empty panels before showing the main
        // spinner. showPageProgressBar leaves the other panels as they are.
        network_error_layout.setVisibility(View.GONE);
        emptyResView.setVisibility(View.GONE);
        main_progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void showPageProgressBar() {
        progress_page.setVisibility(View.VISIBLE);
    }

    @Override
    public void notifyItemListChanges() {
        // New data hides the error and empty panels and redraws the whole list.
        network_error_layout.setVisibility(View.GONE);
        emptyResView.setVisibility(View.GONE);
        sessionsAdapter.notifyDataSetChanged();

    }

    @Override
    public AccountActivityViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(ViewModel viewModel) {
        // The cast requires the host's view model to be an AccountActivityViewModel; any other
        // type throws ClassCastException.
        this.viewModel = (AccountActivityViewModel) viewModel;
    }

    @Override
    public void onConnectionError() {
        // The error panel is shown without hiding the list or the empty panel; its title, body and
        // retry label are set again on every error.
        network_error_layout.setVisibility(View.VISIBLE);
        networkErrorTitel.setText(LingualManager.getInstance(null).getString("connection_error"));
        networkErrorSubtitel.setText(LingualManager.getInstance(null).getString("connection_error_message"));
        refreshButton.setText(LingualManager.getInstance(null).getString("retry"));
    }

    @Override
    public void animateResults() {
        // The slide-in animation runs on the whole list view, not on single rows.
        Animation hyperspaceJumpAnimation = AnimationUtils.loadAnimation(KasambaApplication.getAppContext(), R.anim.slide_in_long);
        recyclerViewSessions.startAnimation(hyperspaceJumpAnimation);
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
