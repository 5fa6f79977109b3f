/*
 * Shows a three-column grid of horoscope menu items. When an item is tapped, a dialog asks whether
 * to save it as the member's sign before the HoroscopesFragment screen opens. onCreateView
 * inflates and binds the layout, shows the title label only when the new-horoscope-assets flag is
 * on, and sets up the toolbar; onViewCreated attaches the adapter and a touch listener. The touch
 * listener stores the tapped position and a Bundle carrying it in fields, which the dialog buttons
 * read later. Both buttons lead to openNewFragment with that bundle; only the positive one also
 * sends the sign to the network layer.
 */
package com.evdedex.kasamba.android.ui.fragments;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evdedex.kasamba.android.R;
import com.evdedex.kasamba.android.application.KasambaApplication;
import com.evdedex.kasamba.android.managers.ConfigurationManager;
import com.evdedex.kasamba.android.managers.EventTrackingManager;
import com.evdedex.kasamba.android.managers.LingualManager;
import com.evdedex.kasamba.android.network.NewNetworkManager;
import com.evdedex.kasamba.android.ui.adapters.MenuAdapter;
import com.evdedex.kasamba.android.ui.toolbar.TranscriptsToolbar;
import com.evdedex.kasamba.android.ui.types.RobotoRegularTextView;

public class HoroscopesMenuFragment extends BaseFragment{

    @BindView(R.id.menu_buttons_RV)
    RecyclerView menu;
    @BindView(R.id.horoscopes_menu_tool_bar)
    TranscriptsToolbar mToolbar;
    @BindView(R.id.tv_horoscope_menu_lbl)
    RobotoRegularTextView menuTitle;

    public static final String TAG = "HoroscopesMenuFragment";
    private static final String SCREEN_NAME = "Horoscope Menu";

    /**
     * Adapter position of the last tapped item, and -1 until a tap is seen. The touch listener and
     * the dialog callbacks share it.
     */
    private int position = -1;

    GestureDetector mGestureDetector;

    /**
     * Replaced with a new Bundle holding "position" on each tap and passed to the
     * HoroscopesFragment screen.
     */
    private Bundle bundle = null;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.horoscope_menu_fragment, container, false);
        ButterKnife.bind(this, view);

        // GONE rather than INVISIBLE, so the label takes no layout space when the flag is off.
        if (ConfigurationManager.getInstance().isNewHoroscopeAssetsEnabled()) {
            menuTitle.setVisibility(View.VISIBLE);
        } else {
            menuTitle.setVisibility(View.GONE);
        }

        initToolbar();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Three columns filled row by row: the first item of the second row has adapter position
        // 3.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);

        menu.setLayoutManager(layoutManager);
        menu.setAdapter(new MenuAdapter());

        // The detector returns true only when a single tap is released, so drags and scrolls over
        // the grid do not count as a selection.
        mGestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }

        });
        EventTrackingManager.getInstance().onHoroscopesMenuOpen();

        menu.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent e) {
                View childView = recyclerView.findChildViewUnder(e.getX(), e.getY());
                // Both checks must pass; a touch in the gap between items finds no child view and
                // is ignored.
                if (childView != null && mGestureDetector.onTouchEvent(e)) {
                    position = recyclerView.getChildAdapterPosition(childView);
                    bundle = new Bundle();
                    bundle.putInt("position", position);
                    showDialog();

                }
                // Returning false leaves the event with the RecyclerView so scrolling keeps
                // working; the tap is acted on only as a side effect.
                return false;

            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean b) {
            }
        });


    }

    /**
     * setCancelable(false) means the dialog closes only through one of its two buttons. Each
     * button records the choice for tracking, dismisses the dialog and opens the next screen.
     */
    private void showDialog() {
        EventTrackingManager.getInstance().onZodiacPopupOpen();
        AlertDialog alertDialog = new AlertDialog.Builder(mActivity, R.style.AlertDialogStyle).setTitle(LingualManager.getInstance(KasambaApplication.getAppContext()).getString("HoroscopeChoseSignAlertTitle")).setMessage(LingualManager.getInstance(KasambaApplication.getAppContext()).getString("HoroscopeChoseSignAlertMessage"))
                .setCancelable(false)
                .setNegativeButton(LingualManager.getInstance(KasambaApplication.getAppContext()).getString("HoroscopeChoseSignAlertNotNowAndroid"), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        EventTrackingManager.getInstance().onClientZodiacPopupClick("No");
                        dialog.dismiss();
                        openNewFragment();

                    }
                })
                .setPositiveButton(LingualManager.getInstance(KasambaApplication.getAppContext()).getString("HoroscopeChoseSignAlertSaveSignAndroid") , new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                     // Adapter positions start at 0 while the sign value sent starts at 1: the
                     // first item (position 0) sends 1, and the fourth (position 3) sends 4.
                     NewNetworkManager.getInstance().setMemberHoroscopeSign(position + 1);
                        EventTrackingManager.getInstance().onClientZodiacPopupClick("Yes");

                        dialog.dismiss();
                        openNewFragment();
                    }
                })
                .create();
        alertDialog.show();
        // getButton returns the buttons only once the dialog's views exist, which show brings
        // about, so these calls must follow show.
        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE ).setAllCaps(false);
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE ).setAllCaps(false);

    }

    /**
     * Does nothing when mActivity is null; otherwise it opens HoroscopesFragment with the bundle
     * saved by the last tap.
     */
    private void openNewFragment() {
        if (mActivity != null) {
            mActivity.returnToOrAddFragment("HoroscopesFragment", false, bundle, true, true, true, true, false);
        }
    }

    private void initToolbar() {
        mToolbar.setTitle(LingualManager.getInstance(mActivity).getString("HoroscopesTitleWindowInbox"));
        // The toolbar's menu control opens the activity's navigation drawer.
        mToolbar.setOnMenuClickListener(v -> mActivity.openDrawer());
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
