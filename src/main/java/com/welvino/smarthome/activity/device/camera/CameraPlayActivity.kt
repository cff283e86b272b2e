/*
 * Plays a live stream from the camera handed in through the launch extras. readArguments stores
 * the device, and initToolbar then finds the SurfaceView and calls initPlayer, so readArguments
 * must run first. initPlayer creates the player, binds it to the message handler and the surface,
 * and starts real-time play. onDestroy stops and releases the player only if it was created.
 */
package com.welvino.smarthome.activity.device.camera

import android.os.Bundle
import android.os.Message
import android.os.Parcelable
import android.view.SurfaceView
import android.view.View
import com.videogo.openapi.EZOpenSDK
import com.videogo.openapi.EZPlayer
import com.videogo.openapi.bean.EZDeviceInfo
import com.videogo.util.LogUtil
import com.welvino.smarthome.R
import com.welvino.smarthome.base.BaseActivity
import com.welvino.smarthome.util.WeakHandler

class CameraPlayActivity : BaseActivity(), WeakHandler.Callback {
    private val messageHandler = WeakHandler(this)
    lateinit var playview: SurfaceView
    lateinit var device: EZDeviceInfo
    lateinit var ezPlayer: EZPlayer

    override fun getLayoutId() = R.layout.activity_camera_play

    /**
     * Player messages are only logged with their what code; nothing else reacts to them.
     */
    override fun onMessage(msg: Message?) {
        LogUtil.i("nora", "sadasd${msg?.what}")
    }

    override fun readArguments(extras: Bundle) {
        super.readArguments(extras)
        // The camera list hands the device over as "camera_bean"; initPlayer reads it.
        device = extras.getParcelable<Parcelable>("camera_bean") as EZDeviceInfo
    }

    override fun initToolbar() {
        super.initToolbar()
        val view: View? = findViewById(R.id.play_view)
        playview = view as SurfaceView
        initPlayer()
    }

    private fun initPlayer(){
        // Always takes index 0 of cameraInfoList, so a device with an empty camera list throws
        // here.
        ezPlayer = EZOpenSDK.getInstance().createPlayer(device.deviceSerial, device.cameraInfoList.get(0).cameraNo)
        ezPlayer.setHandler(messageHandler)
        ezPlayer.setSurfaceHold(playview.holder)
        ezPlayer.startRealPlay()
    }

    override fun onDestroy() {
        if (::ezPlayer.isInitialized) {
            ezPlayer.stopRealPlay()
            ezPlayer.release()
        }
        super.onDestroy()
    }
}
