// Stand-in for Agera's BaseObservable: keeps registered Updatables, tells subclasses when the
// first one is added and the last one removed, and calls update() on each in dispatchUpdate
// (directly when on the Looper it was added from, otherwise posted to that Looper).
package com.google.android.agera;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseObservable {

    private final List<Updatable> mUpdatables = new ArrayList<>();
    private final List<Looper> mLoopers = new ArrayList<>();

    /**
     * Agera throws when this runs on a thread without a Looper; this stub accepts it and records a
     * null looper instead.
     */
    public void addUpdatable(Updatable updatable) {
        Preconditions.checkNotNull(updatable);
        boolean first;
        synchronized (mUpdatables) {
            if (mUpdatables.contains(updatable)) {
                throw new IllegalStateException("Updatable already added");
            }
            first = mUpdatables.isEmpty();
            mUpdatables.add(updatable);
            mLoopers.add(Looper.myLooper());
        }
        if (first) {
            observableActivated();
        }
    }

    public void removeUpdatable(Updatable updatable) {
        boolean last;
        synchronized (mUpdatables) {
            int index = mUpdatables.indexOf(updatable);
            if (index < 0) {
                throw new IllegalStateException("Updatable not added");
            }
            mUpdatables.remove(index);
            mLoopers.remove(index);
            last = mUpdatables.isEmpty();
        }
        if (last) {
            observableDeactivated();
        }
    }

    protected void dispatchUpdate() {
        List<Updatable> updatables;
        List<Looper> loopers;
        synchronized (mUpdatables) {
            updatables = new ArrayList<>(mUpdatables);
            loopers = new ArrayList<>(mLoopers);
        }
        Looper current = Looper.myLooper();
        for (int i = 0; i < updatables.size(); i++) {
            final Updatable updatable = updatables.get(i);
            Looper looper = loopers.get(i);
            // A null or current looper gets a direct, synchronous update here, while Agera always
            // delivers updates asynchronously on the adding Looper and merges updates still
            // pending.
            if (looper == null || looper == current) {
                updatable.update();
            } else {
                new Handler(looper).post(new Runnable() {
                    @Override
                    public void run() {
                        synchronized (mUpdatables) {
                            if (!mUpdatables.contains(updatable)) {
                                return;
                            }
                        }
                        updatable.update();
                    }
                });
            }
        }
    }

    protected void observableActivated() {
    }

    protected void observableDeactivated() {
    }
}
