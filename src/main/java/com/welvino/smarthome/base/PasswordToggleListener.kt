/*
 * Toggles a password field between hidden and visible text each time the given icon is clicked,
 * and swaps the icon image to match.
 */
package com.welvino.smarthome.base

import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import com.welvino.smarthome.R

class PasswordToggleListener(private val loginEtPassword: EditText, private val imageView: ImageView) : View.OnClickListener {
    /**
     * Starts false, so the first click reveals the text.
     */
    private var passwordVisible = false

    init {
        imageView.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        passwordVisible = !passwordVisible
        if (passwordVisible) {
            imageView.setImageResource(R.drawable.icon_visable)
            loginEtPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
        } else {
            imageView.setImageResource(R.drawable.icon_invisable)
            loginEtPassword.transformationMethod = PasswordTransformationMethod.getInstance()
        }
        // Puts the cursor after the last character once the transformation has been switched.
        loginEtPassword.setSelection(loginEtPassword.text.toString().length)
    }
}
