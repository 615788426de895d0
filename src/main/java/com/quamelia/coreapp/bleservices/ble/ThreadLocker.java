package com.quamelia.coreapp.bleservices.ble;

/**
 * This class will be used to lock the thread untill a response
 * has been received or a time out occurs
 */

public class ThreadLocker {


    private boolean isLocked = false;
    private boolean isThreadUnlockByNotify = false;

    /**
     * This function is used by the calling thread to lock the thread (wait)
     * until the unlock function is called or the timeout elapses.
     * @param timeout a long time in ms for how long to wait
     * @return true if thread is unlocked by the notify, false if it times out
     */
    public synchronized boolean lockThread(long timeout) throws InterruptedException {

        // Reset first so a notify from an earlier round cannot make this wait report success.
        this.isThreadUnlockByNotify = false;
        this.isLocked = true;

            // A timeout of 0 waits until notified.
            this.wait(timeout);

        this.isLocked = false;

        return this.isThreadUnlockByNotify;
    }

    /**
     * Function to unlock the thread
     */
    public synchronized void unlockThread(){
        // An unlock while no thread is waiting is dropped, so it cannot release a later lockThread
        // call.
        if (this.isLocked) {
            this.isLocked = false;
            this.isThreadUnlockByNotify = true;
            this.notify();
        }
    }


    public boolean isLocked() {
        return isLocked;
    }

    public void setLocked(boolean isLocked) {
        this.isLocked = isLocked;
    }
}
