/*
 * Runs the settings-side screens against a stub backend: feedback, language, about, version checks
 * with their download and install, and the shop page. Each test logs in first, and screens are
 * opened straight from intents naming their class, as the Mine tab's rows start them. Version
 * tests publish an offer on the stub and switch the process-wide HTTPS socket factory to the
 * stub's own. restoreTls then puts back the factory captured when the test object was built.
 */
package com.welvino.smarthome.fragment.mine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import com.blankj.utilcode.util.SPUtils;
import com.welvino.smarthome.BackendTest;
import com.welvino.smarthome.R;
import com.welvino.smarthome.Screens;
import com.welvino.smarthome.activity.launcher.MainActivity;
import com.welvino.smarthome.activity.mine.AboutUsActivity;
import com.welvino.smarthome.activity.mine.LanguageActivity;
import com.welvino.smarthome.activity.mine.SettingActivity;
import com.welvino.smarthome.activity.mine.SuggestActivity;
import com.welvino.smarthome.activity.user.PrivacyActivity;
import com.welvino.smarthome.base.ActivityNavigator;
import com.welvino.smarthome.base.CommonFragmentActivity;
import com.welvino.smarthome.fragment.main.WebFragment;
import com.welvino.smarthome.stub.BackendStub;
import com.welvino.smarthome.stub.MineApi;
import com.welvino.smarthome.version.VersionChecker;
import com.welvino.smarthome.version.VersionUpdateDialog;
import com.welvino.smarthome.views.ItemView;

