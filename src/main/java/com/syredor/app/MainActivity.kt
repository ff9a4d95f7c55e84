/*
 * Hosts a bottom bar of four tabs that swap fragments in one shared container. initView creates
 * the first tab's fragment, clears fragments restored into the container after recreation, and
 * adds the first tab as the default. Each tab click builds one transaction. It hides every
 * fragment created so far, resets all four tab visuals, then either adds the chosen fragment on
 * first use or shows the kept instance, highlights its tab and commits. The tab row's selected
 * flag is the only record of the current tab, and two back presses close together finish the
 * activity.
 */
package com.syredor.app

import android.os.Bundle
import android.os.Handler
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.FragmentTransaction

import com.bc.syredor.app.R
import com.gyf.immersionbar.ImmersionBar
import com.syredor.home.OrderListFragment
import com.syredor.home.RoadRescueFragment
import com.syredor.home.SyreDorFragment
import com.ralremex.eoaiskzlxc.eeoaiskz.SettingsFragment
import com.syredor.app.base.BaseActivity

import app.common.util.ToastUtils

class MainActivity : BaseActivity() {
    
    /**
     * Each tab's fragment stays null until that tab is first chosen, except tab one, which
     * initView creates; hideAllFragments relies on these nulls to skip tabs never opened.
     */
    var tabOneFragment: SyreDorFragment? = null
    var tabTwoFragment: OrderListFragment? = null
    var tabThreeFragment: RoadRescueFragment? = null
    var tabFourFragment: SettingsFragment? = null
    
    /**
     * Milliseconds of the last back press that showed the hint; starting at 0 makes the first
     * press always show it.
     */
    var lastBackPressTime = 0L

    val handler = Handler()

    override fun getLayoutId(): Int = R.layout.activity_main

    override fun initData() {}

    override fun initView(savedInstanceState: Bundle?) {
        if (tabOneFragment == null) {
            tabOneFragment = SyreDorFragment()
        }
        // 重建时移除系统恢复的旧页面，避免与新添加的首页重叠
        if (savedInstanceState != null) {
            val transaction = supportFragmentManager.beginTransaction()
            // This removal commit is queued ahead of the add in showDefaultTab, so the restored
            // copies leave the container before the new first tab arrives; the fields for tabs two
            // to four start null, so those tabs create fresh instances when chosen.
            supportFragmentManager.fragments.filter { it.id == R.id.fl_container }.forEach { transaction.remove(it) }
            transaction.commit()
        }
        
        showDefaultTab()
        
        findViewById<LinearLayout>(R.id.ll_one).setOnClickListener { onTabOneClick(it) }
        findViewById<LinearLayout>(R.id.ll_two).setOnClickListener { onTabTwoClick(it) }
        findViewById<LinearLayout>(R.id.ll_three).setOnClickListener { onTabThreeClick(it) }
        findViewById<LinearLayout>(R.id.ll_four).setOnClickListener { onTabFourClick(it) }
    }

