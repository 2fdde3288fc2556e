// Stands in for the shop's back end: cart, order confirmation and submission, payment, order
// states, tracking, reviews, after-sales (refunds) and the merchant's side of them.
package shopserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.*;

import static shopserver.ShopServer.*;

final class OrderApi {
    private OrderApi() { }

    static final long FREE_SHIPPING = 9900, FREIGHT = 1000;

    static void register(ShopServer s) {
        // ---- cart ----
        s.user("Cart/cart_list", r -> lines(r).stream().sorted(Comparator.comparingInt(c -> -c.id)).map(c -> {
            Store.Item i = item(r.db, c.goods, c.sku, c.num);
            return m("cart_id", c.id, "goods_id", c.goods, "goods_name", i.name, "buy_number", c.num, "goods_img", i.img,
                    "shop_price", yuan(i.price), "sku_id", c.sku == 0 ? "" : c.sku, "is_selected", c.selected, "attr", i.attr);
        }).toList());
        s.user("Cart/add_cart", r -> {
            Store.Goods g = CatalogApi.goods(r);
            Store.Sku k = sku(g, r.s("sku_id"));
            int n = r.i("buy_number", 0);
            if (n < 1) throw fail("Please choose a quantity");
            Store.CartLine c = r.db.cart.stream().filter(x -> x.user == r.u.id && x.goods == g.id && x.sku == skuId(k)).findFirst().orElse(null);
            if ((c == null ? 0 : c.num) + n > stock(g, k)) throw fail("Not enough stock");
            if (c == null) {
                c = new Store.CartLine();
                c.id = r.db.next(); c.user = r.u.id; c.goods = g.id; c.sku = skuId(k);
                r.db.cart.add(c);
            }
            c.num += n;
            return List.of();
        });
        s.user("Cart/cart_goods_selected", r -> {
            boolean on = r.s("is_selected").equals("1");
            for (Store.CartLine c : lines(r, r.ids("cart_id"))) c.selected = on;
            return List.of();
        });
        s.user("Cart/save_cart_number", r -> {
            Store.CartLine c = lines(r, r.ids("cart_id")).stream().findFirst().orElseThrow(() -> fail("No such cart item"));
            int n = r.i("buy_number", 0);
            if (n < 1) throw fail("The quantity must be at least 1");
            Store.Goods g = r.db.goods(c.goods);
            if (n > stock(g, sku(g, c.sku == 0 ? "" : String.valueOf(c.sku)))) throw fail("Not enough stock");
            c.num = n;
            return List.of();
        });
        s.user("Cart/cart_goods_del", r -> {
            List<Store.CartLine> l = lines(r, r.ids("cart_id"));
            if (l.isEmpty()) throw fail("Please select goods");
            r.db.cart.removeAll(l);
            return "Deleted";
        });

        // ---- confirm and submit ----
        s.user("Order/order_confirm_right", r -> {
            Store.Item i = buyNow(r);
            Quote q = quote(r, List.of(i));
            return m("address_arr", AccountApi.addressInfo(q.address, r.u), "total_price", yuan(q.goods), "freight", yuan(q.freight),
                    "goods_usable_integral_str", q.pointsText(), "points_deduction_amount", yuan(q.deduction), "order_total", yuan(q.total()),
                    "address_id", q.address == null ? "" : q.address.id, "goods_id", i.goods, "sku_id", i.sku == 0 ? "" : i.sku,
                    "buy_number", i.num, "goods_name", i.name, "goods_img", i.img, "price", yuan(i.price), "attr", i.attr);
        });
        s.user("Order/order_confirm", r -> {
            List<Store.CartLine> l = cartSelection(r);
            Quote q = quote(r, l.stream().map(c -> item(r.db, c.goods, c.sku, c.num)).toList());
            List<Object> rows = new ArrayList<>();
            for (int n = 0; n < l.size(); n++) {
                Store.CartLine c = l.get(n);
                Store.Item i = q.items.get(n);
                rows.add(m("cart_id", c.id, "user_id", r.u.id, "goods_id", i.goods, "goods_name", i.name, "buy_number", i.num,
                        "price", yuan(i.price), "shop_price", yuan(i.price), "goods_img", i.img, "sku_id", i.sku == 0 ? "" : i.sku,
                        "activity_type", 0, "activity_id", "", "category_id", r.db.goods(i.goods).cat, "is_post", 0,
                        "sale_attr_id", i.sku == 0 ? "" : sku(r.db.goods(i.goods), String.valueOf(i.sku)).ids, "sale_attr_name", i.attr, "attr", i.attr));
            }
            return m("address_info", AccountApi.addressInfo(q.address, r.u), "total_price", yuan(q.goods), "freight", yuan(q.freight),
                    "express_name", "SF Express", "goods_usable_integral_str", q.pointsText(),
                    "points_deduction_amount", yuan(q.deduction), "order_total", yuan(q.total()), "cart_list", rows);
        });
        s.user("Order/order_submit_right", r -> submit(r, quote(r, List.of(buyNow(r)))));
        s.user("Order/order_submit", r -> {
            List<Store.CartLine> l = cartSelection(r);
            Map<String, Object> answer = submit(r, quote(r, l.stream().map(c -> item(r.db, c.goods, c.sku, c.num)).toList()));
            r.db.cart.removeAll(l);
            return answer;
        });

        // ---- pay and order states ----
        s.user("Order/order_pay", r -> {
            Store.Order o = order(r);
            if (o.status != 1) throw fail("This order cannot be paid");
            switch (r.s("pay_type")) {
                case "1" -> {
                    String biz = "{\"out_trade_no\":\"" + o.sn + "\",\"total_amount\":\"" + yuan(o.realPay) + "\",\"subject\":\"Order "
                            + o.sn + "\",\"product_code\":\"QUICK_MSECURITY_PAY\"}";
                    String q = "app_id=2021000000000000&biz_content=" + URLEncoder.encode(biz, StandardCharsets.UTF_8)
                            + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2&timestamp="
                            + URLEncoder.encode(time(System.currentTimeMillis()), StandardCharsets.UTF_8) + "&version=1.0";
                    // The sign is a Base64 SHA-256 digest of the query string made with no key,
                    // and the app_id is fixed. Alipay's RSA2 sign type instead expects an RSA
                    // signature over the parameters, made with the merchant's private key.
                    return q + "&sign=" + URLEncoder.encode(Base64.getEncoder().encodeToString(digest("SHA-256", q)), StandardCharsets.UTF_8);
                }
                case "2" -> {
                    long ts = System.currentTimeMillis() / 1000;
                    String nonce = HexFormat.of().formatHex(digest("MD5", o.sn + ts)).substring(0, 16);
                    // The prepay id here is built from the order number, and the MD5 sign uses a
                    // fixed key. WeChat Pay instead issues the prepay id from its own order API
                    // and checks the sign against the merchant's API key.
                    String base = "appid=wx0000000000000000&noncestr=" + nonce + "&package=Sign=WXPay&partnerid=1900000109&prepayid=wx"
                            + o.sn + "&timestamp=" + ts;
                    Map<String, Object> p = m("appid", "wx0000000000000000", "noncestr", nonce, "package", "Sign=WXPay",
                            "partnerid", "1900000109", "prepayid", "wx" + o.sn,
                            "sign", HexFormat.of().withUpperCase().formatHex(digest("MD5", base + "&key=shop")));
                    p.put("timestamp", ts); // the one number field: the bean's Int
                    return p;
                }
                case "3" -> {
                    o.status = 2; o.payType = "3"; o.paid = System.currentTimeMillis();
                    Store.User u = r.db.users.get(o.user);
                    r.db.addPoints(u, (int) (o.realPay / 100), "Order " + o.sn);
                    return List.of();
                }
                default -> throw fail("Unknown payment type");
            }
        });
        s.user("Order/order_list", r -> {
            int type = r.i("order_type", 0);
            return page(r.db.orders.values().stream().filter(o -> o.user == r.u.id && (type == 0 || o.status == type))
                    .sorted(Comparator.comparingInt(o -> -o.id)).toList(), r.p()).stream().map(o -> m("order_id", o.id, "order_sn", o.sn,
                    "order_status", o.status, "pay_status", o.paid > 0, "pay_type", o.payType, "user_id", o.user,
                    "total_amount", yuan(o.realPay), "goods_info", goodsInfo(o.items), "user_money", yuan(r.u.money))).toList();
        });
        s.user("Order/order_detail", r -> {
            Store.Order o = order(r);
            return m("order_id", o.id, "order_sn", o.sn, "user_id", o.user, "order_status", o.status, "real_pay_amount", yuan(o.realPay),
                    "express_amount", yuan(o.freight), "add_time", time(o.added), "pay_type", o.payType, "pay_time", time(o.paid),
                    "consignee", o.consignee, "mobile", o.mobile, "province", o.province, "city", o.city, "district", o.district,
                    "address", o.province + " " + o.city + " " + o.district + " " + o.address, "remark", o.remark,
                    "integral_preference_amount", yuan(o.deduction), "goods_info", goodsInfo(o.items),
                    "total_goods_price", yuan(o.goodsTotal), "user_money", yuan(r.u.money));
        });
        s.user("Order/order_cancel", r -> {
            Store.Order o = order(r);
            if (o.status != 1) throw fail("Only unpaid orders can be cancelled");
            o.status = 0;
            for (Store.Item i : o.items) {
                Store.Goods g = r.db.goods(i.goods);
                Store.Sku k = sku(g, i.sku == 0 ? "" : String.valueOf(i.sku));
                if (k == null) g.stock += i.num; else k.stock += i.num;
                g.sales -= i.num;
            }
            r.db.addPoints(r.u, o.pointsUsed, "Returned from cancelled order " + o.sn);
            return List.of();
        });
        s.user("Order/order_receipt", r -> {
            Store.Order o = order(r);
            if (o.status != 3) throw fail("This order has not been shipped");
            o.status = 4; o.received = System.currentTimeMillis();
            return List.of();
        });
        s.user("Order/order_recover", r -> {
            Store.Order o = order(r);
            if (o.status != 0 && o.status != 5) throw fail("Only cancelled or finished orders can be deleted");
            r.db.orders.remove(o.id);
            return List.of();
        });
        s.user("Order/logistics_tracking", r -> {
            Store.Order o = order(r);
            if (o.shipped == 0) throw fail("This order has not been shipped yet");
            long now = System.currentTimeMillis(), h = 3_600_000L;
            List<Object> traces = new ArrayList<>();
            if (o.received > 0) traces.add(m("AcceptStation", "Delivered, signed for by " + o.consignee, "AcceptTime", time(o.received)));
            if (now > o.shipped + 20 * h) traces.add(m("AcceptStation", "Out for delivery in " + o.city, "AcceptTime", time(o.shipped + 20 * h)));
            if (now > o.shipped + 8 * h) traces.add(m("AcceptStation", "Arrived at the " + o.city + " sorting centre", "AcceptTime", time(o.shipped + 8 * h)));
            traces.add(m("AcceptStation", "Picked up by " + o.shipName + " in Shenzhen", "AcceptTime", time(o.shipped)));
            return m("shipping_name", o.shipName, "shipping_code", o.shipCode, "traces", traces);
        });
        s.user("Order/order_goods_list", r -> {
            Store.Order o = order(r);
            if (o.status != 4) throw fail("This order cannot be reviewed");
            return o.items.stream().map(i -> m("goods_id", i.goods, "goods_name", i.name, "goods_img", i.img, "shop_price", yuan(i.price),
                    "buy_number", i.num, "attr", i.attr, "sale_attr_name", i.attr, "content", "", "comment_type", 1)).toList();
        });
        s.user("Order/order_evaluation", r -> {
            Store.Order o = order(r);
            if (o.status != 4) throw fail("This order cannot be reviewed");
            List<Store.Comment> made = new ArrayList<>();
            try {
                for (JsonElement e : JsonParser.parseString(r.s("content")).getAsJsonArray()) {
                    JsonObject x = e.getAsJsonObject();
                    int goods = Integer.parseInt(str(x, "goods_id"));
                    if (o.items.stream().noneMatch(i -> i.goods == goods)) throw fail("These goods are not in the order");
                    if (made.stream().anyMatch(c -> c.goods == goods)) continue;
                    Store.Comment c = new Store.Comment();
                    c.id = r.db.next(); c.goods = goods; c.user = r.u.id; c.order = o.id; c.time = System.currentTimeMillis();
                    c.content = str(x, "content"); c.type = str(x, "comment_type").isEmpty() ? "1" : str(x, "comment_type");
                    c.pics = split(str(x, "images"));
                    made.add(c);
                }
            } catch (IllegalStateException | NumberFormatException | com.google.gson.JsonParseException e) {
                throw fail("Bad review content");
            }
            if (made.isEmpty()) throw fail("Please write a review");
            r.db.comments.addAll(made);
            o.status = 5;
            r.db.addPoints(r.u, 10 * made.size(), "Review of order " + o.sn);
            return List.of();
        });

        // ---- after-sales ----
        s.user("Refund/refund_amount", r -> m("amount", yuan(refundable(r, order(r)))));
        s.user("Refund/refund_reason", r -> r.db.reasons.stream().map(x -> m("id", x[0], "reason", x[1], "update_time", "",
                "sort", x[0])).toList());
        s.user("Refund/refund_submit", r -> {
            Store.Order o = order(r);
            long amount = refundable(r, o);
            String type = r.s("refund_type");
            if (!type.equals("1") && !type.equals("2")) throw fail("Please choose the refund type");
            Store.Refund x = new Store.Refund();
            x.id = r.db.next(); x.user = r.u.id; x.order = o.id; x.orderSn = o.sn;
            x.item = o.item(r.id("goods_id"), r.s("sku_id").isEmpty() ? 0 : r.id("sku_id"));
            x.goods = x.item.goods; x.sku = x.item.sku; x.type = type; x.amount = amount;
            x.reason = r.required("reason", "Please choose a reason"); x.desc = r.s("description"); x.images = r.s("photo");
            x.added = x.touched = System.currentTimeMillis();
            x.sn = "R" + o.sn + x.id;
            x.item.returnStatus = type.equals("1") ? "1" : "5";
            r.db.refunds.put(x.id, x);
            return m("refund_id", x.id);
        });
        s.user("Refund/refund_list", r -> {
            List<String> states = switch (r.i("refund_type", 0)) {
                case 1 -> List.of("1", "3");
                case 2 -> List.of("0", "2", "4");
                default -> List.of("0", "1", "2", "3", "4");
            };
            return page(r.db.refunds.values().stream().filter(x -> x.user == r.u.id && states.contains(x.state))
                    .sorted(Comparator.comparingInt(x -> -x.id)).toList(), r.p()).stream().map(x -> m("refund_order_sn", x.sn,
                    "order_sn", x.orderSn, "refund_id", x.id, "goods_num", x.item.num, "refund_state", x.state, "refund_type", x.type,
                    "goods_id", x.goods, "sku_id", x.sku == 0 ? "" : x.sku, "express_order_number", x.expressNo, "amount", yuan(x.amount),
                    "goods_info", refundGoods(x), "refund_amount", yuan(x.amount), "_string", stateText(x))).toList();
        });
        s.user("Refund/refund_info", r -> {
            Store.Refund x = refund(r, r.id("refund_id"));
            return m("goods_list", refundGoods(x), "refund_info", m("refund_id", x.id, "refund_order_sn", x.sn, "order_sn", x.orderSn,
                    "refund_state", x.state, "reason", x.reason, "description", x.desc, "images", x.images, "amount", yuan(x.amount),
                    "add_time", time(x.added), "sku_id", x.sku == 0 ? "" : x.sku, "goods_id", x.goods, "_string", stateText(x)));
        });
        s.user("Refund/del_refund_order", r -> {
            Store.Refund x = refund(r, r.id("refund_id"));
            if (!List.of("0", "2", "4").contains(x.state)) throw fail("Withdraw the request before deleting it");
            r.db.refunds.remove(x.id);
            return List.of();
        });
        s.user("Refund/dischargePetition", r -> {
            Store.Refund x = refund(r, r.id("order_return_id"));
            if (!x.state.equals("1") && !x.state.equals("3")) throw fail("This request can no longer be withdrawn");
            x.state = "0"; x.touched = System.currentTimeMillis();
            x.item.returnStatus = x.type.equals("1") ? "3" : "6";
            return List.of();
        });
        s.user("Refund/express_company", r -> r.db.expresses.stream().map(x -> m("shipping_id", x[0], "shipping_name", x[1])).toList());
        s.user("Refund/express_order_number", r -> {
            Store.Refund x = refund(r, r.id("refund_id"));
            if (!x.state.equals("3")) throw fail("No return shipment is expected for this request");
            String[] co = r.db.expresses.stream().filter(e -> e[0].equals(r.s("shipping_id"))).findFirst()
                    .orElseThrow(() -> fail("Please choose the express company"));
            x.expressNo = r.required("express_order_number", "Please enter the tracking number");
            x.shippingId = co[0]; x.state = "1"; x.touched = System.currentTimeMillis();
            return List.of();
        });
    }

