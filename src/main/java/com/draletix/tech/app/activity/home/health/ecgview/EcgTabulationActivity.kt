/*
 * Lists the stored electrocardiogram records in a vertical, divided RecyclerView, or shows an
 * empty-state image when there are none. initView reads the records from
 * SharedPrefereceElectrocardiogram, passes that list object to EcgAdapter and then sorts it in
 * place. Because the adapter keeps the same reference, the sort sets the row order it reads.
 */
package com.draletix.tech.app.activity.home.health.ecgview

import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.draletix.tech.app.R
import com.draletix.tech.app.activity.home.health.ecgview.adapter.EcgAdapter
import com.draletix.tech.app.base.TitleActivity
import com.draletix.tech.app.sharedpreferences.SharedPrefereceElectrocardiogram
import com.draletix.tech.app.sharedpreferences.entity.ElectrocardiogramEntity

import java.util.Collections
import java.util.Comparator

import torroTo.BaseCommon.util.log.LogUtil

class EcgTabulationActivity : TitleActivity() {
    override fun loadLayout(): Int {
        return R.layout.activity_ecg_tabulation
    }

    override fun initView() {
        super.initView()
        titleBar!!.setTitle(R.string.electrocardiogram)
        val mRecyclerView = findViewById<RecyclerView>(R.id.recyclerView_ecg)
        val mIvEmptyView = findViewById<ImageView>(R.id.iv_ect_new_empty_view)
        val mEcgList = SharedPrefereceElectrocardiogram.read()
        // A null or empty result leaves the RecyclerView without a layout manager or adapter and
        // only reveals the empty image.
        if (mEcgList != null && mEcgList.size != 0) {
            LogUtil.e("EcgTabulationActivity==>" + mEcgList.size)
            val mEcgAdapter = EcgAdapter(this, mEcgList)
            mRecyclerView.setLayoutManager(LinearLayoutManager(this))
            mRecyclerView.setItemAnimator(DefaultItemAnimator())
            mRecyclerView.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
            // The sort below orders by position, highest first: for positions 3 and 7 the
            // comparator returns 7 - 3 = 4, so the record at 7 comes first.
            mRecyclerView.setAdapter(mEcgAdapter)
            //集合排序

            Collections.sort(mEcgList, Comparator<ElectrocardiogramEntity> { p0, p1 ->
                ((p1.position - p0.position).toInt())
             })
        } else {
            mIvEmptyView.visibility = View.VISIBLE
        }
    }
}
