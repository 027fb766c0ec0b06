package torroTo.BaseCommon.util.sharedpreferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import torroTo.BaseCommon.util.log.LogUtil;

/**
 * Keeps objects in one SharedPreferences file: each object is Java-serialized and stored as a
 * Base64 string under its key, so the objects must implement Serializable. Lists come back as the
 * stored list, whatever class the caller passes. init must run first (MainApplication does it).
 */
public class SaveObjectUtils {

    private static SharedPreferences sharedPreferences;
    private static String prefName;

    public static void init(Context context, String name) {
        prefName = name;
        sharedPreferences = context.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * A null object removes the key, so a later getObject returns null.
     */
    public static void setObject(String key, Object object) {
        if (object == null) {
            sharedPreferences.edit().remove(key).apply();
            return;
        }
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            oos.writeObject(object);
            oos.close();
            sharedPreferences.edit().putString(key, Base64.encodeToString(bos.toByteArray(), Base64.DEFAULT)).apply();
        } catch (Exception e) {
            LogUtil.e("SaveObjectUtils setObject " + key + " failed: " + e);
        }
    }

    /**
     * Returns null when nothing is stored under the key or the stored bytes no longer read back.
     */
    @SuppressWarnings("unchecked")
    public static <T> T getObject(String key, Class<T> clazz) {
        String value = sharedPreferences.getString(key, null);
        if (value == null) {
            return null;
        }
        try {
            ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(value, Base64.DEFAULT)));
            Object object = ois.readObject();
            ois.close();
            return (T) object;
        } catch (Exception e) {
            LogUtil.e("SaveObjectUtils getObject " + key + " failed: " + e);
            return null;
        }
    }

    /**
     * Plain strings in the same file; a null value removes the key.
     */
    public static void setString(String key, String value, Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(prefName, Context.MODE_PRIVATE).edit();
        if (value == null) {
            editor.remove(key);
        } else {
            editor.putString(key, value);
        }
        editor.apply();
    }

    public static String getString(String key, Context context) {
        return context.getSharedPreferences(prefName, Context.MODE_PRIVATE).getString(key, null);
    }
}
