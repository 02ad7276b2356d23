/*
 * Drives the mine tab's recharge, payment-result and points screens under the owner's login. It
 * checks both what the user sees and the pay orders the stub server records. recharge() chains
 * through mineTab() to open the recharge screen, and pay() picks a grid cell and a pay method,
 * then taps pay. fromWeChat() delivers a WeChat response to an entry activity the way the WeChat
 * app would. The Alipay outcome is steered by the static PayTask.testResultStatus, which all tests
 * share and which is cleared after each one.
 */
package com.dorralor.weighvision;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.dorralor.weighvision.ui.MainActivity;
import com.dorralor.weighvision.ui.mine.PaySuccessActivity;
import com.dorralor.weighvision.ui.mine.RechargeActivity;
import com.dorralor.weighvision.ui.mine.ServiceScoreActivity;
import com.dorralor.weighvision.wxapi.WXEntryActivity;
import com.dorralor.weighvision.wxapi.WXPayEntryActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Recharge, the WeChat result screens and the points detail, from the mine tab. */
public class PayTest extends AppTest {

    /**
     * Clears the forced Alipay status so the next test starts unset; while it is unset, the first
     * Alipay payment ends in the failure toast.
     */
    @After
    public void unpaid() {
        PayTask.testResultStatus = null;
    }

    private Activity mineTab() {
        Activity main = host.login("13800000001", "owner123");
        assertTrue(main instanceof MainActivity);
        // Switches to the mine tab, then waits so its views exist before callers tap them.
        main.findViewById(R.id.rb_mine).performClick();
        host.run(1500);
        return main;
    }

    private RechargeActivity recharge() {
        mineTab().findViewById(R.id.iv_chongzhi).performClick();
        // Waits up to 2000 ms for the recharge screen, then 1500 ms more so the grid of options is
        // filled before tests read its view holders.
        RechargeActivity recharge = host.await(RechargeActivity.class, 2000);
        host.run(1500);
        return recharge;
    }

    private static RecyclerView grid(Activity recharge) {
        return recharge.findViewById(R.id.rl_recharge);
    }

    /** Taps a grid cell, then pay; lets the order and the payment answer come back. */
    private void pay(Activity recharge, int cell, int method) {
        // findViewHolderForAdapterPosition gives null for a cell that is not laid out, so the cell
        // must be one the grid shows; these tests use 0 to 2.
        grid(recharge).findViewHolderForAdapterPosition(cell).itemView.performClick();
        // The method is a radio button such as R.id.rb_zfb or R.id.rb_vx; it is tapped after the
        // cell and before pay, so the order is created with that pay type.
        recharge.findViewById(method).performClick();
        recharge.findViewById(R.id.tv_pay).performClick();
        host.run(1500);
    }

