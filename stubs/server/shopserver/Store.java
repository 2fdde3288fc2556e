// Stands in for the shop's back end: the in-memory data of the replacement server and its seed.
package shopserver;

import java.util.*;

/** Every table the server keeps, with the data it starts with. Guarded by the server's lock. */
final class Store {
    static final String HOST = "http://203.0.113.10:8886";

    static String img(String name) { return HOST + "/img/" + name + ".png"; }

    static final class User {
        int id; String mobile = "", password = "", payPassword = "", nick = "", head = "", sex = "0";
        String openId = "", token = "", inviteCode = "", userCode = "";
        long money; int integral, cumulative, feedbacks;
        final List<String> searches = new ArrayList<>();
        final List<Browse> browse = new ArrayList<>();
        final List<Fav> favs = new ArrayList<>();
        final List<Points> points = new ArrayList<>();
        final LinkedHashSet<Integer> liked = new LinkedHashSet<>();
        final Set<Integer> readMsgs = new HashSet<>();
    }
    static final class Cat { int id, parent; String name, image; }
    static final class Goods {
        int id, cat, sales, stock; String name, desc, img, content, video = ""; long market, price, added;
        boolean hot, recommend, excellent, special;
        final List<Spec> specs = new ArrayList<>();
        final List<Sku> skus = new ArrayList<>();
        int storage() { return skus.isEmpty() ? stock : skus.stream().mapToInt(k -> k.stock).sum(); }
    }
    static final class Spec { int id; String name; final List<Val> vals = new ArrayList<>(); }
    static final class Val { int id; String label; long delta; }
    static final class Sku { int id; String ids, label, img; long price; int stock; }
    static final class Comment { int id, goods, user, order; String content, type; List<String> pics; long time; }
    static final class Browse { int id, goods; long time; }
    static final class Fav { int id, goods; long time; }
    static final class Points { String desc; int points; long time; }
    static final class Address {
        int id, user; String consignee, mobile, province, city, district, address; boolean def; long touched;
    }
    static final class CartLine { int id, user, goods, sku, num; boolean selected = true; }
    static final class Item { int goods, sku, num; String name, img, attr; long price; String returnStatus = "0"; }
    static final class Order {
        int id, user, status = 1, pointsUsed; String sn, payType = "", remark = "", shipName = "", shipCode = "";
        String consignee, mobile, province, city, district, address;
        long added, paid, shipped, received, goodsTotal, freight, deduction, realPay;
        final List<Item> items = new ArrayList<>();
        Item item(int goods, int sku) {
            return items.stream().filter(i -> i.goods == goods && i.sku == sku).findFirst().orElse(null);
        }
    }
    static final class Refund {
        int id, user, order, goods, sku; Item item; String sn, orderSn, type, reason, desc, images, state = "1";
        String shippingId = "", expressNo = ""; long amount, added, touched;
    }
    static final class Msg { int id, user; String title, desc, content, openType, url = ""; long time; }
    static final class Region { int id, parent; String name; }
    static final class Topic { int id; String name, desc; }
    static final class Post {
        int id, user, topic, goods, views; String content, images, video; boolean top; long time;
        final Set<Integer> likes = new HashSet<>();
    }
    static final class PComment { int id, post, user, parent, root; String content; long time; }

    final Map<Integer, User> users = new LinkedHashMap<>();
    final List<Cat> cats = new ArrayList<>();
    final Map<Integer, Goods> goods = new LinkedHashMap<>();
    final List<Comment> comments = new ArrayList<>();
    final List<Address> addresses = new ArrayList<>();
    final List<CartLine> cart = new ArrayList<>();
    final Map<Integer, Order> orders = new LinkedHashMap<>();
    final Map<Integer, Refund> refunds = new LinkedHashMap<>();
    final List<Msg> msgs = new ArrayList<>();
    final List<Region> regions = new ArrayList<>();
    final List<Topic> topics = new ArrayList<>();
    final Map<Integer, Post> posts = new LinkedHashMap<>();
    final List<PComment> pcomments = new ArrayList<>();
    final List<String[]> reasons = List.of(new String[]{"1", "No longer needed"}, new String[]{"2", "Wrong size or colour"},
            new String[]{"3", "Damaged on arrival"}, new String[]{"4", "Not as described"}, new String[]{"5", "Missing parts"});
    final List<String[]> expresses = List.of(new String[]{"1", "SF Express"}, new String[]{"2", "ZTO Express"},
            new String[]{"3", "YTO Express"}, new String[]{"4", "EMS"});
    private int seq = 100;

