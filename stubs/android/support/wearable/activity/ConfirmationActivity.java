// Stand-in for the wearable UI library's android.support.wearable.activity.ConfirmationActivity
// (the watch's full-screen confirmation): shows the message of its intent and finishes itself
// after a short time, as the real one does once its animation has played. The extras' names and
// the animation types are the real library's values.
package android.support.wearable.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class ConfirmationActivity extends Activity {

    public static final String EXTRA_ANIMATION_TYPE = "animation_type";
    public static final String EXTRA_MESSAGE = "message";

    public static final int SUCCESS_ANIMATION = 1;
    public static final int FAILURE_ANIMATION = 3;

    /** How long the confirmation stays on the screen. */
    private static final long DISPLAY_MS = 1000L;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView message = new TextView(this);
        message.setGravity(Gravity.CENTER);
        message.setText(getIntent().getStringExtra(EXTRA_MESSAGE));
        setContentView(message);
        message.postDelayed(new Finisher(this), DISPLAY_MS);
    }

    /** Closes the confirmation once it has been shown. */
    static final class Finisher implements Runnable {
        final Activity activity;

        Finisher(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            activity.finish();
        }
    }
}
