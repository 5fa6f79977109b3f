/*
 * Builds the account activity screen: a two-tab pager for sessions and transactions under a
 * collapsing header that shows the user's balances. onCreate obtains the AccountActivityViewModel.
 * onCreateView binds the views, links tabs and pager both ways and picks the starting page from
 * the arguments. onViewCreated attaches the fragment to the view model, and onDestroyView detaches
 * it. initBalanceFields, hideBalance and showBalance are the public entry points for filling or
 * toggling the header, and onOffsetChanged fades the balance texts as the app bar collapses.
 */
package com.evdedex.kasamba.android.ui.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.evdedex.kasamba.android.R;
import com.evdedex.kasamba.android.accountActivity.AccountActivityViewModel;
import com.evdedex.kasamba.android.accountActivity.Balance;
import com.evdedex.kasamba.android.accountActivity.HostFragment;
import com.evdedex.kasamba.android.managers.LingualManager;
import com.evdedex.kasamba.android.managers.OptimoveAnalytics;
import com.evdedex.kasamba.android.ui.adapters.AccountActivityTabsAdapter;
import com.evdedex.kasamba.android.utils.DateConvertor;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@SuppressWarnings("unused")
public class AccountFragment extends BaseFragment implements View.OnClickListener, AppBarLayout.OnOffsetChangedListener, HostFragment {

    public static final String TAG = AccountFragment.class.getSimpleName();

    /**
     * Argument key for the starting tab index; onCreateView reads it and falls back to
     * SESSION_PAGE_POSITION when it is absent.
     */
    public static final String PAGE_POSITION = "account_page_position";

    /**
     * Tab indexes; they must match the order in which onCreateView adds the session and
     * transaction tabs.
     */
    public static final int SESSION_PAGE_POSITION = 0;
    public static final int TRANSACTIONS_PAGE_POSITION = 1;

    public static String TRANSACTIONS_DEEP_LINK = "transactions_deep_link";

    private static final String SCREEN_NAME = "Account Activity";