    int next() { return ++seq; }

    Goods goods(int id) { return goods.get(id); }
    User byToken(String t) {
        if (t == null || t.isEmpty()) return null;
        for (User u : users.values()) if (t.equals(u.token)) return u;
        return null;
    }
    User byMobile(String m) {
        for (User u : users.values()) if (!m.isEmpty() && m.equals(u.mobile)) return u;
        return null;
    }

    User newUser(String mobile, String password, String nick, String head) {
        User u = new User();
        u.id = users.size() + 1;
        u.mobile = mobile; u.password = password; u.nick = nick; u.head = head;
        u.token = UUID.randomUUID().toString().replace("-", "");
        u.userCode = String.format("U%06d", u.id);
        u.inviteCode = Long.toString(100000 + u.id * 7919L % 900000, 36).toUpperCase();
        users.put(u.id, u);
        addPoints(u, 500, "Welcome gift");
        return u;
    }

    void addPoints(User u, int pts, String desc) {
        if (pts == 0) return;
        u.integral += pts;
        if (pts > 0) u.cumulative += pts;
        Points p = new Points();
        p.desc = desc; p.points = pts; p.time = System.currentTimeMillis();
        u.points.add(0, p);
    }

    void message(int user, String title, String text, String openType, String url) {
        Msg m = new Msg();
        m.id = next(); m.user = user; m.title = title; m.desc = text.length() > 40 ? text.substring(0, 40) + "..." : text;
        m.content = "<p>" + text + "</p>"; m.openType = openType; m.url = url; m.time = System.currentTimeMillis();
        msgs.add(0, m);
    }

