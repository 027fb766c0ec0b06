// Stand-in for LiteOrm (not served): maps a table class to its SQLite table (name = class name with dots as
// underscores, one column per instance field) and rows to objects and back.
package com.litesuits.orm.db.assit;

import android.content.ContentValues;
import android.database.Cursor;

import com.litesuits.orm.db.annotation.NotNull;
import com.litesuits.orm.db.annotation.PrimaryKey;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Reflection drives every step: columns() walks the class chain anew on each call, and
 * createTableSql, toValues and fromCursor all name a column after its field. Booleans are stored
 * as 1/0 and toArgs binds them the same way, so a where clause on a boolean field matches stored
 * rows. fromCursor needs a no-argument constructor and leaves a field at its default when its
 * column is missing or NULL.
 */
public final class SqlMapper {
    private SqlMapper() {
    }

    public static String tableName(Class<?> cls) {
        return cls.getName().replace('.', '_');
    }

    /** The instance fields that become columns, the class's own first, then its superclasses'. */
    public static List<Field> columns(Class<?> cls) {
        List<Field> list = new ArrayList<>();
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic()) continue;
                f.setAccessible(true);
                list.add(f);
            }
        }
        return list;
    }

    public static String createTableSql(Class<?> cls) {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(tableName(cls)).append(" (");
        List<Field> fields = columns(cls);
        for (int i = 0; i < fields.size(); i++) {
            Field f = fields.get(i);
            if (i > 0) sql.append(", ");
            sql.append(f.getName()).append(' ').append(sqlType(f.getType()));
            if (f.isAnnotationPresent(PrimaryKey.class)) sql.append(" PRIMARY KEY");
            if (f.isAnnotationPresent(NotNull.class)) sql.append(" NOT NULL");
        }
        return sql.append(')').toString();
    }

    private static String sqlType(Class<?> t) {
        if (t == String.class || t == char.class || t == Character.class) return "TEXT";
        if (t == float.class || t == Float.class || t == double.class || t == Double.class) return "REAL";
        if (t == byte[].class) return "BLOB";
        return "INTEGER";
    }

    public static ContentValues toValues(Object entity) throws IllegalAccessException {
        ContentValues cv = new ContentValues();
        for (Field f : columns(entity.getClass())) {
            Object v = f.get(entity);
            String k = f.getName();
            if (v == null) cv.putNull(k);
            else if (v instanceof Boolean) cv.put(k, (Boolean) v ? 1 : 0);
            else if (v instanceof Integer || v instanceof Short || v instanceof Byte) cv.put(k, ((Number) v).intValue());
            else if (v instanceof Long) cv.put(k, (Long) v);
            else if (v instanceof Float || v instanceof Double) cv.put(k, ((Number) v).doubleValue());
            else if (v instanceof byte[]) cv.put(k, (byte[]) v);
            else cv.put(k, String.valueOf(v));
        }
        return cv;
    }

    public static <T> T fromCursor(Cursor c, Class<T> cls) throws ReflectiveOperationException {
        java.lang.reflect.Constructor<T> ctor = cls.getDeclaredConstructor();
        ctor.setAccessible(true);
        T entity = ctor.newInstance();
        for (Field f : columns(cls)) {
            int i = c.getColumnIndex(f.getName());
            if (i < 0 || c.isNull(i)) continue;
            Class<?> t = f.getType();
            if (t == String.class) f.set(entity, c.getString(i));
            else if (t == int.class || t == Integer.class) f.set(entity, c.getInt(i));
            else if (t == long.class || t == Long.class) f.set(entity, c.getLong(i));
            else if (t == boolean.class || t == Boolean.class) f.set(entity, c.getInt(i) != 0);
            else if (t == float.class || t == Float.class) f.set(entity, c.getFloat(i));
            else if (t == double.class || t == Double.class) f.set(entity, c.getDouble(i));
            else if (t == short.class || t == Short.class) f.set(entity, c.getShort(i));
            else if (t == byte.class || t == Byte.class) f.set(entity, (byte) c.getInt(i));
            else if (t == char.class || t == Character.class) f.set(entity, c.getString(i).charAt(0));
            else if (t == byte[].class) f.set(entity, c.getBlob(i));
        }
        return entity;
    }

    /** Bind values as strings, booleans as 1/0 the way they are stored. */
    public static String[] toArgs(Object[] args) {
        String[] out = new String[args.length];
        for (int i = 0; i < args.length; i++) {
            Object a = args[i];
            out[i] = a instanceof Boolean ? ((Boolean) a ? "1" : "0") : String.valueOf(a);
        }
        return out;
    }
}
