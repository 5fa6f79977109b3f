/*
 * Builds the side menu from one layout: each row gets its text from LingualManager and a click
 * action, and the rows are kept in an array in index order. Most rows call navigate, which asks
 * MainActivity to return to or add the fragment with that tag; contact us opens support, and sign
 * out also resets the menu itself. setGuest, setUser, markAsSelected and setUnreadMessages change
 * the rows and the unread badge from outside, and all four need onCreateView to have run first.
 */
package com.evdedex.kasamba.android.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evdedex.kasamba.android.R;
import com.evdedex.kasamba.android.experts.presentation.categorypage.ExpertListWithCategoryFragment;
import com.evdedex.kasamba.android.experts.presentation.myexperts.MyExpertsFragment;
import com.evdedex.kasamba.android.login.LoginFragment;
import com.evdedex.kasamba.android.managers.ConfigurationManager;
import com.evdedex.kasamba.android.managers.EventTrackingManager;
import com.evdedex.kasamba.android.managers.LingualManager;
import com.evdedex.kasamba.android.managers.ProfileManager;
import com.evdedex.kasamba.android.messages.presentation.messageslist.MessagesFragment;
import com.evdedex.kasamba.android.mywallet.presentation.mywallet.MyWalletFragment;
import com.evdedex.kasamba.android.registration.RegistrationFragment;
import com.evdedex.kasamba.android.ui.MainActivity;

/**
 * The side menu of MainActivity. Rows are numbered as setNavigationDrawerIndex numbers them:
 * 0 categories, 1 sign in, 2 create account, 3 my advisors, 4 messages, 5 wallet,
 * 6 horoscopes, 7 transcripts, 8 account activity, 9 settings, 10 contact us, 11 sign out.
 */
public class NavigationDrawer extends Fragment {

    /**
     * The account activity row is this container rather than a label; ButterKnife binds it, its
     * click comes from onAccountActivityClicked, and its text is set separately.
     */
    @BindView(R.id.account_activityLL)
    LinearLayout mAccountActivityTab;

