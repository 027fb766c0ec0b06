/*
 * Shows the signed-in user's training records grouped by day in an expandable swipe list, newest
 * day first. initView sets up the list, its swipe delete menu and its click handlers, then calls
 * loadData. loadData reads all records for the user, buckets them by the first ten characters of
 * their date, and builds one group per day into mDataList. Tapping a day header toggles it, and
 * tapping a record opens a map screen with its distance, calories, steps and locations. Swiping a
 * record offers delete, which a dialog confirms before deleteData removes it from the database and
 * the list.
 */
package com.draletix.tech.app.activity.history.sport;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.baoyz.actionsheet.ActionSheet;
import com.google.gson.Gson;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.draletix.tech.app.R;
import com.draletix.tech.app.activity.history.sport.adapter.ExpandedAdapter;
import com.draletix.tech.app.activity.history.sport.adapter.TrainHistoryBean;
import com.draletix.tech.app.base.TitleActivity;
import com.draletix.tech.app.bleMoudle.utils.LanguageUtil;
import com.draletix.tech.app.database.train.TrainDataTable;
import com.draletix.tech.app.database.train.TrainServiceImpl;
import com.draletix.tech.app.utils.UserUtil;
import com.yanzhenjie.recyclerview.OnItemClickListener;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import torroTo.BaseCommon.util.common.DateTimeUtils;
import torroTo.BaseCommon.util.log.LogUtil;

/**
 * 运动历史页面  所有历史记录都在这里
 *
 */
public class SportHistoryActivity extends TitleActivity {

    /**
     * Distinct day keys found in the records, sorted newest first by loadData; each becomes one
     * group name in mDataList in the same order.
     */
    List<String> allDateList = new ArrayList<>();

    @BindView(R.id.swipeRecyclerView)
    SwipeRecyclerView swipeRecyclerView;


    private ExpandedAdapter mAdapter;
    /**
     * Groups handed to the adapter; the click and menu handlers index it with the parent and child
     * positions the adapter reports, so it must stay in step with what the adapter shows.
     */
    private List<TrainHistoryBean> mDataList;

    @Override
    protected int loadLayout() {
        return R.layout.activity_hisroty_sport_layout;
    }

