// Stand-in for Realm's RealmQuery: conditions on the fields of one model class, evaluated on the
// store's objects by reflection. A dotted field name follows links ("user.index"); through a
// RealmList a condition holds when it holds for any element. Conditions are joined by AND,
// or() starts an alternative, beginGroup()/endGroup() nest, as in Realm.
package io.realm;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Deque;
import java.util.List;

public class RealmQuery<E extends RealmModel> {

    private interface Condition {
        boolean test(Object object);
    }

    private interface ValueTest {
        boolean test(Object value);
    }

    private static final class Group implements Condition {
        final List<List<Condition>> alternatives = new ArrayList<>();

        Group() {
            alternatives.add(new ArrayList<Condition>());
        }

        void add(Condition condition) {
            alternatives.get(alternatives.size() - 1).add(condition);
        }

        @Override
        public boolean test(Object object) {
            for (List<Condition> conditions : alternatives) {
                boolean all = true;
                for (Condition condition : conditions) {
                    if (!condition.test(object)) {
                        all = false;
                        break;
                    }
                }
                if (all) {
                    return true;
                }
            }
            return false;
        }
    }

    private final BaseRealm realm;
    private final Class<E> clazz;
    private final Deque<Group> groups = new ArrayDeque<>();
    private String[] sortFields;
    private Sort[] sortOrders;

    RealmQuery(BaseRealm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
        groups.push(new Group());
    }

    // ---- conditions

    private RealmQuery<E> add(final String fieldPath, final ValueTest test) {
        // Field names are resolved only when the query runs, and not at all when no object is
        // tested; Realm checks the field path as each condition is added and throws there.
        final String[] path = fieldPath.split("\\.");
        groups.peek().add(new Condition() {
            @Override
            public boolean test(Object object) {
                List<Object> values = new ArrayList<>();
                collect(object, path, 0, values);
                for (Object value : values) {
                    if (test.test(value)) {
                        return true;
                    }
                }
                return false;
            }
        });
        return this;
    }

    private static void collect(Object object, String[] path, int index, List<Object> out) {
        Object value = RealmStore.get(RealmStore.info(object.getClass()).field(path[index]), object);
        if (index == path.length - 1) {
            out.add(value);
        } else if (value instanceof List) {
            for (Object element : (List<?>) value) {
                if (element != null) {
                    collect(element, path, index + 1, out);
                }
            }
        } else if (value != null) {
            collect(value, path, index + 1, out);
        }
    }

    private RealmQuery<E> equal(String fieldName, final Object expected) {
        return add(fieldName, new ValueTest() {
            @Override
            public boolean test(Object value) {
                return same(value, expected);
            }
        });
    }

    private RealmQuery<E> notEqual(String fieldName, final Object expected) {
        return add(fieldName, new ValueTest() {
            @Override
            public boolean test(Object value) {
                return !same(value, expected);
            }
        });
    }

