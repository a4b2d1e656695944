/*
 * Thin wrapper over the SharedPreferences file named after the package; typed getters fall back to
 * fixed defaults and typed setters write asynchronously through apply.
 */
package app.crm;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes the app's default shared preferences; null values are not written.
 */
public final class PreferencesStore {
   public final SharedPreferences prefs;

   public PreferencesStore(Context context) {
      String name = context.getPackageName() + "_preferences";
      // Mode 0 is Context.MODE_PRIVATE.
      SharedPreferences sharedPreferences = context.getSharedPreferences(name, 0);
      this.prefs = sharedPreferences;
   }

   public final void putString(String key, String value) {
      // A null value leaves any stored value for the key in place rather than removing it.
      if (value != null) {
         this.prefs.edit().putString(key, value).apply();
      }

   }

   public final void putInt(String key, Integer value) {
      if (value != null) {
         this.prefs.edit().putInt(key, value).apply();
      }

   }

   public final void putBoolean(String key, Boolean value) {
      if (value != null) {
         this.prefs.edit().putBoolean(key, value).apply();
      }

   }

   public final String getString(String key) {
      // Missing keys read as an empty string, 0 or false, so a stored value equal to that default
      // cannot be told apart from an absent key.
      String value = this.prefs.getString(key, "");
      return value == null ? "" : value;
   }

   public final int getInt(String key) {
      return this.prefs.getInt(key, 0);
   }

   public final boolean getBoolean(String key) {
      return this.prefs.getBoolean(key, false);
   }

   /** The names the offers home uses for getBoolean and putBoolean. */
   public final boolean getBool(String key) {
      return getBoolean(key);
   }

   /**
    * The primitive is boxed before reaching putBoolean, so setBool always writes.
    */
   public final void setBool(String key, boolean value) {
      putBoolean(key, value);
   }
}
