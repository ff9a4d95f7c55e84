package app.common.util

import android.widget.Toast
import com.ssoeial.qqausyzx.MyApp

object ToastUtils {
    fun show(msg: String) {
        Toast.makeText(MyApp.CONTEXT, msg, Toast.LENGTH_SHORT).show()
    }
}
