/*
 * Starts MainActivity through the package's launcher intent and checks whether the memo list or
 * the empty message shows. store writes a memo before launch, which works because AsyncTask work
 * runs inline. launch drains the main looper so the list is filled before views are read.
 * UpdateTest reuses launch.
 */
package com.zensavan.simplememo.Activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zensavan.simplememo.R;
import com.zensavan.simplememo.data.MemoDatabaseHelper;
import com.zensavan.simplememo.model.Memo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * The launcher starts MainActivity, which shows the stored memos or its empty message.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void runTasksInPlace() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    static MainActivity launch() {
        // The intent carries the launcher action and category, as a tap on the home screen would.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.zensavan.simplememo");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, launcher).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    static long store(String text, int category, int secret) {
        Memo memo = Memo.create().setValue(text).setLabel(category).setSecret(secret)
                .setDate(System.currentTimeMillis()).setUpdateDate(System.currentTimeMillis());
        // The callback is ignored. The inline executor set in runTasksInPlace lets the insert run
        // before launch reads the list.
        MemoDatabaseHelper.insertMemoAsync(RuntimeEnvironment.getApplication(), memo, stored -> { });
        return memo.id;
    }

    @Test
    public void listsStoredMemo() {
        // Category -1 stores the memo without a category.
        store("Buy milk", -1, 0);
        MainActivity activity = launch();

        RecyclerView list = activity.findViewById(R.id.list_memo);
        assertEquals(1, list.getAdapter().getItemCount());
        // getChildAt works because setup() has already laid out the list, so the first row view
        // exists.
        TextView title = list.getChildAt(0).findViewById(R.id.title_text);
        assertEquals("Buy milk", title.getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.message_text).getVisibility());
    }

    @Test
    public void showsMessageWhenEmpty() {
        MainActivity activity = launch();

        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.list_memo)).getAdapter().getItemCount());
        // With no rows the list is empty and the message is shown instead; with a row it is GONE,
        // as the test above checks.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.message_text).getVisibility());
    }
}
