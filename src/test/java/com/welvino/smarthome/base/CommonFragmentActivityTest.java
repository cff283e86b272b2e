/*
 * Checks that ActivityNavigator.startFragment produces an intent that CommonFragmentActivity can
 * use to host the named fragment class with its arguments. Back on that single fragment finishes
 * the host.
 */
package com.welvino.smarthome.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import me.yokeyword.fragmentation.SupportFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** ActivityNavigator.startFragment and the screen that hosts the fragment it names. */
@RunWith(RobolectricTestRunner.class)
public class CommonFragmentActivityTest {

    /**
     * A public static class with an implicit no-argument constructor, which lets the host create
     * the fragment from its class.
     */
    public static class Page extends SupportFragment {
    }

    @Test
    public void hostsTheNamedFragmentWithItsArgumentsAndBackCloses() {
        Bundle args = new Bundle();
        args.putString("family_name", "Home");
        // Started from the application context, so the intent is read from the application's
        // shadow rather than from an activity.
        ActivityNavigator.startFragment(RuntimeEnvironment.getApplication(), Page.class, args);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();

        CommonFragmentActivity host = Robolectric.buildActivity(CommonFragmentActivity.class, intent).setup().get();
        // The fragment at index 0 must be an instance of the named class and carry the same Bundle
        // values.
        Fragment shown = host.getSupportFragmentManager().getFragments().get(0);
        assertTrue(shown instanceof Page);
        assertEquals("Home", shown.getArguments().getString("family_name"));

        host.onBackPressed();
        assertTrue(host.isFinishing());
    }
}
