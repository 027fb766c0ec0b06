/*
 * Shows the user's most recent stored body-composition record. On each resume it loads one record
 * and fills the summary text views. It then sorts each indicator into a "focus" list (out of
 * range, with advice text) or a "health" list (in range). The two lists feed two RecyclerViews
 * through BodyFatDataAdapter. Thresholds depend on the sex read from SharedPrefereceUser, which
 * also picks the body image. The activity registers with ObjObserver in initView, unregisters in
 * onDestroy, and reloads when a REFRESH_BODY_FAT event arrives.
 */
package com.draletix.tech.app.activity.history.body_fat

import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.draletix.tech.app.R
import com.draletix.tech.app.activity.history.body_fat.adapter.BodyFatDataAdapter
import com.draletix.tech.app.activity.history.body_fat.adapter.BodyFatListTable
import com.draletix.tech.app.base.TitleActivity
import com.draletix.tech.app.observer.ObjObserver
import com.draletix.tech.app.observer.ObjType
import com.draletix.tech.app.sharedpreferences.SharedPrefereceUser
import com.draletix.tech.app.utils.UserUtil

class BodyFatRealTimeActivity : TitleActivity(), ObjObserver.ObjCallback {
    override fun loadLayout(): Int = R.layout.activity_body_fat_layout
    private var ivPersonBody: ImageView? = null

    /**
     * Indicators outside their range; each entry carries name, status, value and advice text, and
     * the list is rebuilt from empty on every requestBodyFatData call.
     */
    private val bodyFatFocusEntityList: MutableList<BodyFatListTable> = ArrayList()
    /**
     * In-range indicators; these entries are filled without itemAnalysis, so they carry only name,
     * status and value.
     */
    private val bodyFatHealthEntityList: MutableList<BodyFatListTable> = ArrayList()
    /**
     * "1" selects the male thresholds and image and "2" the female ones. The value survives
     * between loads and is replaced only when SharedPrefereceUser.read() returns non-null, so a
     * null read keeps the previous value or the default "1".
     */
    private var sex: String? = "1"

    override fun initView() {
        super.initView()
        titleBar.setTitle(R.string.body_fat_text)
        ivPersonBody = findViewById(R.id.iv_person_body)
        // Paired with unRegisterCallback in onDestroy, so registration and removal happen once
        // each per activity instance.
        ObjObserver.getInstance().registerCallback(this)
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume means that returning from BodyFatHistoryActivity, or any other
        // screen, redraws from the record stored at that moment.
        requestBodyFatData()
    }

