/*
 * Drives MainActivity.doPay through three cashier paths and checks each one against OkPayServer's
 * order records. The paths are the native PayActivity with its pay rows, the web cashier started
 * by hand, and H5PayActivity's WebView. payWith is the shared check for a tapped row: it takes the
 * next started intent, looks up the order stored under that intent's orderid, and matches the
 * channel, the money and the pay page URL. The server never marks an order paid, so the tests
 * check what was sent and which page opened. The last test changes the app's pay key so that the
 * sign no longer matches.
 */
package org.egret.launcher.weiduan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.android.dianyou.okpay.helper.DYH5Activity;
import com.android.dianyou.okpay.instacnce.StartPayInstacnce;
import com.android.dianyou.okpay.sdkpay.DyPayParams;
import com.android.dianyou.okpay.sdkpay.H5PayActivity;
import com.android.dianyou.okpay.sdkpay.PayActivity;
import com.android.dianyou.okpay.sdkpay.PayUtils;
import com.android.dianyou.okpay.sdkpay.WebViewPayActivity;
import com.android.dianyou.okpay.utils.ResourceUtils;
import com.belsanex.cn.ganga.helper.SFOnlineHelper;
import com.belsanex.cn.ganga.helper.SFOnlinePayResultListener;

import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

public class PayTest extends AppCase {
    private static final String APPID = AppRun.PARAMS.getProperty("MIMENO_APPID");

    /** The game's doPay: 600 fen × 2 of 元宝. */
    private Activity doPay() {
        // 600 fen × 2 gives the "1200" money that every order is checked for; PayActivity shows
        // the same amount as ￥12元.
        run.main.doPay(600, "元宝", 2, "cp-1");
        return run.openNext();
    }

    private String payPage(String orderId) {
        return run.server.url() + "/pay/page?orderId=" + orderId;
    }

    /** Taps a pay row; checks the order the stand-in took and the pay page that opens. */
    private Intent payWith(Activity pay, String row, String channel, int pageSee) {
        click(pay, row);
        Intent page = run.nextStarted();
        String id = page.getStringExtra("orderid");
        assertTrue(id.matches("[0-9a-f]{32}"));   // the channel's order id
        Map<String, String> order = run.server.orders().get(id);
        // The row id and the channel the server receives can differ ("wexpay" sends "wechat"), so
        // the caller passes each one separately.
        assertEquals(channel, order.get("pay_channel"));
        assertEquals("1200", order.get("money"));
        assertEquals(DYH5Activity.class.getName(), page.getComponent().getClassName());
        assertEquals(payPage(id), page.getStringExtra("weburl"));
        assertEquals(pageSee, page.getIntExtra("page_see", 0));
        return page;
    }

    @Test
    public void nativeCashierOrdersByAlipayOrWechat() {
        loginAs("payer", "secret");
        Activity pay = doPay();
        assertTrue(pay instanceof PayActivity);
        assertEquals("￥12元", view(pay, "tvPrice").getText().toString());
        assertEquals("元宝", view(pay, "tvProductName").getText().toString());
        click(pay, "iv_back");
        assertTrue(pay.isFinishing());
        // Backing out of the cashier must not create any order.
        assertTrue(run.server.orders().isEmpty());

        // Each doPay opens a new PayActivity; two orders in total show that each tap made its own
        // order.
        payWith(doPay(), "alipay", "alipay", 1);
        payWith(doPay(), "wexpay", "wechat", 2);
        assertEquals(2, run.server.orders().size());
    }

    @Test
    public void webCashierOrdersAndOpensThePayPage() {
        loginAs("payer", "secret");
        PayActivity pay = (PayActivity) doPay();
        DyPayParams params = (DyPayParams) pay.getIntent().getSerializableExtra("params");
        // This path skips the pay rows, so the pay type is set directly in the params.
        params.setPaytype("alipay");
        PayUtils payUtils = new PayUtils();
        // Starts the web cashier with PayUtils's host and parameters instead of clicking a row.
        StartPayInstacnce.getInstacnce().startCashier(StartPayInstacnce.PAY_TYPE_WEB_CASHIER,
                payUtils.getHost(), payUtils.getHashMap(), params, pay, pay);
        Intent page = run.nextStarted();

        assertEquals(DYH5Activity.class.getName(), page.getComponent().getClassName());
        assertEquals(payPage(page.getStringExtra("orderid")), page.getStringExtra("weburl"));
        assertEquals("alipay", run.server.orders().get(page.getStringExtra("orderid")).get("pay_channel"));
    }

