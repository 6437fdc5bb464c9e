/*
 * Drives sign-in through the real screens under Robolectric against a LoginServer on loopback that
 * knows two users. A free port is found once per class and published in the wangzhuan.url system
 * property; each test then starts its own server on that port and stops it afterwards. signIn
 * waits for the background request to finish before the tests check the toast, the stored token
 * and whether LoginActivity finished.
 */
package com.calratix.wangzhuan;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.calratix.wangzhuan.utils.PreferenceUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.util.HashMap;
import java.util.Map;

import loginserver.LoginServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private static int port;
    private LoginServer server;

    @BeforeClass
    public static void pointAtLoopback() throws Exception {
        // Port 0 lets the system pick a free port; the socket is closed so LoginServer can bind
        // the same number.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        System.setProperty("wangzhuan.url", "http://127.0.0.1:" + port);
    }

    @Before
    public void startServer() throws Exception {
        Map<String, String> users = new HashMap<>();
        users.put("alice", "123456");
        users.put("bob", "654321");
        server = new LoginServer(port, users);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    //from a signed-out My screen, signs in through LoginActivity and waits until its dialog is gone
    private Activity signIn(String name, String password) throws Exception {
        Activity login = MyScreenTest.tap(MyScreenTest.launcher(), R.id.rl_login);
        ((EditText) login.findViewById(R.id.et_name)).setText(name);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        // The request runs on a real thread, so the loop sleeps and then idles the main looper to
        // run the posted result, giving up after 250 × 20 ms = 5 s; with no dialog shown, as after
        // an empty field, it exits at once.
        for (int i = 0; i < 250 && ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog == null || !dialog.isShowing());
        return login;
    }

    @Test
    public void signInStoresTokenAndReturnsSignedIn() throws Exception {
        Activity login = signIn("bob", "654321");
        ProgressDialog loading = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals("加载中", shadowOf(loading).getMessage().toString());
        // 36 characters is the length of the UUID string that LoginServer returns as a token.
        assertEquals(36, PreferenceUtils.readToken(login).length());
        assertTrue(login.isFinishing());
        Activity main = MyScreenTest.launch(shadowOf(login).getNextStartedActivity());
        assertEquals("呵呵哒", ((TextView) main.findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void failuresShowMessageAndStoreNoToken() throws Exception {
        assertFails(signIn("", "123456"), "请输入用户名和密码");
        assertFails(signIn("alice", "654321"), "用户名或密码错误");
        // With the server stopped the connection is refused, post returns null and the generic
        // failure toast appears.
        server.stop();
        assertFails(signIn("alice", "123456"), "网络连接失败");
    }

    private static void assertFails(Activity login, String message) {
        assertEquals(message, ShadowToast.getTextOfLatestToast());
        assertEquals("", PreferenceUtils.readToken(login));
        assertFalse(login.isFinishing());
    }
}