    // sign: the wanted sign of compare(value, bound); orEqual also accepts 0
    private RealmQuery<E> compared(String fieldName, final Object bound, final int sign, final boolean orEqual) {
        return add(fieldName, new ValueTest() {
            @Override
            public boolean test(Object value) {
                if (value == null) {
                    return false;
                }
                int result = Integer.signum(compare(value, bound));
                return result == sign || (orEqual && result == 0);
            }
        });
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return equal(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return equal(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return equal(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return equal(fieldName, value);
    }

    public RealmQuery<E> notEqualTo(String fieldName, Long value) {
        return notEqual(fieldName, value);
    }

    public RealmQuery<E> greaterThan(String fieldName, int value) {
        return compared(fieldName, value, 1, false);
    }

    public RealmQuery<E> greaterThan(String fieldName, long value) {
        return compared(fieldName, value, 1, false);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, int value) {
        return compared(fieldName, value, 1, true);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, long value) {
        return compared(fieldName, value, 1, true);
    }

    public RealmQuery<E> lessThan(String fieldName, int value) {
        return compared(fieldName, value, -1, false);
    }

    public RealmQuery<E> lessThan(String fieldName, long value) {
        return compared(fieldName, value, -1, false);
    }

    public RealmQuery<E> lessThanOrEqualTo(String fieldName, int value) {
        return compared(fieldName, value, -1, true);
    }

    public RealmQuery<E> lessThanOrEqualTo(String fieldName, long value) {
        return compared(fieldName, value, -1, true);
    }

    public RealmQuery<E> between(String fieldName, final long from, final long to) {
        return add(fieldName, new ValueTest() {
            @Override
            public boolean test(Object value) {
                return value != null && compare(value, from) >= 0 && compare(value, to) <= 0;
            }
        });
    }

    public RealmQuery<E> isNotNull(String fieldName) {
        return add(fieldName, new ValueTest() {
            @Override
            public boolean test(Object value) {
                return value != null && (!(value instanceof RealmModel) || RealmObject.isValid((RealmModel) value));
            }
        });
    }

    public RealmQuery<E> beginGroup() {
        groups.push(new Group());
        return this;
    }

    public RealmQuery<E> endGroup() {
        if (groups.size() < 2) {
            throw new UnsupportedOperationException("endGroup() without a matching beginGroup()");
        }
        Group group = groups.pop();
        groups.peek().add(group);
        return this;
    }

    public RealmQuery<E> or() {
        groups.peek().alternatives.add(new ArrayList<Condition>());
        return this;
    }

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        sortFields = new String[]{fieldName};
        sortOrders = new Sort[]{sortOrder};
        return this;
    }

    // ---- results

    private List<E> matches() {
        realm.checkIfValid();
        // peekLast is the outermost group. Conditions added after an unmatched beginGroup() sit in
        // a group that is never attached to it, so they are dropped without notice; Realm rejects
        // a query with an unclosed group.
        Group root = groups.peekLast();
        List<E> found = new ArrayList<>();
        for (E object : realm.store.snapshot(clazz)) {
            if (root.test(object)) {
                found.add(object);
            }
        }
        if (sortFields != null) {
            sort(found, sortFields, sortOrders);
        }
        return found;
    }

    public RealmResults<E> findAll() {
        // The results get the objects matched at this call and not the query, so they cannot
        // follow later commits as Realm's live, auto-updating results do.
        return new RealmResults<>(realm, matches());
    }

    public E findFirst() {
        List<E> found = matches();
        return found.isEmpty() ? null : found.get(0);
    }

    public long count() {
        return matches().size();
    }

    public Number max(String fieldName) {
        return extreme(fieldName, 1);
    }

    public Number min(String fieldName) {
        return extreme(fieldName, -1);
    }

    // Realm gives integer fields as Long, float as Float, double as Double; null when nothing matches.
    private Number extreme(String fieldName, int sign) {
        Class<?> type = RealmStore.info(clazz).field(fieldName).getType();
        Number best = null;
        for (E object : matches()) {
            Number value = (Number) RealmStore.get(RealmStore.info(clazz).field(fieldName), object);
            if (value != null && (best == null || Integer.signum(compare(value, best)) == sign)) {
                best = value;
            }
        }
        if (best == null) {
            return null;
        } else if (type == double.class || type == Double.class) {
            return best.doubleValue();
        } else if (type == float.class || type == Float.class) {
            return best.floatValue();
        }
        return best.longValue();
    }

    // ---- values

    static <T> void sort(List<T> objects, final String[] fieldNames, final Sort[] sortOrders) {
        Collections.sort(objects, new Comparator<T>() {
            @Override
            public int compare(T first, T second) {
                for (int i = 0; i < fieldNames.length; i++) {
                    Object a = RealmStore.get(RealmStore.info(first.getClass()).field(fieldNames[i]), first);
                    Object b = RealmStore.get(RealmStore.info(second.getClass()).field(fieldNames[i]), second);
                    int result = a == null ? (b == null ? 0 : -1) : (b == null ? 1 : RealmQuery.compare(a, b));
                    if (result != 0) {
                        return sortOrders[i] == Sort.ASCENDING ? result : -result;
                    }
                }
                return 0;
            }
        });
    }

    private static boolean same(Object value, Object expected) {
        if (value == null || expected == null) {
            return value == expected;
        }
        if (value instanceof Number && expected instanceof Number) {
            return compare(value, expected) == 0;
        }
        return value.equals(expected);
    }

    @SuppressWarnings("unchecked")
    static int compare(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            if (a instanceof Double || a instanceof Float || b instanceof Double || b instanceof Float) {
                return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
            }
            return Long.compare(((Number) a).longValue(), ((Number) b).longValue());
        }
        if (a instanceof Comparable && a.getClass() == b.getClass()) {
            return ((Comparable<Object>) a).compareTo(b);
        }
        throw new IllegalArgumentException("Cannot compare " + a + " with " + b);
    }
}