import java.io.File;
import java.nio.file.Files;
import java.util.Locale;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Feedback, settings and language, version update, shop, opened as the Mine tab opens them. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest extends BackendTest {
    private static final String PHONE = "13800138000";
    /**
     * Captured when each test instance is built, before any publish replaces the default.
     */
    private final SSLSocketFactory defaultTls = HttpsURLConnection.getDefaultSSLSocketFactory();
    private BackendStub.User user;

    @Before
    public void logInFirst() {
        user = backend.addUser(PHONE, "secret1");
        backend.addHome(user, "Home");
        logIn(PHONE, "secret1");
        nextStarted();
    }

    @After
    public void restoreTls() {
        // The default socket factory is static and shared by every test, so the stub's factory
        // would otherwise carry into later tests.
        HttpsURLConnection.setDefaultSSLSocketFactory(defaultTls);
    }

    /** A screen as the Mine tab's rows start it (ActivityNavigator.start: an intent naming the class). */
    private static <T extends android.app.Activity> T openFromMine(Class<T> cls) {
        return open(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    private AboutUsActivity openAbout() {
        SettingActivity settings = openFromMine(SettingActivity.class);
        click(settings, R.id.item_about_us);
        return open(AboutUsActivity.class, nextStarted());
    }

    /** The stand-in offers this version; this machine trusts its download listener. */
    private MineApi.Version publish(int versionCode, boolean forced) throws Exception {
        // Version codes are compared with the installed version. The about screen shows V1.7.0,
        // and 170 counts as that same version while 171 and 172 count as newer.
        MineApi.Version v = backend.mine.publishVersion(versionCode, forced, 300_000);
        HttpsURLConnection.setDefaultSSLSocketFactory(backend.mine.sslContext().getSocketFactory());
        return v;
    }

    private static Dialog updateDialog() {
        // The dialog appears only after the check returns, so the wait is on the latest dialog
        // being a VersionUpdateDialog rather than any dialog.
        Screens.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof VersionUpdateDialog);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void feedbackReachesTheServerAndAnEmptyOneIsNotSent() {
        SuggestActivity suggest = openFromMine(SuggestActivity.class);
        // Name and phone are filled but the suggestion is empty. The toast joins the suggestion
        // label and the cannot-be-empty text through format_string, and nothing reaches the
        // backend.
        type(suggest, R.id.et_name, "Ann");
        type(suggest, R.id.et_phone_number, "13900139000");
        assertEquals(suggest.getString(R.string.format_string, suggest.getString(R.string.suggestion),
                suggest.getString(R.string.can_not_null)), clickForToast(suggest, R.id.btn_bottom));
        assertTrue(backend.mine.feedbacks().isEmpty());

        type(suggest, R.id.et_suggest, "More scenes please");
        // With a suggestion typed, the toast is submit followed by success and the screen
        // finishes. The one stored feedback carries the text, the contact fields and the user's
        // id.
        assertEquals(suggest.getString(R.string.submit) + suggest.getString(R.string.success),
                clickForToast(suggest, R.id.btn_bottom));
        assertTrue(suggest.isFinishing());
        MineApi.Feedback sent = backend.mine.feedbacks().get(0);
        assertEquals("More scenes please", sent.description);
        assertEquals("Ann", sent.contact);
        assertEquals("13900139000", sent.contactWay);
        assertEquals(user.userId, sent.userId);
    }

    @Test
    public void languageIsShownAndAChoiceIsSavedAndApplied() {
        SettingActivity settings = openFromMine(SettingActivity.class);
        // The start saved the device's language: English, as the locale is en_US.
        assertEquals("English", ((ItemView) settings.findViewById(R.id.item_language)).getRightTitle());

        click(settings, R.id.item_language);
        LanguageActivity language = open(LanguageActivity.class, nextStarted());
        RecyclerView list = language.findViewById(R.id.recycler_view);
        // Row 0 is English, the current choice, so only its tick is visible. Tapping row 1 picks
        // Chinese.
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.iv_selected).getVisibility());
        assertEquals(View.INVISIBLE, list.getChildAt(1).findViewById(R.id.iv_selected).getVisibility());
        click(list.getChildAt(1));

        // The choice is saved under language as 1, and 100 is only the fallback used when nothing
        // is stored. The app's locale becomes China, and the main screen is started on a cleared
        // task.
        assertEquals(1, SPUtils.getInstance().getInt("language", 100));
        assertEquals(Locale.CHINA, language.getApplicationContext().getResources().getConfiguration().locale);
        Intent main = nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        SettingActivity again = openFromMine(SettingActivity.class);
        assertEquals("Chinese", ((ItemView) again.findViewById(R.id.item_language)).getRightTitle());
    }

    @Test
    public void aboutShowsTheVersionAndOpensThePrivacyPolicy() {
        AboutUsActivity about = openAbout();
        assertEquals("V1.7.0", ((ItemView) about.findViewById(R.id.item_check_update)).getRightTitle());
        click(about, R.id.item_privacy);
        PrivacyActivity privacy = open(PrivacyActivity.class, nextStarted());
        WebView web = privacy.findViewById(R.id.webview);
        // The privacy screen loads the URL held in the privacy_policy_url string.
        assertEquals(privacy.getString(R.string.privacy_policy_url), shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void aNewerVersionIsDownloadedAndHandedToTheInstaller() throws Exception {
        MineApi.Version offered = publish(171, false);
        AboutUsActivity about = openAbout();
        click(about, R.id.item_check_update);
        Dialog dialog = updateDialog();
        // An optional update keeps the cancel button visible.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.tv_cancle).getVisibility());

        click(dialog.findViewById(R.id.tv_upadte));
        // Tapping update downloads the file and starts the package installer on a file-provider
        // URI for smartHome.apk in external storage. The dialog then closes, and the saved file
        // holds exactly the offered bytes.
        Intent install = nextStarted();
        assertEquals(Intent.ACTION_INSTALL_PACKAGE, install.getAction());
        assertEquals("content://com.welvino.smarthome.fileprovider/external/smartHome.apk", install.getData().toString());
        assertFalse(dialog.isShowing());
        File apk = new File(Environment.getExternalStorageDirectory(), "smartHome.apk");
        assertArrayEquals(offered.apk, Files.readAllBytes(apk.toPath()));
    }

    @Test
    public void aFailedDownloadIsToldAndNothingIsInstalled() throws Exception {
        MineApi.Version offered = publish(171, false);
        AboutUsActivity about = openAbout();
        click(about, R.id.item_check_update);
        Dialog dialog = updateDialog();
        // The offer loses its file after the dialog is up, so the download tapped next fails. The
        // result is a failure toast, a closed dialog and no installer started.
        offered.apk = null;
        assertEquals(about.getString(R.string.download_failure),
                toastAfter(() -> click(dialog.findViewById(R.id.tv_upadte))));
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void noUpdateWhenNothingIsOfferedOrTheOfferIsThisVersion() throws Exception {
        AboutUsActivity about = openAbout();
        // The check runs first with nothing published, then with a forced version 170, which
        // equals this build. Both give the already-latest toast and no update dialog.
        assertEquals(about.getString(R.string.already_latest_version), clickForToast(about, R.id.item_check_update));
        publish(170, true);
        pause();
        assertEquals(about.getString(R.string.already_latest_version), clickForToast(about, R.id.item_check_update));
        assertFalse(ShadowDialog.getLatestDialog() instanceof VersionUpdateDialog);
    }

    @Test
    public void aForcedUpdateCannotBeDismissedAndAnOptionalOneIsNotForcedOnTheUser() throws Exception {
        AboutUsActivity host = openAbout();
        publish(171, false);
        int[] result = new int[1];
        VersionChecker checker = new VersionChecker(host);
        checker.setListener((force, code) -> result[0] = code);
        // Drives VersionChecker directly with a listener. The optional 171 reports code 2 and
        // shows no dialog on this call.
        checker.checkVersion(false, true);
        Screens.waitUntil(() -> result[0] != 0);
        assertEquals(2, result[0]);
        assertFalse(ShadowDialog.getLatestDialog() instanceof VersionUpdateDialog);

        // A forced 172 reports code 1 and shows a dialog with no cancel button. A back key press
        // and onBackPressed both leave it showing.
        publish(172, true);
        result[0] = 0;
        checker.checkVersion(false, true);
        Screens.waitUntil(() -> result[0] != 0);
        assertEquals(1, result[0]);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, dialog.findViewById(R.id.tv_cancle).getVisibility());
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
    }

    @Test
    public void theShopTabLoadsTheShopPage() {
        ActivityNavigator.startFragment(RuntimeEnvironment.getApplication(), WebFragment.class);
        CommonFragmentActivity host = open(CommonFragmentActivity.class, nextStarted());
        // The host's only fragment is the WebFragment, whose view is the WebView itself, and its
        // last loaded URL must be the shop page.
        WebView web = (WebView) host.getSupportFragmentManager().getFragments().get(0).getView();
        assertEquals("https://langenius.jd.com/", shadowOf(web).getLastLoadedUrl());
    }
}
