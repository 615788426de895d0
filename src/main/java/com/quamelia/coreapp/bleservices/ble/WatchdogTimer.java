/*
 * Wraps java.util.Timer to run a task once after a delay; restart reuses the last delay on a fresh
 * Timer.
 */
package com.quamelia.coreapp.bleservices.ble;

import java.util.Timer;
import java.util.TimerTask;

public class WatchdogTimer {
    private Timer timer;
    private long delay;

    public WatchdogTimer() {
        timer = new Timer();
    }

    public void scheduleWatchdog(TimerTask timerTask, long delayCount) {
        delay = delayCount;
        timer.schedule(timerTask, delayCount);
    }

    public void stopWatchdog() {
        // A cancelled Timer rejects new tasks, so restart builds a new one.
        timer.cancel();
    }

    public void restart(TimerTask timerTask) {
        timer = new Timer();
        timer.schedule(timerTask,delay);
    }
}
