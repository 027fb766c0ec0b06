/*
 * Backs a list widget with one row per EmotionSetEntity, showing its affect label, decode text,
 * time, an icon and a percentage. The constructor walks listEmotionAll once and counts how many
 * entries carry each known affect label, keeping one counter per label. getView matches the row's
 * affect against the same labels, in the same order, to choose the icon and the counter, then
 * displays counter × 100 / current size of listEmotionAll. The tallies are fixed at construction
 * while the divisor is read on every bind. Rows whose affect matches no label get no icon and an
 * empty percentage.
 */
package com.draletix.tech.app.activity.history.emotion.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.draletix.tech.app.R;
import com.draletix.tech.app.activity.bean.EmotionEntity;
import com.draletix.tech.app.activity.bean.EmotionSetEntity;

import java.text.DecimalFormat;
import java.util.List;

import torroTo.BaseCommon.util.log.LogUtil;

/**
 * 情绪分析adapter
 */
public class SentimentAnalysisAdapter extends BaseAdapter {


    private Context context;
    /**
     * Row data; its size is the row count and its index is the item position.
     */
    private List<EmotionSetEntity> list;
    /**
     * Source of the per-label tallies and of the denominator used for every percentage.
     */
    private List<EmotionEntity> listEmotionAll;
    /**
     * Per-label counters, filled only in the constructor and read in getView.
     */
    private int indexCalm = 0;
    private int indexPeace =0;
    private int negative = 0;
    private int relax = 0;
    private int angry = 0;
    private int worried = 0;
    private int nervous = 0;
    private int readily = 0;
    private int happy = 0;
    private int hibernate = 0;

    /**
     * Pattern "#.##" keeps at most two decimals and drops trailing zeros: 33.333 becomes "33.33"
     * and 50.0 becomes "50".
     */
    private DecimalFormat decimalFormat = new DecimalFormat("#.##");

