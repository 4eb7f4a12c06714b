/*
 * Saves and loads two histories, link-play entries and cast entries, as JSON strings in one
 * private SharedPreferences file, each under its own key. Each save replaces the whole stored
 * list.
 */
package flc.ast.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.Utils;
import com.google.gson.reflect.TypeToken;

import flc.ast.bean.LinkPlayBean;
import flc.ast.bean.ScreenBean;

import java.util.List;

public class HistoryStore {
    /**
     * Opened when the class loads, through Utils.getApp(), so that utility must already hold the
     * application before first use.
     */
    public static final SharedPreferences sp = Utils.getApp().getSharedPreferences("appMovieSp", Context.MODE_PRIVATE);

    public static List<LinkPlayBean> getLinkPlayList() {
        String json = sp.getString("key_link_play_list", "");
        return GsonUtils.fromJson(json, new TypeToken<List<LinkPlayBean>>() {
        }.getType());
    }

    public static void saveLinkPlayList(List<LinkPlayBean> list) {
        String json = GsonUtils.toJson(list);
        // apply() updates the in-memory value at once and writes to disk in the background, so an
        // immediate read sees the new list.
        sp.edit().putString("key_link_play_list", json).apply();
    }

    public static List<ScreenBean> getScreenList() {
        String json = sp.getString("key_screen_list", "");
        return GsonUtils.fromJson(json, new TypeToken<List<ScreenBean>>() {
        }.getType());
    }

    public static void saveScreenList(List<ScreenBean> list) {
        String json = GsonUtils.toJson(list);
        sp.edit().putString("key_screen_list", json).apply();
    }
}
