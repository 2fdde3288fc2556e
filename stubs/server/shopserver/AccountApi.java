// Stands in for the shop's back end: accounts, SMS codes, profile, points, addresses, regions and inbox.
package shopserver;

import java.util.*;

import static shopserver.ShopServer.*;

final class AccountApi {
    private AccountApi() { }

    static final String HOTLINE = "400-800-8886";

    static void register(ShopServer s) {
        s.on("Login/user_login", r -> {
            String mobile = r.required("mobile", "Please enter your mobile number");
            if (r.raw("password").isEmpty()) throw fail("Please enter your password");
            Store.User u = r.db.byMobile(mobile);
            if (u == null) throw fail("This mobile number is not registered");
            if (!u.password.equals(r.raw("password"))) throw fail("Wrong password");
            return user(r.db, u);
        });
        s.on("Public/smsCode", r -> {
            String mobile = mobile(r, "mobile");
            boolean taken = r.db.byMobile(mobile) != null;
            switch (r.s("type")) {
                case "1", "5" -> { if (taken) throw fail("This mobile number is already registered"); }
                case "2", "3", "4" -> { if (!taken) throw fail("This mobile number is not registered"); }
                default -> throw fail("Unknown code type");
            }
            s.sendSms(mobile);
            return List.of();
        });
        s.on("Public/register", r -> {
            String mobile = mobile(r, "mobile");
            if (r.db.byMobile(mobile) != null) throw fail("This mobile number is already registered");
            password(r.raw("password"));
            s.checkSms(mobile, r.s("verify_code"));
            Store.User u = r.db.newUser(mobile, r.raw("password"), "User" + mobile.substring(mobile.length() - 4), Store.img("avatar0"));
            String code = r.s("invitation_code");
            r.db.users.values().stream().filter(o -> o != u && !code.isEmpty() && code.equalsIgnoreCase(o.inviteCode))
                    .findFirst().ifPresent(o -> r.db.addPoints(o, 100, "Invited " + u.nick));
            return user(r.db, u);
        });
        s.on("Public/thirdLogin", r -> {
            String openId = r.required("open_id", "WeChat sign-in failed");
            Store.User u = r.db.users.values().stream().filter(o -> openId.equals(o.openId)).findFirst().orElse(null);
            if (u == null) {
                u = r.db.newUser("", "", r.s("nick_name").isEmpty() ? "WeChat user" : r.s("nick_name"),
                        r.s("head_pic").isEmpty() ? Store.img("avatar0") : r.s("head_pic"));
                u.openId = openId;
            }
            return user(r.db, u);
        });
        s.on("Public/user_find_pwd", r -> {
            String mobile = mobile(r, "mobile");
            Store.User u = r.db.byMobile(mobile);
            if (u == null) throw fail("This mobile number is not registered");
            password(r.raw("password"));
            if (!r.raw("password").equals(r.raw("re_password"))) throw fail("The two passwords differ");
            s.checkSms(mobile, r.s("sms_code"));
            if (r.s("type").equals("4")) u.payPassword = r.raw("password"); else u.password = r.raw("password");
            return "Password changed";
        });
        s.on("Public/version_info", r -> m("id", 1, "add_time", time(System.currentTimeMillis()), "version", s.version(),
                "version_desc", "Version " + s.version() + ": faster AR and a new community.", "version_link", Store.HOST + "/download/app.apk",
                "version_link_ios", "", "version_type", "1", "version_ios", s.version()));
        s.on("Public/region_list", r -> r.db.regions.stream().filter(x -> x.parent == r.id("parent_id"))
                .map(x -> m("id", x.id, "region_name", x.name)).toList());

        s.user("User/user_center", r -> {
            int[] n = new int[6];
            r.db.orders.values().stream().filter(o -> o.user == r.u.id).forEach(o -> n[o.status]++);
            long returns = r.db.refunds.values().stream().filter(x -> x.user == r.u.id && (x.state.equals("1") || x.state.equals("3"))).count();
            return m("user", user(r.db, r.u), "order", m("order_pending", n[1], "order_deliver", n[2], "order_receive", n[3],
                    "order_review", n[4], "order_return", returns));
        });
        s.user("User/save_user_info", r -> {
            if (!r.s("nick_name").isEmpty()) r.u.nick = r.s("nick_name");
            if (!r.s("photo").isEmpty()) r.u.head = r.s("photo");
            if (!r.s("sex").isEmpty()) {
                if (!List.of("0", "1", "2").contains(r.s("sex"))) throw fail("Unknown sex");
                r.u.sex = r.s("sex");
            }
            return List.of();
        });
        s.user("User/edit_phone", r -> {
            String phone = mobile(r, "phone");
            if (phone.equals(r.u.mobile)) throw fail("This is already your mobile number");
            if (r.db.byMobile(phone) != null) throw fail("This mobile number is already registered");
            s.checkSms(phone, r.s("verify_code"));
            r.u.mobile = phone;
            return "Mobile number changed";
        });
        s.user("User/bind_mobile", r -> {
            String mobile = mobile(r, "mobile");
            if (!r.u.mobile.isEmpty()) throw fail("This account already has a mobile number");
            if (r.db.byMobile(mobile) != null) throw fail("This mobile number is already registered");
            password(r.raw("password"));
            s.checkSms(mobile, r.s("verify_code"));
            r.u.mobile = mobile;
            r.u.password = r.raw("password");
            return user(r.db, r.u);
        });
        s.user("User/feedback", r -> {
            r.required("comment", "Please describe the problem");
            r.u.feedbacks++;
            // After a few written reports, the app offers to call the hotline instead.
            return m("is_feedback", r.u.feedbacks < 3);
        });
        s.user("User/my_integral", r -> m("user_info", m("integral", r.u.integral, "cumulative_integral", r.u.cumulative),
                "points_list", page(r.u.points, r.p()).stream().map(p -> m("change_desc", p.desc, "add_time", time(p.time),
                        "points", (p.points > 0 ? "+" : "") + p.points, "crease", p.points > 0 ? "1" : "2")).toList()));

        s.user("User/user_address_list", r -> page(addresses(r.db, r.u), r.p()).stream().map(a -> m("address_id", a.id,
                "consignee", a.consignee, "mobile", a.mobile, "province", a.province, "city", a.city, "district", a.district,
                "address", a.address, "is_default", a.def)).toList());
        s.user("User/user_address_create", r -> {
            Store.Address a;
            if (r.s("address_id").isEmpty()) {
                a = new Store.Address();
                a.id = r.db.next(); a.user = r.u.id;
            } else a = address(r.db, r.u, r.id("address_id"));
            String consignee = r.required("consignee", "Please enter the consignee"), mobile = mobile(r, "mobile");
            String province = r.required("province", "Please choose the region"), city = r.s("city"), district = r.s("district");
            String detail = r.required("address", "Please enter the detailed address");
            a.consignee = consignee; a.mobile = mobile; a.province = province; a.city = city; a.district = district; a.address = detail;
            a.touched = System.currentTimeMillis();
            if (!r.db.addresses.contains(a)) r.db.addresses.add(a);
            boolean first = addresses(r.db, r.u).size() == 1;
            if (r.s("is_default").equals("1") || first) setDefault(r.db, r.u, a);
            else if (r.s("is_default").equals("0")) a.def = false;
            return List.of();
        });
        // Without an address_id the address last saved is meant.
        s.user("User/user_address_default", r -> {
            List<Store.Address> all = addresses(r.db, r.u);
            if (all.isEmpty()) throw fail("No address yet");
            Store.Address a = r.s("address_id").isEmpty()
                    ? all.stream().max(Comparator.comparingLong(x -> x.touched)).get() : address(r.db, r.u, r.id("address_id"));
            if (r.s("is_default").equals("0")) a.def = false; else setDefault(r.db, r.u, a);
            return List.of();
        });
        s.user("User/user_address_del", r -> {
            Store.Address a = address(r.db, r.u, r.id("address_id"));
            r.db.addresses.remove(a);
            if (a.def) addresses(r.db, r.u).stream().findFirst().ifPresent(x -> x.def = true);
            return List.of();
        });

        s.user("User/unread_messages", r -> m("news_num", inbox(r.db, r.u).stream().filter(x -> !r.u.readMsgs.contains(x.id)).count()));
        s.on("Inbox/push_list", r -> page(inbox(r.db, r.u), r.p()).stream().map(AccountApi::msg).toList());
        s.on("Inbox/push_detail", r -> {
            Store.Msg x = inbox(r.db, r.u).stream().filter(o -> o.id == r.id("id")).findFirst().orElseThrow(() -> fail("No such message"));
            if (r.u != null) r.u.readMsgs.add(x.id);
            return msg(x);
        });
        s.on("Inbox/inbox_home_list", r -> {
            List<Object> l = new ArrayList<>();
            for (boolean mine : new boolean[]{false, true}) {
                List<Store.Msg> box = inbox(r.db, r.u).stream().filter(x -> (x.user != 0) == mine).toList();
                if (mine && r.u == null) continue;
                l.add(m("type", mine ? 2 : 1, "title", mine ? "Order updates" : "System notices",
                        "content", box.isEmpty() ? "" : box.get(0).title, "add_time", box.isEmpty() ? "" : time(box.get(0).time),
                        "news_num", box.stream().filter(x -> r.u == null || !r.u.readMsgs.contains(x.id)).count()));
            }
            return l;
        });
    }

