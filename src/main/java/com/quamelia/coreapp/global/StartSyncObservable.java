/*
 * Lets callers notify registered Agera updatables to start a scan.
 */
package com.quamelia.coreapp.global;

import com.google.android.agera.BaseObservable;

public class StartSyncObservable extends BaseObservable {

  public void notifyStartScan() {
    dispatchUpdate();
  }
}
