/*
 * Binds a list of chat messages to RecyclerView rows, placing each one on the left or right side.
 * A message shows as text, or on an image page as a rounded image loaded by Glide. Long-pressing a
 * bubble opens one popup that the whole adapter shares. The press handler first shows or hides the
 * copy, delete and upload entries, then rebinds their click handlers to the pressed message and
 * position. Delete and upload actions go out through the EditChatImage, DeleteChatMsg and
 * UploadChatImage callbacks, which must be set before the user taps, because they are called
 * without checks.
 */
package com.draletix.tech.app.activity.home.device.aichat.fragment.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.bumptech.glide.request.RequestOptions;
import com.draletix.tech.app.R;
import com.draletix.tech.app.activity.home.device.aichat.fragment.chat.Msg;
import com.draletix.tech.app.utils.ClipboardHelper;

import java.security.MessageDigest;
import java.util.List;

import torroTo.BaseCommon.util.log.LogUtil;

public class ChatAdapter extends RecyclerView.Adapter<ChatAdapter.LinearViewHolder> {
    private static final String TAG = "ChatAdapter";
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private List<Msg> testList;
    /**
     * Page mode. A value of 1 renders every message as text. Any other value renders side-0
     * messages as images and the rest as text.
     */
    private int type;
    /**
     * Receives image deletes. mDeleteChatMsg receives text deletes, and mUploadImage receives
     * image uploads.
     */
    private EditChatImage mEditData;
    private DeleteChatMsg mDeleteChatMsg;
    private UploadChatImage mUploadImage;

    public void setEditData(EditChatImage edit) {
        this.mEditData = edit;
    }

    public void setDeleteMsg(DeleteChatMsg deleteChatMsg) {
        this.mDeleteChatMsg = deleteChatMsg;
    }

    public void setUploadImage(UploadChatImage deleteChatMsg) {
        this.mUploadImage = deleteChatMsg;
    }

    public ChatAdapter(Context context, int pageType, List<Msg> test) {
        this.mContext = context;
        this.testList = test;
        this.type = pageType;
        this.mLayoutInflater = LayoutInflater.from(context);


        // The popup is inflated once here and reused by every row. So its child views are looked
        // up on each bind, and their listeners are replaced on each long-press rather than kept
        // per row.
        View view = LayoutInflater.from(context).inflate(R.layout.popup_layout, null);

        popupView = view;
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }


