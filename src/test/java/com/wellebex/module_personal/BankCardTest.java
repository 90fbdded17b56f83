/*
 * Walks the personal module's bank-card screens against a bank record that account() sets up and
 * returns as a map, checking both the screens and that map. The two hubs grey out finished steps
 * and open the matching screens, or send enterprises to the web. The card screens move the record
 * along: opening the account turns status "P" into "O" and binding the phone turns tax "5" into
 * "6". The settlement card turns tax into "1", and signing the protocol sets area, which unbinding
 * clears. SMS codes come from smsCode(bank), and chooseBranch() delivers the branch picker's
 * result directly.
 */
package com.wellebex.module_personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.wellebex.module_personal.activity.BankCardBind02Activity;
import com.wellebex.module_personal.activity.BankCardBindAgreenActivity;
import com.wellebex.module_personal.activity.BankCardComapyActivity;
import com.wellebex.module_personal.activity.BankCardPersionActivity;
import com.wellebex.module_personal.activity.BindPhoneActivity;
import com.wellebex.module_personal.activity.ManagerBankActivity;
import com.wellebex.module_personal.activity.ManagerBankActivity2;
import com.wellebex.module_personal.activity.OpenCardActivity;
import com.wellebex.module_personal.activity.SelectBankCardActivity;

import org.junit.Test;

import java.util.Map;

/** The bank-card hub and screens: the account's state chain against the stand-in (open, phone, card, protocol). */
public class BankCardTest extends BankScreens {

    private static TextView bind(Activity a) {
        // tv_bind's label shows which step the screen offers, such as "绑定手机…", "协议签约" or "解绑".
        return root(a).findViewById(R.id.tv_bind);
    }

    /** Picks the branch the way SelectBankCardActivity returns it. */
    private static void chooseBranch(Activity a) {
        // The tap starts the branch picker. The test answers it with the same extras that
        // selectBankCardChecksThenReturnsTheBranch reads from SelectBankCardActivity's result.
        tap(root(a), R.id.tv_bankname);
        Intent request = next();
        shadowOf(a).receiveResult(request, Activity.RESULT_OK, new Intent().putExtra("bank", "中国工商银行北京东城支行")
                .putExtra("bankBranch", "102100000011").putExtra("bankClientNo", "0102"));
        idle();
    }

    @Test
    public void hubOpensTheCardScreensAndGreysFinishedSteps() {
        account("13800000001", "O", "1", "110101");
        Activity hub = screen(ManagerBankActivity2.class);
        // With status "O", tax "1" and area set, both the phone and open-account steps are
        // disabled once loaded.
        waitUntil(() -> !root(hub).findViewById(R.id.tv_bind_phone).isEnabled());
        assertFalse(root(hub).findViewById(R.id.tv_open_card).isEnabled());
        // Finished steps are greyed out, but the settlement and protocol entries still open their
        // screens.
        tap(root(hub), R.id.tv_bind_jiesuan);
        assertOpened(BankCardPersionActivity.class);
        tap(root(hub), R.id.tv_bind_yinlian);
        assertOpened(BankCardBind02Activity.class);
    }

    @Test
    public void hubLetsAPersonOpenAnAccountAndBindThePhone() {
        account("13800000002", "P", "5", "");
        Activity hub = screen(ManagerBankActivity2.class);
        // With status "P" nothing is finished, so after the dialog closes both steps open their
        // screens.
        waitUntil(() -> !dialog().isShowing());
        tap(root(hub), R.id.tv_open_card);
        assertOpened(OpenCardActivity.class);
        tap(root(hub), R.id.tv_bind_phone);
        assertOpened(BindPhoneActivity.class);
    }

    @Test
    public void hubSendsEnterprisesToTheWeb() {
        // idKind "C13" makes the record an enterprise, whose phone step only shows a toast.
        account("13800000002", "P", "5", "").put("idKind", "C13");
        Activity hub = screen(ManagerBankActivity2.class);
        waitUntil(() -> !root(hub).findViewById(R.id.tv_bind_phone).isEnabled());
        tap(root(hub), R.id.tv_bind_phone);
        assertEquals("企业用户请到web端完成操作", toast());
    }

