package app.prefs

import android.content.Context
import com.ssoeial.qqausyzx.MyApp

/**
 * 应用的键值存储（SharedPreferences）
 */
object PrefsStore {

    private val prefs get() = MyApp.CONTEXT.getSharedPreferences("app_config", Context.MODE_PRIVATE)

    fun put(key: String, value: Any?) {
        val editor = prefs.edit()
        when (value) {
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            else -> editor.putString(key, value?.toString())
        }
        editor.apply()
    }

    fun putString(key: String, value: String) = put(key, value)

    fun putLong(key: String, value: Long) = put(key, value)

    fun getString(key: String): String = prefs.getString(key, null) ?: ""

    fun getBoolean(key: String, default: Boolean = false) = prefs.getBoolean(key, default)

    fun getLong(key: String, default: Long = 0L) = prefs.getLong(key, default)
}
