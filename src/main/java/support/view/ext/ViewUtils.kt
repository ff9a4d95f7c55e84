package support.view.ext

import android.widget.TextView

object ViewUtils {
    fun setTextColor(view: TextView, color: Int) = view.setTextColor(color)
}
