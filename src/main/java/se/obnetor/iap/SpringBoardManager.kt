package se.obnetor.iap

import android.app.Activity
import android.content.Intent
import se.obnetor.frt.ui.activity.MainActivity

object SpringBoardManager {

    /**
     * Hands the deep link's URI to [MainActivity], then calls [onDone].
     */
    fun route(activity: Activity, intent: Intent, onDone: () -> Unit) {
        activity.startActivity(Intent(activity, MainActivity::class.java).setData(intent.data))
        onDone()
    }
}
