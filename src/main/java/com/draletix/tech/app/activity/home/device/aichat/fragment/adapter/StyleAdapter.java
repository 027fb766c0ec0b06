/*
 * Shows a list of AI style entries as RecyclerView cards, each with its first sample image and a
 * name. Tags and tips are also shown when the device locale is Chinese. For other locales the tags
 * and tips are hidden, and the name is replaced by a localized string resource when it matches one
 * of the known style names. Tapping a card highlights it, shows a toast, and passes the entry's
 * style value to the listener given at construction.
 */
package com.draletix.tech.app.activity.home.device.aichat.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.draletix.tech.app.R;
import com.draletix.tech.app.activity.bean.AiStyleBean;

import java.util.List;
import java.util.Locale;

import torroTo.BaseCommon.util.log.LogUtil;

public class StyleAdapter extends RecyclerView.Adapter<StyleAdapter.LinearViewHolder> {
    private static final String TAG = "StyleAdapter";
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private List<AiStyleBean> testList;
    /**
     * Set once in the constructor and called on every card tap, so it must not be null.
     */
    private OnItemClickListener mlistener;

    public StyleAdapter(Context context, List<AiStyleBean> test, OnItemClickListener listener) {
        this.mContext = context;
        this.testList = test;
        this.mLayoutInflater = LayoutInflater.from(context);
        this.mlistener = listener;
    }

    /**
     * 引入RV的的视图
     */
    @Override
    public LinearViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.style_item, parent, false);
        return new LinearViewHolder(view);
    }

    @Override
    public void onBindViewHolder(LinearViewHolder holder, final int position) {
        final AiStyleBean msg = testList.get(position);
        // A null entry skips binding entirely, including the click listener.
        if (msg == null || testList.size() == 0) {
            return;
        }
        LogUtil.e(TAG + " onBindViewHolder==" + testList.size() + ",,msg==>" + msg.getName());
        List<String> sampleImages = msg.getSampleImages();
        // Only the first sample image is loaded. Each entry needs at least one, because an empty
        // list makes get(0) throw.
        Glide.with(mContext).load(sampleImages.get(0)).into(holder.ivStyleItem);
        // Locale strings such as zh_CN or zh_TW start with zh_, so any Chinese variant takes this
        // branch. Tags and tips are shown as their toString text.
        if (Locale.getDefault().toString().startsWith("zh_")) {
            holder.tvstyleTag.setText(msg.getTags().toString());
            holder.tvstyleTIg.setText(msg.getTips().toString());
            holder.tvStyleName.setText(msg.getName());
        } else {
            // Non-Chinese locales hide the tags and tips rather than show them untranslated.
            holder.tvstyleTIg.setVisibility(View.GONE);
            holder.tvstyleTag.setVisibility(View.GONE);
            // 仅对语言不是中文的使用
            TranslateEnglish(holder.tvStyleName, msg.getName());

        }


        // A tap sets the card's highlight background, shows a toast with the style name joined
        // directly to the success text, and reports msg.getStyle() to the listener.
        holder.rl_style_item.setOnClickListener(view -> {
            holder.rl_style_item.setBackgroundColor(mContext.getColor(R.color.wechat_bg));
            Toast.makeText(mContext, msg.getName() + mContext.getResources().getString(R.string.style_success), Toast.LENGTH_SHORT).show();
            mlistener.OnClick(msg.getStyle());


        });
    }

    /**
     * Maps each known style name to its string resource. A name with no matching case falls
     * through to default, and the view's text is not changed here.
     */
    private void TranslateEnglish(TextView tvStyleName, String name) {
        switch (name) {
            case "古韵画境":
                tvStyleName.setText(mContext.getResources().getString(R.string.Antique_Painting_Scenery));
                break;
            case "幻想太空":
                tvStyleName.setText(mContext.getResources().getString(R.string.Fantasy_Space));
                break;
            case "才子佳人":
                tvStyleName.setText(mContext.getResources().getString(R.string.scholar_and_beauty));
                break;
            case "未来场景":
                tvStyleName.setText(mContext.getResources().getString(R.string.Future_scenarios));
                break;
            case "星际萌宠":
                tvStyleName.setText(mContext.getResources().getString(R.string.Interstellar_Cute_Pet));
                break;
            case "漫画创意":
                tvStyleName.setText(mContext.getResources().getString(R.string.ComicCreativity));
                break;
            case "赛博朋克":
                tvStyleName.setText(mContext.getResources().getString(R.string.cyberpunk));
                break;
            case "诗词画轴":
                tvStyleName.setText(mContext.getResources().getString(R.string.Poetry_and_PaintingScroll));
                break;
            default:
                break;

        }
    }


    /**
     * 设置Item数量
     */
    @Override
    public int getItemCount() {
        // The count follows the list given to the constructor, which is the same list object the
        // adapter reads from.
        return testList.size();
    }

    /**
     * 自定义内部类ViewHolder
     */
    class LinearViewHolder extends RecyclerView.ViewHolder {

        private TextView tvStyleName;
        private TextView tvstyleTag;
        private TextView tvstyleTIg;
        private ImageView ivStyleItem;
        private RelativeLayout rl_style_item;

        public LinearViewHolder(View view) {
            super(view);
            rl_style_item = view.findViewById(R.id.rl_style_item);
            ivStyleItem = view.findViewById(R.id.iv_style_item);
            tvStyleName = view.findViewById(R.id.tv_style_name);
            tvstyleTag = view.findViewById(R.id.tv_style_tag);
            tvstyleTIg = view.findViewById(R.id.tv_style_tig);
        }
    }

    /**
     * 定义接口
     */
    public interface OnItemClickListener {
        /**
         * Receives the style value of the tapped entry as a String.
         */
        void OnClick(String item);
    }


}
