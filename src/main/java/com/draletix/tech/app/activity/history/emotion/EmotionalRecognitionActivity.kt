/*
 * Builds the emotion recognition dashboard from the user's most recent emotion record. It wires
 * navigation rows to the mood, pressure, energy, history and about screens. It then reads the
 * latest record and every record sharing its dateTimeStr. From these it tallies how often each of
 * ten affect labels occurs, feeding the counts to the annular chart and the entries to the list
 * adapter. Last, it fills the three index values, their texts and progress bars from the latest
 * record.
 */
package com.draletix.tech.app.activity.history.emotion

import android.widget.LinearLayout
import android.widget.TextView
import com.draletix.tech.app.R
import com.draletix.tech.app.activity.bean.EmotionEntity
import com.draletix.tech.app.activity.bean.EmotionSetEntity
import com.draletix.tech.app.activity.history.emotion.adapter.SentimentAnalysisAdapter
import com.draletix.tech.app.activity.history.emotion.energy.EnergyHistoryActivity
import com.draletix.tech.app.activity.history.emotion.mood.MoodHistoryActivity
import com.draletix.tech.app.activity.history.emotion.pressure.PressureEmotionHistoryActivity
import com.draletix.tech.app.activity.history.emotion.view.ExpandableHeightListView
import com.draletix.tech.app.activity.history.emotion.view.RecognitionAnnularChartView
import com.draletix.tech.app.base.BaseActivity
import com.draletix.tech.app.database.emotion.EmotionServiceImpl
import com.draletix.tech.app.utils.UserUtil
import com.draletix.tech.app.views.PressureStageLabeledProgressBar
import com.draletix.tech.app.views.ThreeStageLabeledProgressBar
import torroTo.BaseCommon.util.log.LogUtil
import torroTo.BaseCommon.widget.TitleBar

/**
 * 情绪识别
 */
class EmotionalRecognitionActivity: BaseActivity() {
    /**
     * The ten counters are fields rather than locals, so each call to initData adds to the counts
     * already held. They start at zero, and initData runs once per initView.
     */
    private var happy = 0
    private var angry = 0 //气愤
    private var worried = 0 //忧虑
    private var readily = 0 //欣然
    private var negative = 0 //消极
    private var nervous = 0 //紧张
    private var relax = 0 //松懈
    private var indexPeace = 0 //安宁
    private var indexCalm = 0 //平静
    private var hibernate = 0 //休眠
    /**
     * Entries are collected in a HashSet. Its iteration order is not the query order, so the list
     * built from it is not guaranteed to follow record order.
     */
    private val setEmotion = HashSet<EmotionSetEntity>()
    /**
     * The title bar is found by id and styled here, because this screen extends BaseActivity
     * rather than TitleActivity.
     */
    override fun initView() {
        val titleBar: TitleBar = findViewById(R.id.titleBar)
        titleBar.setTitleColor(R.color.black)
        titleBar.setTitle(R.string.emotional_recognition)
        titleBar.setLeftImage(R.mipmap.ico_back_black)
        titleBar.setLeftViewOnClickListener { finish() }

        initData()
    }


