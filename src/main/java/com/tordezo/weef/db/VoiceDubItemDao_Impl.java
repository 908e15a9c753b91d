/*
 * Maps VoiceDubItem objects, with the fields of an optional SrtBean flattened into four extra
 * columns, to and from rows of the VoiceDubItem table through Room's SQLite helpers. The
 * constructor builds three reusable statements on the shared RoomDatabase: an insert, an update
 * keyed by id, and a delete by videoId. Each write method runs its statement inside a transaction
 * on that database. Each read binds a one-argument query, copies cursor columns into new
 * VoiceDubItem objects, and closes the cursor and releases the query in a finally block. The
 * column order in each SQL string must match the bind indexes used in the bind methods.
 */
package com.tordezo.weef.db;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.tordezo.weef.bean.VoiceDubItem;
import com.tordezo.weef.utils.audio.SrtBean;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class VoiceDubItemDao_Impl implements VoiceDubItemDao {
  /**
   * Database that every statement, query and transaction in this class runs against; the adapters
   * below are built on the same instance.
   */
  private final RoomDatabase __db;

  /**
   * Insert statement for VoiceDubItem; createQuery supplies the SQL and bind fills its fifteen
   * placeholders from one item.
   */
  private final EntityInsertionAdapter __insertionAdapterOfVoiceDubItem;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfVoiceDubItem;

  private final SharedSQLiteStatement __preparedStmtOfDeleteVoiceDubItemByVoiceId;

  public VoiceDubItemDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVoiceDubItem = new EntityInsertionAdapter<VoiceDubItem>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a bound id of 0 into NULL, so an item whose id is still 0 is not
        // stored with the literal key 0; OR ABORT makes a constraint conflict fail the statement.
        // Names like order and from are SQL keywords, hence the backtick quoting.
        return "INSERT OR ABORT INTO `VoiceDubItem`(`id`,`videoId`,`order`,`pureVoicePath`,`bgmPath`,`voicePath`,`isCompleted`,`fluency`,`accuracy`,`integrity`,`overall`,`from`,`to`,`englishText`,`chineseText`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VoiceDubItem value) {
        // Placeholder numbers follow the column list of the INSERT above: id is 1, videoId 2, and
        // so on up to chineseText at 15.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getVideoId());
        // Each nullable string is checked first so that a null field is stored as SQL NULL instead
        // of being passed to bindString.
        if (value.getOrder() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getOrder());
        }
        if (value.getPureVoicePath() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPureVoicePath());
        }
        if (value.getBgmPath() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBgmPath());
        }
        if (value.getVoicePath() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getVoicePath());
        }
        final int _tmp;
        // The boolean is stored as 1 or 0; the readers turn it back with != 0.
        _tmp = value.isCompleted() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        stmt.bindLong(8, value.getFluency());
        stmt.bindLong(9, value.getAccuracy());
        stmt.bindLong(10, value.getIntegrity());
        stmt.bindLong(11, value.getOverall());

        // The SrtBean is flattened into columns 12 to 15. A null SrtBean writes NULL into all
        // four, which is the exact pattern the readers treat as no SrtBean. A non-null one always
        // writes from and to as numbers, so it reads back as non-null even when both texts are
        // null.
        final SrtBean _tmpSrt = value.getSrtBean();
        if (_tmpSrt != null) {
          stmt.bindLong(12, _tmpSrt.getFrom());
          stmt.bindLong(13, _tmpSrt.getTo());
          if (_tmpSrt.getEnglishText() == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, _tmpSrt.getEnglishText());
          }

          if (_tmpSrt.getChineseText() == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindString(15, _tmpSrt.getChineseText());
          }
        } else {
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
        }
      }
    };
    // Update statement for VoiceDubItem; it binds the same fifteen values as the insert, plus the
    // id for the WHERE clause.
    this.__updateAdapterOfVoiceDubItem = new EntityDeletionOrUpdateAdapter<VoiceDubItem>(__db) {
      @Override
      public String createQuery() {
        // Every column is rewritten, id included; the row is matched on the id taken from the same
        // item.
        return "UPDATE OR ABORT `VoiceDubItem` SET `id` = ?,`videoId` = ?,`order` = ?,`pureVoicePath` = ?,`bgmPath` = ?,`voicePath` = ?,`isCompleted` = ?,`fluency` = ?,`accuracy` = ?,`integrity` = ?,`overall` = ?,`from` = ?,`to` = ?,`englishText` = ?,`chineseText` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VoiceDubItem value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getVideoId());
        if (value.getOrder() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getOrder());
        }
        if (value.getPureVoicePath() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPureVoicePath());
        }
        if (value.getBgmPath() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBgmPath());
        }
        if (value.getVoicePath() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getVoicePath());
        }
        final int _tmp;
        _tmp = value.isCompleted() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        stmt.bindLong(8, value.getFluency());
        stmt.bindLong(9, value.getAccuracy());
        stmt.bindLong(10, value.getIntegrity());
        stmt.bindLong(11, value.getOverall());

        final SrtBean _tmpSrt = value.getSrtBean();
        if (_tmpSrt != null) {
          stmt.bindLong(12, _tmpSrt.getFrom());
          stmt.bindLong(13, _tmpSrt.getTo());
          if (_tmpSrt.getEnglishText() == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, _tmpSrt.getEnglishText());
          }

          if (_tmpSrt.getChineseText() == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindString(15, _tmpSrt.getChineseText());
          }
        } else {
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
        }
        // Placeholder 16 feeds WHERE `id` = ?. It gets the same value as placeholder 1, so an
        // update never changes a row's id.
        stmt.bindLong(16, value.getId());
      }
    };
    // Delete statement that is acquired and released on each call rather than compiled again every
    // time.
    this.__preparedStmtOfDeleteVoiceDubItemByVoiceId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // SQLite table names are case-insensitive, so voicedubitem names the same table as
        // `VoiceDubItem` in the insert and update.
        final String _query = "DELETE FROM voicedubitem WHERE videoId=?";
        return _query;
      }
    };
  }

  @Override
  public void insertVoiceDubItem(VoiceDubItem... dubItems) {
    // All items go in one transaction. If any insert aborts, the exception skips
    // setTransactionSuccessful, and endTransaction then rolls back every insert from this call. An
    // empty argument list commits nothing.
    __db.beginTransaction();
    try {
      __insertionAdapterOfVoiceDubItem.insert(dubItems);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateVoiceDubItem(VoiceDubItem... dubItems) {
    __db.beginTransaction();
    try {
      // handleMultiple runs the update once per item. An item whose id matches no row changes
      // nothing and raises no error.
      __updateAdapterOfVoiceDubItem.handleMultiple(dubItems);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteVoiceDubItemByVoiceId(long videoId) {
    // The statement is acquired before the transaction starts and released in the finally block
    // after endTransaction, so it is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteVoiceDubItemByVoiceId.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // The parameter is bound to the videoId column, so every row for that video is removed;
      // matching zero rows is not an error.
      _stmt.bindLong(_argIndex, videoId);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteVoiceDubItemByVoiceId.release(_stmt);
    }
  }

  @Override
  public List<VoiceDubItem> findByVideoId(long voiceId) {
    // The voiceId argument is compared with the videoId column.
    final String _sql = "SELECT * FROM voicedubitem WHERE videoId = ?";
    // Reserves one argument slot for the query; the query is released in the finally block after
    // the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, voiceId);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once by name, so the column order of SELECT * does not
      // matter. getColumnIndexOrThrow throws if the table lacks any of the fifteen columns.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfVideoId = _cursor.getColumnIndexOrThrow("videoId");
      final int _cursorIndexOfOrder = _cursor.getColumnIndexOrThrow("order");
      final int _cursorIndexOfPureVoicePath = _cursor.getColumnIndexOrThrow("pureVoicePath");
      final int _cursorIndexOfBgmPath = _cursor.getColumnIndexOrThrow("bgmPath");
      final int _cursorIndexOfVoicePath = _cursor.getColumnIndexOrThrow("voicePath");
      final int _cursorIndexOfCompleted = _cursor.getColumnIndexOrThrow("isCompleted");
      final int _cursorIndexOfFluency = _cursor.getColumnIndexOrThrow("fluency");
      final int _cursorIndexOfAccuracy = _cursor.getColumnIndexOrThrow("accuracy");
      final int _cursorIndexOfIntegrity = _cursor.getColumnIndexOrThrow("integrity");
      final int _cursorIndexOfOverall = _cursor.getColumnIndexOrThrow("overall");
      final int _cursorIndexOfFrom = _cursor.getColumnIndexOrThrow("from");
      final int _cursorIndexOfTo = _cursor.getColumnIndexOrThrow("to");
      final int _cursorIndexOfEnglishText = _cursor.getColumnIndexOrThrow("englishText");
      final int _cursorIndexOfChineseText = _cursor.getColumnIndexOrThrow("chineseText");
      // The list is sized from the row count; a video with no rows yields an empty list, not null.
      final List<VoiceDubItem> _result = new ArrayList<VoiceDubItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SrtBean _tmpSrt;
        // SrtBean is left null only when all four of its columns are NULL, matching what the bind
        // methods write for a null SrtBean. A single non-null column, for example only englishText
        // set, is enough to build one.
        if (!(_cursor.isNull(_cursorIndexOfFrom) && _cursor.isNull(_cursorIndexOfTo) && _cursor.isNull(_cursorIndexOfEnglishText) && _cursor.isNull(_cursorIndexOfChineseText))) {
          final long _tmpFrom;
          _tmpFrom = _cursor.getLong(_cursorIndexOfFrom);
          final long _tmpTo;
          _tmpTo = _cursor.getLong(_cursorIndexOfTo);
          final String _tmpEnglishText;
          _tmpEnglishText = _cursor.getString(_cursorIndexOfEnglishText);
          final String _tmpChineseText;
          _tmpChineseText = _cursor.getString(_cursorIndexOfChineseText);
          _tmpSrt = new SrtBean(_tmpFrom,_tmpTo,_tmpEnglishText,_tmpChineseText);
        }  else  {
          _tmpSrt = null;
        }
        final VoiceDubItem _item;
        _item = new VoiceDubItem();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpVideoId;
        _tmpVideoId = _cursor.getLong(_cursorIndexOfVideoId);
        _item.setVideoId(_tmpVideoId);
        final String _tmpOrder;
        _tmpOrder = _cursor.getString(_cursorIndexOfOrder);
        _item.setOrder(_tmpOrder);
        final String _tmpPureVoicePath;
        _tmpPureVoicePath = _cursor.getString(_cursorIndexOfPureVoicePath);
        _item.setPureVoicePath(_tmpPureVoicePath);
        final String _tmpBgmPath;
        _tmpBgmPath = _cursor.getString(_cursorIndexOfBgmPath);
        _item.setBgmPath(_tmpBgmPath);
        final String _tmpVoicePath;
        _tmpVoicePath = _cursor.getString(_cursorIndexOfVoicePath);
        _item.setVoicePath(_tmpVoicePath);
        final boolean _tmpCompleted;
        final int _tmp;
        // Any nonzero stored value reads back as completed; 0 reads back as not completed.
        _tmp = _cursor.getInt(_cursorIndexOfCompleted);
        _tmpCompleted = _tmp != 0;
        _item.setCompleted(_tmpCompleted);
        final int _tmpFluency;
        _tmpFluency = _cursor.getInt(_cursorIndexOfFluency);
        _item.setFluency(_tmpFluency);
        final int _tmpAccuracy;
        _tmpAccuracy = _cursor.getInt(_cursorIndexOfAccuracy);
        _item.setAccuracy(_tmpAccuracy);
        final int _tmpIntegrity;
        _tmpIntegrity = _cursor.getInt(_cursorIndexOfIntegrity);
        _item.setIntegrity(_tmpIntegrity);
        final int _tmpOverall;
        _tmpOverall = _cursor.getInt(_cursorIndexOfOverall);
        _item.setOverall(_tmpOverall);
        // The SrtBean built at the top of the loop is attached last, after all scalar fields are
        // set.
        _item.setSrtBean(_tmpSrt);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public VoiceDubItem findOneById(long id) {
    // Looks up a single row by its id.
    final String _sql = "SELECT * FROM voicedubitem WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Same name-based column lookup as in findByVideoId, repeated because each query opens its
      // own cursor.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfVideoId = _cursor.getColumnIndexOrThrow("videoId");
      final int _cursorIndexOfOrder = _cursor.getColumnIndexOrThrow("order");
      final int _cursorIndexOfPureVoicePath = _cursor.getColumnIndexOrThrow("pureVoicePath");
      final int _cursorIndexOfBgmPath = _cursor.getColumnIndexOrThrow("bgmPath");
      final int _cursorIndexOfVoicePath = _cursor.getColumnIndexOrThrow("voicePath");
      final int _cursorIndexOfCompleted = _cursor.getColumnIndexOrThrow("isCompleted");
      final int _cursorIndexOfFluency = _cursor.getColumnIndexOrThrow("fluency");
      final int _cursorIndexOfAccuracy = _cursor.getColumnIndexOrThrow("accuracy");
      final int _cursorIndexOfIntegrity = _cursor.getColumnIndexOrThrow("integrity");
      final int _cursorIndexOfOverall = _cursor.getColumnIndexOrThrow("overall");
      final int _cursorIndexOfFrom = _cursor.getColumnIndexOrThrow("from");
      final int _cursorIndexOfTo = _cursor.getColumnIndexOrThrow("to");
      final int _cursorIndexOfEnglishText = _cursor.getColumnIndexOrThrow("englishText");
      final int _cursorIndexOfChineseText = _cursor.getColumnIndexOrThrow("chineseText");
      final VoiceDubItem _result;
      // Only the first row is read. A missing id leaves the cursor empty and the method returns
      // null, so callers must check for null.
      if(_cursor.moveToFirst()) {
        final SrtBean _tmpSrt;
        // The same all-four-NULL test as in findByVideoId decides whether the item gets an
        // SrtBean.
        if (!(_cursor.isNull(_cursorIndexOfFrom) && _cursor.isNull(_cursorIndexOfTo) && _cursor.isNull(_cursorIndexOfEnglishText) && _cursor.isNull(_cursorIndexOfChineseText))) {
          final long _tmpFrom;
          _tmpFrom = _cursor.getLong(_cursorIndexOfFrom);
          final long _tmpTo;
          _tmpTo = _cursor.getLong(_cursorIndexOfTo);
          final String _tmpEnglishText;
          _tmpEnglishText = _cursor.getString(_cursorIndexOfEnglishText);
          final String _tmpChineseText;
          _tmpChineseText = _cursor.getString(_cursorIndexOfChineseText);
          _tmpSrt = new SrtBean(_tmpFrom,_tmpTo,_tmpEnglishText,_tmpChineseText);
        }  else  {
          _tmpSrt = null;
        }
        _result = new VoiceDubItem();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final long _tmpVideoId;
        _tmpVideoId = _cursor.getLong(_cursorIndexOfVideoId);
        _result.setVideoId(_tmpVideoId);
        final String _tmpOrder;
        _tmpOrder = _cursor.getString(_cursorIndexOfOrder);
        _result.setOrder(_tmpOrder);
        final String _tmpPureVoicePath;
        _tmpPureVoicePath = _cursor.getString(_cursorIndexOfPureVoicePath);
        _result.setPureVoicePath(_tmpPureVoicePath);
        final String _tmpBgmPath;
        _tmpBgmPath = _cursor.getString(_cursorIndexOfBgmPath);
        _result.setBgmPath(_tmpBgmPath);
        final String _tmpVoicePath;
        _tmpVoicePath = _cursor.getString(_cursorIndexOfVoicePath);
        _result.setVoicePath(_tmpVoicePath);
        final boolean _tmpCompleted;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCompleted);
        _tmpCompleted = _tmp != 0;
        _result.setCompleted(_tmpCompleted);
        final int _tmpFluency;
        _tmpFluency = _cursor.getInt(_cursorIndexOfFluency);
        _result.setFluency(_tmpFluency);
        final int _tmpAccuracy;
        _tmpAccuracy = _cursor.getInt(_cursorIndexOfAccuracy);
        _result.setAccuracy(_tmpAccuracy);
        final int _tmpIntegrity;
        _tmpIntegrity = _cursor.getInt(_cursorIndexOfIntegrity);
        _result.setIntegrity(_tmpIntegrity);
        final int _tmpOverall;
        _tmpOverall = _cursor.getInt(_cursorIndexOfOverall);
        _result.setOverall(_tmpOverall);
        _result.setSrtBean(_tmpSrt);
      }  else  {
        // A null result means no row matched, not an error.
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query run on both the found and not-found paths, and
      // also when a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }
}
