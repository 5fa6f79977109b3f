/*
 * Shows the transactions tab of the account-activity screen as a paged list driven by the host's
 * view model. onViewCreated registers this fragment as the transaction view and onDestroyView
 * unregisters it. Between those two calls, the view model drives the display through the page
 * callbacks for loading, empty, error and list-changed states. The adapter is built from the
 * presenter's item list, so a list change only needs notifyDataSetChanged. Downward scrolls report
 * the first visible position to the presenter, and a spacing decoration puts gaps between rows.
 */
package com.evdedex.kasamba.android.ui.fragments;

import android.graphics.Rect;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evdedex.kasamba.android.R;
import com.evdedex.kasamba.android.accountActivity.AccountActivityPage;
import com.evdedex.kasamba.android.accountActivity.AccountActivityViewModel;
import com.evdedex.kasamba.android.accountActivity.HostFragment;
import com.evdedex.kasamba.android.managers.LingualManager;
import com.evdedex.kasamba.android.managers.OptimoveAnalytics;
import com.evdedex.kasamba.android.ui.adapters.TransctionItemAdapter;

public class TransactionsFragment extends BaseFragment implements AccountActivityPage {
    public static String TAG = "TransactionsFragment";
    private static String SCREEN_NAME = "Account Activity Transactions Tab";

    /**
     * These fields are filled by ButterKnife.bind in onCreateView and set to null by unbind in
     * onDestroyView, so they are only valid between those calls.
     */
    @BindView(R.id.transactions_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.no_transaction)
    RelativeLayout noTransactionLayout;
    /**
     * The field names and view ids are crossed. mGradualProgress is the paging spinner bound to
     * progress_page, while the field progress_page holds the main_progress view.
     */
    @BindView(R.id.progress_page)
    ProgressBar mGradualProgress;
    @BindView(R.id.no_transaction_found_txt)
    TextView mNotransactionsTxt;
    @BindView(R.id.main_progress)
    ProgressBar progress_page;
    @BindView(R.id.new_network_error_layout)
    LinearLayout network_error_layout;
    @BindView(R.id.try_again)
    TextView refreshButton;



    /**
     * Not created here. It must be supplied through newInstance or setViewModel before
     * onCreateView, which reads it.
     */
    AccountActivityViewModel viewModel;
    TransctionItemAdapter mAdapter;
    LinearLayoutManager mLayoutManager;
    private Unbinder unbinder;

    /**
     * This tab and its host end up with the same view model instance.
     */
    public static TransactionsFragment newInstance(HostFragment hostFragment) {
        TransactionsFragment fragment = new TransactionsFragment();
        fragment.setViewModel(hostFragment.getViewModel());
        return fragment;
    }

    @Override
    public AccountActivityViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Takes the base ViewModel type and casts it, so passing any other subclass throws
     * ClassCastException.
     */
    public void setViewModel(ViewModel viewModel) {
        this.viewModel = (AccountActivityViewModel)viewModel;
    }

    /**
     * Adds bottom spacing below every row except the last, and extra top spacing above the first
     * row. The dp values are converted to pixels once, in the constructor.
     */
    public class VerticalSpaceItemDecoration extends RecyclerView.ItemDecoration {

        private final int verticalSpaceHeight;
        private final int verticalSpaceFirstItem;

