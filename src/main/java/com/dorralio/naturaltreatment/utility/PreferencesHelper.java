/*
 * Singleton over the app's default SharedPreferences with typed getters and setters. The
 * preferences and one shared editor come from the context passed to the first getInstance call,
 * and later contexts are ignored. Each setter commits right after putting its one value.
 */
package com.dorralio.naturaltreatment.utility;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PreferencesHelper {

    private static PreferencesHelper _pref_helper = null;
    private static SharedPreferences _prefs;
    private static SharedPreferences.Editor _editor;

    public static PreferencesHelper getInstance (Context context)
    {
        if (_pref_helper == null)
        {
            _pref_helper = new PreferencesHelper();
            _prefs = PreferenceManager.getDefaultSharedPreferences(context);
            _editor = _prefs.edit();
        }
        return _pref_helper;
    }

    /**
     * Absent keys read as false here, null for strings and 0 for ints and longs.
     */
    public Boolean GetBoolean (String key)
    {
        return _prefs.getBoolean(key, false);
    }

    public void SetBoolean (String key, Boolean value)
    {
        // commit writes the change to storage before returning.
        _editor.putBoolean(key, value);
        _editor.commit();
    }

    public String GetString (String key)
    {
        return _prefs.getString(key, null);
    }

    public void SetString (String key, String value)
    {
        _editor.putString(key, value);
        _editor.commit();
    }

    public int GetInt(String key)
    {
        return _prefs.getInt(key, 0);
    }

    public void SetInt (String key, int value)
    {
        _editor.putInt(key, value);
        _editor.commit();
    }

    public long GetLong(String key)
    {
        return _prefs.getLong(key, 0);
    }

    public void SetLong (String key, long value)
    {
        _editor.putLong(key, value);
        _editor.commit();
    }
}
