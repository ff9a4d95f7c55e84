package app.consent

import app.prefs.PrefsStore

/** 个性化推荐开关，默认开启 */
class ConsentStore private constructor() {

    fun isAgreed(): Boolean = PrefsStore.getBoolean("recommend_consent", true)

    fun setAgreed(agreed: Boolean) = PrefsStore.put("recommend_consent", agreed)

    companion object {
        val instance = ConsentStore()
    }
}
