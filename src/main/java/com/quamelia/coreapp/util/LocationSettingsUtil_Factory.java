/*
 * Dagger factory that builds a new LocationSettingsUtil on every get(), while create() always
 * hands back the one shared factory instance.
 */
package com.quamelia.coreapp.util;

import dagger.internal.Factory;

@SuppressWarnings("all")
public final class LocationSettingsUtil_Factory implements Factory<LocationSettingsUtil> {
  private static final LocationSettingsUtil_Factory INSTANCE = new LocationSettingsUtil_Factory();

  @Override
  public LocationSettingsUtil get() {
    return new LocationSettingsUtil();
  }

  public static Factory<LocationSettingsUtil> create() {
    return INSTANCE;
  }
}
