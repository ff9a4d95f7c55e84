/*
 * Lists the device's jpg, png, jpeg and bmp images in a four-column grid, lets the user pick at
 * most one, and returns its path to the caller. initView builds the grid and adapter before
 * loadImages fills the shared images list, so the adapter can show the loaded rows. A tap on a
 * cell's image keeps selectedMap, the adapter's own selection and selectedUrls in step. The
 * confirm button runs confirmSelection through DialogViewHelper.startPage, and the close button
 * finishes without setting a result.
 */
package com.syredor.home

import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bc.syredor.app.R
import com.chad.library.adapter.base.listener.GridSpanSizeLookup
import com.app.network.model.ImageBean
import com.dormerel.eoaslzx.SelectableImageAdapter
import com.syredor.app.base.BaseActivity

import java.io.File

import app.settings.DialogViewHelper
import app.common.util.ToastUtils
import app.util.ClickBinder
import com.gyf.immersionbar.ImmersionBar

class ImagePickerActivity : BaseActivity() {

    private val images = mutableListOf<ImageBean>()
    /**
     * Keys are adapter positions; every tap clears it first, so it holds at most one entry.
     */
    private val selectedMap = mutableMapOf<Int, Boolean>()
    private var adapter: SelectableImageAdapter? = null
    /**
     * Holds the url of the selected bean, so it has the same single entry as selectedMap or is
     * empty.
     */
    private val selectedUrls: MutableList<String> = ArrayList()

    override fun getLayoutId(): Int {
        return R.layout.activity_image_picker
    }

    override fun initView(savedInstanceState: Bundle?) {
        DialogViewHelper.showAd(this, findViewById<FrameLayout>(R.id.fl_container))
        ImmersionBar.setTitleBar(this, findViewById<RelativeLayout>(R.id.rl))
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        val layoutManager = GridLayoutManager(this, 4)
        layoutManager.orientation = GridLayoutManager.VERTICAL
        findViewById<RecyclerView>(R.id.rv).layoutManager = layoutManager
        // With no item animator, notifyItemChanged redraws a cell without RecyclerView's default
        // change animation.
        findViewById<RecyclerView>(R.id.rv).itemAnimator = null

        adapter = SelectableImageAdapter(this, images)
        findViewById<RecyclerView>(R.id.rv).adapter = adapter

        // Called after the adapter is attached, so the adapter?.notifyDataSetChanged inside
        // loadImages reaches it.
        loadImages(this)

        adapter!!.setGridSpanSizeLookup(object : GridSpanSizeLookup {
            override fun getSpanSize(gridLayoutManager: GridLayoutManager, viewType: Int, position: Int): Int {
                // Out of the four columns, view type 2 takes three and every other type takes one.
                return when(viewType){
                    2 ->{
                        3
                    }
                    1 ->{
                        1
                    }
                    else ->{
                        1
                    }
                }
            }
        })

        adapter!!.setOnItemChildClickListener{baseQuickAdapter, view, i ->
            val bean = baseQuickAdapter.data[i!!] as ImageBean

            if (view.id == R.id.ivImage) {
                // Tapping the selected cell clears the selection, and only that cell needs a
                // redraw; tapping another cell drops the old choice, so the full refresh also
                // repaints the previously selected cell.
                if (selectedMap.containsKey(i)) {
                    // 取消选中
                    selectedMap.clear()
                    adapter!!.clearSelection()
                    selectedUrls.clear()
                    baseQuickAdapter.notifyItemChanged(i)
                } else {
                    // 选中
                    selectedMap.clear()
                    adapter!!.clearSelection()
                    selectedUrls.clear()
                    selectedMap[i] = true
                    selectedUrls.add(bean.url!!)
                    adapter!!.setItemSelected(i, true)
                    baseQuickAdapter.notifyDataSetChanged()

                }
            }
        }
    }

    override fun bindListeners() {
        findViewById<ImageView>(R.id.iv_close).setOnClickListener{
            finish()
        }
        ClickBinder.instance.bind(findViewById<TextView>(R.id.tv_sure), object : ClickBinder.OnClick {
            override fun onClick() {
               DialogViewHelper.startPage(this@ImagePickerActivity) {
                   confirmSelection()
               }
            }
        })

    }

    /**
     * Fills images sorted by path and returns the matching paths in cursor order, or null when the
     * query returns no cursor or no rows.
     */
    fun loadImages(context: Context): List<String>? {
        images.clear()
        val mImgs = mutableListOf<String>()

        val imageUri: Uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val contentResolver: ContentResolver = context.contentResolver
        val cursor: Cursor? = contentResolver.query(imageUri, null, null, null, null)

        cursor?.use {
            if (it.count > 0) {
                while (it.moveToNext()) {
                    val path = it.getString(it.getColumnIndexOrThrow(MediaStore.Images.Media.DATA))
                    // Takes the text after the last dot, so "x/IMG.JPG" gives "jpg"; with no dot,
                    // lastIndexOf is -1 and the whole lowercased path is compared.
                    val suffix = path.substring(path.lastIndexOf(".") + 1, path.length).lowercase()
                    if (suffix.equals("jpg") || suffix.equals("png") || suffix.equals("jpeg") || suffix.equals("bmp")) {
                        val f = File(path)
                        // Rows whose file no longer exists on disk are skipped.
                        if (f.exists()) {
                            mImgs.add(path)
                        }
                    }
                }

                // Sorting is by the full path string, so images in the same folder stay together.
                val sortedImgs = mImgs.sorted()
                sortedImgs.forEach { mItem ->
                    val item = ImageBean(mItem,1)
                    images.add(item)

                }

                adapter?.notifyDataSetChanged()

                return mImgs
            }
        }

        return null
    }

    /**
     * The path goes back under the "imageUri" extra with RESULT_OK; with nothing selected, a toast
     * is shown and the screen stays open.
     */
    private fun confirmSelection() {
        // 处理选中逻辑
        if(selectedUrls.size > 0){
            val uri = selectedUrls[0]
            val intent = Intent()
            intent.putExtra("imageUri", uri)
            setResult(RESULT_OK, intent)
            finish()
        }else{
            ToastUtils.show("未选择照片")
        }

    }
}
