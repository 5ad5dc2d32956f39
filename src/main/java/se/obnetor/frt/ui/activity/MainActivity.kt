package se.obnetor.frt.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.zalvetix.mobile.R

class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
    }
}
