/*
 * Room DAO over the user table: insert, update, clear and read back one user.
 */
package com.tordezo.weef.db;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import com.tordezo.weef.bean.basic.UserBean;

/**
 * insertUser aborts on an id that already exists, and updateUser matches rows by id.
 */
@Dao
public interface UserDao {
    //插入用户
    @Insert
    void insertUser(UserBean... userBeans);
    //更新用户
    @Update
    void updateUser(UserBean... userBeans);
    //清空userbean表
    @Query("DELETE FROM userbean")
    void delete();
    /**
     * Without ORDER BY, the returned row is unspecified when several exist. An empty table gives
     * null.
     */
    @Query("SELECT * FROM userbean LIMIT 0,1")
    UserBean findUser();

}