    @Test
    public void unionPayScreenOpensTheAccountThenBindsThePhone() {
        Map<String, Object> bank = account("13800000002", "P", "5", "");
        Activity a = screen(BankCardBind02Activity.class);
        type(root(a), R.id.et_username, "李四");
        type(root(a), R.id.et_usercardnumber, "110101199202021234");
        type(root(a), R.id.et_banknumber, "6222020200000002");
        chooseBranch(a);
        assertEquals("中国工商银行北京东城支行", text(root(a), R.id.tv_bankname));
        // The first tv_bind tap opens the account, moving status from "P" to "O". After the
        // dialog, the same button binds the phone with the SMS code, moving tax from "5" to "6".
        tap(root(a), R.id.tv_bind);
        waitDialog("开户成功，去绑定开户手机");
        assertEquals("O", bank.get("status"));
        pressSure();
        waitUntil(() -> bind(a).getText().toString().startsWith("绑定手机"));
        tap(root(a), R.id.btnSend);
        type(root(a), R.id.et_mobile_code, smsCode(bank));
        tap(root(a), R.id.tv_bind);
        waitDialog("手机绑定成功");
        assertEquals("6", bank.get("tax"));
    }

    @Test
    public void phoneStepChecksTheFormAndTheCode() {
        Map<String, Object> bank = account("13800000002", "O", "5", "");
        Activity a = screen(BankCardBind02Activity.class);
        waitUntil(() -> bind(a).getText().toString().startsWith("绑定手机") && text(root(a), R.id.et_usercardnumber).length() > 0);
        // Checks run in order. Having no code gives a toast, a wrong code gets the server's
        // refusal, and an emptied name is caught before the code is checked; tax stays "5"
        // throughout.
        tap(root(a), R.id.tv_bind);
        assertEquals("请输入短信验证码", toast());
        type(root(a), R.id.et_mobile_code, "000000");
        tap(root(a), R.id.tv_bind);
        waitUntil(() -> "短信验证码错误".equals(toast()));
        // Lets the next toast through despite the throttle.
        allowToasts();
        type(root(a), R.id.et_username, "");
        type(root(a), R.id.et_mobile_code, "000000");
        tap(root(a), R.id.tv_bind);
        assertEquals("请先填写信息", toast());
        assertEquals("5", bank.get("tax"));
    }

    @Test
    public void unionPayProtocolIsSignedThenUnbound() {
        Map<String, Object> bank = account("13800000002", "O", "6", "");
        Activity a = screen(BankCardBind02Activity.class);
        waitUntil(() -> "协议签约".equals(bind(a).getText().toString()) && text(root(a), R.id.et_usercardnumber).length() > 0);
        tap(root(a), R.id.btnSend);
        type(root(a), R.id.et_mobile_code, smsCode(bank));
        // Sending a code on the protocol step records sms_type "3".
        assertEquals("3", bank.get("sms_type"));
        tap(root(a), R.id.tv_bind);
        waitDialog("银联签约成功");
        // Signing sets area, which unbinding clears again.
        assertEquals("110101", bank.get("area"));
        pressSure();
        waitUntil(() -> "解绑".equals(bind(a).getText().toString()));
        tap(root(a), R.id.tv_bind);
        waitDialog("操作成功，请重新登录查看银行反馈是否解绑成功！");
        assertEquals("", bank.get("area"));
    }

    @Test
    public void settlementScreenBindsTheCardAndCloses() {
        Map<String, Object> bank = account("13800000002", "O", "6", "");
        Activity a = screen(BankCardPersionActivity.class);
        // The settlement screen waits for its title and the prefilled card number. Binding moves
        // tax from "6" to "1", and confirming closes the screen.
        waitUntil(() -> "绑卡".equals(text(root(a), R.id.tvTitle)) && text(root(a), R.id.et_banknumber).length() > 0);
        tap(root(a), R.id.btnSend);
        type(root(a), R.id.et_mobile_code, smsCode(bank));
        tap(root(a), R.id.tv_bind);
        waitDialog("银盛绑卡成功");
        assertEquals("1", bank.get("tax"));
        pressConfirm();
        waitUntil(a::isFinishing);
    }

    @Test
    public void bindPhoneScreenSendsACodeOnly() {
        Map<String, Object> bank = account("13800000002", "P", "5", "");
        Activity a = screen(BindPhoneActivity.class);
        // The tv_cardnumber field is filled before anything is typed.
        assertEquals("880002", text(root(a), R.id.tv_cardnumber));
        type(root(a), R.id.et_username, "李四");
        type(root(a), R.id.et_usercardnumber, "110101199202021234");
        tap(root(a), R.id.btnSend);
        type(root(a), R.id.et_mobile_code, smsCode(bank));
        tap(root(a), R.id.tv_bind);
        // With status still "P", tv_bind only clears the code field and binds nothing.
        assertEquals("", text(root(a), R.id.et_mobile_code));
        assertEquals("P", bank.get("status"));
    }

