package com.welvino.smarthome.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.welvino.smarthome.fragment.main.HomePageFragment;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * Hosts the fragment named by the "fragment_class" extra (with "fragment_arguments"), as
 * {@link ActivityNavigator#startFragment} sends it; without that extra (the main screen,
 * MainActivity) the home page with its four tabs.
 */
public class CommonFragmentActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            SupportFragment fragment = createFragment();
            if (fragment != null) {
                getSupportFragmentManager().beginTransaction()
                        .add(android.R.id.content, fragment)
                        .addToBackStack(null)
                        .commit();
            }
        }
    }

    private SupportFragment createFragment() {
        Class<?> fragmentClass = (Class<?>) getIntent().getSerializableExtra("fragment_class");
        if (fragmentClass == null) {
            return HomePageFragment.newInstance();
        }
        try {
            SupportFragment fragment = (SupportFragment) fragmentClass.newInstance();
            fragment.setArguments(getIntent().getBundleExtra("fragment_arguments"));
            return fragment;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Back key: pops the top fragment, and closes the screen with the last one.
     */
    protected void handleBackPress() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            popFragment();
        } else {
            finish();
        }
    }

    public void popFragment() {
        getSupportFragmentManager().popBackStack();
    }

    @Override
    public void onBackPressed() {
        handleBackPress();
    }
}
