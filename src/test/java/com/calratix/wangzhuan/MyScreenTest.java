/*
 * Robolectric tests that drive the app from its launch activity. launch builds and sets up the
 * activity an intent names. launcher does this for the package's launch intent, and tap clicks a
 * view and launches whatever activity that click started. One test checks that each row opens its
 * screen and that the screen's title matches the row's text. The other stores a token first and
 * checks the signed-in header, and that the login row starts nothing.
 */
package com.calratix.wangzhuan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.calratix.wangzhuan.activity.AboutActivity;
import com.calratix.wangzhuan.activity.LoginActivity;
import com.calratix.wangzhuan.activity.MyCollectActivity;
import com.calratix.wangzhuan.activity.MyDeliverActivity;
import com.calratix.wangzhuan.activity.MyResumeActivity;
import com.calratix.wangzhuan.activity.SettingActivity;
import com.calratix.wangzhuan.utils.PreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyScreenTest {
    //starts the activity that the intent names, as the system would
    static Activity launch(Intent intent) throws Exception {
        // the class name in the intent's component is loaded by reflection so the real activity
        // class is built; setup takes it through create, start and resume.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static Activity launcher() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        return launch(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
    }

    static Activity tap(Activity screen, int id) throws Exception {
        screen.findViewById(id).performClick();
        // the shadow records started intents instead of showing them; if the click started nothing
        // this is null and launch throws, so tap suits only views that navigate.
        return launch(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void signedOutRowsOpenTheirScreens() throws Exception {
        Activity main = launcher();
        assertTrue(tap(main, R.id.rl_login) instanceof LoginActivity);
        int[] rows = {R.id.tv_my_resume, R.id.tv_my_deliver, R.id.tv_my_collect, R.id.tv_about, R.id.tv_setting};
        Class<?>[] screens = {MyResumeActivity.class, MyDeliverActivity.class, MyCollectActivity.class,
                AboutActivity.class, SettingActivity.class};
        // rows and screens are parallel arrays, so index 3 pairs tv_about with AboutActivity;
        // every tap reuses the same main screen.
        for (int i = 0; i < rows.length; i++) {
            Activity screen = tap(main, rows[i]);
            assertEquals(screens[i], screen.getClass());
            assertEquals(((TextView) main.findViewById(rows[i])).getText(), screen.getTitle());
        }
    }

    @Test
    public void signedInShowsUserAndLoginRowOpensNothing() throws Exception {
        // the token is stored before launcher so the main screen reads the signed-in state when it
        // is created.
        PreferenceUtils.setToken(RuntimeEnvironment.getApplication(), "token");
        Activity main = launcher();
        assertEquals("呵呵哒", ((TextView) main.findViewById(R.id.tv_name)).getText().toString());
        ImageView avatar = main.findViewById(R.id.img_touxiang);
        // the drawable is checked by the resource id it was made from, since two Drawable objects
        // do not compare equal by image.
        assertEquals(R.mipmap.head, shadowOf(avatar.getDrawable()).getCreatedFromResId());
        main.findViewById(R.id.rl_login).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
