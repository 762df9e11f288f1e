/*
 * Shows the text passed in the launching intent under a five-second delayed confirmation. When the
 * countdown ends, that text goes to a SpokenTextSender run on a new thread. Tapping the view
 * cancels the send and closes the screen. The sendOnTimeout flag is the state linking the tap path
 * to the timeout path.
 */
package com.zensavan.simplememo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.wearable.activity.ConfirmationActivity;
import android.support.wearable.view.DelayedConfirmationView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Shows the spoken text and sends it when the delayed confirmation runs out, unless the user cancels.
 */
public class AutomaticConfirmationActivity extends Activity implements DelayedConfirmationView.DelayedConfirmationListener {

  /**
   * Starts true so an untouched countdown sends; only onTimerSelected clears it.
   */
  private boolean sendOnTimeout = true;
  private String spokenText;

  final void showConfirmation(int animationType, String text) {
    Intent intent = new Intent(this, ConfirmationActivity.class);
    intent.putExtra("animation_type", animationType);
    intent.putExtra("message", text);
    startActivity(intent);
  }

  private void sendSpokenText(String spokenText) {
    // A fresh thread per call keeps the sending work off the UI thread.
    Thread thread = new Thread(new SpokenTextSender(this, spokenText));
    thread.start();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_confimation);
    Intent intent = getIntent();
    spokenText = intent.getStringExtra("SPOKEN_TEXT");
    TextView textView = (TextView) findViewById(R.id.textView);
    textView.setText(spokenText);
    DelayedConfirmationView delayed = (DelayedConfirmationView) findViewById(R.id.delayed_confirm);
    // Five seconds pass before onTimerFinished fires.
    delayed.setTotalTimeMs(5000L);
    delayed.setListener(this);
    delayed.start();
  }

  @Override
  public void onTimerFinished(View view) {
    if (sendOnTimeout) {
      sendSpokenText(spokenText);
    }
  }

  @Override
  public void onTimerSelected(View view) {
    Toast.makeText(this, getString(R.string.cancel), Toast.LENGTH_SHORT).show();
    // Cleared before finish so a countdown ending afterwards sends nothing.
    sendOnTimeout = false;
    finish();
  }
}
