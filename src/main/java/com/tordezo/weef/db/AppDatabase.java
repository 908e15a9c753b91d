/*
 * Declares the Room database over three entity tables at schema version 3 and hands out one shared
 * instance through getInstance. Callers reach the data only through the three DAO accessors. A
 * version 2 file is upgraded in place by MIGRATION_2_3.
 */
package com.tordezo.weef.db;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.room.Database;
import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.migration.Migration;
import android.content.Context;

import com.tordezo.weef.bean.VoiceDub;
import com.tordezo.weef.bean.VoiceDubItem;
import com.tordezo.weef.bean.basic.UserBean;

@Database(entities = {VoiceDub.class,VoiceDubItem.class, UserBean.class
}, version = 3, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {


    private static AppDatabase INSTANCE;

    public abstract VoiceDubDao voiceDubDao();

    public abstract VoiceDubItemDao voiceDubItemDao();

    public abstract UserDao userDao();


    // Adds the three columns version 3 has over version 2. SQLite refuses a NOT NULL column
    // without a non-null default, so each gets DEFAULT 0, and existing rows read 0.
    static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE UserBean ADD COLUMN level INTEGER not null DEFAULT 0");
            database.execSQL("ALTER TABLE UserBean ADD COLUMN isVip INTEGER not null DEFAULT 0");
            database.execSQL("ALTER TABLE VoiceDub ADD COLUMN vipScope INTEGER not null DEFAULT 0");
        }
    };

    // The class lock ensures concurrent first calls build only one instance. Later calls ignore
    // their context.
    public static AppDatabase getInstance(final Context context) {
        synchronized (AppDatabase.class) {
            if (INSTANCE == null) {
                INSTANCE = Room.databaseBuilder(context, AppDatabase.class, "dub.db")
                        // 允许在UI线程操作
                        .allowMainThreadQueries()
                        .addMigrations(MIGRATION_2_3)
                        .build();
            }

            return INSTANCE;
        }
    }
}