    private fun initData() {
        val tvDateTime: TextView = findViewById(R.id.tv_Sentiment_Analysis_date)
        val listView: ExpandableHeightListView = findViewById(R.id.lv_sentiment_analysis_item)

        //进入心绪指数列表
        val moodItem: LinearLayout = findViewById(R.id.ll_mood_item)
        //进入压力指数列表
        val pressureItem: LinearLayout = findViewById(R.id.ll_pressure_item)
        //进入能量指数列表
        val energyItem: LinearLayout = findViewById(R.id.ll_energy_item)
        //查看更多情绪状态
        val seeMore: LinearLayout = findViewById(R.id.ll_see_more)
        //查看情绪识别算法说明
        val aboutEmotion: TextView = findViewById(R.id.tv_about_emotion)
        // All click listeners are attached before the early return below. Navigation therefore
        // still works when no record exists.
        moodItem.setOnClickListener {
            //进入心绪指数列表
            startActivity(MoodHistoryActivity::class.java)
        }

        pressureItem.setOnClickListener {
            //进入压力指数列表
            startActivity(PressureEmotionHistoryActivity::class.java)
        }

        energyItem.setOnClickListener {
            //进入能量指数列表
            startActivity(EnergyHistoryActivity::class.java)
        }

        seeMore.setOnClickListener {
            //查看更多情绪状态
            startActivity(EmotionHistoryActivity::class.java)
        }

        aboutEmotion.setOnClickListener {
            //查看情绪识别算法说明
            startActivity(AboutEmotionActivity::class.java)
        }


        // If the user has no record, initData stops here. The date, chart, list, index texts and
        // progress bars are then left as the layout defines them.
        val lastData: EmotionEntity = EmotionServiceImpl.getInstance().findLast(UserUtil.getUid()) ?: return
        tvDateTime.text = lastData.dateTimeStr
        val radarView: RecognitionAnnularChartView = findViewById(R.id.annularChartView_Sentiment_Analysis)

        //情绪识别算法集合
        val allData: List<EmotionEntity>? = EmotionServiceImpl.getInstance().findDataByRange(
                UserUtil.getUid(),
                lastData.dateTimeStr,
                lastData.dateTimeStr
            )

        // The same dateTimeStr is used as both range bounds, so the list holds whatever records
        // the service matches for that one value.
        if (allData != null) {
            for (i in allData.indices) {
                val entity = EmotionSetEntity()
                entity.affect = allData[i].affect
                entity.decode = allData[i].decode
                entity.time = allData[i].dateTimeHMStr
                setEmotion.add(entity)
                LogUtil.e("情绪识别affect--------->" + allData[i].affect)
                // A null affect is skipped, and a label outside the ten listed matches no branch.
                // In both cases the record is still added to setEmotion but is counted nowhere.
                allData[i].affect?.let {
                    when (it) {
                        "休眠" -> hibernate++
                        "安宁" -> indexPeace++
                        "快乐" -> happy++
                        "平静" -> indexCalm++
                        "忧虑" -> worried++
                        "松懈" -> relax++
                        "欣然" -> readily++
                        "气愤" -> angry++
                        "消极" -> negative++
                        "紧张" -> nervous++
                    }
                }
            }

            // Copies the set into a list for the adapter, which also receives the full allData
            // list.
            val newSet = ArrayList(setEmotion)
            val sentimentAnalysisAdapter = SentimentAnalysisAdapter(this, newSet, allData)
            listView.setAdapter(sentimentAnalysisAdapter)
            LogUtil.e("情绪识别--------->" + allData.size + ",," + indexCalm + ",," + indexPeace + ",," + negative + ",," + relax + ",," + angry + ",," + worried + ",," + nervous + ",," + readily + ",," + happy + ",," + hibernate)

            // The array order here is calm, peace, negative, relax, angry, worried, nervous,
            // readily, happy, hibernate, which differs from the order of the `when` branches.
            // Reordering it changes which chart slot each count lands in.
            radarView.setData(
                floatArrayOf(indexCalm.toFloat(), indexPeace.toFloat(),
                    negative.toFloat(),relax.toFloat(),angry.toFloat(),worried.toFloat(),nervous.toFloat(),
                    readily.toFloat(),happy.toFloat(),hibernate.toFloat())
            )
        }

        val moodIndexTv: TextView = findViewById(R.id.mood_index_value_tv)
        val moodIndexStateTv: TextView = findViewById(R.id.mood_index_status_tv)
        val pressureIndexTv: TextView = findViewById(R.id.pressure_index_value_tv)
        val pressureIndexStateTv: TextView = findViewById(R.id.pressure_index_status_tv)
        val energyIndexTv: TextView = findViewById(R.id.energy_index_value_tv)
        val energyIndexStateTv: TextView = findViewById(R.id.energy_index_status_tv)
        // Mood and pressure are shown as stored.
        moodIndexTv.text = lastData.emotion.toString()
        moodIndexStateTv.text = lastData.emoDoc.toString()
        pressureIndexTv.text = lastData.stress.toString()
        pressureIndexStateTv.text = lastData.stressDoc.toString()
        // Energy is shown as the inverse of tired: a tired value of 30 shows 70. The energy
        // progress bar below uses the same value.
        energyIndexTv.text = (100 - lastData.tired).toString()
        energyIndexStateTv.text = lastData.tiredDoc.toString()

        val moodProgress: ThreeStageLabeledProgressBar = findViewById(R.id.CapsuleProgressBar_mood)
        val pressureProgress: PressureStageLabeledProgressBar = findViewById(R.id.CapsuleProgressBar_pressure)
        val energyProgress: ThreeStageLabeledProgressBar = findViewById(R.id.CapsuleProgressBar_energy)

        moodProgress.setProgress(lastData.emotion)
        pressureProgress.setProgress(lastData.stress)
        energyProgress.setProgress(100 - lastData.tired)
    }

    override fun loadLayout(): Int {
        return R.layout.activity_emotion_recognition_layout
    }
}
