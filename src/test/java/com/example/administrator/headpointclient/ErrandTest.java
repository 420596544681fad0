/*
 * Robolectric tests that fill and submit the errand order forms against the local backend. Each
 * test builds a form screen, clicks its rows and answers address pickers by posting EventBus
 * events. It chooses options in the dialogs it opens and waits for the total price, which changes
 * once server replies arrive. Validation toasts are checked in order, one per missing field,
 * before that field is filled. Every submission must finish the form and start
 * RunlegOrderDetailActivity with a positive orderId. The helpers run the main looper after each
 * action, so queued UI work is done before the assertions.
 */
package com.example.administrator.headpointclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.example.administrator.headpointclient.activity.AddressManageActivity;
import com.example.administrator.headpointclient.activity.ErrandActivity;
import com.example.administrator.headpointclient.activity.HelpBuyActivity;
import com.example.administrator.headpointclient.activity.NewErrandBuySubmitActivity;
import com.example.administrator.headpointclient.activity.RunlegOrderDetailActivity;
import com.example.administrator.headpointclient.event.EventClass;

import java.io.File;
import java.nio.file.Files;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ErrandTest {
    // 0.05° of latitude apart: about 5.56 km
    static final String LAT = "22.548452", FAR_LAT = "22.598452", LNG = "113.943532";

    @Before
    public void setUp() throws Exception {
        // Runs before every test: it starts the backend if needed and saves the seed user's token,
        // which the forms' requests then use.
        LaunchApp.login();
    }

    @Test
    public void takeToSendFromTheHub() throws Exception {
        Activity hub = Robolectric.buildActivity(ErrandActivity.class).setup().get();
        // The hub itself holds the take-and-send form. The buy button only starts the other
        // screen, so the rest of this test keeps working on the hub.
        click(hub, R.id.buy_btn);
        assertEquals(NewErrandBuySubmitActivity.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());

        click(hub, R.id.submit_order_btn);
        toast("请选择取件地址");
        // Type 2 asks the address screen for a pickup address; pickEnd asks for type 3.
        pick(hub, R.id.start_address_rl, 2);
        // The chosen address reaches the form the same way the address screen's answer would,
        // through the default EventBus.
        EventBus.getDefault().post(new EventClass.SelectStartAddress("科兴科学园", LAT, LNG, "13800138000", "张小明", "先生"));
        click(hub, R.id.submit_order_btn);
        toast("请选择收货地址");
        pickEnd(hub, FAR_LAT);
        // 5.56 km: 8 yuan for 3 km + 2 × 3 started km
        waitForTotal(hub, "￥14.00");
        click(hub, R.id.submit_order_btn);
        toast("请填写物品信息");

        // The description row opens two dialogs in turn. Item 0 of the first and item 3 of the
        // second together give "文件,10kg".
        click(hub, R.id.description_rl);
        chooseItem(0);
        chooseItem(3);
        assertEquals("文件,10kg", text(hub, R.id.description_tv));
        // 10 kg: + 2 × 5 kg over 5 kg
        waitForTotal(hub, "￥24.00");
        // Tip item 2 adds 5: 24.00 becomes 29.00. It is asserted without waiting, so the tip must
        // update on the click itself.
        click(hub, R.id.tip_rl);
        chooseItem(2);
        assertEquals("￥29.00", text(hub, R.id.total_price_tv));
        click(hub, R.id.time_rl);
        chooseItem(1);
        assertEquals("30分钟后", text(hub, R.id.time_tv));
        submitted(hub);
    }

    @Test
    public void buyWithVoiceNote() throws Exception {
        Activity form = Robolectric.buildActivity(NewErrandBuySubmitActivity.class).setup().get();
        // an address nobody asked for is ignored
        EventBus.getDefault().post(new EventClass.SelectEndAddress("别处", LAT, LNG, "2", "1", "a", "b"));
        // No end-address pick was started on this form, so the posted event must leave the field
        // empty.
        assertEquals("", text(form, R.id.end_address_tv));
        click(form, R.id.submit_order_btn);
        toast("请选择收货地址");
        pickEnd(form, LAT);
        // buying nearby: no start point, the base price
        waitForTotal(form, "￥8.00");
        click(form, R.id.submit_order_btn);
        toast("请填写物品信息");

        View talk = form.findViewById(R.id.talk_btn);
        talk.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertEquals(View.VISIBLE, form.findViewById(R.id.mic_lin).getVisibility());
        // Under Robolectric this sleep moves the fake clock forward 2000 ms, which is why the
        // recorded length reads 2".
        SystemClock.sleep(2000);
        talk.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        assertEquals(View.GONE, form.findViewById(R.id.mic_lin).getVisibility());
        assertEquals(View.VISIBLE, form.findViewById(R.id.play_re).getVisibility());
        assertEquals("2\"", text(form, R.id.play_tv));
        // Clearing the note hides its player, so the next recording starts from an empty form.
        click(form, R.id.clean_voice_iv);
        assertEquals(View.GONE, form.findViewById(R.id.play_re).getVisibility());

        // a voice note alone describes the goods: it is uploaded first, its key goes with the order
        talk.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        SystemClock.sleep(2000);
        // Overwrites the recording, taken to be the only file in the external cache dir, with
        // known bytes so the upload can be compared later.
        Files.write(form.getExternalCacheDir().listFiles()[0].toPath(), "amr".getBytes());
        talk.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        ((EditText) form.findViewById(R.id.value_price_ed)).setText("4");
        int id = submitted(form);
        // Reads the upload key back from the stored order's voice field.
        String key = LaunchApp.post("runleg_order_detail", "id", String.valueOf(id)).getAsJsonObject("data").get("voice").getAsString();
        // The backend keeps each upload under the temp dir's qiniu folder by key, so the file must
        // hold the bytes written above.
        assertEquals("amr", new String(Files.readAllBytes(new File(System.getProperty("java.io.tmpdir"), "qiniu/" + key).toPath())));
    }

    @Test
    public void helpBuy() throws Exception {
        Activity form = Robolectric.buildActivity(HelpBuyActivity.class).setup().get();
        pickEnd(form, LAT);
        waitForTotal(form, "￥8.00");
        // With no start point, the shipping fee is the whole 8.00 total.
        assertEquals("￥8.00", text(form, R.id.shipping_tv));
        click(form, R.id.tip_re);
        // Tip item 1 adds 2: 8.00 becomes 10.00.
        chooseItem(1);
        assertEquals("￥10.00", text(form, R.id.total_price_tv));
        click(form, R.id.red_page_re);
        toast("暂无可用红包");
        click(form, R.id.submit_order_btn);
        toast("请填写物品信息");

        click(form, R.id.shop_descride_re);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) ((ViewGroup) dialog.findViewById(android.support.v7.appcompat.R.id.custom)).getChildAt(0)).setText("一份炒饭");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button's handler runs on the main looper, so it must be idled before the
        // text is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("一份炒饭", text(form, R.id.shop_descride_tv));
        ((EditText) form.findViewById(R.id.bug_address_ed)).setText("楼下快餐店");
        submitted(form);
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // Idling runs whatever the click posted, so callers can assert straight after.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** utilcode's ToastUtils shows its own view, the text in android.R.id.message */
    private static void toast(final String text) throws InterruptedException {
        // Polls because a toast may only appear after a server reply. Only the latest toast is
        // compared.
        LaunchApp.waitFor("toast " + text, () -> ShadowToast.getLatestToast() != null
                && text.equals(((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString()));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Clicks the row, checks AddressManageActivity is asked for the address of that type. */
    private static void pick(Activity a, int row, int type) {
        click(a, row);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(AddressManageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(type, next.getIntExtra("type", 0));
    }

    private static void pickEnd(Activity a, String lat) {
        // The end row is named end_address_rl on some layouts and end_address_re on others;
        // whichever this activity has is clicked.
        pick(a, a.findViewById(R.id.end_address_rl) != null ? R.id.end_address_rl : R.id.end_address_re, 3);
        EventBus.getDefault().post(new EventClass.SelectEndAddress("科技园南区", lat, LNG, "2", "13800138001", "李四", "女士"));
        assertEquals("科技园南区", text(a, R.id.end_address_tv));
    }

    private static void chooseItem(int position) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Passing a null view is enough for the dialog's item listener, which is given the
        // position.
        dialog.getListView().performItemClick(null, position, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitForTotal(final Activity a, final String total) throws InterruptedException {
        LaunchApp.waitFor("total " + total, () -> total.equals(text(a, R.id.total_price_tv)));
    }

    private static int submitted(final Activity a) throws InterruptedException {
        click(a, R.id.submit_order_btn);
        // Submitting is asynchronous. The form finishes only after the server accepts the order,
        // and then it starts the detail screen checked below.
        LaunchApp.waitFor("the order's detail", () -> a.isFinishing());
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(RunlegOrderDetailActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getIntExtra("orderId", 0) > 0);
        return next.getIntExtra("orderId", 0);
    }
}