    @BindView(R.id.pager)
    ViewPager mViewPager;
    @BindView(R.id.tabs)
    TabLayout mTabLayout;
    @BindView(R.id.account_tool_bar)
    Toolbar mToolBar;
    @BindView(R.id.tool_bar_title)
    TextView mTitle;
    @BindView(R.id.hamburger)
    ImageView mHamburger;
    @BindView(R.id.balance_date)
    TextView date;
    @BindView(R.id.coupon_balance)
    TextView couponBalanceTextView;
    @BindView(R.id.reserved_balance)
    TextView reservedBalanceTextView;
    @BindView(R.id.total_balance)
    TextView totalBalanceTextView;
    @BindView(R.id.avaialble_balance_title)
    TextView availableBalance;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.negative_balance_alert)
    ImageView mNegativeBalanceAlert;
    @BindView(R.id.balance_layout)
    RelativeLayout balanceLayout;
    @BindView(R.id.colapsibleToolBar_trans)
    CollapsingToolbarLayout collapsingTollbar;

    AccountActivityTabsAdapter mAdapter;
    AccountActivityViewModel mViewModel;

    /**
     * Index of the page to open first, taken from the arguments in onCreateView; stays 0
     * (sessions) when there are no arguments.
     */
    private int pagePosition = 0;

    public static AccountFragment newInstance(){
        return new AccountFragment();
    }

    @NonNull
    @Override
    public ViewModel getViewModel() {
        // Only set once onCreate has run.
        return mViewModel;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this fragment, so a recreated view gets the same instance for as long as the
        // fragment lives.
        mViewModel = ViewModelProviders.of(this).get(AccountActivityViewModel.class);
        mViewModel.onCreate();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tab_fragment, container, false);

        // Must run before any bound field is used below; it fills the annotated fields through
        // AccountFragment_ViewBinding.
        ButterKnife.bind(this, view);

        mTabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        // The child fragment manager makes this fragment the owner of the pages, and this fragment
        // is also passed as their HostFragment.
        mAdapter = new AccountActivityTabsAdapter(getChildFragmentManager(), this);

        Bundle args = this.getArguments();
        if(args != null){
            pagePosition = args.getInt(PAGE_POSITION, SESSION_PAGE_POSITION);
        }

        // Tabs are added in index order: sessions first (0), transactions second (1).
        mTabLayout.addTab(mTabLayout.newTab().setText(LingualManager.getInstance(null).getString("SessionTabLabel")));
        mTabLayout.addTab(mTabLayout.newTab().setText(LingualManager.getInstance(null).getString("TransactionTabLabel")));

        mViewPager.setAdapter(mAdapter);
        // Keeps the tab in step with the pager; the tab listener below does the reverse, so
        // swiping and tapping stay aligned.
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout));
        // Keeps every page alive off screen, so switching tabs does not rebuild them.
        mViewPager.setOffscreenPageLimit(mAdapter.getCount());

        // The pager already starts at 0, so only another position needs a jump, e.g. 1 for
        // transactions.
        if(pagePosition != SESSION_PAGE_POSITION){
            mViewPager.setCurrentItem(pagePosition);
        }

        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                mViewPager.setCurrentItem(position);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        mTitle.setText(LingualManager.getInstance(getActivity()).getString("AccountActivity"));

        mHamburger.setOnClickListener(view1 -> {
            mActivity.openDrawer();
        });

        mNegativeBalanceAlert.setOnClickListener(this);

        appBarLayout.addOnOffsetChangedListener(this);

        return view;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // scale runs from 0 when the header is fully open to 1 when it is fully collapsed; an
        // offset of -100 with a 200 px range gives 0.5, so each text is drawn at half opacity.
        float scale = (float) Math.abs(verticalOffset) / appBarLayout.getTotalScrollRange();

        couponBalanceTextView.setAlpha(1f - scale);
        reservedBalanceTextView.setAlpha(1f - scale);
        totalBalanceTextView.setAlpha(1f - scale);
        availableBalance.setAlpha(1f - scale);
        date.setAlpha(1f - scale);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.negative_balance_alert: {
                if (getActivity() != null) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setMessage(LingualManager.getInstance(getActivity()).getString("FailedToCollectBalance"));
                    Dialog dialog = builder.create();
                    // Places the dialog at the top of the screen, at the alert icon's vertical
                    // screen position, so the message appears next to the icon instead of centred.
                    WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
                    int locations[] = new int[2];
                    mNegativeBalanceAlert.getLocationOnScreen(locations);
                    layoutParams.y = locations[1];
                    layoutParams.gravity = Gravity.TOP;
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.show();
                }
                break;
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs each time a view is created, not once per fragment.
        OptimoveAnalytics.INSTANCE.reportScreenVisit(getFragmentTag(), null);
        if (mActivity != null) {
            mActivity.setNavigationDrawerIndex(8);
        }
        // Paired with deAttachView in onDestroyView, so the view model holds this fragment only
        // while a view exists.
        mViewModel.onAccountActivityViewAttached(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the view model's async work before detaching, mirroring the attach in
        // onViewCreated.
        mViewModel.disposeAsyncOperations();
        mViewModel.deAttachView();
    }

    /// Public methods

    public void hideBalance() {
        collapsingTollbar.setVisibility(View.GONE);
    }

    public void showBalance(){
        collapsingTollbar.setVisibility(View.VISIBLE);
    }

    /**
     * Rounds each amount to two decimals. It hides the coupon and reserved lines when they are
     * zero and shows the negative-balance alert when the total is below zero. It then fills the
     * texts and stamps the current time. Amounts are printed as Double after the view model's
     * currency symbol, so 2.5 shows as 2.5 and 5 as 5.0.
     */
    public void initBalanceFields(Balance balance) {
        Double total = formatDecimal(balance.getTotalBalance());
        Double reservedBalance = formatDecimal(balance.getReservedBalance());
        Double couponBalance = formatDecimal(balance.getCouponBalance());

        // Compares the unboxed rounded value, so an amount such as 0.004, which rounds to 0, is
        // hidden too.
        if (couponBalance == 0) {
            couponBalanceTextView.setVisibility(View.GONE);
        }
        if (reservedBalance == 0) {
            reservedBalanceTextView.setVisibility(View.GONE);
        }

        if(total < 0) {
            mNegativeBalanceAlert.setVisibility(View.VISIBLE);
        }

        totalBalanceTextView.setText(mViewModel.getCurrencySymbol() + total);
        couponBalanceTextView.setText(LingualManager.getInstance(getActivity()).getString("CouponBalance") + " " + mViewModel.getCurrencySymbol() + couponBalance);
        reservedBalanceTextView.setText(LingualManager.getInstance(getActivity()).getString("ReservedFunds") + " " + mViewModel.getCurrencySymbol() + reservedBalance);
        availableBalance.setText(LingualManager.getInstance(getActivity()).getString("availableBalance"));
        formatDateDisplay();
    }

    /// Private methods

    private void formatDateDisplay(){
        // Day, short month name, 12-hour time and AM/PM marker in the device's default locale; the
        // time shown is when this runs, not a time taken from the balance.
        String pattern = "d MMM, hh:mm a";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        String dateConvertor = simpleDateFormat.format(new Date());
        date.setText(DateConvertor.convertAMPMtoUppercase(dateConvertor));
    }

    // Rounds to at most two decimals; fixed symbols keep the result parseable by Double.valueOf
    private Double formatDecimal(double value) {
        // For instance 3.14159 becomes "3.14" and 5.0 becomes "5" before being parsed back.
        DecimalFormat format = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US));
        return Double.valueOf(format.format(value));
    }

    @Override
    public String getFragmentTag() {
        // Also used as the screen identifier in the analytics report in onViewCreated.
        return AccountFragment.TAG;
    }

    @Override
    public String getTrackingScreenName() {
        return SCREEN_NAME;
    }

}
