/*
 * Supplies its layout to BaseFragment and sets the title of the top bar in that layout.
 */
package com.ixsanor.film.player.fragment

import com.ixsanor.film.player.R
import com.ixsanor.film.player.base.BaseFragment
import com.qmuiteam.qmui.widget.QMUITopBarLayout

/**
 * A simple [Fragment] subclass.
 */
class BlankFragment : BaseFragment() {

    override fun getLayoutId(): Int {
        return R.layout.fragment_blank
    }

    override fun initKotlinWidget() {
        // view!! throws if no view exists yet.
        var bar = view!!.findViewById<QMUITopBarLayout>(R.id.topBar)
        bar.setTitle("Test")

    }
}
