/*
 * Stores small app flags and values in SharedPreferences, each through a matching read/set pair.
 * Each pair uses its own private preferences file, and in most pairs the key shares the file name.
 * The getters return fixed defaults when nothing is stored: true for isFirstIn, false for isNight,
 * "" for strings and 0 for ints. Each setter writes with commit(), so the value is on disk before
 * the method returns. The file and key strings in a pair must stay the same, or the reader
 * silently falls back to its default.
 */
package com.calratix.wangzhuan.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceUtils {

    /**
     * Defaults to true, so it reports the first launch until setFirstIn(context, false) is called.
     */
    public static boolean isFirstIn(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("setting", Context.MODE_PRIVATE);
        return preferences.getBoolean("isFirstIn", true);
    }

    public static void setFirstIn(Context context,boolean flag) {
        SharedPreferences preferences = context.getSharedPreferences("setting", Context.MODE_PRIVATE);
        // commit() writes synchronously on the calling thread, and its boolean success result is
        // ignored.
        preferences.edit().putBoolean("isFirstIn", flag).commit();
    }

    /**
     * Stored in its own "night" file, and false until setNight is called.
     */
    public static boolean isNight(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("night", Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean("isNight", false);
    }

    public static void setNight(Context context,boolean flag) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("night", Context.MODE_PRIVATE);
        sharedPreferences.edit().putBoolean("isNight", flag).commit();
    }

    /**
     * Saving "" has the same effect as never saving a token, because readToken's default is also
     * "" and MyFragment checks with TextUtils.isEmpty.
     */
    public static void setToken(Context context, String content) {
        SharedPreferences sp = context.getSharedPreferences("token", Context.MODE_PRIVATE);
        sp.edit().putString("Token", content).commit();
    }

    /**
     * Gives "" when no token has been stored yet.
     */
    public static String readToken(Context context) {
        SharedPreferences sp = context.getSharedPreferences("token", Context.MODE_PRIVATE);
        return sp.getString("Token", "");
    }

    /**
     * The open time is kept as a caller-formatted string, so any parsing or comparison is up to
     * the caller.
     */
    public static String readOpenTime(Context context) {
        SharedPreferences sp = context.getSharedPreferences("openTime", Context.MODE_PRIVATE);
        return sp.getString("openTime", "");
    }

    public static void setOpenTime(Context context, String timeMarks) {
        SharedPreferences sp = context.getSharedPreferences("openTime", Context.MODE_PRIVATE);
        sp.edit().putString("openTime", timeMarks).commit();
    }


    /**
     * The date is kept as an opaque string, and "" means none has been stored yet.
     */
    public static String readDate(Context context) {
        SharedPreferences sp = context.getSharedPreferences("Date", Context.MODE_PRIVATE);
        return sp.getString("Date", "");
    }

    public static void setDate(Context context, String date) {
        SharedPreferences sp = context.getSharedPreferences("Date", Context.MODE_PRIVATE);
        sp.edit().putString("Date", date).commit();
    }

    /**
     * Returns 0 until setClassifyCount has been called.
     */
    public static int readClassifyCount(Context context) {
        SharedPreferences sp = context.getSharedPreferences("ClassifyCount", Context.MODE_PRIVATE);
        return sp.getInt("ClassifyCount", 0);
    }

    public static void setClassifyCount(Context context, int count) {
        SharedPreferences sp = context.getSharedPreferences("ClassifyCount", Context.MODE_PRIVATE);
        sp.edit().putInt("ClassifyCount", count).commit();
    }

    /**
     * Unlike ClassifyCount, this count is stored as a String, so readers get "" rather than 0 when
     * it is unset.
     */
    public static String readClassifyItemCount(Context context) {
        SharedPreferences sp = context.getSharedPreferences("ItemCount", Context.MODE_PRIVATE);
        return sp.getString("ItemCount", "");
    }

    public static void setClassifyItemCount(Context context, String count) {
        SharedPreferences sp = context.getSharedPreferences("ItemCount", Context.MODE_PRIVATE);
        sp.edit().putString("ItemCount", count).commit();
    }

    /**
     * The bkq, fenlei and zsjz red-dot values use the same pattern: each is an int in its own
     * file, and it is 0 until set.
     */
    public static int readRedDot_bkq(Context context) {
        SharedPreferences sp = context.getSharedPreferences("bkq", Context.MODE_PRIVATE);
        return sp.getInt("bkq", 0);
    }

    public static void setRedDot_bkq(Context context, int redDot) {
        SharedPreferences sp = context.getSharedPreferences("bkq", Context.MODE_PRIVATE);
        sp.edit().putInt("bkq", redDot).commit();
    }

    public static int readRedDot_fenlei(Context context) {
        SharedPreferences sp = context.getSharedPreferences("fenlei", Context.MODE_PRIVATE);
        return sp.getInt("fenlei", 0);
    }

    public static void setRedDot_fenlei(Context context, int redDot) {
        SharedPreferences sp = context.getSharedPreferences("fenlei", Context.MODE_PRIVATE);
        sp.edit().putInt("fenlei", redDot).commit();
    }

    public static int readRedDot_zsjz(Context context) {
        SharedPreferences sp = context.getSharedPreferences("zsjz", Context.MODE_PRIVATE);
        return sp.getInt("zsjz", 0);
    }

    public static void setRedDot_zsjz(Context context, int redDot) {
        SharedPreferences sp = context.getSharedPreferences("zsjz", Context.MODE_PRIVATE);
        sp.edit().putInt("zsjz", redDot).commit();
    }

}
