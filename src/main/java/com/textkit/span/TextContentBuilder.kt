package com.textkit.span

import android.text.SpannableStringBuilder
import android.widget.TextView

/** 逐段拼接文字，render 时设置到 TextView */
class TextContentBuilder private constructor(private val view: TextView) {

    private val content = SpannableStringBuilder()

    fun append(text: CharSequence) = apply { content.append(text) }

    fun render() {
        view.text = content
    }

    companion object {
        fun from(view: TextView) = TextContentBuilder(view)
    }
}
