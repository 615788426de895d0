// Stand-in for Agera's Preconditions: the argument checks the app calls.
package com.google.android.agera;

public final class Preconditions {

    private Preconditions() {
    }

    public static <T> T checkNotNull(T object) {
        if (object == null) {
            throw new NullPointerException();
        }
        return object;
    }
}
