/* Part of the backend stand-in (see StubServer): the endpoints of the app's start and of module_home. The version
 * file (down.json), the image base of the home page (331109), agreement activities and their pre-bid (319220-319228,
 * 319224 storage; GoodsApis answers 313002 from home_paid_accounts), merchants and channels (800116, 800118).
 * Activities, merchants, channels, payment accounts and storage come from seed.json (home_*); an activity's state
 * (1 running, 2 not started, 3 ended) follows its dates; pre-bids are kept in the list home_trades and take from the
 * user's balance (cents). Amounts the app parses as integers are sent as strings. */
package stub.server.apis;

import stub.server.Json;
import stub.server.Req;
import stub.server.State;
import stub.server.StubServer;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public final class HomeApis {

    private HomeApis() {
    }

    public static void register(StubServer s) {
        State st = s.state;
        s.on("down.json", r -> version(st));
        s.on("331109.htm", r -> "uc_upload_img".equals(r.p("Biz_type"))
                ? Json.obj("is_success", true, "error_no", 0, "error_info", s.url() + "/img/")
                : Json.obj("is_success", false, "error_no", -1, "error_info", "未知业务类型"));
        s.on("319220.htm", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> a : st.list("home_activities")) {
                if (match(a, "plate_code", r.p("plateCode")) && match(a, "broker_code", r.p("brokerCode"))) {
                    rows.add(activity(s, a));
                }
            }
            return data(r.p("pageNo") == null ? rows : Json.page(rows, r.i("pageNo", 1), r.i("pageSize", 20)));
        });
        s.on("319221.htm", r -> {
            Map<String, Object> a = find(st.list("home_activities"), "activity_id", r.p("activity_id", "").split("#")[0]);
            if (a == null) {
                return Json.obj("is_success", "false", "error_no", "-1", "error_info", "活动不存在");
            }
            Map<String, Object> m = activity(s, a);
            for (String k : new String[]{"stock_code", "share_price", "sort_name", "public_chain", "stock_url", "patch_info", "buy_know", "rate", "min_fee"}) {
                m.put(k, a.get(k));
            }
            m.put("desc_image", img(s, a.get("desc_image")));
            m.put("total_num", m.get("share_num"));
            m.put("is_success", "true");
            m.put("error_no", "0");
            return m;
        });
        s.on("319222.htm", r -> {
            Map<String, Object> a = find(st.list("home_activities"), "activity_id", r.p("activity_id", ""));
            String account = r.p("trade_account", "");
            Object alloc = a == null ? null : allocation(st, a, account);
            return data(List.of(Json.obj("directional", a == null ? "0" : a.get("directional"), "can_buy", alloc == null ? "0" : "1",
                    "trade_num", alloc == null ? "0" : String.valueOf(alloc), "trade_account", account)));
        });
        s.on("319228.htm", r -> {
            Map<String, Object> u = r.user();
            Map<String, Object> a = find(st.list("home_activities"), "activity_id", r.p("activity_id", ""));
            if (u == null) {
                return Json.obj("is_success", "false", "error_no", "-1001", "error_info", "登录失效，请重新登录");
            }
            Object alloc = a == null ? null : allocation(st, a, String.valueOf(u.get("fund_account")));
            if (alloc == null) {
                return Json.obj("is_success", "false", "error_no", "-1", "error_info", "您不在本次定向预拍名单内或已完成认购");
            }
            long n = ((Number) alloc).longValue();
            return Json.obj("is_success", "true", "error_no", "0", "dir_buy_amount", String.valueOf(n),
                    "avg_price", String.valueOf(priceCents(a)), "fee", String.valueOf(fee(a, n * priceCents(a))));
        });
        s.on("319224.htm", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> p : st.list("home_storage")) {
                if (match(p, "stock_code", r.p("stockCode"))) {
                    rows.add(p);
                }
            }
            return data(rows);
        });
        s.on("319223.htm", r -> preBid(st, r));
        s.on("800116.htm", r -> {
            boolean channels = "1".equals(r.p("queryType"));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> m : st.list(channels ? "home_channels" : "home_merchants")) {
                if (channels || match(m, "creator_code", r.p("creatorCode"))) {
                    Map<String, Object> row = Json.obj();
                    m.forEach((k, v) -> row.put(k, k.startsWith("img_") ? img(s, v) : String.valueOf(v)));
                    rows.add(row);
                }
            }
            rows.sort((x, y) -> Integer.valueOf(String.valueOf(x.get("sort_num"))).compareTo(Integer.valueOf(String.valueOf(y.get("sort_num")))));
            List<Map<String, Object>> page = Json.page(rows, r.i("pageNo", 1), r.i("pageSize", 20));
            // An empty page is "list":"" followed by the other keys, as the app detects it.
            return Json.obj("list", page.isEmpty() ? "" : page, "is_success", "true", "error_no", "0", "error_msg", "",
                    "total_count", String.valueOf(rows.size()));
        });
        s.on("800118.htm", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> item : st.list("items")) {
                Map<String, Object> m = find(st.list("home_merchants"), "company_code2", String.valueOf(item.get("broker_code")));
                if (match(item, "broker_code", r.p("agentCode")) && (r.p("creatorCode") == null || m != null && match(m, "creator_code", r.p("creatorCode")))) {
                    rows.add(Json.obj("stock_code", item.get("stock_code"), "stock_name", item.get("stock_name"),
                            "market_value", String.valueOf(item.get("market_value")), "match_price", yuan(item.get("match_price")),
                            "change_price", yuan(item.get("change_price")), "change_percent", item.get("change_percent") + "%"));
                }
            }
            return data(r.p("pageNo") == null ? rows : Json.page(rows, r.i("pageNo", 1), r.i("pageSize", 20)));
        });
    }

    /** The version file, kept in a bag so that a test can publish another version. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> version(State st) {
        Map<String, Object> v = st.bag("home_version");
        ((Map<String, Object>) st.seed().get("home_version")).forEach(v::putIfAbsent);
        return v;
    }

    /** 319223: pay for a pre-bid with the pay password, from the balance or a payment account. */
    private static synchronized Object preBid(State st, Req r) {
        Map<String, Object> u = r.user();
        if (u == null) {
            return Json.obj("is_success", "false", "error_code", "-1001", "error_info", "登录失效，请重新登录");
        }
        Map<String, Object> a = find(st.list("home_activities"), "activity_id", r.p("activity_id", ""));
        String state = a == null ? "" : state(a);
        String account = String.valueOf(u.get("fund_account"));
        long n = r.i("trade_num", 0);
        String error = a == null ? "活动不存在" : "2".equals(state) ? "活动未开始" : "3".equals(state) ? "活动已结束"
                : r.p("contract_id", "").isEmpty() ? "请先同意预拍须知"
                : !BankApis.payPassword(u, r.p("activity_password")) ? "支付密码错误"
                : n <= 0 ? "请输入有效的预拍数量"
                : find(st.list("home_storage"), "address_code", r.p("address_code", "")) == null ? "存放地址无效"
                : !account.equals(r.p("trade_account")) ? "交易账户不符" : null;
        Object alloc = a == null ? null : allocation(st, a, account);
        if (error == null && "1".equals(a.get("directional"))) {
            error = alloc == null ? "您不在本次定向预拍名单内或已完成认购" : ((Number) alloc).longValue() != n ? "认购数量须为分配数量" : null;
        } else if (error == null && n > ((Number) a.get("share_num")).longValue() - sold(st, a)) {
            error = "预拍数量不能超过剩余可预拍数量";
        }
        long amount = a == null ? 0 : n * priceCents(a);
        long fee = a == null ? 0 : fee(a, amount);
        String paid = r.p("paid_account");
        if (error == null && paid != null) {
            boolean ok = false;
            for (Map<String, Object> p : st.list("home_paid_accounts")) {
                ok |= account.equals(p.get("stock_account")) && a.get("stock_code").equals(p.get("stock_code")) && paid.equals(p.get("paid_account"));
            }
            error = ok ? null : "代付账户不可用";
        } else if (error == null && ((Number) u.get("balance")).longValue() < amount + fee) {
            error = "可用余额不足";
        }
        if (error != null) {
            return Json.obj("is_success", "false", "error_code", "-1", "error_info", error);
        }
        if (paid == null) {
            u.put("balance", ((Number) u.get("balance")).longValue() - amount - fee);
        }
        st.list("home_trades").add(Json.obj("activity_id", a.get("activity_id"), "trade_account", account, "trade_num", n,
                "trade_amount", amount, "fee", fee, "paid_account", paid, "address_code", r.p("address_code"),
                "gmt_create", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())));
        return Json.obj("is_success", "true", "error_code", "0", "error_info", "操作成功", "trade_num", String.valueOf(n),
                "trade_amount", String.valueOf(amount));
    }

    /** One row of the activity list. */
    private static Map<String, Object> activity(StubServer s, Map<String, Object> a) {
        return Json.obj("activity_id", a.get("activity_id"), "activity_name", a.get("activity_name"), "activity_status", state(a),
                "gmt_start", a.get("gmt_start"), "gmt_end", a.get("gmt_end"), "list_image", img(s, a.get("list_image")),
                "share_num", String.valueOf(a.get("share_num")), "trade_success_num", String.valueOf(sold(s.state, a)));
    }

    private static String state(Map<String, Object> a) {
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date now = new Date();
            return now.before(f.parse(String.valueOf(a.get("gmt_start")))) ? "2" : now.after(f.parse(String.valueOf(a.get("gmt_end")))) ? "3" : "1";
        } catch (ParseException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Seeded sales plus the pre-bids made here. */
    private static long sold(State st, Map<String, Object> a) {
        long n = ((Number) a.get("sold")).longValue();
        for (Map<String, Object> t : st.list("home_trades")) {
            n += a.get("activity_id").equals(t.get("activity_id")) ? ((Number) t.get("trade_num")).longValue() : 0;
        }
        return n;
    }

    /** The quantity allotted to the account in a directed activity, while it has not been paid. */
    private static Object allocation(State st, Map<String, Object> a, String account) {
        Object n = a.get("allocations") == null ? null : ((Map<String, Object>) a.get("allocations")).get(account);
        for (Map<String, Object> t : st.list("home_trades")) {
            if (a.get("activity_id").equals(t.get("activity_id")) && account.equals(t.get("trade_account"))) {
                return null;
            }
        }
        return "1".equals(a.get("directional")) ? n : null;
    }

    private static long priceCents(Map<String, Object> a) {
        return Math.round(Double.parseDouble(String.valueOf(a.get("share_price"))) * 100);
    }

    private static long fee(Map<String, Object> a, long amount) {
        return Math.max(Math.round(amount * Double.parseDouble(String.valueOf(a.get("rate")))), Long.parseLong(String.valueOf(a.get("min_fee"))));
    }

    private static String yuan(Object cents) {
        return String.format("%.2f", ((Number) cents).longValue() / 100.0);
    }

    /** A seeded picture path as the full address the app loads. */
    private static String img(StubServer s, Object path) {
        return String.valueOf(path).startsWith("/") ? s.url() + path : String.valueOf(path);
    }

    /** The envelope whose data is the JSON text of the rows. */
    private static Map<String, Object> data(List<Map<String, Object>> rows) {
        return Json.obj("is_success", "true", "error_no", "0", "data", Json.text(rows));
    }

    private static boolean match(Map<String, Object> m, String key, String wanted) {
        return wanted == null || wanted.isEmpty() || wanted.equals(String.valueOf(m.get(key)));
    }

    private static Map<String, Object> find(List<Map<String, Object>> list, String key, String value) {
        for (Map<String, Object> m : list) {
            if (value.equals(String.valueOf(m.get(key)))) {
                return m;
            }
        }
        return null;
    }
}
