/*
 * Connects the search field to the search activity. Submitting stores the query and runs the
 * search, while any change to the text clears the results, hides the empty view and resets the
 * query to empty.
 */
package com.zensavan.simplememo.Activity;

import android.support.v7.widget.SearchView;
import android.view.View;

class SearchQueryListener implements SearchView.OnQueryTextListener {
    final SearchActivity searchActivity;

    SearchQueryListener(SearchActivity activity) {
        searchActivity = activity;
    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        searchActivity.query = s;
        searchActivity.search();
        return false;
    }

    @Override
    public boolean onQueryTextChange(String s) {
        searchActivity.memoList.clear();
        searchActivity.emptyView.setVisibility(View.GONE);
        searchActivity.query = "";
        searchActivity.adapter.notifyDataSetChanged();
        return false;
    }
}
