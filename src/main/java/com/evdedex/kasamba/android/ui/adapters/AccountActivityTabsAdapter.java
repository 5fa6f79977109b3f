/*
 * Supplies a view pager with two fixed tab pages, a sessions list then a transactions list, both
 * built once in the constructor from the same host fragment and returned by position.
 */
package com.evdedex.kasamba.android.ui.adapters;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.evdedex.kasamba.android.accountActivity.HostFragment;
import com.evdedex.kasamba.android.ui.fragments.SessionsFragment;
import com.evdedex.kasamba.android.ui.fragments.TransactionsFragment;

import java.util.ArrayList;
import java.util.List;

public class AccountActivityTabsAdapter extends FragmentPagerAdapter {

    /**
     * Holds the tab pages in tab order: index 0 is sessions and index 1 is transactions.
     */
    List<Fragment> fragments;

    public AccountActivityTabsAdapter(FragmentManager fm, HostFragment fragment) {
        super(fm);
        fragments = new ArrayList<>();
        fragments.add(SessionsFragment.newInstance(fragment));
        fragments.add(TransactionsFragment.newInstance(fragment));
    }

    @Override
    public Fragment getItem(int position) {

        switch (position){
            case 0:
                return fragments.get(0);
            case 1:
                return fragments.get(1);
            default:
                // Any position other than 0 or 1 yields null; getCount reports 2, so the pager
                // only asks for those two.
                return null;
        }
    }

    @Override
    public int getCount() {
        return fragments.size();
    }


    /**
     * Left empty, so saved pager state passed here is not applied and the constructor-built
     * fragments are what the pager shows.
     */
    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {

    }
}
