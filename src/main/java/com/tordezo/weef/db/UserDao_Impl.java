/*
 * Stores and reads UserBean rows in a Room database. The constructor builds an insert adapter, an
 * update adapter and a shared delete statement once, and the DAO methods reuse them on every call.
 * Each write runs between beginTransaction and an endTransaction in finally. If the write throws,
 * setTransactionSuccessful is skipped and the work is rolled back. findUser reads at most one row
 * and copies its columns back into a new UserBean. The column lists in both SQL strings, the bind
 * indexes 1–26 and the cursor mapping must all follow the same column order, so adding a field
 * means changing all four together.
 */
package com.tordezo.weef.db;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.tordezo.weef.bean.basic.UserBean;

public class UserDao_Impl implements UserDao {
  /**
   * The database every statement here runs against; the write methods open and close their own
   * transactions on it.
   */
  private final RoomDatabase __db;

  /**
   * Built once and reused; binds the 26 columns of a UserBean into the INSERT statement below.
   */
  private final EntityInsertionAdapter __insertionAdapterOfUserBean;

  /**
   * Binds 27 parameters: the 26 SET values plus the id in the WHERE clause.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfUserBean;

  /**
   * One compiled statement shared between calls, so each acquire must be paired with a release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserBean = new EntityInsertionAdapter<UserBean>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT means a constraint violation fails the statement with an error; insertUser's
        // transaction then rolls back every row from that call.
        return "INSERT OR ABORT INTO `UserBean`(`id`,`numId`,`openID`,`nickname`,`phone`,`avatar`,`sex`,`birthday`,`school`,`grade`,`remark`,`favorite`,`likeCount`,`publishTime`,`like`,`workNum`,`followerNum`,`followeeNum`,`followStatus`,`memoname`,`province`,`city`,`district`,`dubvideoId`,`isVip`,`level`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserBean value) {
        // id goes through bindLong with no null check, so it is never written as SQL NULL.
        stmt.bindLong(1, value.getId());
        // Each String field is bound with bindNull when its getter returns null, so the column
        // stores SQL NULL rather than text. For example, a user with no phone binds NULL at index
        // 5.
        if (value.getNumId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNumId());
        }
        if (value.getOpenID() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getOpenID());
        }
        if (value.getNickname() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getNickname());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPhone());
        }
        if (value.getAvatar() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAvatar());
        }
        // sex, and later the counts and flags, are bound as numbers with no null branch.
        stmt.bindLong(7, value.getSex());
        if (value.getBirthday() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getBirthday());
        }
        if (value.getSchool() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSchool());
        }
        if (value.getGrade() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getGrade());
        }
        if (value.getRemark() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getRemark());
        }
        stmt.bindLong(12, value.getFavorite());
        stmt.bindLong(13, value.getLikeCount());
        if (value.getPublishTime() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getPublishTime());
        }
        stmt.bindLong(15, value.getLike());
        stmt.bindLong(16, value.getWorkNum());
        stmt.bindLong(17, value.getFollowerNum());
        stmt.bindLong(18, value.getFolloweeNum());
        stmt.bindLong(19, value.getFollowStatus());
        if (value.getMemoname() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getMemoname());
        }
        if (value.getProvince() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getProvince());
        }
        if (value.getCity() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getCity());
        }
        if (value.getDistrict() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getDistrict());
        }
        // The last three indexes, 24–26, must line up with dubvideoId, isVip and level at the end
        // of the column list in createQuery.
        stmt.bindLong(24, value.getDubvideoId());
        stmt.bindLong(25, value.getIsVip());
        stmt.bindLong(26, value.getLevel());
      }
    };
    this.__updateAdapterOfUserBean = new EntityDeletionOrUpdateAdapter<UserBean>(__db) {
      @Override
      public String createQuery() {
        // The row is matched by the trailing WHERE id. SET `id` = ? receives the same getId()
        // value, so the id itself never changes.
        return "UPDATE OR ABORT `UserBean` SET `id` = ?,`numId` = ?,`openID` = ?,`nickname` = ?,`phone` = ?,`avatar` = ?,`sex` = ?,`birthday` = ?,`school` = ?,`grade` = ?,`remark` = ?,`favorite` = ?,`likeCount` = ?,`publishTime` = ?,`like` = ?,`workNum` = ?,`followerNum` = ?,`followeeNum` = ?,`followStatus` = ?,`memoname` = ?,`province` = ?,`city` = ?,`district` = ?,`dubvideoId` = ?,`isVip` = ?,`level` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserBean value) {
        stmt.bindLong(1, value.getId());
        if (value.getNumId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNumId());
        }
        if (value.getOpenID() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getOpenID());
        }
        if (value.getNickname() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getNickname());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPhone());
        }
        if (value.getAvatar() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAvatar());
        }
        stmt.bindLong(7, value.getSex());
        if (value.getBirthday() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getBirthday());
        }
        if (value.getSchool() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSchool());
        }
        if (value.getGrade() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getGrade());
        }
        if (value.getRemark() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getRemark());
        }
        stmt.bindLong(12, value.getFavorite());
        stmt.bindLong(13, value.getLikeCount());
        if (value.getPublishTime() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getPublishTime());
        }
        stmt.bindLong(15, value.getLike());
        stmt.bindLong(16, value.getWorkNum());
        stmt.bindLong(17, value.getFollowerNum());
        stmt.bindLong(18, value.getFolloweeNum());
        stmt.bindLong(19, value.getFollowStatus());
        if (value.getMemoname() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getMemoname());
        }
        if (value.getProvince() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getProvince());
        }
        if (value.getCity() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getCity());
        }
        if (value.getDistrict() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getDistrict());
        }
        stmt.bindLong(24, value.getDubvideoId());
        stmt.bindLong(25, value.getIsVip());
        stmt.bindLong(26, value.getLevel());
        // Binds the WHERE id from the same getId() used at index 1. If no row has that id, the
        // UPDATE changes nothing and raises no error.
        stmt.bindLong(27, value.getId());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so this empties the whole table. SQLite matches table names
        // without regard to case, so userbean refers to UserBean.
        final String _query = "DELETE FROM userbean";
        return _query;
      }
    };
  }

  @Override
  public void insertUser(UserBean... users) {
    // Varargs: called with no users, the transaction commits with no rows written.
    __db.beginTransaction();
    try {
      // Inserts the beans in array order through one statement. A failure on the third bean, for
      // example, also rolls back the first two.
      __insertionAdapterOfUserBean.insert(users);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateUser(UserBean... users) {
    __db.beginTransaction();
    try {
      // handleMultiple runs the UPDATE once per bean. A bean whose id matches no row is skipped
      // rather than treated as a failure.
      __updateAdapterOfUserBean.handleMultiple(users);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete() {
    // Acquired before the transaction and released in finally after it ends, so the shared
    // statement is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public UserBean findUser() {
    // LIMIT 0,1 means offset 0 and count 1. Without ORDER BY, the query does not fix which row
    // comes back when there are several.
    final String _sql = "SELECT * FROM userbean LIMIT 0,1";
    // The second argument is the number of bind arguments, zero because the SQL has no
    // placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Looking columns up by name makes the mapping independent of SELECT * column order. A
      // missing column throws IllegalArgumentException here before any row is read.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfNumId = _cursor.getColumnIndexOrThrow("numId");
      final int _cursorIndexOfOpenID = _cursor.getColumnIndexOrThrow("openID");
      final int _cursorIndexOfNickname = _cursor.getColumnIndexOrThrow("nickname");
      final int _cursorIndexOfPhone = _cursor.getColumnIndexOrThrow("phone");
      final int _cursorIndexOfAvatar = _cursor.getColumnIndexOrThrow("avatar");
      final int _cursorIndexOfSex = _cursor.getColumnIndexOrThrow("sex");
      final int _cursorIndexOfBirthday = _cursor.getColumnIndexOrThrow("birthday");
      final int _cursorIndexOfSchool = _cursor.getColumnIndexOrThrow("school");
      final int _cursorIndexOfGrade = _cursor.getColumnIndexOrThrow("grade");
      final int _cursorIndexOfRemark = _cursor.getColumnIndexOrThrow("remark");
      final int _cursorIndexOfFavorite = _cursor.getColumnIndexOrThrow("favorite");
      final int _cursorIndexOfLikeCount = _cursor.getColumnIndexOrThrow("likeCount");
      final int _cursorIndexOfPublishTime = _cursor.getColumnIndexOrThrow("publishTime");
      final int _cursorIndexOfLike = _cursor.getColumnIndexOrThrow("like");
      final int _cursorIndexOfWorkNum = _cursor.getColumnIndexOrThrow("workNum");
      final int _cursorIndexOfFollowerNum = _cursor.getColumnIndexOrThrow("followerNum");
      final int _cursorIndexOfFolloweeNum = _cursor.getColumnIndexOrThrow("followeeNum");
      final int _cursorIndexOfFollowStatus = _cursor.getColumnIndexOrThrow("followStatus");
      final int _cursorIndexOfMemoname = _cursor.getColumnIndexOrThrow("memoname");
      final int _cursorIndexOfProvince = _cursor.getColumnIndexOrThrow("province");
      final int _cursorIndexOfCity = _cursor.getColumnIndexOrThrow("city");
      final int _cursorIndexOfDistrict = _cursor.getColumnIndexOrThrow("district");
      final int _cursorIndexOfDubvideoId = _cursor.getColumnIndexOrThrow("dubvideoId");
      final int _cursorIndexOfIsVip = _cursor.getColumnIndexOrThrow("isVip");
      final int _cursorIndexOfLevel = _cursor.getColumnIndexOrThrow("level");
      final UserBean _result;
      // moveToFirst returns false on an empty table; the method then returns null, so callers must
      // check for it.
      if(_cursor.moveToFirst()) {
        _result = new UserBean();
        // id is read with getLong, matching its bindLong; the other numeric fields are read with
        // getInt.
        _result.setId(_cursor.getLong(_cursorIndexOfId));
        _result.setNumId(_cursor.getString(_cursorIndexOfNumId));
        _result.setOpenID(_cursor.getString(_cursorIndexOfOpenID));
        _result.setNickname(_cursor.getString(_cursorIndexOfNickname));
        _result.setPhone(_cursor.getString(_cursorIndexOfPhone));
        _result.setAvatar(_cursor.getString(_cursorIndexOfAvatar));
        _result.setSex(_cursor.getInt(_cursorIndexOfSex));
        _result.setBirthday(_cursor.getString(_cursorIndexOfBirthday));
        _result.setSchool(_cursor.getString(_cursorIndexOfSchool));
        _result.setGrade(_cursor.getString(_cursorIndexOfGrade));
        _result.setRemark(_cursor.getString(_cursorIndexOfRemark));
        _result.setFavorite(_cursor.getInt(_cursorIndexOfFavorite));
        _result.setLikeCount(_cursor.getInt(_cursorIndexOfLikeCount));
        _result.setPublishTime(_cursor.getString(_cursorIndexOfPublishTime));
        _result.setLike(_cursor.getInt(_cursorIndexOfLike));
        _result.setWorkNum(_cursor.getInt(_cursorIndexOfWorkNum));
        _result.setFollowerNum(_cursor.getInt(_cursorIndexOfFollowerNum));
        _result.setFolloweeNum(_cursor.getInt(_cursorIndexOfFolloweeNum));
        _result.setFollowStatus(_cursor.getInt(_cursorIndexOfFollowStatus));
        _result.setMemoname(_cursor.getString(_cursorIndexOfMemoname));
        _result.setProvince(_cursor.getString(_cursorIndexOfProvince));
        _result.setCity(_cursor.getString(_cursorIndexOfCity));
        _result.setDistrict(_cursor.getString(_cursorIndexOfDistrict));
        _result.setDubvideoId(_cursor.getInt(_cursorIndexOfDubvideoId));
        _result.setIsVip(_cursor.getInt(_cursorIndexOfIsVip));
        _result.setLevel(_cursor.getInt(_cursorIndexOfLevel));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closes the cursor, then returns the query object to its pool for reuse; both steps run
      // even if the mapping throws.
      _cursor.close();
      _statement.release();
    }
  }
}
