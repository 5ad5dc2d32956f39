package se.obnetor.frt.ui.activity

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import se.obnetor.iap.SpringBoardManager

class LaunchSchemeActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // We only accept invocations with tasks if this activity is root of the task.
        // Otherwise ignore deeplinks invocation.
        if (isTaskRoot) {
            // finish is passed as the callback, so this activity closes only after routing
            // completes.
            SpringBoardManager.route(this, intent) { finish() }
        } else {
            finish()
        }
    }
}
