/*
 * Generic data-access contract for one item type. It covers counting, adding single items or
 * iterables, updating, and removing by item or by Specification. Queries return lists, first
 * matches, min and max values or booleans selected by a Specification.
 */
package com.quamelia.coreapp.repository;

import java.util.List;

public interface Repository<T> {

    long getCount();

    long getCount(Specification specification);

    void add(T item);

    void update(T item);

    void remove(T item);

    void remove(Specification specification);

    List<T> query(Specification specification);

    List<T> queryOneLevel(Specification specification);

    List<T> queryTwoLevelsLightQuery(Specification specification);

    Number queryMinValue(Specification specification);

    Number queryMaxValue(Specification specification);

    T queryForFirst(Specification specification);

    T queryForFirstLightQuery(Specification specification);

    T queryForFirstOneLevel(Specification specification);

    boolean getBooleanValue(Specification specification);

    long getCountByInitialDayType(Object idInitialDay);

    void add(Iterable<T> entities);
}
