/*
 * Shows the signed-in user's profile header, the user's device count and a menu of management
 * screens. Each onResume takes the user from the App-wide cache; if none is cached, it fetches the
 * user from the API, stores it back in the cache and paints the avatar and name. It also requests
 * the device total and writes it into a text view. The family held by App decides whether the room
 * manager row is shown, and that same family object is passed to the room manager screen on click.
 * Network callbacks check the bound views for null because they can finish after the views have
 * been unbound.
 */
package com.welvino.smarthome.fragment.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvino.comomlib.util.ActivityNavigator;
import com.welvino.comomlib.util.RxSchedulers;
import com.welvino.smarthome.R;
import com.welvino.smarthome.activity.area.AreaManagerActivity;
import com.welvino.smarthome.activity.family.FamilyManagerActivity;
import com.welvino.smarthome.activity.mine.MainBgImageActivity;
import com.welvino.smarthome.activity.mine.SettingActivity;
import com.welvino.smarthome.activity.mine.SuggestActivity;
import com.welvino.smarthome.activity.user.UpdataUserInfoActivity;
import com.welvino.smarthome.base.App;
import com.welvino.smarthome.base.BaseFragment;
import com.welvino.smarthome.bean.FamilyData;
import com.welvino.smarthome.bean.User;
import com.welvino.smarthome.callback.RequestErrorHandler;
import com.welvino.smarthome.callback.ResponseObserver;
import com.welvino.smarthome.fragment.mine.MessageCenterFragment;
import com.welvino.smarthome.glide.ImageLoader;
import com.welvino.smarthome.views.ItemView;
import com.syvadex.yzsbaseactivitylib.util.LoadingDialogHelper;

public class MineFragment extends BaseFragment {

    @BindView(R.id.mine_head) ImageView mineHead;
    @BindView(R.id.mine_name) TextView mineName;
    @BindView(R.id.mine_devices) TextView mineDevices;
    @BindView(R.id.mine_device_bg_img) ItemView mineBg;
    @BindView(R.id.mine_family_manager) ItemView mineFamilyManager;
    @BindView(R.id.mine_suggestion) ItemView mineSuggestion;
    @BindView(R.id.mine_room_manager) ItemView mineRoomManager;
    @BindView(R.id.mine_setting) ItemView mineSetting;

    /**
     * Family last read from App; room manager clicks are ignored while it is null.
     */
    private FamilyData familyData;

    /**
     * User whose details are shown; replaced by the fetched user when the cache was empty.
     */
    private User user;

    /**
     * Arguments are set to an empty Bundle; nothing in this class reads them.
     */
    public static MineFragment newInstance() {

        Bundle args = new Bundle();

        MineFragment fragment = new MineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both run on every resume, so the header and the device count are reloaded each time the
        // fragment returns to the front.
        refreshUser();
        loadDeviceCount();
    }

    private void refreshUser() {
        user = App.getInstance().getLoginUser();
        if (user == null) {
            fetchUser();
        } else {
            bindUserInfo();
        }
    }

    private void bindUserInfo() {
        ImageLoader.loadHead(this, mineHead, user.getImgPath());
        String nickName = user.getUserName();
        // Falls back to the mobile number when the user name is null or empty; for example, a
        // userName of "" with a mobile set shows the mobile.
        String userName = TextUtils.isEmpty(nickName) ? user.getMobile() : nickName;
        mineName.setText(userName);
    }

