/*
 * Shows the stored tracking records in a swipeable list, with a row of five tabs above it that
 * filters the records by delivery status and shows how many records each tab holds. initView sets
 * up both lists, and onResume reloads them through refreshOrders using the selected tab. A tab
 * click, a swipe delete and a resume all go through refreshOrders, which reads ExpressInfoStore
 * again each time. Tapping a record, or a child view inside it, opens TrackActivity with that
 * record's number.
 */
package com.syredor.home

import android.graphics.Typeface
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bc.syredor.wlkdssc.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.app.network.model.Result
import com.app.network.model.SelectableItem
import com.syredor.app.base.BaseFragment
import com.dormerel.eoaslzx.CategoryAdapter
import com.dormerel.eoaslzx.ExpressResultAdapter
import com.widget.decoration.SpaceItemDecoration
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import app.app.net.storage.ExpressInfoStore
import com.yanzhenjie.recyclerview.SwipeMenuBridge
import com.yanzhenjie.recyclerview.SwipeMenu
import com.yanzhenjie.recyclerview.SwipeMenuItem
import com.gyf.immersionbar.ImmersionBar
import app.common.util.dp
import app.prefs.PrefsStore
import org.jetbrains.anko.internals.AnkoInternals

/**
 * 物流列表
 */
class OrderListFragment : BaseFragment() {

    override fun getLayoutId(): Int
        = R.layout.fragment_order_list

    private var orderAdapter: ExpressResultAdapter? = null

    private var tabAdapter: CategoryAdapter? = null
    /**
     * Index of the selected tab. It is also passed to refreshOrders as the deliverystatus filter,
     * so 0 means all records and 1–4 must match the status codes in tab order.
     */
    private var selectedTab = 0

    override fun onLazyLoad() {}


    @Override
    override fun initView() {

        // Sets the isFirst1 preference to true every time the view is set up.
        PrefsStore.put("isFirst1", true)

        // 设置Tab
        ImmersionBar.setTitleBar(requireActivity(), requireView().findViewById(R.id.rcv_sub))
        requireView().findViewById<RecyclerView>(R.id.rcv_sub).layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        tabAdapter = CategoryAdapter()
        requireView().findViewById<RecyclerView>(R.id.rcv_sub).adapter = tabAdapter
        // refreshOrders writes counts to positions 0–4 directly, so this list must keep exactly
        // five entries in this order. The counts start at 0 and only the first tab starts
        // selected.
        val tabs = arrayListOf(
            SelectableItem("全部", 0, true),
            SelectableItem("运输中", 0, false),
            SelectableItem("派送中", 0, false),
            SelectableItem("已签收", 0, false),
            SelectableItem("派送失败", 0, false)
        )
        tabAdapter?.setList(tabs)
        tabAdapter?.setOnItemClickListener(this@OrderListFragment::onTabItemClick)

        // 设置列表
        requireView().findViewById<SwipeRecyclerView>(R.id.rcv_syredor)
            .addItemDecoration(SpaceItemDecoration(dp(8f)))
        requireView().findViewById<SwipeRecyclerView>(R.id.rcv_syredor).layoutManager =
            LinearLayoutManager(requireActivity())

        requireView().findViewById<SwipeRecyclerView>(R.id.rcv_syredor)
            .setSwipeMenuCreator(this::createSwipeMenu)
        requireView().findViewById<SwipeRecyclerView>(R.id.rcv_syredor)
            .setOnItemMenuClickListener(this::onSwipeMenuItemClick)
        orderAdapter = ExpressResultAdapter()
        requireView().findViewById<SwipeRecyclerView>(R.id.rcv_syredor).adapter = orderAdapter
        // This layout is shown whenever the filtered list is empty, for example on a status tab
        // that has no matching records.
        orderAdapter?.setEmptyView(R.layout.empty_item_layout)
        orderAdapter?.setOnItemClickListener(this::onOrderItemClick)
        orderAdapter?.setOnItemChildClickListener(this::onDeliveryDetailClick)
    }

