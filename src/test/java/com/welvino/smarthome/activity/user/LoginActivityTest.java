/*
 * Checks rules the login screen applies on its own, with no backend: the terms dialog shown on
 * first open, its links, and when the enter button is enabled. Each test builds a fresh
 * LoginActivity through Robolectric and inspects the dialog or views it created. One test follows
 * a link into WebActivity and answers the page's file request through the activity result.
 */
package com.welvino.smarthome.activity.user;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.EditText;
import android.widget.TextView;

import com.welvino.smarthome.R;
import com.welvino.smarthome.activity.WebActivity;
import com.welvino.smarthome.util.SharedPrefsUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** The login screen's own rules: the agreement dialog and when login is enabled. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * setup() takes the activity through create, start and resume, so the terms dialog has already
     * been shown when this returns.
     */
    private LoginActivity open() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /** The terms dialog on first open; its links open the page in WebActivity, which hands the page a picked file. */
    @Test
    public void agreementLinksOpenThePagesInWebActivity() {
        LoginActivity login = open();
        // The latest dialog right after opening is the terms dialog, shown because first_open has
        // not yet been stored.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView content = dialog.findViewById(R.id.MessageDialog_Content);
        Spanned text = (Spanned) content.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // Exactly two clickable spans are expected, and the first covers the text "Policy".
        assertEquals(2, links.length);
        assertEquals("Policy", text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());

        // The span is invoked directly with the content view, as a tap on the link would invoke
        // it.
        links[0].onClick(content);

        Intent intent = shadowOf(login).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        // The page address travels in the load_web_url extra, and WebActivity loads exactly that
        // address into its WebView.
        assertEquals("https://assets.example/clause/privacy_policy.html", intent.getStringExtra("load_web_url"));
        WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        assertEquals(login.getString(R.string.privacy_policy),
                ((TextView) web.findViewById(R.id.toolbar_title)).getText().toString());
        assertEquals("https://assets.example/clause/privacy_policy.html",
                shadowOf((android.webkit.WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());

        // the page asks for a file: the picker opens, and the file picked there goes to the page
        android.webkit.WebView page = web.findViewById(R.id.webView);
        List<Uri[]> answers = new ArrayList<>();
        // answers::add acts as the page's file callback, so each Uri array handed back to the page
        // lands in answers.
        shadowOf(page).getWebChromeClient().onShowFileChooser(page, answers::add, null);
        ShadowActivity.IntentForResult pick = shadowOf(web).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        Uri file = Uri.parse("content://media/external/file/7");
        // Returning RESULT_OK with the file as data must reach the callback as a one-element array
        // holding that Uri.
        shadowOf(web).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(file));
        assertArrayEquals(new Uri[]{file}, answers.get(0));
    }

    @Test
    public void agreementShownUntilAccepted() {
        open();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The right button accepts the terms, closes the dialog and stores first_open as true.
        dialog.findViewById(R.id.MessageDialog_RightBtn).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(Boolean.TRUE, SharedPrefsUtils.get(dialog.getContext(), "first_open", false));

        // Resetting ShadowDialog clears the recorded latest dialog, so a null after the second
        // open proves that no dialog was shown.
        ShadowDialog.reset();
        open();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void loginEnabledOnlyWithElevenDigitPhoneAndSixCharacterPassword() {
        LoginActivity login = open();
        EditText phone = login.findViewById(R.id.login_et_phone_user);
        EditText password = login.findViewById(R.id.login_et_password);
        TextView enter = login.findViewById(R.id.login_tv_enter);

        // Ten digits with a six-character password leaves login disabled; eleven digits enables
        // it.
        phone.setText("1380013800");
        password.setText("secret");
        assertFalse(enter.isEnabled());
        phone.setText("13800138000");
        assertTrue(enter.isEnabled());
        // Five characters disable it again, so the password needs at least six.
        password.setText("short");
        assertFalse(enter.isEnabled());

        // password typed last: the phone must still have 11 digits
        phone.setText("13800138");
        password.setText("secret1");
        assertFalse(enter.isEnabled());
    }
}