    Store() {
        long now = System.currentTimeMillis(), hour = 3_600_000L;
        // Categories: four top-level ones, two sub-categories each.
        String[][] tree = {{"Globes", "AR Globes", "Desk Globes"}, {"Maps", "Wall Maps", "Travel Maps"},
                {"Learning", "Atlases", "Puzzles"}, {"Gifts", "Night Lights", "Stationery"}};
        for (int t = 0; t < tree.length; t++) {
            Cat top = cat(t + 1, 0, tree[t][0]);
            for (int s = 1; s < 3; s++) cat(10 * (t + 1) + s, top.id, tree[t][s]);
        }
        // Goods: sub-category, name, description, price, market price, flags (h hot, r recommended,
        // e excellent, s special offer).
        String[][] g = {
                {"11", "Talking AR Globe", "Point the app at any country to hear its story", "199.00", "259.00", "hres"},
                {"11", "AR Dinosaur Globe", "Dinosaurs walk across the continents in AR", "229.00", "299.00", "hr"},
                {"11", "AR Space Globe", "Planets and satellites orbit in augmented reality", "249.00", "329.00", "re"},
                {"12", "Classic Desk Globe", "Political map, brass meridian", "129.00", "169.00", "re"},
                {"12", "Illuminated Desk Globe", "Day map by day, night lights when lit", "159.00", "199.00", "hrs"},
                {"12", "Mini Antique Globe", "Parchment-style map on a walnut base", "89.00", "119.00", "r"},
                {"21", "World Wall Map", "Laminated, 120 x 80 cm", "59.00", "79.00", "hre"},
                {"21", "Scratch-off World Map", "Scratch off every country you visit", "69.00", "89.00", "rs"},
                {"21", "China Wall Map", "Provinces, rivers and railways", "49.00", "65.00", "r"},
                {"22", "Europe Travel Map", "Folded road and rail map", "29.00", "39.00", "r"},
                {"22", "Asia Travel Map", "Waterproof folded map", "32.00", "42.00", "re"},
                {"22", "City Pocket Maps Set", "Twelve city maps in a sleeve", "45.00", "60.00", "r"},
                {"31", "Children's World Atlas", "200 illustrated pages", "88.00", "108.00", "hre"},
                {"31", "Historical Atlas", "Empires and borders through time", "118.00", "148.00", "r"},
                {"31", "Ocean Atlas", "Seas, currents and sea life", "98.00", "128.00", "r"},
                {"32", "World Map Puzzle", "Countries as puzzle pieces", "39.00", "55.00", "rs"},
                {"32", "3D Globe Puzzle", "Builds a 15 cm globe", "49.00", "69.00", "re"},
                {"32", "Flags Memory Game", "Match the flags of the world", "25.00", "35.00", "r"},
                {"41", "Moon Night Light", "3D printed moon, touch dimmer", "79.00", "99.00", "hre"},
                {"41", "Earth Night Light", "Rechargeable earth lamp", "89.00", "109.00", "r"},
                {"41", "Star Projector", "Projects the night sky", "99.00", "139.00", "r"},
                {"42", "Map Notebook", "A5 notebook with a map cover", "19.00", "25.00", "r"},
                {"42", "Compass Pen", "Ball pen with a compass cap", "15.00", "20.00", "re"},
                {"42", "Globe Pencil Sharpener", "Die-cast globe sharpener", "22.00", "29.00", "r"},
        };
        for (int i = 0; i < g.length; i++) {
            Goods x = new Goods();
            x.id = i + 1; x.cat = Integer.parseInt(g[i][0]); x.name = g[i][1]; x.desc = g[i][2];
            x.price = ShopServer.cents(g[i][3]); x.market = ShopServer.cents(g[i][4]);
            x.hot = g[i][5].contains("h"); x.recommend = g[i][5].contains("r");
            x.excellent = g[i][5].contains("e"); x.special = g[i][5].contains("s");
            x.img = img("goods" + x.id); x.sales = (x.id * 37) % 200 + 5; x.stock = 30 + (x.id * 13) % 40;
            x.added = now - (long) (g.length - i) * 24 * hour;
            x.content = "<h3>" + x.name + "</h3><p>" + x.desc + ".</p><img src=\"" + img("goods" + x.id + "_detail")
                    + "\" style=\"width:100%\"/>";
            if (x.id == 1) x.video = HOST + "/video/goods1.mp4";
            switch (x.cat) {
                case 11 -> { spec(x, "Size", "20 cm:0", "25 cm:40", "32 cm:90"); spec(x, "Stand", "Wood:0", "Metal:20"); }
                case 12 -> spec(x, "Size", "20 cm:0", "25 cm:30");
                case 21 -> spec(x, "Language", "English:0", "Chinese:0");
                case 32 -> spec(x, "Pieces", "500:0", "1000:15");
                default -> { }
            }
            skus(x);
            goods.put(x.id, x);
        }
        goods.get(6).skus.forEach(k -> k.stock = 2); // a nearly sold-out item
        // Regions: id 1 is the country; its children are the provinces.
        Region root = region(0, "China");
        String[][][] rg = {{{"Guangdong"}, {"Shenzhen", "Nanshan", "Futian", "Luohu"}, {"Guangzhou", "Tianhe", "Yuexiu", "Haizhu"}},
                {{"Zhejiang"}, {"Hangzhou", "Xihu", "Binjiang", "Gongshu"}, {"Ningbo", "Haishu", "Yinzhou"}},
                {{"Beijing"}, {"Beijing", "Chaoyang", "Haidian", "Dongcheng"}}};
        for (String[][] p : rg) {
            Region prov = region(root.id, p[0][0]);
            for (int c = 1; c < p.length; c++) {
                Region city = region(prov.id, p[c][0]);
                for (int d = 1; d < p[c].length; d++) region(city.id, p[c][d]);
            }
        }
        // Seed members who wrote the posts and comments (password 123456).
        String[] nicks = {"Lina", "Chen", "Marco"};
        for (int i = 0; i < nicks.length; i++) newUser("1390000000" + (i + 1), "123456", nicks[i], img("avatar" + (i + 1)));
        String[][] tp = {{"AR Play", "Show what your globe can do"}, {"Travel Stories", "Where have you been?"},
                {"Unboxing", "First looks at new arrivals"}, {"Classroom", "Globes and maps in lessons"}};
        for (int i = 0; i < tp.length; i++) {
            Topic t = new Topic(); t.id = i + 1; t.name = tp[i][0]; t.desc = tp[i][1]; topics.add(t);
        }
        // Posts: user, topic, goods (0 none), content, images, video, pinned.
        Object[][] ps = {
                {1, 1, 1, "My son found Kenya on the talking globe and now wants to visit", "post1a,post1b", "", true},
                {2, 2, 7, "Scratched off my 30th country this weekend", "post2a", "", false},
                {3, 3, 0, "Unboxing the space globe - watch the planets spin", "", HOST + "/video/post3.mp4", false},
                {1, 4, 13, "Our class uses the atlas every Friday", "post4a,post4b,post4c", "", false},
                {2, 1, 2, "Dinosaurs in the living room!", "post5a", "", false},
                {3, 2, 0, "Sunrise over the Alps, map in hand", "post6a,post6b", "", false},
        };
        for (int i = 0; i < ps.length; i++) {
            Post p = new Post();
            p.id = i + 1; p.user = (int) ps[i][0]; p.topic = (int) ps[i][1]; p.goods = (int) ps[i][2];
            p.content = (String) ps[i][3]; p.video = (String) ps[i][5]; p.top = (boolean) ps[i][6];
            p.images = p.video.isEmpty() ? String.join(",", Arrays.stream(((String) ps[i][4]).split(",")).map(Store::img).toList()) : p.video;
            p.time = now - (long) (ps.length - i) * 5 * hour; p.views = 20 + i * 11;
            for (int u = 1; u <= 3; u++) if ((i + u) % 2 == 0) { p.likes.add(u); users.get(u).liked.add(p.id); }
            posts.put(p.id, p);
        }
        PComment top = pcomment(1, 2, 0, "Which size did you buy?", now - 20 * hour);
        PComment r1 = pcomment(1, 1, top.id, "The 25 cm one, with the wooden stand", now - 19 * hour);
        pcomment(1, 3, r1.id, "Same here, great choice", now - 18 * hour);
        pcomment(1, 2, r1.id, "Thanks, ordering it now", now - 17 * hour);
        pcomment(1, 3, top.id, "The 32 cm looks amazing too", now - 16 * hour);
        pcomment(1, 3, 0, "Lovely!", now - 15 * hour);
        pcomment(2, 1, 0, "Only 30? Keep going!", now - 14 * hour);
        pcomment(4, 2, 0, "Which grade is this?", now - 13 * hour);
        // Reviews already on some goods.
        Object[][] cs = {{1, 2, "Great globe, the AR works well", "review1a,review1b"}, {1, 3, "Kids love it", ""},
                {7, 1, "Big and clear map", ""}, {13, 3, "Beautiful illustrations", "review13a"}, {19, 2, "Soft light, nice gift", ""}};
        for (Object[] c : cs) {
            Comment x = new Comment();
            x.id = next(); x.goods = (int) c[0]; x.user = (int) c[1]; x.content = (String) c[2]; x.type = "1";
            x.pics = ((String) c[3]).isEmpty() ? List.of() : Arrays.stream(((String) c[3]).split(",")).map(Store::img).toList();
            x.time = now - 48 * hour;
            comments.add(x);
        }
        message(0, "Welcome to the shop", "Thanks for joining. Explore the globes and share your finds in the community.", "0", "");
        message(0, "Spring sale", "Up to 30% off selected globes this month.", "1", HOST + "/Api/Public/article_info/cat_id/2");
        message(0, "Service notice", "Orders placed after 5 pm ship the next day.", "2", "");
    }

