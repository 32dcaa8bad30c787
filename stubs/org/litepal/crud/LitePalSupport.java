/*
 * Stand-in for LitePal's model base class (org.litepal.guolindev:core is served by no registry here): one
 * SQLite table per model class, named after the class, with an "id" key and one column for each field of a
 * plain type (numbers, boolean, String) that is neither static nor transient. Only the members the app calls.
 */
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.litepal.LitePal;

public class LitePalSupport {

    private static final Set<Class<?>> created = new HashSet<>();

    long baseObjId;

    protected long getBaseObjId() {
        return baseObjId;
    }

    public void saveThrows() {
        ContentValues values = new ContentValues();
        try {
            for (Field field : columns(getClass())) {
                Object value = field.get(this);
                if (value == null) values.putNull(field.getName());
                else if (value instanceof Boolean) values.put(field.getName(), (Boolean) value ? 1 : 0);
                else values.put(field.getName(), value.toString());
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        String table = table(getClass());
        if (baseObjId > 0) {
            LitePal.getDatabase().update(table, values, "id = ?", new String[]{String.valueOf(baseObjId)});
        } else {
            long id = LitePal.getDatabase().insertOrThrow(table, null, values);
            baseObjId = id;
        }
    }

    public int delete() {
        if (baseObjId <= 0) return 0;
        return LitePal.getDatabase().delete(table(getClass()), "id = ?", new String[]{String.valueOf(baseObjId)});
    }

    /** The table of a model class, made on first use. */
    public static synchronized String table(Class<?> modelClass) {
        String table = modelClass.getSimpleName().toLowerCase();
        if (created.add(modelClass)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + table + " (id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field field : columns(modelClass)) {
                Class<?> type = field.getType();
                sql.append(", ").append(field.getName()).append(type == String.class ? " TEXT"
                        : type == float.class || type == double.class || type == Float.class || type == Double.class ? " REAL" : " INTEGER");
            }
            LitePal.getDatabase().execSQL(sql.append(")").toString());
        }
        return table;
    }

    /** The values of a condition ("fileId = ?", "12"): all but its first part. */
    public static String[] arguments(String[] conditions) {
        return conditions.length < 2 ? null : Arrays.copyOfRange(conditions, 1, conditions.length);
    }

    /** A model made from the cursor's current row. */
    public static <T> T read(Cursor cursor, Class<T> modelClass) {
        try {
            Constructor<?> fewest = null;
            for (Constructor<?> constructor : modelClass.getDeclaredConstructors()) {
                if (!constructor.isSynthetic() && (fewest == null || constructor.getParameterCount() < fewest.getParameterCount())) {
                    fewest = constructor;
                }
            }
            Class<?>[] types = fewest.getParameterTypes();
            Object[] arguments = new Object[types.length];
            for (int i = 0; i < types.length; i++) arguments[i] = blank(types[i]);
            fewest.setAccessible(true);
            T model = modelClass.cast(fewest.newInstance(arguments));
            ((LitePalSupport) model).baseObjId = cursor.getLong(cursor.getColumnIndexOrThrow("id"));
            for (Field field : columns(modelClass)) {
                int index = cursor.getColumnIndexOrThrow(field.getName());
                Class<?> type = field.getType();
                if (cursor.isNull(index)) field.set(model, type.isPrimitive() ? blank(type) : null);
                else if (type == String.class) field.set(model, cursor.getString(index));
                else if (type == long.class || type == Long.class) field.set(model, cursor.getLong(index));
                else if (type == int.class || type == Integer.class) field.set(model, cursor.getInt(index));
                else if (type == boolean.class || type == Boolean.class) field.set(model, cursor.getInt(index) != 0);
                else if (type == float.class || type == Float.class) field.set(model, cursor.getFloat(index));
                else field.set(model, cursor.getDouble(index));
            }
            return model;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object blank(Class<?> type) {
        if (type == String.class) return "";
        if (type == boolean.class) return false;
        if (type == long.class) return 0L;
        if (type == int.class) return 0;
        if (type == float.class) return 0f;
        if (type == double.class) return 0d;
        return null;
    }

    private static List<Field> columns(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = modelClass; c != LitePalSupport.class && c != null; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                Class<?> type = field.getType();
                boolean plain = type.isPrimitive() || type == String.class || Number.class.isAssignableFrom(type) || type == Boolean.class;
                if (plain && (field.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT)) == 0 && type != char.class) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }
}
