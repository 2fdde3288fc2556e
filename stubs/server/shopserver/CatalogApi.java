// Stands in for the shop's back end: categories, home page, goods lists, search, goods detail,
// SKUs, reviews, favorites and browse history.
package shopserver;

import java.util.*;
import java.util.stream.Stream;

import static shopserver.ShopServer.*;

final class CatalogApi {
    private CatalogApi() { }

    static void register(ShopServer s) {
        s.on("Cat/first_category_list", r -> r.db.cats.stream().filter(c -> c.parent == 0)
                .map(c -> m("cat_id", c.id, "cat_name", c.name)).toList());
        s.on("Cat/cat_list", r -> {
            int id = r.id("cat_id");
            Store.Cat cat = r.db.cats.stream().filter(c -> c.id == id).findFirst().orElseThrow(() -> fail("No such category"));
            List<Store.Cat> subs = cat.parent == 0 ? r.db.cats.stream().filter(c -> c.parent == id).toList() : List.of(cat);
            return subs.stream().map(c -> m("cat_id", c.id, "cat_name", c.name, "item_list",
                    r.db.goods.values().stream().filter(g -> g.cat == c.id).map(CatalogApi::goods).toList())).toList();
        });
        s.on("Index/home_data", r -> {
            String company = Store.HOST + "/Api/Public/article_info/cat_id/2";
            return m("act", 0, "company_name", "Globe Works", "app_name", "AR Globe Shop", "location_url", company,
                    "banner", List.of(
                            m("type", 2, "link_url", "", "item_id", 1, "activity_type", 0, "pic", Store.img("banner1")),
                            m("type", 0, "link_url", company, "item_id", "", "activity_type", 0, "pic", Store.img("banner2")),
                            m("type", 2, "link_url", "", "item_id", 19, "activity_type", 0, "pic", Store.img("banner3"))),
                    "nav_list", r.db.cats.stream().filter(c -> c.parent == 0)
                            .map(c -> m("cat_id", c.id, "cat_name", c.name, "image", c.image)).toList(),
                    "recommend_list", page(list(r.db, g -> g.recommend), r.p()).stream().map(CatalogApi::goods).toList(),
                    "ex_list", list(r.db, g -> g.excellent).stream().limit(6).map(CatalogApi::goods).toList(),
                    "tanchuang_info", m("type", 2, "item_id", 5, "link_url", "", "pic", Store.img("popup")));
        });
        s.on("Index/recommended_for_you", r -> {
            Store.User u = r.u != null ? r.u : r.db.users.get(r.id("user_id"));
            return page(forYou(r.db, u), r.p()).stream().map(CatalogApi::goods).toList();
        });
        s.user("User/recommended_for_you", r -> page(forYou(r.db, r.u), r.p()).stream().map(CatalogApi::goods).toList());
        s.on("Index/hot_goods_data", r -> list(r.db, g -> g.hot).stream()
                .sorted(Comparator.comparingInt((Store.Goods g) -> -g.sales)).map(CatalogApi::goods).toList());
        s.on("Index/excellent_goods_data", r -> page(list(r.db, g -> g.excellent), r.p()).stream().map(CatalogApi::goods).toList());
        s.on("Index/recommend_goods_data", r -> page(list(r.db, g -> g.recommend), r.p()).stream().map(CatalogApi::goods).toList());
        s.on("Index/goods_list_search", r -> {
            String kw = r.s("keywords");
            if (r.u != null && !kw.isEmpty()) {
                r.u.searches.remove(kw);
                r.u.searches.add(0, kw);
                if (r.u.searches.size() > 10) r.u.searches.remove(10);
            }
            Comparator<Store.Goods> order = switch (r.s("sort")) {
                case "news" -> Comparator.comparingLong((Store.Goods g) -> -g.added);
                case "sale_asc" -> Comparator.comparingInt(g -> g.sales);
                case "sale_desc" -> Comparator.comparingInt(g -> -g.sales);
                case "price_asc" -> Comparator.comparingLong(g -> g.price);
                case "price_desc" -> Comparator.comparingLong(g -> -g.price);
                default -> Comparator.comparing((Store.Goods g) -> !g.recommend);
            };
            return page(search(r.db, kw).sorted(order.thenComparingInt(g -> g.id)).toList(), r.p()).stream().map(CatalogApi::goods).toList();
        });
        s.user("Index/search_data", r -> r.u.searches.stream().map(k -> m("keywords", k)).toList());
        s.user("Search/reset_search", r -> { r.u.searches.clear(); return List.of(); });
        s.on("Goods/search_goods_list", r -> page(search(r.db, r.s("keywords")).toList(), r.p()).stream().map(g -> m("goods_id", g.id,
                "goods_name", g.name, "goods_desc", g.desc, "goods_img", g.img, "sale_num", g.sales, "shop_price", yuan(g.price))).toList());

        s.on("Goods/goods_detail", r -> {
            Store.Goods g = goods(r);
            if (r.u != null) {
                r.u.browse.removeIf(b -> b.goods == g.id);
                Store.Browse b = new Store.Browse();
                b.id = r.db.next(); b.goods = g.id; b.time = System.currentTimeMillis();
                r.u.browse.add(0, b);
            }
            List<Store.Comment> cs = comments(r.db, g.id);
            long good = cs.stream().filter(c -> c.type.equals("1")).count();
            List<Object> gallery = new ArrayList<>();
            if (!g.video.isEmpty()) gallery.add(m("img_id", 0, "goods_id", g.id, "image_path", g.img, "goods_video", g.video,
                    "goods_video_thumb", g.img));
            for (int i = 1; i <= 3; i++) gallery.add(m("img_id", i, "goods_id", g.id, "image_path", Store.img("goods" + g.id + "_" + i),
                    "goods_video", "", "goods_video_thumb", ""));
            return m("goods_info", m("goods_id", g.id, "goods_name", g.name, "goods_img", g.img, "cat_id", g.cat,
                            "market_price", yuan(g.market), "content", g.content, "storage", g.storage(), "sale_num", g.sales,
                            "comment_num", cs.size(), "shop_price", yuan(g.price), "goods_video", g.video,
                            "goods_video_thumb", g.video.isEmpty() ? "" : g.img, "goods_desc", g.desc, "is_special_offer", g.special,
                            "is_favorite", r.u != null && r.u.favs.stream().anyMatch(f -> f.goods == g.id), "address", "Shenzhen",
                            "high_praise", (cs.isEmpty() ? 100 : good * 100 / cs.size()) + "%", "now_time", System.currentTimeMillis() / 1000),
                    "gallery", gallery,
                    "goods_spec", g.specs.stream().map(sp -> m("attr_name", sp.name, "attr_value", sp.vals.stream().map(v -> m("id", v.id,
                            "attr_id", sp.id, "attr_name", sp.name, "attr_type", 1, "attr_value", v.label, "attr_value_id", v.id)).toList())).toList(),
                    "goods_images_arr", g.skus.stream().map(k -> m("goods_img", k.img, "sku_id", k.id, "sale_attr_id", k.ids,
                            "sale_attr_name", k.label, "shop_price", yuan(k.price))).toList(),
                    "comment", cs.stream().limit(2).map(c -> comment(r.db, c)).toList());
        });
        s.on("Goods/goods_sku_info", r -> {
            Store.Goods g = goods(r);
            List<String> chosen = split(r.s("goods_spec"));
            List<String> labels = new ArrayList<>();
            Set<Integer> groups = new HashSet<>();
            for (String id : chosen) {
                Store.Spec sp = g.specs.stream().filter(x -> x.vals.stream().anyMatch(v -> String.valueOf(v.id).equals(id)))
                        .findFirst().orElseThrow(() -> fail("No such spec for these goods"));
                if (!groups.add(sp.id)) throw fail("Choose one " + sp.name);
                labels.add(sp.vals.stream().filter(v -> String.valueOf(v.id).equals(id)).findFirst().get().label);
            }
            Store.Sku k = g.specs.isEmpty() || groups.size() < g.specs.size() ? null
                    : g.skus.stream().filter(x -> x.ids.equals(key(chosen))).findFirst().orElse(null);
            if (k == null) return m("sku_id", "", "sale_attr_name", String.join(" ", labels), "market_price", yuan(g.market),
                    "shop_price", yuan(g.price), "goods_img", g.img, "goods_num", g.storage());
            return m("sku_id", k.id, "sale_attr_name", k.label, "market_price", yuan(g.market + k.price - g.price),
                    "shop_price", yuan(k.price), "goods_img", k.img, "goods_num", k.stock);
        });
        s.on("Goods/goods_comment_list", r -> page(comments(r.db, goods(r).id), r.p()).stream().map(c -> comment(r.db, c)).toList());

        s.user("User/favorite_goods", r -> {
            Store.Goods g = goods(r);
            if (r.u.favs.stream().noneMatch(f -> f.goods == g.id)) {
                Store.Fav f = new Store.Fav();
                f.id = r.db.next(); f.goods = g.id; f.time = System.currentTimeMillis();
                r.u.favs.add(0, f);
            }
            return List.of();
        });
        s.user("User/favorite_goods_del", r -> {
            int id = r.id("goods_id");
            if (!r.u.favs.removeIf(f -> f.goods == id)) throw fail("These goods are not in your favorites");
            return List.of();
        });
        s.user("User/favorite_goods_reset", r -> { r.u.favs.clear(); return List.of(); });
        s.user("User/user_favorite_list", r -> page(r.u.favs, r.p()).stream().map(f -> {
            Store.Goods g = r.db.goods(f.goods);
            return m("favorite_id", f.id, "goods_id", g.id, "goods_name", g.name, "goods_desc", g.desc, "shop_price", yuan(g.price),
                    "market_price", yuan(g.market), "goods_img", g.img, "is_special_offer", g.special);
        }).toList());
        s.user("User/user_browse_list", r -> page(r.u.browse, r.p()).stream().map(b -> {
            Store.Goods g = r.db.goods(b.goods);
            return m("id", b.id, "goods_id", g.id, "goods_name", g.name, "shop_price", yuan(g.price), "market_price", yuan(g.market),
                    "goods_img", g.img, "sys_on_sale", 1, "status", 1, "is_special_offer", g.special, "goods_desc", g.desc,
                    "activity_type", 0);
        }).toList());
        s.user("User/user_browse_del", r -> {
            int id = r.id("browse_id");
            if (!r.u.browse.removeIf(b -> b.id == id)) throw fail("No such history entry");
            return List.of();
        });
        s.user("User/user_browse_reset", r -> { r.u.browse.clear(); return List.of(); });
    }

