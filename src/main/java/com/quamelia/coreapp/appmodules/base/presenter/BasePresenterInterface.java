/*
 * Lifecycle callbacks that a presenter implements for its view to forward.
 */
package com.quamelia.coreapp.appmodules.base.presenter;

public interface BasePresenterInterface {
    void start();
    void onPause();
    void onResume();
    void stop();
    void onDestroy();
}
