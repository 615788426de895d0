// Stand-in for Agera's Updatable: the callback an observable calls when it has changed.
package com.google.android.agera;

public interface Updatable {
    void update();
}
