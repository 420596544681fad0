/*
 * Robolectric tests for the address screens, each run after LaunchApp.login. ShadowPlaces replaces
 * Geocoder name lookup with one fixed place and records the query. addAddress seeds rows by
 * posting straight to the local backend's address_add form endpoint. Screens are followed by
 * building whatever activity was launched last (open), and list rows are found by their visible
 * text after forcing a large layout (find and row). One test also registers itself on EventBus to
 * record every event posted.
 */
package com.example.administrator.headpointclient;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.location.*;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.*;

import com.baidu.mapapi.map.MapView;
import com.example.administrator.headpointclient.activity.*;
import com.example.administrator.headpointclient.event.EventClass;
import com.example.administrator.headpointclient.helper.LoginHelper;

import java.net.*;
import java.util.*;

import org.greenrobot.eventbus.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.*;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AddressTest {

    @Implements(Geocoder.class)
    public static class ShadowPlaces {
        /**
         * Static, so the test can read the query after the map screen has made it.
         */
        static String asked;

        @Implementation
        protected List<Address> getFromLocationName(String name, int max) {
            asked = name;
            Address a = new Address(null);
            a.setFeatureName("科兴科学园");
            a.setAddressLine(0, "科苑路15号");
            a.setLatitude(22.55);
            a.setLongitude(113.94);
            return Collections.singletonList(a);
        }
    }

    final List<Object> events = new ArrayList<>();

    @Subscribe
    public void on(Object event) {
        events.add(event);
    }

    @Before
    public void setUp() throws Exception {
        LaunchApp.login();
    }

    /** Adds an address in 深圳市; returns its receiver. */
    static String addAddress() throws Exception {
        String receiver = "收" + System.nanoTime();
        // Port 8090 on the loopback address is the local test backend.
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:8090/address_add").openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(("token=" + LoginHelper.getToken() + "&receiver=" + receiver + "&gender=女士&mobile=13911112222&address=南山区"
                + "&door_number=3号&lat=22.5&lng=113.9&province=1&province_name=广东省&city=2&city_name=深圳市").getBytes("UTF-8"));
        // Getting the input stream sends the request and waits for the reply, and it throws on an
        // HTTP error status, so a failed add fails the test here.
        c.getInputStream().close();
        return receiver;
    }

    static Activity open(Activity from) throws Exception {
        Intent i = shadowOf(from).getNextStartedActivity();
        // The class is loaded by name from the intent, so any screen the source launched can be
        // built; if nothing was launched, i is null and this throws.
        return Robolectric.buildActivity(Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class), i).setup().get();
    }

    static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void toast(String text) {
        // Unlike the polling toast in AccountTest, this checks the latest custom toast right away.
        assertTrue(text, ShadowToast.showedCustomToast(text, android.R.id.message));
    }

    static View find(Activity a, String text) {
        RecyclerView rv = a.findViewById(R.id.recycler);
        // A 60000 px tall layout lets the RecyclerView attach many rows at once, because only
        // attached children are searched.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(60000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 60000);
        for (int i = 0; i < rv.getChildCount(); i++) {
            ArrayList<View> views = new ArrayList<>();
            // findViewsWithText matches a row when any text in it contains the string, ignoring
            // case.
            rv.getChildAt(i).findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
            if (!views.isEmpty()) return rv.getChildAt(i);
        }
        return null;
    }

    static View row(Activity a, String text) throws InterruptedException {
        // Waits until the row exists and then looks it up again, since the wait condition can't
        // return the view.
        LaunchApp.waitFor("row " + text, () -> find(a, text) != null);
        return find(a, text);
    }

    @Test
    @Config(shadows = ShadowPlaces.class)
    public void addThroughTheFormAndItsPickers() throws Exception {
        // Built without a saved address id, so the form starts empty.
        Activity form = Robolectric.buildActivity(AddressAddEditActivity.class, new Intent().putExtra("type", 2)).setup().get();
        click(form, R.id.confirm_btn);
        toast("请完善信息！");
        click(form, R.id.address_re);
        // Picking a map address is refused until a province, city and district are chosen.
        toast("请先选择省市区");
        click(form, R.id.provinces_re);
        Activity provinces = open(form);
        // Province, city and district are picked in turn on the same picker screen, which closes
        // after the third.
        click(row(provinces, "广东省"));
        click(row(provinces, "深圳市"));
        click(row(provinces, "南山区"));
        assertTrue(provinces.isFinishing());
        assertEquals("广东省深圳市南山区", text(form, R.id.provinces_tv));
        click(form, R.id.address_re);
        Activity map = open(form);
        type(map, R.id.keyword_ed, "科兴");
        click(map, R.id.search_tv);
        click(row(map, "科兴科学园"));
        // The geocoder is asked for the chosen city name followed by the keyword.
        assertEquals("深圳市科兴", ShadowPlaces.asked);
        assertTrue(map.isFinishing());
        type(form, R.id.name_ed, "新");
        type(form, R.id.door_num_ed, "5楼");
        // A seven-digit phone number is refused.
        type(form, R.id.phone_ed, "1391234");
        click(form, R.id.confirm_btn);
        toast("请选择正确的手机号码");
        type(form, R.id.phone_ed, "13912345678");
        click(form, R.id.confirm_btn);
        LaunchApp.waitFor("saved", form::isFinishing);
    }

    @Test
    public void defaultDeleteAndEditInTheList() throws Exception {
        String a = addAddress();
        String b = addAddress();
        ActivityController<AddressManageActivity> c = Robolectric.buildActivity(AddressManageActivity.class).setup();
        Activity list = c.get();
        click(row(list, b).findViewById(R.id.default_check));
        // Once b is the default, its default checkbox turns disabled.
        LaunchApp.waitFor("b default", () -> !find(list, b).findViewById(R.id.default_check).isEnabled());
        click(row(list, b).findViewById(R.id.delete_lin));
        LaunchApp.waitFor("b deleted", () -> find(list, b) == null);
        click(row(list, a).findViewById(R.id.edit_lin));
        Activity form = open(list);
        // The seeded address only has a province and a city, so no district appears.
        assertEquals("广东省深圳市", text(form, R.id.provinces_tv));
        click(form, R.id.address_re);
        // The map opens centred on the stored latitude, 22.5.
        assertEquals(22.5, ((MapView) open(form).findViewById(R.id.map_view)).getMap().getMapStatus().target.latitude, 1e-9);
        type(form, R.id.name_ed, a + "改");
        click(form, R.id.confirm_btn);
        LaunchApp.waitFor("edited", form::isFinishing);
        // After pause, stop, restart and resume, the list is expected to show the edited name.
        c.pause().stop().restart().resume();
        row(list, a + "改");
    }

    @Test
    public void chooseModePostsTheOpenersEvent() throws Exception {
        String name = addAddress();
        EventBus.getDefault().register(this);
        // Types 1 to 3 each open the list in a different choose mode; tapping a row posts one
        // event and closes the list.
        for (int type = 1; type <= 3; type++) {
            Activity list = Robolectric.buildActivity(AddressManageActivity.class, new Intent().putExtra("type", type)).setup().get();
            click(row(list, name));
            assertTrue(list.isFinishing());
        }
        // Unregistering before the asserts keeps later events out of the list.
        EventBus.getDefault().unregister(this);
        // Events arrive in type order: type 1 gives the receiver plus door number "3号", type 2 the
        // address plus door number, and type 3 the seeded city id 2.
        assertEquals(name + "3号", ((EventClass.SelectAddressEvent) events.get(0)).name + ((EventClass.SelectAddressEvent) events.get(0)).doorNuml);
        assertEquals("南山区3号", ((EventClass.SelectStartAddress) events.get(1)).startAddress);
        assertEquals("2", ((EventClass.SelectEndAddress) events.get(2)).endCityId);
    }
}