    @Test
    public void bindPhoneBindsThePhoneOfAnOpenedAccount() {
        Map<String, Object> bank = account("13800000002", "O", "5", "");
        Activity a = screen(BindPhoneActivity.class);
        // With status "O", the button reads "绑定手机号" and the bind succeeds.
        waitUntil(() -> "绑定手机号".equals(text(root(a), R.id.tv_bind)));
        type(root(a), R.id.et_username, "李四");
        type(root(a), R.id.et_usercardnumber, "110101199202021234");
        tap(root(a), R.id.btnSend);
        type(root(a), R.id.et_mobile_code, smsCode(bank));
        tap(root(a), R.id.tv_bind);
        waitDialog("手机绑定成功");
        assertEquals("6", bank.get("tax"));
        pressSure();
        waitUntil(a::isFinishing);
    }

    @Test
    public void openCardNeedsNameAndIdThenOpensWithTheBranch() {
        Map<String, Object> bank = account("13800000002", "P", "5", "");
        Activity a = screen(OpenCardActivity.class);
        type(root(a), R.id.et_username, "李四");
        // The button needs both the name and the ID number.
        assertFalse(bind(a).isEnabled());
        type(root(a), R.id.et_usercardnumber, "110101199202021234");
        assertTrue(bind(a).isEnabled());
        chooseBranch(a);
        tap(root(a), R.id.tv_bind);
        waitDialog("开户成功，去绑定开户手机");
        // The picked branch code is stored as bank_branch.
        assertEquals("102100000011", bank.get("bank_branch"));
        pressSure();
        assertTrue(a.isFinishing());
    }

    @Test
    public void selectBankCardChecksThenReturnsTheBranch() {
        loginAs("13800000002");
        Activity a = screen(SelectBankCardActivity.class);
        tap(root(a), R.id.tv_bankname2);
        // Choosing a branch before a bank, or before a province, is refused with a dialog.
        waitDialog("请先选择银行");
        pressSure();
        tap(root(a), R.id.tv_bankname);
        waitUntil(() -> {
            // The confirm is tapped again on each poll until the bank list has loaded and the
            // first bank shows.
            tap(root(a), R.id.tv_bank_sure);
            return "中国工商银行".equals(text(root(a), R.id.tv_bankname));
        });
        tap(root(a), R.id.tv_bankname2);
        waitDialog("请先选择省份");
        pressSure();
        tap(root(a), R.id.tv_bind);
        // Submitting without a branch gives a toast.
        assertEquals("请选择支行", toast());
        waitUntil(() -> {
            tap(root(a), R.id.tv_city_sure);
            return "北京市北京市东城区".equals(text(root(a), R.id.tv_provice));
        });
        tap(root(a), R.id.tv_bankname2);
        waitUntil(() -> root(a).findViewById(R.id.fl_wheel_bankbranch).getVisibility() == View.VISIBLE);
        // Confirming the branch wheel and then submitting sets the result that chooseBranch
        // replays.
        tap(root(a), R.id.tv_bankbranch_sure);
        tap(root(a), R.id.tv_bind);
        Intent result = shadowOf(a).getResultIntent();
        assertEquals("中国工商银行北京东城支行", result.getStringExtra("bank"));
        assertEquals("102100000011", result.getStringExtra("bankBranch"));
        assertEquals("0102", result.getStringExtra("bankClientNo"));
    }

    @Test
    public void stepHubOpensTheAgreementAndEnterpriseScreens() {
        account("13800000001", "O", "1", "110101");
        Activity hub = screen(ManagerBankActivity.class);
        // The fourth-step label appears once the step hub has loaded the record.
        waitUntil(() -> "（第四步）查看信息".equals(text(root(hub), R.id.textPersion)));
        tap(root(hub), R.id.btnAgreen);
        Activity agreen = start(next());
        assertTrue(agreen instanceof BankCardBindAgreenActivity);
        // The record's area is set, so the agreement screen offers "解绑".
        waitUntil(() -> "解绑".equals(bind(agreen).getText().toString()));
        // A fresh record marked as an enterprise, for the company screen, which shows the
        // credit-code label and the bound card number.
        account("13800000001", "O", "1", "").put("idKind", "C13");
        Activity company = screen(BankCardComapyActivity.class);
        waitUntil(() -> "企业".equals(text(root(company), R.id.tv_usertype)));
        assertEquals("统一社会信用代码", text(root(company), R.id.tv_cardtype));
        assertEquals("6222020200000002", text(root(company), R.id.et_banknumber));
    }
}
