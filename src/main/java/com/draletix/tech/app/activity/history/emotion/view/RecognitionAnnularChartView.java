/*
 * Reuses the sleep ring chart with a ten-colour palette. Slice i of setData gets
 * EMOTION_COLORS[i], and past ten values the colours repeat through the modulo in the base onDraw.
 */
package com.draletix.tech.app.activity.history.emotion.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import com.draletix.tech.app.activity.history.sleep.view.AnnularChartView;

/**
 * 情绪识别环形图：十种情绪（平静、安宁、消极、松懈、气愤、忧虑、紧张、欣然、快乐、休眠）出现次数的占比，每种一个颜色。
 */
public class RecognitionAnnularChartView extends AnnularChartView {

    /**
     * The order here decides the colours: index i colours the i-th value passed to setData.
     */
    private static final int[] EMOTION_COLORS = {
            Color.parseColor("#4FC3F7"), Color.parseColor("#81C784"), Color.parseColor("#90A4AE"),
            Color.parseColor("#AED581"), Color.parseColor("#E57373"), Color.parseColor("#FFB74D"),
            Color.parseColor("#BA68C8"), Color.parseColor("#FFD54F"), Color.parseColor("#F06292"),
            Color.parseColor("#7986CB")};

    public RecognitionAnnularChartView(Context context) {
        this(context, null);
    }

    public RecognitionAnnularChartView(Context context, AttributeSet attrs) {
        // Hands the palette to the protected constructor; the one-argument constructor reaches
        // here with null attrs.
        super(context, attrs, EMOTION_COLORS);
    }
}
