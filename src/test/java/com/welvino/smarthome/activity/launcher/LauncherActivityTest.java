/*
 * Robolectric tests of where the launcher sends the user on start. With nothing stored, it shows a
 * three-page guide whose enter button opens login, sets the version-first flag in SPUtils and
 * finishes the launcher. When that flag and "is_enter" are already true, it skips the guide and
 * opens the main screen.
 */
package com.welvino.smarthome.activity.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.blankj.utilcode.util.SPUtils;
import com.welvino.smarthome.R;
import com.welvino.smarthome.activity.user.LoginActivity;
import com.welvino.smarthome.callback.AppVersionConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start: guide pages on a version's first start, then the main screen or the login screen. */
@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {

    @Test
    public void firstStartShowsGuideThenLogin() {
        // setup() runs create, start and resume, so the launcher has already chosen between guide
        // and next screen when it is returned.
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        ViewPager guide = launcher.findViewById(R.id.vp_guide);
        assertEquals(3, guide.getAdapter().getCount());

        launcher.findViewById(R.id.tv_guide_enter).performClick();

        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(launcher.isFinishing());
        // This flag is what the second test presets, so together the two tests reach both branches
        // of the start-up choice.
        assertTrue(SPUtils.getInstance().getBoolean(AppVersionConstants.versionFirstKey));
    }

    @Test
    public void laterStartSkipsGuideAndOpensMainWhenLoggedIn() {
        // Both values must be stored before the activity is built, because it reads them during
        // setup and no guide click follows.
        SPUtils.getInstance().put(AppVersionConstants.versionFirstKey, true);
        SPUtils.getInstance().put("is_enter", true);

        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();

        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(launcher.isFinishing());
    }
}