    /** WeChat's answer, sent to the app's entry activity through the OpenSDK's own channel. */
    private void fromWeChat(Class<? extends Activity> entry, BaseResp resp) {
        Bundle extras = new Bundle();
        // toBundle writes the response's fields, such as errCode, into the extras the entry
        // activity receives.
        resp.toBundle(extras);
        extras.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        // The target package and class choose the receiving activity: WXPayEntryActivity for
        // payment answers, WXEntryActivity for share answers.
        args.targetPkgName = host.app().getPackageName();
        args.targetClassName = entry.getName();
        args.content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        args.bundle = extras;
        // The wrapper reports WeChat's package name and forwards everything else to the app, so
        // the message goes out as if sent from WeChat.
        Context weChat = new ContextWrapper(host.app()) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        };
        // If send returned false the message never left, so the test fails here rather than at a
        // later toast check.
        assertTrue(MMessageActV2.send(weChat, args));
    }

    private static PayResp payResp(int errCode) {
        // Only errCode decides what the tests check: -1 gives the failure toast, -2 the cancel
        // toast and 0 the success screen.
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        resp.prepayId = "wx-prepay";
        return resp;
    }

    @Test
    public void rechargeGridRefusesOwnAmountsAndNoChoiceAndShowsTheRules() {
        RechargeActivity recharge = recharge();
        RecyclerView grid = grid(recharge);
        // Options are laid out three per row, and the grid holds one cell per rechargeOptions row
        // of the stub data.
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(server.rows("rechargeOptions").size(), grid.getAdapter().getItemCount());
        assertTrue(host.texts().contains("365点"));

        // Tapping pay with no cell chosen is refused with a toast and no order.
        recharge.findViewById(R.id.tv_pay).performClick();
        assertEquals("请选择充值金额", ShadowToast.getTextOfLatestToast());
        // The short run lets the first toast's work finish before the amount is typed and the
        // second toast is checked.
        host.run(100);
        ((EditText) recharge.findViewById(R.id.etInputMoney)).setText("50");
        // A typed amount with no cell chosen is refused too, with a different toast.
        recharge.findViewById(R.id.tv_pay).performClick();
        assertEquals("暂不支持自定义充值", ShadowToast.getTextOfLatestToast());
        host.run(100);

        // The rules dialog opens from ll_rule, and closing it leaves no dialog; after all three
        // taps the server still holds no pay order.
        recharge.findViewById(R.id.ll_rule).performClick();
        assertNotNull(AppHost.dialog());
        AppHost.dialog().findViewById(R.id.iv_close).performClick();
        assertEquals(null, AppHost.dialog());
        assertTrue(server.payOrders().isEmpty());
    }

    @Test
    public void gridKeepsOneSelectionAndPaysTheLastOneTapped() {
        RechargeActivity recharge = recharge();
        RecyclerView grid = grid(recharge);
        // Cell 0 is chosen first, then pay() chooses cell 2, so the selection must move rather
        // than add.
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        host.run(200);
        pay(recharge, 2, R.id.rb_zfb);
        int blue = ContextCompat.getColor(recharge, R.color.color_0085FF);
        // Only the chosen cell's points text is blue: for i = 0 and 1 both sides of the check are
        // false, and for i = 2 both are true.
        for (int i = 0; i < 3; i++) {
            TextView points = grid.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_num);
            assertEquals(i == 2, points.getCurrentTextColor() == blue);
        }
        List<JsonObject> orders = server.payOrders();
        assertEquals(1, orders.size());
        // The single order refers to the third option's id, the last one tapped.
        assertEquals(server.rows("rechargeOptions").get(2).get("id").getAsString(), orders.get(0).get("rechargeId").getAsString());
    }

    @Test
    public void alipayAnswerDecidesBetweenFailedCancelledAndTheSuccessScreen() {
        RechargeActivity recharge = recharge();
        // With no status forced the answer counts as a failure, yet the order is still made, with
        // payType 2 and a payInfo holding the alipay.trade.app.pay method.
        pay(recharge, 0, R.id.rb_zfb);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertEquals(2, server.payOrders().get(0).get("payType").getAsInt());
        assertTrue(server.payOrders().get(0).get("payInfo").getAsString().contains("alipay.trade.app.pay"));

        // Status 6001 gives the cancel toast and leaves the recharge screen on top.
        PayTask.testResultStatus = "6001";
        pay(recharge, 0, R.id.rb_zfb);
        assertEquals("支付取消", ShadowToast.getTextOfLatestToast());
        assertEquals(recharge, host.top());

        // Status 9000 opens the success screen and closes recharge; each of the three pay taps
        // made its own order, so three are recorded.
        PayTask.testResultStatus = "9000";
        pay(recharge, 0, R.id.rb_zfb);
        assertTrue(host.await(PaySuccessActivity.class, 2000) instanceof PaySuccessActivity);
        assertTrue(recharge.isDestroyed());
        assertEquals(3, server.payOrders().size());
    }

    @Test
    public void weChatPayMakesAWeChatOrderButWithoutWeChatNothingIsPaid() {
        RechargeActivity recharge = recharge();
        // Without WeChat installed the app still creates the order (payType 1, a payInfo JSON
        // whose prepayid starts with wx, status 0), then stops at the toast and stays on recharge.
        pay(recharge, 1, R.id.rb_vx);
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
        JsonObject order = server.payOrders().get(0);
        assertEquals(1, order.get("payType").getAsInt());
        JsonObject fields = JsonParser.parseString(order.get("payInfo").getAsString()).getAsJsonObject();
        assertTrue(fields.get("prepayid").getAsString().startsWith("wx"));
        assertEquals(0, order.get("status").getAsInt());
        assertEquals(recharge, host.top());
    }

    @Test
    public void weChatPayResponseOpensTheSuccessScreenOrToastsFailureOrCancel() {
        RechargeActivity recharge = recharge();
        // The pay tap only creates the order; the answers below are delivered straight to
        // WXPayEntryActivity.
        pay(recharge, 0, R.id.rb_vx);

        // errCode -1, and then -2, each shows a toast and leaves recharge on top, so the entry
        // activity does not stay open.
        fromWeChat(WXPayEntryActivity.class, payResp(-1));
        host.run(500);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertEquals(recharge, host.top());

        fromWeChat(WXPayEntryActivity.class, payResp(-2));
        host.run(500);
        assertEquals("用户取消", ShadowToast.getTextOfLatestToast());
        assertEquals(recharge, host.top());

        // errCode 0 opens the success screen; its home button leads back to recharge, which
        // host.run returns as the top activity.
        fromWeChat(WXPayEntryActivity.class, payResp(0));
        assertTrue(host.await(PaySuccessActivity.class, 2000) instanceof PaySuccessActivity);
        host.top().findViewById(R.id.tv_home).performClick();
        assertEquals(recharge, host.run(300));
    }

    @Test
    public void weChatShareResponseToastsItsOutcomeAndCloses() {
        Activity main = mineTab();
        // A share response goes to WXEntryActivity: ERR_OK shows the errcode_success string,
        // ERR_USER_CANCEL shows the errcode_cancel string, and the main screen is on top
        // afterwards.
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        fromWeChat(WXEntryActivity.class, resp);
        host.run(500);
        assertEquals(host.app().getString(R.string.errcode_success), ShadowToast.getTextOfLatestToast());
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        fromWeChat(WXEntryActivity.class, resp);
        host.run(500);
        assertEquals(host.app().getString(R.string.errcode_cancel), ShadowToast.getTextOfLatestToast());
        assertEquals(main, host.top());
    }

    @Test
    public void pointsDetailShowsTheBalanceAndPagesOfRecordsAndOpensRecharge() {
        mineTab().findViewById(R.id.rl_score).performClick();
        ServiceScoreActivity score = host.await(ServiceScoreActivity.class, 2000);
        host.run(1500);
        // The balance reads 120 from the stub data, and the first page lists 10 records.
        assertEquals("120", ((TextView) score.findViewById(R.id.tv_score)).getText().toString());
        RecyclerView rows = score.findViewById(R.id.rv_list);
        assertEquals(10, rows.getAdapter().getItemCount());

        ((SmartRefreshLayout) score.findViewById(R.id.srl_view)).autoLoadMore();
        // After loading more, the list holds every pointsRecords row whose sysOrgCode is A01,
        // counted from the stub data, so the second request must bring the rest.
        host.run(3500);
        long all = server.rows("pointsRecords").stream().filter(r -> r.get("sysOrgCode").getAsString().equals("A01")).count();
        assertEquals(all, rows.getAdapter().getItemCount());

        // The recharge icon opens recharge; once that screen is finished, the back arrow closes
        // the points screen.
        score.findViewById(R.id.iv_chongzhi).performClick();
        assertTrue(host.await(RechargeActivity.class, 2000) instanceof RechargeActivity);
        host.top().finish();
        host.run(300);
        score.findViewById(R.id.iv_back).performClick();
        host.run(300);
        assertFalse(host.top() instanceof ServiceScoreActivity);
    }
}