    private Cat cat(int id, int parent, String name) {
        Cat c = new Cat(); c.id = id; c.parent = parent; c.name = name; c.image = img("cat" + id); cats.add(c); return c;
    }
    private Region region(int parent, String name) {
        Region r = new Region(); r.id = regions.size() + 1; r.parent = parent; r.name = name; regions.add(r); return r;
    }
    private void spec(Goods g, String name, String... vals) {
        Spec s = new Spec(); s.id = next(); s.name = name;
        for (String v : vals) {
            Val x = new Val(); x.id = next(); x.label = v.split(":")[0]; x.delta = Long.parseLong(v.split(":")[1]) * 100; s.vals.add(x);
        }
        g.specs.add(s);
    }
    /** One SKU per combination of the goods' spec values. */
    private void skus(Goods g) {
        if (g.specs.isEmpty()) return;
        List<List<Val>> combos = new ArrayList<>(List.of(List.of()));
        for (Spec s : g.specs) {
            List<List<Val>> more = new ArrayList<>();
            for (List<Val> c : combos) for (Val v : s.vals) { List<Val> n = new ArrayList<>(c); n.add(v); more.add(n); }
            combos = more;
        }
        for (List<Val> c : combos) {
            Sku k = new Sku(); k.id = next();
            k.ids = ShopServer.key(c.stream().map(v -> String.valueOf(v.id)).toList());
            k.label = String.join(" ", c.stream().map(v -> v.label).toList());
            k.price = g.price + c.stream().mapToLong(v -> v.delta).sum();
            k.stock = 10 + (k.id * 7) % 25; k.img = g.img;
            g.skus.add(k);
        }
    }
    PComment pcomment(int post, int user, int parent, String text, long time) {
        PComment c = new PComment();
        c.id = next(); c.post = post; c.user = user; c.parent = parent; c.content = text; c.time = time;
        c.root = parent == 0 ? c.id : pcomments.stream().filter(p -> p.id == parent).findFirst().map(p -> p.root).orElse(c.id);
        pcomments.add(c);
        return c;
    }
}
