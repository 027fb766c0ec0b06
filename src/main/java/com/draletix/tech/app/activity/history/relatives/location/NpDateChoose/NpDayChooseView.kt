package com.draletix.tech.app.activity.history.relatives.location.NpDateChoose

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.util.AttributeSet
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import npwidget.nopointer.combinationControl.date.dateChoose.NpDateChooseView

/**
 * The location screens' day chooser: the widget's date bar, and a tap on its title opens a list of
 * the last 30 days whose pick goes to the ItemClickListener as "yyyy-MM-dd".
 */
class NpDayChooseView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    NpDateChooseView(context, attrs) {

    interface ItemClickListener {
        fun itemClick(timeDate: String?)
    }

    fun setPopWindowTime(activity: Activity, listener: ItemClickListener) {
        setOnClickListener {
            val format = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            val days = Array(30) { format.format(Date(System.currentTimeMillis() - it * 86_400_000L)) }
            AlertDialog.Builder(activity)
                .setItems(days) { dialog, which ->
                    dialog.dismiss()
                    listener.itemClick(days[which])
                }
                .show()
        }
    }
}
