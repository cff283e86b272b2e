/*
 * Hosts a bottom-tab shell in which a radio group picks one of four child fragments. The fragments
 * are created lazily inside a frame container and are shown or hidden through the child fragment
 * manager rather than replaced. Each show method recolours the four buttons, creates its fragment
 * on first use, calls switchFragment with its added flag, and then sets that flag to true.
 * initViews starts the MqttManager connection, sets the push alias, installs the listeners and
 * opens the index page. EventBus events, registered in onCreateView and unregistered in
 * onDestroyView, toggle a network-error banner.
 */
package com.welvino.smarthome.fragment.main;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.welvino.smarthome.R;
import com.welvino.smarthome.base.App;
import com.welvino.smarthome.base.BaseFragment;
import com.welvino.smarthome.network2.MqttManager;
import com.welvino.smarthome.util.EventBusUtils;
import com.syvadex.yzsbaseactivitylib.model.ResultHolder;
import com.syvadex.yzsbaseactivitylib.yzsbase.YzsBaseFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomePageFragment extends BaseFragment {
    //当前的Fragment
    Fragment currentFragment;
    //网络错误布局
    @BindView(R.id.rl_net_error)
    RelativeLayout netErrorRl;
    //关闭网络错误布局
    @BindView(R.id.tv_net_error_close)
    TextView netErrorCloseTv;
    /**
     * These per-tab flags tell switchFragment whether to add a fragment or only show it. A flag is
     * reset to false when its fragment is created and set to true after that tab's switch.
     */
    private boolean indexAdded = false;
    private boolean mainPageAdded = false;
    private boolean sceneAdded = false;
    private boolean webAdded = false;
    private boolean mineAdded = false;
    @BindView(R.id.fl_content)
    FrameLayout flContent;
    @BindView(R.id.rbtn_index)
    RadioButton rbtnIndex;
    @BindView(R.id.rbtn_scene)
    RadioButton rbtnScene;
    @BindView(R.id.rbtn_shopping)
    RadioButton rbtnShoppping;
    @BindView(R.id.rbtn_mine)
    RadioButton rbtnMine;
    @BindView(R.id.rg_main_bottom)
    RadioGroup rgMainBottom;
    //首页
    MainPageFragment mainPageFragment;
    //场景
    SmartSceneFragment smartSceneFragment;
    //购物
    WebFragment webFragment;
    //个人中心
    MineFragment mineFragment;
    /**
     * Holds the binding made in onCreateView so that onDestroyView can release it.
     */
    Unbinder unbinder7;
    /**
     * Creates the fragment with an empty argument bundle.
     */
    public static HomePageFragment newInstance(){
        Bundle args = new Bundle();
        HomePageFragment fragment = new HomePageFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        EventBusUtils.register(this);
        View contentView = super.onCreateView(inflater, viewGroup, savedInstanceState);
        // Binds the @BindView fields to the view produced by the base class, keeping the binder
        // for onDestroyView.
        unbinder7 = ButterKnife.bind(this, contentView);
        return super.onCreateView(inflater, viewGroup, savedInstanceState);
    }
    /**
     * Delivered on the main thread because the handler changes view visibility.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ResultHolder resultHolder) {
        // Code 10109 shows the network-error banner and 10110 hides it. Code 10105 is only logged,
        // and every other code is ignored.
        switch (resultHolder.getCode()){
            case 10109:
                netErrorRl.setVisibility(View.VISIBLE);
                break;
            case 10110:
                netErrorRl.setVisibility(View.GONE);
                break;
            case 10105:
                com.welvino.comomlib.util.AppLogger.log("HomePageFragment", "收到告警信息");
                break;
            default:
                break;
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering before unbinding keeps onMessageEvent from reaching netErrorRl after
        // unbind has set it to null.
        EventBusUtils.unregister(this);
        unbinder7.unbind();
    }

    /**
     * 初始化视图
     */
    @Override
    protected void initViews() {
        // Starts the MQTT connection and push alias setup whenever initViews runs, before any tab
        // is shown.
        MqttManager.getInstance().connect(App.getInstance());
        App.getInstance().initPushAlias();
        //设置管理底部菜单RadioButton的监听
        rgMainBottom.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i){
                    case R.id.rbtn_index:
                        // If the group itself reports pressed, the change is ignored and the
                        // content stays on the previous page. The same check guards each of the
                        // four cases.
                        if(radioGroup.isPressed()){
                            return;
                        }
                        showIndexPage();
                        break;
                    case R.id.rbtn_scene:
                        if(radioGroup.isPressed()){
                            return;
                        }
                        showScenePage();
                        break;
                    case R.id.rbtn_shopping:
                        if(radioGroup.isPressed()){
                            return;
                        }
                        showShoppingPage();
                        break;
                    case R.id.rbtn_mine:
                        if(radioGroup.isPressed()){
                            return;
                        }
                        showMinePage();
                        break;
                }
            }
        });
        //网络错误提示关闭按钮的点击
        netErrorCloseTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing only hides the banner, so a later 10109 event shows it again.
                if(netErrorRl.getVisibility()==View.VISIBLE){
                    netErrorRl.setVisibility(View.GONE);
                }
            }
        });
        //默认显示首页
        showIndexPage();
    }
    private void showIndexPage() {
        rbtnIndex.setTextColor(getResources().getColor(R.color.login_btn_n));
        rbtnScene.setTextColor(getResources().getColor(R.color.mine_right_text_color));
        rbtnShoppping.setTextColor(getResources().getColor(R.color.mine_right_text_color));
        rbtnMine.setTextColor(getResources().getColor(R.color.mine_right_text_color));
        // A missing fragment is created fresh and its flag reset, so switchFragment adds it
        // instead of only showing it.
        if(mainPageFragment==null){
            mainPageFragment = new MainPageFragment();
            mainPageAdded=false;
        }
        switchFragment(R.id.fl_content,mainPageAdded,mainPageFragment, 1);
        // Set after the switch so that the next visit to this tab takes the show-only path.
        mainPageAdded = true;
    }
    private void showScenePage() {
        rbtnScene.setTextColor(getResources().getColor(R.color.login_btn_n));
        rbtnIndex.setTextColor(getResources().getColor(R.color.mine_right_text_color));
        rbtnShoppping.setTextColor(getResources().getColor(R.color.mine_right_text_color));
        rbtnMine.setTextColor(getResources().getColor(R.color.mine_right_text_color));
        if(smartSceneFragment==null){
            smartSceneFragment = new SmartSceneFragment();
            sceneAdded=false;
        }
        switchFragment(R.id.fl_content,sceneAdded,smartSceneFragment,2);
        sceneAdded = true;
    }
    private void showShoppingPage() {
        rbtnShoppping.setTextColor(getResources().getColor(R.color.login_btn_n));
        rbtnMine.setTextColor(getResources().getColor(R.color.mine_right_text_color));
        rbtnIndex.setTextColor(getResources().getColor(R.color.mine_right_text_color));
        rbtnScene.setTextColor(getResources().getColor(R.color.mine_right_text_color));
        if(webFragment==null){
            webFragment = WebFragment.newInstance();
            webAdded=false;
        }
        switchFragment(R.id.fl_content,webAdded,webFragment,3);
        webAdded = true;
    }
    private void showMinePage() {
        rbtnMine.setTextColor(getResources().getColor(R.color.login_btn_n));
        rbtnIndex.setTextColor(getResources().getColor(R.color.mine_right_text_color));
        rbtnScene.setTextColor(getResources().getColor(R.color.mine_right_text_color));
        rbtnShoppping.setTextColor(getResources().getColor(R.color.mine_right_text_color));
        if(mineFragment==null){
            mineFragment = MineFragment.newInstance();
            mineAdded=false;
        }
        switchFragment(R.id.fl_content,mineAdded,mineFragment,4);
        mineAdded = true;
    }
    /**
     * Builds a single child transaction. If the target is already current, it is just shown.
     * Otherwise the current fragment is hidden, the target is added to container fl under its tag
     * when isAdded is false, and the target is then shown. For example, the first move from the
     * index page to the scene page hides mainPageFragment, adds smartSceneFragment, makes it
     * current and shows it. commitAllowingStateLoss lets the commit go through even after the
     * fragment state has been saved.
     */
    protected void switchFragment(int fl, boolean isAdded, YzsBaseFragment targetFragment, int i) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if(currentFragment!=null&&currentFragment==targetFragment){
            transaction.show(currentFragment).commitAllowingStateLoss();
            return;
        }
        if(currentFragment!=null){
            transaction.hide(currentFragment);
        }
        if(!isAdded){
            transaction.add(fl,targetFragment,targetFragment.tag);
        }
        // currentFragment changes before the commit, so the next switch hides this fragment.
        currentFragment = targetFragment;
        targetFragment.isHidden();
        currentFragment.isHidden();
        transaction.show(targetFragment).commitAllowingStateLoss();
    }

    @Override
    public boolean isBackConsumed() {
        // Returns false, so back presses are not consumed by this fragment.
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_page;
    }

    @Override
    protected boolean isImmersionEnabled() {
        return false;
    }
}
