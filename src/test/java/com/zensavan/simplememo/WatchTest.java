/*
 * Follows a memo from the watch side to the phone. sendFromWatch sends a message through the
 * Wearable message API and returns the service intent the data layer started. deliver runs
 * WatchService on that intent, and memos and notifications read back the stored rows and the
 * posted notifications. setUp sets the watch default category to 3 so that the stored label can be
 * compared with it. The last two tests drive AutomaticConfirmationActivity, which shows the spoken
 * text and sends it after a five-second delay unless the cancel target is tapped.
 * awaitStartedService polls in real time for that send.
 */
package com.zensavan.simplememo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.support.wearable.activity.ConfirmationActivity;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.Wearable;
import com.zensavan.simplememo.Activity.MainActivity;
import com.zensavan.simplememo.data.MemoDatabaseHelper;
import com.zensavan.simplememo.data.QueryBuilder;
import com.zensavan.simplememo.model.Memo;
import com.zensavan.simplememo.util.AppPreferences;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/**
 * The watch screen sends the spoken text, which the data layer hands to
 * WatchService, which stores it as a memo and posts a notification that opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class WatchTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // AsyncTask work runs inline, so the service's database write completes inside deliver.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Gives the default category a set value before any message arrives; the first test
        // compares the memo's label against it.
        AppPreferences.setWearDefaultCategory(app, 3);
    }

    /** Sends as the watch's data layer does, on the main thread, and returns the started listener intent. */
    private Intent sendFromWatch(String path, String text) {
        GoogleApiClient client = new GoogleApiClient.Builder(app).addApi(Wearable.API).build();
        // The client must be connected before sendMessage, and await() blocks until the send
        // result returns.
        client.blockingConnect();
        Wearable.MessageApi.sendMessage(client, "phone", path, text.getBytes()).await();
        // Idling lets the data layer dispatch the message and start the listener service.
        shadowOf(Looper.getMainLooper()).idle();
        // Returns null when no service was started, and deliver would then fail on the null
        // intent.
        return shadowOf(app).getNextStartedService();
    }

    private void deliver(Intent started) {
        assertEquals(WatchService.class.getName(), started.getComponent().getClassName());
        // startCommand(0, 1) passes no flags and start id 1, as a first start would.
        Robolectric.buildService(WatchService.class, started).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @SuppressWarnings("unchecked")
    private List<Memo> memos() {
        // Default query parameters; the tests only count the rows or read the first.
        return MemoDatabaseHelper.loadMemos(app, QueryBuilder.create().build());
    }

    private List<Notification> notifications() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    @Test
    public void messageOnPathBecomesMemoWithNotificationThatOpensIt() {
        deliver(sendFromWatch("/path", "Call Ann's office"));

        List<Memo> memos = memos();
        assertEquals(1, memos.size());
        Memo memo = memos.get(0);
        assertEquals("Call Ann's office", memo.value);
        assertEquals(AppPreferences.getWearDefaultCategory(app), memo.label);
        assertEquals(1, notifications().size());
        // The notification's first action carries the PendingIntent. Its saved intent must open
        // MainActivity on this memo's id, and -1 is only the fallback if the extra is missing.
        Intent open = shadowOf(notifications().get(0).actions[0].actionIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(memo.id, open.getLongExtra("ID", -1));
    }

    @Test
    public void noNotificationWhenWatchNotificationsAreOff() {
        // Setting wear_notification to false in the PREFERENCES file turns the notification off,
        // while the memo is still stored.
        app.getSharedPreferences("PREFERENCES", Context.MODE_PRIVATE).edit()
                .putBoolean("wear_notification", false).commit();
        deliver(sendFromWatch("/path", "Quiet memo"));

        assertEquals(1, memos().size());
        assertTrue(notifications().isEmpty());
    }

    @Test
    public void messageOnAnotherPathStoresNothing() {
        // "/path/other" still matches the manifest's path prefix, so WatchService gets it.
        deliver(sendFromWatch("/path/other", "Not a memo"));

        assertTrue(memos().isEmpty());
        assertTrue(notifications().isEmpty());
    }

    private ActivityController<AutomaticConfirmationActivity> watchScreen(String spoken) {
        Intent intent = new Intent(app, AutomaticConfirmationActivity.class).putExtra("SPOKEN_TEXT", spoken);
        return Robolectric.buildActivity(AutomaticConfirmationActivity.class, intent).setup();
    }

    private static boolean drawsPixels(View view) {
        // ARGB_8888 keeps the alpha channel. createBitmap rejects a zero width or height, so the
        // view must already be laid out.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                // The top byte is alpha. Any pixel that is not fully transparent counts as drawn,
                // and the scan stops at the first one.
                if (bitmap.getPixel(x, y) >>> 24 != 0) {
                    return true;
                }
            }
        }
        return false;
    }

    private Intent awaitStartedService() throws InterruptedException {
        Intent started = null;
        // Makes up to 500 tries of 10 ms, about five seconds of real time. It idles the main
        // looper between checks so work finished outside it can post back, and returns null if
        // nothing starts.
        for (int i = 0; i < 500 && started == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(app).getNextStartedService();
        }
        return started;
    }

    @Test
    public void watchScreenShowsSpokenTextAndSendsItAfterFiveSeconds() throws InterruptedException {
        // setup() moves the clock on by a few frames, so the five seconds count from onCreate.
        long created = SystemClock.uptimeMillis();
        AutomaticConfirmationActivity activity = watchScreen("Buy bread").get();
        assertEquals("Buy bread", ((TextView) activity.findViewById(R.id.textView)).getText().toString());
        assertTrue("the cancel target shows", drawsPixels(activity.findViewById(R.id.delayed_confirm)));

        // Moves the looper to 4999 ms after created, one short of the delay. For example, if setup
        // advanced the clock by 50 ms, this idles 4949 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(created + 4999 - SystemClock.uptimeMillis()));
        assertNull(shadowOf(app).getNextStartedService());
        // The last millisecond reaches the five-second mark and fires the send.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        Intent started = awaitStartedService();
        assertNotNull(started);
        deliver(started);

        assertEquals("Buy bread", memos().get(0).value);
        // After the send, the screen starts ConfirmationActivity with the success animation and
        // the sent message.
        Intent confirmation = shadowOf(activity).getNextStartedActivity();
        assertEquals(ConfirmationActivity.class.getName(), confirmation.getComponent().getClassName());
        assertEquals(ConfirmationActivity.SUCCESS_ANIMATION, confirmation.getIntExtra("animation_type", -1));
        assertEquals(app.getString(R.string.message_sent), confirmation.getStringExtra("message"));
    }

    @Test
    public void tapBeforeTimeoutShowsCancelToastAndSendsNothing() throws InterruptedException {
        AutomaticConfirmationActivity activity = watchScreen("Never mind").get();
        // The tap comes at 2000 ms, well inside the five seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        activity.findViewById(R.id.delayed_confirm).performClick();

        assertEquals(app.getString(R.string.cancel), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        // Runs past the original deadline, then waits 200 ms of real time and idles again, so a
        // late send would have shown up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedService());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(memos().isEmpty());
    }
}
