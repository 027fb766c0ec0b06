/*
 * Hosts three child pages in one container and switches between them with a radio group: the dial
 * market, the custom wallpaper photo page and the wallpaper list. initView registers with EventBus
 * and the device-function helper, adds the children once and shows the market page first. The
 * classification flag comes from initViewPager and may be overwritten by onGetFunction; the
 * wallpaper flag comes only from initViewPager, and both are handed to a child each time it is
 * shown or loaded. requestDialData and the tab listener use the children that initView creates, so
 * initView must run first. An EventPicUrl event jumps straight to the photo page.
 */
package com.draletix.tech.app.activity.home.dialLibrary;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.draletix.tech.app.R;
import com.draletix.tech.app.activity.bean.EventPicUrl;
import com.draletix.tech.app.base.BaseFragment;
import com.draletix.tech.app.bleMoudle.bean.DevFunctionInfoBean;
import com.draletix.tech.app.bleMoudle.dataHelper.DevFunctionAndInfoHelper;

import torroTo.BaseCommon.util.log.LogUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DialTypeFragment extends BaseFragment implements DevFunctionAndInfoHelper.DeviceFunctionCallback {
    private final String TAG="DiaTypeFragment";

    @BindView(R.id.dial_ageGroup)
    RadioGroup dialAgeGroup;
    @BindView(R.id.dial_custom_wallpaper)
    RadioButton dialCustomWallpaper;
    @BindView(R.id.dial_custom_wallList)
    RadioButton dialCustomWallList;
    @BindView(R.id.dial_market)
    RadioButton dialMarket;

    /**
     * Set by initViewPager or onGetFunction, whichever runs last, and passed to every child page
     * when it loads.
     */
    private boolean supportClassification;
    /**
     * Decides whether the custom wallpaper tab is visible and is forwarded to the wallpaper list
     * page.
     */
    public boolean isWallpaperLocation;

    private DialLibraryFragment dialLibraryFragment;
    private CustomPhotoFragment customPhotoFragment;
    private WallPagerListFragment wallPagerListFragment;
    private FragmentManager fm;

    /**
     * Shape last given to requestDialData; it stays 0 until that method is called.
     */
    private int mDiaShape;
    @Override
    public void initView() {
        // EventBus throws if the same subscriber registers twice, so a repeated initView must not
        // register again.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        LogUtil.e("DiaTypeFragment==initView()");
        // Without a host activity there is no fragment manager, so the tab listener and device
        // callback are not set up either.
        if(getActivity()==null)return;
        // Uses the activity's fragment manager rather than a child manager, so the container id is
        // looked up in the activity's view hierarchy.
        fm = getActivity().getSupportFragmentManager();
        FragmentTransaction ft=fm.beginTransaction();
        // Each child is created only once and reused when initView runs again.
        if (dialLibraryFragment == null) {
            dialLibraryFragment = new DialLibraryFragment(getActivity());
        }
        if (customPhotoFragment == null) {
            customPhotoFragment = new CustomPhotoFragment(getActivity());
        }
        if (wallPagerListFragment == null) {
            wallPagerListFragment = new WallPagerListFragment(getActivity());
        }
        // The isAdded checks keep an instance from being added a second time, which the fragment
        // manager would reject.
        if (!dialLibraryFragment.isAdded()) ft.add(R.id.rl_fragment_container,dialLibraryFragment);
        if (!customPhotoFragment.isAdded()) ft.add(R.id.rl_fragment_container,customPhotoFragment);
        if (!wallPagerListFragment.isAdded()) ft.add(R.id.rl_fragment_container,wallPagerListFragment);
        ft.show(dialLibraryFragment).hide(customPhotoFragment).hide(wallPagerListFragment).commit();
          // 设置监听器
          dialAgeGroup.setOnCheckedChangeListener((group, checkedId) -> {
              // Each case shows one child, hides the other two, then starts loading for the page
              // it showed.
              switch (checkedId) {
                  case R.id.dial_custom_wallpaper:
                      ToWallPagerPhoto(getActivity());
                      break;
                  case R.id.dial_custom_wallList:
                      fm.beginTransaction().show(wallPagerListFragment).hide(customPhotoFragment).hide(dialLibraryFragment).commit();
                      // The fixed arguments 1 and 150 are passed each time this tab is chosen, so
                      // the list reloads on every switch.
                      wallPagerListFragment.getListInitialization(supportClassification, isWallpaperLocation);
                      wallPagerListFragment.getMoreDialList(1, 150);
                      break;
                  case R.id.dial_market:
                        fm.beginTransaction().show(dialLibraryFragment).hide(customPhotoFragment).hide(wallPagerListFragment).commit();
                        // Repeats the loading done in requestDialData, but the shape is not stored
                        // and the toast flag is not set.
                        dialLibraryFragment.initPresetDial(getActivity());
                        // Both shape branches run the same steps; the stored shape does not yet
                        // change what is loaded.
                        if (mDiaShape == 0) {
                                if (supportClassification) {
                                        dialLibraryFragment.initDialClassification(getActivity(), supportClassification);
                                } else {
                                        dialLibraryFragment.initRecyclerView();
                                        dialLibraryFragment.getMoreDialList();
                                }
                        } else {
                                if (supportClassification) {
                                        dialLibraryFragment.initDialClassification(getActivity(), supportClassification);
                                } else {
                                        dialLibraryFragment.initRecyclerView();
                                        dialLibraryFragment.getMoreDialList();
                                }
                        }
                    break;
              }
          });

        // Paired with the removal in onDestroy.
        DevFunctionAndInfoHelper.getInstance().registerDeviceFunctionCallback(this);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventPicUrl event) {
            ToWallPagerPhoto(getActivity());
    }
    /**
     * May run from an event before initView, so the photo page and fragment manager are created
     * here if missing.
     */
    public void ToWallPagerPhoto(FragmentActivity activity){
            if (customPhotoFragment == null) {
                    customPhotoFragment = new CustomPhotoFragment(getActivity());
            }
            if (fm == null) {
                    fm = activity.getSupportFragmentManager();
            }
            fm.beginTransaction().show(customPhotoFragment).hide(dialLibraryFragment).hide(wallPagerListFragment).commit();

            // When this runs from an event, checking the button fires the group listener, which
            // calls this method again; on that second call the button is already checked, so it
            // does not fire again.
            dialCustomWallpaper.setChecked(true);
            dialCustomWallList.setChecked(false);
            dialMarket.setChecked(false);
            // Passes the classification flag that is current when the page opens.
            customPhotoFragment.initInitialization(supportClassification);
    }
    /**
     * 请求列表数据
     */
    public void requestDialData(int dialShape) {
            // Stored so a later tab selection has the latest shape.
            mDiaShape= dialShape;
        dialLibraryFragment.initPresetDial(getActivity());
        if (dialShape == 0) {
            if (supportClassification) {
                dialLibraryFragment.initDialClassification(getActivity(), supportClassification);
            } else {
                dialLibraryFragment.initRecyclerView();
                dialLibraryFragment.getMoreDialList();
            }
        } else {
            if (supportClassification) {
                dialLibraryFragment.initDialClassification(getActivity(), supportClassification);
            } else {
                dialLibraryFragment.initRecyclerView();
                dialLibraryFragment.getMoreDialList();
            }
        }
        // Static field, so it is shared by every DialLibraryFragment instance.
        DialLibraryFragment.isShowToast = true;
        // Forwards the wallpaper flag so the list page can show or hide its custom section.
        wallPagerListFragment.setCustomView(isWallpaperLocation);
    }
    /**
     * 保存壁纸与分类支持情况，并控制自定义壁纸入口的显示
     */
    public void initViewPager(boolean mIsWallpaperLocation, boolean supportClassification) {
            isWallpaperLocation = mIsWallpaperLocation;
            this.supportClassification = supportClassification;
            // GONE also removes the button from the layout, so the other tabs close the gap.
            if (isWallpaperLocation) {
                    dialCustomWallpaper.setVisibility(View.VISIBLE);
            } else {
                    dialCustomWallpaper.setVisibility(View.GONE);
            }
            LogUtil.e("DiaTypeFragment是否支持分类："+supportClassification+",mIsWallpaperLocation=>"+mIsWallpaperLocation);
    }
    @Override
    public int loadLayout() {
        return R.layout.fragment_dial_type_layout;
    }
    @Override
    public void onDestroy() {
        // Unregisters from both EventBus and the device-function helper.
        super.onDestroy();
        // Pairs with the registrations in initView.
        EventBus.getDefault().unregister(this);
        DevFunctionAndInfoHelper.getInstance().unRegisterDeviceFunctionCallback(this);
    }

    @Override
    public void onGetFunction(DevFunctionInfoBean deviceFunction) {
        // Changes only the stored flag; the visible page is not refreshed until the next tab
        // switch or data request.
        supportClassification = deviceFunction.isSupportClassification();
        LogUtil.e("DiaTypeFragment 是否支持指定要壁纸onGetFunction=>"+supportClassification);
    }
}
