/*
 * Lets the user pick a start point and a destination from location suggestions and sends the
 * chosen destination to the device over BLE. Each edit in either text field starts an async
 * input-tips query, and the returned tips fill the RvAdapter list. Tapping a tip writes its point
 * and name into latLngEntry, on the start or the end side depending on mPositionEdit. A
 * travel-mode tap packs a start-navigation command and a destination packet and writes both
 * through NpBleManager. In text mode the activity returns latLngEntry as its result at once; in
 * image mode it waits for an EventNoticeNaviMessage that carries nonzero width, height and size.
 */
package com.draletix.tech.app.activity.home.device.navi

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.amap.api.services.help.Inputtips
import com.amap.api.services.help.InputtipsQuery
import com.amap.api.services.help.Tip
import com.draletix.tech.app.R
import com.draletix.tech.app.activity.bean.EventNoticeNaviMessage
import com.draletix.tech.app.activity.home.device.navi.bean.LatLngEntry
import com.draletix.tech.app.bleMoudle.NpBleManager
import com.draletix.tech.app.bleMoudle.bean.DevFunctionInfoBean
import com.draletix.tech.app.bleMoudle.dataHelper.DevFunctionAndInfoHelper
import com.draletix.tech.app.bleMoudle.utils.DevDataBaleUtils
import com.draletix.tech.app.sharedpreferences.SharedPrefereceIsImageNavi

import java.io.Serializable

import torroTo.BaseCommon.util.log.LogUtil
import torroTo.BaseCommon.widget.TitleBar

import npble.nopointer.util.BleUtil

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * The activity is itself the listener for input tips, both text fields, list taps and
 * device-function updates, so each of those sources calls back into this one instance.
 */
class NaviSearchActivity : AppCompatActivity(), Inputtips.InputtipsListener, TextWatcher, RvAdapter.OnItemClickListener, DevFunctionAndInfoHelper.DeviceFunctionCallback {

    private val TAG = "NaviSearchActivity"

    private var startEdit: EditText? = null
    private var endEdit: EditText? = null
    private var titleBarNavi: TitleBar? = null
    private var recyclerView: RecyclerView? = null
    private var llSelectRoute: LinearLayout? = null
    private var selectWalk: LinearLayout? = null
    private var selectRide: LinearLayout? = null
    private var selectDrive: LinearLayout? = null

    private var inputtips: Inputtips? = null

    //搜索框定制条目
    private val list: MutableList<Tip> = ArrayList()

    /**
     * Any value other than 1, including the default 0 when no extra was passed, is handled as the
     * destination field.
     */
    private var mPositionEdit = 0 // 判断哪个editText 获取焦点 1起点，2终点

    /**
     * After initView this is never null: it is either the entry passed in or a fresh LatLngEntry.
     */
    private var latLngEntry: LatLngEntry? = null

    private var rvAdapter: RvAdapter? = null

    /**
     * onItemClick looks names up here by adapter position, so it must be the same list last handed
     * to rvAdapter.
     */
    private var mListName : List<Tip>? = null

    //交通类型 0 步行,1 骑车 ，2 开车
    private var travelType =0

