package com.tordezo.weef.base;

import android.os.Parcelable;

/**
 * Superclass of every bean; each bean writes its own fields in writeToParcel.
 */
public abstract class BaseBean implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }
}
