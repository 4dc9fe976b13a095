/*
 * Tests from Home through bills, a bill's detail, receipts, the class cameras, buying a camera
 * package and camera payment records, checking screen text against rows of the stub server's db. A
 * payment goes through paySheet, which taps the pay button and returns the bottom sheet's dialog;
 * confirming writes one order to the db. installed must run first, or the sheet refuses with a
 * toast. alipayAnswers waits for the SDK's failure text and for the Alipay screen to close.
 * tipsStay pauses frames so a tip is still showing when it is read; framesFree runs after every
 * test to resume frames. bill and baby10 look up seed rows through find.
 */
package com.meltenex.pkdg.ui.baby_charge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.media.MediaPlayer;
import android.os.Looper;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.meltenex.pkdg.AppScenario;
import com.meltenex.pkdg.R;
import com.meltenex.pkdg.ui.alipay.AliPayActivity;
import com.meltenex.pkdg.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.time.Duration;
import java.util.concurrent.locks.LockSupport;
import java.time.LocalDate;

/**
 * J37–J42: bills and a bill's detail, paying a bill, receipts, the class cameras, buying a camera
 * package, camera payment records. Every payment stays unpaid: the real Alipay SDK answers a failure
 * here (no network) and WeChat is not installed.
 */
public class ChargeAndCameraTest extends AppScenario {

    @Test
    public void unpaidBillsAndADetail() {
        Activity list = bills();
        String shown = texts(list.getWindow().getDecorView());
        // Texts are joined with newlines, so a bill's name, amount and order number must appear
        // next to each other.
        assertTrue(shown, shown.contains("园服费\n200.00\n" + bill("1402").getString("order_no")));
        assertTrue(shown.contains(bill("1401").getString("item_name") + "\n1800.00"));
        assertFalse("paid", shown.contains(bill("1403").getString("order_no")));
        assertFalse("小红's", shown.contains(bill("1404").getString("order_no")));

        Activity info = detail(list);
        shown = texts(info.getWindow().getDecorView());
        assertTrue(shown, shown.contains("小明\n大一班\n" + bill("1402").getString("order_no") + "\n园服费"));
        assertTrue(shown.contains("园服两套\n200.00\n200.00\n立即缴费"));
    }

    @Test
    public void payingABillWithAlipayStaysUnpaidAndSaysSo() {
        // Without an installed package the sheet refuses to pay, as
        // thePaySheetNeedsAnInstalledPayApp shows.
        installed("com.eg.android.AlipayGphone");
        Activity info = detail(bills());
        Dialog sheet = paySheet(info, R.id.bt_baby_charge_info_pay);
        assertTrue(texts(sheet.getWindow().getDecorView()).contains("200.00\n缴费\n支付宝支付"));
        // Paused before confirming, so the failure text is still on the Alipay screen when
        // alipayAnswers reads it.
        tipsStay();
        assertTrue(sheet.findViewById(R.id.btn_confirm_pay).performClick());

        Activity alipay = nextScreen();
        assertTrue(alipay instanceof AliPayActivity);
        // Kind charge, bill 1402, pay type 1 and pay mode 2, amount 200.00, status "0". Choosing
        // WeChat gives pay type 2 in the camera test below.
        assertEquals("charge 1402 1 2 200.00 0", order());
        alipayAnswers(alipay);
        assertFalse(info.isFinishing());
        // No screen is started after the failure.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals("1", bill("1402").getString("status"));
    }

    @Test
    public void thePaySheetNeedsAnInstalledPayApp() {
        Activity info = detail(bills());
        Dialog sheet = paySheet(info, R.id.bt_baby_charge_info_pay);
        sheet.findViewById(R.id.btn_confirm_pay).performClick();
        // No pay package is installed: a toast, and the sheet stays open.
        assertEquals("未安装支付宝，请下载....", ShadowToast.getTextOfLatestToast());

        // Opens the pay-way choice and picks WeChat.
        sheet.findViewById(R.id.ll_pay_dialog_item_pay_way).performClick();
        sheet.findViewById(R.id.ll_pay_dialog_item_type_w).performClick();
        assertEquals("微信支付", ((TextView) sheet.findViewById(R.id.tv_pay_dialog_item_type)).getText().toString());
        sheet.findViewById(R.id.btn_confirm_pay).performClick();
        assertEquals("未安装微信，请下载....", ShadowToast.getTextOfLatestToast());
        assertTrue(sheet.isShowing());

        sheet.findViewById(R.id.tv_pay_dialog_item_close).performClick();
        assertFalse(sheet.isShowing());
        // No order is written while the pay app is missing.
        assertTrue(server.db().getJSONArray("orders").isEmpty());
    }

