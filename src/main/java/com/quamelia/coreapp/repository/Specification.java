/*
 * Empty marker type that Repository methods take to choose which items to count, query or remove.
 */
package com.quamelia.coreapp.repository;

public interface Specification {
}
