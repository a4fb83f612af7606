/*
 * Holds one process-wide instance whose preferences file "init" stores the first-open flag;
 * init(Context) has to run before isOpenFirst or setOpenFirst, because both read the field it
 * sets.
 */
package org.cocos2dx.DefendEarth;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the first-open flag in SharedPreferences, so it lasts across launches; it is true while
 * nothing is stored.
 */
public class InitUtil {

    private static final InitUtil instance = new InitUtil();

    private SharedPreferences preferences;

    public static InitUtil getInstance() {
        return instance;
    }

    public void init(Context context) {
        preferences = context.getSharedPreferences("init", Context.MODE_PRIVATE);
    }

    public boolean isOpenFirst() {
        return preferences.getBoolean("open_first", true);
    }

    public void setOpenFirst(boolean openFirst) {
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so an isOpenFirst call right after sees the new value.
        preferences.edit().putBoolean("open_first", openFirst).apply();
    }

}