    /** The merchant's side: ships orders paid before the cutoff and moves refunds untouched since then. */
    static void merchant(ShopServer s, long cutoff) {
        Store db = s.db;
        long now = System.currentTimeMillis();
        for (Store.Order o : db.orders.values()) {
            if (o.status != 2 || o.paid > cutoff) continue;
            o.status = 3; o.shipped = now; o.shipName = "SF Express"; o.shipCode = "SF" + (1_000_000_000L + o.id);
            db.message(o.user, "Order shipped", "Your order " + o.sn + " has shipped with " + o.shipName + ", tracking number " + o.shipCode + ".", "0", "");
        }
        for (Store.Refund x : db.refunds.values()) {
            if (!x.state.equals("1") || x.touched > cutoff) continue;
            x.touched = now;
            if (x.type.equals("1") && x.expressNo.isEmpty()) {
                x.state = "3"; x.item.returnStatus = "2";
                db.message(x.user, "Return approved", "Please send the goods of request " + x.sn + " back and enter the tracking number.", "0", "");
            } else {
                x.state = "2"; x.item.returnStatus = x.type.equals("1") ? "4" : "7";
                db.users.get(x.user).money += x.amount;
                db.message(x.user, "Refund completed", "¥" + yuan(x.amount) + " of request " + x.sn + " has been refunded.", "0", "");
            }
        }
    }

