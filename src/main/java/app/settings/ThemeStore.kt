package app.settings

import com.google.gson.Gson
import com.tencent.mmkv.MMKV

private val gson: Gson by lazy { Gson() }

//上次选请的app主题，未设置时返回默认主题样式
fun getTheme(): Int {
    return MMKV.defaultMMKV().getInt("theme", 2131755016)
}