        VerticalSpaceItemDecoration(double verticalSpaceHeightDp, double verticalSpaceFirstItemDp) {
            // The fragment must be attached when this runs, because getActivity supplies the
            // display metrics.
            DisplayMetrics metrics =getActivity().getResources()
                    .getDisplayMetrics();
            // applyDimension multiplies dp by density, so 8 dp at density 2.0 gives 16 px; the int
            // cast drops any fraction.
            verticalSpaceHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) verticalSpaceHeightDp,
                    metrics);
            verticalSpaceFirstItem = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) verticalSpaceFirstItemDp,
                    metrics);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // The last index comes from the presenter's list, the same list the adapter was built
            // from. With 5 items, positions 0 to 3 get the bottom gap and position 4 gets none.
            if(parent.getChildAdapterPosition(view) != viewModel.getMTransactionsPresenter().getItemsList().size() - 1) {
                outRect.bottom = verticalSpaceHeight;
            }
            // The two checks are independent. With a single item, position 0 gets the top gap but
            // no bottom gap.
            if(parent.getChildAdapterPosition(view) == 0) {
                outRect.top = verticalSpaceFirstItem;
            }
        }
    }

    private RecyclerView.OnScrollListener recyclerViewOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // Only downward scrolls (positive dy) reach the presenter. Upward scrolls and passes
            // with dy 0 send nothing.
            if (dy > 0) {
                viewModel.getMTransactionsPresenter().onScrollDown(mLayoutManager.findFirstVisibleItemPosition());
            }
        }
    };

    @Override
    public String getFragmentTag() {
        return TAG;
    }

    @Override
    public String getTrackingScreenName() {
        return SCREEN_NAME;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.transactions_list_fragment, container, false);
        // Binding has to happen before any bound field is used below. The unbinder is kept so
        // onDestroyView can release the views.
        unbinder = ButterKnife.bind(this, rootView);


        mLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLayoutManager);
        // The adapter is built from the presenter's list, and notifyItemListChanges only calls
        // notifyDataSetChanged, so list updates are expected to arrive through that list.
        mAdapter = new TransctionItemAdapter(viewModel.getMTransactionsPresenter().getItemsList());
        mRecyclerView.setAdapter(mAdapter);


        // getDimension returns pixels, so dividing by density turns the values back into dp, which
        // the decoration then converts to pixels again. For example, 24 px at density 3.0 is
        // passed as 8 dp.
        RecyclerView.ItemDecoration itemDecoration = new VerticalSpaceItemDecoration(
                getResources().getDimension(R.dimen.transactions_list_item_margin) / getResources().getDisplayMetrics().density,
                getResources().getDimension(R.dimen.transactions_list_top_margin) / getResources().getDisplayMetrics().density);
        mRecyclerView.addItemDecoration(itemDecoration);

        mRecyclerView.addOnScrollListener(recyclerViewOnScrollListener);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        OptimoveAnalytics.INSTANCE.reportScreenVisit(TAG,null);
        // Registers this fragment as the view the model drives. onDestroyView undoes this, so the
        // two calls must stay matched.
        viewModel.onTransactionViewAttached(this);
        refreshButton.setOnClickListener(view1 -> {
            viewModel.onRefreshButtonClick();
        });
    }

    @Override
    public void animateResults() {
    }

    /**
     * Hides both the initial spinner and the paging spinner, whichever one is showing.
     */
    @Override
    public void hideLoadingState() {
        progress_page.setVisibility(View.GONE);
        mGradualProgress.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment detaches from the view model before unbinding, so the model stops calling
        // into views that are about to be set to null.
        viewModel.onDeAttachTransactionView();
        // The null check and reset stop a second onDestroyView from calling unbind again, which
        // would throw because the bindings are already cleared.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void showEmptyData() {
        noTransactionLayout.setVisibility(View.VISIBLE);
        mNotransactionsTxt.setText(LingualManager.getInstance(getActivity()).getString("noTransactionsFound"));
    }

    @Override
    public void showInitialProgressBar() {
        // Clears the error and empty layouts first, so only the spinner shows during a fresh load.
        network_error_layout.setVisibility(View.GONE);
        noTransactionLayout.setVisibility(View.GONE);
        progress_page.setVisibility(View.VISIBLE);
    }

    @Override
    public void showPageProgressBar() {
        mGradualProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void notifyItemListChanges() {
        // New items hide any empty or error layout before the adapter redraws.
        network_error_layout.setVisibility(View.GONE);
        noTransactionLayout.setVisibility(View.GONE);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onConnectionError() {
        // Other layouts are left as they are. Only showInitialProgressBar or notifyItemListChanges
        // hide the error layout again.
        network_error_layout.setVisibility(View.VISIBLE);
    }

}