    static Store.Goods goods(ShopServer.Req r) {
        Store.Goods g = r.db.goods(r.id("goods_id"));
        if (g == null) throw fail("No such goods");
        return g;
    }

    /** GoodsBean. */
    static Map<String, Object> goods(Store.Goods g) {
        return m("goods_id", g.id, "goods_name", g.name, "goods_desc", g.desc, "goods_img", g.img, "sale_num", g.sales,
                "market_price", yuan(g.market), "shop_price", yuan(g.price), "goods_integral", g.price / 100, "is_exchange", 0,
                "is_special_offer", g.special, "special_offer", g.special ? "Special offer" : "", "activity_type", 0, "rush_price", "",
                "number_buyers", g.sales, "quota", "", "second_sale_id", "", "ratio", "", "top", g.recommend, "group_id", "",
                "goods_number", g.storage(), "people_number", "", "group_goods_price", "", "total_number", "", "end", "",
                "now_time", System.currentTimeMillis() / 1000, "end_time", "", "activity_status", "");
    }

    private static List<Store.Goods> list(Store db, java.util.function.Predicate<Store.Goods> p) {
        return db.goods.values().stream().filter(p).toList();
    }

    /** Goods whose name, description or category hold every word of the keywords. */
    private static Stream<Store.Goods> search(Store db, String keywords) {
        List<String> words = Arrays.stream(keywords.toLowerCase(Locale.ROOT).split("\\s+")).filter(w -> !w.isEmpty()).toList();
        return db.goods.values().stream().filter(g -> {
            String cat = db.cats.stream().filter(c -> c.id == g.cat).findFirst().map(c -> c.name).orElse("");
            String text = (g.name + " " + g.desc + " " + cat).toLowerCase(Locale.ROOT);
            return words.stream().allMatch(text::contains);
        });
    }

