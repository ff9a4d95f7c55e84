package com.ralremex.eoaiskzlxc.eeoaiskz

import android.text.Editable
import android.text.TextWatcher

/** 手机号输入：只留数字，最多 11 位 */
class PhoneTextWatcher : TextWatcher {
    override fun afterTextChanged(s: Editable) {
        val phone = s.filter { it.isDigit() }.take(11).toString()
        if (phone != s.toString()) s.replace(0, s.length, phone)
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
}
