/*
 * Declares conversions from From to To in several variants, plus one that takes an existing To.
 */
package com.quamelia.coreapp.repository;

public interface Mapper<From, To> {
    To map(From origin);
    To mapLight(From from);
    To mapOneLevel(From origin);
    To mapTwoLevelsLight(From from);

    To map(From from, To to);
}
