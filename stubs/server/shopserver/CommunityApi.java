// Stands in for the shop's back end: the community (topics, posts, likes, comments and replies,
// publishing, my posts, my likes, my comments).
package shopserver;

import java.util.*;

import static shopserver.ShopServer.*;

final class CommunityApi {
    private CommunityApi() { }

    static void register(ShopServer s) {
        s.on("CircleTheme/circle_topic", r -> r.db.topics.stream().map(t -> m("id", t.id, "toppic_name", t.name)).toList());
        s.on("CircleTheme/getCircleTheme", r -> {
            int topic = r.i("topic_id", 0);
            Store.Topic t = r.db.topics.stream().filter(x -> x.id == topic).findFirst().orElse(null);
            List<Store.Post> l = r.db.posts.values().stream().filter(p -> topic <= 0 || p.topic == topic)
                    .sorted(Comparator.comparing((Store.Post p) -> !p.top).thenComparingLong(p -> -p.time)).toList();
            return m("activities", t == null ? "" : t.desc, "list", page(l, r.p()).stream().map(p -> theme(r, p)).toList());
        });
        s.on("CircleTheme/CircleThemeDetail", r -> {
            Store.Post p = post(r);
            p.views++;
            Store.User a = r.db.users.get(p.user);
            String topic = r.db.topics.stream().filter(t -> t.id == p.topic).findFirst().map(t -> t.name).orElse("");
            return m("id", p.id, "user_id", p.user, "content", p.content, "like_num", p.likes.size(), "comment_num", comments(r.db, p.id).size(),
                    "topic_img", p.images, "topic_video", p.video, "topic_id", p.topic == 0 ? "" : p.topic, "toppic_name", topic,
                    "add_time", time(p.time), "goods_id", p.goods == 0 ? "" : p.goods, "view_num", p.views, "nick_name", a.nick,
                    "head_pic", a.head, "is_like", r.u != null && p.likes.contains(r.u.id), "goods_info", goodsInfo(r.db, p),
                    "circle_comment", comments(r.db, p.id).stream().filter(c -> c.parent == 0)
                            .sorted(Comparator.comparingLong(c -> -c.time)).map(c -> reply(r.db, c, 1, 3)).toList());
        });
        s.on("CircleTheme/reply_to_all", r -> {
            int id = r.id("comment_id");
            Store.PComment c = r.db.pcomments.stream().filter(x -> x.id == id && x.parent == 0).findFirst()
                    .orElseThrow(() -> fail("No such comment"));
            return reply(r.db, c, r.p(), PAGE);
        });
        s.user("CircleLike/circleLike", r -> {
            Store.Post p = post(r);
            if (p.likes.remove(r.u.id)) r.u.liked.remove(p.id);
            else { p.likes.add(r.u.id); r.u.liked.add(p.id); }
            return List.of();
        });
        s.user("CircleComment/addComment", r -> {
            Store.Post p = post(r);
            String text = r.required("content", "Please write something");
            int parent = r.s("parent_id").isEmpty() ? 0 : r.id("parent_id");
            if (parent != 0 && r.db.pcomments.stream().noneMatch(c -> c.id == parent && c.post == p.id)) throw fail("No such comment");
            r.db.pcomment(p.id, r.u.id, parent, text, System.currentTimeMillis());
            return List.of();
        });
        s.user("User/getCircleThemeLike", r -> {
            List<Store.Post> l = new ArrayList<>();
            r.u.liked.forEach(id -> { if (r.db.posts.containsKey(id)) l.add(0, r.db.posts.get(id)); });
            return page(l, r.p()).stream().map(p -> theme(r, p)).toList();
        });
        s.user("User/getMyCircleTheme", r -> page(r.db.posts.values().stream().filter(p -> p.user == r.u.id)
                .sorted(Comparator.comparingLong(p -> -p.time)).toList(), r.p()).stream().map(p -> {
            Map<String, Object> o = theme(r, p);
            @SuppressWarnings("unchecked") Map<String, Object> g = (Map<String, Object>) o.remove("goods_info");
            g.remove("goods_id");
            o.putAll(g);
            return o;
        }).toList());
        s.user("User/delCircleTheme", r -> {
            Store.Post p = post(r);
            if (p.user != r.u.id) throw fail("You can only delete your own posts");
            r.db.posts.remove(p.id);
            r.db.pcomments.removeIf(c -> c.post == p.id);
            r.db.users.values().forEach(u -> u.liked.remove(p.id));
            return List.of();
        });
        s.user("User/publishDynamic", r -> {
            String images = r.s("topic_img").isEmpty() ? r.s("images") : r.s("topic_img");
            String video = r.s("topic_video");
            if (video.equals("0")) video = "";
            if (video.equals("1")) video = split(images).stream().findFirst().orElse("");
            String content = r.s("content");
            if (content.isEmpty() && images.isEmpty() && video.isEmpty()) throw fail("Please write something or add pictures");
            String topicId = r.s("topic_id").isEmpty() ? r.s("toppic_id") : r.s("topic_id");
            int topic = topicId.isEmpty() ? 0 : r.db.topics.stream().filter(t -> String.valueOf(t.id).equals(topicId))
                    .findFirst().orElseThrow(() -> fail("No such topic")).id;
            int goods = r.s("goods_id").isEmpty() ? 0 : CatalogApi.goods(r).id;
            Store.Post p = new Store.Post();
            p.id = r.db.next(); p.user = r.u.id; p.topic = topic; p.goods = goods; p.content = content;
            p.video = video; p.images = video.isEmpty() ? String.join(",", split(images)) : video; p.time = System.currentTimeMillis();
            r.db.posts.put(p.id, p);
            return List.of();
        });
        s.user("User/my_home_comment", r -> page(r.db.pcomments.stream().filter(c -> c.user == r.u.id && r.db.posts.containsKey(c.post))
                .sorted(Comparator.comparingLong(c -> -c.time)).toList(), r.p()).stream().map(c -> {
            Store.Post p = r.db.posts.get(c.post);
            Store.PComment parent = c.parent == 0 ? null : r.db.pcomments.stream().filter(x -> x.id == c.parent).findFirst().orElse(null);
            return m("comment_id", c.id, "user_id", c.user, "theme_id", c.post, "content", c.content, "add_time", time(c.time),
                    "nick_name", r.u.nick, "head_pic", r.u.head, "theme_content", p.content,
                    "parentName", parent == null ? "" : r.db.users.get(parent.user).nick, "parentMemberId", parent == null ? "" : parent.user,
                    "theme_pic", split(p.images).stream().findFirst().orElse(""));
        }).toList());
    }

