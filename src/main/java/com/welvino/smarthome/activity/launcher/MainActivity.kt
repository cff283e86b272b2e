/*
 * Handles the back button for the main fragment host. With more than one back-stack entry it pops
 * a fragment. Otherwise the first press shows a toast, and a second press within 2000 ms finishes
 * the activity and exits the process.
 */
package com.welvino.smarthome.activity.launcher

import android.support.v4.app.ActivityCompat
import com.blankj.utilcode.util.ToastUtils
import com.welvino.smarthome.R
import com.welvino.smarthome.base.CommonFragmentActivity

class MainActivity : CommonFragmentActivity() {
    private var lastBackPressTime: Long = 0 // 上次点击返回数时间

    override fun handleBackPress() {
        val manager = supportFragmentManager
        if (manager.backStackEntryCount > 1) {
            popFragment()
        } else if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            ToastUtils.showShort(getString(R.string.click_again_exit) + "\u4eae\u7cbe\u7075")
            lastBackPressTime = System.currentTimeMillis()
        } else {
            ActivityCompat.finishAfterTransition(this)
            System.exit(0)
        }
    }
}
