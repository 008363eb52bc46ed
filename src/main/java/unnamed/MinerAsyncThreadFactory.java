/*
 * Makes threads named with a fixed prefix and a counter that starts at 1; the AtomicInteger keeps
 * the numbers unique when threads are created concurrently.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class MinerAsyncThreadFactory implements ThreadFactory {
  private final AtomicInteger threadCounter = new AtomicInteger(1);

  @Override
  public Thread newThread(Runnable runnable) {
    return new Thread(runnable, "MMinerSDK AsyncTask #" + threadCounter.getAndIncrement());
  }

}
