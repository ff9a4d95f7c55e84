package app.settings

import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import com.app.main.AppHelper

object DefinitionOptions {

    // 1. 创建 Cookie 持久化管理器
    private val persistor = SharedPrefsCookiePersistor(AppHelper.app)

    // 2. 创建 CookieJar 实例 (用于 OkHttp)
    val cookieJar = PersistentCookieJar(SetCookieCache(), persistor)
}
