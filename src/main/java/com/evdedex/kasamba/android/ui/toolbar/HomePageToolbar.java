/*
 * Switches a home-page toolbar between a main row and a search row, and forwards search input to a
 * SearchInterface handler. onFinishInflate finds the child views and installs the listeners. The
 * search icon hides the main row, shows the search field and keyboard, and marks search active.
 * The close icon or resetToolobar reverse that. Every text change goes to the handler, and the
 * keyboard's search action submits the current text. setSearchHandler must be called before the
 * user interacts, because every listener calls the handler without a null check.
 */
package com.evdedex.kasamba.android.ui.toolbar;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evdedex.kasamba.android.R;
import com.evdedex.kasamba.android.kotlin.CurrentSessionChannelType;
import com.evdedex.kasamba.android.managers.EventTrackingManager;
import com.evdedex.kasamba.android.managers.GtmManager;
import com.evdedex.kasamba.android.managers.LingualManager;
import com.evdedex.kasamba.android.utils.SearchInterface;

import java.util.HashMap;

public class HomePageToolbar extends AdvisorsToolbar {

    private final static String TAG = "HomePageToolbar";
    private ImageView mMenuImage;
    private ImageView mCloseSearch;
    private ImageView mSearchImage;
    private RelativeLayout mMainLayout;
    private RelativeLayout mSearchLayout;
    private SearchInterface mSearchHandler;
    private EditText mSearchEdittext;
    /**
     * True from opening search until the close icon, a submitted query or resetToolobar ends it;
     * isSearchActive reads it.
     */
    private boolean mSearchActive;
    protected GtmManager mGtmManager;
    private String mPageName;
    /**
     * Kept for the InputMethodManager lookups that show and hide the keyboard.
     */
    private Context mContext;

    public HomePageToolbar(Context context) {
        super(context);
        mContext = context;
        mGtmManager = GtmManager.getInstance(null);
    }

    public HomePageToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        mGtmManager = GtmManager.getInstance(null);
    }

    public HomePageToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        mGtmManager = GtmManager.getInstance(null);
    }

    /**
     * Writes this class's own mPageName field, which the search open and close tracking events
     * report.
     */
    @Override
    public void setPageName(String pageName) {
        mPageName = pageName;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mMainLayout = findViewById(R.id.toolbar_main);
        mSearchLayout = findViewById(R.id.toolbar_search);
        mMenuImage = findViewById(R.id.toolbar_menu);
        mSearchImage = findViewById(R.id.toolbar_open_search);
        mCloseSearch = findViewById(R.id.toolbar_close_search);
        mSearchEdittext = findViewById(R.id.toolbar_search_text);
        // The hint comes from LingualManager's string for the key SearchFieldPlaceholder, not from
        // the layout.
        mSearchEdittext.setHint(LingualManager.getInstance(getContext()).getString("SearchFieldPlaceholder"));

        mSearchImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                HashMap<String, String> attributes = new HashMap<>();
                attributes.put("Page", mPageName);
                EventTrackingManager.getInstance().onSearchClicked(mPageName);
                CurrentSessionChannelType.INSTANCE.setChannelType("0");
                // INVISIBLE keeps the main row's space in the layout, so the toolbar keeps its
                // size while the search row is shown in its place.
                mMainLayout.setVisibility(INVISIBLE);
                mSearchLayout.setVisibility(VISIBLE);
                // The field is made focusable before requestFocus, which has no effect on a view
                // that cannot take focus, and it must hold focus for showSoftInput to open the
                // keyboard for it.
                mSearchEdittext.setFocusable(true);
                mSearchEdittext.requestFocus();
                InputMethodManager manager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                manager.showSoftInput(mSearchEdittext, InputMethodManager.SHOW_IMPLICIT);
                // Each search starts from an empty field, even if text was left over from an
                // earlier one.
                mSearchEdittext.setText("");
                mSearchHandler.onSearchOpened();
                mSearchActive = true;
            }
        });

        mCloseSearch.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                HashMap<String, String> attributes = new HashMap<>();
                attributes.put("Page", mPageName);
                EventTrackingManager.getInstance().onSearchClosed(mPageName);
                // Same steps as resetToolobar, plus the close tracking event for the current page
                // name.
                mMainLayout.setVisibility(VISIBLE);
                mSearchLayout.setVisibility(INVISIBLE);
                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(mSearchEdittext.getWindowToken(), 0);
                mSearchEdittext.setText("");
                mSearchHandler.onSearchClosed();
                mSearchActive = false;
            }
        });

        mSearchEdittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Every edit, including the clearing done when search opens or closes, is
                // forwarded with the TextWatcher's start, before and count values unchanged.
                mSearchHandler.searchTextChanged(charSequence, i, i1, i2);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        mSearchEdittext.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // An empty field consumes the action and does nothing, so pressing the search key
                // on no text neither submits nor falls through to the default handling.
                if (mSearchEdittext.getText().toString().equals("")) {
                    return true;
                }
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The query is read before resetToolobar clears the field. For example, after
                    // typing tarot and pressing search, the search row is hidden, the field is
                    // cleared and the handler is told search closed. Then tarot is logged and
                    // finally passed to onSearchClicked.
                    String searchQuery = mSearchEdittext.getText().toString();
                    resetToolobar();

                    EventTrackingManager.getInstance().onAllResultClickedFromKeyBoard(searchQuery);

                    mSearchHandler.onSearchClicked(searchQuery);
                    return true;
                }
                // Editor actions other than search are left to the default handling.
                return false;
            }
        });
    }

    public void setOnMenuClickListener(OnClickListener listener) {
        mMenuImage.setOnClickListener(listener);
    }

    /**
     * Must be called before the user can touch the search controls, because the listeners call
     * this handler without checking for null.
     */
    public void setSearchHandler(SearchInterface listener) {
        mSearchHandler = listener;
    }

    public boolean isSearchActive() {
        return mSearchActive;
    }

    /**
     * Leaves search mode without sending a tracking event. It shows the main row, hides the
     * keyboard, clears the field and notifies the handler, which must already be set.
     */
    public void resetToolobar() {
        mMainLayout.setVisibility(VISIBLE);
        mSearchLayout.setVisibility(INVISIBLE);
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mSearchEdittext.getWindowToken(), 0);
        mSearchEdittext.setText("");
        mSearchHandler.onSearchClosed();
        mSearchActive = false;
    }

    /**
     * Looks the menu view up again and skips the change when it is not found, so a call before the
     * children are inflated does nothing instead of failing.
     */
    public void setMenuIcon(int resource) {
        mMenuImage = findViewById(R.id.toolbar_menu);
        if (mMenuImage != null) {
            mMenuImage.setImageResource(resource);
        }
    }

}
