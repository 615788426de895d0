/*
 * Declares an empty interface with no members, so it places no requirement on anything that
 * implements it.
 */
package com.quamelia.coreapp.appmodules.home;

public interface HomeContract {
}
