/*
 * Stand-in for the LitePal library (org.litepal.guolindev:core), which no registry here serves: only the
 * members the app calls, keeping the models in Android's SQLite (see LitePalSupport).
 */
package org.litepal;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.LitePalSupport;

public class LitePal {

    private static SQLiteOpenHelper helper;

    public static void initialize(Context context) {
        // The database name and version are fixed here, and no tables are made on create or
        // changed on upgrade, while the library takes these from the app's litepal.xml and
        // migrates its tables by version.
        helper = new SQLiteOpenHelper(context.getApplicationContext(), "litepal.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /** The database, for LitePalSupport; throws if initialize was never called, as the library does. */
    public static SQLiteDatabase getDatabase() {
        if (helper == null) throw new IllegalStateException("LitePal.initialize(context) was not called");
        return helper.getWritableDatabase();
    }

    public static FluentQuery where(String... conditions) {
        return new FluentQuery().where(conditions);
    }

    public static FluentQuery order(String column) {
        return new FluentQuery().order(column);
    }

    public static int deleteAll(Class<?> modelClass, String... conditions) {
        return getDatabase().delete(LitePalSupport.table(modelClass), conditions.length == 0 ? null : conditions[0],
                LitePalSupport.arguments(conditions));
    }

    /** A query built by where/order/limit; the condition's values travel as parameters. */
    public static final class FluentQuery {
        private String[] conditions = new String[0];
        private String order;
        private String limit;

        public FluentQuery where(String... conditions) {
            this.conditions = conditions;
            return this;
        }

        public FluentQuery order(String column) {
            this.order = column;
            return this;
        }

        public FluentQuery limit(int value) {
            this.limit = String.valueOf(value);
            return this;
        }

        public <T> List<T> find(Class<T> modelClass) {
            List<T> list = new ArrayList<>();
            try (Cursor cursor = getDatabase().query(LitePalSupport.table(modelClass), null,
                    conditions.length == 0 ? null : conditions[0], LitePalSupport.arguments(conditions), null, null, order, limit)) {
                while (cursor.moveToNext()) list.add(LitePalSupport.read(cursor, modelClass));
            }
            return list;
        }

        public <T> T findFirst(Class<T> modelClass) {
            limit = "1";
            List<T> list = find(modelClass);
            return list.isEmpty() ? null : list.get(0);
        }
    }
}
