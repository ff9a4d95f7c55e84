/*
 * Keeps a list of Result records as one Gson JSON string under a single preferences key. Each
 * change reloads the whole list, edits it in memory and writes it back, and records are matched by
 * their number field.
 */
package app.app.net.storage

import android.text.TextUtils
import app.prefs.PrefsStore
import com.app.network.model.Result
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

object ExpressInfoStore {


    @JvmStatic
    fun loadList(): ArrayList<Result> {
        val syredorStr = PrefsStore.getString("syredor")
        // A missing or empty stored value gives a new empty list and skips parsing.
        if (TextUtils.isEmpty(syredorStr)) {
            return ArrayList()
        }
        // The TypeToken keeps the generic element type, so Gson builds Result objects.
        val listType = object : TypeToken<List<Result>>() {}.type
        return Gson().fromJson(syredorStr, listType)
    }

    fun saveList(list: List<Result>) {
        if (list.isEmpty()) {
            // An empty list is stored as an empty string, which loadList reads back as an empty
            // list.
            PrefsStore.putString("syredor", "")
            return
        }
        PrefsStore.putString("syredor", Gson().toJson(list))
    }

    fun update(item: Result) {
        val syredorList = loadList()

        // Copies fields onto each stored entry with the same number; if none matches, nothing is
        // added.
        for (model in syredorList) {
            if (model.number == item.number) {
                model.list = item.list
                model.number = item.number
                model.type = item.type
                model.typename = item.typename
                model.logo = item.logo
                model.deliverystatus = item.deliverystatus
                model.issign = item.issign
            }
        }
        saveList(syredorList)
    }

    /**
     * Drops entries with the same number, then appends the item, so it is stored once and last.
     */
    fun add(item: Result) {
        val syredorList = loadList()
        val removeIterator: MutableIterator<*> = syredorList.iterator()

        while (removeIterator.hasNext()) {
            if ((removeIterator.next() as Result).number == item.number) {
                removeIterator.remove()
            }
        }
        //看看是否已存在,存在则移除

        syredorList.add(item)
        saveList(syredorList)
    }

    fun remove(item: Result) {        //看看是否已存在,存在则移除
        val syredorList = loadList()
        val removeIterator: MutableIterator<*> = syredorList.iterator()
        while (removeIterator.hasNext()) {
            if ((removeIterator.next() as Result).number == item.number) {
                removeIterator.remove()
            }
        }
        saveList(syredorList)
    }


    /**
     * Returns the first entry whose number equals id, or null.
     */
    fun find(id: String): Result? {
        val syredorList = loadList()

        for (item in syredorList!!) {
            if (item.number == id) {
                return item
            }
        }
        return null
    }
}
