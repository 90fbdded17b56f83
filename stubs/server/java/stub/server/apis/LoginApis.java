/* Part of the backend stand-in (see StubServer): login and registration of module_login. The on-screen captcha
 * (1.htm) is issued per account and checked by the login (310980), which opens a session; the SMS code
 * (3001818003) is issued per phone, verified (3001818004) and used by the registration (3001811004), which stores
 * the user with their own invite address (the login answers it as qrcode_url); uploads (2001808203) are kept and
 * served back under the URL they answer; agreement pages (3001813016) come from the seed's "agreements". Passwords
 * arrive DES-encrypted with the app's key; users keep them in plain text, as in the seed. */
package stub.server.apis;

import stub.server.Json;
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

public final class LoginApis {
    private static final Random RANDOM = new Random();

    private LoginApis() {
    }

    public static void register(StubServer s) {
        State st = s.state;
        s.on("1.htm", r -> {
            String code = String.format("%04d", RANDOM.nextInt(10000));
            st.bag("captcha").put(r.p("stock_account", ""), code);
            return Json.obj("error_no", "0", "check_code", code);
        });
        // error_no: the app compares a number (0, 120001) as "0.0"/"120001.0" and the strings "-1006" and "-1"
        s.on("310980.htm", r -> {
            String account = r.p("stock_account", "");
            if (!r.p("check_code", "").equals(st.bag("captcha").get(account))) {
                return Json.obj("error_no", "-1006", "error_info", "验证码错误");
            }
            Map<String, Object> u = user(st, account);
            if (u == null) {
                return Json.obj("error_no", 120001, "error_info", "账号或密码不正确");
            }
            if (!PersonalApis.des(String.valueOf(u.get("password"))).equals(r.p("login_password"))) {
                return Json.obj("error_no", "-1", "error_info", "密码不正确");
            }
            st.bag("captcha").remove(account);
            return Json.obj("error_no", 0, "error_info", "", "is_success", "true", "session_token", st.login(u),
                    "user_id", u.get("user_id"), "fund_account", u.get("fund_account"), "userName", u.get("userName"),
                    "qrcode_url", u.get("qrcode_url"));
        });
        s.on("3001813016.htm", r -> {
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> a : st.list("agreements")) {
                if (String.valueOf(a.get("code")).equals(r.p("code"))) {
                    rows.add(Json.obj("name", a.get("title"), "value", a.get("content")));
                }
            }
            return rows.isEmpty() ? Json.obj("error_no", "-1", "error_msg", "协议不存在", "is_success", "false")
                    : Json.obj("error_no", "0", "is_success", "true", "data", Json.text(rows));
        });
        // error_no of the registration calls are strings: the app compares "0" and "01004047"
        s.on("3001818003.htm", r -> {
            String phone = r.p("cell_phone", "");
            if (!phone.matches("1\\d{10}")) {
                return Json.obj("error_no", "01004047", "error_msg", "请输入正确的手机号码");
            }
            if (user(st, phone) != null) {
                return Json.obj("error_no", "01004047", "error_msg", "该手机号已注册");
            }
            st.bag("sms").put(phone, String.format("%06d", RANDOM.nextInt(1000000)));
            return Json.obj("error_no", "0", "error_msg", "");
        });
        s.on("3001818004.htm", r -> Json.obj("error_no", "0", "error_msg", "",
                "data", String.valueOf(r.p("code", "").equals(st.bag("sms").get(r.p("cell_phone", ""))))));
        s.on("2001808203.htm", r -> {
            byte[] file = r.file("byte_data");
            if (file == null || file.length == 0) {
                return Json.obj("error_no", "-1", "error_msg", "文件为空", "access_url", "");
            }
            String name = "upload" + st.nextId() + ".png";
            s.on(name, get -> file);
            return Json.obj("error_no", "0", "error_msg", "", "access_url", s.url() + "/files/" + name);
        });
        s.on("3001811004.htm", r -> {
            String account = r.p("account", "");
            String phone = r.p("cell_phone", "");
            String error = account.isEmpty() || r.p("cert_no", "").isEmpty() || r.p("part_full_name", "").isEmpty() ? "请填写完整的注册信息"
                    : user(st, account) != null || user(st, phone) != null ? "该账号已注册"
                    : !r.p("code", "").equals(st.bag("sms").get(phone)) ? "验证码错误"
                    : !plain(r.p("password", "")).equals(plain(r.p("confirm_password", ""))) ? "两次输入的登录密码不一致"
                    : !plain(r.p("pay_pwd", "")).equals(plain(r.p("confirm_pay_pwd", ""))) ? "两次输入的支付密码不一致"
                    : plain(r.p("password", "")).isEmpty() || plain(r.p("pay_pwd", "")).isEmpty() ? "请设置登录密码和支付密码"
                    : r.p("img_attach1", "").isEmpty() || r.p("img_attach2", "").isEmpty() || r.p("img_attach6", "").isEmpty() ? "请上传银行卡及身份证照片"
                    : null;
            if (error != null) {
                return Json.obj("error_no", "-1", "error_msg", error);
            }
            st.bag("sms").remove(phone);
            String id = String.valueOf(st.nextId());
            st.users.put(account, Json.obj("account", account, "password", plain(r.p("password")), "user_id", id,
                    "fund_account", "88" + id, "userName", r.p("part_full_name"), "cell_phone", phone,
                    "qrcode_url", "https://downloads.example/invite?referee_account=" + account,
                    "pay_password", plain(r.p("pay_pwd")), "balance", 0L, "points", 0L, "cert_no", r.p("cert_no"),
                    "identity", r.p("identity"), "bank_account", r.p("bank_account"), "referee_account", r.p("referee_account"),
                    "img_attach1", r.p("img_attach1"), "img_attach2", r.p("img_attach2"), "img_attach6", r.p("img_attach6")));
            return Json.obj("error_no", "0", "error_msg", "");
        });
    }

    /** The user whose account or phone is the text. */
    private static Map<String, Object> user(State st, String text) {
        for (Map<String, Object> u : st.users.values()) {
            if (text.equals(u.get("account")) || text.equals(u.get("cell_phone"))) {
                return u;
            }
        }
        return null;
    }

    /** The plain text of a password the app sent DES-encrypted ("" for none). */
    private static String plain(String sent) throws Exception {
        if (sent.isEmpty()) {
            return "";
        }
        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance("DES")
                .generateSecret(new DESKeySpec("lexueka!".getBytes(StandardCharsets.UTF_8))));
        return new String(cipher.doFinal(Base64.getDecoder().decode(sent)), StandardCharsets.UTF_8);
    }
}
