/*
 * Binds a TvBoxActivity to the views of its layout and routes their clicks through ButterKnife's
 * Unbinder contract. The constructor looks up every required view under the given source view by
 * resource id and writes it into the activity's own fields. For 41 of those views it also installs
 * a debouncing click listener that hands the tapped view to activity.onViewClicked. It keeps those
 * 41 views in its own private fields so that unbind can later detach each listener. The expected
 * sequence is one construction, then one unbind call; unbind nulls the activity's fields, removes
 * the listeners and rejects any further call.
 */
package com.welvino.smarthome.activity.device.detail.infrared.g2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvino.smarthome.R;

/**
 * An instance serves exactly one bind and unbind cycle. After unbind, both the activity reference
 * and every view field are null, so the object cannot be reused; a fresh binding needs a fresh
 * instance.
 */
public class TvBoxActivity_ViewBinding implements Unbinder {
    /**
     * Holds the binding target from construction until unbind. Whether it is null is the only
     * check unbind uses to tell a first call from a repeated one.
     */
    private TvBoxActivity activity;
    /**
     * Each View field from here down holds one view that received a click listener. It is kept
     * only so unbind can call setOnClickListener(null) on that view. Views bound without a
     * listener, such as the page containers and the recycler view, have no field in this class.
     */
    private View viewSwitchPage1Button;
    private View viewMenuPage1Button;
    private View viewHomePage1Button;
    private View viewVoiceAddButton;
    private View viewVoiceReduceButton;
    private View viewVoiceOffButton;
    private View viewBackButton;
    private View viewChannelAddButton;
    private View viewChannelReduceButton;
    private View viewPointTopButton;
    private View viewPointBottomButton;
    private View viewPointLeftButton;
    private View viewPointRightButton;
    private View viewOkButton;
    private View view123Page1Button;
    private View viewMorePage1Button;
    private View viewSwitchPage2Button;
    private View viewMenuPage2Button;
    private View viewHomePage2Button;
    private View view1Button;
    private View view2Button;
    private View view3Button;
    private View view4Button;
    private View view5Button;
    private View view6Button;
    private View view7Button;
    private View view8Button;
    private View view9Button;
    private View view0Button;
    private View viewHidePage2Button;
    private View viewMorePage2Button;
    private View viewPreviousButton;
    private View viewNextButton;
    private View viewRewindButton;
    private View viewPlayButton;
    private View viewFastForwardButton;
    private View viewVideoCassetteButton;
    private View viewPauseButton;
    private View viewStopButton;
    private View view123Page3Button;
    private View viewHidePage3Button;

