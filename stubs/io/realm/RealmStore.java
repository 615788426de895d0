// Stand-in for the storage engine under Realm: the objects of one Realm file, kept in memory per
// file path as plain model objects. Every commit writes them to the file as JSON (Gson); opening
// reads the file again when it changed on disk (a copied-in database, a restart), running the
// configuration's migration when the file has an older schema version.
// File form: {"schemaVersion": n, "tables": {"RealmX": {"class": "<model class>", "rows": [{...}]}}}
// where a row holds the model's fields by name, a link is the row number of the linked object in
// its own table and a RealmList is an array of such row numbers.
package io.realm;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.realm.annotations.PrimaryKey;
import io.realm.exceptions.RealmException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Keeps each Realm file's objects in memory, one store per path, and writes all of them to the
 * file as JSON on every commit, whereas Realm itself keeps a binary file in its native engine. A
 * write lock held by one thread marks the transaction: commit writes the file and records its
 * stamp, cancel reloads the file, and open reloads it whenever the stamp differs and no
 * transaction is running. ModelInfo finds the model fields by reflection and sorts them into plain
 * values, links and lists, which decide how rows are read, written, copied and cleared on delete.
 */
@SuppressWarnings("unchecked")
final class RealmStore {

    private static final Map<String, RealmStore> STORES = new HashMap<>();
    private static final Map<Class<?>, ModelInfo> INFOS = new HashMap<>();
    private static final Gson GSON = new Gson();

    private final File file;
    private RealmConfiguration configuration;
    private final Map<Class<?>, List<RealmModel>> tables = new LinkedHashMap<>();
    // Tables of the file whose model class is unknown here; written back unchanged.
    private final Map<String, JsonElement> otherTables = new LinkedHashMap<>();
    private long schemaVersion;
    private long fileStamp = Long.MIN_VALUE;
    private final ReentrantLock writeLock = new ReentrantLock();

    private RealmStore(RealmConfiguration configuration) {
        this.configuration = configuration;
        this.file = new File(configuration.getPath());
    }

    static RealmStore open(RealmConfiguration configuration) {
        RealmStore store;
        synchronized (STORES) {
            store = STORES.get(configuration.getPath());
            if (store == null) {
                store = new RealmStore(configuration);
                STORES.put(configuration.getPath(), store);
            }
        }
        synchronized (store) {
            // Reloading replaces every object with a new instance and marks the old ones deleted,
            // so objects read before a change on disk are no longer valid in this stub, while
            // Realm keeps its objects live and updates them.
            if (store.fileStamp != store.stamp() && !store.writeLock.isLocked()) {
                store.load(configuration);
            }
        }
        return store;
    }

    private long stamp() {
        return file.exists() ? file.lastModified() * 1000003L + file.length() : -1L;
    }

    // ---- transactions

    void beginTransaction() {
        if (writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("The Realm is already in a write transaction in " + file);
        }
        writeLock.lock();
    }

    void commitTransaction() {
        checkInTransaction();
        try {
            synchronized (this) {
                writeTo(file);
                fileStamp = stamp();
            }
        } finally {
            writeLock.unlock();
        }
    }

    void cancelTransaction() {
        checkInTransaction();
        try {
            synchronized (this) {
                // Cancelling reloads the whole file, so even objects that existed before the
                // transaction are marked deleted and replaced, unlike Realm, whose
                // cancelTransaction only rolls back the transaction's changes and leaves earlier
                // objects valid.
                load(configuration);
            }
        } finally {
            writeLock.unlock();
        }
    }

    boolean isInTransaction() {
        return writeLock.isHeldByCurrentThread();
    }

