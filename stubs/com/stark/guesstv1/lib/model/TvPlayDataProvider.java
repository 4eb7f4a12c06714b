/* Stand-in for the guess-TV library's data provider (not served by any registry): entries from the app's assets/guess_actor.json. */
package com.stark.guesstv1.lib.model;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class TvPlayDataProvider {

    public static List<TvGuessActorTvBean> getDataForGuessActorTvs() {
        return GsonUtils.fromJson(ResourceUtils.readAssets2String("guess_actor.json"),
                new TypeToken<List<TvGuessActorTvBean>>() {
                }.getType());
    }
}
