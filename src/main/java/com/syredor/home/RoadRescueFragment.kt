/*
 * Shows a fixed list of contacts in a vertical RecyclerView and opens the phone dialer with the
 * number of the entry the user taps. initView creates the adapter, attaches a linear layout
 * manager, fills the adapter with hard-coded ContactInfo entries and then installs the click
 * listener. A tap goes to onItemClick, which reads the tapped item and passes its phone number to
 * dialPhone.
 */
package com.syredor.home

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.network.model.ContactInfo
import com.bc.syredor.app.R
import com.dormerel.eoaslzx.ContactAdapter
import com.syredor.app.base.BaseFragment

class RoadRescueFragment : BaseFragment() {
    /**
     * Stays null until initView assigns it, so the calls made through it use ?. and do nothing
     * while it is null.
     */
    var adapter: ContactAdapter? = null
    private fun onItemClick(adapter: com.chad.library.adapter.base.BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The cast holds because initView puts only ContactInfo values into the adapter, and the
        // position comes straight from the adapter's own click callback.
        val info = adapter.getItem(position) as ContactInfo
        dialPhone(info.phoneNumber)
    }

    fun dialPhone(phoneNumber: String?) {
        val uri: Uri = Uri.parse("tel:$phoneNumber")
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
        startActivity(Intent(Intent.ACTION_DIAL, uri))
    }

    override fun initView() {

        // Each run of initView replaces any earlier adapter with a fresh, empty one.
        adapter = ContactAdapter()
        // requireView throws if the fragment has no view yet, so initView must run after the
        // layout has been inflated.
        requireView().findViewById<RecyclerView>(R.id.rv_road_rescue).layoutManager =
            LinearLayoutManager(requireActivity())
        requireView().findViewById<RecyclerView>(R.id.rv_road_rescue).adapter = adapter
        // Each entry takes an image URL, a display name and a phone number string, in that order;
        // numbers keep their dashes or prefixes and reach the dialer unchanged.
        val list = mutableListOf<ContactInfo>()
        list.add(ContactInfo("https://www.jisuapi.com/express/static/images/logo/80/yto.png","圆通","021-69777888"))
        list.add(ContactInfo("https://www.jisuapi.com/express/static/images/logo/80/sto.png","申通","95543"))
        list.add(ContactInfo("https://www.jisuapi.com/express/static/images/logo/80/ems.png","EMS","40080-11183"))
        list.add(ContactInfo("https://www.jisuapi.com/express/static/images/logo/80/sfexpress.png","顺丰","95338"))
        list.add(ContactInfo("https://www.jisuapi.com/express/static/images/logo/80/zto.png","中通","95311"))
        list.add(ContactInfo("https://www.jisuapi.com/express/static/images/logo/80/yunda.png","韵达","95546"))
        list.add(ContactInfo("https://www.jisuapi.com/express/static/images/logo/80/ttkdex.png","天天","4001-888-888"))
        list.add(ContactInfo("https://www.jisuapi.com/express/static/images/logo/80/zjs.png","宅急送","400-6789-000"))
        list.add(ContactInfo("https://www.jisuapi.com/express/static/images/logo/80/htky.png","百世快递","4009565656"))
        list.add(ContactInfo("https://www.jisuapi.com/express/static/images/logo/80/chinapost.png","邮政包裹","11185"))
        list.add(ContactInfo("https://www.jisuapi.com/express/static/images/logo/80/cre.png","中铁快运","95572"))
        list.add(ContactInfo("https://www.jisuapi.com/express/static/images/logo/80/deppon.png","德邦","95353"))
        list.add(ContactInfo("https://www.jisuapi.com/express/static/images/logo/80/gdems.png","广东邮政","020-38181677"))
        list.add(ContactInfo("https://www.jisuapi.com/express/static/images/logo/80/cnpl.png","中邮","11183"))
        list.add(ContactInfo("https://www.jisuapi.com/express/static/images/logo/80/tnt.png","TNT","800-820-9868"))
        list.add(ContactInfo("https://www.jisuapi.com/express/static/images/logo/80/gto.png","国通","4001-111-123"))
        list.add(ContactInfo("https://www.jisuapi.com/express/static/images/logo/80/jd.png","京东","950616"))
        list.add(ContactInfo("https://www.jisuapi.com/express/static/images/logo/80/jtexpress.png","极兔速递","400-820-1666"))
        list.add(ContactInfo("https://www.jisuapi.com/express/static/images/logo/80/bsky.png","百世快运","400-8856-561"))
        list.add(ContactInfo("https://www.jisuapi.com/express/static/images/logo/80/sdex.png","顺达快递","718-886-5508"))
        list.add(ContactInfo("https://www.jisuapi.com/express/static/images/logo/80/zto56.png","中通快运","4000-270-270"))
        list.add(ContactInfo("https://www.jisuapi.com/express/static/images/logo/80/huangmajia.png","黄马甲","029-96128"))
        list.add(ContactInfo("https://www.jisuapi.com/express/static/images/logo/80/sutong.png","速通物流","400-656-1185"))
        list.add(ContactInfo("https://www.jisuapi.com/express/static/images/logo/80/qichen.png","启辰国际物流","00852-31166708"))
        // Hands the whole list to the adapter as its data, replacing anything it showed before.
        adapter?.setNewInstance(list)
        // The lambda's adapter parameter shadows the field and is the adapter that raised the
        // click.
        adapter?.setOnItemClickListener { adapter, v, pos ->
            onItemClick(adapter, v, pos)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * This layout must contain the rv_road_rescue RecyclerView that initView looks up.
     */
    override fun getLayoutId(): Int = R.layout.fragment_road_rescue

    /**
     * Nothing is deferred to lazy loading, because initView already sets all the data.
     */
    override fun onLazyLoad() {

    }

}
