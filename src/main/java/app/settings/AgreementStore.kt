package app.settings

import app.prefs.PrefsProvider

/**
 * 用户协议状态单例
 */
object AgreementStore {

    /**
     * 设置协议同意状态
     *
     * @param agree 是否同意
     */
    fun setAgreementStatus(agree: Boolean) {
        PrefsProvider.secondInitializer("app_config")
            .put("agreement_status", agree)
    }

    /**
     * 获取协议同意状态
     *
     * @return 是否已同意
     */
    fun getAgreementStatus(): Boolean {
        return PrefsProvider.secondInitializer("app_config")
            .firstInitializer("agreement_status", false)
    }
}
