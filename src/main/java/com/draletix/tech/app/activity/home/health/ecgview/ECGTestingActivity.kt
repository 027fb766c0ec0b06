package com.draletix.tech.app.activity.home.health.ecgview

import android.content.Intent
import android.view.View
import android.view.ViewGroup

import com.draletix.tech.app.R
import com.draletix.tech.app.base.BaseActivity
import com.draletix.tech.app.databinding.ActivityEcgTestingBinding
import com.draletix.tech.app.observer.ObjType
import com.draletix.tech.app.sharedpreferences.SharedPrefereceElectrocardiogram

/**
 * ECG measurement: the watch streams the ECG (0x23) to MainActivity, which stores the analysed
 * record and sends REFRESH_ECG. This screen waits for it after the measure button, then draws the
 * newest stored record with its result; the row opens the list (EcgTabulationActivity).
 */
class ECGTestingActivity : BaseActivity() {

    private lateinit var binding: ActivityEcgTestingBinding

    override fun loadLayout(): Int {
        return R.layout.activity_ecg_testing
    }

    override fun initView() {
        binding = ActivityEcgTestingBinding.bind((findViewById<ViewGroup>(android.R.id.content)).getChildAt(0))
        binding.measureLoadView.visibility = View.GONE
        binding.measureEcgBtn.setOnClickListener {
            if (!isDeviceConn()) {
                return@setOnClickListener
            }
            // 测量在手表上进行，结果由 MainActivity 收到后通知
            binding.measureLoadView.visibility = View.VISIBLE
        }
        binding.hrEcgStartRl.setOnClickListener {
            startActivity(Intent(this, EcgTabulationActivity::class.java))
        }
        refreshEcgView()
    }

    /**
     * Shows the newest stored record; nothing changes while the list is empty.
     */
    private fun refreshEcgView() {
        val list = SharedPrefereceElectrocardiogram.read()
        if (list.isNullOrEmpty()) {
            return
        }
        val last = list[list.size - 1]
        binding.ecgview.setDataType(last.type)
        binding.ecgview.setData(last.electrocardiogram.trimEnd(','), binding.ecgview.SHOW_MODEL_DYNAMIC_SCROLL, false)
        binding.tvEcgDesc.text = listOfNotNull(last.time, last.ecgResult, last.resultDesc).joinToString("\n")
    }

    override fun onObserver(objType: ObjType, obj: Any?) {
        super.onObserver(objType, obj)
        if (objType == ObjType.REFRESH_ECG) {
            runOnUiThread {
                binding.measureLoadView.visibility = View.GONE
                refreshEcgView()
            }
        }
    }
}