    @Override
    protected void initView() {
        super.initView();

        titleBar.setTitle(R.string.train_count_title);
        swipeRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        DefaultItemDecoration itemDecoration = new DefaultItemDecoration(ContextCompat.getColor(this, R.color.divider_color), QMUIDisplayHelper.getScreenWidth(this), QMUIDisplayHelper.dp2px(this, 1));
        swipeRecyclerView.addItemDecoration(itemDecoration);

        swipeRecyclerView.setSwipeMenuCreator(swipeMenuCreator);
        swipeRecyclerView.setOnItemMenuClickListener(new OnItemMenuClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge, int position) {

                // Only record rows act on the delete button; the position is split into group
                // index and index within the group, which the confirm dialog later passes to
                // deleteData.
                if (!mAdapter.isParentItem(position)) {
                    int posit = mAdapter.parentItemPosition(position);
                    int childPosition = mAdapter.childItemPosition(position);
                    showExitDialog(posit, childPosition);

                }

            }
        });
        swipeRecyclerView.setOnItemClickListener(onItemClickListener);

        mAdapter = new ExpandedAdapter(this);
        swipeRecyclerView.setAdapter(mAdapter);

        mDataList = new ArrayList<>();
        mAdapter.setGroupList(mDataList);
        mAdapter.notifyDataSetChanged();

        // Runs after the adapter holds mDataList, so the groups loadData appends are shown by its
        // closing notifyDataSetChanged.
        loadData();
    }

    /**
     * 可拖拽的侧滑菜单创建器。
     */
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {

        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
            // Rows whose view type resolves to 10000000 get no menu and cannot be swiped to
            // delete; every other row gets one delete button 70dp wide that fills the row height.
            int itemViewType = swipeRecyclerView.getItemViewType(viewType);
            if (itemViewType == 10000000) return;


            {
                SwipeMenuItem addItem = new SwipeMenuItem(SportHistoryActivity.this)
                        .setBackgroundColor(getResources().getColor(R.color.deleteColor))
                        .setText(R.string.delete_text)
                        .setTextColor(getResources().getColor(R.color.white))
                        .setWidth(dp2px(70))
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                swipeRightMenu.addMenuItem(addItem); // 添加一个按钮到右侧侧菜单。
            }

        }

    };

    private OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View view, int adapterPosition) {

            // A header toggles: the bean's expanded flag is updated and the header redrawn before
            // the adapter expands or collapses its children, so the header can reflect the new
            // state.
            if (mAdapter.isParentItem(adapterPosition)) {
                int posit = mAdapter.parentItemPosition(adapterPosition);
                if (mAdapter.isExpanded(posit)) {
                    mDataList.get(posit).setExpanded(false);
                    mAdapter.notifyParentChanged(posit);
                    mAdapter.collapseParent(posit);
                } else {
                    mDataList.get(posit).setExpanded(true);
                    mAdapter.notifyParentChanged(posit);
                    mAdapter.expandParent(posit);
                }
            } else {
                // A record row is mapped to its group and its index within the group, which
                // showActionSheetDialog uses to look up the record in mDataList.
                int posit = mAdapter.parentItemPosition(adapterPosition);
                int childPosition = mAdapter.childItemPosition(adapterPosition);
                showActionSheetDialog(posit, childPosition);
            }
        }
    };


    private QMUIDialog qmuiDialog = null;

    private void showExitDialog(final int posit, final int childPosition) {
        // Rebuilt on every call so the confirm action deletes the item just swiped
        qmuiDialog = new QMUIDialog.MessageDialogBuilder(SportHistoryActivity.this)
                .setMessage(getString(R.string.you_sure_delete_data))
                .addAction(getString(R.string.cancel), new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .addAction(0, getString(R.string.confirm), QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                        deleteData(posit, childPosition);
                    }
                })
                .create(R.style.QMUI_Dialog);

        qmuiDialog.show();
    }

    /**
     * The record is read before anything is removed because its id is needed for the database
     * delete; the list entry is removed last.
     */
    private void deleteData(int posit, int childposition) {
        showLoadingDialog("");


        TrainDataTable trainDataTable = mDataList.get(posit).getTrainDataTableList().get(childposition);

        mAdapter.notifyChildRemoved(posit, childposition);

        TrainServiceImpl.getInstance().deleteData(trainDataTable.getDataId());

        mDataList.get(posit).getTrainDataTableList().remove(childposition);
        dismissLoadingDialog();
    }


    private void loadData() {

        // Records come from the service for the current user id; because each is appended in that
        // order, each day's list keeps the order getAllDataByDesc returns.
        List<TrainDataTable> trainDataTables = TrainServiceImpl.getInstance().getAllDataByDesc(UserUtil.getUid());
        HashSet<String> tempDataList = new HashSet<>();
        HashMap<String, List<TrainDataTable>> trainHistoryBeanHashMap = new HashMap<>();
        for (TrainDataTable bean : trainDataTables) {
            // The first ten characters of the date string form the day key; every record sharing
            // that prefix goes into the same list, and the set keeps each key once.
            String yyyMMdd = bean.getDate().substring(0, 10);
            tempDataList.add(yyyMMdd);

            if (trainHistoryBeanHashMap.containsKey(yyyMMdd)) {
                List<TrainDataTable> data = trainHistoryBeanHashMap.get(yyyMMdd);
                data.add(bean);
            } else {
                List<TrainDataTable> data = new ArrayList<>();
                data.add(bean);
                trainHistoryBeanHashMap.put(yyyMMdd, data);
            }
        }

        // The set has no defined order, so the keys are copied out and then sorted.
        Iterator iterator = tempDataList.iterator();
        while (iterator.hasNext()) {

            allDateList.add((String) iterator.next());
        }


        Collections.sort(allDateList, new Comparator<String>() {
            @Override
            public int compare(String t1, String t2) {

                // Subtracting t1's timestamp from t2's gives a descending order, so a later day
                // sorts before an earlier one.
                return (int) (DateTimeUtils.getTimestampWithSecondByDate(t2) - DateTimeUtils.getTimestampWithSecondByDate(t1));
            }
        });

        // With no records nothing is added, and the list shows empty after notifyDataSetChanged.
        if (allDateList != null && allDateList.size() > 0) {
            for (String date : allDateList) {
                TrainHistoryBean bean = new TrainHistoryBean();
                bean.setName(date);
                bean.setTrainDataTableList(trainHistoryBeanHashMap.get(date));
                mDataList.add(bean);
            }

        }
        mAdapter.notifyDataSetChanged();
        LogUtil.e("有数据的日期====>" + new Gson().toJson(allDateList));


    }


    /**
     * 显示操作的dialog
     */
    private void showActionSheetDialog(int posit, int childPosition) {

        // When the language code is 7, the choice sheet is skipped and the record opens straight
        // in TrainHistoryGoogleMapActivity.
        if (LanguageUtil.getLanguageCode() == 7) {
            Intent intent = new Intent(SportHistoryActivity.this, TrainHistoryGoogleMapActivity.class);
            TrainDataTable trainDataTable = mDataList.get(posit).getTrainDataTableList().get(childPosition);
            // The numbers are passed as strings by concatenating them with an empty string; the
            // locations go as they are under latLngList.
            intent.putExtra("distance", "" + trainDataTable.getDistance());
            intent.putExtra("calorie", "" + trainDataTable.getCalorie());
            intent.putExtra("step", "" + trainDataTable.getStep());
            intent.putExtra("latLngList", trainDataTable.getLocations());
            startActivity(intent);
        } else {
            ActionSheet.createBuilder(this, getSupportFragmentManager())
                    .setCancelButtonTitle(R.string.cancel)
                    .setOtherButtonTitles(getResources().getString(R.string.gaode_map), getResources().getString(R.string.google_map))
                    .setCancelableOnTouchOutside(true)
                    .setListener(new ActionSheet.ActionSheetListener() {
                        // Dismissing or cancelling the sheet does nothing.
                        @Override
                        public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

                        }

                        @Override
                        public void onOtherButtonClick(ActionSheet actionSheet, int index) {

                            Intent intent = null;

                            // The button index follows the setOtherButtonTitles order: 0 opens
                            // TrainHistoryMapActivity and 1 opens TrainHistoryGoogleMapActivity.
                            switch (index) {
                                case 0:
                                    intent = new Intent(SportHistoryActivity.this, TrainHistoryMapActivity.class);
                                    break;
                                case 1:
                                    intent = new Intent(SportHistoryActivity.this, TrainHistoryGoogleMapActivity.class);
                                    break;
                            }
                            TrainDataTable trainDataTable = mDataList.get(posit).getTrainDataTableList().get(childPosition);
                            intent.putExtra("distance", "" + trainDataTable.getDistance());
                            intent.putExtra("calorie", "" + trainDataTable.getCalorie());
                            intent.putExtra("step", "" + trainDataTable.getStep());
                            intent.putExtra("latLngList", trainDataTable.getLocations());

                            startActivity(intent);

                        }

                    })
                    .show();

        }
    }
}