    void checkInTransaction() {
        if (!writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    // ---- reading the file

    private void load(RealmConfiguration config) {
        configuration = config;
        for (List<RealmModel> objects : tables.values()) {
            for (RealmModel object : objects) {
                ((RealmObject) object).realm$deleted = true;
            }
        }
        tables.clear();
        otherTables.clear();
        schemaVersion = config.getSchemaVersion();
        fileStamp = stamp();
        if (!file.exists()) {
            return;
        }
        JsonObject root;
        try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            root = new JsonParser().parse(reader).getAsJsonObject();
        } catch (IOException | RuntimeException e) {
            throw new RealmException("Could not read the Realm file " + file, e);
        }
        long version = root.has("schemaVersion") ? root.get("schemaVersion").getAsLong() : 0L;
        JsonObject jsonTables = root.has("tables") ? root.getAsJsonObject("tables") : new JsonObject();
        boolean migrated = false;
        if (version < config.getSchemaVersion() && config.getMigration() != null) {
            config.getMigration().migrate(new DynamicRealm(config, new RealmSchema(jsonTables)),
                    version, config.getSchemaVersion());
            migrated = true;
        }
        // A file with a higher schema version than the configuration is opened and kept at the
        // higher version here, whereas Realm refuses to open it and throws an
        // IllegalArgumentException.
        schemaVersion = Math.max(version, config.getSchemaVersion());
        materialize(jsonTables);
        if (migrated) {
            writeTo(file);
            fileStamp = stamp();
        }
    }

    private void materialize(JsonObject jsonTables) {
        Map<String, Class<?>> classes = new HashMap<>();
        for (Map.Entry<String, JsonElement> entry : jsonTables.entrySet()) {
            JsonElement className = entry.getValue().getAsJsonObject().get("class");
            if (className != null) {
                try {
                    classes.put(entry.getKey(), Class.forName(className.getAsString()));
                } catch (ClassNotFoundException e) {
                    // stays among the other tables
                }
            }
        }
        // A table written without its class is named after a class some known model links to.
        boolean found = true;
        while (found) {
            found = false;
            for (Class<?> type : new ArrayList<>(classes.values())) {
                ModelInfo info = info(type);
                List<Field> linking = new ArrayList<>(info.links);
                linking.addAll(info.lists);
                for (Field field : linking) {
                    Class<?> target = info.target(field);
                    if (jsonTables.has(target.getSimpleName()) && !classes.containsKey(target.getSimpleName())) {
                        classes.put(target.getSimpleName(), target);
                        found = true;
                    }
                }
            }
        }

        Map<Class<?>, JsonArray> rowsByClass = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> entry : jsonTables.entrySet()) {
            Class<?> type = classes.get(entry.getKey());
            if (type == null) {
                otherTables.put(entry.getKey(), entry.getValue());
                continue;
            }
            JsonObject table = entry.getValue().getAsJsonObject();
            JsonArray rows = table.has("rows") ? table.getAsJsonArray("rows") : new JsonArray();
            rowsByClass.put(type, rows);
            ModelInfo info = info(type);
            List<RealmModel> objects = table(type);
            for (JsonElement element : rows) {
                JsonObject row = element.getAsJsonObject();
                RealmModel object = info.newInstance();
                for (Field field : info.values) {
                    JsonElement value = row.get(field.getName());
                    if (value != null && !value.isJsonNull()) {
                        set(field, object, GSON.fromJson(value, field.getGenericType()));
                    }
                }
                manage(object, info);
                objects.add(object);
            }
        }
        for (Map.Entry<Class<?>, JsonArray> entry : rowsByClass.entrySet()) {
            ModelInfo info = info(entry.getKey());
            List<RealmModel> objects = table(entry.getKey());
            JsonArray rows = entry.getValue();
            for (int i = 0; i < rows.size(); i++) {
                JsonObject row = rows.get(i).getAsJsonObject();
                RealmModel object = objects.get(i);
                for (Field field : info.links) {
                    JsonElement value = row.get(field.getName());
                    if (value != null && !value.isJsonNull()) {
                        set(field, object, rowAt(info.target(field), value.getAsInt()));
                    }
                }
                for (Field field : info.lists) {
                    JsonElement value = row.get(field.getName());
                    if (value != null && value.isJsonArray()) {
                        RealmList<RealmModel> list = (RealmList<RealmModel>) get(field, object);
                        for (JsonElement number : value.getAsJsonArray()) {
                            RealmModel target = rowAt(info.target(field), number.getAsInt());
                            if (target != null) {
                                list.addManaged(target);
                            }
                        }
                    }
                }
            }
        }
    }

