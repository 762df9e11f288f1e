/*
 * Shows the memo list with a category filter from the navigation drawer and a sort order from
 * preferences. It also routes launches either to the editor or, when an old database exists, to
 * the update screen. memoList is shared with MemoAdapter: reloadMemos clears it and an async load
 * refills it, with MainRefreshListener reacting when done. Delete and export work on the adapter's
 * checked items behind a progress dialog. launchingEditor makes the first onResume skip its reload
 * when onCreate has just started the editor.
 */
package com.zensavan.simplememo.Activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.NavigationView;
import android.support.design.widget.Snackbar;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.zensavan.simplememo.R;
import com.zensavan.simplememo.data.MemoDatabaseHelper;
import com.zensavan.simplememo.data.MemoExporter;
import com.zensavan.simplememo.data.QueryBuilder;
import com.zensavan.simplememo.adapter.MemoAdapter;
import com.zensavan.simplememo.model.Memo;
import com.zensavan.simplememo.dialog.ProgressBuilder;
import com.zensavan.simplememo.dialog.SortDialog;
import com.zensavan.simplememo.util.AppPreferences;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {
    int sortOrder = 0;
    /**
     * 99 shows all memos, -1 memos without a category, and 0 to 4 the five user categories; see
     * onNavigationItemSelected.
     */
    private int category = 99;
    ArrayList<Memo> memoList;
    TextView emptyView;
    MemoAdapter memoAdapter;
    /**
     * Contextual selection mode for the list; it is ended in onPause.
     */
    ActionMode actionMode;
    private AdView adView;
    private boolean launchingEditor = false;
    boolean selectionMode = false;
    int selectedCount = 0;

    /**
     * The list is emptied before the query starts, so the adapter sees an empty list until the
     * async load fills it.
     */
    final void reloadMemos() {
        memoList.clear();
        MemoDatabaseHelper.loadMemosAsync(
                this,
                QueryBuilder.create().filterByCategory(category).orderBy(sortOrder).build(),
                memoList,
                new MainRefreshListener(this));
    }

    final void deleteSelected() {
        ProgressBuilder progressDialog = ProgressBuilder.create(this)
                .setMessage(R.string.progress_message_deleting);
        progressDialog.show();
        MemoDatabaseHelper.deleteCheckedAsync(memoAdapter, new MainDeleteListener(this, progressDialog));
    }

    final void exportSelectedMemos() {
        ProgressBuilder progressDialog = ProgressBuilder.create(this).setMessage(R.string.progress_message_saving);
        progressDialog.show();
        MemoExporter.exportAsync(memoAdapter, new MainExportListener(this, progressDialog));
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Tapping the item that is already checked does nothing, so the list is not reloaded
        // twice. The method always returns false.
        if (!item.isChecked()) {

            item.setChecked(true);
            switch (item.getItemId()) {
                case R.id.category_all:
                    category = 99;
                    break;
                case R.id.category_no:
                    category = -1;
                    break;
                case R.id.category_1:
                    category = 0;
                    break;
                case R.id.category_2:
                    category = 1;
                    break;
                case R.id.category_3:
                    category = 2;
                    break;
                case R.id.category_4:
                    category = 3;
                    break;
                case R.id.category_5:
                    category = 4;
                    break;
            }
            reloadMemos();
            DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
            if (drawer != null) {
                drawer.closeDrawer(GravityCompat.START);
            }
        }
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        emptyView = (TextView) findViewById(R.id.message_text);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.list_memo);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        memoList = new ArrayList<>();
        memoAdapter = new MemoAdapter(memoList, this);
        memoAdapter.setListener(new MemoListListener(this, toolbar));
        recyclerView.setAdapter(memoAdapter);

        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(new AddMemoClickListener(this));

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        navigationView.setItemIconTintList(null);

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        adView = (AdView) findViewById(R.id.ad_view);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // A database under the old name "memo" still exists: open the update screen
        if (getDatabasePath("memo").exists()) {
            startActivity(new Intent(this, UpdateActivity.class));
            overridePendingTransition(0, 0);
        }

        // If the activity came from recents or no "ID" extra was given (0 by default), the editor
        // opens only when boot mode is "1", and then as a blank new memo. Otherwise the given id
        // is passed on, so the editor opens that memo.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) != 0 ||
                getIntent().getLongExtra("ID", 0) == 0) {

            if (AppPreferences.getBootMode(this).equals("1")) {
                launchingEditor = true;
                Intent intent = new Intent(this, EditorActivity.class);
                startActivity(intent);
            }
        } else {

            launchingEditor = true;
            Intent intent = new Intent(this, EditorActivity.class);
            intent.putExtra("ID", getIntent().getLongExtra("ID", 0));
            startActivity(intent);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the drawer is open, any key press only closes it and the event is not passed on.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawer != null && drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_search:
                startActivity(new Intent(this, SearchActivity.class));
                overridePendingTransition(0, 0);
                break;
            case R.id.menu_settings:
                startActivity(new Intent(this, SettingsActivity.class));
                break;
            case R.id.menu_sort:
                SortDialog.create(this).setCallback(new MainSortListener(this)).show();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }

        if (actionMode != null) {
            actionMode.finish();
        }

        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first result is checked, and the request code is ignored; a grant goes straight
        // on to exporting the selection.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            exportSelectedMemos();
        } else {
            Snackbar.make(findViewById(R.id.parent_layout), R.string.message_no_permission, Snackbar.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sort order is re-read on every resume so changes made in settings apply to the next
        // reload.
        sortOrder = AppPreferences.getSortMode(this);

        Menu navigationMenu = ((NavigationView) findViewById(R.id.nav_view)).getMenu();
        // Menu positions 2 to 6 hold the user categories; position i gets the name of category i -
        // 1, so position 2 shows category 1.
        for (int i = 2; i <= 6; i++) {
            navigationMenu.getItem(i).setTitle(AppPreferences.getCategoryName(this, i - 1));
        }
        if (adView != null) {
            adView.resume();
        }
        // The flag skips a single reload and is then cleared, so later resumes reload as usual.
        if (launchingEditor) {

            launchingEditor = false;
        } else {
            reloadMemos();
        }
    }
}
