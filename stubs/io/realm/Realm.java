// Stand-in for Realm (served, but native Android code that cannot load on a JVM): a small object
// store that lives in memory for the process, one per configuration name. Objects are kept per
// class in insertion order; copyToRealmOrUpdate stores managed copies and updates the stored
// object that has the same @PrimaryKey value, and refuses classes without a primary key.
package io.realm;

import android.content.Context;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import io.realm.annotations.PrimaryKey;

public class Realm {
    private static final Map<String, Realm> instances = new HashMap<>();
    private final Map<Class<?>, List<RealmObject>> tables = new HashMap<>();

    /**
     * This does nothing in this stub, while Realm loads its native library here and must be called
     * first.
     */
    public static void init(Context context) {
    }

    /** The stand-in opens stores only by configuration, so there is no default to keep. */
    public static void setDefaultConfiguration(RealmConfiguration configuration) {
    }

    /**
     * One instance per name serves every thread, unlike Realm, whose instances are bound to their
     * opening thread.
     */
    public static synchronized Realm getInstance(RealmConfiguration configuration) {
        Realm realm = instances.get(configuration.getName());
        if (realm == null) {
            realm = new Realm();
            instances.put(configuration.getName(), realm);
        }
        return realm;
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    /**
     * Writes need no open transaction here, while Realm throws IllegalStateException for writes
     * outside one.
     */
    public void beginTransaction() {
    }

    public void commitTransaction() {
    }

    public void close() {
    }

    public <E extends RealmObject> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        List<E> managed = new ArrayList<>();
        for (E object : objects) {
            managed.add(copyToRealmOrUpdate(object));
        }
        return managed;
    }

    @SuppressWarnings("unchecked")
    private <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        List<Field> fields = fields(object.getClass());
        Field key = null;
        for (Field field : fields) {
            if (field.isAnnotationPresent(PrimaryKey.class)) key = field;
        }
        if (key == null) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + object.getClass());
        }
        List<RealmObject> table = table(object.getClass());
        try {
            E stored = null;
            for (RealmObject candidate : table) {
                if (Objects.equals(key.get(candidate), key.get(object))) stored = (E) candidate;
            }
            if (stored == null) {
                stored = (E) object.getClass().getConstructor().newInstance();
                stored.realm = this;
                table.add(stored);
            }
            // Field values are copied as they stand, so linked objects stay shared and unstored,
            // unlike Realm, which stores them too.
            for (Field field : fields) {
                field.set(stored, field.get(object));
            }
            return stored;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    boolean isStored(RealmObject object) {
        for (RealmObject stored : table(object.getClass())) {
            if (stored == object) return true;
        }
        return false;
    }

    void remove(RealmObject object) {
        table(object.getClass()).removeIf(stored -> stored == object);
    }

    List<RealmObject> table(Class<?> clazz) {
        List<RealmObject> table = tables.get(clazz);
        if (table == null) {
            table = new ArrayList<>();
            tables.put(clazz, table);
        }
        return table;
    }

    private static List<Field> fields(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = clazz; c != RealmObject.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }
}