    /**
     * 引入RV的的视图
     */
    @Override
    public LinearViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.msg_item, parent, false);
        return new LinearViewHolder(view);
    }

    /**
     * Final fields assigned in the constructor above. There is one popup per adapter.
     */
    private final PopupWindow popupWindow;
    private final View popupView;


    @Override
    public void onBindViewHolder(LinearViewHolder holder, final int position) {
        final Msg msg = testList.get(position);
        LogUtil.e(TAG + " onBindViewHolder==" + testList.size() + ",,msg==>" + msg.getContent() + ",,type==》" + type + ",msg.getType()==>" + msg.getType());


        // Holders are recycled, so visibility left by an earlier bind must be reset. The right
        // text view is shown every time, and the branches below hide whatever the current mode
        // does not use.
        holder.rightMsg.setVisibility(View.VISIBLE);

        RelativeLayout delete_chat = popupView.findViewById(R.id.rl_delete_chat);

        RelativeLayout upload_chat = popupView.findViewById(R.id.rl_upload_chat);
        View pop = popupView.findViewById(R.id.view_pop);

        View popup_copy = popupView.findViewById(R.id.view_pop_copy);
        RelativeLayout rl_copy_chat = popupView.findViewById(R.id.rl_copy_chat);
        popupWindow.setOutsideTouchable(true);


        // msg.getType() picks the side: 0 goes to the left layout, and any other value goes to the
        // right.
        if (type == 1) {
            holder.leftImg.setVisibility(View.GONE);
            if (msg.getType() == 0) {
                holder.leftLayout.setVisibility(View.VISIBLE);
                holder.rightLayout.setVisibility(View.GONE);
                holder.leftMsg.setText(msg.getContent());
                holder.leftMsg.setVisibility(View.VISIBLE);
                operateDeleteCopy(rl_copy_chat, popup_copy, upload_chat, pop, holder.leftMsg, position, msg, delete_chat);

            } else {
                holder.rightLayout.setVisibility(View.VISIBLE);
                holder.leftLayout.setVisibility(View.GONE);
                holder.rightMsg.setText(msg.getContent());
                operateDeleteCopy(rl_copy_chat, popup_copy, upload_chat, pop, holder.rightMsg, position, msg, delete_chat);
            }
        } else {
            holder.leftMsg.setVisibility(View.GONE);
            if (msg.getType() == 0) {
                holder.leftLayout.setVisibility(View.VISIBLE);
                holder.rightLayout.setVisibility(View.GONE);
                holder.leftImg.setVisibility(View.VISIBLE);
                LogUtil.e(TAG + " onBindViewHolder  adapter的图片路径==" + msg.getContent());
                // msg.getContent() is the image source here, and the same string is later handed
                // to the delete and upload callbacks. Corners are rounded with a 10 dp radius.
                Glide.with(mContext).load(msg.getContent()).apply(
                        new RequestOptionsStrategy()
                                .diskCacheStrategy(DiskCacheStrategy.ALL) // 启用磁盘缓存
                                .skipMemoryCache(true) // 跳过内存缓存
                                .transform(new GlideRoundTransform(mContext, 10))).into(holder.leftImg);
                // Image popup: the upload entry and its divider are shown and the copy entry is
                // hidden. This is the reverse of the text popup set up in operateDeleteCopy.
                holder.leftImg.setOnLongClickListener(view -> {
                    upload_chat.setVisibility(View.VISIBLE);
                    pop.setVisibility(View.VISIBLE);
                    popup_copy.setVisibility(View.GONE);
                    rl_copy_chat.setVisibility(View.GONE);

                    int width = holder.leftImg.getWidth();
                    LogUtil.e(TAG + " onBindViewHolder  宽度==>" + -width + ",,高度==>" + holder.leftImg.getHeight());
                    // showAsDropDown starts at the anchor's bottom edge. An offset of minus the
                    // height moves the popup to the top edge, and the extra 80 pixels lift it
                    // above the bubble. For a 120 px tall image the offset is -200.
                    popupWindow.showAsDropDown(holder.leftImg, 0, -holder.leftImg.getHeight() - 80);
                    // Listeners are replaced on every long-press so the shared popup acts on the
                    // message captured for this row.
                    delete_chat.setOnClickListener(view5 -> {
                        // 在定义的接口里面传递值，来使调用者重写接口，从而直接触发接口
                        mEditData.onDeleteImage(msg.getContent(), position);
                        popupWindow.dismiss();
                    });
                    upload_chat.setOnClickListener(view5 -> {
                        mUploadImage.onUploadImage(msg.getContent());
                        popupWindow.dismiss();
                    });
                    // Returning true consumes the long-press, so no ordinary click follows it.
                    return true;

                });

            } else {
                holder.leftLayout.setVisibility(View.GONE);
                holder.rightLayout.setVisibility(View.VISIBLE);
                holder.rightMsg.setText(msg.getContent());
                operateDeleteCopy(rl_copy_chat, popup_copy, upload_chat, pop, holder.rightMsg, position, msg, delete_chat);
            }
        }
    }


    /**
     * Sets up the text popup for one bubble. On long-press it hides upload and shows copy, anchors
     * the shared popup above the given text view, sends delete to mDeleteChatMsg, and copies the
     * text to the clipboard with a toast. The rightMsg parameter receives the text view from
     * either side.
     */
    private void operateDeleteCopy(RelativeLayout rlCopyChat, View popupCopy, RelativeLayout uploadChat, View pop, TextView rightMsg, final int position, final Msg msg, RelativeLayout deleteChat) {
        rightMsg.setOnLongClickListener(view -> {
            uploadChat.setVisibility(View.GONE);
            pop.setVisibility(View.GONE);
            rlCopyChat.setVisibility(View.VISIBLE);
            popupCopy.setVisibility(View.VISIBLE);
            int width = rightMsg.getWidth();
            LogUtil.e(TAG + " onBindViewHolder  宽度==>" + -width + ",,高度==>" + rightMsg.getHeight());
            popupWindow.showAsDropDown(rightMsg, 0, -rightMsg.getHeight() - 80);
            deleteChat.setOnClickListener(view5 -> {
                // 在定义的接口里面传递值，来使调用者重写接口，从而直接触发接口
                mDeleteChatMsg.onDeleteMsg(msg.getContent(), position);
                popupWindow.dismiss();
            });
            rlCopyChat.setOnClickListener(view5 -> {
                new ClipboardHelper(mContext).copyText(msg.getContent());
                Toast.makeText(mContext, mContext.getResources().getString(R.string.copy_success), Toast.LENGTH_SHORT).show();
                popupWindow.dismiss();
            });
            return true;

        });
    }

    /**
     * 设置Item数量
     */
    @Override
    public int getItemCount() {
        // The row count follows the list passed to the constructor. The adapter reads that same
        // list object, so changes to it show up only after the adapter is notified.
        return testList.size();
    }

    /**
     * 自定义内部类ViewHolder
     */
    class LinearViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout leftLayout;
        private LinearLayout rightLayout;
        private TextView leftMsg;
        private TextView rightMsg;
        private ImageView leftImg;

        /**
         * Looks up every view once. Both layouts exist in each row, and binding chooses which one
         * to show.
         */
        public LinearViewHolder(View view) {
            super(view);
            leftLayout = view.findViewById(R.id.left_layout);
            rightLayout = view.findViewById(R.id.right_layout);
            leftMsg = view.findViewById(R.id.left_msg);
            rightMsg = view.findViewById(R.id.right_msg);
            leftImg = view.findViewById(R.id.left_img);
        }
    }

    /**
     * 定义接口
     */
    public interface OnItemClickListener {
        void OnClick(int pos);
    }

    public interface EditChatImage {
        void onDeleteImage(String s, int positon);
    }

    public interface DeleteChatMsg {
        void onDeleteMsg(String s, int positon);
    }

    public interface UploadChatImage {
        void onUploadImage(String s);
    }

    /**
     * Shared request defaults: gray is shown while an image loads and when a load fails.
     */
    public class RequestOptionsStrategy extends RequestOptions {
        public RequestOptionsStrategy() {
            error(R.color.gray); // 在此添加共有属性，如占位符、错误等
            placeholder(R.color.gray);
        }
    }

    /**
     * Glide transformation that center-crops to the target size and then clips the result to
     * rounded corners.
     */
    public class GlideRoundTransform extends BitmapTransformation {
        private float radius = 0f;

        public GlideRoundTransform(Context context) {
            this(context, 4);
        }

        public GlideRoundTransform(Context context, int dp) {
            // Converts dp to pixels using the system display density. For example, 10 dp at
            // density 3.0 gives a radius of 30 px.
            radius = Resources.getSystem().getDisplayMetrics().density * dp;
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            // Center-crops first, so the rounded rectangle is drawn over a bitmap already sized to
            // outWidth by outHeight.
            return roundCrop(pool, TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight));
        }

        private Bitmap roundCrop(BitmapPool pool, Bitmap source) {
            if (source == null) return null;

            // Tries to reuse a same-sized bitmap from Glide's pool, and allocates a new ARGB_8888
            // bitmap only when none is returned.
            Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            }

            Canvas canvas = new Canvas(result);
            Paint paint = new Paint();
            // The shader paints the source pixels into a rounded rectangle that spans the whole
            // bitmap, so only the area inside the rounded corners is drawn. The rectangle matches
            // the source size exactly, so no edge clamping comes into play.
            paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            paint.setAntiAlias(true);
            RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
            canvas.drawRoundRect(rectF, radius, radius, paint);
            return result;
        }

        @Override
        public void updateDiskCacheKey(MessageDigest messageDigest) {

        }

        public String getId() {
            // Identifier built from the class name plus the rounded pixel radius. A 30 px radius
            // yields the class name followed by 30.
            return getClass().getName() + Math.round(radius);
        }
    }
}
