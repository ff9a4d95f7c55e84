package com.syredor.home

import android.widget.EditText
import app.common.util.ToastUtils
import com.bc.syredor.wlkdssc.R

class SubmitNumberAction(private val fragment: SyreDorFragment) : () -> Unit {
    override fun invoke() {
        submitNumber()
    }

    private fun submitNumber() {
        val edtNumber = fragment.requireView().findViewById<EditText>(R.id.edt_syredor_number)
        if (edtNumber.text.toString().length == 0) {
            ToastUtils.show("请输入快递单号")
            return
        }
        fragment.lookupNumber(edtNumber.text.toString())
    }
}