    /** A priced order line for the goods, SKU (0 = none) and quantity, checked against the stock. */
    static Store.Item item(Store db, int goods, int sku, int num) {
        Store.Goods g = db.goods(goods);
        Store.Sku k = sku(g, sku == 0 ? "" : String.valueOf(sku));
        if (num < 1) throw fail("Please choose a quantity");
        if (num > stock(g, k)) throw fail(g.name + ": not enough stock");
        Store.Item i = new Store.Item();
        i.goods = g.id; i.sku = skuId(k); i.num = num; i.name = g.name;
        i.img = k == null ? g.img : k.img; i.attr = k == null ? "" : k.label; i.price = k == null ? g.price : k.price;
        return i;
    }

    /** The goods' SKU by id: required when the goods have specs, null when they have none. */
    static Store.Sku sku(Store.Goods g, String id) {
        if (g.skus.isEmpty()) return null;
        if (id.isEmpty()) throw fail("Please choose a spec");
        return g.skus.stream().filter(k -> String.valueOf(k.id).equals(id)).findFirst().orElseThrow(() -> fail("No such spec"));
    }
    static int skuId(Store.Sku k) { return k == null ? 0 : k.id; }
    static int stock(Store.Goods g, Store.Sku k) { return k == null ? g.stock : k.stock; }

