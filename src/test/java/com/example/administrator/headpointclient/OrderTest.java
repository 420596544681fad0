/*
 * Robolectric tests of the shop order and errand order screens: submitting, paying, the live map,
 * calling and evaluating. Shared helpers set up server state through LaunchApp.post: a one-item
 * cart, a new shop order or a new errand. They then open a screen with an orderId extra and wait
 * until its detail has loaded. Map markers are read by reflection from the MapView's overlays and
 * keyed by their icon's resource name. Polling tests advance the fake clock past the poll interval
 * and then wait in real time for the reply. The last test drives the list adapters alone in a bare
 * host activity.
 */
package com.example.administrator.headpointclient;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.getField;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.*;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.example.administrator.headpointclient.activity.*;
import com.example.administrator.headpointclient.adapter.ItemOutGoingOrderAdapter;
import com.example.administrator.headpointclient.adapter.ItemShopOrderAdapter;
import com.example.administrator.headpointclient.bean.*;
import com.example.administrator.headpointclient.event.EventClass;
import com.example.administrator.headpointclient.wxapi.WXPayEntryActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lzy.imagepicker.bean.ImageItem;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.io.File;
import java.nio.file.Files;
import java.util.*;
import java.util.concurrent.TimeUnit;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class OrderTest {
    /**
     * Resource entry names of the marker icons, used as keys of the markers map.
     */
    static final String RUNNER = "location_runleg_img", SHOP = "location_shop_img", RECEIVER = "location_recivier_img";

    /** Only a 罗技无线键鼠套装 (149.00, packing 1.00) in the cart. */
    static ShopCartBean cart() throws Exception {
        // Logs in first, because every cart call below carries the saved token.
        LaunchApp.login();
        // Clearing the cart makes the order contain this single line, so the prices asserted later
        // are fixed.
        LaunchApp.post("cart_clear");
        LaunchApp.post("cart_add", "goods_id", "5", "sku", "5#101", "num", "1");
        // The parsed cart is what OutShopSubmitOrderActivity expects as its shopbean extra.
        return new Gson().fromJson(LaunchApp.post("cart_list").get("data"), ShopCartBean.class);
    }

    static int newOrder() throws Exception {
        cart();
        // order_add turns the cart into a shop order delivered to address 1 and returns its id.
        return id(LaunchApp.post("order_add", "address_id", "1"));
    }

    static int newErrand() throws Exception {
        // Type 1 with only an end point makes an errand with no start and no runner.
        return id(LaunchApp.post("runleg_order_add", "type", "1", "end_lat", "22.5", "end_lng", "113.9"));
    }

    static int id(JsonObject reply) {
        return reply.getAsJsonObject("data").get("id").getAsInt();
    }

    static JsonObject detail(int id) throws Exception {
        return LaunchApp.post("order_detail", "id", "" + id).getAsJsonObject("data");
    }

    static <T extends Activity> T open(Class<T> cls, int orderId) throws Exception {
        T a = Robolectric.buildActivity(cls, new Intent(RuntimeEnvironment.getApplication(), cls).putExtra("orderId", orderId)).setup().get();
        // Waits for the order number to show, which marks the detail as loaded.
        // ShopEvaluateActivity is returned without this wait.
        if (cls != ShopEvaluateActivity.class) LaunchApp.waitFor("the detail", () -> !text(a, R.id.order_num_tv).isEmpty());
        return a;
    }

    static String text(Object a, int id) {
        // Accepts either a View or an Activity, so the same lookup serves rows, toasts and
        // screens.
        return ((TextView) (a instanceof View ? ((View) a).findViewById(id) : ((Activity) a).findViewById(id))).getText().toString();
    }

    static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Intent next(Activity a) throws Exception {
        // The started screen may follow a server reply, so this waits with peek before get
        // consumes it.
        LaunchApp.waitFor("a started screen", () -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }

    static void toast(String text) throws Exception {
        LaunchApp.waitFor(text, () -> ShadowToast.getLatestToast() != null
                && text.equals(text(ShadowToast.getLatestToast().getView(), android.R.id.message)));
    }

    static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    static String call(Activity a, int id) throws Exception {
        // With the permission granted, the confirm dialog's positive button dials at once. The
        // result is the started intent's tel: URI.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(a.findViewById(id));
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        return next(a).getDataString();
    }

    /** The map's markers by icon name. */
    static Map<String, LatLng> markers(Activity a) {
        Map<String, LatLng> out = new HashMap<>();
        // Reads the fields overlays, icon.resId and position by reflection. Two markers with the
        // same icon would keep only the last.
        for (Object m : (List<?>) getField(((MapView) a.findViewById(R.id.map_view)).getMap(), "overlays")) {
            out.put(a.getResources().getResourceEntryName((Integer) getField(getField(m, "icon"), "resId")), getField(m, "position"));
        }
        return out;
    }

    @Test
    public void submitOrdersPaysAndShowsTheOrder() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OutShopSubmitOrderActivity.class).putExtra("shopbean", cart());
        Activity a = Robolectric.buildActivity(OutShopSubmitOrderActivity.class, intent).setup().get();
        click(a.findViewById(R.id.add_address_ll));
        // The add-address row asks for type 2; the row of a chosen address asks for type 1.
        assertEquals(2, next(a).getIntExtra("type", 0));
        click(a.findViewById(R.id.address_rl));
        assertEquals(1, next(a).getIntExtra("type", 0));
        // Address id 1 is also the one newOrder uses.
        EventBus.getDefault().post(new EventClass.SelectAddressEvent("科兴科学园", "张小明", "先生", "13800138000", "A栋1201", 1, "22.548452", "113.943532"));
        assertEquals("科兴科学园A栋1201", text(a, R.id.address_tv));
        // 149.00 + packing 1.00 + freight 5.00 - 满100减10
        assertEquals("￥1.00", text(a, R.id.pageing_price_tv));
        // 149.00 + 1.00 + 5.00 - 10.00 = 145.00.
        assertEquals("￥145.00", text(a, R.id.should_price_tv));
        click(a.findViewById(R.id.red_page_rl));
        dialog().getListView().performItemClick(null, 1, 1);
        // Red-packet item 1 takes 5.00 more, so discounts total 15.00 and the amount due falls to
        // 140.00.
        assertEquals("￥15.00", text(a, R.id.total_discount_price_tv));
        assertEquals("￥140.00", text(a, R.id.should_price_tv));
        click(a.findViewById(R.id.invoce_rl));
        // Invoice item 1 is what the stored order later reports as 个人发票.
        dialog().getListView().performItemClick(null, 1, 1);

        click(a.findViewById(R.id.submit_tv));
        Intent detail = next(a);
        // The order is placed before payment: the detail screen starts, and only then does the
        // WeChat step fail with this toast.
        toast("未安装微信");
        // Placing the order empties the server cart.
        assertEquals(0, LaunchApp.post("cart_list").getAsJsonObject("data").getAsJsonArray("cart").size());
        Activity d = Robolectric.buildActivity(OutOrderDetailActivity.class, detail).setup().get();
        LaunchApp.waitFor("the order", () -> text(d, R.id.total_price_tv).equals("￥140.00"));
        assertEquals(View.INVISIBLE, d.findViewById(R.id.map_Rl).getVisibility()); // under the expanded panel
        assertEquals("个人发票", detail(detail.getIntExtra("orderId", 0)).get("invoice").getAsString());
    }

    @Test
    public void orderMapMarksPollsAndCalls() throws Exception {
        LaunchApp.login();
        Activity a = open(OutOrderDetailMapActivity.class, 1);
        assertEquals("￥16.30", text(a, R.id.total_discount_price_tv)); // "12.50" + "3.80"
        Map<String, LatLng> before = markers(a);
        assertEquals(3, before.size());
        // Moving the fake clock 60 s fires the poll. The reply still needs real time, so waitFor
        // follows.
        shadowOf(Looper.getMainLooper()).idleFor(60, TimeUnit.SECONDS);
        LaunchApp.waitFor("the runner moving", () -> markers(a).get(RUNNER).latitude > before.get(RUNNER).latitude);
        assertEquals("tel:0755-86001234", call(a, R.id.call_merchat_ll));
        // Order 999 does not exist: the screen shows a toast and keeps no detail.
        Activity missing = Robolectric.buildActivity(OutOrderDetailMapActivity.class, new Intent().putExtra("orderId", 999)).setup().get();
        toast("订单不存在");
        click(missing.findViewById(R.id.call_runleg_iv)); // no detail: nothing to call
        assertNull(shadowOf(missing).getNextStartedActivity());

        // A fresh order has no runner, so its map shows only the shop and the receiver.
        assertEquals(Set.of(SHOP, RECEIVER), markers(open(OutOrderDetailMapActivity.class, newOrder())).keySet());
        Activity mapless = open(OutOrderDetailActivity.class, 1);
        LatLng runner = markers(mapless).get(RUNNER);
        shadowOf(Looper.getMainLooper()).idleFor(61, TimeUnit.SECONDS);
        LaunchApp.idle(500);
        // The non-map detail does not poll: after 61 s and real waiting, the runner marker is the
        // same object.
        assertSame(runner, markers(mapless).get(RUNNER));
    }

    @Test
    public void errandMapCountsDownPollsAndCalls() throws Exception {
        LaunchApp.login();
        Activity a = open(RunlegOrderDetailMapActivity.class, 1);
        // The countdown starts at 20 minutes and drops one second per second of fake clock: 3 s
        // later it reads 19分57秒.
        assertEquals("20分0秒", text(a, R.id.predict_time_tv));
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        assertEquals("19分57秒", text(a, R.id.predict_time_tv));
        Map<String, LatLng> before = markers(a);
        assertEquals(3, before.size());
        shadowOf(Looper.getMainLooper()).idleFor(60, TimeUnit.SECONDS);
        // Here the runner is expected to move west, so its longitude drops.
        LaunchApp.waitFor("the runner moving", () -> markers(a).get(RUNNER).longitude < before.get(RUNNER).longitude);
        assertEquals("tel:13700137002", call(a, R.id.call_runleg_iv));
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CALL_PHONE);
        click(a.findViewById(R.id.call_runleg_iv)); // not allowed: the call follows the grant
        click(dialog().getButton(AlertDialog.BUTTON_POSITIVE));
        // Request code 0 and result 0, which is PERMISSION_GRANTED, play the user's grant. The
        // call must follow only from this.
        a.onRequestPermissionsResult(0, new String[]{Manifest.permission.CALL_PHONE}, new int[]{0});
        assertEquals("tel:13700137002", next(a).getDataString());
        // 帮我买 without a runner: no runner and no pickup marker
        assertEquals(Set.of(RECEIVER), markers(open(RunlegOrderDetailMapActivity.class, newErrand())).keySet());
    }

    @Test
    public void errandDetailPaysReloadsAndShowsDone() throws Exception {
        LaunchApp.login();
        int id = newErrand();
        Activity a = open(RunlegOrderDetailActivity.class, id);
        // A new errand is unpaid, so the pay panel and the first state row are shown.
        assertEquals(View.VISIBLE, a.findViewById(R.id.pay_ll).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.state_ll_1).getVisibility());
        click(a.findViewById(R.id.pay_btn));
        toast("未安装微信");
        // The backend's WeChat pay reply (type 2) has seven fields, with package set to
        // Sign=WXPay.
        JsonObject pay = LaunchApp.post("pay", "id", "" + id, "type", "2").getAsJsonObject("data");
        assertEquals("Sign=WXPay", pay.get("package").getAsString());
        assertEquals(7, pay.size());
        ((TextView) a.findViewById(R.id.order_num_tv)).setText("");
        WXPayEntryActivity wx = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        // A default PayResp has errCode 0, which the entry screen takes as paid. It finishes and
        // makes the open detail reload.
        wx.onResp(new PayResp()); // errCode 0: paid
        assertTrue(wx.isFinishing());
        LaunchApp.waitFor("the reload", () -> !text(a, R.id.order_num_tv).isEmpty());

        Activity done = open(RunlegOrderDetailActivity.class, 1);
        // Order 1 is already complete: the done panel shows and the pay panel is gone.
        assertEquals(View.VISIBLE, done.findViewById(R.id.order_complete_ll).getVisibility());
        assertEquals(View.GONE, done.findViewById(R.id.pay_ll).getVisibility());
    }

    @Test
    public void evaluateUploadsBeforeSubmitting() throws Exception {
        File dir = Files.createTempDirectory("qiniu").toFile();
        // Points the backend's upload store at an empty temp dir, so the stored files can be
        // counted at the end.
        System.setProperty("qiniu.dir", dir.getPath());
        File pic = File.createTempFile("pic", ".jpg");
        Files.write(pic.toPath(), new byte[]{1, 2, 3});
        // Three cases: a path with no file, a real three-byte picture, and no picture at all.
        String[] paths = {"/no/such.jpg", pic.getPath(), null};
        for (int i = 0; i < 3; i++) {
            int id = newOrder();
            ShopEvaluateActivity a = open(ShopEvaluateActivity.class, id);
            click(a.findViewById(R.id.btn));
            // Submitting before a star rating is given is refused with a toast.
            toast("您还没有评星！");
            if (paths[i] != null) {
                // Lets the picture grid lay out so its add cell exists to be clicked.
                shadowOf(Looper.getMainLooper()).idle();
                ((RecyclerView) a.findViewById(R.id.recycle)).getChildAt(0).performClick(); // the add cell
                ImageItem item = new ImageItem();
                item.path = paths[i];
                Intent picker = shadowOf(a).getNextStartedActivityForResult().intent;
                // Returns the chosen picture the way the picker would, with result code 1004 and
                // extra_result_items.
                shadowOf(a).receiveResult(picker, 1004, new Intent().putExtra("extra_result_items", new ArrayList<>(List.of(item))));
            }
            ((MaterialRatingBar) a.findViewById(R.id.ratingbar)).setRating(4);
            click(a.findViewById(R.id.btn));
            // Case 0 fails at the upload and nothing is submitted. Cases 1 and 2 submit, finish
            // the screen and mark the order evaluated.
            toast(i > 0 ? "已评价" : "图片上传失败,请重试");
            assertEquals(i > 0, a.isFinishing());
            assertEquals(i > 0 ? 1 : 0, detail(id).get("is_evaluate").getAsInt());
        }
        // Only the real picture was stored: the missing file failed, and the last case uploaded
        // nothing.
        assertEquals(1, dir.list().length);
    }

    @Test
    public void goodsLineOpensTheDetailOfItsState() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        host.setContentView(list);
        // Two orders with one empty goods line each: id 3 in state 3 and id 5 in state 5.
        String row = "{\"_child\":[{}],\"id\":", json = "[" + row + "3,\"state\":3}," + row + "5,\"state\":5}]";
        list.setAdapter(new ItemOutGoingOrderAdapter(Arrays.asList(new Gson().fromJson(json, ItemOutGoingOrderBean[].class)), host));
        shadowOf(Looper.getMainLooper()).idle();
        for (Class<?> screen : new Class<?>[]{OutOrderDetailMapActivity.class, OutOrderDetailActivity.class}) {
            ((RecyclerView) list.getChildAt(screen == OutOrderDetailActivity.class ? 1 : 0).findViewById(R.id.item_out_order_recycle)).getChildAt(0).performClick();
            Intent detail = next(host);
            assertEquals(screen.getName(), detail.getComponent().getClassName());
            assertEquals(screen == OutOrderDetailActivity.class ? 5 : 3, detail.getIntExtra("orderId", 0));
        }
        ItemShopOrderAdapter shop = new ItemShopOrderAdapter(new ArrayList<>(List.of(new ItemShopOrderBean())));
        list.setAdapter(shop);
        shadowOf(Looper.getMainLooper()).idle();
        // Replacing the data rebinds the row, so the status 3 checks below see freshly bound
        // views.
        shop.setNewData(Arrays.asList(new Gson().fromJson("[{\"status\":3}]", ItemShopOrderBean[].class)));
        shadowOf(Looper.getMainLooper()).idle(); // the 待付款 row shows status 3: no state, no action
        assertEquals("", text(list.getChildAt(0), R.id.item_shop_order_state));
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.item_shop_order_bottom_re).getVisibility());
    }
}
