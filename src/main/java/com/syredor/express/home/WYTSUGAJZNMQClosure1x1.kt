package com.syredor.express.home

import app.web.WebPageLauncher

class WYTSUGAJZNMQClosure1x1(private val fragment: SyreDorFragment) : () -> Unit {
    override fun invoke() {
        openBeianPage()
    }

    private fun openBeianPage() {
        WebPageLauncher.openWebPage(
            fragment.requireContext(),
            "https://beian.miit.gov.cn/#/Integrated/recordQuery",
            "备案",
            1
        )
    }
}
