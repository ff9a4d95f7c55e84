package app.common.util

import android.content.res.Resources

/** dp 转 px */
fun dp(value: Float): Int = (value * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