    override fun onDestroy() {
        super.onDestroy()
        // A null token removes every pending callback and message, so none runs after the activity
        // is destroyed.
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Puts all four tabs into the unselected state (flag, grey text, unselected icon); every click
     * handler calls it before highlighting its own tab, so exactly one tab ends up selected.
     */
    fun resetTabs() {
        (findViewById<LinearLayout>(R.id.ll_one)).isSelected = false
        (findViewById<LinearLayout>(R.id.ll_two)).isSelected = false
        (findViewById<LinearLayout>(R.id.ll_three)).isSelected = false
        (findViewById<LinearLayout>(R.id.ll_four)).isSelected = false
        
        (findViewById<TextView>(R.id.tv_one)).setTextColor(resources.getColor(R.color.color_comm_99))
        (findViewById<TextView>(R.id.tv_two)).setTextColor(resources.getColor(R.color.color_comm_99))
        (findViewById<TextView>(R.id.tv_three)).setTextColor(resources.getColor(R.color.color_comm_99))
        (findViewById<TextView>(R.id.tv_four)).setTextColor(resources.getColor(R.color.color_comm_99))
        
        (findViewById<ImageView>(R.id.iv_one)).setImageResource(R.mipmap.icon_tab_one_un)
        (findViewById<ImageView>(R.id.iv_two)).setImageResource(R.mipmap.icon_tab_two_un)
        (findViewById<ImageView>(R.id.iv_three)).setImageResource(R.mipmap.icon_tab_three_un)
        (findViewById<ImageView>(R.id.iv_four)).setImageResource(R.mipmap.icon_tab_four_un)
    }

    /**
     * Adds the first tab without hiding anything, relying on initView calling it once, before any
     * other tab fragment exists; marking tab one selected makes its click handler return early.
     */
    fun showDefaultTab() {
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        
        supportFragmentManager.beginTransaction()
            .add(R.id.fl_container, tabOneFragment!!)
            .commit()
        
        (findViewById<TextView>(R.id.tv_one)).setTextColor(resources.getColor(R.color.color_comm_32))
        (findViewById<ImageView>(R.id.iv_one)).setImageResource(R.mipmap.icon_tab_one_se)
        (findViewById<LinearLayout>(R.id.ll_one)).isSelected = true
    }

    /**
     * Hide steps are only recorded in the given transaction; nothing changes on screen until the
     * caller commits it.
     */
    fun hideAllFragments(transaction: FragmentTransaction) {
        tabOneFragment?.let { transaction.hide(it) }
        tabTwoFragment?.let { transaction.hide(it) }
        tabThreeFragment?.let { transaction.hide(it) }
        tabFourFragment?.let { transaction.hide(it) }
    }


    private fun onTabOneClick(view: View) {
        // Tapping the tab already shown does nothing; this relies on isSelected being set only by
        // showDefaultTab and the click handlers.
        if ((findViewById<LinearLayout>(R.id.ll_one)).isSelected) return
        
        val transaction = supportFragmentManager.beginTransaction()
        hideAllFragments(transaction)
        resetTabs()
        
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        
        
        if (tabOneFragment == null) {
            tabOneFragment = SyreDorFragment()
            transaction.add(R.id.fl_container, tabOneFragment!!)
        } else {
            transaction.show(tabOneFragment!!)
        }
        
        // Runs on every switch to tab one, for a new or a kept instance, before the transaction is
        // committed.
        tabOneFragment?.loadDeliveredResults()
        
        (findViewById<TextView>(R.id.tv_one)).setTextColor(resources.getColor(R.color.color_comm_32))
        (findViewById<ImageView>(R.id.iv_one)).setImageResource(R.mipmap.icon_tab_one_se)
        (findViewById<LinearLayout>(R.id.ll_one)).isSelected = true
        
        transaction.commit()
    }

    private fun onTabTwoClick(view: View) {
        if ((findViewById<LinearLayout>(R.id.ll_two)).isSelected) return
        
        val transaction = supportFragmentManager.beginTransaction()
        hideAllFragments(transaction)
        resetTabs()
        
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        
        if (tabTwoFragment == null) {
            tabTwoFragment = OrderListFragment()
            transaction.add(R.id.fl_container, tabTwoFragment!!)
        } else {
            transaction.show(tabTwoFragment!!)
        }
        
        (findViewById<TextView>(R.id.tv_two)).setTextColor(resources.getColor(R.color.color_comm_32))
        (findViewById<ImageView>(R.id.iv_two)).setImageResource(R.mipmap.icon_tab_two_se)
        (findViewById<LinearLayout>(R.id.ll_two)).isSelected = true
        
        transaction.commit()
    }

    private fun onTabThreeClick(view: View) {
        if ((findViewById<LinearLayout>(R.id.ll_three)).isSelected) return
        
        val transaction = supportFragmentManager.beginTransaction()
        hideAllFragments(transaction)
        resetTabs()
        
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        
        if (tabThreeFragment == null) {
            tabThreeFragment = RoadRescueFragment()
            transaction.add(R.id.fl_container, tabThreeFragment!!)
        }
        // Applied whether the fragment was just added or already existed.
        transaction.show(tabThreeFragment!!)
        
        (findViewById<TextView>(R.id.tv_three)).setTextColor(resources.getColor(R.color.color_comm_32))
        (findViewById<ImageView>(R.id.iv_three)).setImageResource(R.mipmap.icon_tab_three_se)
        (findViewById<LinearLayout>(R.id.ll_three)).isSelected = true
        
        transaction.commit()
    }


    private fun onTabFourClick(view: View) {
        if ((findViewById<LinearLayout>(R.id.ll_four)).isSelected) return
        
        val transaction = supportFragmentManager.beginTransaction()
        hideAllFragments(transaction)
        resetTabs()
        
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        
        if (tabFourFragment == null) {
            tabFourFragment = SettingsFragment()
            transaction.add(R.id.fl_container, tabFourFragment!!)
        }
        transaction.show(tabFourFragment!!)
        
        (findViewById<TextView>(R.id.tv_four)).setTextColor(resources.getColor(R.color.color_comm_32))
        (findViewById<ImageView>(R.id.iv_four)).setImageResource(R.mipmap.icon_tab_four_se)
        (findViewById<LinearLayout>(R.id.ll_four)).isSelected = true
        
        transaction.commit()
    }


    // A second back press within two seconds closes the activity
    override fun onBackPressed() {
        val currentTime = System.currentTimeMillis()
        // Example: with the last press stored as 0, a press at 10000 gives a gap above 2000, so
        // the hint shows and 10000 is stored; a press at 11500 gives 1500 and finishes, while one
        // at 12500 gives 2500 and shows the hint again.
        if (currentTime - lastBackPressTime > 2000) {
            ToastUtils.show("再按一次退出程序")
            lastBackPressTime = currentTime
        } else {
            finish()
        }
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        // Passes every key release to the default handling unchanged.
        return super.onKeyUp(keyCode, event)
    }

}
