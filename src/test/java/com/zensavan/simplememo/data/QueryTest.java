/*
 * insert, search and load wrap MemoDatabaseHelper's insert, search and load calls, idling the main
 * looper so callbacks have run. They reduce results to sorted sets of memo texts, so order does
 * not matter. The cases cover literal wildcard characters and spaces in search, secret memos left
 * out of search, and quotes surviving insert and update. They also cover the two date fields kept
 * apart and the category filters -1, 1 and 99.
 */
package com.zensavan.simplememo.data;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import com.zensavan.simplememo.model.Memo;
import com.zensavan.simplememo.model.QueryParams;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * The data rules that the list, search, editor and notifications rest on, through MemoDatabaseHelper.
 */
@RunWith(RobolectricTestRunner.class)
public class QueryTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void runTasksInPlace() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    private Memo insert(String text, int category, int secret) {
        Memo memo = Memo.create().setValue(text).setLabel(category).setSecret(secret);
        // A one-element array lets the lambda hand back the stored memo; it stays null if the
        // callback never runs.
        Memo[] stored = new Memo[1];
        MemoDatabaseHelper.insertMemoAsync(app, memo, m -> stored[0] = m);
        shadowOf(Looper.getMainLooper()).idle();
        return stored[0];
    }

    @SuppressWarnings("unchecked")
    private Set<String> values(List memos) {
        Set<String> values = new TreeSet<>();
        for (Memo memo : (List<Memo>) memos) {
            values.add(memo.value);
        }
        return values;
    }

    private Set<String> search(String keyword) {
        ArrayList found = new ArrayList();
        // searchMemosAsync fills found instead of returning a list; the last argument is passed as
        // null here.
        MemoDatabaseHelper.searchMemosAsync(app, QueryBuilder.create().orderBy(0).withKeyword(keyword).build(), found, null);
        shadowOf(Looper.getMainLooper()).idle();
        return values(found);
    }

    private Set<String> load(QueryParams params) {
        return values(MemoDatabaseHelper.loadMemos(app, params));
    }

    private static Set<String> setOf(String... values) {
        return new TreeSet<>(java.util.Arrays.asList(values));
    }

    @Test
    public void searchTakesWildcardsLiterallyAndSpacesAsGaps() {
        for (String text : new String[] {"50% off", "500 off", "a_b", "axb", "red big apple", "costs $5", "5 apples"}) {
            insert(text, -1, 0);
        }

        // If % were a LIKE wildcard, 50% would also match 500 off; only the literal text is found.
        assertEquals(setOf("50% off"), search("50%"));
        // Likewise, _ must not match the x in axb.
        assertEquals(setOf("a_b"), search("a_b"));
        // Words separated by a space need not be adjacent: red apple finds red big apple.
        assertEquals(setOf("red big apple"), search("red apple"));
        // $ is taken literally, both alone and followed by a digit.
        assertEquals(setOf("costs $5"), search("$"));
        assertEquals(setOf("costs $5"), search("$5"));
    }

    @Test
    public void searchNeverFindsSecretMemos() {
        insert("Bank PIN 1234", -1, 1);
        insert("Bank opening hours", -1, 0);

        // Both texts contain Bank, but the one stored with secret 1 is left out.
        assertEquals(setOf("Bank opening hours"), search("Bank"));
    }

    @Test
    public void singleQuoteSurvivesInsertAndUpdate() {
        Memo memo = insert("Ann's list", 2, 0);
        assertEquals("Ann's list", memo.value);
        assertEquals(setOf("Ann's list"), load(QueryBuilder.create().filterById(memo.id).build()));

        memo.setValue("Bob's 'new' list");
        // The update callback is ignored; idling lets its result arrive before the checks.
        MemoDatabaseHelper.updateMemoAsync(app, memo, m -> { });
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Bob's 'new' list", memo.value);
        assertEquals(setOf("Bob's 'new' list"), load(QueryBuilder.create().filterById(memo.id).build()));
    }

    @Test
    public void newMemoGetsItsOwnIdAndEachDateStaysInItsField() {
        Memo edited = insert("edited", -1, 0);
        SQLiteDatabase db = new MemoDatabaseHelper(app).getWritableDatabase();
        // Bound arguments carry Long.MAX_VALUE without string conversion. After this, make_date
        // and update_date differ, so a reader that swapped them would fail below.
        db.execSQL("update memo set make_date = 1000, update_date = ? where id = ?", new Object[]{Long.MAX_VALUE, edited.id});
        db.close();
        // Loading by the new memo's id finds only new, so the insert did not reuse the edited
        // row's id.
        assertEquals(setOf("new"), load(QueryBuilder.create().filterById(insert("new", -1, 0).id).build()));

        Memo[] queried = new Memo[1];
        MemoDatabaseHelper.queryMemosAsync(app, QueryBuilder.create().filterById(edited.id).build(), m -> queried[0] = m);
        ArrayList found = new ArrayList();
        MemoDatabaseHelper.searchMemosAsync(app, QueryBuilder.create().orderBy(0).withKeyword("edited").build(), found, null);
        shadowOf(Looper.getMainLooper()).idle();
        // Each of the three read paths must map both date columns. loadMemos with orderBy(0) must
        // list the edited memo first for get(0) to be it.
        for (Memo memo : new Memo[] {queried[0], (Memo) found.get(0),
                (Memo) MemoDatabaseHelper.loadMemos(app, QueryBuilder.create().orderBy(0).build()).get(0)}) {
            assertEquals(1000, memo.date);
            assertEquals(Long.MAX_VALUE, memo.updateDate);
        }
    }

    @Test
    public void categoryFilterSeparatesUncategorisedFromNumberedAndAll() {
        insert("loose", -1, 0);
        insert("work", 1, 0);
        insert("home", 2, 0);

        // -1 selects only memos without a category, a numbered category selects only its own
        // memos, and 99 selects all of them.
        assertEquals(setOf("loose"), load(QueryBuilder.create().filterByCategory(-1).build()));
        assertEquals(setOf("work"), load(QueryBuilder.create().filterByCategory(1).build()));
        assertEquals(setOf("home", "loose", "work"), load(QueryBuilder.create().filterByCategory(99).build()));
    }
}
