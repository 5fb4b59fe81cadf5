/*
 * Shows a list of teaching-material books in a RecyclerView and scrolls it to a chosen unit.
 * newInstance serialises the books to JSON in the arguments, and getArgs parses them back along
 * with the flags and the unit index. ktInitView then sets up the list and fills it.
 * refreshCatalogId lets the owner swap in a new book list later, and item clicks go to a
 * KnowledgeUnitClickListener built with this fragment.
 */
package com.alvodex.stu.ui.fragment

import app.ui.listener.KnowledgeUnitClickListener
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View

import cn.selvonia.commons.tools.GsonU

import com.alvodex.stu.R
import app.ui.adapter.BookAdapter as TeachingMaterialAdapter
import app.di.component.AppComponent
import com.alvodex.stu.model.Books
import com.alvodex.stu.ui.commons.BaseKtFragment

import com.google.gson.reflect.TypeToken
import kotlinx.android.synthetic.main.frg_teaching_materials.*

/**
 * 教材知识点列表
 */
class TeachingMaterialsKnowledgeFragment : BaseKtFragment() {

    val teachingMaterialAdapter by lazy {
        TeachingMaterialAdapter(activity)
    }
    // Set only by getArgs, but read by ktInitView, so getArgs has to run first or the lateinit
    // access throws.
    lateinit var books: List<Books>
    var semesterColor: Boolean = false
    // Adapter index scrolled to after each fill; for unit 3, item 3 is brought into view.
    var unitPosition = 0

    var showBuy = false
    // Filled from the "version" argument, not from a key named unlogin.
    var unlogin = false

    private fun initAdapter() {
        val layoutManager = LinearLayoutManager(context)
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL)
        erv_teaching_material.setLayoutManager(layoutManager)
        erv_teaching_material.adapter = teachingMaterialAdapter
    }

    private fun initAdapterData(books: List<Books>) {
        // Shows the list and hides the no-data view before filling, even when books is empty.
        noData(false)
        teachingMaterialAdapter.clear()
        teachingMaterialAdapter.addAll(books)
        erv_teaching_material.scrollToPosition(unitPosition)
    }

    // Passing true hides the list and shows rl_nodata, and passing false does the reverse; the ?.
    // calls skip either view when it is null.
    private fun noData(flag: Boolean) {
        erv_teaching_material?.visibility = if (flag) View.GONE else View.VISIBLE
        rl_nodata?.visibility = if (flag) View.VISIBLE else View.GONE
    }

    override fun setView(): Int {
        return R.layout.frg_teaching_materials
    }

    override fun ktInitListener() {
        teachingMaterialAdapter.setOnItemClickListener(KnowledgeUnitClickListener(this))
    }

    override fun ktInitView() {
        initAdapter()
        initAdapterData(books)
    }

    fun refreshCatalogId(books: List<Books>) {
        // Clears and redraws at once, so the old items vanish; initAdapterData then clears again
        // and adds the new list.
        teachingMaterialAdapter.clear()
        teachingMaterialAdapter.notifyDataSetChanged()
        initAdapterData(books)
    }

    override fun getArgs(bundle: Bundle) {
        // The TypeToken keeps the List<Books> element type for Gson, which a plain class reference
        // would lose.
        books = GsonU.convert<List<Books>>(bundle.getString("books"), object : TypeToken<List<Books>>() {}.type)
        semesterColor = bundle.getBoolean("semester_color")
        showBuy = bundle.getBoolean("show_buy")
        unlogin = bundle.getBoolean("version")
        this.unitPosition = bundle.getInt("unit")
    }


    override fun initView() {
    }

    override fun setListener() {
    }

    override fun setupComponent(appComponent: AppComponent?) {
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        fun newInstance(catalog_id: Long, books: List<Books>, semesterColor: Boolean, unit: Int, showBuy: Boolean, version: Boolean = false): TeachingMaterialsKnowledgeFragment {
            return TeachingMaterialsKnowledgeFragment().apply {
                arguments = Bundle().apply {
                    putLong("catalog_id", catalog_id)
                    // Books travel as a JSON string, which getArgs parses back with GsonU.convert.
                    putString("books", GsonU.string(books))
                    putInt("unit", unit)
                    putBoolean("semester_color", semesterColor)
                    putBoolean("show_buy", showBuy)
                    putBoolean("version", version)
                }
            }
        }

    }

}
