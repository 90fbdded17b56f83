/* Part of the backend stand-in (see StubServer): goods of module_personal. It works on the stores the market keeps
 * (SpecialApis: "holdings" with amounts as text, "special_orders" resting orders, "special_deals"; HomeApis:
 * "home_paid_accounts" proxy payers, "home_trades" pre-bids, "home_storage" warehouses) and on its own seed keys:
 * personal_deals (the user's earlier deals, dated days_ago), personal_orders (withdrawn orders), sales_returnable,
 * sales_returned, proxy_bids (joined to home_paid_accounts at start), proxy_matches, pre_deals and pickups. Prices
 * are kept in cents. */
package stub.server.apis;

import stub.server.Api;
import stub.server.Json;
import stub.server.Req;
import stub.server.State;
import stub.server.StubServer;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

public final class GoodsApis {
    private static final Object EXPIRED = Json.obj("is_success", "false", "error_no", "-1002", "error_info", "登录已失效，请重新登录");

    private GoodsApis() {
    }

    public static void register(StubServer s) {
        State st = s.state;
        for (Map<String, Object> d : st.list("personal_deals")) {
            if (d.get("days_ago") != null) {
                d.put("match_date", day((int) BankApis.num(d.remove("days_ago")), "yyyy-MM-dd"));
            }
        }
        // the home tab's proxy payers and the seeded proxy bids are one store, with the fields the personal lists show
        List<Map<String, Object>> payers = st.list("home_paid_accounts");
        payers.addAll(st.list("proxy_bids"));
        for (Map<String, Object> p : payers) {
            p.putIfAbsent("paid_id", "P" + st.nextId());
            p.putIfAbsent("expire_date", "2099-12-31");
            for (String k : new String[] {"total_paid_amount", "used_paid_amount", "less_paid_amount"}) {
                p.putIfAbsent(k, "0.00");
            }
        }
        s.on("310977.htm", r -> user(r, u -> {
            Map<String, Object> h = held(st, u, r.p("otc_code", ""));
            return ok(h == null ? List.of() : List.of(Json.obj("otc_code", h.get("otc_code"),
                    "delivery_amount", h.get("delivery_amount"), "current_amount", h.get("current_amount"))));
        }));
        // my orders: the open ones (619005), all of them with my deals (619006), withdrawing one (619004)
        on(s, "619005.htm", r -> user(r, u -> page(open(st, u), r, "current_page_num", "request_num")));
        on(s, "619006.htm", r -> user(r, u -> {
            List<Map<String, Object>> rows = open(st, u);
            for (Map<String, Object> o : st.list("personal_orders")) {
                if (u.get("fund_account").equals(o.get("account"))) {
                    rows.add(o);
                }
            }
            for (Map<String, Object> d : deals(st, u)) {
                rows.add(Json.obj("otc_code", d.get("stock_code"), "otc_name", name(st, d.get("stock_code")),
                        "entrust_date", String.valueOf(d.get("match_date")).replace("-", ""), "entrust_time", d.get("match_time"),
                        "entrust_price", BankApis.yuan(BankApis.num(d.get("match_price"))), "entrust_amount", str(d.get("match_amount")),
                        "business_amount", str(d.get("match_amount")), "otc_prop", BankApis.num(d.get("entrust_bs")) == 1 ? "0B0" : "0S0",
                        "report_no", String.valueOf(d.get("entrust_no"))));
            }
            rows.sort((a, b) -> (b.get("entrust_date") + "" + b.get("entrust_time")).compareTo(a.get("entrust_date") + "" + a.get("entrust_time")));
            return page(rows, r, "current_page_num", "request_num");
        }));
        on(s, "619004.htm", r -> user(r, u -> {
            if (!r.p("password", "").equals(BankApis.des(String.valueOf(u.get("password"))))) {
                return Json.obj("error_no", "-1", "error_info", "密码错误");
            }
            Map<String, Object> o = BankApis.find(st.list("special_orders"), "entrust_no", r.p("entrust_no", ""));
            if (o == null || !u.get("fund_account").equals(o.get("account"))) {
                return Json.obj("error_no", "-1", "error_info", "该委托已成交或已撤销");
            }
            st.list("special_orders").remove(o);
            long price = BankApis.num(o.get("price"));
            long amount = BankApis.num(o.get("amount"));
            if ("1".equals(o.get("entrust_bs"))) {
                u.put("balance", BankApis.cents(u) + price * amount + fee(st, price * amount));
            } else {
                add(held(st, u, String.valueOf(o.get("stock_code"))), amount, "enable_amount", "-frozen_amount");
            }
            Map<String, Object> done = order(st, o);
            done.put("account", o.get("account"));
            st.list("personal_orders").add(done);
            return Json.obj("error_no", "0", "error_info", "撤单成功");
        }));
        // deals: of an item as the market lists them, or the user's today (310985); the user's history (619904)
        on(s, "310985.htm", r -> {
            String code = r.p("stock_code", "");
            String account = r.p("stock_account", "");
            List<Map<String, Object>> rows = new ArrayList<>();
            if (code.isEmpty() && !account.isEmpty()) {
                Map<String, Object> u = r.user();
                if (u == null || !account.equals(u.get("fund_account"))) {
                    return EXPIRED;
                }
                for (Map<String, Object> d : deals(st, u)) {
                    if (day(0, "yyyy-MM-dd").equals(d.get("match_date"))) {
                        rows.add(d);
                    }
                }
            } else {
                for (Map<String, Object> d : st.list("special_deals")) {
                    if ((code.isEmpty() || code.equals(d.get("stock_code"))) && (account.isEmpty() || account.equals(d.get("stock_account")))) {
                        rows.add(d);
                    }
                }
                rows.sort((a, b) -> (b.get("match_date") + "" + b.get("match_time")).compareTo(a.get("match_date") + "" + a.get("match_time")));
            }
            rows = Json.page(rows, r.i("current_page", 1), r.i("page_size", 100));
            return rows.isEmpty() ? Json.obj("error_no", "0", "error_info", "") : ok(rows);
        });
        on(s, "619904.htm", r -> user(r, u -> {
            String from = r.p("start_date", "");
            String to = r.p("end_date", "");
            if (!from.matches("\\d{8}") || !to.matches("\\d{8}") || from.compareTo(to) > 0) {
                return Json.obj("error_no", "-1", "error_info", "查询日期有误");
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> d : deals(st, u)) {
                String date = String.valueOf(d.get("match_date")).replace("-", "");
                if (date.compareTo(from) >= 0 && date.compareTo(to) <= 0) {
                    long price = BankApis.num(d.get("match_price"));
                    rows.add(Json.obj("otc_code", d.get("stock_code"), "otc_name", name(st, d.get("stock_code")),
                            "init_date", date, "business_time", d.get("match_time"), "business_price", BankApis.yuan(price),
                            "business_amount", str(d.get("match_amount")), "business_balance", BankApis.yuan(price * BankApis.num(d.get("match_amount"))),
                            "business_name", BankApis.num(d.get("entrust_bs")) == 1 ? "买入" : "卖出", "business_no", String.valueOf(d.get("entrust_no"))));
                }
            }
            return page(rows, r, "current_page_num", "request_num");
        }));
        // pre-deals: the seeded ones and the pre-bids made on the home tab (whose code 319221 tells)
        on(s, "319225.htm", r -> user(r, u -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> t : st.list("home_trades")) {
                Map<String, Object> a = BankApis.find(st.list("home_activities"), "activity_id", String.valueOf(t.get("activity_id")));
                Map<String, Object> where = BankApis.find(st.list("home_storage"), "address_code", String.valueOf(t.get("address_code")));
                if (u.get("fund_account").equals(t.get("trade_account")) && a != null) {
                    rows.add(0, Json.obj("activity_id", a.get("activity_id"), "activity_name", a.get("activity_name"), "stock_code", "",
                            "trade_status", "1", "trade_price", a.get("share_price"), "gmt_create", t.get("gmt_create"),
                            "trade_num", str(t.get("trade_num")), "trade_amount", BankApis.yuan(BankApis.num(t.get("trade_amount"))),
                            "sort_name", a.get("sort_name"), "stock_source", where == null ? "" : where.get("address_name")));
                }
            }
            rows.addAll(mine(st.list("pre_deals"), "trade_account", u));
            return page(rows, r, "PageNo", "PageSize");
        }));
        // returns: returnable buys (331106), returning some (331107), returned ones (331108)
        on(s, "331106.htm", r -> user(r, u -> page(mine(st.list("sales_returnable"), "stock_account", u), r, "current_page_num", "request_num")));
        on(s, "331108.htm", r -> user(r, u -> page(mine(st.list("sales_returned"), "stock_account", u), r, "current_page_num", "request_num")));
        on(s, "331107.htm", r -> user(r, u -> salesReturn(st, r, u)));
        // proxy bids (代参拍): as bidder (313002, also the home tab's payer list), as payer (313003), the bidder's answer
        // (313004), their deals (313006)
        on(s, "313002.htm", r -> user(r, u -> proxies(st, r, "stock_account", r.p("fund_account", r.p("stock_account", "")), "paid_account")));
        on(s, "313003.htm", r -> user(r, u -> proxies(st, r, "paid_account", r.p("paid_account", ""), "stock_account")));
        on(s, "313004.htm", r -> user(r, u -> {
            Map<String, Object> p = BankApis.find(st.list("home_paid_accounts"), "paid_id", r.p("paid_id", ""));
            if (p == null || !"-1".equals(p.get("status")) || !u.get("fund_account").equals(p.get("stock_account"))) {
                return Json.obj("error_no", "-1", "error_info", "该记录不能审核");
            }
            p.put("status", "1".equals(r.p("opt_type")) ? "1" : "4");
            return Json.obj("error_no", "0", "error_info", "");
        }));
        on(s, "313006.htm", r -> user(r, u -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> m : st.list("proxy_matches")) {
                if (u.get("fund_account").equals(m.get("stock_account")) || u.get("fund_account").equals(m.get("paid_account"))) {
                    rows.add(m);
                }
            }
            return ok(rows);
        }));
        // pickups: storage order number (331116), warehouses (619502), applying (619501), list (619503), cancel (619504)
        s.on("331116.htm", r -> st.item(r.p("StockCode", "")) == null || !r.p("amount", "").matches("[1-9]\\d{0,8}")
                ? Json.obj("error_no", "-1", "error_info", "请输入正确的商品代码和数量")
                : Json.obj("error_no", "0", "error_info", "", "storage_order_no", "CD" + r.p("StockCode") + st.nextId()));
        s.on("619502.htm", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> a : st.list("home_storage")) {
                if (r.p("otc_code", "").equals(a.get("stock_code"))) {
                    rows.add(Json.obj("picking_address", a.get("address_name")));
                }
            }
            return ok(rows);
        });
        on(s, "619501.htm", r -> user(r, u -> Json.obj("error_no", "0", "error_info", "", "data", Json.text(List.of(pickup(st, r, u))))));
        on(s, "619503.htm", r -> user(r, u -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> p : mine(st.list("pickups"), "otc_account", u)) {
                if (String.valueOf(p.get("otc_code")).contains(r.p("otc_code", ""))) {
                    rows.add(0, p);
                }
            }
            return page(rows, r, "current_page_num", "request_num");
        }));
        on(s, "619504.htm", r -> user(r, u -> {
            Map<String, Object> p = BankApis.find(mine(st.list("pickups"), "otc_account", u), "serial_no", r.p("serial_no", ""));
            if (p == null || !"0".equals(p.get("sdcpropapply_status"))) {
                return Json.obj("error_no", "-1", "error_info", "该提货申请不能取消");
            }
            p.put("sdcpropapply_status", "1");
            add(held(st, u, String.valueOf(p.get("otc_code"))), BankApis.num(p.get("occur_amount")), "enable_amount", "delivery_amount", "-frozen_amount");
            return Json.obj("error_no", "0", "error_info", "");
        }));
    }

    /** 331107: returns part of a returnable buy to the platform at its buy price, less a 1% fee. */
    private static Object salesReturn(State st, Req r, Map<String, Object> u) {
        Map<String, Object> buy = BankApis.find(mine(st.list("sales_returnable"), "stock_account", u), "buy_id", r.p("buy_id", ""));
        String amount = r.p("buy_amount", "").trim();
        if (buy == null || !String.valueOf(buy.get("stock_code")).equals(r.p("stock_code"))) {
            return Json.obj("error_no", "-1", "error_info", "没有可退货的记录");
        }
        if (!amount.matches("[1-9]\\d{0,8}") || Long.parseLong(amount) > BankApis.num(buy.get("buy_amount"))) {
            return Json.obj("error_no", "-1", "error_info", "退货数量有误");
        }
        long n = Long.parseLong(amount);
        Map<String, Object> h = held(st, u, String.valueOf(buy.get("stock_code")));
        if (h == null || BankApis.num(h.get("enable_amount")) < n) {
            return Json.obj("error_no", "-1", "error_info", "可退货数量不足");
        }
        long fund = n * BankApis.num(buy.get("buy_price"));
        long fee = fund / 100;
        add(h, -n, "current_amount", "enable_amount", "delivery_amount");
        revalue(st, h);
        u.put("balance", BankApis.cents(u) + fund - fee);
        buy.put("buy_amount", String.valueOf(BankApis.num(buy.get("buy_amount")) - n));
        if (BankApis.num(buy.get("buy_amount")) == 0) {
            st.list("sales_returnable").remove(buy);
        }
        Map<String, Object> back = new LinkedHashMap<>(buy);
        back.putAll(Json.obj("buy_amount", String.valueOf(n), "buy_fund", String.valueOf(fund), "fee", String.valueOf(fee)));
        st.list("sales_returned").add(0, back);
        return Json.obj("error_no", "0", "error_info", "退货成功");
    }

    /** 313002 / 313003: proxy bids where key is me, filtered by the other party, code, status and expiry dates. */
    private static Object proxies(State st, Req r, String key, String me, String other) {
        String status = r.p("status", "");
        String code = r.p("stock_code", "");
        String from = r.p("start_expire_date", "");
        String to = r.p("end_expire_date", "");
        String party = r.p(other, "");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> p : st.list("home_paid_accounts")) {
            String exp = String.valueOf(p.get("expire_date"));
            if (me.equals(p.get(key)) && String.valueOf(p.get(other)).contains(party) && (code.isEmpty() || code.equals(p.get("stock_code")))
                    && (status.isEmpty() || ("0".equals(status) ? "-0" : status).equals(p.get("status")))
                    && (from.isEmpty() || exp.compareTo(from) >= 0) && (to.isEmpty() || exp.compareTo(to) <= 0)) {
                rows.add(p);
            }
        }
        return ok(rows);
    }

    /** 619501: a pickup application; the reply's first data row carries the outcome. */
    private static Map<String, Object> pickup(State st, Req r, Map<String, Object> u) {
        String code = r.p("otc_code", "");
        String date = r.p("picking_date", "");
        String amount = r.p("occur_amount", "");
        boolean self = "SelfDilivery".equals(r.p("picking_type"));
        if (code.isEmpty() || r.p("picking_address", "").isEmpty() || (!self && (r.p("picking_name", "").isEmpty() || r.p("phone_code", "").isEmpty()))) {
            return Json.obj("error_no", "150007", "error_info", "请填写完整的提货信息");
        }
        if (!date.matches("\\d{8}") || date.compareTo(day(0, "yyyyMMdd")) < 0) {
            return Json.obj("error_no", "180002", "error_info", "提货日期不能早于今天");
        }
        if (!amount.matches("[1-9]\\d{0,8}")) {
            return Json.obj("error_no", "150007", "error_info", "请输入正确的提货数量");
        }
        Map<String, Object> h = held(st, u, code);
        if (h == null || BankApis.num(h.get("delivery_amount")) < Long.parseLong(amount)) {
            return Json.obj("error_no", "110001", "error_info", "可提货数量不足");
        }
        add(h, -Long.parseLong(amount), "enable_amount", "delivery_amount", "-frozen_amount");
        st.list("pickups").add(Json.obj("serial_no", String.valueOf(st.nextId()), "otc_account", u.get("fund_account"), "otc_code", code,
                "sdcpropapply_status", "0", "init_date", day(0, "yyyyMMdd"), "picking_date", date, "occur_amount", amount,
                "picking_type", self ? "01" : "02", "otc_business_amount", "0", "picking_address", r.p("picking_address"),
                "picking_name", r.p("picking_name", ""), "phone_code", r.p("phone_code", ""), "remark", r.p("remark", ""),
                "chainAddress", r.p("chainAddress", "")));
        return Json.obj("error_no", "0", "error_info", "提货申请已提交");
    }

    /** The user's resting orders in the market's book, as 619005 rows. */
    private static List<Map<String, Object>> open(State st, Map<String, Object> u) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> o : st.list("special_orders")) {
            if (u.get("fund_account").equals(o.get("account"))) {
                rows.add(0, order(st, o));
            }
        }
        return rows;
    }

    private static Map<String, Object> order(State st, Map<String, Object> o) {
        return Json.obj("entrust_no", String.valueOf(o.get("entrust_no")), "otc_code", o.get("stock_code"), "otc_name", name(st, o.get("stock_code")),
                "otc_prop", "1".equals(o.get("entrust_bs")) ? "0B0" : "0S0", "entrust_price", BankApis.yuan(BankApis.num(o.get("price"))),
                "entrust_amount", str(o.get("amount")), "business_amount", "0", "entrust_status", "2",
                "entrust_date", o.getOrDefault("entrust_date", day(0, "yyyyMMdd")), "entrust_time", o.get("entrust_time"),
                "report_no", String.valueOf(o.get("entrust_no")));
    }

    /** The user's deals: those the market made and the seeded earlier ones, newest first. */
    static List<Map<String, Object>> deals(State st, Map<String, Object> u) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (String key : new String[] {"special_deals", "personal_deals"}) {
            for (Map<String, Object> d : st.list(key)) {
                if (u.get("fund_account").equals(d.get("stock_account"))) {
                    Map<String, Object> row = new LinkedHashMap<>(d);
                    row.putIfAbsent("stock_name", name(st, d.get("stock_code")));
                    rows.add(row);
                }
            }
        }
        rows.sort((a, b) -> (b.get("match_date") + "" + b.get("match_time")).compareTo(a.get("match_date") + "" + a.get("match_time")));
        return rows;
    }

    /** The user's row of "holdings" for code, or null. */
    static Map<String, Object> held(State st, Map<String, Object> u, String code) {
        for (Map<String, Object> h : st.list("holdings")) {
            if (u.get("account").equals(h.get("account")) && code.equals(h.get("otc_code"))) {
                return h;
            }
        }
        return null;
    }

    /** Adds delta to the named amounts of a holding (text), or subtracts it from those named with a leading '-'. */
    private static void add(Map<String, Object> h, long delta, String... keys) {
        for (int i = 0; h != null && i < keys.length; i++) {
            String k = keys[i];
            String key = k.replace("-", "");
            h.put(key, String.valueOf(BankApis.num(h.getOrDefault(key, "0")) + (k.startsWith("-") ? -delta : delta)));
        }
    }

    /** The holding's values at the item's price, after its amount changed. */
    private static void revalue(State st, Map<String, Object> h) {
        long n = BankApis.num(h.get("current_amount"));
        long price = BankApis.num(st.item(String.valueOf(h.get("otc_code"))).get("match_price"));
        long cost = new BigDecimal(String.valueOf(h.get("cost_price"))).movePointRight(2).longValue() * n;
        h.putAll(Json.obj("market_value", BankApis.yuan(price * n), "cost_balance", BankApis.yuan(cost), "income_balance", BankApis.yuan(price * n - cost),
                "income_balance_ratio", (cost == 0 ? "0.00" : BigDecimal.valueOf((price * n - cost) * 100)
                        .divide(BigDecimal.valueOf(cost), 2, RoundingMode.HALF_UP).toPlainString()) + "%"));
    }

    /** The market's fee on a buy of value cents (seed special_fee: the rate, at most miniPoundage). */
    @SuppressWarnings("unchecked")
    private static long fee(State st, long value) {
        Map<String, Object> f = (Map<String, Object>) st.seed().get("special_fee");
        long rate = new BigDecimal(String.valueOf(f.get("commissionRate"))).multiply(BigDecimal.valueOf(value)).longValue();
        return Math.min(rate, new BigDecimal(String.valueOf(f.get("miniPoundage"))).movePointRight(2).longValue());
    }

    /** The rows of list whose key holds the user's fund account. */
    private static List<Map<String, Object>> mine(List<Map<String, Object>> list, String key, Map<String, Object> u) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> m : list) {
            if (u.get("fund_account").equals(m.get(key))) {
                rows.add(m);
            }
        }
        return rows;
    }

    /** Registers a handler that runs under the state's lock, as the market's handlers do. */
    static void on(StubServer s, String api, Api handler) {
        s.on(api, r -> {
            synchronized (s.state) {
                return handler.handle(r);
            }
        });
    }

    private static Object user(Req r, Function<Map<String, Object>, Object> then) {
        Map<String, Object> u = r.user();
        return u == null ? EXPIRED : then.apply(u);
    }

    private static Map<String, Object> ok(List<?> rows) {
        return Json.obj("is_success", "true", "error_no", "0", "error_info", "", "data", Json.text(rows));
    }

    private static Map<String, Object> page(List<Map<String, Object>> rows, Req r, String pageKey, String sizeKey) {
        return ok(r.p(pageKey) == null ? rows : Json.page(rows, r.i(pageKey, 1), r.i(sizeKey, 20)));
    }

    private static Object name(State st, Object code) {
        Map<String, Object> item = st.item(String.valueOf(code));
        return item == null ? "" : item.get("stock_name");
    }

    private static String str(Object o) {
        return String.valueOf(BankApis.num(o));
    }

    static String day(int daysAgo, String pattern) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, -daysAgo);
        return new SimpleDateFormat(pattern).format(c.getTime());
    }
}