    private fun requestBodyFatData() {
        // The result is nullable; when it is null the whole let block is skipped, so the text
        // views keep whatever the layout or an earlier load left in them.
        val bodyFatTable = BodyFatServiceImpl.getInstance().findLast(UserUtil.getUid())
        // Both lists are emptied first so that repeated resumes never add a second copy of each
        // indicator.
        bodyFatFocusEntityList.clear()
        bodyFatHealthEntityList.clear()
        // The adapter is null on the first load, so these calls do nothing until an earlier load
        // has attached adapters; when no record is found they are the only refresh the lists get.
        findViewById<RecyclerView>(R.id.indicators_focus_rv).adapter?.notifyDataSetChanged()
        findViewById<RecyclerView>(R.id.indicators_health_focus_rv).adapter?.notifyDataSetChanged()
        //查询数据库表
        bodyFatTable?.let {
            // The history shortcut appears only once a record exists.
            titleBar.setRightImage(R.mipmap.icon_count_)
            titleBar.setRightViewOnClickListener { startActivity(BodyFatHistoryActivity::class.java) }
            findViewById<TextView>(R.id.time_body_fat_tv).text = bodyFatTable.dateTimeStr
            //测试状态
            bodyFatTable.sbc.apply {
                toInt().let {
                    findViewById<TextView>(R.id.tv_test_status).apply {
                        if (it >= 85) {
                            text = resources.getString(R.string.veryGood) + "\n " + it
                            setTextColor(getColor(R.color.blue))
                        } else if (it >= 75) {
                            text = resources.getString(R.string.good) + "\n " + it
                            setTextColor(getColor(R.color.light_green))
                        } else if (it >= 60) {
                            text = resources.getString(R.string.sameAs) + "\n " + it
                            setTextColor(getColor(R.color.yellow))
                        } else {
                            text = resources.getString(R.string.bad) + "\n " + it
                            setTextColor(getColor(R.color.red))
                        }
                    }
                }
            }
            // Sex is read here, before any sex-dependent threshold below, so every comparison in
            // this load uses the same value.
            SharedPrefereceUser.read()?.let {
                sex = it.sex
            }
            // Any value other than "1", including "2" or null, shows the woman image.
            if (sex == "1") {
                ivPersonBody?.setImageResource(R.mipmap.body_fat_man)
            } else {
                ivPersonBody?.setImageResource(R.mipmap.body_fat_woman)
            }
            findViewById<TextView>(R.id.suggested_weight_value).text = bodyFatTable.weight + "KG"
            findViewById<TextView>(R.id.Body_fat_value).text = bodyFatTable.bfp + "%"
            //聚焦指标
            //BMI大于24偏高，小于18.5偏瘦
            var mIndicatorsFoucBean = BodyFatListTable()
            // The BMI bands are strict, so exactly 24.0 or 18.5 counts as neither high nor thin
            // and lands in the health list. toFloat throws NumberFormatException if the stored
            // string is not numeric; the same holds for every threshold test below.
            if (bodyFatTable.getBmi().toFloat() > 24.0f) {
                mIndicatorsFoucBean.apply {
                    itemName = resources.getString(R.string.bmi)
                    itemStatus = resources.getString(R.string.high)
                    itemValue = bodyFatTable.getBmi() + "kg/m^2"
                    itemAnalysis = resources.getString(R.string.bmi_high_health)
                }
                bodyFatFocusEntityList.add(mIndicatorsFoucBean)
            } else if (bodyFatTable.getBmi().toFloat() < 18.5) {
                mIndicatorsFoucBean!!.apply {
                    itemName = resources.getString(R.string.bmi)
                    itemStatus = resources.getString(R.string.Thin)
                    itemValue = bodyFatTable.getBmi() + "kg/m^2"
                    itemAnalysis = resources.getString(R.string.bmi_low_health)
                }
                bodyFatFocusEntityList.add(mIndicatorsFoucBean)
            } else {
                // In-range entries leave itemAnalysis unset, matching every other health-list
                // branch.
                mIndicatorsFoucBean.itemName = resources.getString(R.string.bmi)
                mIndicatorsFoucBean.itemStatus = resources.getString(R.string.no_fever)
                mIndicatorsFoucBean.itemValue = bodyFatTable.getBmi() + "kg/m^2"
                bodyFatHealthEntityList.add(mIndicatorsFoucBean)
            }

            //总脂肪率，按性别判断偏高或偏低
            mIndicatorsFoucBean = BodyFatListTable()
            // For men, high is above 22 and low below 10.9; for women, high is above 35 and low
            // below 21. A woman at 30 passes neither test and goes to the health list, while a man
            // at 30 becomes a slightly overweight focus entry. If sex is neither "1" nor "2",
            // every sex-qualified test here and below fails, so the value is always filed as
            // normal.
            if ((bodyFatTable.bfp.toFloat() > 22.0f && sex == "1") || (bodyFatTable.bfp.toFloat() > 35.0f && sex == "2")) {
                mIndicatorsFoucBean!!.apply {
                    itemName = resources.getString(R.string.Body_fat)
                    itemStatus = resources.getString(R.string.Slightly_overweight)
                    itemValue = bodyFatTable.bfp + "%"
                    itemAnalysis = resources.getString(R.string.suggest_bfp_over_weight)
                }
                bodyFatFocusEntityList.add(mIndicatorsFoucBean!!)


            } else if ((bodyFatTable.bfp.toFloat() < 10.9 && sex == "1") || (bodyFatTable.bfp.toFloat() < 21.0f && sex == "2")) {
                mIndicatorsFoucBean!!.apply {
                    itemName = resources.getString(R.string.Body_fat)
                    itemStatus = resources.getString(R.string.Thin)
                    itemValue = bodyFatTable.bfp + "%"
                    itemAnalysis = resources.getString(R.string.suggest_bfp_thin_weight)
                }
                bodyFatFocusEntityList.add(mIndicatorsFoucBean!!)
            } else {
                mIndicatorsFoucBean.itemName = resources.getString(R.string.Body_fat)
                mIndicatorsFoucBean.itemStatus = resources.getString(R.string.no_fever)
                mIndicatorsFoucBean.itemValue = bodyFatTable.bfp + "%"
                bodyFatHealthEntityList.add(mIndicatorsFoucBean)
            }
            //脂肪量
            findViewById<TextView>(R.id.fat_content_value).text = bodyFatTable.bfm + "KG"

            //总体水份比例，按性别判断偏高或偏低
            findViewById<TextView>(R.id.body_moisture_value).text = bodyFatTable.water + "%"
            mIndicatorsFoucBean = BodyFatListTable()
            // The normal water band is 55–65 for men and 45–60 for women, bounds included. For
            // example, a man at 60 is normal, while a woman at 62 is flagged high.
            if ((bodyFatTable.water.toFloat() > 65.0f && sex == "1") || (bodyFatTable.water.toFloat() > 60.0f && sex == "2")) {
                mIndicatorsFoucBean!!.apply {
                    itemName = resources.getString(R.string.Body_moisture)
                    itemStatus = resources.getString(R.string.high)
                    itemValue = bodyFatTable.water + "%"
                    itemAnalysis = resources.getString(R.string.suggest_bfp_over_water)
                }
                bodyFatFocusEntityList.add(mIndicatorsFoucBean!!)
            } else if ((bodyFatTable.water.toFloat() < 55.0f && sex == "1") || (bodyFatTable.water.toFloat() < 45.0f && sex == "2")) {
                mIndicatorsFoucBean!!.apply {
                    itemName = resources.getString(R.string.Body_moisture)
                    // The low-water entry reuses the Thin status string, not low.
                    itemStatus = resources.getString(R.string.Thin)
                    itemValue = bodyFatTable.water + "%"
                    itemAnalysis = resources.getString(R.string.suggest_bfp_thin_water)
                }
                bodyFatFocusEntityList.add(mIndicatorsFoucBean!!)
            } else {
                mIndicatorsFoucBean.itemName = resources.getString(R.string.Body_moisture)
                mIndicatorsFoucBean.itemStatus = resources.getString(R.string.no_fever)
                mIndicatorsFoucBean.itemValue = bodyFatTable.water + "%"
                bodyFatHealthEntityList.add(mIndicatorsFoucBean)
            }
            //骨量
            findViewById<TextView>(R.id.bmc_value).text = bodyFatTable.bmc + "KG"

            //基础代谢，按性别判断偏高或偏低

            findViewById<TextView>(R.id.basal_metabolic_rate_value).text =
                bodyFatTable.basalMetabolism + "kJ/（m^2·h）"
            mIndicatorsFoucBean = BodyFatListTable()
            // The normal basal-metabolism band is 1500–2700 for men and 1200–1600 for women,
            // bounds included. A woman at 1700 is flagged high with the suggest_basalMetabolism
            // advice.
            if ((bodyFatTable.basalMetabolism.toFloat() > 2700.0f && sex == "1") || (bodyFatTable.basalMetabolism.toFloat() > 1600.0f && sex == "2")) {
                mIndicatorsFoucBean!!.apply {
                    itemName = resources.getString(R.string.basal_metabolic_rate)
                    itemStatus = resources.getString(R.string.high)
                    itemValue = bodyFatTable.basalMetabolism + "kJ/（m^2·h）"
                    itemAnalysis = resources.getString(R.string.suggest_basalMetabolism)
                }
                bodyFatFocusEntityList.add(mIndicatorsFoucBean!!)
            } else if ((bodyFatTable.basalMetabolism.toFloat() < 1500.0f && sex == "1") || (bodyFatTable.basalMetabolism.toFloat() < 1200.0f && sex == "2")) {
                mIndicatorsFoucBean!!.apply {
                    itemName = resources.getString(R.string.basal_metabolic_rate)
                    itemStatus = resources.getString(R.string.low)
                    itemValue = bodyFatTable.basalMetabolism + "kJ/（m^2·h）"
                    itemAnalysis = resources.getString(R.string.bmr_analysis)
                }
                bodyFatFocusEntityList.add(mIndicatorsFoucBean!!)
            } else {
                mIndicatorsFoucBean.itemName = resources.getString(R.string.basal_metabolic_rate)
                mIndicatorsFoucBean.itemStatus = resources.getString(R.string.no_fever)
                mIndicatorsFoucBean.itemValue = bodyFatTable.basalMetabolism + "kJ/（m^2·h）"
                bodyFatHealthEntityList.add(mIndicatorsFoucBean)
            }

            //体脂
            findViewById<TextView>(R.id.tv_body_bfp_value).text = bodyFatTable.bfp + "%"
            //水分
            findViewById<TextView>(R.id.tv_body_water_value).text = bodyFatTable.water + "%"
            //骨量
            findViewById<TextView>(R.id.tv_body_bmp_value).text = bodyFatTable.bmc + "KG"
            //蛋白质
            findViewById<TextView>(R.id.tv_body_protein_value).text = bodyFatTable.protein + "%"

            //蛋白质高于20偏高，低于16偏低
            mIndicatorsFoucBean = BodyFatListTable()
            // Protein uses one band for both sexes; 16 through 20 inclusive is normal. For
            // example, 15.9 is low and 20.1 is high.
            if (bodyFatTable.protein.toFloat() > 20.0f) {
                mIndicatorsFoucBean!!.apply {
                    itemName = resources.getString(R.string.protein)
                    itemStatus = resources.getString(R.string.high)
                    itemValue = bodyFatTable.protein + "%"
                    itemAnalysis = resources.getString(R.string.protein_analysis_over)
                }
                bodyFatFocusEntityList.add(mIndicatorsFoucBean!!)
            } else if (bodyFatTable.protein.toFloat() < 16.0f) {
                mIndicatorsFoucBean!!.apply {
                    itemName = resources.getString(R.string.protein)
                    itemStatus = resources.getString(R.string.low)
                    itemValue = bodyFatTable.protein + "%"
                    itemAnalysis = resources.getString(R.string.protein_analysis_thin)
                }
                bodyFatFocusEntityList.add(mIndicatorsFoucBean!!)
            } else {
                mIndicatorsFoucBean.itemName = resources.getString(R.string.protein)
                mIndicatorsFoucBean.itemStatus = resources.getString(R.string.no_fever)
                mIndicatorsFoucBean.itemValue = bodyFatTable.protein + "%"
                bodyFatHealthEntityList.add(mIndicatorsFoucBean)
            }
            //骨骼肌，按性别判断偏高或偏低
            mIndicatorsFoucBean = BodyFatListTable()
            // The normal band is 21–43.2 for men and 16–30.3 for women. Values are labelled with
            // "%" here even though the same record's weight-type fields use "KG".
            if ((bodyFatTable.skeletalMuscleMass.toFloat() > 43.2 && sex == "1") || (bodyFatTable.skeletalMuscleMass.toFloat() > 30.3 && sex == "2")) {
                mIndicatorsFoucBean!!.apply {
                    itemName = resources.getString(R.string.Skeletal_muscle_mass)
                    itemStatus = resources.getString(R.string.high)
                    itemValue = bodyFatTable.skeletalMuscleMass + "%"
                    itemAnalysis = resources.getString(R.string.smm_analysis_over)
                }
                bodyFatFocusEntityList.add(mIndicatorsFoucBean!!)
            } else if ((bodyFatTable.skeletalMuscleMass.toFloat() < 21.0f && sex == "1") || (bodyFatTable.skeletalMuscleMass.toFloat() < 16.0f && sex == "2")) {
                mIndicatorsFoucBean!!.apply {
                    itemName = resources.getString(R.string.Skeletal_muscle_mass)
                    itemStatus = resources.getString(R.string.low)
                    itemValue = bodyFatTable.skeletalMuscleMass + "%"
                    itemAnalysis = resources.getString(R.string.smm_analysis_thin)
                }
                bodyFatFocusEntityList.add(mIndicatorsFoucBean!!)
            } else {
                mIndicatorsFoucBean.itemName = resources.getString(R.string.Skeletal_muscle_mass)
                mIndicatorsFoucBean.itemStatus = resources.getString(R.string.no_fever)
                mIndicatorsFoucBean.itemValue = bodyFatTable.skeletalMuscleMass + "%"
                bodyFatHealthEntityList.add(mIndicatorsFoucBean)
            }
            //肌肉，低于按性别划定的值时偏低
            mIndicatorsFoucBean = BodyFatListTable()
            // Muscle has only a low test (below 44 for men, 32.9 for women), so a high value is
            // never flagged and always goes to the health list.
            if ((bodyFatTable.muscle.toFloat() < 44.0f && sex == "1") || (bodyFatTable.muscle.toFloat() < 32.9 && sex == "2")) {
                mIndicatorsFoucBean!!.apply {
                    itemName = resources.getString(R.string.muscle)
                    itemStatus = resources.getString(R.string.low)
                    itemValue = bodyFatTable.muscle + "%"
                    itemAnalysis = resources.getString(R.string.muscle_thin_analysis)
                }
                bodyFatFocusEntityList.add(mIndicatorsFoucBean!!)
            } else {
                mIndicatorsFoucBean!!.itemName = resources.getString(R.string.muscle)
                mIndicatorsFoucBean!!.itemStatus = resources.getString(R.string.no_fever)
                mIndicatorsFoucBean!!.itemValue = bodyFatTable.muscle + "%"
                bodyFatHealthEntityList.add(mIndicatorsFoucBean)
            }
            //内脏脂肪率，这个指标越小越好
            mIndicatorsFoucBean = BodyFatListTable()
            // Both bounds are strict. Values at or below 5, and exactly 10, fall through to the
            // else branch as normal: 7 is sub-health, 12 is high, and 10 is normal. itemValue
            // carries no unit for this indicator.
            if (bodyFatTable.fc.toFloat() > 5 && bodyFatTable.fc.toFloat() < 10) {
                mIndicatorsFoucBean!!.apply {
                    itemName = resources.getString(R.string.visceral_fat)
                    itemStatus = resources.getString(R.string.sub_health)
                    itemValue = bodyFatTable.fc
                    itemAnalysis = resources.getString(R.string.fc_sub_health)
                }
                bodyFatFocusEntityList.add(mIndicatorsFoucBean!!)
            } else if (bodyFatTable.fc.toFloat() > 10) {
                mIndicatorsFoucBean!!.apply {
                    itemName = resources.getString(R.string.visceral_fat)
                    itemStatus = resources.getString(R.string.high)
                    itemValue = bodyFatTable.fc
                    itemAnalysis = resources.getString(R.string.fc_high_health)
                }
                bodyFatFocusEntityList.add(mIndicatorsFoucBean!!)
            } else {
                mIndicatorsFoucBean.itemName = resources.getString(R.string.visceral_fat)
                mIndicatorsFoucBean.itemStatus = resources.getString(R.string.no_fever)
                mIndicatorsFoucBean.itemValue = bodyFatTable.fc
                bodyFatHealthEntityList.add(mIndicatorsFoucBean)
            }
            //聚焦指标数据
            val focusIndicatorsRlv = findViewById<RecyclerView>(R.id.indicators_focus_rv)
            // These lookups run only after both lists are complete, so the adapters built next see
            // the finished lists.
            val healthIndicatorsRlv = findViewById<RecyclerView>(R.id.indicators_health_focus_rv)
            val indicatorsFoucAdapter = BodyFatDataAdapter(this, bodyFatFocusEntityList)
            val healthFoucAdapter = BodyFatDataAdapter(this, bodyFatHealthEntityList)
            // One decoration instance is shared by both RecyclerViews; it is created on every load
            // but only attached when a view has none.
            val mDividerItemDecoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
            mDividerItemDecoration.setDrawable(resources.getDrawable(R.drawable.divider_line))
            // onResume runs repeatedly on the same views, so without this guard each load would
            // add another divider decoration and stack extra lines between rows.
            if (focusIndicatorsRlv.itemDecorationCount == 0) {
                focusIndicatorsRlv.addItemDecoration(mDividerItemDecoration)
            }
            // A new layout manager and new adapters replace the previous ones on each load, so the
            // views show the freshly built lists.
            focusIndicatorsRlv.layoutManager = LinearLayoutManager(this@BodyFatRealTimeActivity)
            focusIndicatorsRlv.adapter = indicatorsFoucAdapter

            if (healthIndicatorsRlv.itemDecorationCount == 0) {
                healthIndicatorsRlv.addItemDecoration(mDividerItemDecoration)
            }
            healthIndicatorsRlv.layoutManager =
                LinearLayoutManager(this@BodyFatRealTimeActivity)
            // Both adapters receive the activity's own list instances, which the next load clears
            // before refilling.
            healthIndicatorsRlv.adapter = healthFoucAdapter
        }
    }

    override fun onObserver(objType: ObjType, obj: Any?) {
        // The loading dialog is dismissed for every event type, including ones ignored below,
        // before switching threads.
        dismissLoadingDialog()
        // requestBodyFatData reads and writes views, so it is posted through runOnUiThread; any
        // other ObjType does nothing.
        runOnUiThread {
            when (objType) {
                ObjType.REFRESH_BODY_FAT -> requestBodyFatData()
                else -> {}
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Balances the registerCallback in initView; after this, the activity is no longer on
        // ObjObserver's callback list.
        ObjObserver.getInstance().unRegisterCallback(this)
    }
}