    /** Goods of the categories the user looked at, favored or bought first, then the best sellers. */
    private static List<Store.Goods> forYou(Store db, Store.User u) {
        Set<Integer> cats = new HashSet<>();
        if (u != null) {
            u.browse.forEach(b -> cats.add(db.goods(b.goods).cat));
            u.favs.forEach(f -> cats.add(db.goods(f.goods).cat));
            db.orders.values().stream().filter(o -> o.user == u.id).flatMap(o -> o.items.stream()).forEach(i -> cats.add(db.goods(i.goods).cat));
        }
        return db.goods.values().stream().sorted(Comparator.comparing((Store.Goods g) -> !cats.contains(g.cat))
                .thenComparingInt(g -> -g.sales).thenComparingInt(g -> g.id)).toList();
    }

    private static List<Store.Comment> comments(Store db, int goods) {
        return db.comments.stream().filter(c -> c.goods == goods).sorted(Comparator.comparingLong(c -> -c.time)).toList();
    }

    private static Map<String, Object> comment(Store db, Store.Comment c) {
        Store.User u = db.users.get(c.user);
        return m("comment_id", c.id, "content", c.content, "add_time", time(c.time), "is_pictures", !c.pics.isEmpty(),
                "comment_type", c.type, "head_pic", u.head, "nick_name", u.nick, "pictures", c.pics);
    }
}
