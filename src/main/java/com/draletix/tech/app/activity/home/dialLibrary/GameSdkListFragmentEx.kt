/*
 * Game list screen that starts H5 games once the game client returns user info, and returns the
 * user to MainActivity when the BLE link leaves the connected state or a fitness-center refresh
 * arrives while the H5 game activity is on top. It listens to both sources between onViewCreated
 * and onDestroy. Both exit paths use topActivity, which matches the front activity's class name by
 * substring.
 */
package com.draletix.tech.app.activity.home.dialLibrary

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.Toast

import com.tenmeter.smlibrary.entity.SMGameInfo
import com.tenmeter.smlibrary.entity.SMGameUser
import com.tenmeter.smlibrary.fragment.GameListFragment
import com.tenmeter.smlibrary.listener.IUserInfoCallback
import com.tenmeter.smlibrary.utils.SMGameClient
import com.draletix.tech.app.MainApplication
import com.draletix.tech.app.R
import com.draletix.tech.app.activity.MainActivity
import com.draletix.tech.app.bleMoudle.NpBleManager
import com.draletix.tech.app.observer.ObjObserver
import com.draletix.tech.app.observer.ObjType

import npble.nopointer.ble.conn.NpBleConnCallback
import npble.nopointer.ble.conn.NpBleConnState

class GameSdkListFragmentEx : GameListFragment(), NpBleConnCallback, ObjObserver.ObjCallback {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        NpBleManager.getInstance().registerConnCallback(this)
        ObjObserver.getInstance().registerCallback(this)
    }

    override fun startCocosGame(gameInfo: SMGameInfo?) {
        SMGameClient.getInstance().getUserInfo(object : IUserInfoCallback {
            override fun onSuccessFul(smGameUser: SMGameUser?) {
                smGameUser?.let {
                    SMGameClient.getInstance().getGameInfo()
                }
            }

            override fun onError(s: String?) {}
        })
    }

    override fun startH5Game(gameInfo: SMGameInfo?) {
        // The game starts only after the user lookup succeeds, even when the returned user is
        // null. Errors are dropped silently.
        SMGameClient.getInstance().getUserInfo(object : IUserInfoCallback {
            override fun onSuccessFul(smGameUser: SMGameUser?) {
                SMGameClient.getInstance().startGame(gameInfo, activity)
            }

            override fun onError(s: String?) {}
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // This pairs with the registration in onViewCreated, so the managers stop holding this
        // fragment as a callback.
        NpBleManager.getInstance().unRegisterConnCallback(this)
        ObjObserver.getInstance().unRegisterCallback(this)
    }
    override fun onConnState(connState: NpBleConnState?) {
        // Null states are ignored. Every non-null state other than CONNECTED counts as a drop.
        if(connState != null && connState != NpBleConnState.CONNECTED) {
            activity?.runOnUiThread {
                if (topActivity().contains("SMGameH5Activity")) {
                    startActivity(Intent(activity, MainActivity::class.java))
                    // The string is read now, while the fragment is attached, because the toast
                    // fires after the screen has switched. The toast uses the application context
                    // for the same reason.
                    val message = resources.getString(R.string.connection_dropped)
                    // Created inside runOnUiThread, this Handler binds to the main looper, so the
                    // toast shows on the UI thread 1000 ms later.
                    Handler().postDelayed({
                        Toast.makeText(MainApplication.getMainApplication(), message, Toast.LENGTH_SHORT).show()
                    }, 1000)
                }
            }
        }
    }
    override fun onObserver(objType: ObjType?, `object`: Any?) {
        if (objType == ObjType.REFRESH_FITNESS_CENTER) {
            if (topActivity().contains("SMGameH5Activity")) {
                startActivity(Intent(activity, MainActivity::class.java))
            }
        }
    }
    // Class name of the activity on top of the current task
    private fun topActivity(): String {
        val manager = activity?.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // This asks for at most one task, so index 0 is the front task. An empty list would throw
        // here.
        val runningTaskInfo = manager.getRunningTasks(1)
        val cn = runningTaskInfo[0].topActivity
        return cn!!.className
    }
}
