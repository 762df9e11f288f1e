package com.zensavan.simplememo;

/**
 * Shows the watch's confirmation screen on the UI thread, for SpokenTextSender.
 */
class ShowConfirmationTask implements Runnable {
  final AutomaticConfirmationActivity activity;
  final int animationType;
  final String text;

  ShowConfirmationTask(AutomaticConfirmationActivity activity, int animationType, String text) {
    this.activity = activity;
    this.animationType = animationType;
    this.text = text;
  }

  @Override
  public void run() {
    activity.showConfirmation(animationType, text);
  }
}
