package com.evdedex.kasamba.android.ui.fragments;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;

import com.evdedex.kasamba.android.ui.MainActivity;
import com.evdedex.kasamba.android.ui.toolbar.HomePageToolbar;

/**
 * Base of the screens that MainActivity opens into its root frame. mActivity is set while the
 * fragment is attached and null otherwise.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Told when a fragment leaves, with its tag and the data it was showing.
     */
    public interface Communicator {
        void onFragmentDetached(String tag, Object data);
    }

    protected MainActivity mActivity;
    protected String mPageName;
    protected HomePageToolbar mToolbar;
    protected Communicator mCommunicator;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (MainActivity) context;
        if (context instanceof Communicator) {
            mCommunicator = (Communicator) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mActivity = null;
        mCommunicator = null;
    }

    public abstract String getFragmentTag();

    public abstract String getTrackingScreenName();

    protected void closeKeyboard() {
        View view = getView();
        if (mActivity != null && view != null) {
            InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