    //是否支持图形导航,true:图形导航，false：文字导航
    private var mMode =false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.activity_search_location_navi)
        // initView must run before iniData, because iniData dereferences the views and reads
        // mPositionEdit from the intent.
        initView()
        iniData()
        initListener()
        // Applies the device's current function info right away, so the mode selector and mMode
        // are set before any later callback arrives.
        var devFunctionInfo = DevFunctionAndInfoHelper.getInstance().getDeviceFunction()
        onGetFunction(devFunctionInfo)

        // EventBus throws if the same subscriber is registered twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    private fun iniData() {
        //条目设置
        val linearLayoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        recyclerView!!.layoutManager =linearLayoutManager

        rvAdapter = RvAdapter(list, this, recyclerView)
        rvAdapter!!.setmOnItemClickListener(this)
        recyclerView!!.adapter = rvAdapter
        titleBarNavi!!.setTitle(getString(R.string.navigation_text))
        titleBarNavi!!.setTitleColor(resources.getColor(R.color.black))
        titleBarNavi!!.setLeftImage(R.mipmap.ico_back_black)
        titleBarNavi!!.setLeftViewOnClickListener { finish() }
        // mPositionEdit still holds the intent value here, so the field named by the caller gets
        // focus.
        if (mPositionEdit == 1) {
            startEdit!!.isFocusable = true
            startEdit!!.isFocusableInTouchMode = true
            startEdit!!.requestFocus()
        } else {
            endEdit!!.isFocusable = true
            endEdit!!.isFocusableInTouchMode = true
            endEdit!!.requestFocus()
        }
        // Created without a query; onTextChanged supplies a new query before every request.
        inputtips = Inputtips(this, null as InputtipsQuery?)
        inputtips!!.setInputtipsListener(this)
        // Paired with the unregister call in onDestroy.
        DevFunctionAndInfoHelper.getInstance().registerDeviceFunctionCallback(this)

    }

    private fun initView() {
        selectWalk = findViewById(R.id.ll_select_walk)
        selectRide = findViewById(R.id.ll_select_ride)
        selectDrive = findViewById(R.id.ll_select_drive)
        startEdit = findViewById(R.id.start_edit)
        endEdit = findViewById(R.id.end_edit)
        titleBarNavi = findViewById(R.id.titleBar_navi)
        recyclerView = findViewById(R.id.search_rv)
        llSelectRoute = findViewById(R.id.ll_select_route)

        val bundle = intent.extras
        if (bundle != null) {
            // getInt yields 0 when the key is absent.
            mPositionEdit = bundle.getInt("POSITION_NAVI")
        }

        latLngEntry = this.intent.getSerializableExtra("RESULT_POI") as LatLngEntry?
        if (latLngEntry!=null){
            LogUtil.e(TAG + "RESULT_POI===>$latLngEntry")
            if (!TextUtils.isEmpty(latLngEntry!!.startName)) {
                if (startEdit!=null){
                    startEdit!!.setText(latLngEntry!!.startName)
                }
            }
            if (!TextUtils.isEmpty(latLngEntry!!.endName)) {
                if (endEdit!=null){
                    endEdit!!.setText(latLngEntry!!.endName)
                }
            }

            // The route selector appears only when both the start text and the passed endName are
            // non-empty.
            if (!TextUtils.isEmpty(startEdit?.text.toString().trim())){
                if (!TextUtils.isEmpty(latLngEntry!!.endName)){
                    llSelectRoute?.visibility =LinearLayout.VISIBLE
                }
            }

        }else{
            latLngEntry = LatLngEntry()
        }

    }

    private fun initListener() {
        // This is the activity's own launch intent; the result extra is put on it and handed back
        // through setResult.
        val intent = intent
        // Type codes: 0 walk, 1 ride, 2 drive.
        selectWalk!!.setOnClickListener { view: View? -> routeTravel(intent, 0) }
        selectRide!!.setOnClickListener { view: View? -> routeTravel(intent, 1) }
        selectDrive!!.setOnClickListener { view: View? -> routeTravel(intent, 2) }
        startEdit!!.addTextChangedListener(this)
        endEdit!!.addTextChangedListener(this)
        startEdit!!.setOnFocusChangeListener { _, hasFocus -> if (hasFocus) mPositionEdit = 1 }
        endEdit!!.setOnFocusChangeListener { _, hasFocus -> if (hasFocus) mPositionEdit = 2 }
    }

    private fun routeTravel(intent: Intent, type: Int) {
        // Only the destination text is required; an empty start field does not block sending.
        val text = endEdit?.text.toString().trim()
        if (TextUtils.isEmpty(text)) {
            Toast.makeText(this, resources.getString(R.string.enter_destination), Toast.LENGTH_SHORT).show()
            return
        }
        // Kept for onEvent, which sets travelMode only after the image-mode reply arrives.
        travelType = type
        var startBytes = if (mMode){
            DevDataBaleUtils.packStartNavigationImage(type)!!
        }else {
            DevDataBaleUtils.packStartNavigation(type)!!
        }
        val destinationBytes = DevDataBaleUtils.packNavigationDestination(text)
        LogUtil.e(TAG + "   打印上传 == 》" + mMode + ",,," + BleUtil.byte2HexStr(startBytes))
        LogUtil.e(TAG + "   打印上传 目的地 == 》" + BleUtil.byte2HexStr(destinationBytes))
        LogUtil.e(TAG + "   打印上传 mMode == 》" + mMode)
        val npBleManager = NpBleManager.getInstance()
        // The start command is written before the destination packet.
        npBleManager.writeData(startBytes)
        npBleManager.writeData(destinationBytes)

        if (!mMode){
            // In text mode the result is returned here. travelMode is the type plus one, so ride
            // (1) becomes 2.
            latLngEntry!!.travelMode = type + 1
            intent.putExtra("RESULT_POI1", latLngEntry as Serializable)
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    override fun onGetInputtips(list: List<Tip>, rCode: Int) {
        // rCode is not checked; whatever list arrives replaces the shown suggestions.
        mListName = list
        rvAdapter!!.setData(list)
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Runs for both fields and on every change, including the setText calls in onItemClick,
        // which trigger one more query.
        val inputTipsQuery: InputtipsQuery = InputtipsQuery(s.toString(), null)
        inputTipsQuery.setCityLimit(true)
        inputtips!!.setQuery(inputTipsQuery)
        inputtips!!.requestInputtipsAsyn()
    }

    override fun afterTextChanged(s: Editable) {}

    /**
     * 获取地点经纬度
     * @param parent
     * @param view
     * @param position
     * @param data
     */
    override fun onItemClick(parent: RecyclerView, view: View, position: Int, data: Tip) {
        // Tips without a point are ignored.
        val point = data.getPoint() ?: return
        // Since && binds tighter than ||, this returns when the latitude is exactly 0.0, or when
        // the longitude is 0.0 and latLngEntry is null.
        if (point.getLatitude() == 0.0 || point.getLongitude() == 0.0 && latLngEntry == null) {
            return
        }
        // Start side: coordinates go into the "1" fields, and the end side uses the "2" fields.
        if (mPositionEdit == 1) { //起点
            latLngEntry!!.latitude1 = point.getLatitude()
            latLngEntry!!.longitude1 = point.getLongitude()
            mListName?.let {
                if (!TextUtils.isEmpty(mListName!![position].getName())) {
                    latLngEntry!!.startName = mListName!![position].getName()
                    startEdit!!.setText(mListName!![position].getName())
                }
            }

        } else {
            latLngEntry!!.latitude2 = point.getLatitude()
            latLngEntry!!.longitude2 = point.getLongitude()
            mListName?.let {
                if (!TextUtils.isEmpty(mListName!![position].getName())) { //终点
                    latLngEntry!!.endName = mListName!![position].getName()
                    endEdit!!.setText(mListName!![position].getName())
                    // The travel-mode selector becomes visible once a destination name is set.
                    llSelectRoute!!.visibility =LinearLayout.VISIBLE
                }

            }
        }
        Log.i(TAG, "onItemClick:  点击mPositionEdit了==>$mPositionEdit,latLngEntry=>$latLngEntry")
        //判断起点是否为空
        val start: CharSequence = startEdit!!.text.toString()
        // Trims by hand: i skips leading chars whose code is at most a space, then len moves back
        // over trailing ones. For "  ab " this gives i=2 and len=3, so the result is "ab". For an
        // all-blank string, i moves past len and the subsequence is empty.
        var i = 0
        var len = start.length - 1
        var first = false
        while (i <= len) {
            if (!first) {
                if (start[i].code > ' '.code) {
                    first = true
                } else {
                    i++
                }
            } else {
                if (start[len].code <= ' '.code) {
                    len--
                } else {
                    break
                }
            }
        }
        // An empty start moves focus there and sets mPositionEdit to 1, so the next tapped tip
        // fills the start. The return skips the destination check.
        if (TextUtils.isEmpty(start.subSequence(i, len + 1).toString())) {
            startEdit!!.isFocusable = true
            startEdit!!.isFocusableInTouchMode = true
            startEdit!!.requestFocus()
            mPositionEdit = 1
            return
        }
        //判断终点是否为空
        val end: CharSequence = endEdit!!.text.toString()
        var j = 0
        var length = end.length - 1
        var k = false
        while (j <= length) {
            if (!k) {
                if (end[j].code > ' '.code) {
                    k = true
                } else {
                    j++
                }
            } else {
                if (end[length].code <= ' '.code) {
                    length--
                } else {
                    break
                }
            }
        }
        // Likewise, an empty destination receives focus and the next tip fills it.
        if (TextUtils.isEmpty(end.subSequence(j, length + 1).toString())) {
            endEdit!!.isFocusable = true
            endEdit!!.isFocusableInTouchMode = true
            endEdit!!.requestFocus()
            mPositionEdit = 2
        }

    }

    /**
     * 设备功能信息回调
     */
    override fun onGetFunction(info: DevFunctionInfoBean) {
        // The mode selector is shown only when the device reports image-navigation support.
        // Otherwise mMode keeps its earlier value, which is false at first.
        var rg_horizontal = findViewById<RadioGroup>(R.id.rg_horizontal_navi)
        var rbText = findViewById<RadioButton>(R.id.rb_text_mode)
        var rbImage = findViewById<RadioButton>(R.id.rb_image_mode)
        if (info.isSetSetSupportImageNavi()) {
            rg_horizontal.visibility =View.VISIBLE
            // The saved preference picks the initial radio button and mMode together.
            if (SharedPrefereceIsImageNavi.read()){
                rbImage.setChecked(true)
                rbText.setChecked(false)
                mMode =true
            }else{
                rbText.setChecked(true)
                rbImage.setChecked(false)
                mMode =false
            }

            // Each change is saved to the preference and mirrored into mMode, which routeTravel
            // reads when choosing the start packet.
            rg_horizontal.setOnCheckedChangeListener { group, checkedId ->
                SharedPrefereceIsImageNavi.save(checkedId == R.id.rb_image_mode)
                mMode = checkedId == R.id.rb_image_mode
            }
        }else{
            rg_horizontal.visibility =View.GONE
        }
    }

    /**
     * 接收图片导航上传的宽高回传
     */
    @Subscribe
    fun onEvent(event: EventNoticeNaviMessage) {
        // EventBus's default thread mode delivers on the posting thread, so UI work and finish are
        // moved to the main thread.
        runOnUiThread {
            LogUtil.e(TAG + "onEvent==>" + event)
            // A reply with any zero value is ignored and the screen stays open.
            if (event.width!=0 && event.height!=0 && event.size!=0){
                latLngEntry!!.travelMode = travelType + 1
                latLngEntry!!.with = event.width
                latLngEntry!!.height = event.height
                latLngEntry!!.size = event.size
                // This is the same launch intent and result key as in text mode.
                intent.putExtra("RESULT_POI1", latLngEntry as Serializable)
                setResult(RESULT_OK, intent)
                finish()
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Both registrations from onCreate and iniData are undone here.
        DevFunctionAndInfoHelper.getInstance()
            .unRegisterDeviceFunctionCallback(this)
        EventBus.getDefault().unregister(this)
    }
}