    @Override
    override fun onResume() {
        // Reloading here picks up records that were added or removed while the fragment was not
        // visible. The current tab filter is kept.
        super.onResume()
        // 刷新列表
        refreshOrders(selectedTab)
    }

    @Override
    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Example: the store holds records with statuses 1, 1 and 3, and deliverystatus is 1. The list
     * then shows two records, and the tab counts become 3, 2, 0, 1 and 0. Counts always cover
     * every record, whatever the filter.
     */
    private fun refreshOrders(deliverystatus: Int) {
        val allOrders = ExpressInfoStore.loadList()
        if (deliverystatus == 0) {
            orderAdapter?.setList(allOrders)
        } else {
            orderAdapter?.setList(allOrders.filter {
                it.deliverystatus == deliverystatus
            })
        }
        // This cast only works after initView has given tabAdapter its list, so refreshOrders must
        // not run before initView.
        val tabs = tabAdapter?.data as MutableList<SelectableItem>
        tabs[0].count = allOrders.size
        tabs[1].count = allOrders.filter { it.deliverystatus == 1 }.size
        tabs[2].count = allOrders.filter { it.deliverystatus == 2 }.size
        tabs[3].count = allOrders.filter { it.deliverystatus == 3 }.size
        tabs[4].count = allOrders.filter { it.deliverystatus == 4 }.size
        tabAdapter?.notifyDataSetChanged()
    }

    private fun createSwipeMenu(
        leftMenu: SwipeMenu?,
        rightMenu: SwipeMenu?,
        position: Int
    ) {

        // 1. MATCH_PARENT 自适应高度，保持和Item一样高；
        // 2. 指定具体的高，比如80;

        val deleteItem = SwipeMenuItem(requireActivity())
        deleteItem.setImage(R.drawable.icon_swipe_delete)
        deleteItem.setText("删除")
        deleteItem.setTextSize(12)
        deleteItem.setTextTypeface(Typeface.DEFAULT_BOLD)
        deleteItem.setTextColor(resources.getColor(R.color.color_swipe_delete_text))
        deleteItem.setWidth(dp(50f))
        // -1 is MATCH_PARENT, so the delete button takes the height of the row.
        deleteItem.setHeight(-1)
        // Only the right side gets a menu, with a single delete button.
        rightMenu!!.addMenuItem(deleteItem)
    }

    private fun onSwipeMenuItemClick(menuBridge: SwipeMenuBridge, adapterPosition: Int) {
        val result = orderAdapter?.getItem(adapterPosition) as Result
        // The record is removed from the store before the reload, so refreshOrders cannot bring it
        // back. refreshOrders then rebuilds the list and the tab counts from the store.
        ExpressInfoStore.remove(result)
        orderAdapter?.removeAt(adapterPosition)
        refreshOrders(selectedTab)
        menuBridge.closeMenu()
    }

    private fun onOrderItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        val item = adapter.getItem(position)
        val result = item as Result
        openLogistics(result.number)
    }

    private fun onDeliveryDetailClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        val item = adapter.getItem(position)
        val result = item as Result
        // Same as a row tap, but it passes needReq as true.
        openLogistics(result.number, true)
    }

    private fun openLogistics(number: String, needReq: Boolean = false) {
        // The record number and the needReq flag are passed as extras under the keys "number" and
        // "needReq".
        AnkoInternals.internalStartActivity(
            requireActivity(),
            TrackActivity::class.java,
            arrayOf("number" to number,
            "needReq" to needReq)
        )
    }

    private fun onTabItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        val tabs = adapter.data as MutableList<SelectableItem>
        // Tapping the tab that is already selected returns at once, with no reload and no scroll.
        if (tabs[position].isSelect) {
            return
        }
        for (item in tabs) {
            item.isSelect = false
        }
        tabs[position].isSelect = true
        adapter.notifyDataSetChanged()
        // Saved so that onResume and swipe deletes reload with the same filter.
        selectedTab = position
        refreshOrders(position)
        // The list contents were just replaced, so the view goes back to the top.
        requireView().findViewById<SwipeRecyclerView>(R.id.rcv_syredor).scrollToPosition(0)
    }
}