    private void fetchUser() {
        // The dialog is dismissed in both the data callback and the error callback, so it closes
        // on failure and also when the response carries a null user.
        LoadingDialogHelper.show(activity);
        App.getApiService()
            .findCurrentUser()
            .compose(RxSchedulers.ioMain())
            .subscribe(new ResponseObserver<User>() {
                @Override
                public void onDataReceived(User user) {
                    if (user != null) {
                        MineFragment.this.user = user;
                        // The response may arrive after the views were unbound and set to null;
                        // the user is still cached in App in that case, so the next resume uses it
                        // without a request.
                        if (mineHead != null && mineName != null) {
                            bindUserInfo();
                        }
                        App.getInstance().setUser(MineFragment.this.user);
                    }
                    LoadingDialogHelper.dismiss();
                }
            }, new RequestErrorHandler() {
                @Override
                public void accept(Throwable throwable) {
                    LoadingDialogHelper.dismiss();
                    super.accept(throwable);
                }
            });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragement_mine;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        topBar.setTitle(getString(R.string.mine));
        // Shows the mobile number at once; on resume, bindUserInfo may replace it with the user
        // name.
        User cachedUser = App.getInstance().getLoginUser();
        // No cached user yet: the name is filled in once refreshUser() has fetched it.
        if (cachedUser != null) {
            mineName.setText(cachedUser.mobile);
        }
        // Row visibility is set only here, when views are bound; onRefreshData later updates
        // familyData alone.
        updateRoomManagerVisibility();
    }

    @Override
    public void onRefreshData() {
        super.onRefreshData();
        // Keeps the family that is sent to the room manager screen in step with App.
        familyData = App.getInstance().getFamily();
    }

    @Override
    public boolean showBackButton() {
        return false;
    }

    /**
     * Shows the room manager row only when App holds a family, and stores that family for the
     * click handler.
     */
    private void updateRoomManagerVisibility() {

        if (App.getInstance().getFamily() != null) {
            mineRoomManager.setVisibility(View.VISIBLE);
        } else {
            mineRoomManager.setVisibility(View.GONE);
        }
        familyData = App.getInstance().getFamily();
        if (familyData != null) {
            mineRoomManager.setVisibility(View.VISIBLE);
        } else {
            mineRoomManager.setVisibility(View.GONE);
        }

    }

    @OnClick({
        R.id.mine_device_bg_img,
        R.id.mine_family_manager,
        R.id.mine_room_manager,
        R.id.mine_suggestion,
        R.id.mine_setting,
        R.id.rl_updata_user_info,
        R.id.mine_house_check,
        R.id.mine_message_manager
    })
    public void onViewClicked(View view) {
        // Two ActivityNavigator classes are used: the imported one starts an activity from this
        // fragment, while the fully qualified one in the base package takes the host activity and
        // a fragment class.
        switch (view.getId()) {
            case R.id.mine_device_bg_img:
                ActivityNavigator.start(this, MainBgImageActivity.class);
                break;
            case R.id.mine_family_manager:
                ActivityNavigator.start(this, FamilyManagerActivity.class);
                break;
            case R.id.mine_house_check:
                com.welvino.smarthome.base.ActivityNavigator.startFragment(activity, CheckFragment.class);
                break;
            case R.id.mine_message_manager:
                com.welvino.smarthome.base.ActivityNavigator.startFragment(activity, MessageCenterFragment.class);
                break;
            case R.id.mine_suggestion:
                ActivityNavigator.start(this, SuggestActivity.class);
                break;
            case R.id.mine_room_manager:
                // Without a family there is nothing to manage, so the click is dropped; otherwise
                // the family travels as a Serializable under the key family_data.
                if (familyData == null) return;
                Bundle bundle = new Bundle();
                bundle.putSerializable("family_data", familyData);
                ActivityNavigator.start(this, AreaManagerActivity.class, bundle);
                break;
            case R.id.mine_setting:
                ActivityNavigator.start(this, SettingActivity.class);
                break;
            case R.id.rl_updata_user_info:
                ActivityNavigator.start(this, UpdataUserInfoActivity.class);
                break;
        }
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return true;
    }

    private void loadDeviceCount() {
        App.getApiService()
                .findUserDeviceTotalCount()
                .compose(RxSchedulers.ioMain())
                .subscribe(new ResponseObserver<Integer>() {
                    @Override
                    public void onDataReceived(Integer deviceCount) {
                        // Guards against a response arriving after unbind. The count gets a unit
                        // suffix, so 3 becomes "3个设备". Errors go to the default
                        // RequestErrorHandler and leave the previous text in place.
                        if (mineDevices != null) {
                            mineDevices.setText(deviceCount+"个设备");
                        }
                    }
                }, new RequestErrorHandler());
    }
}
