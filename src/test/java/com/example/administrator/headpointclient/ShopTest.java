/*
 * Robolectric tests that drive the home tab, shop page, sku dialog, goods detail and search
 * screens by real clicks, then check texts, toasts, dialogs and the intents each screen starts.
 * Every activity is launched through open(), which calls LaunchApp.startServer() first and records
 * its controller so close() can tear it down after the test. Helpers click and then run the main
 * looper's queued work, so results are in place before the test asserts. List rows are read
 * through bound view holders, so tests wait on a holder before touching it.
 */
package com.example.administrator.headpointclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.administrator.headpointclient.activity.GoodsDetailActivity;
import com.example.administrator.headpointclient.activity.LoginActivity;
import com.example.administrator.headpointclient.activity.MainActivity;
import com.example.administrator.headpointclient.activity.OutShopSubmitOrderActivity;
import com.example.administrator.headpointclient.activity.SearchActivity;
import com.example.administrator.headpointclient.activity.ShopActivity;
import com.example.administrator.headpointclient.event.EventClass;
import com.example.administrator.headpointclient.helper.LoginHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShopTest {
    /**
     * Controllers launched in this test; JUnit makes a new ShopTest for each test method, so the
     * list never carries activities from one test into another.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    /** Closed after the test, with their EventBus subscribers. */
    private <T extends Activity> T open(Class<T> cls, Intent intent) throws Exception {
        LaunchApp.startServer();
        // setup() takes the activity through create, start, post-create, resume and visible, so it
        // is on screen with its views laid out before the test looks at them.
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        opened.add(c);
        return c.get();
    }

    @After
    public void close() {
        for (ActivityController<?> c : opened) c.pause().stop().destroy();
    }

    private static String toast() {
        // Reads the message TextView of the newest toast; ShadowToast returns null when no toast
        // was shown, so this then throws instead of returning empty text.
        return text(ShadowToast.getLatestToast().getView(), android.R.id.message);
    }

    private static void click(View v) {
        v.performClick();
        // Running the idle main looper lets handlers and posted runnables set off by the click
        // finish before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void clickDialogOk() {
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static View item(RecyclerView recycler, int position) {
        // findViewHolderForAdapterPosition gives null for a row not yet bound, so callers first
        // wait for the holder.
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String started(Activity a) {
        // getNextStartedActivity takes the intent off Robolectric's queue, so each call meets the
        // next launch in order and never sees the same one twice.
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    /** The goods grid of the shop page that shows. */
    private static RecyclerView page(ShopActivity shop) {
        int current = ((ViewPager) shop.findViewById(R.id.shop_vp)).getCurrentItem();
        // Finds the current page's fragment by the tag FragmentPagerAdapter gives it,
        // android:switcher: followed by the pager id and item id, taking the item id to equal the
        // position; the fragment's root view must itself be the RecyclerView for the cast to hold.
        return (RecyclerView) shop.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.shop_vp + ":" + current).getView();
    }

    private ShopActivity shop(int index) throws Exception {
        ShopActivity shop = open(ShopActivity.class, new Intent().putExtra("index", index));
        // Returns only once the current page's fragment exists and its first row is bound, so
        // callers can click row 0 straight away.
        LaunchApp.waitFor("the page", () -> page(shop) != null && page(shop).findViewHolderForAdapterPosition(0) != null);
        return shop;
    }

    /** The sku dialog, once shown (DialogPlus puts it last into the content view). */
    private static View skuDialog(Activity a) throws Exception {
        ViewGroup content = a.findViewById(android.R.id.content);
        // The last child is read afresh on each poll, so a view added after the wait began still
        // satisfies it.
        LaunchApp.waitFor("the sku dialog", () -> content.getChildAt(content.getChildCount() - 1).findViewById(R.id.confirm_btn) != null);
        return content.getChildAt(content.getChildCount() - 1);
    }

    /** Picks an option of a sku group and waits for its stock and price. */
    private static void pick(View dialog, int recyclerId, int position) throws Exception {
        click(item((RecyclerView) dialog.findViewById(recyclerId), position));
        LaunchApp.idle(300);
    }

    @Test
    public void homeTabListsGoodsAndTilesOpenTheirScreens() throws Exception {
        MainActivity main = open(MainActivity.class, new Intent());
        RecyclerView tab = main.findViewById(R.id.recycler); // 外送推荐: nine goods and the footer
        LaunchApp.waitFor("外送推荐", () -> tab.getAdapter().getItemCount() == 10 && tab.findViewHolderForAdapterPosition(0) != null);
        ((BaseQuickAdapter<?, ?>) tab.getAdapter()).setNewData(null); // the refresh fills it again
        // The list was emptied just above, so reaching ten rows again shows that the posted
        // HomeRefreshEvent reloaded it, not the first load.
        EventBus.getDefault().post(new EventClass.HomeRefreshEvent(0));
        LaunchApp.waitFor("the refresh", () -> tab.getAdapter().getItemCount() == 10);
        click(item(tab, 0));
        assertEquals(1, shadowOf(main).getNextStartedActivity().getIntExtra("gid", 0));
        click(main.findViewById(R.id.home_phone_lin));
        // The default of -1 tells a missing index apart from 0; the phone tile must pass index 1.
        assertEquals(1, shadowOf(main).getNextStartedActivity().getIntExtra("index", -1));
        click(main.findViewById(R.id.home_search_tv));
        assertEquals(SearchActivity.class.getName(), started(main));
    }

    @Test
    public void shopShowsHeaderPagesAndActionsAndAsksForLoginWithoutToken() throws Exception {
        // With an empty saved token, the sku dialog's confirm button and the go bar must each lead
        // to LoginActivity.
        LoginHelper.saveToken("");
        ShopActivity shop = shop(1);
        assertEquals("头点数码", text(shop.findViewById(R.id.shop_appbar), R.id.shop_name_tv));
        TabLayout tab = shop.findViewById(R.id.shop_tab);
        assertEquals(10, tab.getTabCount());
        assertEquals("手机数码", tab.getTabAt(tab.getSelectedTabPosition()).getText().toString());
        // classify 2 holds two goods: a short first page ends loading
        RecyclerView page = page(shop);
        LaunchApp.waitFor("the footer", () -> page.findViewHolderForAdapterPosition(2) != null);
        assertEquals(View.VISIBLE, item(page, 2).findViewById(R.id.load_more_load_end_view).getVisibility());
        click(item(page, 0).findViewById(R.id.item_add_iv));
        View dlg = skuDialog(shop);
        assertEquals("立即登录", text(dlg, R.id.confirm_btn));
        click(dlg.findViewById(R.id.confirm_btn));
        assertEquals(LoginActivity.class.getName(), started(shop));
        click(shop.findViewById(R.id.go_tv));
        // The go bar asks first in a dialog, and only its positive button leads on to login.
        clickDialogOk();
        assertEquals(LoginActivity.class.getName(), started(shop));
        // 跑腿代购 has no goods: the empty view
        tab.getTabAt(5).select();
        // page(shop) is called again on each poll because selecting tab 5 moves the pager to
        // another fragment; row 0 is then the empty view, a plain TextView.
        LaunchApp.waitFor("the empty page", () -> page(shop).findViewHolderForAdapterPosition(0) != null
                && "暂无数据".equals(((TextView) item(page(shop), 0)).getText().toString()));

        click(shop.findViewById(R.id.shop_call_re));
        clickDialogOk();
        // The call button also confirms in a dialog, then starts an intent whose data is the
        // shop's tel: number.
        assertEquals("tel:0755-86001234", shadowOf(shop).getNextStartedActivity().getDataString());
        click(shop.findViewById(R.id.shop_share_re));
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(shop).getNextStartedActivity().getAction());
        click(shop.findViewById(R.id.shop_search_re));
        assertEquals(SearchActivity.class.getName(), started(shop));
        LoginHelper.saveToken("t"); // logged in, the cart not loaded yet: the bar does nothing
        click(shop.findViewById(R.id.shop_car_re));
        click(shop.findViewById(R.id.go_tv));
        // Every earlier launch was taken off the queue by its own assertion, so null here means
        // neither the cart click nor the go bar started anything.
        assertNull(shadowOf(shop).getNextStartedActivity());
        click(shop.findViewById(R.id.shop_back_re));
        assertTrue(shop.isFinishing());
    }

    @Test
    public void skuDialogCapsAtStockAndFillsTheCart() throws Exception {
        LaunchApp.login();
        ShopActivity shop = shop(9);
        // Emptying the cart first makes the totals checked below count only what this test adds.
        click(shop.findViewById(R.id.clean_shop_car_tv));
        LaunchApp.idle(300);
        // 二手 iPhone 8: stock 3 for 九成新, 九五新 sold out
        click(item(page(shop), 0).findViewById(R.id.item_add_iv));
        View dlg = skuDialog(shop);
        click(dlg.findViewById(R.id.add_iv));
        assertEquals("请选择规格！", toast());
        pick(dlg, R.id.one_classify_recycler, 0);
        assertEquals("1899.00", text(dlg, R.id.price_tv));
        // Three adds end at the stock of 3: the count stops there, and the newest toast is the
        // out-of-stock one.
        for (int i = 0; i < 3; i++) click(dlg.findViewById(R.id.add_iv));
        assertEquals("3", text(dlg, R.id.num_tv));
        assertEquals("抱歉，当前商品没有库存啦。", toast());
        pick(dlg, R.id.one_classify_recycler, 1);
        // Switching to the sold-out option disables confirm, so nothing can be added for it.
        assertFalse(dlg.findViewById(R.id.confirm_btn).isEnabled());
        pick(dlg, R.id.one_classify_recycler, 0);
        // The minus clicks stop at the floor with a toast, and the one add after them leaves the
        // count of 2 that the cart bar shows below.
        for (int i = 0; i < 3; i++) click(dlg.findViewById(R.id.minus_iv));
        assertEquals("不能再减啦~", toast());
        click(dlg.findViewById(R.id.add_iv));
        click(dlg.findViewById(R.id.confirm_btn));
        // 2 x 1899.00 plus 2 x 2.00 packing
        View bar = shop.findViewById(R.id.shop_car);
        LaunchApp.waitFor("the cart", () -> "3802.00".equals(text(bar, R.id.price_tv)));
        assertEquals("2", text(bar, R.id.shop_car_num_tv));
        assertEquals("￥4.00", text(shop.findViewById(R.id.cart_container), R.id.pageing_price_tv));
        click(bar.findViewById(R.id.go_tv));
        Intent order = shadowOf(shop).getNextStartedActivity();
        assertEquals(OutShopSubmitOrderActivity.class.getName(), order.getComponent().getClassName());
        assertTrue(order.hasExtra("shopbean"));
        click(shop.findViewById(R.id.clean_shop_car_tv));
        // An emptied cart shows its price as 0, not 0.00, and hides the count badge.
        LaunchApp.waitFor("the empty cart", () -> "0".equals(text(bar, R.id.price_tv)));
        assertEquals(View.GONE, bar.findViewById(R.id.shop_car_num_tv).getVisibility());
    }

    @Test
    public void goodsDetailFiltersCommentsAndAddsWithTheSkuDialog() throws Exception {
        LaunchApp.login();
        GoodsDetailActivity detail = open(GoodsDetailActivity.class, new Intent().putExtra("gid", 1));
        RecyclerView comments = detail.findViewById(R.id.recycle);
        LaunchApp.waitFor("the goods", () -> "全部(3)".equals(text(detail.findViewById(R.id.rg), R.id.all_rb))
                && comments.getAdapter().getItemCount() == 3);
        // good 2, centre none (the empty view), bad 1, then all 3 of which one has pictures
        int[][] filters = {{R.id.good_rb, 2}, {R.id.centre_rb, 1}, {R.id.bad_rb, 1}, {R.id.all_rb, 3}, {R.id.checkbox, 1}};
        // The filters are clicked in this order, and each count is read after LaunchApp.idle(300);
        // the adapter count includes the empty view, so an empty filter reads 1.
        for (int[] f : filters) {
            click(detail.findViewById(f[0]));
            LaunchApp.idle(300);
            assertEquals(f[1], comments.getAdapter().getItemCount());
        }
        click(detail.findViewById(R.id.clean_shop_car_tv));
        LaunchApp.idle(300);
        click(detail.findViewById(R.id.add_shop_car_tv));
        View dlg = skuDialog(detail);
        // the sku string joins goods and options: 1#103#202 is sold out, 1#101#202 costs 3999 + 300
        pick(dlg, R.id.one_classify_recycler, 2);
        pick(dlg, R.id.two_classify_recycler, 1);
        assertEquals("没有库存", text(dlg, R.id.confirm_btn));
        pick(dlg, R.id.one_classify_recycler, 0);
        assertEquals("4299.00", text(dlg, R.id.price_tv));
        click(dlg.findViewById(R.id.confirm_btn));
        // The cart adds 2.00 packing to the 4299.00 price: 4299.00 + 2.00 = 4301.00.
        LaunchApp.waitFor("the cart", () -> "4301.00".equals(text(detail.findViewById(R.id.shop_car), R.id.price_tv)));
    }

    @Test
    public void searchRefusesAnEmptyKeywordAndListsMatches() throws Exception {
        SearchActivity search = open(SearchActivity.class, new Intent());
        click(search.findViewById(R.id.search_tv));
        assertEquals("请输入搜索内容", toast());
        ((TextView) search.findViewById(R.id.search_ed)).setText("手机");
        click(search.findViewById(R.id.search_tv));
        RecyclerView result = search.findViewById(R.id.recycler);
        // five names hold 手机, and the footer
        LaunchApp.waitFor("the results", () -> result.getAdapter().getItemCount() == 6 && result.findViewHolderForAdapterPosition(1) != null);
        click(item(result, 1));
        assertEquals(2, shadowOf(search).getNextStartedActivity().getIntExtra("gid", 0));
    }
}