    private static List<Store.CartLine> lines(ShopServer.Req r) {
        return r.db.cart.stream().filter(c -> c.user == r.u.id).toList();
    }

    /** The user's cart lines with these ids; an unknown id is refused. */
    private static List<Store.CartLine> lines(ShopServer.Req r, List<Integer> ids) {
        List<Store.CartLine> l = new ArrayList<>();
        for (int id : ids) l.add(lines(r).stream().filter(c -> c.id == id).findFirst().orElseThrow(() -> fail("No such cart item")));
        return l;
    }

    private static List<Store.CartLine> cartSelection(ShopServer.Req r) {
        List<Store.CartLine> l = lines(r, r.ids("cart_id"));
        if (l.isEmpty()) throw fail("Please select goods");
        return l;
    }

    private static Store.Item buyNow(ShopServer.Req r) {
        Store.Goods g = CatalogApi.goods(r);
        return item(r.db, g.id, skuId(sku(g, r.s("sku_id"))), r.i("buy_goods_num", 0));
    }

    /** Prices of an order-to-be: goods, freight, the points it may use, the address. */
    private record Quote(List<Store.Item> items, Store.Address address, long goods, long freight, long deduction, boolean use, int points) {
        long total() { return goods + freight - (use ? deduction : 0); }
        String pointsText() {
            return deduction > 0 ? "Use " + deduction + " of your " + points + " points to save ¥" + yuan(deduction) : "No points to use";
        }
    }

