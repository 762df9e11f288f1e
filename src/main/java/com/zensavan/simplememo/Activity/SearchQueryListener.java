package com.zensavan.simplememo.Activity;

import android.support.v7.widget.ga;
import android.view.View;

class SearchQueryListener implements ga {
    final SearchActivity searchActivity;

    SearchQueryListener(SearchActivity activity) {
        searchActivity = activity;
    }

    /**
     * Stores the text as the query and runs the search.
     */
    @Override
    public boolean a(String s) {
        searchActivity.query = s;
        searchActivity.search();
        return false;
    }

    @Override
    public boolean b(String s) {
        // Ignores s. Clears the query and results and hides the empty view rather than showing it.
        searchActivity.memoList.clear();
        searchActivity.emptyView.setVisibility(View.GONE);
        searchActivity.query = "";
        searchActivity.adapter.notifyDataSetChanged();
        return false;
    }
}
