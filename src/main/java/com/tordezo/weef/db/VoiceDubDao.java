/*
 * Declares the Room data-access methods for VoiceDub rows: varargs insert and update, deletion by
 * entity or by id, lookup by id, paging and full listing.
 */
package com.tordezo.weef.db;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import com.tordezo.weef.bean.VoiceDub;

import java.util.List;

@Dao
public interface VoiceDubDao {

    @Insert
    void insertVoiceDub(VoiceDub... voiceDubs);

    @Update
    void updateVoiceDub(VoiceDub... voiceDubs);

    @Delete
    void deleteVoiceDub(VoiceDub voiceDub);

    @Query("SELECT * FROM voicedub WHERE id = :videoId LIMIT 0,1")
    VoiceDub findByVideoId(long videoId);

    @Query("DELETE FROM VoiceDub WHERE id=:id")
    void deleteVoiceDubByVoiceId(long id);

    /**
     * The first LIMIT value is the offset: count 20 with limit 10 skips 20 rows and returns the
     * next 10.
     */
    @Query("SELECT* FROM VoiceDub LIMIT :count,:limit")
    List<VoiceDub> findPageData(int count,int limit);

    @Query("SELECT * FROM voicedub")
    List<VoiceDub> findAll();

}
