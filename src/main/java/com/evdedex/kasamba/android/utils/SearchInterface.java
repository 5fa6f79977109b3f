package com.evdedex.kasamba.android.utils;

/**
 * What the home toolbar's search box reports to its handler.
 */
public interface SearchInterface {
    void onSearchOpened();

    void onSearchClosed();

    void onSearchClicked(String searchText);

    void searchTextChanged(CharSequence s, int start, int before, int count);
}
