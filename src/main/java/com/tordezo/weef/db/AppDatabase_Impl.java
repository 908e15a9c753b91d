/*
 * Concrete database behind AppDatabase, supplying the SQLite open helper, the change tracker for
 * the three tables and the DAO objects. RoomOpenHelper drives the delegate built here by schema
 * version 3 and the identity hash passed after it. A new file goes through createAllTables and
 * onCreate, an upgraded file runs the registered migrations and then validateMigration, and each
 * open ends in onOpen, which hands the connection to this database. Each DAO is built lazily, at
 * most once, and shares this database instance.
 */
package com.tordezo.weef.db;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings("unchecked")
public class AppDatabase_Impl extends AppDatabase {
  /**
   * These cached DAOs are volatile so that the unlocked null check in each accessor sees an object
   * another thread has fully built.
   */
  private volatile VoiceDubDao _voiceDubDao;

  private volatile VoiceDubItemDao _voiceDubItemDao;

  private volatile UserDao _userDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // On each open RoomOpenHelper compares the hash stored in room_master_table with the string
    // passed after this delegate and throws if they differ. The literal here and the one inserted
    // in createAllTables must therefore stay identical.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Builds the full version 3 schema for a new file. The columns here must match those
        // checked in validateMigration, or a fresh install would pass while an upgraded one fails.
        // id has no AUTOINCREMENT, so rows keep the id the caller supplies.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `VoiceDub` (`id` INTEGER NOT NULL, `title` TEXT, `coverImg` TEXT, `time` TEXT, `plan` TEXT, `score` INTEGER NOT NULL, `fluency` INTEGER NOT NULL, `accuracy` INTEGER NOT NULL, `integrity` INTEGER NOT NULL, `isSecret` INTEGER NOT NULL, `hideScore` INTEGER NOT NULL, `aacPath` TEXT, `dubComposedPath` TEXT, `isPreview` INTEGER NOT NULL, `vipScope` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // order, from and to are SQL keywords, so the backtick quoting is required. AUTOINCREMENT
        // makes SQLite assign ids that are not reused after rows are deleted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `VoiceDubItem` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `videoId` INTEGER NOT NULL, `order` TEXT, `pureVoicePath` TEXT, `bgmPath` TEXT, `voicePath` TEXT, `isCompleted` INTEGER NOT NULL, `fluency` INTEGER NOT NULL, `accuracy` INTEGER NOT NULL, `integrity` INTEGER NOT NULL, `overall` INTEGER NOT NULL, `from` INTEGER, `to` INTEGER, `englishText` TEXT, `chineseText` TEXT)");
        // like is quoted for the same reason. id is the caller's value, so inserting an existing
        // id through UserDao's plain insert fails.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UserBean` (`id` INTEGER NOT NULL, `numId` TEXT, `openID` TEXT, `nickname` TEXT, `phone` TEXT, `avatar` TEXT, `sex` INTEGER NOT NULL, `birthday` TEXT, `school` TEXT, `grade` TEXT, `remark` TEXT, `favorite` INTEGER NOT NULL, `likeCount` INTEGER NOT NULL, `publishTime` TEXT, `like` INTEGER NOT NULL, `workNum` INTEGER NOT NULL, `followerNum` INTEGER NOT NULL, `followeeNum` INTEGER NOT NULL, `followStatus` INTEGER NOT NULL, `memoname` TEXT, `province` TEXT, `city` TEXT, `district` TEXT, `dubvideoId` INTEGER NOT NULL, `isVip` INTEGER NOT NULL, `level` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // room_master_table keeps the identity hash that later opens check. INSERT OR REPLACE
        // under the fixed id leaves exactly one row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"6e348cd49426d4b40d6a06acf66aca82\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops only the three entity tables and keeps room_master_table. Room uses this when it
        // recreates the schema instead of migrating, followed by createAllTables.
        _db.execSQL("DROP TABLE IF EXISTS `VoiceDub`");
        _db.execSQL("DROP TABLE IF EXISTS `VoiceDubItem`");
        _db.execSQL("DROP TABLE IF EXISTS `UserBean`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks holds callbacks added on the database builder. AppDatabase adds none, so the
        // loop does nothing there.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is assigned before the tracker is initialised, because the tracker and every
        // DAO query work on this connection.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs after migrations. For each table, the expected columns (name, type, NOT NULL flag,
      // primary key position) are compared with what TableInfo.read finds in the file, and any
      // mismatch throws, so the open fails instead of letting DAOs hit a wrong table. For example,
      // a version 2 file upgraded without the vipScope column fails the VoiceDub check.
      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsVoiceDub = new HashMap<String, TableInfo.Column>(15);
        // The last argument is the column's position in the primary key: 1 for id, 0 for columns
        // outside it.
        _columnsVoiceDub.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsVoiceDub.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsVoiceDub.put("coverImg", new TableInfo.Column("coverImg", "TEXT", false, 0));
        _columnsVoiceDub.put("time", new TableInfo.Column("time", "TEXT", false, 0));
        _columnsVoiceDub.put("plan", new TableInfo.Column("plan", "TEXT", false, 0));
        _columnsVoiceDub.put("score", new TableInfo.Column("score", "INTEGER", true, 0));
        _columnsVoiceDub.put("fluency", new TableInfo.Column("fluency", "INTEGER", true, 0));
        _columnsVoiceDub.put("accuracy", new TableInfo.Column("accuracy", "INTEGER", true, 0));
        _columnsVoiceDub.put("integrity", new TableInfo.Column("integrity", "INTEGER", true, 0));
        _columnsVoiceDub.put("isSecret", new TableInfo.Column("isSecret", "INTEGER", true, 0));
        _columnsVoiceDub.put("hideScore", new TableInfo.Column("hideScore", "INTEGER", true, 0));
        _columnsVoiceDub.put("aacPath", new TableInfo.Column("aacPath", "TEXT", false, 0));
        _columnsVoiceDub.put("dubComposedPath", new TableInfo.Column("dubComposedPath", "TEXT", false, 0));
        _columnsVoiceDub.put("isPreview", new TableInfo.Column("isPreview", "INTEGER", true, 0));
        _columnsVoiceDub.put("vipScope", new TableInfo.Column("vipScope", "INTEGER", true, 0));
        // The expected VoiceDub table has no foreign keys or indices, so both sets stay empty.
        final HashSet<TableInfo.ForeignKey> _foreignKeysVoiceDub = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVoiceDub = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVoiceDub = new TableInfo("VoiceDub", _columnsVoiceDub, _foreignKeysVoiceDub, _indicesVoiceDub);
        final TableInfo _existingVoiceDub = TableInfo.read(_db, "VoiceDub");
        if (!_infoVoiceDub.equals(_existingVoiceDub)) {
          throw new IllegalStateException("Migration didn't properly handle VoiceDub(com.tordezo.weef.bean.VoiceDub).\n"
                  + " Expected:\n" + _infoVoiceDub + "\n"
                  + " Found:\n" + _existingVoiceDub);
        }
        final HashMap<String, TableInfo.Column> _columnsVoiceDubItem = new HashMap<String, TableInfo.Column>(15);
        _columnsVoiceDubItem.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsVoiceDubItem.put("videoId", new TableInfo.Column("videoId", "INTEGER", true, 0));
        _columnsVoiceDubItem.put("order", new TableInfo.Column("order", "TEXT", false, 0));
        _columnsVoiceDubItem.put("pureVoicePath", new TableInfo.Column("pureVoicePath", "TEXT", false, 0));
        _columnsVoiceDubItem.put("bgmPath", new TableInfo.Column("bgmPath", "TEXT", false, 0));
        _columnsVoiceDubItem.put("voicePath", new TableInfo.Column("voicePath", "TEXT", false, 0));
        _columnsVoiceDubItem.put("isCompleted", new TableInfo.Column("isCompleted", "INTEGER", true, 0));
        _columnsVoiceDubItem.put("fluency", new TableInfo.Column("fluency", "INTEGER", true, 0));
        _columnsVoiceDubItem.put("accuracy", new TableInfo.Column("accuracy", "INTEGER", true, 0));
        _columnsVoiceDubItem.put("integrity", new TableInfo.Column("integrity", "INTEGER", true, 0));
        _columnsVoiceDubItem.put("overall", new TableInfo.Column("overall", "INTEGER", true, 0));
        // from and to are nullable INTEGER columns, unlike the other numeric columns of this
        // table.
        _columnsVoiceDubItem.put("from", new TableInfo.Column("from", "INTEGER", false, 0));
        _columnsVoiceDubItem.put("to", new TableInfo.Column("to", "INTEGER", false, 0));
        _columnsVoiceDubItem.put("englishText", new TableInfo.Column("englishText", "TEXT", false, 0));
        _columnsVoiceDubItem.put("chineseText", new TableInfo.Column("chineseText", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVoiceDubItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVoiceDubItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVoiceDubItem = new TableInfo("VoiceDubItem", _columnsVoiceDubItem, _foreignKeysVoiceDubItem, _indicesVoiceDubItem);
        final TableInfo _existingVoiceDubItem = TableInfo.read(_db, "VoiceDubItem");
        if (!_infoVoiceDubItem.equals(_existingVoiceDubItem)) {
          throw new IllegalStateException("Migration didn't properly handle VoiceDubItem(com.tordezo.weef.bean.VoiceDubItem).\n"
                  + " Expected:\n" + _infoVoiceDubItem + "\n"
                  + " Found:\n" + _existingVoiceDubItem);
        }
        // The capacity of 26 matches the 26 UserBean columns listed below.
        final HashMap<String, TableInfo.Column> _columnsUserBean = new HashMap<String, TableInfo.Column>(26);
        _columnsUserBean.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsUserBean.put("numId", new TableInfo.Column("numId", "TEXT", false, 0));
        _columnsUserBean.put("openID", new TableInfo.Column("openID", "TEXT", false, 0));
        _columnsUserBean.put("nickname", new TableInfo.Column("nickname", "TEXT", false, 0));
        _columnsUserBean.put("phone", new TableInfo.Column("phone", "TEXT", false, 0));
        _columnsUserBean.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0));
        _columnsUserBean.put("sex", new TableInfo.Column("sex", "INTEGER", true, 0));
        _columnsUserBean.put("birthday", new TableInfo.Column("birthday", "TEXT", false, 0));
        _columnsUserBean.put("school", new TableInfo.Column("school", "TEXT", false, 0));
        _columnsUserBean.put("grade", new TableInfo.Column("grade", "TEXT", false, 0));
        _columnsUserBean.put("remark", new TableInfo.Column("remark", "TEXT", false, 0));
        _columnsUserBean.put("favorite", new TableInfo.Column("favorite", "INTEGER", true, 0));
        _columnsUserBean.put("likeCount", new TableInfo.Column("likeCount", "INTEGER", true, 0));
        _columnsUserBean.put("publishTime", new TableInfo.Column("publishTime", "TEXT", false, 0));
        _columnsUserBean.put("like", new TableInfo.Column("like", "INTEGER", true, 0));
        _columnsUserBean.put("workNum", new TableInfo.Column("workNum", "INTEGER", true, 0));
        _columnsUserBean.put("followerNum", new TableInfo.Column("followerNum", "INTEGER", true, 0));
        _columnsUserBean.put("followeeNum", new TableInfo.Column("followeeNum", "INTEGER", true, 0));
        _columnsUserBean.put("followStatus", new TableInfo.Column("followStatus", "INTEGER", true, 0));
        _columnsUserBean.put("memoname", new TableInfo.Column("memoname", "TEXT", false, 0));
        _columnsUserBean.put("province", new TableInfo.Column("province", "TEXT", false, 0));
        _columnsUserBean.put("city", new TableInfo.Column("city", "TEXT", false, 0));
        _columnsUserBean.put("district", new TableInfo.Column("district", "TEXT", false, 0));
        _columnsUserBean.put("dubvideoId", new TableInfo.Column("dubvideoId", "INTEGER", true, 0));
        // MIGRATION_2_3 adds level before isVip while createAllTables has the reverse order. The
        // map is keyed by name, so column order does not affect the comparison.
        _columnsUserBean.put("isVip", new TableInfo.Column("isVip", "INTEGER", true, 0));
        _columnsUserBean.put("level", new TableInfo.Column("level", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserBean = new TableInfo("UserBean", _columnsUserBean, _foreignKeysUserBean, _indicesUserBean);
        final TableInfo _existingUserBean = TableInfo.read(_db, "UserBean");
        if (!_infoUserBean.equals(_existingUserBean)) {
          throw new IllegalStateException("Migration didn't properly handle UserBean(com.tordezo.weef.bean.basic.UserBean).\n"
                  + " Expected:\n" + _infoUserBean + "\n"
                  + " Found:\n" + _existingUserBean);
        }
      }
    }, "6e348cd49426d4b40d6a06acf66aca82");
    // The helper comes from the configured factory with the builder's file name and the
    // RoomOpenHelper callback. Creating, upgrading and opening that file therefore all pass
    // through the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Lists the tables whose writes the tracker watches, so observers of any of the three are told
    // after a change.
    return new InvalidationTracker(this, "VoiceDub","VoiceDubItem","UserBean");
  }

  @Override
  public VoiceDubDao voiceDubDao() {
    // Double-checked locking: the unlocked read returns an existing DAO without taking the lock,
    // and the second check inside the lock keeps two threads from both constructing one. The other
    // two accessors follow the same pattern.
    if (_voiceDubDao != null) {
      return _voiceDubDao;
    } else {
      synchronized(this) {
        if(_voiceDubDao == null) {
          _voiceDubDao = new VoiceDubDao_Impl(this);
        }
        return _voiceDubDao;
      }
    }
  }

  @Override
  public VoiceDubItemDao voiceDubItemDao() {
    if (_voiceDubItemDao != null) {
      return _voiceDubItemDao;
    } else {
      synchronized(this) {
        if(_voiceDubItemDao == null) {
          _voiceDubItemDao = new VoiceDubItemDao_Impl(this);
        }
        return _voiceDubItemDao;
      }
    }
  }

  @Override
  public UserDao userDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }
}