    /**
     * The constructor touches views and attaches listeners, so it is annotated to run on the main
     * thread. The lookups search only the hierarchy under source, so source must already contain
     * the inflated layout.
     */
    @UiThread
    public TvBoxActivity_ViewBinding(final TvBoxActivity activity, View source) {
        this.activity = activity;
        // Scratch variable reused by every clickable block. Each block assigns the looked-up view
        // to it, then casts that same instance, stores it and attaches the listener to it.
        View view;
        // findRequiredView searches source for the id and throws IllegalStateException if the view
        // is absent; the description string names the field and method only for that error
        // message. If a lookup here or further down throws, the constructor exits with the
        // activity fields and listeners from earlier blocks already set.
        view = Utils.findRequiredView(source, R.id.rl_switch_page1_button, "field 'rlSwitchPage1Button' and method 'onViewClicked'");
        // castView checks the found view against the declared field type, RelativeLayout here. A
        // mismatch is reported as an IllegalStateException carrying the field description, not as
        // a bare ClassCastException.
        activity.rlSwitchPage1Button = Utils.castView(view, R.id.rl_switch_page1_button, "field 'rlSwitchPage1Button'", RelativeLayout.class);
        // The plain View reference is saved before the listener is attached, because unbind needs
        // it to detach the listener after the activity field has been nulled.
        viewSwitchPage1Button = view;
        // ButterKnife's DebouncingOnClickListener shares one enabled flag across all its
        // instances. An accepted click clears the flag, posts a step that sets it again and then
        // calls doClick, so a quick double tap on one button, or on two of these buttons, results
        // in a single onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The anonymous listener captures the constructor's final activity parameter, not
                // the field, so the view keeps the activity reachable until unbind removes the
                // listener. The tapped view is passed through unchanged, and onViewClicked must
                // tell the buttons apart from v itself; a tap on rl_menu_page1_button, for
                // example, arrives as the view whose id is R.id.rl_menu_page1_button.
                activity.onViewClicked(v);
            }
        });
        // Same four steps as the first block: required lookup, typed store into the activity,
        // saved reference, then a debounced forward to the shared handler.
        view = Utils.findRequiredView(source, R.id.rl_menu_page1_button, "field 'rlMenuPage1Button' and method 'onViewClicked'");
        activity.rlMenuPage1Button = Utils.castView(view, R.id.rl_menu_page1_button, "field 'rlMenuPage1Button'", RelativeLayout.class);
        viewMenuPage1Button = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_home_page1_button, "field 'rlHomePage1Button' and method 'onViewClicked'");
        activity.rlHomePage1Button = Utils.castView(view, R.id.rl_home_page1_button, "field 'rlHomePage1Button'", RelativeLayout.class);
        viewHomePage1Button = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        // findRequiredViewAsType does the lookup and the cast in one step. Because page1Rl1 gets
        // no listener, this class keeps no reference to it, and unbind only nulls the activity
        // field.
        activity.page1Rl1 = Utils.findRequiredViewAsType(source, R.id.page1_rl_1, "field 'page1Rl1'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_voice_add_button, "field 'rlVoiceAddButton' and method 'onViewClicked'");
        activity.rlVoiceAddButton = Utils.castView(view, R.id.rl_voice_add_button, "field 'rlVoiceAddButton'", RelativeLayout.class);
        viewVoiceAddButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_voice_reduce_button, "field 'rlVoiceReduceButton' and method 'onViewClicked'");
        activity.rlVoiceReduceButton = Utils.castView(view, R.id.rl_voice_reduce_button, "field 'rlVoiceReduceButton'", RelativeLayout.class);
        viewVoiceReduceButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_voice_off_button, "field 'rlVoiceOffButton' and method 'onViewClicked'");
        activity.rlVoiceOffButton = Utils.castView(view, R.id.rl_voice_off_button, "field 'rlVoiceOffButton'", RelativeLayout.class);
        viewVoiceOffButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        // rlBackButton is wired exactly like its neighbours. This class gives it no special
        // handling, so anything it does comes from onViewClicked inspecting the view.
        view = Utils.findRequiredView(source, R.id.rl_back_button, "field 'rlBackButton' and method 'onViewClicked'");
        activity.rlBackButton = Utils.castView(view, R.id.rl_back_button, "field 'rlBackButton'", RelativeLayout.class);
        viewBackButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_channel_add_button, "field 'rlChannelAddButton' and method 'onViewClicked'");
        activity.rlChannelAddButton = Utils.castView(view, R.id.rl_channel_add_button, "field 'rlChannelAddButton'", RelativeLayout.class);
        viewChannelAddButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_channel_reduce_button, "field 'rlChannelReduceButton' and method 'onViewClicked'");
        activity.rlChannelReduceButton = Utils.castView(view, R.id.rl_channel_reduce_button, "field 'rlChannelReduceButton'", RelativeLayout.class);
        viewChannelReduceButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        // Another container bound without a listener. It sits in the sequence only as the next
        // lookup; each search starts from source, so the order decides nothing except which fields
        // are already set if a later lookup fails.
        activity.page1Rl2 = Utils.findRequiredViewAsType(source, R.id.page1_rl_2, "field 'page1Rl2'", RelativeLayout.class);
        // The four rlPoint views and the OK view bound next all feed the same handler. Nothing
        // here encodes a direction; only the id of the view passed to onViewClicked tells them
        // apart.
        view = Utils.findRequiredView(source, R.id.rl_point_top_button, "field 'rlPointTopButton' and method 'onViewClicked'");
        activity.rlPointTopButton = Utils.castView(view, R.id.rl_point_top_button, "field 'rlPointTopButton'", RelativeLayout.class);
        viewPointTopButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_point_bottom_button, "field 'rlPointBottomButton' and method 'onViewClicked'");
        activity.rlPointBottomButton = Utils.castView(view, R.id.rl_point_bottom_button, "field 'rlPointBottomButton'", RelativeLayout.class);
        viewPointBottomButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_point_left_button, "field 'rlPointLeftButton' and method 'onViewClicked'");
        activity.rlPointLeftButton = Utils.castView(view, R.id.rl_point_left_button, "field 'rlPointLeftButton'", RelativeLayout.class);
        viewPointLeftButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_point_right_button, "field 'rlPointRightButton' and method 'onViewClicked'");
        activity.rlPointRightButton = Utils.castView(view, R.id.rl_point_right_button, "field 'rlPointRightButton'", RelativeLayout.class);
        viewPointRightButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_ok_button, "field 'rlOkButton' and method 'onViewClicked'");
        // rlOkButton is the only clickable view declared as a TextView rather than a
        // RelativeLayout. The element with id rl_ok_button must therefore be a TextView or a
        // subclass of it, or castView throws.
        activity.rlOkButton = Utils.castView(view, R.id.rl_ok_button, "field 'rlOkButton'", TextView.class);
        viewOkButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        activity.page1Rl3 = Utils.findRequiredViewAsType(source, R.id.page1_rl_3, "field 'page1Rl3'", RelativeLayout.class);
        // rl123Page1Button and rlMorePage1Button follow the same pattern. They are the last
        // clickable views before the rlTvPage1 container is looked up.
        view = Utils.findRequiredView(source, R.id.rl_123_page1_button, "field 'rl123Page1Button' and method 'onViewClicked'");
        activity.rl123Page1Button = Utils.castView(view, R.id.rl_123_page1_button, "field 'rl123Page1Button'", RelativeLayout.class);
        view123Page1Button = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_more_page1_button, "field 'rlMorePage1Button' and method 'onViewClicked'");
        activity.rlMorePage1Button = Utils.castView(view, R.id.rl_more_page1_button, "field 'rlMorePage1Button'", RelativeLayout.class);
        viewMorePage1Button = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        // rlTvPage1, like rlTvPage2 and rlTvPage3 later, is stored only in the activity. Any
        // showing or hiding of these views is done by code outside this class.
        activity.rlTvPage1 = Utils.findRequiredViewAsType(source, R.id.rl_tv_page_1, "field 'rlTvPage1'", RelativeLayout.class);
        // The switch, menu and home views come back here with their own page2 ids. Their listeners
        // are separate objects from the page1 ones, and onViewClicked receives distinct views for
        // each.
        view = Utils.findRequiredView(source, R.id.rl_switch_page2_button, "field 'rlSwitchPage2Button' and method 'onViewClicked'");
        activity.rlSwitchPage2Button = Utils.castView(view, R.id.rl_switch_page2_button, "field 'rlSwitchPage2Button'", RelativeLayout.class);
        viewSwitchPage2Button = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_menu_page2_button, "field 'rlMenuPage2Button' and method 'onViewClicked'");
        activity.rlMenuPage2Button = Utils.castView(view, R.id.rl_menu_page2_button, "field 'rlMenuPage2Button'", RelativeLayout.class);
        viewMenuPage2Button = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_home_page2_button, "field 'rlHomePage2Button' and method 'onViewClicked'");
        activity.rlHomePage2Button = Utils.castView(view, R.id.rl_home_page2_button, "field 'rlHomePage2Button'", RelativeLayout.class);
        viewHomePage2Button = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        activity.page2Rl1 = Utils.findRequiredViewAsType(source, R.id.page2_rl_1, "field 'page2Rl1'", RelativeLayout.class);
        // The ten digit views each get their own id, field and listener, but all share one
        // handler. A tap on rl_7_button, for example, reaches onViewClicked as the view with id
        // R.id.rl_7_button, and any mapping to a digit is left to that method.
        view = Utils.findRequiredView(source, R.id.rl_1_button, "field 'rl1Button' and method 'onViewClicked'");
        activity.rl1Button = Utils.castView(view, R.id.rl_1_button, "field 'rl1Button'", RelativeLayout.class);
        view1Button = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_2_button, "field 'rl2Button' and method 'onViewClicked'");
        activity.rl2Button = Utils.castView(view, R.id.rl_2_button, "field 'rl2Button'", RelativeLayout.class);
        view2Button = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_3_button, "field 'rl3Button' and method 'onViewClicked'");
        activity.rl3Button = Utils.castView(view, R.id.rl_3_button, "field 'rl3Button'", RelativeLayout.class);
        view3Button = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        // Containers page2Rl2 to page2Rl4 appear between groups of digit buttons. None of them is
        // clickable through this class.
        activity.page2Rl2 = Utils.findRequiredViewAsType(source, R.id.page2_rl_2, "field 'page2Rl2'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_4_button, "field 'rl4Button' and method 'onViewClicked'");
        activity.rl4Button = Utils.castView(view, R.id.rl_4_button, "field 'rl4Button'", RelativeLayout.class);
        view4Button = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_5_button, "field 'rl5Button' and method 'onViewClicked'");
        activity.rl5Button = Utils.castView(view, R.id.rl_5_button, "field 'rl5Button'", RelativeLayout.class);
        view5Button = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_6_button, "field 'rl6Button' and method 'onViewClicked'");
        activity.rl6Button = Utils.castView(view, R.id.rl_6_button, "field 'rl6Button'", RelativeLayout.class);
        view6Button = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        activity.page2Rl3 = Utils.findRequiredViewAsType(source, R.id.page2_rl_3, "field 'page2Rl3'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_7_button, "field 'rl7Button' and method 'onViewClicked'");
        activity.rl7Button = Utils.castView(view, R.id.rl_7_button, "field 'rl7Button'", RelativeLayout.class);
        view7Button = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_8_button, "field 'rl8Button' and method 'onViewClicked'");
        activity.rl8Button = Utils.castView(view, R.id.rl_8_button, "field 'rl8Button'", RelativeLayout.class);
        view8Button = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_9_button, "field 'rl9Button' and method 'onViewClicked'");
        activity.rl9Button = Utils.castView(view, R.id.rl_9_button, "field 'rl9Button'", RelativeLayout.class);
        view9Button = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        activity.page2Rl4 = Utils.findRequiredViewAsType(source, R.id.page2_rl_4, "field 'page2Rl4'", RelativeLayout.class);
        // rl0Button is bound after rl9Button and page2Rl4 rather than before rl1Button. That
        // affects only the order of lookups, not how clicks are routed.
        view = Utils.findRequiredView(source, R.id.rl_0_button, "field 'rl0Button' and method 'onViewClicked'");
        activity.rl0Button = Utils.castView(view, R.id.rl_0_button, "field 'rl0Button'", RelativeLayout.class);
        view0Button = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        // rlHidePage2Button has a page3 counterpart, rlHidePage3Button, with its own id. Both are
        // forwarded without distinction to onViewClicked.
        view = Utils.findRequiredView(source, R.id.rl_hide_page2_button, "field 'rlHidePage2Button' and method 'onViewClicked'");
        activity.rlHidePage2Button = Utils.castView(view, R.id.rl_hide_page2_button, "field 'rlHidePage2Button'", RelativeLayout.class);
        viewHidePage2Button = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_more_page2_button, "field 'rlMorePage2Button' and method 'onViewClicked'");
        activity.rlMorePage2Button = Utils.castView(view, R.id.rl_more_page2_button, "field 'rlMorePage2Button'", RelativeLayout.class);
        viewMorePage2Button = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        activity.rlTvPage2 = Utils.findRequiredViewAsType(source, R.id.rl_tv_page_2, "field 'rlTvPage2'", RelativeLayout.class);
        // The page3 views, from rlPreviousButton through rlHidePage3Button, use the same lookup,
        // cast, save and listener steps as the earlier pages.
        view = Utils.findRequiredView(source, R.id.rl_previous_button, "field 'rlPreviousButton' and method 'onViewClicked'");
        activity.rlPreviousButton = Utils.castView(view, R.id.rl_previous_button, "field 'rlPreviousButton'", RelativeLayout.class);
        viewPreviousButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_next_button, "field 'rlNextButton' and method 'onViewClicked'");
        activity.rlNextButton = Utils.castView(view, R.id.rl_next_button, "field 'rlNextButton'", RelativeLayout.class);
        viewNextButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        // page3Rl1, page3Rl2 and page3Rl3 are bound as plain RelativeLayout containers with no
        // listener.
        activity.page3Rl1 = Utils.findRequiredViewAsType(source, R.id.page3_rl_1, "field 'page3Rl1'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_rewind_button, "field 'rlRewindButton' and method 'onViewClicked'");
        activity.rlRewindButton = Utils.castView(view, R.id.rl_rewind_button, "field 'rlRewindButton'", RelativeLayout.class);
        viewRewindButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_play_button, "field 'rlPlayButton' and method 'onViewClicked'");
        activity.rlPlayButton = Utils.castView(view, R.id.rl_play_button, "field 'rlPlayButton'", RelativeLayout.class);
        viewPlayButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_fast_forward_button, "field 'rlFastForwardButton' and method 'onViewClicked'");
        activity.rlFastForwardButton = Utils.castView(view, R.id.rl_fast_forward_button, "field 'rlFastForwardButton'", RelativeLayout.class);
        viewFastForwardButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        activity.page3Rl2 = Utils.findRequiredViewAsType(source, R.id.page3_rl_2, "field 'page3Rl2'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_video_cassette_button, "field 'rlVideoCassetteButton' and method 'onViewClicked'");
        activity.rlVideoCassetteButton = Utils.castView(view, R.id.rl_video_cassette_button, "field 'rlVideoCassetteButton'", RelativeLayout.class);
        viewVideoCassetteButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_pause_button, "field 'rlPauseButton' and method 'onViewClicked'");
        activity.rlPauseButton = Utils.castView(view, R.id.rl_pause_button, "field 'rlPauseButton'", RelativeLayout.class);
        viewPauseButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_stop_button, "field 'rlStopButton' and method 'onViewClicked'");
        activity.rlStopButton = Utils.castView(view, R.id.rl_stop_button, "field 'rlStopButton'", RelativeLayout.class);
        viewStopButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        activity.page3Rl3 = Utils.findRequiredViewAsType(source, R.id.page3_rl_3, "field 'page3Rl3'", RelativeLayout.class);
        // rl123Page3Button mirrors rl123Page1Button on the first page but has a separate id, field
        // and listener.
        view = Utils.findRequiredView(source, R.id.rl_123_page3_button, "field 'rl123Page3Button' and method 'onViewClicked'");
        activity.rl123Page3Button = Utils.castView(view, R.id.rl_123_page3_button, "field 'rl123Page3Button'", RelativeLayout.class);
        view123Page3Button = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_hide_page3_button, "field 'rlHidePage3Button' and method 'onViewClicked'");
        activity.rlHidePage3Button = Utils.castView(view, R.id.rl_hide_page3_button, "field 'rlHidePage3Button'", RelativeLayout.class);
        viewHidePage3Button = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        activity.rlTvPage3 = Utils.findRequiredViewAsType(source, R.id.rl_tv_page_3, "field 'rlTvPage3'", RelativeLayout.class);
        // The recycler view is found under the id recycle and cast to the support library
        // RecyclerView. This class sets no adapter, layout manager or listener on it.
        activity.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TvBoxActivity target = activity;
        // Reading the field into a local and checking it makes a second call fail fast with
        // IllegalStateException, before it can reach a NullPointerException on the already nulled
        // view fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The field is cleared before any other work, so even if a later statement throws, a
        // repeat call is still rejected at the check above.
        activity = null;
        // Every activity field assigned in the constructor is nulled, the containers and recycler
        // view included. Activity code that reads these fields after unbind gets null and has to
        // allow for it.
        target.rlSwitchPage1Button = null;
        target.rlMenuPage1Button = null;
        target.rlHomePage1Button = null;
        target.page1Rl1 = null;
        target.rlVoiceAddButton = null;
        target.rlVoiceReduceButton = null;
        target.rlVoiceOffButton = null;
        target.rlBackButton = null;
        target.rlChannelAddButton = null;
        target.rlChannelReduceButton = null;
        target.page1Rl2 = null;
        target.rlPointTopButton = null;
        target.rlPointBottomButton = null;
        target.rlPointLeftButton = null;
        target.rlPointRightButton = null;
        target.rlOkButton = null;
        target.page1Rl3 = null;
        target.rl123Page1Button = null;
        target.rlMorePage1Button = null;
        target.rlTvPage1 = null;
        target.rlSwitchPage2Button = null;
        target.rlMenuPage2Button = null;
        target.rlHomePage2Button = null;
        target.page2Rl1 = null;
        target.rl1Button = null;
        target.rl2Button = null;
        target.rl3Button = null;
        target.page2Rl2 = null;
        target.rl4Button = null;
        target.rl5Button = null;
        target.rl6Button = null;
        target.page2Rl3 = null;
        target.rl7Button = null;
        target.rl8Button = null;
        target.rl9Button = null;
        target.page2Rl4 = null;
        target.rl0Button = null;
        target.rlHidePage2Button = null;
        target.rlMorePage2Button = null;
        target.rlTvPage2 = null;
        target.rlPreviousButton = null;
        target.rlNextButton = null;
        target.page3Rl1 = null;
        target.rlRewindButton = null;
        target.rlPlayButton = null;
        target.rlFastForwardButton = null;
        target.page3Rl2 = null;
        target.rlVideoCassetteButton = null;
        target.rlPauseButton = null;
        target.rlStopButton = null;
        target.page3Rl3 = null;
        target.rl123Page3Button = null;
        target.rlHidePage3Button = null;
        target.rlTvPage3 = null;
        target.recyclerView = null;

        // Detaching a listener breaks the link from the view to its anonymous listener and so to
        // the captured activity; nulling the field afterwards drops this object's link to the
        // view. Any clickable view added to the constructor needs a matching pair of lines here,
        // or its listener stays attached.
        viewSwitchPage1Button.setOnClickListener(null);
        viewSwitchPage1Button = null;
        viewMenuPage1Button.setOnClickListener(null);
        viewMenuPage1Button = null;
        viewHomePage1Button.setOnClickListener(null);
        viewHomePage1Button = null;
        viewVoiceAddButton.setOnClickListener(null);
        viewVoiceAddButton = null;
        viewVoiceReduceButton.setOnClickListener(null);
        viewVoiceReduceButton = null;
        viewVoiceOffButton.setOnClickListener(null);
        viewVoiceOffButton = null;
        viewBackButton.setOnClickListener(null);
        viewBackButton = null;
        viewChannelAddButton.setOnClickListener(null);
        viewChannelAddButton = null;
        viewChannelReduceButton.setOnClickListener(null);
        viewChannelReduceButton = null;
        viewPointTopButton.setOnClickListener(null);
        viewPointTopButton = null;
        viewPointBottomButton.setOnClickListener(null);
        viewPointBottomButton = null;
        viewPointLeftButton.setOnClickListener(null);
        viewPointLeftButton = null;
        viewPointRightButton.setOnClickListener(null);
        viewPointRightButton = null;
        // The listener is removed through the saved View reference, so rlOkButton being a TextView
        // makes no difference at this step.
        viewOkButton.setOnClickListener(null);
        viewOkButton = null;
        view123Page1Button.setOnClickListener(null);
        view123Page1Button = null;
        viewMorePage1Button.setOnClickListener(null);
        viewMorePage1Button = null;
        viewSwitchPage2Button.setOnClickListener(null);
        viewSwitchPage2Button = null;
        viewMenuPage2Button.setOnClickListener(null);
        viewMenuPage2Button = null;
        viewHomePage2Button.setOnClickListener(null);
        viewHomePage2Button = null;
        // The digit views are detached in the same order they were bound. Order has no effect
        // here, since each pair touches only its own view.
        view1Button.setOnClickListener(null);
        view1Button = null;
        view2Button.setOnClickListener(null);
        view2Button = null;
        view3Button.setOnClickListener(null);
        view3Button = null;
        view4Button.setOnClickListener(null);
        view4Button = null;
        view5Button.setOnClickListener(null);
        view5Button = null;
        view6Button.setOnClickListener(null);
        view6Button = null;
        view7Button.setOnClickListener(null);
        view7Button = null;
        view8Button.setOnClickListener(null);
        view8Button = null;
        view9Button.setOnClickListener(null);
        view9Button = null;
        view0Button.setOnClickListener(null);
        view0Button = null;
        viewHidePage2Button.setOnClickListener(null);
        viewHidePage2Button = null;
        viewMorePage2Button.setOnClickListener(null);
        viewMorePage2Button = null;
        viewPreviousButton.setOnClickListener(null);
        viewPreviousButton = null;
        viewNextButton.setOnClickListener(null);
        viewNextButton = null;
        viewRewindButton.setOnClickListener(null);
        viewRewindButton = null;
        viewPlayButton.setOnClickListener(null);
        viewPlayButton = null;
        viewFastForwardButton.setOnClickListener(null);
        viewFastForwardButton = null;
        viewVideoCassetteButton.setOnClickListener(null);
        viewVideoCassetteButton = null;
        viewPauseButton.setOnClickListener(null);
        viewPauseButton = null;
        viewStopButton.setOnClickListener(null);
        viewStopButton = null;
        view123Page3Button.setOnClickListener(null);
        view123Page3Button = null;
        // Last detach-and-null pair. After it every field of this object is null, so the instance
        // no longer references any view or the activity.
        viewHidePage3Button.setOnClickListener(null);
        viewHidePage3Button = null;
    }
}