    /**
     * Index order must match the numbers used by setGuest, setUser and markAsSelected; inserting a
     * row shifts every later index.
     */
    private View[] mRows;
    private TextView mMessagesCount;
    private Unbinder mUnbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_main_drawer, container, false);
        // Must run before mRows is built, since mAccountActivityTab is read into slot 8; otherwise
        // slot 8 is null and setRowsVisible throws.
        mUnbinder = ButterKnife.bind(this, view);
        mMessagesCount = view.findViewById(R.id.menu_messages_count);
        LingualManager lingualManager = LingualManager.getInstance(getContext());
        // Slot 4 holds the messages label's parent, so hiding or highlighting it affects the whole
        // container, not only the label.
        mRows = new View[]{
                row(view, R.id.menu_categories, lingualManager.getString(LingualManager.MENU_BROWSE_OUR_CATEGORIES_ITEM),
                        () -> navigate(ExpertListWithCategoryFragment.TAG)),
                row(view, R.id.menu_sign_in, lingualManager.getString(LingualManager.MENU_SIGN_IN_ITEM),
                        () -> navigate(LoginFragment.TAG)),
                row(view, R.id.menu_create_account, lingualManager.getString(LingualManager.MENU_CREATE_YOUR_ACCOUNT_ITEM),
                        () -> navigate(RegistrationFragment.TAG)),
                row(view, R.id.menu_my_advisors, lingualManager.getString(LingualManager.MENU_MY_ADVISORS_ITEM),
                        () -> navigate(MyExpertsFragment.TAG)),
                (View) row(view, R.id.menu_messages, lingualManager.getString(LingualManager.MENU_MESSAGES_ITEM),
                        () -> navigate(MessagesFragment.TAG)).getParent(),
                row(view, R.id.menu_wallet, getString(R.string.my_wallet), () -> {
                    // Only the wallet row logs a tracking event before navigating.
                    EventTrackingManager.getInstance().onMyWalletPageLoadFromMenu();
                    navigate(MyWalletFragment.TAG);
                }),
                row(view, R.id.menu_horoscopes, lingualManager.getString(LingualManager.MENU_MY_HOROSCOPES_ITEM),
                        () -> navigate(HoroscopesMenuFragment.TAG)),
                row(view, R.id.menu_transcripts, lingualManager.getString(LingualManager.MENU_SESSION_PAGE_HEADER_ITEM),
                        () -> navigate(SessionTranscripts.TAG)),
                mAccountActivityTab,
                row(view, R.id.menu_settings, lingualManager.getString(LingualManager.MENU_SETTINGS_ITEM),
                        () -> navigate(SettingsFragment.TAG)),
                row(view, R.id.menu_contact_us, lingualManager.getString(LingualManager.MENU_CONTACT_US_ITEM),
                        () -> ((MainActivity) requireActivity()).showSupport()),
                row(view, R.id.menu_sign_out, lingualManager.getString(LingualManager.MENU_SIGN_OUT_ITEM), () -> {
                    // Order: sign out, let MainActivity move to registration, then switch the rows
                    // to guest and highlight categories (0).
                    ProfileManager.getInstance().signOut(null);
                    ((MainActivity) requireActivity()).navigateToRegistrationPageOnSignOut();
                    setGuest();
                    markAsSelected(0);
                })
        };
        ((TextView) view.findViewById(R.id.menu_account_activity)).setText(lingualManager.getString(LingualManager.MENU_ACCOUNT_ACTIVITY_ITEM));
        return view;
    }

    /**
     * The id must name a TextView in the layout, else this throws; the label is returned so the
     * array holds it.
     */
    private View row(View parent, int id, String text, Runnable action) {
        TextView row = parent.findViewById(id);
        row.setText(text);
        row.setOnClickListener(v -> action.run());
        return row;
    }

    /**
     * Every menu destination passes the same fixed flags and null data; requireActivity throws if
     * the fragment is detached when the click arrives.
     */
    private void navigate(String tag) {
        ((MainActivity) requireActivity()).returnToOrAddFragment(tag, true, null, false, false, false, false, true);
    }

    @OnClick(R.id.account_activityLL)
    void onAccountActivityClicked() {
        // Logged before navigating, as the wallet row does.
        EventTrackingManager.getInstance().onAccountActivityTabClicked();
        navigate(AccountFragment.TAG);
    }

    /**
     * Shows the rows of a signed-out visitor.
     */
    public void setGuest() {
        // Guest: only categories, sign in, create account and contact us show; the two calls
        // together cover all 12 indexes, so no row keeps a signed-in state.
        setRowsVisible(true, 0, 1, 2, 10);
        setRowsVisible(false, 3, 4, 5, 6, 7, 8, 9, 11);
    }

    /**
     * Shows the rows of a signed-in member.
     */
    public void setUser() {
        // The four calls cover all 12 indexes; horoscopes (6) and account activity (8) show only
        // when the configuration enables them.
        setRowsVisible(true, 0, 3, 4, 5, 7, 9, 10, 11);
        setRowsVisible(false, 1, 2);
        setRowsVisible(ConfigurationManager.getInstance().enableHoroscope(), 6);
        setRowsVisible(ConfigurationManager.getInstance().isAccountActivityEnabled(), 8);
    }

    private void setRowsVisible(boolean visible, int... indexes) {
        for (int index : indexes) {
            // An index outside 0 to 11 throws ArrayIndexOutOfBoundsException.
            mRows[index].setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Highlights the row at index; -1 highlights none.
     */
    public void markAsSelected(int index) {
        for (int i = 0; i < mRows.length; i++) {
            // Colour 0 is fully transparent, which clears the highlight; any out-of-range index
            // matches no row, not only -1.
            mRows[i].setBackgroundColor(i == index ? ContextCompat.getColor(requireContext(), R.color.start_menu_selected) : 0);
        }
    }

    public void setUnreadMessages(int count) {
        mMessagesCount.setText(String.valueOf(count));
        // The count is always written; zero or a negative count hides the badge.
        mMessagesCount.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings; the next onCreateView binds afresh.
        mUnbinder.unbind();
    }
}