    /** 100 points pay ¥1, for at most a tenth of the goods; free shipping from ¥99. */
    private static Quote quote(ShopServer.Req r, List<Store.Item> items) {
        long goods = items.stream().mapToLong(i -> i.price * i.num).sum();
        Store.Address a = r.s("address_id").isEmpty()
                ? AccountApi.addresses(r.db, r.u).stream().filter(x -> x.def).findFirst().orElse(null)
                : AccountApi.address(r.db, r.u, r.id("address_id"));
        return new Quote(items, a, goods, goods >= FREE_SHIPPING ? 0 : FREIGHT, Math.min(r.u.integral, goods / 10),
                r.s("is_use_integral").equals("1"), r.u.integral);
    }

    private static Map<String, Object> submit(ShopServer.Req r, Quote q) {
        if (q.address == null) throw fail("Please choose a delivery address");
        Store.Order o = new Store.Order();
        o.id = r.db.next(); o.user = r.u.id; o.added = System.currentTimeMillis();
        o.sn = time(o.added).replaceAll("\\D", "") + o.id;
        o.remark = r.s("remark");
        Store.Address a = q.address;
        o.consignee = a.consignee; o.mobile = a.mobile; o.province = a.province; o.city = a.city; o.district = a.district; o.address = a.address;
        o.items.addAll(q.items);
        o.goodsTotal = q.goods; o.freight = q.freight; o.deduction = q.use ? q.deduction : 0; o.realPay = q.total();
        o.pointsUsed = (int) o.deduction;
        for (Store.Item i : q.items) {
            Store.Goods g = r.db.goods(i.goods);
            Store.Sku k = sku(g, i.sku == 0 ? "" : String.valueOf(i.sku));
            if (k == null) g.stock -= i.num; else k.stock -= i.num;
            g.sales += i.num;
        }
        r.db.addPoints(r.u, -o.pointsUsed, "Used on order " + o.sn);
        r.db.orders.put(o.id, o);
        return m("order_id", o.id, "real_pay_amount", yuan(o.realPay), "user_money", yuan(r.u.money));
    }

