/* Part of the backend stand-in (see StubServer): bank cards and funds of module_personal. Each user has a deposit
 * account (status P = not opened, O = opened; tax 5 = phone to bind, 6 = card to bind, 1 = settlement card bound;
 * area set = UnionPay protocol signed), SMS codes, a balance in cents (the user's "balance"), recharges, withdrawals
 * and the fund records that 332250 and 332251 list. Banks, regions and branches come from seed.json. */
package stub.server.apis;

import stub.server.Json;
import stub.server.Req;
import stub.server.State;
import stub.server.StubServer;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public final class BankApis {
    private static final Random RANDOM = new Random();

    private BankApis() {
    }

    public static void register(StubServer s) {
        State st = s.state;
        s.on("2010100003.htm", r -> card(st, r, false));
        s.on("2010100004.htm", r -> card(st, r, true));
        s.on("2010100090.htm", r -> {
            Map<String, Object> u = r.user();
            if (u == null) {
                return Json.obj("error_no", "-1002", "error_msg", "登录已失效，请重新登录");
            }
            Map<String, Object> b = account(st, u);
            return Json.obj("error_no", "0", "error_msg", "", "status", b.get("status"), "tax", b.get("tax"),
                    "area", b.get("area"), "idKind", b.get("idKind"));
        });
        s.on("2010101106.htm", r -> {
            String code = r.p("bankBranchCode", "");
            if (code.isEmpty()) {
                return Json.obj("error_no", "0", "error_info", "");
            }
            Map<String, Object> branch = find(st.list("bank_branches"), "bankBranchNo", code);
            return branch == null ? Json.obj("error_no", "-1", "error_info", "未找到该支行")
                    : Json.obj("error_no", "0", "error_info", "", "result_obj", Json.text(branch));
        });
        GoodsApis.on(s, "2010100086.htm", r -> sms(st, r));
        GoodsApis.on(s, "2010100015.htm", r -> open(st, r));
        GoodsApis.on(s, "2010100041.htm", r -> bind(st, r));
        GoodsApis.on(s, "2010100079.htm", r -> {
            Map<String, Object> u = r.user();
            if (u == null) {
                return fund("-1002", "登录已失效，请重新登录");
            }
            Map<String, Object> b = account(st, u);
            if (!"1".equals(b.get("tax")) && isEmpty(b.get("area"))) {
                return fund("3001", "未绑定银行卡");
            }
            b.put("area", "");
            b.put("bank_account", "");
            if ("1".equals(b.get("tax"))) {
                b.put("tax", "6");
            }
            return fund("0000", "解绑成功");
        });
        s.on("2010101101.htm", r -> lookup(st.list("bank_types"), null, null));
        s.on("2010101102.htm", r -> lookup(st.list("bank_provinces"), null, null));
        s.on("2010101103.htm", r -> lookup(st.list("bank_cities"), "provenienceCode", r.p("provenienceCode", "")));
        s.on("2010101104.htm", r -> lookup(st.list("bank_areas"), "cityCode", r.p("cityCode", "")));
        s.on("2010101105.htm", r -> branches(st, r));
        GoodsApis.on(s, "619014.htm", r -> r.user() == null ? Json.obj("error_no", "-1002", "error_info", "登录已失效，请重新登录") : money(st, r.user()));
        GoodsApis.on(s, "333000.htm", r -> transfer(s, r));
        GoodsApis.on(s, "pay.htm", r -> {
            Map<String, Object> rec = paid(st, r.p("order_no", ""));
            return rec == null ? "<p>订单不存在或已支付</p>" : "<p>支付成功：" + yuan(num(rec.get("amount"))) + "元</p>";
        });
        GoodsApis.on(s, "332250.htm", r -> {
            Map<String, Object> u = r.user();
            if (u == null) {
                return Json.obj("error_no", "-1002", "error_info", "登录已失效，请重新登录");
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> f : records(st, u, r.p("start_date", ""), r.p("end_date", ""))) {
                rows.add(Json.obj("init_date", f.get("date"), "entrust_time", f.get("time"), "trans_name", f.get("name"),
                        "occur_balance", yuan(num(f.get("amount"))), "entrust_no", f.get("no"), "trans_status", f.get("status")));
            }
            rows = Json.page(rows, r.i("current_page_num", 1), r.i("request_num", 20));
            // no data key when nothing is found, as the screen shows its empty view only then
            return rows.isEmpty() ? Json.obj("error_no", "0", "error_info", "")
                    : Json.obj("error_no", "0", "error_info", "", "data", Json.text(rows));
        });
        GoodsApis.on(s, "332251.htm", r -> {
            Map<String, Object> u = r.user();
            String from = r.p("search_start_date", "");
            String to = r.p("search_end_date", "");
            List<Map<String, Object>> rows = new ArrayList<>();
            if (u == null) {
                rows.add(Json.obj("error_no", "-1002", "error_info", "登录已失效，请重新登录"));
            } else if (!from.matches("\\d{8}") || !to.matches("\\d{8}")) {
                rows.add(Json.obj("error_no", "-1", "error_info", "请选择查询日期"));
            } else if (from.compareTo(to) > 0) {
                rows.add(Json.obj("error_no", "-1", "error_info", "开始日期不能晚于结束日期"));
            } else {
                for (Map<String, Object> f : records(st, u, from, to)) {
                    rows.add(Json.obj("flow_no", f.get("no"), "trans_code_desc", f.get("name"),
                            "occur_time", f.get("date") + " " + f.get("time"), "occur_balance", yuan(num(f.get("amount"))),
                            "post_balance", yuan(num(f.get("post")))));
                }
            }
            return rows.isEmpty() ? Json.obj("error_no", "0", "error_info", "")
                    : Json.obj("error_no", "0", "error_info", "", "data", Json.text(rows));
        });
    }

    /** 619014: the user's money; the balance is free cash, buy orders resting in the market hold their value. */
    private static Map<String, Object> money(State st, Map<String, Object> u) {
        long cash = cents(u);
        long held = 0;
        long market = 0;
        long in = 0;
        long out = 0;
        for (Map<String, Object> o : st.list("special_orders")) {
            if (u.get("fund_account").equals(o.get("account")) && "1".equals(o.get("entrust_bs"))) {
                held += num(o.get("price")) * num(o.get("amount"));
            }
        }
        for (Map<String, Object> h : st.list("holdings")) {
            Map<String, Object> item = st.item(String.valueOf(h.get("otc_code")));
            if (u.get("account").equals(h.get("account")) && item != null) {
                market += num(h.get("current_amount")) * num(item.get("match_price"));
            }
        }
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        for (Map<String, Object> d : GoodsApis.deals(st, u)) {
            if (today.equals(d.get("match_date"))) {
                long value = num(d.get("match_price")) * num(d.get("match_amount"));
                in += num(d.get("entrust_bs")) == 1 ? value : 0;
                out += num(d.get("entrust_bs")) == 1 ? 0 : value;
            }
        }
        return Json.obj("error_no", "0", "error_info", "", "fund_account", u.get("fund_account"), "fund_balance", yuan(cash),
                "current_balance", yuan(cash), "enable_balance", yuan(cash), "fetch_balance", yuan(cash), "frozen_balance", yuan(held),
                "market_value", yuan(market), "asset_balance", yuan(cash + held + market), "trade_in_balance", yuan(in),
                "trade_out_balance", yuan(out));
    }

    /** The user's deposit account, started from the seed key bank_accounts (by account) or as not opened. */
    public static Map<String, Object> account(State st, Map<String, Object> user) {
        Map<String, Object> b = st.userBag(user, "bank");
        if (b.isEmpty()) {
            b.putAll(Json.obj("status", "P", "tax", "5", "area", "", "idKind", "P01", "holder_name", "", "id_no", "",
                    "bank_account", "", "bank_branch", "", "bank_client_no", "", "mobile", user.get("cell_phone")));
            Map<String, Object> seeded = find(st.list("bank_accounts"), "account", String.valueOf(user.get("account")));
            if (seeded != null) {
                b.putAll(seeded);
            }
        }
        return b;
    }

    /** 2010100003 (status of the deposit account) and 2010100004 (its card). */
    private static Object card(State st, Req r, boolean withCard) {
        Map<String, Object> u = r.user();
        if (u == null) {
            return Json.obj("error_no", "-1002", "error_info", "登录已失效，请重新登录");
        }
        Map<String, Object> b = account(st, u);
        Map<String, Object> branch = find(st.list("bank_branches"), "bankBranchNo", String.valueOf(b.get("bank_branch")));
        Map<String, Object> reply = Json.obj("error_no", "0", "error_info", "", "status", b.get("status"),
                "fund_account", u.get("fund_account"), "holder_name", b.get("holder_name"), "id_no", b.get("id_no"),
                "id_kind", b.get("idKind"), "bank_account", b.get("bank_account"), "busi_license", b.get("bank_account"),
                "bank_branch", b.get("bank_branch"));
        if (withCard) {
            reply.putAll(Json.obj("bank_client_no", b.get("bank_client_no"), "area", b.get("area"), "mobile", b.get("mobile"),
                    "bank_name", branch == null ? "" : branch.get("bankFullName"), "channel_bank_no", "ysepay"));
        }
        return reply;
    }

    /** 2010100086: an SMS code of the given type for the account's phone. */
    private static Object sms(State st, Req r) {
        Map<String, Object> u = r.user();
        if (u == null) {
            return Json.obj("error_no", "-1002", "is_success", "false", "error_msg", "登录已失效，请重新登录", "error", "");
        }
        Map<String, Object> b = account(st, u);
        String type = r.p("codeType", "0");
        String why = null;
        if (r.p("reprName", "").trim().isEmpty() || r.p("reprIdCode", "").isEmpty()) {
            why = "请填写姓名和证件号码";
        } else if ("O".equals(b.get("status")) && !r.p("reprIdCode").equals(b.get("id_no"))) {
            why = "证件号码与开户信息不一致";
        } else if ("2".equals(type) && r.p("bankAccount", "").isEmpty()) {
            why = "请填写银行卡号";
        }
        if (why != null) {
            return Json.obj("error_no", "-1", "is_success", "false", "success", "false", "error_msg", "验证码发送失败：", "error", why);
        }
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        String serial = String.valueOf(st.nextId());
        b.putAll(Json.obj("sms_code", code, "sms_type", type, "yzmxh", serial));
        return Json.obj("error_no", "0", "is_success", "true", "success", "true", "error_msg", "", "error", "", "yzmxh", serial);
    }

    /** 2010100015: opens the deposit account with the chosen branch. */
    private static Object open(State st, Req r) {
        Map<String, Object> u = r.user();
        if (u == null) {
            return fund("-1002", "登录已失效，请重新登录");
        }
        Map<String, Object> b = account(st, u);
        if ("O".equals(b.get("status"))) {
            return fund("2106", "账户已开户");
        }
        String idNo = r.p("idNo", "").trim();
        if (!idNo.matches("\\d{17}[\\dXx]")) {
            return fund("1001", "请输入正确的证件号码");
        }
        Map<String, Object> branch = find(st.list("bank_branches"), "bankBranchNo", r.p("bankBranch", ""));
        if (branch == null) {
            return fund("1002", "请选择开户支行");
        }
        b.putAll(Json.obj("status", "O", "tax", "5", "area", "", "idKind", r.p("idKind", "P01"), "id_no", idNo,
                "holder_name", u.get("userName"), "bank_account", r.p("bankAccount", ""), "bank_branch", branch.get("bankBranchNo"),
                "bank_client_no", r.p("bankClientNo", String.valueOf(branch.get("bankCode")))));
        return fund("0000", "开户成功");
    }

    /** 2010100041: binds the phone (000505), the settlement card (010505) or signs the UnionPay protocol (000504). */
    private static Object bind(State st, Req r) {
        Map<String, Object> u = r.user();
        if (u == null) {
            return fund("-1002", "登录已失效，请重新登录");
        }
        Map<String, Object> b = account(st, u);
        String sub = r.p("subTransCode", "");
        String needTax = "000505".equals(sub) ? "5" : "010505".equals(sub) ? "6" : null;
        String type = "000505".equals(sub) ? "0" : "010505".equals(sub) ? "2" : "3";
        boolean stateOk = "O".equals(b.get("status")) && ("000504".equals(sub)
                ? !"5".equals(b.get("tax")) && isEmpty(b.get("area")) : needTax != null && needTax.equals(b.get("tax")));
        if (!stateOk) {
            return fund("3003", "当前状态不能办理此业务");
        }
        if (b.get("sms_code") == null || !b.get("sms_code").equals(r.p("dxyzm")) || !type.equals(b.get("sms_type"))
                || (!"000505".equals(sub) && !String.valueOf(b.get("yzmxh")).equals(r.p("yzmxh")))) {
            return fund("3002", "短信验证码错误");
        }
        b.remove("sms_code");
        if ("000505".equals(sub)) {
            b.put("tax", "6");
        } else if ("010505".equals(sub)) {
            if (r.p("bankAccount", "").isEmpty()) {
                return fund("3004", "请填写银行卡号");
            }
            b.put("bank_account", r.p("bankAccount"));
            b.put("tax", "1");
        } else {
            Map<String, Object> branch = find(st.list("bank_branches"), "bankBranchNo", String.valueOf(b.get("bank_branch")));
            b.put("area", branch == null ? "1" : branch.get("areaCode"));
        }
        return fund("0000", "交易成功");
    }

    /** 2010101101-2010101104: a seeded list, optionally filtered by its parent's code. */
    private static Object lookup(List<Map<String, Object>> all, String key, String value) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> m : all) {
            if (key == null || value.equals(m.get(key))) {
                rows.add(m);
            }
        }
        return Json.obj("success", true, "result_msg", "", "result_obj", Json.text(rows));
    }

    /** 2010101105: the branches of a bank in a province (and city and area when given) whose name holds the keywords. */
    private static Object branches(State st, Req r) {
        String bank = r.p("bankCode", "");
        String province = r.p("provenienceCode", "");
        if (bank.isEmpty() || province.isEmpty()) {
            return Json.obj("error_no", "-1", "error_info", "请选择银行和省份");
        }
        String city = r.p("cityCode", "");
        String area = r.p("areaCode", "");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> br : st.list("bank_branches")) {
            Map<String, Object> a = find(st.list("bank_areas"), "areaCode", String.valueOf(br.get("areaCode")));
            Map<String, Object> c = a == null ? null : find(st.list("bank_cities"), "cityCode", String.valueOf(a.get("cityCode")));
            if (bank.equals(br.get("bankCode")) && c != null && province.equals(c.get("provenienceCode"))
                    && (city.isEmpty() || city.equals(c.get("cityCode"))) && (area.isEmpty() || area.equals(br.get("areaCode")))
                    && String.valueOf(br.get("bankFullName")).contains(r.p("keywords", ""))) {
                rows.add(br);
            }
        }
        return Json.obj("error_no", "0", "error_info", "", "result_obj", Json.text(rows));
    }

    /** 333000: recharge (direction 1; terminal 907 Alipay, 101 WeChat, 102 UnionPay) or withdraw (direction 2). */
    private static Object transfer(StubServer s, Req r) {
        Map<String, Object> u = r.user();
        if (u == null) {
            return Json.obj("error_no", "-1002", "error_info", "登录已失效，请重新登录");
        }
        Map<String, Object> b = account(s.state, u);
        boolean in = "1".equals(r.p("transfer_direction"));
        String terminal = r.p("terminal", "");
        long amount;
        try {
            amount = new BigDecimal(r.p("occur_balance", "")).movePointRight(2).longValueExact();
        } catch (RuntimeException e) {
            return Json.obj("error_no", "-1", "error_info", "请输入正确的金额");
        }
        if (!payPassword(u, r.p("fund_password", ""))) {
            return Json.obj("error_no", "-1", "error_info", "支付密码错误");
        }
        if (amount <= 0) {
            return Json.obj("error_no", "-1", "error_info", "金额必须大于0");
        }
        if (!in) {
            if (!"1".equals(b.get("tax"))) {
                return Json.obj("error_no", "-1", "error_info", "请先绑定结算卡");
            }
            if (amount > cents(u)) {
                return Json.obj("error_no", "-1", "error_info", "可提现金额不足");
            }
            record(s.state, u, "提现", -amount, "已受理", true);
            return Json.obj("error_no", "0", "error_info", "提现申请已提交，资金将转入结算卡");
        }
        if (amount > 3000000) {
            return Json.obj("error_no", "-1", "error_info", "单笔充值不能超过30000元");
        }
        switch (terminal) {
            case "102":
                if (isEmpty(b.get("area"))) {
                    return Json.obj("error_no", "-9995", "error_info", "请先绑定银联支付卡");
                }
                record(s.state, u, "银联充值", amount, "成功", true);
                return Json.obj("error_no", "0", "error_info", "充值成功", "post_url", "");
            case "907":
            case "101":
                Map<String, Object> rec = record(s.state, u, "907".equals(terminal) ? "支付宝充值" : "微信充值", amount, "待支付", false);
                String order = String.valueOf(rec.get("no"));
                return Json.obj("error_no", "0", "error_info", "", "post_url",
                        "907".equals(terminal) ? s.url() + "/pay.htm?order_no=" + order : order);
            default:
                return Json.obj("error_no", "-1", "error_info", "请选择支付方式");
        }
    }

    /** Adds a fund record; when applied, the balance moves at once and the record keeps the balance after it. */
    private static Map<String, Object> record(State st, Map<String, Object> u, String name, long amount, String status, boolean apply) {
        Date now = new Date();
        Map<String, Object> rec = Json.obj("account", u.get("account"), "date", new SimpleDateFormat("yyyyMMdd").format(now),
                "time", new SimpleDateFormat("HHmmss").format(now), "name", name, "amount", amount, "status", status,
                "no", "F" + st.nextId(), "post", cents(u));
        if (apply) {
            u.put("balance", cents(u) + amount);
            rec.put("post", cents(u));
        }
        st.list("fund_flows").add(rec);
        return rec;
    }

    /** pay.htm: the payment page of a pending recharge; paying credits the balance. */
    private static Map<String, Object> paid(State st, String order) {
        Map<String, Object> rec = find(st.list("fund_flows"), "no", order);
        if (rec == null || !"待支付".equals(rec.get("status"))) {
            return null;
        }
        Map<String, Object> u = st.users.get(String.valueOf(rec.get("account")));
        u.put("balance", cents(u) + num(rec.get("amount")));
        rec.put("status", "成功");
        rec.put("post", cents(u));
        return rec;
    }

    /** The user's fund records dated from..to (yyyyMMdd, either may be empty), newest first. */
    private static List<Map<String, Object>> records(State st, Map<String, Object> u, String from, String to) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> f : st.list("fund_flows")) {
            String d = String.valueOf(f.get("date"));
            if (String.valueOf(u.get("account")).equals(f.get("account")) && (from.isEmpty() || d.compareTo(from) >= 0)
                    && (to.isEmpty() || d.compareTo(to) <= 0)) {
                rows.add(f);
            }
        }
        rows.sort((a, b) -> (String.valueOf(b.get("date")) + b.get("time")).compareTo(String.valueOf(a.get("date")) + a.get("time")));
        return rows;
    }

    /** The pay password as the app sends it. */
    static boolean payPassword(Map<String, Object> u, String sent) {
        return des(String.valueOf(u.get("pay_password"))).equals(sent);
    }

    /** A password as the app sends it: DES (ECB, PKCS5, the key of the app's DesUtils) in Base64. */
    static String des(String text) {
        try {
            Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance("DES")
                    .generateSecret(new DESKeySpec("lexueka!".getBytes(StandardCharsets.UTF_8))));
            return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static Map<String, Object> fund(String code, String desc) {
        String no = "0000".equals(code) || "2106".equals(code) ? "0" : code.startsWith("-") ? code : "-1";
        return Json.obj("error_no", no, "error_info", desc, "enum_fund_code", code, "enum_fund_desc", desc);
    }

    public static Map<String, Object> find(List<Map<String, Object>> list, String key, String value) {
        for (Map<String, Object> m : list) {
            if (value.equals(String.valueOf(m.get(key)))) {
                return m;
            }
        }
        return null;
    }

    static boolean isEmpty(Object o) {
        return o == null || "".equals(o) || "0".equals(o);
    }

    static long num(Object o) {
        return o instanceof Number ? ((Number) o).longValue() : Long.parseLong(String.valueOf(o));
    }

    /** The user's balance in cents. */
    public static long cents(Map<String, Object> u) {
        return u.get("balance") == null ? 0 : num(u.get("balance"));
    }

    public static String yuan(long cents) {
        return BigDecimal.valueOf(cents, 2).toPlainString();
    }
}
