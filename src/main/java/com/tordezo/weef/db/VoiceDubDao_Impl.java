/*
 * Stores and reads VoiceDub rows in the VoiceDub table through the Room database passed to the
 * constructor, which every method shares. The constructor builds three entity adapters (insert,
 * delete by id, update by id) and one reusable delete-by-id statement. Each write method wraps one
 * of them in a transaction, so a failure part way leaves the table unchanged. The read methods run
 * SELECTs and copy every column of each cursor row onto a new VoiceDub through its setters. They
 * close the cursor and release the pooled query in finally blocks.
 */
package com.tordezo.weef.db;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.tordezo.weef.bean.VoiceDub;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class VoiceDubDao_Impl implements VoiceDubDao {
  /**
   * Database that every adapter and query below runs against; it also owns the transactions begun
   * and ended in each write method.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfVoiceDub;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfVoiceDub;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfVoiceDub;

  /**
   * One compiled DELETE reused across calls; acquire and release must stay paired around each use,
   * as deleteVoiceDubByVoiceId does.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteVoiceDubByVoiceId;

  /**
   * Each adapter's bind fills the ? slots of its own createQuery strictly in order, so the SQL
   * text and the bind indexes must be changed together.
   */
  public VoiceDubDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVoiceDub = new EntityInsertionAdapter<VoiceDub>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind indexes 1 to 15 used below; adding or reordering a
        // column means changing both. OR ABORT makes a constraint conflict throw, which in
        // insertVoiceDub undoes the whole batch.
        return "INSERT OR ABORT INTO `VoiceDub`(`id`,`title`,`coverImg`,`time`,`plan`,`score`,`fluency`,`accuracy`,`integrity`,`isSecret`,`hideScore`,`aacPath`,`dubComposedPath`,`isPreview`,`vipScope`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VoiceDub value) {
        stmt.bindLong(1, value.getId());
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getCoverImg() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCoverImg());
        }
        if (value.getTime() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTime());
        }
        if (value.getPlan() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPlan());
        }
        stmt.bindLong(6, value.getScore());
        stmt.bindLong(7, value.getFluency());
        stmt.bindLong(8, value.getAccuracy());
        stmt.bindLong(9, value.getIntegrity());
        stmt.bindLong(10, value.getIsSecret());
        stmt.bindLong(11, value.getHideScore());
        if (value.getAacPath() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getAacPath());
        }
        if (value.getDubComposedPath() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getDubComposedPath());
        }
        final int _tmp;
        // SQLite has no boolean type, so isPreview is stored as 1 for true and 0 for false; the
        // readers turn any nonzero value back into true.
        _tmp = value.isPreview() ? 1 : 0;
        stmt.bindLong(14, _tmp);
        stmt.bindLong(15, value.getVipScope());
      }
    };
    this.__deletionAdapterOfVoiceDub = new EntityDeletionOrUpdateAdapter<VoiceDub>(__db) {
      @Override
      public String createQuery() {
        // Only the id is bound, so the other fields of the passed VoiceDub have no effect on which
        // row is removed.
        return "DELETE FROM `VoiceDub` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VoiceDub value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfVoiceDub = new EntityDeletionOrUpdateAdapter<VoiceDub>(__db) {
      @Override
      public String createQuery() {
        // Sixteen placeholders: the first fifteen set every column and the sixteenth selects the
        // row by id. An object whose id matches no row changes nothing.
        return "UPDATE OR ABORT `VoiceDub` SET `id` = ?,`title` = ?,`coverImg` = ?,`time` = ?,`plan` = ?,`score` = ?,`fluency` = ?,`accuracy` = ?,`integrity` = ?,`isSecret` = ?,`hideScore` = ?,`aacPath` = ?,`dubComposedPath` = ?,`isPreview` = ?,`vipScope` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VoiceDub value) {
        stmt.bindLong(1, value.getId());
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getCoverImg() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCoverImg());
        }
        if (value.getTime() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTime());
        }
        if (value.getPlan() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPlan());
        }
        stmt.bindLong(6, value.getScore());
        stmt.bindLong(7, value.getFluency());
        stmt.bindLong(8, value.getAccuracy());
        stmt.bindLong(9, value.getIntegrity());
        stmt.bindLong(10, value.getIsSecret());
        stmt.bindLong(11, value.getHideScore());
        if (value.getAacPath() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getAacPath());
        }
        if (value.getDubComposedPath() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getDubComposedPath());
        }
        final int _tmp;
        _tmp = value.isPreview() ? 1 : 0;
        stmt.bindLong(14, _tmp);
        stmt.bindLong(15, value.getVipScope());
        // The same id fills both SET id and WHERE id, so an update never moves a row to another
        // id; for example, id 7 rewrites row 7 in place.
        stmt.bindLong(16, value.getId());
      }
    };
    this.__preparedStmtOfDeleteVoiceDubByVoiceId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has the same effect as the delete adapter, but it is keyed on a bare long, so callers
        // need no VoiceDub object.
        final String _query = "DELETE FROM VoiceDub WHERE id=?";
        return _query;
      }
    };
  }

  @Override
  public void insertVoiceDub(VoiceDub... voiceDuts) {
    // One transaction covers all arguments. If any insert throws, setTransactionSuccessful is
    // skipped and endTransaction rolls back the rows already inserted in this call.
    __db.beginTransaction();
    try {
      __insertionAdapterOfVoiceDub.insert(voiceDuts);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteVoiceDub(VoiceDub voiceDub) {
    __db.beginTransaction();
    try {
      // handle deletes at most the row whose id equals voiceDub's id; if none exists, the
      // transaction still ends normally with nothing changed.
      __deletionAdapterOfVoiceDub.handle(voiceDub);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateVoiceDub(VoiceDub... voiceDuts) {
    __db.beginTransaction();
    try {
      // Every object is updated in the same transaction, so a conflict on the third of three also
      // leaves the first two unchanged.
      __updateAdapterOfVoiceDub.handleMultiple(voiceDuts);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteVoiceDubByVoiceId(long id) {
    // The statement is acquired before the transaction and released in finally after
    // endTransaction, so it is handed back even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteVoiceDubByVoiceId.acquire();
    __db.beginTransaction();
    try {
      // Rebinding index 1 on each call replaces the id left over from the previous use of the
      // shared statement.
      _stmt.bindLong(1, id);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteVoiceDubByVoiceId.release(_stmt);
    }
  }

  @Override
  public VoiceDub findByVideoId(long videoId) {
    // The argument is compared with the id column. LIMIT 0,1 skips no rows and returns at most
    // one. The lowercase name still finds the VoiceDub table because SQLite table names are
    // case-insensitive.
    final String _sql = "SELECT * FROM voicedub WHERE id = ? LIMIT 0,1";
    // Pooled query object with one bind slot. release in the finally block returns it to the pool,
    // so it must not be touched after this method returns.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, videoId);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once by name. getColumnIndexOrThrow throws
      // IllegalArgumentException if the result lacks a column, for example after the table schema
      // changes.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfCoverImg = _cursor.getColumnIndexOrThrow("coverImg");
      final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
      final int _cursorIndexOfPlan = _cursor.getColumnIndexOrThrow("plan");
      final int _cursorIndexOfScore = _cursor.getColumnIndexOrThrow("score");
      final int _cursorIndexOfFluency = _cursor.getColumnIndexOrThrow("fluency");
      final int _cursorIndexOfAccuracy = _cursor.getColumnIndexOrThrow("accuracy");
      final int _cursorIndexOfIntegrity = _cursor.getColumnIndexOrThrow("integrity");
      final int _cursorIndexOfIsSecret = _cursor.getColumnIndexOrThrow("isSecret");
      final int _cursorIndexOfHideScore = _cursor.getColumnIndexOrThrow("hideScore");
      final int _cursorIndexOfAacPath = _cursor.getColumnIndexOrThrow("aacPath");
      final int _cursorIndexOfDubComposedPath = _cursor.getColumnIndexOrThrow("dubComposedPath");
      final int _cursorIndexOfIsPreview = _cursor.getColumnIndexOrThrow("isPreview");
      final int _cursorIndexOfVipScope = _cursor.getColumnIndexOrThrow("vipScope");
      final VoiceDub _result;
      // moveToFirst is false on an empty result, so an unknown id yields null rather than an
      // exception, and callers must check for null.
      if(_cursor.moveToFirst()) {
        _result = new VoiceDub();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _result.setTitle(_tmpTitle);
        final String _tmpCoverImg;
        _tmpCoverImg = _cursor.getString(_cursorIndexOfCoverImg);
        _result.setCoverImg(_tmpCoverImg);
        final String _tmpTime;
        _tmpTime = _cursor.getString(_cursorIndexOfTime);
        _result.setTime(_tmpTime);
        final String _tmpPlan;
        _tmpPlan = _cursor.getString(_cursorIndexOfPlan);
        _result.setPlan(_tmpPlan);
        final int _tmpScore;
        _tmpScore = _cursor.getInt(_cursorIndexOfScore);
        _result.setScore(_tmpScore);
        final int _tmpFluency;
        _tmpFluency = _cursor.getInt(_cursorIndexOfFluency);
        _result.setFluency(_tmpFluency);
        final int _tmpAccuracy;
        _tmpAccuracy = _cursor.getInt(_cursorIndexOfAccuracy);
        _result.setAccuracy(_tmpAccuracy);
        final int _tmpIntegrity;
        _tmpIntegrity = _cursor.getInt(_cursorIndexOfIntegrity);
        _result.setIntegrity(_tmpIntegrity);
        final int _tmpIsSecret;
        _tmpIsSecret = _cursor.getInt(_cursorIndexOfIsSecret);
        _result.setIsSecret(_tmpIsSecret);
        final int _tmpHideScore;
        _tmpHideScore = _cursor.getInt(_cursorIndexOfHideScore);
        _result.setHideScore(_tmpHideScore);
        final String _tmpAacPath;
        _tmpAacPath = _cursor.getString(_cursorIndexOfAacPath);
        _result.setAacPath(_tmpAacPath);
        final String _tmpDubComposedPath;
        _tmpDubComposedPath = _cursor.getString(_cursorIndexOfDubComposedPath);
        _result.setDubComposedPath(_tmpDubComposedPath);
        final boolean _tmpIsPreview;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsPreview);
        // Any nonzero stored value reads as true, matching the 1/0 written by the insert and
        // update adapters; a stored 2 would also read as true.
        _tmpIsPreview = _tmp != 0;
        _result.setPreview(_tmpIsPreview);
        final int _tmpVipScope;
        _tmpVipScope = _cursor.getInt(_cursorIndexOfVipScope);
        _result.setVipScope(_tmpVipScope);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released, and both steps run even when copying a
      // column throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<VoiceDub> findAll() {
    // With no WHERE or LIMIT, every row of the table is read and held in the returned list at
    // once.
    final String _sql = "SELECT * FROM voicedub";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfCoverImg = _cursor.getColumnIndexOrThrow("coverImg");
      final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
      final int _cursorIndexOfPlan = _cursor.getColumnIndexOrThrow("plan");
      final int _cursorIndexOfScore = _cursor.getColumnIndexOrThrow("score");
      final int _cursorIndexOfFluency = _cursor.getColumnIndexOrThrow("fluency");
      final int _cursorIndexOfAccuracy = _cursor.getColumnIndexOrThrow("accuracy");
      final int _cursorIndexOfIntegrity = _cursor.getColumnIndexOrThrow("integrity");
      final int _cursorIndexOfIsSecret = _cursor.getColumnIndexOrThrow("isSecret");
      final int _cursorIndexOfHideScore = _cursor.getColumnIndexOrThrow("hideScore");
      final int _cursorIndexOfAacPath = _cursor.getColumnIndexOrThrow("aacPath");
      final int _cursorIndexOfDubComposedPath = _cursor.getColumnIndexOrThrow("dubComposedPath");
      final int _cursorIndexOfIsPreview = _cursor.getColumnIndexOrThrow("isPreview");
      final int _cursorIndexOfVipScope = _cursor.getColumnIndexOrThrow("vipScope");
      // The list is sized to the row count up front; an empty table gives an empty list, never
      // null.
      final List<VoiceDub> _result = new ArrayList<VoiceDub>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row exactly once,
      // including the first, and stops after the last.
      while(_cursor.moveToNext()) {
        final VoiceDub _item;
        _item = new VoiceDub();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final String _tmpCoverImg;
        _tmpCoverImg = _cursor.getString(_cursorIndexOfCoverImg);
        _item.setCoverImg(_tmpCoverImg);
        final String _tmpTime;
        _tmpTime = _cursor.getString(_cursorIndexOfTime);
        _item.setTime(_tmpTime);
        final String _tmpPlan;
        _tmpPlan = _cursor.getString(_cursorIndexOfPlan);
        _item.setPlan(_tmpPlan);
        final int _tmpScore;
        _tmpScore = _cursor.getInt(_cursorIndexOfScore);
        _item.setScore(_tmpScore);
        final int _tmpFluency;
        _tmpFluency = _cursor.getInt(_cursorIndexOfFluency);
        _item.setFluency(_tmpFluency);
        final int _tmpAccuracy;
        _tmpAccuracy = _cursor.getInt(_cursorIndexOfAccuracy);
        _item.setAccuracy(_tmpAccuracy);
        final int _tmpIntegrity;
        _tmpIntegrity = _cursor.getInt(_cursorIndexOfIntegrity);
        _item.setIntegrity(_tmpIntegrity);
        final int _tmpIsSecret;
        _tmpIsSecret = _cursor.getInt(_cursorIndexOfIsSecret);
        _item.setIsSecret(_tmpIsSecret);
        final int _tmpHideScore;
        _tmpHideScore = _cursor.getInt(_cursorIndexOfHideScore);
        _item.setHideScore(_tmpHideScore);
        final String _tmpAacPath;
        _tmpAacPath = _cursor.getString(_cursorIndexOfAacPath);
        _item.setAacPath(_tmpAacPath);
        final String _tmpDubComposedPath;
        _tmpDubComposedPath = _cursor.getString(_cursorIndexOfDubComposedPath);
        _item.setDubComposedPath(_tmpDubComposedPath);
        final boolean _tmpIsPreview;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsPreview);
        _tmpIsPreview = _tmp != 0;
        _item.setPreview(_tmpIsPreview);
        final int _tmpVipScope;
        _tmpVipScope = _cursor.getInt(_cursorIndexOfVipScope);
        _item.setVipScope(_tmpVipScope);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<VoiceDub> findPageData(int start, int end) {
    // SQLite reads LIMIT a,b as offset a and row count b, so start is the number of rows skipped
    // and end is the largest number returned. For example, start 20 and end 10 give up to 10 rows,
    // the 21st to the 30th.
    final String _sql = "SELECT* FROM VoiceDub LIMIT ?,?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, start);
    _argIndex = 2;
    _statement.bindLong(_argIndex, end);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfCoverImg = _cursor.getColumnIndexOrThrow("coverImg");
      final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
      final int _cursorIndexOfPlan = _cursor.getColumnIndexOrThrow("plan");
      final int _cursorIndexOfScore = _cursor.getColumnIndexOrThrow("score");
      final int _cursorIndexOfFluency = _cursor.getColumnIndexOrThrow("fluency");
      final int _cursorIndexOfAccuracy = _cursor.getColumnIndexOrThrow("accuracy");
      final int _cursorIndexOfIntegrity = _cursor.getColumnIndexOrThrow("integrity");
      final int _cursorIndexOfIsSecret = _cursor.getColumnIndexOrThrow("isSecret");
      final int _cursorIndexOfHideScore = _cursor.getColumnIndexOrThrow("hideScore");
      final int _cursorIndexOfAacPath = _cursor.getColumnIndexOrThrow("aacPath");
      final int _cursorIndexOfDubComposedPath = _cursor.getColumnIndexOrThrow("dubComposedPath");
      final int _cursorIndexOfIsPreview = _cursor.getColumnIndexOrThrow("isPreview");
      final int _cursorIndexOfVipScope = _cursor.getColumnIndexOrThrow("vipScope");
      // As in findAll, a page past the last row gives an empty list; for example, start 50 on a
      // 40-row table returns no items.
      final List<VoiceDub> _result = new ArrayList<VoiceDub>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final VoiceDub _item;
        _item = new VoiceDub();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final String _tmpCoverImg;
        _tmpCoverImg = _cursor.getString(_cursorIndexOfCoverImg);
        _item.setCoverImg(_tmpCoverImg);
        final String _tmpTime;
        _tmpTime = _cursor.getString(_cursorIndexOfTime);
        _item.setTime(_tmpTime);
        final String _tmpPlan;
        _tmpPlan = _cursor.getString(_cursorIndexOfPlan);
        _item.setPlan(_tmpPlan);
        final int _tmpScore;
        _tmpScore = _cursor.getInt(_cursorIndexOfScore);
        _item.setScore(_tmpScore);
        final int _tmpFluency;
        _tmpFluency = _cursor.getInt(_cursorIndexOfFluency);
        _item.setFluency(_tmpFluency);
        final int _tmpAccuracy;
        _tmpAccuracy = _cursor.getInt(_cursorIndexOfAccuracy);
        _item.setAccuracy(_tmpAccuracy);
        final int _tmpIntegrity;
        _tmpIntegrity = _cursor.getInt(_cursorIndexOfIntegrity);
        _item.setIntegrity(_tmpIntegrity);
        final int _tmpIsSecret;
        _tmpIsSecret = _cursor.getInt(_cursorIndexOfIsSecret);
        _item.setIsSecret(_tmpIsSecret);
        final int _tmpHideScore;
        _tmpHideScore = _cursor.getInt(_cursorIndexOfHideScore);
        _item.setHideScore(_tmpHideScore);
        final String _tmpAacPath;
        _tmpAacPath = _cursor.getString(_cursorIndexOfAacPath);
        _item.setAacPath(_tmpAacPath);
        final String _tmpDubComposedPath;
        _tmpDubComposedPath = _cursor.getString(_cursorIndexOfDubComposedPath);
        _item.setDubComposedPath(_tmpDubComposedPath);
        final boolean _tmpIsPreview;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsPreview);
        _tmpIsPreview = _tmp != 0;
        _item.setPreview(_tmpIsPreview);
        final int _tmpVipScope;
        _tmpVipScope = _cursor.getInt(_cursorIndexOfVipScope);
        _item.setVipScope(_tmpVipScope);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
