/*
 * Exercises the sign-in screens against the Backend rule's server: password sign-in, remember-me
 * on the splash screen, registration, password reset by SMS code and WeChat sign-in. The signIn
 * helper builds a new LoginUserActivity each time, types account and password, taps a button and
 * waits for either a started activity or the failure toast. It returns the started intent, or null
 * when the screen refused. Assertions then read the preferences the app writes on success, and SMS
 * codes are read from the screen's private field by reflection.
 */
package com.cynerix.noruler.newphase.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;

import com.cynerix.noruler.Backend;
import com.cynerix.noruler.InfoUnity;
import com.cynerix.noruler.R;
import com.cynerix.noruler.app.ConfigApp;
import com.cynerix.noruler.newphase.HomePagertActivity;
import com.cynerix.noruler.newphase.welcome.WelComeAppActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AccountSignInTest {
    @Rule
    public Backend backend = new Backend();

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences(ConfigApp.appName, Context.MODE_PRIVATE);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static Intent signIn(String account, String password) {
        return signIn(R.id.layout_login, account, password);
    }

    /** Taps a sign-in button on a new login screen; answers the screen it opened, or null when it refused. */
    private static Intent signIn(int button, String account, String password) {
        ShadowToast.reset();
        LoginUserActivity login = Robolectric.setupActivity(LoginUserActivity.class);
        type(login, R.id.et_phone, account);
        type(login, R.id.et_password, password);
        login.findViewById(button).performClick();
        // peek does not consume the intent, so getNextStartedActivity below still returns it, or
        // null on failure.
        Backend.await(() -> shadowOf(login).peekNextStartedActivity() != null
                || "登录失败!".equals(ShadowToast.getTextOfLatestToast()));
        return shadowOf(login).getNextStartedActivity();
    }

    @Test
    public void goodPasswordSignsInAndWrongOneDoesNot() throws Exception {
        backend.server.register("li", "secret", "13800000001", "男");

        assertNull(signIn("li", "wrong"));
        // A refused sign-in leaves no user id stored.
        assertEquals("", prefs().getString(ConfigApp.userId, ""));

        Intent home = signIn("li", "secret");
        assertEquals(HomePagertActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("login", home.getStringExtra("source"));
        assertEquals("1", prefs().getString(ConfigApp.userId, ""));
        assertEquals("li", prefs().getString(ConfigApp.userName, ""));
        assertEquals("男", prefs().getString(ConfigApp.userSex, ""));
        assertEquals("13800000001", prefs().getString(ConfigApp.userPhone, ""));
        // The first three fields match the stored sex, name and user id.
        assertEquals("男,li,1,false,0,0", new InfoUnity().getinfo());
    }

    @Test
    public void rememberMeOpensHomeOnTheNextStart() {
        LoginUserActivity login = Robolectric.setupActivity(LoginUserActivity.class);
        login.findViewById(R.id.cbChoose).performClick();

        WelComeAppActivity splash = Robolectric.setupActivity(WelComeAppActivity.class);
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(HomePagertActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void registerThenSignIn() {
        RegisterFirstActivity register = Robolectric.setupActivity(RegisterFirstActivity.class);
        type(register, R.id.et_name, "wang");
        type(register, R.id.et_password, "pw1");
        register.findViewById(R.id.bt_register).performClick();
        // Without a phone the screen shows a toast and stays open; with one it registers and
        // finishes.
        assertEquals("请输入完整", ShadowToast.getTextOfLatestToast());
        assertFalse(register.isFinishing());

        type(register, R.id.et_phone, "13900000002");
        register.findViewById(R.id.bt_register).performClick();
        Backend.await(register::isFinishing);
        assertEquals(HomePagertActivity.class.getName(), signIn("wang", "pw1").getComponent().getClassName());
    }

    @Test
    public void resetForgottenPasswordThenSignIn() throws Exception {
        backend.server.register("zhao", "old", "13700000003", "女");
        ForgetActivity forget = Robolectric.setupActivity(ForgetActivity.class);
        type(forget, R.id.et_phone, "13700000003");
        forget.findViewById(R.id.latout_yanzheng).performClick();
        Backend.await(() -> "短信验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));

        type(forget, R.id.et_password, "new");
        type(forget, R.id.et_yanzheng, "000000");
        forget.findViewById(R.id.bt_Sure).performClick();
        // A wrong code is refused, and so is the right code with another phone number, so the code
        // belongs to the phone it was sent to.
        assertEquals("验证码不正确", ShadowToast.getTextOfLatestToast());

        type(forget, R.id.et_yanzheng, code(forget));
        type(forget, R.id.et_phone, "13700000004");
        ShadowToast.reset();
        forget.findViewById(R.id.bt_Sure).performClick();
        assertEquals("验证码不正确", ShadowToast.getTextOfLatestToast());

        type(forget, R.id.et_phone, "13700000003");
        forget.findViewById(R.id.bt_Sure).performClick();
        Backend.await(forget::isFinishing);
        // After the reset the old password is refused and the new one signs in.
        assertNull(signIn("zhao", "old"));
        assertEquals(HomePagertActivity.class.getName(), signIn("zhao", "new").getComponent().getClassName());
    }

    @Test
    public void weChatSignInCompletesANewAccountOnceThenGoesHome() throws Exception {
        // The property's value ends up as the stored user name; it is cleared in finally so it
        // cannot reach other tests.
        System.setProperty("socialize.WEIXIN", "wx-openid-7");
        try {
            Intent opened = signIn(R.id.layout_weiixn, "", "");
            assertEquals(perfectInfoActivity.class.getName(), opened.getComponent().getClassName());
            perfectInfoActivity perfect = Robolectric.buildActivity(perfectInfoActivity.class, opened).setup().get();
            type(perfect, R.id.et_phone, "13600000004");
            perfect.findViewById(R.id.latout_yanzheng).performClick();
            Backend.await(() -> "短信验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
            type(perfect, R.id.et_yanzheng, code(perfect));
            perfect.findViewById(R.id.bt_Sure).performClick();
            Backend.await(perfect::isFinishing);
            assertEquals(HomePagertActivity.class.getName(), shadowOf(perfect).getNextStartedActivity().getComponent().getClassName());

            // The second WeChat sign-in goes straight home, the account being complete.
            assertEquals(HomePagertActivity.class.getName(), signIn(R.id.layout_weiixn, "", "").getComponent().getClassName());
            assertEquals("wx-openid-7", prefs().getString(ConfigApp.userName, ""));
            assertEquals("13600000004", prefs().getString(ConfigApp.userPhone, ""));
        } finally {
            System.clearProperty("socialize.WEIXIN");
        }
    }

    /** The code that the screen sent, as the user reads it from the SMS. */
    private static String code(ForgetActivity forget) throws Exception {
        java.lang.reflect.Field code = ForgetActivity.class.getDeclaredField("code");
        code.setAccessible(true);
        return (String) code.get(forget);
    }
}
