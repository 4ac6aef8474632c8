/*
 * Keeps string values by key in one private SharedPreferences file, opened on first use and cached
 * in a static field. put, get and remove reach it through the application instance from App, so
 * callers need no Context. Writes use apply, so they return before reaching disk.
 */
package app.game;

import android.content.Context;
import android.content.SharedPreferences;

import com.obleza.liveroom.App;

public class GamePrefs {

    public static SharedPreferences prefs;

    public static SharedPreferences.Editor getEditor(Context context){
        return getPreferences(context).edit();
    }

    public static SharedPreferences getPreferences(Context context){
        if(prefs == null){
            prefs = context.getSharedPreferences("com.obleza.liveroom.app.game", Context.MODE_PRIVATE);
        }
        return prefs;
    }

    public static void put(String key, String value){
        getEditor(App.getInstance()).putString(key, value).apply();
    }

    public static String get(String key){
        // A missing key reads as an empty string, never null.
        return getPreferences(App.getInstance()).getString(key, "");
    }

    public static void remove(String key){
        getPreferences(App.getInstance()).edit().remove(key).apply();
    }
}
