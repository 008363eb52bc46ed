/*
 * Asks the activity to show its stored result; YYCoinReceiver posts it to the UI thread after
 * every response.
 */
package unnamed;

import com.duowan.mobile.minersdk.activity.MinerYYCoinActivity;

class YYCoinUpdateTask implements Runnable {
  final YYCoinReceiver owner;

  YYCoinUpdateTask(YYCoinReceiver receiver) {
    owner = receiver;
  }

  @Override
  public void run() {
    MinerYYCoinActivity.showResult(owner.activity);
  }
}
