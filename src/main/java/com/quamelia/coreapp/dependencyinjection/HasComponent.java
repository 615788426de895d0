package com.quamelia.coreapp.dependencyinjection;

/**
 * Interface to be used by classes that use a component from another class or get a component C.
 */

public interface HasComponent<C> {
    /**
     * Typed by C so callers get the component without casting.
     */
    C getComponent();
}