    @Test
    public void billReceipts() {
        Activity list = bills();
        click(list, R.id.common_right);
        Activity records = nextScreen();
        JSONObject paid = bill("1403");
        // The receipt list shows the paid bill 1403 by its charge date, and it is opened by its
        // item name.
        awaitText(records, paid.getString("charge_date"));
        clickText(records, paid.getString("item_name"));
        Activity receipt = nextScreen();
        awaitText(receipt, "伙食费"); // the items come last
        String shown = texts(receipt.getWindow().getDecorView());
        assertTrue(shown, shown.contains(paid.getString("order_no")));
        assertTrue(shown.contains(paid.getString("charge_date") + "\n微信支付"));
        assertTrue(shown.contains("保教费\n1500.00\n伙食费\n300.00"));
    }

    @Test
    public void classCamerasAndOneCamera() {
        Activity cameras = cameras();
        awaitText(cameras, "户外操场");
        String shown = texts(cameras.getWindow().getDecorView());
        // The expiry shown equals baby 10's monitor_end in the db.
        assertTrue(shown, shown.contains("今日可观看时间 : 08:00-17:00\n视频VIP有效期截止 : " + baby10().getString("monitor_end")));
        assertTrue(shown.contains("大一班教室\n户外操场"));

        clickText(cameras, "户外操场");
        Activity play = nextScreen();
        assertTrue(texts(play.getWindow().getDecorView()).contains("户外操场\n正在连接..."));
        ShadowVideoView player = shadowOf((VideoView) play.findViewById(R.id.vv_monitor_play));
        // The player was given the camera's ezopen address and started.
        assertEquals("ezopen://open.ys7.com/C0000002/1.live", player.getVideoURIString());
        assertEquals(ShadowVideoView.START, player.getCurrentVideoState());
        // the platform player cannot open the camera cloud's ezopen:// address, and says so
        player.getOnErrorListener().onError(null, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        assertTrue(texts(play.getWindow().getDecorView()).contains("无法播放该监控视频"));
    }

    @Test
    public void anExpiredCameraOffersRenewal() {
        // Changed in the db before the screen loads, so the screen shows the expiry and the
        // renewal link instead of the cameras.
        baby10().put("monitor_end", LocalDate.now().minusDays(1).toString());
        Activity cameras = cameras();
        awaitText(cameras, "视频权限已到期");
        assertFalse(texts(cameras.getWindow().getDecorView()).contains("户外操场"));
        clickText(cameras, "点击续费");
        assertTrue(nextScreen() instanceof MonitorPayActivity);
    }

    @Test
    public void buyingACameraPackageWithAlipayStaysUnpaid() {
        installed("com.eg.android.AlipayGphone");
        String end = baby10().getString("monitor_end");
        Activity pay = monitorPay();
        tipsStay();
        assertTrue(pay.findViewById(R.id.bt_monitor_paysubmit).performClick()); // frames paused: no looper run
        awaitText(pay, "请选择套餐");
        framesFree();

        clickText(pay, "80.00");
        // The 80.00 package adds three months to the current expiry. LocalDate clamps the day, so
        // a 31st of January becomes a 30th of April.
        awaitText(pay, LocalDate.parse(end).plusMonths(3).toString());
        Dialog sheet = paySheet(pay, R.id.bt_monitor_paysubmit);
        assertTrue(texts(sheet.getWindow().getDecorView()).contains("80.00\n监控缴费"));
        tipsStay();
        sheet.findViewById(R.id.btn_confirm_pay).performClick();

        Activity alipay = nextScreen();
        assertEquals("monitor 2 1 1 80.00 0", order());
        alipayAnswers(alipay);
        assertFalse(pay.isFinishing());
        // The expiry is unchanged, since the order stays unpaid.
        assertEquals(end, baby10().getString("monitor_end"));
        assertEquals(1, server.db().getJSONArray("monitor_records").size());
    }

    /** The WeChat result screen learns from the cached pay type which screen to close and which records to open. */
    @Test
    public void aWeChatCameraPaymentResultOpensTheCameraRecords() {
        installed("com.tencent.mm"); // a package of that name, not WeChat: the SDK's sendReq refuses it
        Activity pay = monitorPay();
        clickText(pay, "30.00");
        Dialog sheet = paySheet(pay, R.id.bt_monitor_paysubmit);
        sheet.findViewById(R.id.ll_pay_dialog_item_pay_way).performClick();
        sheet.findViewById(R.id.ll_pay_dialog_item_type_w).performClick();
        sheet.findViewById(R.id.btn_confirm_pay).performClick();
        // The pay type is cached in preferences when the WeChat order is placed;
        // WXPayEntryActivity reads it later.
        await(() -> "monitor_pay".equals(prefs().getString("wchat_pay_type", "")));
        assertEquals("monitor 1 2 1 30.00 0", order());

        // Built directly and given the response, as the SDK would. errCode -2 shows the cancel
        // toast and closes only the result screen.
        WXPayEntryActivity result = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        result.onResp(payResp(-2));
        assertEquals("支付取消", ShadowToast.getTextOfLatestToast());
        assertTrue(result.isFinishing());
        assertFalse(pay.isFinishing());

        // the test hands it a successful answer, as the SDK would; nothing is paid
        result = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        // errCode 0 closes the pay screen and opens the camera payment records. The order is still
        // unpaid.
        result.onResp(payResp(0));
        assertTrue(pay.isFinishing());
        assertTrue(nextScreen() instanceof MonitoryPayRecordActivity);
        assertEquals("monitor 1 2 1 30.00 0", order());
    }

    @Test
    public void cameraPaymentRecords() {
        Activity pay = monitorPay();
        click(pay, R.id.common_right);
        Activity records = nextScreen();
        clickText(records, "M20240001");
        Activity info = nextScreen();
        awaitText(info, "小明妈妈");
        String shown = texts(info.getWindow().getDecorView());
        // The record's number, payer, count and amount appear in this order, and its pay type is
        // the last text on the screen.
        assertTrue(shown, shown.contains("M20240001\n小明妈妈\n3\n80.00"));
        assertTrue(shown.endsWith("微信支付"));
    }

    private static Activity bills() {
        Activity home = home();
        clickText(home, "收费");
        Activity list = nextScreen();
        // Waits until the bill rows have loaded.
        awaitText(list, "园服费");
        return list;
    }

    private static Activity detail(Activity bills) {
        clickText(bills, "园服费");
        Activity info = nextScreen();
        awaitText(info, "园服两套");
        return info;
    }

    private static Activity cameras() {
        Activity home = home();
        clickText(home, "更多");
        Activity more = nextScreen();
        clickText(more, "监控");
        Activity cameras = nextScreen();
        await(() -> !texts(cameras.getWindow().getDecorView()).contains("加载中...")); // the list or the expiry came
        return cameras;
    }

    private static Activity monitorPay() {
        Activity cameras = cameras();
        awaitText(cameras, "大一班教室");
        click(cameras, R.id.bt_baby_monitor_submit);
        Activity pay = nextScreen();
        awaitText(pay, "30.00");
        // The pay screen shows the current expiry before a package is chosen.
        assertTrue(texts(pay.getWindow().getDecorView()).contains(baby10().getString("monitor_end")));
        return pay;
    }

    /**
     * DialogX tips animate; with frames running free a whole animation runs within one idle, the
     * clock passes the tip's 1.5 s and it closes unseen. Paused, frames come as the clock advances.
     */
    private static void tipsStay() {
        ShadowChoreographer.setPaused(true);
    }

    /** Frames run free again; a frame still waiting for the clock (it holds back the looper's other messages) runs now. */
    @After
    public void framesFree() {
        ShadowChoreographer.setPaused(false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Taps the pay button; the sheet shows once the main looper ran (a user's next tap comes later too). */
    private static Dialog paySheet(Activity screen, int button) {
        // Lets pending messages run first, so the tap lands on a settled screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(screen.findViewById(button).performClick());
        // Runs the message that shows the sheet.
        shadowOf(Looper.getMainLooper()).idle();
        // The sheet is the dialog of the fragment tagged "payBottomFragment"; the chain throws if
        // that fragment is not shown.
        return ((DialogFragment) ((FragmentActivity) screen).getSupportFragmentManager().findFragmentByTag("payBottomFragment")).getDialog();
    }

    /** The real Alipay SDK answers on the screen's own thread; its first run in a JVM loads a lot, so this waits longer. */
    private static void alipayAnswers(Activity alipay) {
        // A real 60-second deadline. Each turn idles the looper for 100 ms of virtual time, then
        // parks for 20 ms of real time so the SDK's thread can progress.
        long end = System.currentTimeMillis() + 60_000;
        while (!texts(alipay.getWindow().getDecorView()).contains("支付失败")) {
            assertTrue("no answer from Alipay", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            LockSupport.parkNanos(20_000_000); // the SDK works on its own thread
        }
        // After the failure, the Alipay screen closes itself.
        await(alipay::isFinishing);
    }

    /** A package of that name on the device (without the real app's signature). */
    private static void installed(String packageName) {
        PackageInfo app = new PackageInfo();
        app.packageName = packageName;
        app.signatures = new Signature[]{new Signature("00")};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(app);
    }

    private static PayResp payResp(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        return resp;
    }

    /** The server's only order: kind, what it pays for, pay type, pay mode, amount, status ("0" unpaid). */
    private static String order() {
        JSONArray orders = server.db().getJSONArray("orders");
        // Exactly one order, so a second order or none fails here.
        assertEquals(1, orders.size());
        JSONObject o = orders.getJSONObject(0);
        return String.join(" ", o.getString("kind"), o.getString("ref_id"), o.getString("pay_type"),
                o.getString("pay_mode"), o.getString("amount"), o.getString("status"));
    }

    private static JSONObject bill(String id) {
        return find(server.db().getJSONArray("bills"), "id", id);
    }

    private static JSONObject baby10() {
        return find(server.db().getJSONArray("babies"), "baby_id", "10");
    }

    private static JSONObject find(JSONArray list, String key, String value) {
        for (Object o : list) {
            // Compares as strings, so ids stored as numbers still match; the first match wins.
            if (value.equals(((JSONObject) o).getString(key))) {
                return (JSONObject) o;
            }
        }
        // No row matches: the test fails, naming the value.
        throw new AssertionError(value);
    }
}
