/*
 * Robolectric tests that drive the login, SMS registration, password reset, WeChat binding, splash
 * auto-login and feedback screens against the local backend that LaunchApp.startServer brings up.
 * The helpers share one pattern: click idles the main looper, next polls until an activity has
 * been started, and toast waits for the text of a utilcode toast. SMS codes come from what the
 * backend prints, captured by the System.out tee that setUp installs and tearDown removes. Each
 * SMS test registers a fresh random mobile so repeated runs do not collide.
 */
package com.example.administrator.headpointclient;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.*;
import android.content.Context;
import android.content.Intent;
import android.location.*;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.widget.*;

import com.example.administrator.headpointclient.activity.*;
import com.example.administrator.headpointclient.helper.LoginHelper;
import com.example.administrator.headpointclient.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.io.*;
import java.util.Random;
import java.util.concurrent.TimeUnit;
import java.util.regex.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    private final PrintStream out = System.out;
    /**
     * A StringBuffer, since server threads append to it while the test thread reads it.
     */
    private final StringBuffer printed = new StringBuffer();

    /** Tees System.out: the backend prints "[sms] <mobile> <code>". */
    @Before
    public void setUp() throws Exception {
        LaunchApp.startServer();
        // Every byte still goes to the real console, and auto-flush is on.
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public void write(int b) {
                out.write(b);
                // One char per byte is enough here because the mobile and the six-digit code in
                // the SMS line are ASCII.
                printed.append((char) b);
            }
        }, true));
    }

    @After
    public void tearDown() {
        System.setOut(out);
    }

    static Activity start(Class<? extends Activity> c, Intent i) {
        // setup() takes the activity through create, start, resume and visible, so its views can
        // be clicked at once.
        return Robolectric.buildActivity(c, i).setup().get();
    }

    static Intent next(Activity a, Class<?> c) throws InterruptedException {
        Intent n = null;
        // Up to 200 rounds, each advancing the main looper by 100 ms and sleeping 20 ms of real
        // time so background network threads can finish; if nothing starts, n stays null and the
        // assertion line fails.
        for (int i = 0; i < 200 && n == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
            n = shadowOf(a).getNextStartedActivity();
        }
        assertEquals(c.getName(), n.getComponent().getClassName());
        return n;
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // lets ButterKnife take the next click
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static void toast(String text) throws InterruptedException {
        // utilcode's ToastUtils shows its own view, the text in android.R.id.message
        LaunchApp.waitFor("toast " + text, () -> ShadowToast.getLatestToast() != null
                && text.equals(((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString()));
    }

    static String newMobile() {
        // "137" plus eight zero-padded digits gives 11 digits; for example, nextInt 42 becomes
        // 13700000042.
        return "137" + String.format("%08d", new Random().nextInt(100000000));
    }

    void enterCode(Activity a, String mobile) throws InterruptedException {
        // Only output after this point is searched, so an older code for the same mobile can't
        // match.
        int from = printed.length();
        type(a, R.id.login_phone_ed, mobile);
        click(a, R.id.login_send_verify_tv);
        // The matcher is reset against the fresh text on every poll; group 1 is the six-digit
        // code.
        Matcher m = Pattern.compile("\\[sms] " + mobile + " (\\d{6})").matcher("");
        LaunchApp.waitFor("sms", () -> m.reset(printed.substring(from)).find());
        type(a, R.id.login_verify_ed, m.group(1));
    }

    @Test
    public void passwordLogin() throws Exception {
        // The isExit extra is expected to be passed on when the screen switches to SMS login.
        Activity a = start(PasswordLoginActivity.class, new Intent().putExtra("isExit", true));
        click(a, R.id.login_btn);
        toast("请输入账号和密码!");
        type(a, R.id.account_ed, "13800138000");
        type(a, R.id.password_ed, "wrong");
        click(a, R.id.login_btn);
        toast("密码错误");
        click(a, R.id.login_wechat_lin);
        // The emulated device has no WeChat installed, so WeChat login only shows the
        // not-installed toast.
        toast("用户没有安装微信客户端");
        click(a, R.id.forget_password_tv);
        next(a, FindPasswordActivity.class);
        click(a, R.id.login_password_lin);
        assertTrue(next(a, LoginActivity.class).getBooleanExtra("isExit", false));
    }

    /** SMS login of a new mobile (registers it); a wrong code is refused. */
    String smsLogin() throws Exception {
        Activity a = start(LoginActivity.class, new Intent().putExtra("isExit", true));
        type(a, R.id.login_phone_ed, "123");
        click(a, R.id.login_send_verify_tv);
        toast("请输入正确的手机号码!");
        String mobile = newMobile();
        enterCode(a, mobile);
        // The real code is saved before a wrong seven-digit one is tried, then typed back in.
        String code = ((EditText) a.findViewById(R.id.login_verify_ed)).getText().toString();
        type(a, R.id.login_verify_ed, "1234567");
        click(a, R.id.login_btn);
        toast("验证码错误");
        type(a, R.id.login_verify_ed, code);
        click(a, R.id.login_btn);
        next(a, MainActivity.class);
        assertTrue(a.isFinishing());
        return mobile;
    }

    @Test
    public void smsLoginAndLink() throws Exception {
        smsLogin();
        Activity a = start(LoginActivity.class, null);
        click(a, R.id.password_login_tv);
        next(a, PasswordLoginActivity.class);
    }

    @Test
    public void findPassword() throws Exception {
        String mobile = smsLogin();
        Activity a = start(FindPasswordActivity.class, null);
        enterCode(a, mobile);
        click(a, R.id.login_btn);
        // The intent returned by next carries the extras that the reset screen needs.
        a = start(PasswordSettingActivity.class, next(a, PasswordSettingActivity.class));
        click(a, R.id.password_submit);
        toast("请输入完整信息");
        type(a, R.id.password_ed, "abc123");
        type(a, R.id.password_again_ed, "abc124");
        click(a, R.id.password_submit);
        toast("两次输入的密码不一致");
        type(a, R.id.password_again_ed, "abc123");
        click(a, R.id.password_submit);
        assertTrue(next(a, LoginActivity.class).getBooleanExtra("isExit", false));

        a = start(PasswordLoginActivity.class, new Intent().putExtra("isExit", true));
        type(a, R.id.account_ed, mobile);
        type(a, R.id.password_ed, "abc123");
        click(a, R.id.login_btn);
        next(a, MainActivity.class);
        assertTrue(a.isFinishing());
    }

    @Test
    public void wechatLoginBindsPhone() throws Exception {
        // A unique code lets the test predict the unionid and nickname that the backend builds
        // from it.
        String code = "c" + System.nanoTime();
        Activity login = start(PasswordLoginActivity.class, new Intent().putExtra("isExit", true));
        WXEntryActivity wx = (WXEntryActivity) start(WXEntryActivity.class, null);
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = 0;
        resp.code = code;
        // Calling onResp directly stands in for the SDK's callback; the password login screen
        // reacts to the event by opening the binding screen.
        wx.onResp(resp);
        Intent bind = next(login, WeChatLoginActivity.class);
        assertTrue(wx.isFinishing());
        assertEquals("wx_union_" + code, bind.getStringExtra("unionid"));
        assertEquals("微信用户" + code, bind.getStringExtra("nickname"));

        Activity a = start(WeChatLoginActivity.class, bind);
        // This number is expected to be bound to another WeChat account already, so the code
        // request is refused.
        type(a, R.id.login_phone_ed, "13900139000");
        click(a, R.id.login_send_verify_tv);
        toast("该手机号已绑定其他微信");
        enterCode(a, newMobile());
        click(a, R.id.login_btn);
        next(a, MainActivity.class);
    }

    static void splash(String token) throws Exception {
        // The token is saved before the splash screen starts, since that screen reads it on
        // launch.
        LoginHelper.saveToken(token);
        Application app = RuntimeEnvironment.getApplication();
        // Granted permissions and a last-known GPS fix let the splash screen get past location
        // without prompts.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location("gps");
        fix.setLatitude(22.54);
        fix.setLongitude(113.93);
        shadowOf(lm).setProviderEnabled("gps", true);
        shadowOf(lm).setLastKnownLocation("gps", fix);
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        next(splash.get(), MainActivity.class);
        // destroyed as the finished screen is, so it does not answer later tests' location events
        splash.destroy();
    }

    @Test
    public void splashAutoLogin() throws Exception {
        String token = LaunchApp.login();
        splash(token);
        assertEquals(token, LoginHelper.getToken());
    }

    @Test
    public void splashClearsRefusedToken() throws Exception {
        splash("bad-token");
        // A token the backend refuses is cleared instead of kept.
        assertEquals("", LoginHelper.getToken());
    }

    @Test
    public void suggestAndAbout() throws Exception {
        LaunchApp.login();
        Activity a = start(SuggestActivity.class, null);
        // Whitespace-only input counts as empty.
        type(a, R.id.suggest_ed, "  ");
        click(a, R.id.confirm_tv);
        toast("请输入内容!");
        type(a, R.id.suggest_ed, "希望增加夜间配送");
        click(a, R.id.confirm_tv);
        toast("反馈成功！");
        assertTrue(a.isFinishing());
        assertEquals("关于我们", ((Toolbar) start(AboutUsActivity.class, null).findViewById(R.id.toolbar)).getTitle());
    }
}
