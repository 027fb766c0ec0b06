/*
 * All values come from intent extras set by the caller. A missing extra falls back to an empty
 * string or 0, or is left out.
 */
package com.draletix.tech.app.activity.home.health.ecgview

import android.view.ViewGroup

import com.draletix.tech.app.R
import com.draletix.tech.app.base.BaseActivity
import com.draletix.tech.app.databinding.ActivityEcgDetailsBinding

/**
 * One stored ECG record, as EcgAdapter hands it over: the samples (ECG_VALUE, comma separated),
 * heart rate, time, sampling type, result and description.
 */
class EcgDetailsActivity : BaseActivity() {

    override fun loadLayout(): Int {
        return R.layout.activity_ecg_details
    }

    override fun initView() {
        val binding = ActivityEcgDetailsBinding.bind((findViewById<ViewGroup>(android.R.id.content)).getChildAt(0))
        val samples = intent.getStringExtra("ECG_VALUE") ?: ""
        // Empty pieces are dropped, so "12,15," gives 12 and 15, and a missing ECG_VALUE gives an
        // empty list.
        binding.ecgDataEcgView.setData(intent.getIntExtra("ECG_LAST_TYPE", 0),
            ArrayList(samples.split(",").filter { it.isNotEmpty() }))
        // Without these extras the line reads "  0bpm".
        binding.timeEcgDetails.text = (intent.getStringExtra("ECG_LAST_TIME") ?: "") + "  " +
                intent.getIntExtra("ECG_LAST_VALUE", 0) + "bpm"
        // A missing result or description line is skipped.
        binding.tvEcgResultDesc.text = listOfNotNull(intent.getStringExtra("ECG_RESULT_TYPE"),
            intent.getStringExtra("ECG_DESC_TYPE")).joinToString("\n")
    }
}
