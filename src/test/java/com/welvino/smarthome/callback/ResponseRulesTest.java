/*
 * Feeds hand-built server answers and exceptions to ResponseObserver and RequestErrorHandler, then
 * checks which callback ran, which toast appeared and whether the login screen started. SPUtils
 * is_enter decides whether an expired session leads to log-out. Toasts are read only after the
 * main looper has been idled.
 */
package com.welvino.smarthome.callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.welvino.smarthome.R;
import com.welvino.smarthome.activity.user.LoginActivity;
import com.welvino.smarthome.base.App;
import com.welvino.smarthome.bean.ResponseData;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** How every screen's calls treat the server's answers: ResponseObserver and RequestErrorHandler. */
@RunWith(RobolectricTestRunner.class)
public class ResponseRulesTest {

    /**
     * Collects every value the observer hands on, in arrival order, so the tests can check the
     * order and the null case.
     */
    private final List<Object> received = new ArrayList<>();
    private final ResponseObserver<String> observer = new ResponseObserver<String>() {
        @Override
        public void onDataReceived(String element) {
            received.add(element);
        }

        @Override
        public void onListReceived(List<String> list) {
            received.add(list);
        }
    };

    /**
     * Gson fills a raw ResponseData from the JSON, so code, data, list and msg come straight from
     * the string given.
     */
    private static ResponseData<String> answer(String json) {
        return new Gson().fromJson(json, ResponseData.class);
    }

    /**
     * Toasts are posted to the main looper, so it is idled before the latest toast text is read.
     */
    private static String toast() {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void successHandsOnDataThenListThenNull() {
        // Codes 0 and 200 both count as success: data goes to onDataReceived, list goes to
        // onListReceived, and an answer with neither is handed on as null data.
        observer.accept(answer("{\"code\":0,\"data\":\"d\"}"));
        observer.accept(answer("{\"code\":200,\"list\":[\"a\",\"b\"]}"));
        observer.accept(answer("{\"code\":0}"));
        assertEquals("d", received.get(0));
        assertEquals(2, ((List<?>) received.get(1)).size());
        assertNull(received.get(2));
    }

    @Test
    public void failureCodesShowTheMessageOr401LogsOut() {
        // Any other code shows msg as a toast and calls neither callback.
        observer.accept(answer("{\"code\":5,\"msg\":\"Home not found\"}"));
        assertEquals("Home not found", toast());
        assertTrue(received.isEmpty());

        // is_enter is set first, so the log-out that code 401 causes can be seen as the flag
        // returning to false.
        SPUtils.getInstance().put("is_enter", true);
        observer.accept(answer("{\"code\":401,\"msg\":\"expired\"}"));
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertFalse(SPUtils.getInstance().getBoolean("is_enter"));
    }

    @Test
    public void errorsShowTheBodysMessageOrTheNetworkText() {
        // For an HTTP error with a JSON body, the handler shows that body's msg.
        new RequestErrorHandler().accept(new HttpException(Response.error(500,
                ResponseBody.create(null, "{\"code\":500,\"msg\":\"Server busy\"}"))));
        assertEquals("Server busy", toast());

        // An IOException falls back to network_error, unless the handler was built with its own
        // string resource.
        new RequestErrorHandler().accept(new IOException("failed to connect to /127.0.0.1"));
        assertEquals(App.getInstance().getString(R.string.network_error), toast());

        new RequestErrorHandler(R.string.request_failure).accept(new IOException("reset"));
        assertEquals(App.getInstance().getString(R.string.request_failure), toast());
    }

    @Test
    public void expiredSessionWithoutBodyLogsOutOnlyWhenLoggedIn() {
        // Status 491 with an empty body starts no login screen while is_enter is unset; once it is
        // set, the same error starts LoginActivity and shows login_expired.
        HttpException expired = new HttpException(Response.error(491, ResponseBody.create(null, "")));
        new RequestErrorHandler().accept(expired);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        SPUtils.getInstance().put("is_enter", true);
        new RequestErrorHandler().accept(expired);
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(App.getInstance().getString(R.string.login_expired), toast());
    }
}
