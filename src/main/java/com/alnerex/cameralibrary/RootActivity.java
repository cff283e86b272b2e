/*
 * Base activity with shared UI helpers. Toasts reuse a single Toast instance. Loading dialogs
 * replace any dialog already shown. Error text is looked up from string resources named after an
 * error code. Every toast helper returns early when toasts are disabled, when the activity is
 * finishing, or when the message is empty. showToastWithCode and buildErrorMessage follow one
 * rule: a nonzero code with a matching resource replaces the default text, and otherwise the code
 * is appended in parentheses.
 */
package com.alnerex.cameralibrary;

import android.app.Activity;
import android.os.Handler;
import android.view.Gravity;
import android.widget.Toast;

import com.alnerex.cameralibrary.widget.LoadingDialog;

/**
 * 类功能说明：基础Activity
 */

public class RootActivity extends Activity {

  public static boolean running = false;

  private static boolean exiting = false;

  private LoadingDialog loadingDialog;

  /**
   * Created lazily and then updated with setText, so a new message replaces the one on screen
   * instead of queuing another toast behind it.
   */
  private Toast toast = null;
  private boolean toastEnabled = true;
  protected int requestCode = -1;

  /**
   * show Toast
   */
  protected void showToast(final int resId) {
    if (!toastEnabled) {
      return;
    }
    if (isFinishing()) {
      return;
    }

    String message = getString(resId);
    if (message == null || message.equals("")) {
      return;
    }

    if (null == this.toast) {
      this.toast = Toast.makeText(this, message, Toast.LENGTH_LONG);
      // Centered gravity is set only when the toast is created; later calls reuse the same toast,
      // already positioned.
      this.toast.setGravity(Gravity.CENTER, 0, 0);
    } else {
      toast.setText(message);
    }
    this.toast.show();
  }

  protected void showToastWithCode(final int resId, final int code) {
    if (!toastEnabled) {
      return;
    }
    if (isFinishing()) {
      return;
    }

    String message = getString(resId);
    // Example: code 1001 with a resource named error_code_1001 shows that resource's text. Without
    // such a resource it shows the default message followed by " (1001)". Code 0 shows only the
    // default text.
    if (code != 0) {
      int codeResId = getErrorCodeResId(code);
      if (codeResId != 0) {
        message = getString(codeResId);
      } else {
        message = message + " (" + code + ")";
      }
    }

    if (message == null || message.equals("")) {
      return;
    }

    if (null == this.toast) {
      this.toast = Toast.makeText(this, message, Toast.LENGTH_LONG);
      this.toast.setGravity(Gravity.CENTER, 0, 0);
    } else {
      this.toast.setText(message);
    }
    this.toast.show();
  }

  /**
   * show Toast
   */
  protected void showToast(CharSequence message) {
    if (!toastEnabled) {
      return;
    }
    if (isFinishing()) {
      return;
    }

    if (message == null || message.equals("")) {
      return;
    }

    if (null == this.toast) {
      this.toast = Toast.makeText(this, message, Toast.LENGTH_LONG);
      this.toast.setGravity(Gravity.CENTER, 0, 0);
    } else {
      this.toast.setText(message);
    }
    this.toast.show();
  }

  protected int getErrorCodeResId(final int errorCode) {
    // getIdentifier returns 0 when this package has no string named error_code_ plus the code, and
    // callers use that 0 to fall back to the default text.
    return getResources().getIdentifier("error_code_" + errorCode, "string", getPackageName());
  }

  protected void showLoading(String message) {
    // Any dialog already showing is dismissed first, so a second call does not stack a new dialog
    // over the first.
    dismissLoading();
    loadingDialog =
        new LoadingDialog(this, android.R.style.Theme_Translucent_NoTitleBar);
    // A null or empty message leaves whatever text LoadingDialog shows by default.
    if (message != null && !message.equals("")) {
      loadingDialog.setLoadingText(message);
    }
    // The dialog is not cancelable, so the back key does not close it; it goes away only through
    // dismissLoading.
    loadingDialog.setCancelable(false);
    loadingDialog.show();
  }

  protected void showLoading(int id) {
    dismissLoading();
    loadingDialog =
        new LoadingDialog(this, android.R.style.Theme_Translucent_NoTitleBar);
    loadingDialog.setLoadingText(getString(id));
    loadingDialog.setCancelable(false);
    loadingDialog.show();
  }

  public void dismissLoading() {
    // Does nothing when no dialog has been created or when it is already hidden. The reference is
    // kept until the next showLoading replaces it.
    if (loadingDialog != null && loadingDialog.isShowing()) {
      loadingDialog.dismiss();
    }
  }

  /**
   * Returns the same text showToastWithCode would display, for callers that need the string
   * without a toast. Example: errorCode 0 gives the default string alone.
   */
  protected String buildErrorMessage(final int defResId, final int errorCode) {
    StringBuffer errBuf = new StringBuffer();
    if (errorCode != 0) {
      int codeResId = getErrorCodeResId(errorCode);
      if (codeResId != 0) {
        errBuf.append(getString(codeResId));
      } else {
        errBuf.append(getString(defResId));
        errBuf.append(" (");
        errBuf.append(errorCode);
        errBuf.append(")");
      }
    } else {
      errBuf.append(getString(defResId));
    }
    return errBuf.toString();
  }

  protected void removeCallbacks(Handler handler) {
    if (handler != null) {
      // A null token removes every pending callback and message on this handler, not only the ones
      // one caller posted.
      handler.removeCallbacksAndMessages(null);
    }
  }
}