    private static Store.Post post(ShopServer.Req r) {
        Store.Post p = r.db.posts.get(r.id("theme_id"));
        if (p == null) throw fail("No such post");
        return p;
    }

    private static List<Store.PComment> comments(Store db, int post) {
        return db.pcomments.stream().filter(c -> c.post == post).toList();
    }

    /** CircleTheme of the lists: topic_video "0" = pictures, "1" = topic_img is the video. */
    private static Map<String, Object> theme(ShopServer.Req r, Store.Post p) {
        Store.User a = r.db.users.get(p.user);
        return m("id", p.id, "user_id", p.user, "content", p.content, "view_num", p.views, "like_num", p.likes.size(),
                "comment_num", comments(r.db, p.id).size(), "topic_img", p.images, "topic_video", p.video.isEmpty() ? "0" : "1",
                "add_time", time(p.time), "top", p.top, "nick_name", a.nick, "head_pic", a.head, "goods_id", p.goods == 0 ? "" : p.goods,
                "is_like", r.u != null && p.likes.contains(r.u.id), "goods_info", goodsInfo(r.db, p));
    }

    private static Map<String, Object> goodsInfo(Store db, Store.Post p) {
        Store.Goods g = db.goods(p.goods);
        return g == null ? m("goods_id", "", "is_special_offer", "", "goods_name", "", "shop_price", "", "goods_img", "")
                : m("goods_id", g.id, "is_special_offer", g.special, "goods_name", g.name, "shop_price", yuan(g.price), "goods_img", g.img);
    }

    /** ReplyBean: a top-level comment with one page of the replies under it (oldest first). */
    private static Map<String, Object> reply(Store db, Store.PComment c, int p, int size) {
        Store.User a = db.users.get(c.user);
        List<Store.PComment> kids = db.pcomments.stream().filter(x -> x.root == c.id && x.id != c.id)
                .sorted(Comparator.comparingLong(x -> x.time)).toList();
        int from = (p - 1) * size;
        List<Object> child = new ArrayList<>();
        for (Store.PComment k : kids.subList(Math.min(from, kids.size()), Math.min(kids.size(), from + size))) {
            Store.PComment parent = db.pcomments.stream().filter(x -> x.id == k.parent).findFirst().orElse(c);
            Store.User ku = db.users.get(k.user);
            child.add(m("comment_id", k.id, "user_id", k.user, "theme_id", k.post, "parent_id", k.parent, "content", k.content,
                    "add_time", time(k.time), "head_pic", ku.head, "replyName", ku.nick,
                    "parentName", parent == c ? "" : db.users.get(parent.user).nick, "parentMemberId", parent == c ? "" : parent.user));
        }
        return m("comment_id", c.id, "user_id", c.user, "theme_id", c.post, "parent_id", 0, "content", c.content,
                "add_time", time(c.time), "nick_name", a.nick, "head_pic", a.head, "child_count", kids.size(),
                "child_count_num", kids.size(), "child", child);
    }
}