    /** UserBean, with the counters the Mine screen shows. */
    static Map<String, Object> user(Store db, Store.User u) {
        long liked = u.liked.stream().filter(db.posts::containsKey).count();
        long comments = db.pcomments.stream().filter(c -> c.user == u.id && db.posts.containsKey(c.post)).count();
        return m("user_id", u.id, "nick_name", u.nick, "head_pic", u.head, "mobile", u.mobile, "sex", u.sex,
                "user_name", u.mobile.isEmpty() ? u.nick : u.mobile, "integral", u.integral, "invitation_code", u.inviteCode,
                "user_code", u.userCode, "feed_back_count", u.feedbacks, "complaint_call", HOTLINE,
                "user_favorite", u.favs.size(), "user_browse", u.browse.size(), "circle_like", liked, "circle_comment", comments,
                "token", u.token, "pay_password", u.payPassword.isEmpty() ? "0" : "1", "rank_id", 1, "disabled", 0,
                "user_money", yuan(u.money));
    }

    static List<Store.Address> addresses(Store db, Store.User u) {
        return db.addresses.stream().filter(a -> a.user == u.id).sorted(Comparator.comparing((Store.Address a) -> !a.def)).toList();
    }

    static Store.Address address(Store db, Store.User u, int id) {
        return db.addresses.stream().filter(a -> a.user == u.id && a.id == id).findFirst().orElseThrow(() -> fail("No such address"));
    }

