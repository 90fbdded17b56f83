/* Part of the backend stand-in (see StubServer): the market of module_special. The catalogue is the seed's "items"
 * (prices in cents); categories, lot details, issuers, fees, the order books and the deals come from the seed keys
 * special_*. Orders placed with 619003 rest in the book (a buy order pays its value and fee from the user's
 * "balance" in cents, a sell order freezes its quantity in the user's row of "holdings", the store 619008 lists);
 * 310971 takes a resting order, moves money and goods, records a deal and moves the item's price. Quotes, charts
 * and records are computed from the deals. 310985 (deals) and 310996 (issuers) are answered from these stores by
 * GoodsApis and PersonalApis, which share those codes with module_personal. */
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
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class SpecialApis {

    private SpecialApis() {
    }

    public static void register(StubServer s) {
        State st = s.state;
        on(s, "310991.htm", r -> list(st.list("special_categories")));
        on(s, "310981.htm", r -> catalogue(s, r));
        on(s, "619910.htm", r -> {
            Map<String, Object> item = st.item(r.p("otcCode", ""));
            if (item == null) {
                return list(new ArrayList<>());
            }
            Map<String, Object> lot = lot(st, item);
            List<Object> rows = new ArrayList<>();
            rows.add(Json.obj("id", item.get("stock_code"), "otc_code", item.get("stock_code"),
                    "list_image", url(s, item.get("list_image")), "change_image", url(s, item.get("change_image")),
                    "desc_image", url(s, item.get("desc_image")), "stock_image_address", url(s, item.get("desc_image")),
                    "stock_desc", item.get("stock_desc"), "stock_param", item.get("stock_desc"),
                    "session_name", lot.get("session_name"), "sale", lot.get("sale"), "payment", lot.get("payment"),
                    "lot", lot.get("lot"), "error_no", "0"));
            return list(rows);
        });
        on(s, "310820.htm", r -> {
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> item : st.list("items")) {
                rows.add(quote(item));
            }
            return list(rows);
        });
        on(s, "310827.htm", r -> {
            Map<String, Object> item = st.item(r.p("stockCode", ""));
            if (item == null) {
                return Json.obj("error_no", "-1", "error_info", "拍品不存在");
            }
            Map<String, Object> q = quote(item);
            long amount = 0;
            long balance = 0;
            String open = BankApis.yuan(BankApis.num(item.get("close_price")));
            List<Map<String, Object>> day = lastDay(st, item);
            for (Map<String, Object> d : day) {
                amount += BankApis.num(d.get("match_amount"));
                balance += BankApis.num(d.get("match_amount")) * BankApis.num(d.get("match_price"));
            }
            if (!day.isEmpty()) {
                open = BankApis.yuan(BankApis.num(day.get(0).get("match_price")));
            }
            q.putAll(Json.obj("error_no", "0", "total_amount", String.valueOf(amount), "open_price", open,
                    "last_close_price", BankApis.yuan(BankApis.num(item.get("close_price"))), "total_balance", BankApis.yuan(balance)));
            return q;
        });
        on(s, "619007.htm", r -> {
            String code = r.p("otc_code", "");
            String bs = r.p("entrust_bs", "");
            String account = r.p("fund_account", "");
            List<Map<String, Object>> deals = new ArrayList<>(st.list("special_deals"));
            deals.sort(NEWEST);
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> d : deals) {
                if ((code.isEmpty() || code.equals(d.get("stock_code"))) && (bs.isEmpty() || bs.equals(String.valueOf(d.get("entrust_bs"))))
                        && (account.isEmpty() || account.equals(d.get("stock_account")))) {
                    rows.add(Json.obj("otc_code", d.get("stock_code"), "otc_name", d.get("stock_name"),
                            "business_time", d.get("match_time"), "init_date", d.get("match_date"),
                            "business_price", BankApis.yuan(BankApis.num(d.get("match_price"))), "business_amount", String.valueOf(d.get("match_amount"))));
                }
            }
            return list(Json.page(rows, r.i("position_str", 1), r.i("request_num", 20)));
        });
        on(s, "310824.htm", r -> intraday(st, r));
        on(s, "310825.htm", r -> periods(st, r));
        on(s, "310997.htm", r -> {
            Map<String, Object> item = st.item(r.p("stockCode", ""));
            Map<String, Object> b = item == null ? null : BankApis.find(st.list("special_brokers"), "broker_code", String.valueOf(item.get("broker_code")));
            List<Object> rows = new ArrayList<>();
            if (b != null) {
                rows.add(Json.obj("partFullName", b.get("partFullName"), "name", b.get("storage_name"), "orgAddress", b.get("org_address")));
            }
            return list(rows);
        });
        on(s, "331104.htm", r -> {
            Map<String, Object> a = BankApis.find(st.list("agreements"), "code", r.p("protocolCode", ""));
            return a == null ? Json.obj("error_no", "-1", "error_info", "协议不存在")
                    : Json.obj("error_no", "0", "id", a.get("code"), "title", a.get("title"), "content", a.get("content"));
        });
        on(s, "310979.htm", r -> {
            String bs = r.p("entrust_bs", "");
            List<Map<String, Object>> book = book(st, r.p("stock_code", ""), bs);
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> o : book) {
                rows.add(Json.obj("entrust_no", String.valueOf(o.get("entrust_no")), "client_name", o.get("client_name"),
                        "level_price", BankApis.yuan(BankApis.num(o.get("price"))), "amount", String.valueOf(o.get("amount")),
                        "entrust_time", o.get("entrust_time")));
            }
            return Json.obj("error_no", "0", "data", Json.text(rows));
        });
        on(s, "619000.htm", r -> {
            Map<String, Object> item = st.item(r.p("otc_code", ""));
            if (item == null) {
                return list(new ArrayList<>());
            }
            long close = BankApis.num(item.get("close_price"));
            List<Object> rows = new ArrayList<>();
            rows.add(Json.obj("otc_code", item.get("stock_code"), "otc_name", item.get("stock_name"),
                    "otc_percent", lot(st, item).get("otc_percent"), "up_price", BankApis.yuan(close + close / 10),
                    "down_price", BankApis.yuan(close - close / 10), "buy_unit", "1", "error_no", "0"));
            return list(rows);
        });
        on(s, "310849.htm", r -> {
            List<Object> rows = new ArrayList<>();
            rows.add(st.seed().get("special_fee"));
            return list(rows);
        });
        on(s, "619003.htm", r -> place(st, r));
        on(s, "310971.htm", r -> take(st, r));
        on(s, "live.htm", r -> {
            Map<String, Object> item = st.item(r.p("code", ""));
            return item == null ? "<p>直播不存在</p>" : "<h3>" + item.get("stock_name") + "</h3><p>直播中</p>";
        });
    }

    /** Registers a handler that runs under the state's lock, as orders, deals and balances change together. */
    private static void on(StubServer s, String api, Api handler) {
        s.on(api, r -> {
            synchronized (s.state) {
                return handler.handle(r);
            }
        });
    }

    private static final Comparator<Map<String, Object>> NEWEST = (a, b) ->
            (b.get("match_date") + "" + b.get("match_time")).compareTo(a.get("match_date") + "" + a.get("match_time"));

    // ---------------------------------------------------------------- catalogue and quotes

    private static Object catalogue(StubServer s, Req r) {
        State st = s.state;
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> item : st.list("items")) {
            if (match(item, "stock_code", r.p("stock_code", ""), false) && match(item, "stock_name", r.p("stock_name", ""), true)
                    && match(item, "status", r.p("status", ""), false) && match(item, "hide_flag", r.p("hide_flag", ""), false)
                    && match(item, "artwork_type", r.p("artwork_type", ""), false)
                    && match(item, "publish_type", r.p("publish_type", ""), false)) {
                Map<String, Object> row = new LinkedHashMap<>(item);
                row.put("live_address", url(s, item.get("live_address")));
                rows.add(row);
            }
        }
        // order_str is "<field> desc|asc"; a field the items lack keeps the seed's order
        String[] order = r.p("order_str", "").trim().split("\\s+");
        if (!order[0].isEmpty() && !rows.isEmpty() && rows.get(0).get(order[0]) != null) {
            Comparator<Map<String, Object>> by = Comparator.comparing(m -> String.valueOf(m.get(order[0])),
                    (a, b) -> a.matches("-?\\d+") && b.matches("-?\\d+") ? Long.compare(Long.parseLong(a), Long.parseLong(b)) : a.compareTo(b));
            rows.sort(order.length > 1 && order[1].equalsIgnoreCase("desc") ? by.reversed() : by);
        }
        return list(Json.page(rows, r.i("current_page", 1), r.i("page_size", 20)));
    }

    private static boolean match(Map<String, Object> item, String key, String want, boolean contains) {
        String have = String.valueOf(item.get(key));
        return want.isEmpty() || (contains ? have.contains(want) : have.equals(want));
    }

    /** One item's quote: prices in yuan as text; pirce (sic) is the change in percent. */
    private static Map<String, Object> quote(Map<String, Object> item) {
        long close = BankApis.num(item.get("close_price"));
        long price = BankApis.num(item.get("match_price"));
        return Json.obj("stock_code", item.get("stock_code"), "stock_name", item.get("stock_name"),
                "last_price", BankApis.yuan(price), "close_price", BankApis.yuan(close), "last_close_price", BankApis.yuan(close),
                "change", BankApis.yuan(price - close), "pirce", String.valueOf(item.get("change_percent")),
                "up_price", BankApis.yuan(close + close / 10), "lower_price", BankApis.yuan(close - close / 10), "error_no", "0");
    }

    /** The deals of the latest day the item traded, oldest first. */
    private static List<Map<String, Object>> lastDay(State st, Map<String, Object> item) {
        String last = "";
        for (Map<String, Object> d : st.list("special_deals")) {
            if (d.get("stock_code").equals(item.get("stock_code")) && String.valueOf(d.get("match_date")).compareTo(last) > 0) {
                last = String.valueOf(d.get("match_date"));
            }
        }
        List<Map<String, Object>> day = new ArrayList<>();
        for (Map<String, Object> d : st.list("special_deals")) {
            if (d.get("stock_code").equals(item.get("stock_code")) && last.equals(d.get("match_date"))) {
                day.add(d);
            }
        }
        day.sort(NEWEST.reversed());
        return day;
    }

    /** 310824: the latest trading day by minute (up to time HH:mm when that day is today). */
    private static Object intraday(State st, Req r) {
        Map<String, Object> item = st.item(r.p("stockCode", ""));
        if (item == null) {
            return Json.obj("error_no", "-1", "error_msg", "拍品不存在", "times", "");
        }
        String upTo = r.p("time", "23:59");
        Map<String, List<Map<String, Object>>> minutes = new LinkedHashMap<>();
        for (Map<String, Object> d : lastDay(st, item)) {
            String t = String.valueOf(d.get("match_time"));
            String minute = t.substring(0, 2) + ":" + t.substring(2, 4);
            if (!today().equals(d.get("match_date")) || minute.compareTo(upTo) <= 0) {
                minutes.computeIfAbsent(minute, k -> new ArrayList<>()).add(d);
            }
        }
        if (minutes.isEmpty()) {
            return Json.obj("error_no", "0", "error_msg", "暂无成交", "times", "");
        }
        List<String> times = new ArrayList<>(), latest = new ArrayList<>(), high = new ArrayList<>(), low = new ArrayList<>(),
                amount = new ArrayList<>(), avg = new ArrayList<>(), hold = new ArrayList<>();
        long sumValue = 0, sumAmount = 0;
        for (Map.Entry<String, List<Map<String, Object>>> e : minutes.entrySet()) {
            long hi = Long.MIN_VALUE, lo = Long.MAX_VALUE, last = 0, n = 0;
            for (Map<String, Object> d : e.getValue()) {
                last = BankApis.num(d.get("match_price"));
                hi = Math.max(hi, last);
                lo = Math.min(lo, last);
                n += BankApis.num(d.get("match_amount"));
                sumValue += last * BankApis.num(d.get("match_amount"));
            }
            sumAmount += n;
            times.add(e.getKey());
            latest.add(BankApis.yuan(last));
            high.add(BankApis.yuan(hi));
            low.add(BankApis.yuan(lo));
            amount.add(String.valueOf(n));
            avg.add(BankApis.yuan(sumValue / sumAmount));
            hold.add(BankApis.yuan(BankApis.num(item.get("close_price"))));
        }
        return Json.obj("error_no", "0", "is_success", "true", "error_msg", "", "times", String.join(",", times),
                "latestPrice", String.join(",", latest), "highestPrice", String.join(",", high),
                "lowestPrice", String.join(",", low), "minuteBusinessAmount", String.join(",", amount),
                "engPrice", String.join(",", avg), "avgPrice", String.join(",", avg), "holPrice", String.join(",", hold));
    }

    /** 310825: one K-line item [label, close, low, high] and one [amount] per day, week (from its Monday) or month. */
    private static Object periods(State st, Req r) throws Exception {
        String type = r.p("type", "day");
        String code = r.p("stockCode", "");
        List<Map<String, Object>> deals = new ArrayList<>();
        for (Map<String, Object> d : st.list("special_deals")) {
            if (code.equals(d.get("stock_code"))) {
                deals.add(d);
            }
        }
        deals.sort(NEWEST.reversed());
        Map<String, long[]> groups = new LinkedHashMap<>();
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        for (Map<String, Object> d : deals) {
            String date = String.valueOf(d.get("match_date"));
            String key = date;
            if (type.equals("month")) {
                key = date.substring(0, 7);
            } else if (type.equals("week")) {
                Calendar c = Calendar.getInstance();
                c.setTime(f.parse(date));
                c.add(Calendar.DAY_OF_MONTH, -((c.get(Calendar.DAY_OF_WEEK) + 5) % 7));
                key = f.format(c.getTime());
            }
            long p = BankApis.num(d.get("match_price"));
            long[] g = groups.computeIfAbsent(key, k -> new long[]{0, Long.MAX_VALUE, Long.MIN_VALUE, 0});
            g[0] = p;
            g[1] = Math.min(g[1], p);
            g[2] = Math.max(g[2], p);
            g[3] += BankApis.num(d.get("match_amount"));
        }
        List<Object> dates = new ArrayList<>(), lines = new ArrayList<>(), amounts = new ArrayList<>();
        for (Map.Entry<String, long[]> e : groups.entrySet()) {
            long[] g = e.getValue();
            dates.add(e.getKey());
            lines.add(List.of(e.getKey(), BankApis.yuan(g[0]), BankApis.yuan(g[1]), BankApis.yuan(g[2])));
            amounts.add(List.of(String.valueOf(g[3])));
        }
        if (dates.isEmpty()) {
            return Json.obj("error_no", "0", "error_msg", "暂无成交");
        }
        return Json.obj("error_no", "0", "is_success", "true", type + "-date", Json.text(dates),
                type + "-hqKLineData", Json.text(lines), type + "-businessAmount", Json.text(amounts));
    }

    // ---------------------------------------------------------------- orders

    /** The resting orders of one item and side ("1" buy, "2" sell), best first: sells cheapest, buys dearest. */
    private static List<Map<String, Object>> book(State st, String code, String bs) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> o : st.list("special_orders")) {
            if (code.equals(o.get("stock_code")) && bs.equals(o.get("entrust_bs"))) {
                rows.add(o);
            }
        }
        Comparator<Map<String, Object>> byPrice = Comparator.comparingLong(o -> BankApis.num(o.get("price")));
        rows.sort((bs.equals("1") ? byPrice.reversed() : byPrice).thenComparingLong(o -> BankApis.num(o.get("entrust_no"))));
        return rows;
    }

    /** 619003: places a buy (otc_prop 1) or sell (otc_prop 2) order at a price within the day's limits. */
    private static Object place(State st, Req r) {
        Map<String, Object> u = r.user();
        String error = session(u, r.p("fund_account", ""), r.p("password", ""));
        Map<String, Object> item = st.item(r.p("otc_code", ""));
        long price = cents(r.p("entrust_price", ""));
        long amount = count(r.p("entrust_amount", ""));
        String side = r.p("otc_prop", "");
        if (error == null && item == null) {
            error = "拍品不存在";
        } else if (error == null && !side.equals("1") && !side.equals("2")) {
            error = "委托方向错误";
        } else if (error == null && BankApis.find(st.list("agreements"), "code", r.p("protocol_id", "")) == null) {
            error = "请先同意协议";
        } else if (error == null && price <= 0) {
            error = "委托价格错误";
        } else if (error == null && amount <= 0) {
            error = "委托数量错误";
        }
        if (error == null) {
            long close = BankApis.num(item.get("close_price"));
            if (price > close + close / 10 || price < close - close / 10) {
                error = "委托价格超出涨跌幅限制（" + BankApis.yuan(close - close / 10) + "~" + BankApis.yuan(close + close / 10) + "）";
            } else if (side.equals("1") && BankApis.cents(u) < price * amount + fee(st, price * amount)) {
                error = "可用资金不足";
            } else if (side.equals("2") && held(st, u, item) < amount) {
                error = "可委拍数量不足";
            }
        }
        if (error != null) {
            return Json.obj("error_no", "-1", "error_info", error);
        }
        long no = st.nextId();
        if (side.equals("1")) {
            u.put("balance", BankApis.cents(u) - price * amount - fee(st, price * amount));
        } else {
            add(holding(st, u, item), -amount, "enable_amount");
            add(holding(st, u, item), amount, "frozen_amount");
        }
        st.list("special_orders").add(Json.obj("entrust_no", no, "stock_code", item.get("stock_code"), "entrust_bs", side,
                "price", price, "amount", amount, "account", u.get("fund_account"),
                "client_name", "Y".equals(r.p("anonymous")) ? "匿名" : u.get("userName"), "entrust_time", now("HHmmss")));
        return Json.obj("error_no", "0", "error_info", "", "entrust_no", String.valueOf(no), "init_date", now("yyyyMMdd"));
    }

    /** 310971: takes (part of) a resting order of the other side at its price. */
    private static Object take(State st, Req r) {
        Map<String, Object> u = r.user();
        String error = session(u, r.p("account", ""), r.p("login_pwd", ""));
        String side = r.p("entrust_bs", "");
        Map<String, Object> order = BankApis.find(st.list("special_orders"), "entrust_no", r.p("entrust_no", ""));
        long amount = count(r.p("entrustAmount", ""));
        long price = cents(r.p("level_price", ""));
        Map<String, Object> item = order == null ? null : st.item(String.valueOf(order.get("stock_code")));
        if (error == null && (order == null || !order.get("stock_code").equals(r.p("stock_code")))) {
            error = "该挂单已成交或已撤销";
        } else if (error == null && (!side.equals("1") && !side.equals("2") || side.equals(order.get("entrust_bs")))) {
            error = "摘牌方向错误";
        } else if (error == null && BankApis.find(st.list("agreements"), "code", r.p("protocol_id", "")) == null) {
            error = "请先同意协议";
        } else if (error == null && price != BankApis.num(order.get("price"))) {
            error = "摘牌价格与挂单价格不符";
        } else if (error == null && (amount <= 0 || amount > BankApis.num(order.get("amount")))) {
            error = "摘牌数量错误（可摘" + order.get("amount") + "）";
        } else if (error == null && u.get("fund_account").equals(order.get("account"))) {
            error = "不能摘自己的挂单";
        } else if (error == null && side.equals("1") && BankApis.cents(u) < price * amount + fee(st, price * amount)) {
            error = "可用资金不足";
        } else if (error == null && side.equals("2") && held(st, u, item) < amount) {
            error = "可委拍数量不足";
        }
        if (error != null) {
            return Json.obj("error_no", "-1", "error_info", error);
        }
        Map<String, Object> maker = null;
        for (Map<String, Object> m : st.users.values()) {
            if (String.valueOf(m.get("fund_account")).equals(order.get("account"))) {
                maker = m;
            }
        }
        long value = price * amount;
        if (side.equals("1")) {
            u.put("balance", BankApis.cents(u) - value - fee(st, value));
            bought(holding(st, u, item), item, amount, price);
            if (maker != null) {
                maker.put("balance", BankApis.cents(maker) + value);
                add(holding(st, maker, item), -amount, "frozen_amount", "current_amount", "delivery_amount");
                add(holding(st, maker, item), amount, "today_sell_amount");
            }
        } else {
            add(holding(st, u, item), -amount, "enable_amount", "current_amount", "delivery_amount");
            add(holding(st, u, item), amount, "today_sell_amount");
            u.put("balance", BankApis.cents(u) + value);
            if (maker != null) {
                bought(holding(st, maker, item), item, amount, price);
            }
        }
        order.put("amount", BankApis.num(order.get("amount")) - amount);
        if (BankApis.num(order.get("amount")) == 0) {
            st.list("special_orders").remove(order);
        }
        long no = st.nextId();
        st.list("special_deals").add(Json.obj("stock_code", item.get("stock_code"), "stock_name", item.get("stock_name"),
                "entrust_bs", Long.parseLong(side), "entrust_no", no, "match_price", price, "match_amount", amount,
                "match_balance", value, "match_date", today(), "match_time", now("HHmmss"), "stock_account", u.get("fund_account")));
        long close = BankApis.num(item.get("close_price"));
        item.put("match_price", price);
        item.put("change_price", price - close);
        item.put("change_percent", BigDecimal.valueOf((price - close) * 100).divide(BigDecimal.valueOf(close), 2, RoundingMode.HALF_UP).toPlainString());
        for (Map<String, Object> h : st.list("holdings")) {
            if (h.get("otc_code").equals(item.get("stock_code"))) {
                value(h, item);
            }
        }
        return Json.obj("error_no", "0", "error_info", "", "entrust_no", String.valueOf(no));
    }

    /** null when the session is the account's and the password (DES text, as the app sends it) is right. */
    private static String session(Map<String, Object> u, String account, String password) {
        if (u == null || !String.valueOf(u.get("fund_account")).equals(account)) {
            return "登录已失效，请重新登录";
        }
        return BankApis.des(String.valueOf(u.get("password"))).equals(password) ? null : "密码错误";
    }

    /** Fee on a buy of value cents: commissionRate of the value, at most miniPoundage, truncated to cents. */
    private static long fee(State st, long value) {
        @SuppressWarnings("unchecked")
        Map<String, Object> f = (Map<String, Object>) st.seed().get("special_fee");
        long rate = new BigDecimal(String.valueOf(f.get("commissionRate"))).multiply(BigDecimal.valueOf(value)).setScale(0, RoundingMode.DOWN).longValue();
        return Math.min(rate, cents(String.valueOf(f.get("miniPoundage"))));
    }

    /** The user's row of the seed key "holdings" (619008's store) for the item, made when absent. */
    private static Map<String, Object> holding(State st, Map<String, Object> u, Map<String, Object> item) {
        for (Map<String, Object> h : st.list("holdings")) {
            if (h.get("account").equals(u.get("account")) && h.get("otc_code").equals(item.get("stock_code"))) {
                return h;
            }
        }
        Map<String, Object> h = Json.obj("account", u.get("account"), "otc_code", item.get("stock_code"), "otc_name", item.get("stock_name"),
                "current_amount", "0", "enable_amount", "0", "frozen_amount", "0", "delivery_amount", "0",
                "today_buy_amount", "0", "today_sell_amount", "0", "cost_price", "0.00");
        st.list("holdings").add(h);
        return h;
    }

    private static long held(State st, Map<String, Object> u, Map<String, Object> item) {
        for (Map<String, Object> h : st.list("holdings")) {
            if (h.get("account").equals(u.get("account")) && h.get("otc_code").equals(item.get("stock_code"))) {
                return BankApis.num(h.get("enable_amount"));
            }
        }
        return 0;
    }

    /** Adds delta to each named amount of the holding (amounts are whole-number text). */
    private static void add(Map<String, Object> h, long delta, String... keys) {
        for (String k : keys) {
            h.put(k, String.valueOf(BankApis.num(h.get(k)) + delta));
        }
    }

    /** A buy of n at price cents into the holding: moves the average cost; then the values at the item's price. */
    private static void bought(Map<String, Object> h, Map<String, Object> item, long n, long price) {
        long before = BankApis.num(h.get("current_amount"));
        h.put("cost_price", BankApis.yuan((cents(String.valueOf(h.get("cost_price"))) * before + price * n) / (before + n)));
        add(h, n, "current_amount", "enable_amount", "delivery_amount", "today_buy_amount");
        value(h, item);
    }

    private static void value(Map<String, Object> h, Map<String, Object> item) {
        long n = BankApis.num(h.get("current_amount"));
        long price = BankApis.num(item.get("match_price"));
        long cost = cents(String.valueOf(h.get("cost_price"))) * n;
        h.put("last_price", BankApis.yuan(price));
        h.put("market_value", BankApis.yuan(price * n));
        h.put("cost_balance", BankApis.yuan(cost));
        h.put("income_balance", BankApis.yuan(price * n - cost));
        h.put("income_balance_ratio", (cost == 0 ? "0.00" : BigDecimal.valueOf((price * n - cost) * 100)
                .divide(BigDecimal.valueOf(cost), 2, RoundingMode.HALF_UP).toPlainString()) + "%");
    }

    // ---------------------------------------------------------------- helpers

    /** A list reply: data is the list's JSON text; no data key when the list is empty (the screens show their
     *  empty view only then). */
    private static Map<String, Object> list(List<?> rows) {
        return rows.isEmpty() ? Json.obj("error_no", "0", "error_info", "")
                : Json.obj("error_no", "0", "error_info", "", "data", Json.text(rows));
    }

    private static Map<String, Object> lot(State st, Map<String, Object> item) {
        Map<String, Object> lot = BankApis.find(st.list("special_lots"), "stock_code", String.valueOf(item.get("stock_code")));
        return lot == null ? Json.obj() : lot;
    }


    /** Yuan text with at most two decimals to cents; -1 when it is not such a number. */
    static long cents(String yuan) {
        try {
            return new BigDecimal(yuan).movePointRight(2).longValueExact();
        } catch (RuntimeException e) {
            return -1;
        }
    }

    private static long count(String text) {
        return text.matches("\\d{1,9}") ? Long.parseLong(text) : -1;
    }

    /** The seed's addresses ("/img/a.png", ";"-separated lists too) as addresses on this server. */
    private static String url(StubServer s, Object paths) {
        List<String> out = new ArrayList<>();
        for (String p : String.valueOf(paths == null ? "" : paths).split(";")) {
            out.add(p.startsWith("/") ? s.url() + p : p);
        }
        return String.join(";", out);
    }

    private static String today() {
        return now("yyyy-MM-dd");
    }

    private static String now(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }
}
