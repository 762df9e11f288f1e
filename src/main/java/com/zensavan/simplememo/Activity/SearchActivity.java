/*
 * Runs a keyword search over all memos and shows the hits in a MemoAdapter-backed list with its
 * own selection, delete and export actions. The query field is updated by SearchQueryListener from
 * the toolbar SearchView, and search refills memoList asynchronously, with SearchRefreshListener
 * reacting when done. Resuming ends any selection and re-runs a non-empty query so edits made
 * elsewhere show up.
 */
package com.zensavan.simplememo.Activity;

import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import com.zensavan.simplememo.R;
import com.zensavan.simplememo.data.MemoDatabaseHelper;
import com.zensavan.simplememo.data.MemoExporter;
import com.zensavan.simplememo.data.QueryBuilder;
import com.zensavan.simplememo.model.Memo;
import com.zensavan.simplememo.model.QueryParams;
import com.zensavan.simplememo.adapter.MemoAdapter;
import com.zensavan.simplememo.dialog.ProgressBuilder;

import java.util.ArrayList;

public class SearchActivity extends AppCompatActivity {

    boolean actionModeActive = false;
    /**
     * Empty until the user types; onResume skips searching while it is empty.
     */
    String query = "";
    int selectedCount = 0;
    CoordinatorLayout rootLayout;
    ArrayList<Memo> memoList;
    MemoAdapter adapter;
    ActionMode actionMode;
    TextView emptyView;
    SearchView searchView;

    final void deleteSelected() {
        ProgressBuilder progressDialog = ProgressBuilder.create(this)
                .setMessage(R.string.progress_message_deleting);
        progressDialog.show();
        MemoDatabaseHelper.deleteCheckedAsync(adapter, new SearchDeleteListener(this, progressDialog));
    }

    final void exportSelected() {
        ProgressBuilder progressDialog = ProgressBuilder.create(this).setMessage(R.string.progress_message_saving);
        progressDialog.show();
        MemoExporter.exportAsync(adapter, new SearchExportListener(this, progressDialog));
    }

    /**
     * Always sorts with order 0, whatever sort mode is set on the main list. The list is cleared
     * before the async search fills it.
     */
    final void search() {
        QueryParams queryParams = QueryBuilder.create().orderBy(0).withKeyword(query).build();
        memoList.clear();
        MemoDatabaseHelper.searchMemosAsync(this, queryParams, memoList, new SearchRefreshListener(this));
    }

    @Override
    public void finish() {
        super.finish();
        // Closing without an animation matches how MainActivity opens this screen.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_search);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        rootLayout = (CoordinatorLayout) findViewById(R.id.parent_layout);
        emptyView = (TextView) findViewById(R.id.message_text);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.list_memo);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        memoList = new ArrayList<>();
        adapter = new MemoAdapter(memoList, this);
        adapter.setListener(new SearchItemClickListener(this, toolbar));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_search, menu);
        searchView = (SearchView) menu.findItem(R.id.search).getActionView();
        searchView.setOnQueryTextListener(new SearchQueryListener(this));

        searchView.setQueryHint(getString(R.string.search_hint));
        // Opens the search field expanded so the user can type at once.
        searchView.setIconified(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (actionMode != null) {
            actionMode.finish();
        }

        if (!query.equals("")) {
            search();
        }
    }
}
