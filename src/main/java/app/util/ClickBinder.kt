package app.util

import android.os.SystemClock
import android.view.View

/**
 * 防重复点击：同一个 View 在间隔内的再次点击被忽略
 */
class ClickBinder private constructor() {

    interface OnClick {
        fun onClick()
    }

    fun bind(view: View, listener: OnClick) = bindDelayed(view, listener, 0)

    /** seconds 秒内只响应一次点击（0 为 500 毫秒） */
    fun bindDelayed(view: View, listener: OnClick, seconds: Int) {
        val interval = if (seconds > 0) seconds * 1000L else 500L
        var last = 0L
        view.setOnClickListener {
            val now = SystemClock.elapsedRealtime()
            if (last == 0L || now - last >= interval) {
                last = now
                listener.onClick()
            }
        }
    }

    companion object {
        val instance = ClickBinder()
    }
}