    public SentimentAnalysisAdapter(Context context, List<EmotionSetEntity> list, List<EmotionEntity> listEmotionAll) {
        this.context = context;
        this.list = list;
        this.listEmotionAll = listEmotionAll;

        // Labels are tested in order and only the first match is counted; the calm label comes
        // from a string resource, the rest are literals. Entries matching no label add to no
        // counter but still count in the denominator.
        for (int i = 0; i < listEmotionAll.size(); i++) {
            String affect = listEmotionAll.get(i).getAffect();
            if (affect.equals(context.getResources().getString(R.string.emotion_calm))) {
                indexCalm++;
            } else if (affect.equals("安宁")) {
                indexPeace++;
            } else if (affect.equals("紧张")) {
                nervous++;
            } else if (affect.equals("消极")) {
                negative++;
            } else if (affect.equals("松懈")) {
                relax++;
            } else if (affect.equals("气愤")) {
                angry++;
            } else if (affect.equals("忧虑")) {
                worried++;
            } else if (affect.equals("欣然")) {
                readily++;
            } else if (affect.equals("快乐")) {
                happy++;
            } else if (affect.equals("休眠")) {
                hibernate++;
            }
        }
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Positions double as ids, so ids are not stable across data changes.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        Myholder myholder;

        // Recycled views reuse the holder stored as the view's tag, so inflation and lookups
        // happen once per created view.
        if (view == null) {
            myholder = new Myholder();
            // Inflated with a null parent, so layout parameters on the row's root are not resolved
            // against the list.
            view = LayoutInflater.from(context).inflate(R.layout.item_sentiment_analysis, null);
            myholder.ivEmotionCalm = view.findViewById(R.id.iv_emotion_calm);
            myholder.emotionPercentage = view.findViewById(R.id.tv_emotion_percentage);
            myholder.itemEmotionTv = view.findViewById(R.id.tv_emotion_calm_status);
            myholder.emotionCalmSentimentAnalysis = view.findViewById(R.id.tv_emotion_calm_Sentiment_Analysis);
            myholder.emotionSentimentAnalysisTime = view.findViewById(R.id.tv_emotion_percentage_time);//时间
            view.setTag(myholder);
        } else {

            myholder = (Myholder) view.getTag();
        }

        String affect = list.get(i).getAffect();
        myholder.itemEmotionTv.setText(affect);
        myholder.emotionCalmSentimentAnalysis.setText(list.get(i).getDecode());
        myholder.emotionSentimentAnalysisTime.setText(list.get(i).getTime());
        // Example: 3 calm entries out of 10 gives 3 × 100f / 10 = 30.0, shown as "30%"; 1 out of 3
        // gives 33.333334, shown as "33.33%".
        if (affect.equals(context.getResources().getString(R.string.emotion_calm))) {
            myholder.ivEmotionCalm.setImageResource(R.mipmap.sentiment_analysis_calm);
            LogUtil.e("平静的百分比-------------->"+(indexCalm*100f/listEmotionAll.size())+",,,"+(indexCalm*100f)+",,"+listEmotionAll.size());
            myholder.emotionPercentage.setText((decimalFormat.format(indexCalm*100f/listEmotionAll.size())) + "%");
        } else if (affect.equals("安宁")) {
            myholder.ivEmotionCalm.setImageResource(R.mipmap.sentiment_analysis_calm_peace);
            myholder.emotionPercentage.setText((decimalFormat.format(indexPeace*100f/listEmotionAll.size())) + "%");
        } else if (affect.equals("紧张")) {
            myholder.ivEmotionCalm.setImageResource(R.mipmap.sentiment_analysis_calm_nervous);
            myholder.emotionPercentage.setText((decimalFormat.format(nervous*100f/listEmotionAll.size())) + "%");
        } else if (affect.equals("消极")) {
            myholder.ivEmotionCalm.setImageResource(R.mipmap.negative);
            myholder.emotionPercentage.setText((decimalFormat.format(negative*100f/listEmotionAll.size())) + "%");
        } else if (affect.equals("松懈")) {
            myholder.ivEmotionCalm.setImageResource(R.mipmap.slack_off);
            myholder.emotionPercentage.setText((decimalFormat.format(relax*100f/listEmotionAll.size())) + "%");
        } else if (affect.equals("气愤")) {
            myholder.ivEmotionCalm.setImageResource(R.mipmap.angry);
            myholder.emotionPercentage.setText((decimalFormat.format(angry*100f/listEmotionAll.size())) + "%");
        } else if (affect.equals("忧虑")) {
            myholder.ivEmotionCalm.setImageResource(R.mipmap.sentiment_analysis_calm);
            myholder.emotionPercentage.setText((decimalFormat.format(worried*100f/listEmotionAll.size())) + "%");
        } else if (affect.equals("欣然")) {
            myholder.ivEmotionCalm.setImageResource(R.mipmap.readily_emotion);
            myholder.emotionPercentage.setText((decimalFormat.format(readily*100f/listEmotionAll.size())) + "%");
        } else if (affect.equals("快乐")) {
            myholder.ivEmotionCalm.setImageResource(R.mipmap.happy_emotion);
            myholder.emotionPercentage.setText((decimalFormat.format(happy*100f/listEmotionAll.size())) + "%");
        } else if (affect.equals("休眠")) {
            myholder.ivEmotionCalm.setImageResource(R.mipmap.hibernate);
            myholder.emotionPercentage.setText((decimalFormat.format(hibernate*100f/listEmotionAll.size())) + "%");
        } else {
            // Cleared because a recycled view may still show the previous row's icon and
            // percentage.
            myholder.ivEmotionCalm.setImageDrawable(null);
            myholder.emotionPercentage.setText("");
        }

        return view;
    }

    /**
     * Plain holder for one row's views, kept in the view tag between getView calls.
     */
    class Myholder {
        ImageView ivEmotionCalm;
        TextView emotionPercentage;
        TextView itemEmotionTv;
        TextView emotionCalmSentimentAnalysis;
        TextView emotionSentimentAnalysisTime;
    }

}
