/*
 * Shows one message from a string resource in a dialog, using messageResId if set before the view
 * is created and R.string.connect_error otherwise. View lookups go through a per-id cache that
 * onDestroyView empties, so no cached view outlives its layout.
 */
package com.syredor.app

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.bc.syredor.app.R

class MessageDialogFragment : DialogFragment() {

    val viewCache = mutableMapOf<Int, View>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.dialog_message, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        (getCachedView(R.id.tvMessage) as TextView).text = getString(messageResId ?: R.string.connect_error)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    fun getCachedView(viewId: Int): View? {
        // Only found views are cached; before the view exists, or for a missing id, it returns
        // null and caches nothing.
        return viewCache[viewId] ?: (getView()?.findViewById<View>(viewId)?.also {
            viewCache[viewId] = it
        })
    }

    fun clearViewCache() {
        viewCache.clear()
    }

    var messageResId: Int? = null
}
