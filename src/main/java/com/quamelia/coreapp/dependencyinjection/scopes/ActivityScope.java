/*
 * Runtime-retained javax.inject scope annotation; injectors reuse one instance per scope for
 * bindings marked with it.
 */
package com.quamelia.coreapp.dependencyinjection.scopes;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface ActivityScope
{
}
