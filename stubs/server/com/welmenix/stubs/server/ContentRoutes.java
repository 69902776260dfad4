/*
 * Stand-in for the app's backend: articles and their categories, banners (carousels), adverts,
 * home icons, tags (hot searches, price intervals), the star-remind page and version info.
 */
package com.welmenix.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static com.welmenix.stubs.server.StandInServer.Fail;
import static com.welmenix.stubs.server.StandInServer.list;
import static com.welmenix.stubs.server.StandInServer.obj;
import static com.welmenix.stubs.server.StandInServer.str;

final class ContentRoutes {

    static void register(StandInServer s) {
        final Store st = s.store;

        s.on("GET", "api/articleCategories", false, r -> obj("CategoriesList", st.articleCategories));
        s.on("GET", "api/article", false, r -> {
            List<JsonObject> l = new ArrayList<>();
            String cat = r.s("categoryId"), key = r.s("key");
            for (JsonObject a : st.articles) {
                if (!cat.isEmpty() && !str(a, "CategoryId").equals(cat)) continue;
                if (!key.isEmpty() && !str(a, "Title").contains(key) && !str(a, "Summary").contains(key)) continue;
                if (r.b("isHome") && !StandInServer.bool(a, "IsHome")) continue;
                l.add(a);
            }
            return StandInServer.paged(r, "ArticleList", l);
        });
        s.on("GET", "api/carousel/{Key}", false, r -> banners(st, r.args[0]));
        s.on("GET", "api/advert/{Key}", false, r -> keyed(st, "Adverts", r.args[0]));
        s.on("GET", "api/othersettings/homeicon", false, r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject icon : list(st.seed.get("HomeIcons"))) {
                JsonObject o = icon.deepCopy();
                //the seed's path, served by this stand-in; without a scheme, as each screen adds its own
                if (!str(o, "AndroidDownload").isEmpty()) {
                    o.addProperty("AndroidDownload", s.url().substring("http://".length()) + str(o, "AndroidDownload"));
                }
                l.add(o);
            }
            return obj("TotalCount", l.size(), "List", l);
        });
        s.on("GET", "api/othersettings/homeiconinfo/{id}", false, r -> {
            JsonObject icon = Store.find(list(st.seed.get("HomeIcons")), r.args[0], "图标");
            JsonObject info = icon.has("Info") ? icon.getAsJsonObject("Info").deepCopy() : new JsonObject();
            info.addProperty("Id", str(icon, "Id"));
            info.addProperty("Title", str(icon, "Title"));
            return info;
        });
        s.on("GET", "api/othersettings/starremind", false, r -> st.seed.get("StarRemind"));
        s.on("GET", "api/tags", false, r -> keyed(st, "Tags", r.s("SourceType") + ":" + r.s("ModuleKey")));
        s.on("GET", "api/softRelease/{SoftKey}", false, r -> {
            JsonElement v = st.seed.getAsJsonObject("Versions").get(r.args[0].toUpperCase());
            if (v == null) throw new Fail("没有该软件的版本信息");
            JsonObject o = v.getAsJsonObject().deepCopy();
            o.addProperty("DownloadUrl", s.url() + str(o, "DownloadUrl")); // the seed's path, served by this stand-in
            return o;
        });
    }

    static JsonArray banners(Store st, String key) {
        return keyed(st, "Banners", key);
    }

    /** seed[group][key], or an empty list. */
    private static JsonArray keyed(Store st, String group, String key) {
        JsonElement e = st.seed.getAsJsonObject(group).get(key);
        return e == null ? new JsonArray() : e.getAsJsonArray();
    }
}
