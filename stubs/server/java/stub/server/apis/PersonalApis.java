/* Part of the backend stand-in (see StubServer): the personal tab and the account screens of module_personal:
 * the account summary (331157), the holdings (619008, seed "holdings", which the market and goods parts change),
 * password changes (331101), SMS codes for resetting a password (331102) and the reset (331103), finding an
 * account's phone (310996) and logging out (310989), under the state lock the other parts take. Passwords arrive
 * DES-encrypted with the app's key; the users keep them in plain text. */
package stub.server.apis;

import stub.server.Json;
import stub.server.Req;
import stub.server.State;
import stub.server.StubServer;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public final class PersonalApis {
    private static final Random RANDOM = new Random();

    private PersonalApis() {
    }

    public static void register(StubServer s) {
        State st = s.state;
        GoodsApis.on(s, "331157.htm", r -> {
            Map<String, Object> u = own(r, "fund_account");
            return u == null ? expired()
                    : Json.obj("error_no", "0", "error_info", "", "user_name", u.get("userName"), "fund_account", u.get("fund_account"));
        });
        GoodsApis.on(s, "619008.htm", r -> {
            Map<String, Object> u = own(r, "stock_account");
            if (u == null) {
                return expired();
            }
            String code = r.p("otc_code", "");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> h : st.list("holdings")) {
                if (h.get("account").equals(u.get("account")) && (code.isEmpty() || code.equals(h.get("otc_code")))) {
                    Map<String, Object> row = Json.obj("fund_account", u.get("fund_account"));
                    row.putAll(h);
                    row.remove("account");
                    rows.add(row);
                }
            }
            if (r.p("current_page_num") != null) {
                rows = Json.page(rows, r.i("current_page_num", 1), r.i("request_num", 20));
            }
            return Json.obj("error_no", "0", "error_info", "", "data", Json.text(rows));
        });
        GoodsApis.on(s, "331101.htm", r -> {
            Map<String, Object> u = own(r, "fund_account");
            String key = "2".equals(r.p("password_type")) ? "password" : "pay_password";
            if (u == null) {
                return Json.obj("error_no", "120001", "error_info", "登录已失效，请重新登录");
            }
            if (!des(String.valueOf(u.get(key))).equals(r.p("password"))) {
                return Json.obj("error_no", "120001", "error_info", "原密码错误");
            }
            u.put(key, plain(r.p("new_password", "")));
            if ("password".equals(key)) {
                st.tokens.values().remove(u.get("account"));
            }
            return Json.obj("error_no", "0", "error_info", "修改成功");
        });
        GoodsApis.on(s, "331102.htm", r -> {
            Map<String, Object> u = find(st, r.p("stock_account", ""));
            if (u == null) {
                return Json.obj("error_no", "-1", "error_info", "账号不存在");
            }
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            st.bag("personal_sms").put(u.get("account") + "/" + r.p("pwd_type", ""), code);
            return Json.obj("error_no", "0", "error_info", "验证码已发送至" + u.get("cell_phone"));
        });
        GoodsApis.on(s, "331103.htm", r -> {
            Map<String, Object> u = find(st, r.p("stock_account", ""));
            String pwdType = r.p("pwd_type", "");
            if (u == null) {
                return Json.obj("error_no", "-1", "error_info", "账号不存在");
            }
            Object code = st.bag("personal_sms").get(u.get("account") + "/" + pwdType);
            if (code == null || !code.equals(r.p("authCode"))) {
                return Json.obj("error_no", "-1", "error_info", "验证码错误");
            }
            st.bag("personal_sms").remove(u.get("account") + "/" + pwdType);
            u.put("payPwd".equals(pwdType) ? "pay_password" : "password", plain(r.p("password", "")));
            if (!"payPwd".equals(pwdType)) {
                st.tokens.values().remove(u.get("account"));
            }
            return Json.obj("error_no", "0", "error_info", "操作成功");
        });
        // one code for two lookups: an account's phone here, an issuer's contacts (seed special_brokers) for
        // module_special, whose handler this one replaces
        GoodsApis.on(s, "310996.htm", r -> {
            String key = r.p("searchAccount", "");
            Map<String, Object> u = find(st, key);
            if (u != null) {
                return Json.obj("error_no", "0", "error_info", "", "mobile", u.get("cell_phone"));
            }
            for (Map<String, Object> b : st.list("special_brokers")) {
                if (key.equals(b.get("broker_code"))) {
                    return Json.obj("error_no", "0", "partFullName", b.get("partFullName"), "contactor", b.get("contactor"),
                            "contactorMobile", b.get("contactorMobile"));
                }
            }
            return Json.obj("error_no", "120001", "error_info", "账号不存在", "error_msg", "账号不存在");
        });
        // error_no 0 is a number here: the app tests the logout reply against "0.0"
        GoodsApis.on(s, "310989.htm", r -> {
            Map<String, Object> u = own(r, "fund_account");
            if (u == null || !r.p("session_token", "").equals(r.token())) {
                return expired();
            }
            st.tokens.remove(r.token());
            return Json.obj("error_no", 0, "error_info", "");
        });
    }

    /** The session's user, if the account parameter names its fund account. */
    private static Map<String, Object> own(Req r, String param) {
        Map<String, Object> u = r.user();
        return u != null && String.valueOf(u.get("fund_account")).equals(r.p(param)) ? u : null;
    }

    private static Map<String, Object> expired() {
        return Json.obj("error_no", "-1002", "error_info", "登录已失效，请重新登录");
    }

    /** The user whose account, fund account or user id is the text. */
    private static Map<String, Object> find(State st, String text) {
        for (Map<String, Object> u : st.users.values()) {
            if (text.equals(u.get("account")) || text.equals(u.get("fund_account")) || text.equals(u.get("user_id"))) {
                return u;
            }
        }
        return null;
    }

    private static Cipher cipher(int mode) throws Exception {
        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        cipher.init(mode, SecretKeyFactory.getInstance("DES")
                .generateSecret(new DESKeySpec("lexueka!".getBytes(StandardCharsets.UTF_8))));
        return cipher;
    }

    static String des(String text) throws Exception {
        return Base64.getEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE).doFinal(text.getBytes(StandardCharsets.UTF_8)));
    }

    private static String plain(String sent) throws Exception {
        return new String(cipher(Cipher.DECRYPT_MODE).doFinal(Base64.getDecoder().decode(sent)), StandardCharsets.UTF_8);
    }
}
