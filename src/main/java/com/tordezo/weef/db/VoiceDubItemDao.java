/*
 * Declares Room access to VoiceDubItem rows: batch insert and update of whole items, deletion and
 * lookup of every item sharing a videoId, and lookup of a single item by its own id.
 */
package com.tordezo.weef.db;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import com.tordezo.weef.bean.VoiceDubItem;

import java.util.List;

@Dao
public interface VoiceDubItemDao {

    @Insert
    void insertVoiceDubItem(VoiceDubItem... votDubItems);

    @Update
    void updateVoiceDubItem(VoiceDubItem... voiceDubItems);

    @Query("DELETE FROM voicedubitem WHERE videoId=:id")
    void deleteVoiceDubItemByVoiceId(long id);

    @Query("SELECT * FROM voicedubitem WHERE videoId = :videoId")
    List<VoiceDubItem> findByVideoId(long videoId);

    @Query("SELECT * FROM voicedubitem WHERE id = :id")
    VoiceDubItem findOneById(long id);
}
