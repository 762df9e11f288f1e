// Stand-in for the wearable UI library's android.support.wearable.view.DelayedConfirmationView
// (a watch button that counts down): start() runs a timer of the total time on the main looper
// and then calls the listener's onTimerFinished; a tap calls onTimerSelected instead and stops the
// timer, so it no longer fires. No countdown is drawn.
package android.support.wearable.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

public class DelayedConfirmationView extends ImageView {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable timeout = new Timeout(this);
    private long totalTimeMs;
    private DelayedConfirmationListener listener;

    public DelayedConfirmationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public void setTotalTimeMs(long totalTimeMs) {
        this.totalTimeMs = totalTimeMs;
    }

    public void setListener(DelayedConfirmationListener listener) {
        this.listener = listener;
    }

    /** Starts the timer anew; onTimerFinished follows after the total time unless tapped. */
    public void start() {
        handler.removeCallbacks(timeout);
        handler.postDelayed(timeout, totalTimeMs);
    }

    @Override
    public boolean performClick() {
        super.performClick();
        handler.removeCallbacks(timeout);
        if (listener != null) {
            listener.onTimerSelected(this);
        }
        return true;
    }

    void finishTimer() {
        if (listener != null) {
            listener.onTimerFinished(this);
        }
    }

    /** Runs when the total time has run out. */
    static final class Timeout implements Runnable {
        final DelayedConfirmationView view;

        Timeout(DelayedConfirmationView view) {
            this.view = view;
        }

        @Override
        public void run() {
            view.finishTimer();
        }
    }

    public interface DelayedConfirmationListener {
        void onTimerFinished(View view);

        void onTimerSelected(View view);
    }
}