    private static Store.Order order(ShopServer.Req r) {
        Store.Order o = r.db.orders.get(r.id("order_id"));
        if (o == null || o.user != r.u.id) throw fail("No such order");
        return o;
    }

    /** What one item of a paid order may get back: its price less its share of the points deduction. */
    private static long refundable(ShopServer.Req r, Store.Order o) {
        if (o.status < 2) throw fail("This order has not been paid");
        Store.Item i = o.item(r.id("goods_id"), r.s("sku_id").isEmpty() ? 0 : r.id("sku_id"));
        if (i == null) throw fail("These goods are not in the order");
        if (!List.of("0", "3", "6", "8").contains(i.returnStatus)) throw fail("A refund for these goods is already under way or done");
        long paid = i.price * i.num;
        return paid - (o.goodsTotal == 0 ? 0 : (o.deduction * paid + o.goodsTotal - 1) / o.goodsTotal); // share rounded up
    }

    private static Store.Refund refund(ShopServer.Req r, int id) {
        Store.Refund x = r.db.refunds.get(id);
        if (x == null || x.user != r.u.id) throw fail("No such after-sales request");
        return x;
    }

    private static String stateText(Store.Refund x) {
        return switch (x.state) {
            case "0" -> "Withdrawn";
            case "1" -> x.expressNo.isEmpty() ? "Waiting for the seller to review" : "Return shipped, waiting for the seller";
            case "2" -> "Refunded ¥" + yuan(x.amount);
            case "3" -> "Approved: please send the goods back";
            default -> "Rejected";
        };
    }

    static List<Object> goodsInfo(List<Store.Item> items) {
        return items.stream().map(i -> (Object) m("goods_id", i.goods, "sku_id", i.sku == 0 ? "" : i.sku, "goods_name", i.name,
                "goods_img", i.img, "is_valid", 1, "shop_price", yuan(i.price), "buy_number", i.num,
                "order_return_status", i.returnStatus, "attr", i.attr)).toList();
    }

    /** The refunded item, its price field holding the refund amount (as the after-sales screens show it). */
    private static List<Object> refundGoods(Store.Refund x) {
        Map<String, Object> g = m("goods_id", x.goods, "sku_id", x.sku == 0 ? "" : x.sku, "goods_name", x.item.name,
                "goods_img", x.item.img, "is_valid", 1, "shop_price", yuan(x.amount), "buy_number", x.item.num,
                "order_return_status", x.item.returnStatus, "attr", x.item.attr);
        return List.of(g);
    }

    private static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString().trim();
    }

    private static byte[] digest(String alg, String text) {
        try {
            return MessageDigest.getInstance(alg).digest(text.getBytes(StandardCharsets.UTF_8));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
