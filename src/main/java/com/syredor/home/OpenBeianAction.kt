package com.syredor.home

import app.web.WebPageLauncher

class OpenBeianAction(private val fragment: SyreDorFragment) : () -> Unit {
    override fun invoke() {
        openBeianPage()
    }

    private fun openBeianPage() {
        WebPageLauncher.open(
            fragment.requireContext(),
            "https://beian.miit.gov.cn/#/Integrated/recordQuery",
            "备案",
            1
        )
    }
}
