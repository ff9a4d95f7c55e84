package app.settings

import app.prefs.PrefsStore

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
        PrefsStore
            .put("agreement_status", agree)
    }

    /**
     * 获取协议同意状态
     *
     * @return 是否已同意
     */
    fun getAgreementStatus(): Boolean {
        return PrefsStore
            .getBoolean("agreement_status", false)
    }
}
