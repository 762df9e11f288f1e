package com.zensavan.simplememo;

import android.support.wearable.activity.ConfirmationActivity;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.MessageApi;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.NodeApi;
import com.google.android.gms.wearable.Wearable;

/**
 * Runs on its own thread: sends the spoken text on "/path", the path WatchService listens on, to
 * each connected phone, then shows on the UI thread whether it was sent.
 */
class SpokenTextSender implements Runnable {
  final AutomaticConfirmationActivity activity;
  final String spokenText;

  SpokenTextSender(AutomaticConfirmationActivity activity, String spokenText) {
    this.activity = activity;
    this.spokenText = spokenText;
  }

  @Override
  public void run() {
    GoogleApiClient client = new GoogleApiClient.Builder(activity)
        .addApi(Wearable.API)
        .build();
    // Blocking is fine here, off the UI thread.
    client.blockingConnect();
    NodeApi.GetConnectedNodesResult nodes = Wearable.NodeApi.getConnectedNodes(client).await();
    // Sent only when there is a phone and every send succeeds. The bytes use the platform default
    // charset, which WatchService decodes with.
    boolean sent = !nodes.getNodes().isEmpty();
    for (Node node : nodes.getNodes()) {
      MessageApi.SendMessageResult result = Wearable.MessageApi
          .sendMessage(client, node.getId(), "/path", spokenText.getBytes())
          .await();
      if (!result.getStatus().isSuccess()) {
        sent = false;
      }
    }
    client.disconnect();
    if (sent) {
      activity.runOnUiThread(new ShowConfirmationTask(activity,
          ConfirmationActivity.SUCCESS_ANIMATION, activity.getString(R.string.message_sent)));
    } else {
      activity.runOnUiThread(new ShowConfirmationTask(activity,
          ConfirmationActivity.FAILURE_ANIMATION, activity.getString(R.string.message_not_sent)));
    }
  }
}