    private RealmModel rowAt(Class<?> type, int number) {
        List<RealmModel> objects = table(type);
        return number >= 0 && number < objects.size() ? objects.get(number) : null;
    }

    // ---- writing the file

    synchronized void writeTo(File target) {
        normalize();
        Map<RealmModel, Integer> rowNumbers = new IdentityHashMap<>();
        for (List<RealmModel> objects : tables.values()) {
            for (int i = 0; i < objects.size(); i++) {
                rowNumbers.put(objects.get(i), i);
            }
        }
        JsonObject jsonTables = new JsonObject();
        for (Map.Entry<String, JsonElement> entry : otherTables.entrySet()) {
            jsonTables.add(entry.getKey(), entry.getValue());
        }
        for (Map.Entry<Class<?>, List<RealmModel>> entry : tables.entrySet()) {
            ModelInfo info = info(entry.getKey());
            JsonArray rows = new JsonArray();
            for (RealmModel object : entry.getValue()) {
                JsonObject row = new JsonObject();
                for (Field field : info.values) {
                    Object value = get(field, object);
                    if (value != null) {
                        row.add(field.getName(), GSON.toJsonTree(value, field.getGenericType()));
                    }
                }
                for (Field field : info.links) {
                    Integer number = rowNumbers.get(get(field, object));
                    if (number != null) {
                        row.addProperty(field.getName(), number);
                    }
                }
                for (Field field : info.lists) {
                    JsonArray numbers = new JsonArray();
                    for (Object linked : (List<?>) get(field, object)) {
                        Integer number = rowNumbers.get(linked);
                        if (number != null) {
                            numbers.add(number);
                        }
                    }
                    row.add(field.getName(), numbers);
                }
                rows.add(row);
            }
            JsonObject table = new JsonObject();
            table.addProperty("class", entry.getKey().getName());
            table.add("rows", rows);
            jsonTables.add(entry.getKey().getSimpleName(), table);
        }
        JsonObject root = new JsonObject();
        root.addProperty("schemaVersion", schemaVersion);
        root.add("tables", jsonTables);

        File directory = target.getAbsoluteFile().getParentFile();
        directory.mkdirs();
        File temporary = new File(directory, target.getName() + ".tmp");
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(temporary), StandardCharsets.UTF_8)) {
            GSON.toJson(root, writer);
        } catch (IOException e) {
            throw new RealmException("Could not write the Realm file " + target, e);
        }
        if (!temporary.renameTo(target)) {
            target.delete();
            if (!temporary.renameTo(target)) {
                throw new RealmException("Could not write the Realm file " + target);
            }
        }
    }

    // Managed objects may have been given unmanaged links or lists through their setters: those
    // are copied in here (as a managed RealmList or a link setter of Realm does), links to
    // deleted objects become null.
    private void normalize() {
        Map<RealmModel, RealmModel> cache = new IdentityHashMap<>();
        for (Class<?> type : new ArrayList<>(tables.keySet())) {
            ModelInfo info = info(type);
            List<RealmModel> objects = tables.get(type);
            for (int i = 0; i < objects.size(); i++) {
                RealmModel object = objects.get(i);
                for (Field field : info.links) {
                    RealmModel linked = (RealmModel) get(field, object);
                    if (linked != null && !holds(linked)) {
                        set(field, object, isDeleted(linked) ? null : copyIn(linked, true, cache));
                    }
                }
                for (Field field : info.lists) {
                    RealmList<RealmModel> list = (RealmList<RealmModel>) get(field, object);
                    if (list == null || list.store != this) {
                        set(field, object, managedList(list, true, cache));
                    }
                }
            }
        }
    }

    // ---- objects

    private boolean holds(RealmModel object) {
        return object instanceof RealmObject && ((RealmObject) object).realm$store == this
                && !((RealmObject) object).realm$deleted;
    }

    private static boolean isDeleted(RealmModel object) {
        return object instanceof RealmObject && ((RealmObject) object).realm$deleted;
    }

    private List<RealmModel> table(Class<?> type) {
        List<RealmModel> objects = tables.get(type);
        if (objects == null) {
            objects = new ArrayList<>();
            tables.put(type, objects);
        }
        return objects;
    }

    synchronized <E extends RealmModel> List<E> snapshot(Class<E> type) {
        return new ArrayList<>((List<E>) table(type));
    }

    private void manage(RealmModel object, ModelInfo info) {
        ((RealmObject) object).realm$store = this;
        for (Field field : info.lists) {
            set(field, object, new RealmList<RealmModel>(this));
        }
    }

    synchronized <E extends RealmModel> E create(Class<E> type, Object primaryKeyValue, boolean withPrimaryKey) {
        ModelInfo info = info(type);
        E object = (E) info.newInstance();
        // When withPrimaryKey is false, the class's primary key is neither checked nor set, while
        // Realm's createObject without a key value throws for a class that has a primary key.
        if (withPrimaryKey) {
            if (info.primaryKey == null) {
                throw new IllegalStateException("'" + type.getSimpleName() + "' does not have a primary key defined");
            }
            Object key = keyOfType(primaryKeyValue, info.primaryKey.getType());
            if (find(info, key) != null) {
                throw new IllegalArgumentException("Primary key value already exists: " + key);
            }
            set(info.primaryKey, object, key);
        }
        manage(object, info);
        table(type).add(object);
        return object;
    }

    private static Object keyOfType(Object value, Class<?> type) {
        if (value instanceof Number) {
            Number number = (Number) value;
            if (type == long.class || type == Long.class) {
                return number.longValue();
            } else if (type == int.class || type == Integer.class) {
                return number.intValue();
            } else if (type == short.class || type == Short.class) {
                return number.shortValue();
            } else if (type == byte.class || type == Byte.class) {
                return number.byteValue();
            }
        }
        return value;
    }

    private RealmModel find(ModelInfo info, Object key) {
        for (RealmModel object : table(info.type)) {
            if (Objects.equals(get(info.primaryKey, object), key)) {
                return object;
            }
        }
        return null;
    }

    synchronized <E extends RealmModel> E copyIn(E object, boolean update) {
        return copyIn(object, update, new IdentityHashMap<RealmModel, RealmModel>());
    }

    // Deep copy into this store, as copyToRealm/copyToRealmOrUpdate: managed objects are linked
    // as they are, unmanaged ones are copied (or update the stored object with their primary key).
    private <E extends RealmModel> E copyIn(E object, boolean update, Map<RealmModel, RealmModel> cache) {
        if (object instanceof RealmObject && ((RealmObject) object).realm$store == this) {
            return object;
        }
        RealmModel done = cache.get(object);
        if (done != null) {
            return (E) done;
        }
        ModelInfo info = info(object.getClass());
        RealmModel target = null;
        if (info.primaryKey != null) {
            target = find(info, get(info.primaryKey, object));
            if (target != null && !update) {
                throw new IllegalArgumentException("Primary key value already exists: " + get(info.primaryKey, object));
            }
        }
        if (target == null) {
            target = info.newInstance();
            manage(target, info);
            table(info.type).add(target);
        }
        cache.put(object, target);
        for (Field field : info.values) {
            set(field, target, get(field, object));
        }
        for (Field field : info.links) {
            RealmModel linked = (RealmModel) get(field, object);
            set(field, target, linked == null ? null : copyIn(linked, update, cache));
        }
        for (Field field : info.lists) {
            set(field, target, managedList((RealmList<RealmModel>) get(field, object), update, cache));
        }
        return (E) target;
    }

    private RealmList<RealmModel> managedList(List<RealmModel> source, boolean update, Map<RealmModel, RealmModel> cache) {
        RealmList<RealmModel> list = new RealmList<>(this);
        if (source != null) {
            for (RealmModel element : new ArrayList<>(source)) {
                if (element != null && !isDeleted(element)) {
                    list.addManaged(copyIn(element, update, cache));
                }
            }
        }
        return list;
    }

    // Removes the objects from their tables; links to them become null and lists drop them.
    synchronized void delete(Collection<? extends RealmModel> objects) {
        final Set<RealmModel> gone = Collections.newSetFromMap(new IdentityHashMap<RealmModel, Boolean>());
        for (RealmModel object : objects) {
            if (holds(object)) {
                gone.add(object);
            }
        }
        if (gone.isEmpty()) {
            return;
        }
        for (List<RealmModel> objectsOfTable : tables.values()) {
            for (int i = objectsOfTable.size() - 1; i >= 0; i--) {
                if (gone.contains(objectsOfTable.get(i))) {
                    objectsOfTable.remove(i);
                }
            }
        }
        for (RealmModel object : gone) {
            ((RealmObject) object).realm$deleted = true;
        }
        for (Map.Entry<Class<?>, List<RealmModel>> entry : tables.entrySet()) {
            ModelInfo info = info(entry.getKey());
            for (RealmModel object : entry.getValue()) {
                for (Field field : info.links) {
                    if (gone.contains(get(field, object))) {
                        set(field, object, null);
                    }
                }
                for (Field field : info.lists) {
                    List<?> list = (List<?>) get(field, object);
                    if (list != null) {
                        list.removeAll(gone);
                    }
                }
            }
        }
    }

    // ---- model classes, read by reflection

    static synchronized ModelInfo info(Class<?> type) {
        ModelInfo info = INFOS.get(type);
        if (info == null) {
            info = new ModelInfo(type);
            INFOS.put(type, info);
        }
        return info;
    }

    static Object get(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new RealmException("Cannot read " + field, e);
        }
    }

    static void set(Field field, Object object, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new RealmException("Cannot write " + field, e);
        }
    }

    static final class ModelInfo {
        final Class<?> type;
        final List<Field> values = new ArrayList<>();
        final List<Field> links = new ArrayList<>();
        final List<Field> lists = new ArrayList<>();
        final Map<String, Field> fields = new HashMap<>();
        Field primaryKey;
        private final Constructor<?> constructor;

        ModelInfo(Class<?> type) {
            this.type = type;
            for (Class<?> c = type; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()) {
                        continue;
                    }
                    field.setAccessible(true);
                    fields.put(field.getName(), field);
                    if (RealmList.class.isAssignableFrom(field.getType())) {
                        lists.add(field);
                    } else if (RealmModel.class.isAssignableFrom(field.getType())) {
                        links.add(field);
                    } else {
                        values.add(field);
                    }
                    if (field.isAnnotationPresent(PrimaryKey.class)) {
                        primaryKey = field;
                    }
                }
            }
            try {
                constructor = type.getDeclaredConstructor();
                constructor.setAccessible(true);
            } catch (NoSuchMethodException e) {
                throw new RealmException(type + " needs a constructor without arguments", e);
            }
        }

        Class<?> target(Field field) {
            if (RealmList.class.isAssignableFrom(field.getType())) {
                return (Class<?>) ((ParameterizedType) field.getGenericType()).getActualTypeArguments()[0];
            }
            return field.getType();
        }

        Field field(String name) {
            Field field = fields.get(name);
            if (field == null) {
                throw new IllegalArgumentException("Invalid field name: '" + name + "' in class " + type.getSimpleName());
            }
            return field;
        }

        RealmModel newInstance() {
            try {
                return (RealmModel) constructor.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new RealmException("Cannot create " + type, e);
            }
        }
    }
}