    @Test
    public void leavingThePayPageReportsSuccessToTheGame() {
        loginAs("payer", "secret");
        String[] result = new String[1];
        // SFOnlineHelper.pay opens a screen with the same pay rows. The listener records which
        // callback fires so the test can check it afterwards.
        SFOnlineHelper.pay(run.main, 600, "元宝", 2, "cp-1", "http://pay.game.example/btesdk/payment",
                new SFOnlinePayResultListener() {
                    public void onSuccess(String msg) { result[0] = "success " + msg; }
                    public void onFailed(String msg) { result[0] = "failed " + msg; }
                    public void onOderNo(String msg) { }
                });
        Activity page = run.open(payWith(run.openNext(), "alipay", "alipay", 1));
        // Back key down then up. Leaving DYH5Activity this way is expected to report success, even
        // though the server still holds the order as unpaid.
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));

        assertEquals("success pay success", result[0]);
        assertTrue(page.isFinishing());
    }

    @Test
    public void h5CashierLoadsTheOrdersPage() {
        // Cashier "h5" replaces "native" for the app's own APPID, so doPay is expected to open
        // H5PayActivity instead of PayActivity.
        run.server.addApp(APPID, AppRun.PARAMS.getProperty("MIMENO_APPKEY"), "h5");
        loginAs("payer", "secret");
        Activity h5 = doPay();
        assertTrue(h5 instanceof H5PayActivity);
        WebView web = (WebView) h5.findViewById(ResourceUtils.getId(h5, "webview"));
        // The order is created on a worker thread before the page loads, so the test waits for the
        // first URL.
        AppRun.waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);

        // This test makes only one order, so the first entry is that order.
        Map.Entry<String, Map<String, String>> order = run.server.orders().entrySet().iterator().next();
        assertEquals("alipay", order.getValue().get("pay_channel"));
        assertEquals("1200", order.getValue().get("money"));
        assertEquals(payPage(order.getKey()), shadowOf(web).getLastLoadedUrl());
    }

    /**
     * Each doPay makes a new order id; only a second tap on the same pay screen before it closes
     * (finish() is not immediate, and the rows are not disabled) sends the same one again.
     */
    @Test
    public void aSecondTapOnTheSameOrderOpensTheUnpaidPage() {
        loginAs("payer", "secret");
        Activity pay = doPay();
        String id = payWith(pay, "alipay", "alipay", 1).getStringExtra("orderid");
        // The second tap sends the same order id again. The server answers status "unpaid" for an
        // id it already holds, and the app is then expected to open WebViewPayActivity with
        // mweb_url.
        click(pay, "alipay");
        Intent page = run.nextStarted();

        assertEquals(WebViewPayActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(payPage(id), page.getStringExtra("mweb_url"));
        // Still only one order, because the server does not store a repeated out_trade_no.
        assertEquals(1, run.server.orders().size());
    }

    @Test
    public void aWrongPayKeyIsRefusedAndOpensNoPage() {
        loginAs("payer", "secret");
        // Same APPID but a different key and cashier "native". The server recomputes the sign with
        // the new key, which no longer matches the app's sign, so it refuses with "sign error".
        run.server.addApp(APPID, "another key", "native");
        click(doPay(), "alipay");
        // The refusal shows only in the log on tag "111", so the test polls for it before checking
        // that no order and no page followed.
        AppRun.waitFor(() -> ShadowLog.getLogsForTag("111").stream().anyMatch(l -> l.msg.contains("sign error")));

        assertTrue(run.server.orders().isEmpty());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