    /** AddressInfoDTO; address_id "" when there is none. */
    static Map<String, Object> addressInfo(Store.Address a, Store.User u) {
        if (a == null) return m("address_id", "", "user_id", u.id, "consignee", "", "mobile", "", "country", "", "province", "",
                "city", "", "district", "", "address", "");
        return m("address_id", a.id, "user_id", a.user, "consignee", a.consignee, "mobile", a.mobile, "country", "China",
                "province", a.province, "city", a.city, "district", a.district, "address", a.address);
    }

    private static void setDefault(Store db, Store.User u, Store.Address a) {
        db.addresses.stream().filter(x -> x.user == u.id).forEach(x -> x.def = x == a);
    }

    private static List<Store.Msg> inbox(Store db, Store.User u) {
        return db.msgs.stream().filter(x -> x.user == 0 || (u != null && x.user == u.id)).toList();
    }

    private static Map<String, Object> msg(Store.Msg x) {
        return m("id", x.id, "title", x.title, "description", x.desc, "content", x.content, "add_time", time(x.time),
                "open_type", x.openType, "url", x.url);
    }

    private static String mobile(ShopServer.Req r, String k) {
        String m = r.required(k, "Please enter the mobile number");
        if (!m.matches("1\\d{10}")) throw fail("Please enter a valid mobile number");
        return m;
    }

    private static void password(String p) {
        if (p.length() < 6 || p.length() > 20) throw fail("The password must have 6 to 20 characters");
    }
}
