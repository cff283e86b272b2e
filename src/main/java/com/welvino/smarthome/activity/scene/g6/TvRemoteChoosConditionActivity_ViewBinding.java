/*
 * Binds the views of a layout into fields of TvRemoteChoosConditionActivity and routes every
 * button tap to that activity's single onViewClicked(View) method, using ButterKnife's Unbinder
 * contract. The constructor looks up each id under the given source view, casts it to the field's
 * declared type and stores it on the activity. For clickable ids it also keeps a private copy here
 * and attaches a debouncing click listener. unbind() reverses this in one call: it clears the
 * activity's fields, detaches every listener it attached, and makes any later unbind() throw.
 */
package com.welvino.smarthome.activity.scene.g6;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvino.smarthome.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Holds the bound activity plus one private reference per clickable view. The private references
 * are needed for listener removal in unbind(), because the activity's own fields are nulled before
 * the listeners are detached.
 */
public class TvRemoteChoosConditionActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind(). unbind() treats null here as its
     * "already cleared" marker, so a second call throws instead of nulling fields twice.
     */
    private TvRemoteChoosConditionActivity target;

    /**
     * Each of these points at the same view object as the matching activity field, for example
     * viewSwitchPage1 and target.rlSwitchPage1Button. It is set in the constructor right after the
     * cast succeeds.
     */
    private View viewSwitchPage1;
    private View viewMenuPage1;
    private View viewHomePage1;
    private View viewVoiceAdd;
    private View viewVoiceReduce;
    private View viewVoiceOff;
    private View viewBack;
    private View viewChannelAdd;
    private View viewChannelReduce;
    private View viewPointTop;
    private View viewPointBottom;
    private View viewPointLeft;
    private View viewPointRight;
    private View viewOk;
    /**
     * view123Page1 holds the view for R.id.rl_123_page1_button, while view123Page3 holds
     * R.id.rl_123_page3_button. They are separate views with separate listeners.
     */
    private View view123Page1;
    private View viewMorePage1;
    private View viewSwitchPage2;
    private View viewMenuPage2;
    private View viewHomePage2;
    private View viewButton1;
    private View viewButton2;
    private View viewButton3;
    private View viewButton4;
    private View viewButton5;
    private View viewButton6;
    private View viewButton7;
    private View viewButton8;
    private View viewButton9;
    private View viewButton0;
    /**
     * viewHidePage2 and viewHidePage3 likewise map to two distinct ids, rl_hide_page2_button and
     * rl_hide_page3_button.
     */
    private View viewHidePage2;
    private View viewMorePage2;
    private View viewPrevious;
    private View viewNext;
    private View viewAv;
    private View viewRewind;
    private View viewPlay;
    private View viewFastForward;
    private View viewVideoCassette;
    private View viewPause;
    private View viewStop;
    private View viewRed;
    private View viewGreen;
    private View viewYellow;
    private View viewBlue;
    private View view123Page3;
    private View viewHidePage3;

    /**
     * Must run on the main thread, as annotated, because it reads the view hierarchy and attaches
     * listeners. source is the root that every id is searched under. Each lookup is required, so a
     * layout lacking any of these ids makes construction fail with IllegalStateException. Fields
     * assigned before the failing id stay set on the activity and their listeners stay attached,
     * since nothing here rolls them back.
     */
    @UiThread
    public TvRemoteChoosConditionActivity_ViewBinding(final TvRemoteChoosConditionActivity target, View source) {
        // Saved first so unbind() can later reach the activity. The listeners below capture the
        // final parameter, not this field.
        this.target = target;

        // Scratch reference reused by every clickable block. Each block finds the view, casts it
        // into the activity field, stores it in the private field, then attaches the listener, all
        // through this one variable.
        View view;
        // The description string is used only in the exception message when the id is missing, so
        // a failure names the field and the click method that needed it.
        view = Utils.findRequiredView(source, R.id.rl_switch_page1_button, "field 'rlSwitchPage1Button' and method 'onViewClicked'");
        // castView checks the found view against RelativeLayout. If the layout declares a
        // different view class for this id, it throws IllegalStateException naming the field
        // rather than surfacing a raw ClassCastException.
        target.rlSwitchPage1Button = Utils.castView(view, R.id.rl_switch_page1_button, "field 'rlSwitchPage1Button'", RelativeLayout.class);
        viewSwitchPage1 = view;
        // DebouncingOnClickListener drops taps that arrive while an earlier one is still being
        // handled. After a click it disables handling for all such listeners and re-enables it
        // from a post to the main thread. Two quick taps on different buttons in this screen can
        // therefore produce only one onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every button in this class calls this same method with the tapped view, so
                // onViewClicked must tell buttons apart by v.getId(). For example, a tap here
                // arrives with v.getId() equal to R.id.rl_switch_page1_button.
                target.onViewClicked(v);
            }
        });
        // Same four steps as the block above. Only the id, the activity field and the private
        // field change from block to block.
        view = Utils.findRequiredView(source, R.id.rl_menu_page1_button, "field 'rlMenuPage1Button' and method 'onViewClicked'");
        target.rlMenuPage1Button = Utils.castView(view, R.id.rl_menu_page1_button, "field 'rlMenuPage1Button'", RelativeLayout.class);
        viewMenuPage1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_home_page1_button, "field 'rlHomePage1Button' and method 'onViewClicked'");
        target.rlHomePage1Button = Utils.castView(view, R.id.rl_home_page1_button, "field 'rlHomePage1Button'", RelativeLayout.class);
        viewHomePage1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Container views are bound without a listener and without a private copy, so unbind()
        // only nulls their activity field. findRequiredViewAsType does the lookup and the cast in
        // one call and fails the same way when the id is missing or the type differs.
        target.page1Rl1 = Utils.findRequiredViewAsType(source, R.id.page1_rl_1, "field 'page1Rl1'", RelativeLayout.class);
        // Each listener captures target, so the activity stays reachable from the view until
        // unbind() detaches the listener.
        view = Utils.findRequiredView(source, R.id.rl_voice_add_button, "field 'rlVoiceAddButton' and method 'onViewClicked'");
        target.rlVoiceAddButton = Utils.castView(view, R.id.rl_voice_add_button, "field 'rlVoiceAddButton'", RelativeLayout.class);
        viewVoiceAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_voice_reduce_button, "field 'rlVoiceReduceButton' and method 'onViewClicked'");
        target.rlVoiceReduceButton = Utils.castView(view, R.id.rl_voice_reduce_button, "field 'rlVoiceReduceButton'", RelativeLayout.class);
        viewVoiceReduce = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_voice_off_button, "field 'rlVoiceOffButton' and method 'onViewClicked'");
        target.rlVoiceOffButton = Utils.castView(view, R.id.rl_voice_off_button, "field 'rlVoiceOffButton'", RelativeLayout.class);
        viewVoiceOff = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // rlBackButton is handled like every other button here: its listener does nothing but
        // forward the tap to target.onViewClicked.
        view = Utils.findRequiredView(source, R.id.rl_back_button, "field 'rlBackButton' and method 'onViewClicked'");
        target.rlBackButton = Utils.castView(view, R.id.rl_back_button, "field 'rlBackButton'", RelativeLayout.class);
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_channel_add_button, "field 'rlChannelAddButton' and method 'onViewClicked'");
        target.rlChannelAddButton = Utils.castView(view, R.id.rl_channel_add_button, "field 'rlChannelAddButton'", RelativeLayout.class);
        viewChannelAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_channel_reduce_button, "field 'rlChannelReduceButton' and method 'onViewClicked'");
        target.rlChannelReduceButton = Utils.castView(view, R.id.rl_channel_reduce_button, "field 'rlChannelReduceButton'", RelativeLayout.class);
        viewChannelReduce = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Second container of the page1 group. The page1 containers are bound in the order
        // page1Rl1, page1Rl2, page1Rl3, with rlTvPage1 after all page1 buttons.
        target.page1Rl2 = Utils.findRequiredViewAsType(source, R.id.page1_rl_2, "field 'page1Rl2'", RelativeLayout.class);
        // The top, bottom, left and right ids and rl_ok_button form one run of five listeners.
        // None of them tells the directions apart; that is left to onViewClicked via the view id.
        view = Utils.findRequiredView(source, R.id.rl_point_top_button, "field 'rlPointTopButton' and method 'onViewClicked'");
        target.rlPointTopButton = Utils.castView(view, R.id.rl_point_top_button, "field 'rlPointTopButton'", RelativeLayout.class);
        viewPointTop = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_point_bottom_button, "field 'rlPointBottomButton' and method 'onViewClicked'");
        target.rlPointBottomButton = Utils.castView(view, R.id.rl_point_bottom_button, "field 'rlPointBottomButton'", RelativeLayout.class);
        viewPointBottom = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_point_left_button, "field 'rlPointLeftButton' and method 'onViewClicked'");
        target.rlPointLeftButton = Utils.castView(view, R.id.rl_point_left_button, "field 'rlPointLeftButton'", RelativeLayout.class);
        viewPointLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_point_right_button, "field 'rlPointRightButton' and method 'onViewClicked'");
        target.rlPointRightButton = Utils.castView(view, R.id.rl_point_right_button, "field 'rlPointRightButton'", RelativeLayout.class);
        viewPointRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // rl_ok_button is the only clickable id cast to TextView rather than RelativeLayout. The
        // layout must declare a TextView or a subclass for it, and the activity field must accept
        // one. Changing either side alone makes castView throw at bind time.
        view = Utils.findRequiredView(source, R.id.rl_ok_button, "field 'rlOkButton' and method 'onViewClicked'");
        target.rlOkButton = Utils.castView(view, R.id.rl_ok_button, "field 'rlOkButton'", TextView.class);
        viewOk = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.page1Rl3 = Utils.findRequiredViewAsType(source, R.id.page1_rl_3, "field 'page1Rl3'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_123_page1_button, "field 'rl123Page1Button' and method 'onViewClicked'");
        target.rl123Page1Button = Utils.castView(view, R.id.rl_123_page1_button, "field 'rl123Page1Button'", RelativeLayout.class);
        view123Page1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_more_page1_button, "field 'rlMorePage1Button' and method 'onViewClicked'");
        target.rlMorePage1Button = Utils.castView(view, R.id.rl_more_page1_button, "field 'rlMorePage1Button'", RelativeLayout.class);
        viewMorePage1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // rlTvPage1 is bound after all of its buttons. The order matters only for which fields are
        // already set when a later lookup throws.
        target.rlTvPage1 = Utils.findRequiredViewAsType(source, R.id.rl_tv_page_1, "field 'rlTvPage1'", RelativeLayout.class);
        // Starts the page2 buttons. rlSwitchPage2Button is a different view from
        // rlSwitchPage1Button even though both forward to the same handler, so onViewClicked must
        // check both ids if both are to behave alike.
        view = Utils.findRequiredView(source, R.id.rl_switch_page2_button, "field 'rlSwitchPage2Button' and method 'onViewClicked'");
        target.rlSwitchPage2Button = Utils.castView(view, R.id.rl_switch_page2_button, "field 'rlSwitchPage2Button'", RelativeLayout.class);
        viewSwitchPage2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_menu_page2_button, "field 'rlMenuPage2Button' and method 'onViewClicked'");
        target.rlMenuPage2Button = Utils.castView(view, R.id.rl_menu_page2_button, "field 'rlMenuPage2Button'", RelativeLayout.class);
        viewMenuPage2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_home_page2_button, "field 'rlHomePage2Button' and method 'onViewClicked'");
        target.rlHomePage2Button = Utils.castView(view, R.id.rl_home_page2_button, "field 'rlHomePage2Button'", RelativeLayout.class);
        viewHomePage2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // page2Rl1 through page2Rl4 are interleaved with the digit buttons: each container is
        // bound just before the buttons that follow it in this method.
        target.page2Rl1 = Utils.findRequiredViewAsType(source, R.id.page2_rl_1, "field 'page2Rl1'", RelativeLayout.class);
        // The digit buttons 1 to 9 and 0 each get their own listener and private field. A tap on
        // the view for R.id.rl_7_button reaches onViewClicked with that view, and the handler
        // itself must map the id to its digit.
        view = Utils.findRequiredView(source, R.id.rl_1_button, "field 'rl1Button' and method 'onViewClicked'");
        target.rl1Button = Utils.castView(view, R.id.rl_1_button, "field 'rl1Button'", RelativeLayout.class);
        viewButton1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_2_button, "field 'rl2Button' and method 'onViewClicked'");
        target.rl2Button = Utils.castView(view, R.id.rl_2_button, "field 'rl2Button'", RelativeLayout.class);
        viewButton2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_3_button, "field 'rl3Button' and method 'onViewClicked'");
        target.rl3Button = Utils.castView(view, R.id.rl_3_button, "field 'rl3Button'", RelativeLayout.class);
        viewButton3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.page2Rl2 = Utils.findRequiredViewAsType(source, R.id.page2_rl_2, "field 'page2Rl2'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_4_button, "field 'rl4Button' and method 'onViewClicked'");
        target.rl4Button = Utils.castView(view, R.id.rl_4_button, "field 'rl4Button'", RelativeLayout.class);
        viewButton4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_5_button, "field 'rl5Button' and method 'onViewClicked'");
        target.rl5Button = Utils.castView(view, R.id.rl_5_button, "field 'rl5Button'", RelativeLayout.class);
        viewButton5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_6_button, "field 'rl6Button' and method 'onViewClicked'");
        target.rl6Button = Utils.castView(view, R.id.rl_6_button, "field 'rl6Button'", RelativeLayout.class);
        viewButton6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.page2Rl3 = Utils.findRequiredViewAsType(source, R.id.page2_rl_3, "field 'page2Rl3'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_7_button, "field 'rl7Button' and method 'onViewClicked'");
        target.rl7Button = Utils.castView(view, R.id.rl_7_button, "field 'rl7Button'", RelativeLayout.class);
        viewButton7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_8_button, "field 'rl8Button' and method 'onViewClicked'");
        target.rl8Button = Utils.castView(view, R.id.rl_8_button, "field 'rl8Button'", RelativeLayout.class);
        viewButton8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_9_button, "field 'rl9Button' and method 'onViewClicked'");
        target.rl9Button = Utils.castView(view, R.id.rl_9_button, "field 'rl9Button'", RelativeLayout.class);
        viewButton9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // page2Rl4 is bound just before rl0Button, the last digit.
        target.page2Rl4 = Utils.findRequiredViewAsType(source, R.id.page2_rl_4, "field 'page2Rl4'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_0_button, "field 'rl0Button' and method 'onViewClicked'");
        target.rl0Button = Utils.castView(view, R.id.rl_0_button, "field 'rl0Button'", RelativeLayout.class);
        viewButton0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // rlHidePage2Button and rlMorePage2Button close the page2 buttons. Like the others, they
        // do nothing here beyond forwarding the tap.
        view = Utils.findRequiredView(source, R.id.rl_hide_page2_button, "field 'rlHidePage2Button' and method 'onViewClicked'");
        target.rlHidePage2Button = Utils.castView(view, R.id.rl_hide_page2_button, "field 'rlHidePage2Button'", RelativeLayout.class);
        viewHidePage2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_more_page2_button, "field 'rlMorePage2Button' and method 'onViewClicked'");
        target.rlMorePage2Button = Utils.castView(view, R.id.rl_more_page2_button, "field 'rlMorePage2Button'", RelativeLayout.class);
        viewMorePage2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rlTvPage2 = Utils.findRequiredViewAsType(source, R.id.rl_tv_page_2, "field 'rlTvPage2'", RelativeLayout.class);
        // Begins the third group of buttons, which runs until rlHidePage3Button. rlPreviousButton,
        // rlNextButton and rlAvButton use the same forwarding listener setup as all earlier
        // buttons.
        view = Utils.findRequiredView(source, R.id.rl_previous_button, "field 'rlPreviousButton' and method 'onViewClicked'");
        target.rlPreviousButton = Utils.castView(view, R.id.rl_previous_button, "field 'rlPreviousButton'", RelativeLayout.class);
        viewPrevious = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_next_button, "field 'rlNextButton' and method 'onViewClicked'");
        target.rlNextButton = Utils.castView(view, R.id.rl_next_button, "field 'rlNextButton'", RelativeLayout.class);
        viewNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_av_button, "field 'rlAvButton' and method 'onViewClicked'");
        target.rlAvButton = Utils.castView(view, R.id.rl_av_button, "field 'rlAvButton'", RelativeLayout.class);
        viewAv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // page3Rl1 through page3Rl5, five containers, are bound between the third-group buttons in
        // the same interleaved way as page2.
        target.page3Rl1 = Utils.findRequiredViewAsType(source, R.id.page3_rl_1, "field 'page3Rl1'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_rewind_button, "field 'rlRewindButton' and method 'onViewClicked'");
        target.rlRewindButton = Utils.castView(view, R.id.rl_rewind_button, "field 'rlRewindButton'", RelativeLayout.class);
        viewRewind = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_play_button, "field 'rlPlayButton' and method 'onViewClicked'");
        target.rlPlayButton = Utils.castView(view, R.id.rl_play_button, "field 'rlPlayButton'", RelativeLayout.class);
        viewPlay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_fast_forward_button, "field 'rlFastForwardButton' and method 'onViewClicked'");
        target.rlFastForwardButton = Utils.castView(view, R.id.rl_fast_forward_button, "field 'rlFastForwardButton'", RelativeLayout.class);
        viewFastForward = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.page3Rl2 = Utils.findRequiredViewAsType(source, R.id.page3_rl_2, "field 'page3Rl2'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_video_cassette_button, "field 'rlVideoCassetteButton' and method 'onViewClicked'");
        target.rlVideoCassetteButton = Utils.castView(view, R.id.rl_video_cassette_button, "field 'rlVideoCassetteButton'", RelativeLayout.class);
        viewVideoCassette = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_pause_button, "field 'rlPauseButton' and method 'onViewClicked'");
        target.rlPauseButton = Utils.castView(view, R.id.rl_pause_button, "field 'rlPauseButton'", RelativeLayout.class);
        viewPause = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_stop_button, "field 'rlStopButton' and method 'onViewClicked'");
        target.rlStopButton = Utils.castView(view, R.id.rl_stop_button, "field 'rlStopButton'", RelativeLayout.class);
        viewStop = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.page3Rl3 = Utils.findRequiredViewAsType(source, R.id.page3_rl_3, "field 'page3Rl3'", RelativeLayout.class);
        // The four coloured buttons are bound in the order red, green, yellow, blue, with page3Rl4
        // bound between yellow and blue.
        view = Utils.findRequiredView(source, R.id.rl_red_button, "field 'rlRedButton' and method 'onViewClicked'");
        target.rlRedButton = Utils.castView(view, R.id.rl_red_button, "field 'rlRedButton'", RelativeLayout.class);
        viewRed = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_green_button, "field 'rlGreenButton' and method 'onViewClicked'");
        target.rlGreenButton = Utils.castView(view, R.id.rl_green_button, "field 'rlGreenButton'", RelativeLayout.class);
        viewGreen = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_yellow_button, "field 'rlYellowButton' and method 'onViewClicked'");
        target.rlYellowButton = Utils.castView(view, R.id.rl_yellow_button, "field 'rlYellowButton'", RelativeLayout.class);
        viewYellow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.page3Rl4 = Utils.findRequiredViewAsType(source, R.id.page3_rl_4, "field 'page3Rl4'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_blue_button, "field 'rlBlueButton' and method 'onViewClicked'");
        target.rlBlueButton = Utils.castView(view, R.id.rl_blue_button, "field 'rlBlueButton'", RelativeLayout.class);
        viewBlue = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // page3Rl5 is bound after the last coloured button and before the two trailing page3
        // buttons.
        target.page3Rl5 = Utils.findRequiredViewAsType(source, R.id.page3_rl_5, "field 'page3Rl5'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_123_page3_button, "field 'rl123Page3Button' and method 'onViewClicked'");
        target.rl123Page3Button = Utils.castView(view, R.id.rl_123_page3_button, "field 'rl123Page3Button'", RelativeLayout.class);
        view123Page3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Last clickable id. After this block every private view field is non-null, which unbind()
        // relies on because it calls setOnClickListener on each one without a null check.
        view = Utils.findRequiredView(source, R.id.rl_hide_page3_button, "field 'rlHidePage3Button' and method 'onViewClicked'");
        target.rlHidePage3Button = Utils.castView(view, R.id.rl_hide_page3_button, "field 'rlHidePage3Button'", RelativeLayout.class);
        viewHidePage3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The last two lookups attach no listener. rlTvPage3 must be a RelativeLayout and
        // recyclerView a support-library RecyclerView, matching the import.
        target.rlTvPage3 = Utils.findRequiredViewAsType(source, R.id.rl_tv_page_3, "field 'rlTvPage3'", RelativeLayout.class);
        // recyclerView is only looked up and cast here; this binding sets no adapter or layout
        // manager on it.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recyclerView'", RecyclerView.class);
    }

    /**
     * Subclasses that override unbind() must call this implementation, as the annotation requires,
     * or the fields and listeners set above stay in place.
     */
    @CallSuper
    @Override
    public void unbind() {
        // Copied to a local because the field is nulled two lines later and the rest of the method
        // still needs the activity.
        TvRemoteChoosConditionActivity target = this.target;
        // A second call finds null here and throws with this message, so callers must unbind
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any other field is touched. If a later step threw, a retry would fail
        // here rather than repeat partial work.
        this.target = null;

        // Nulls every activity field bound in the constructor, containers included, so the
        // activity no longer reaches the view tree through them. Activity code reading these
        // fields after unbind() sees null.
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
        // rlOkButton is nulled like the others, regardless of its TextView type.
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
        target.rlAvButton = null;
        target.page3Rl1 = null;
        target.rlRewindButton = null;
        target.rlPlayButton = null;
        target.rlFastForwardButton = null;
        target.page3Rl2 = null;
        target.rlVideoCassetteButton = null;
        target.rlPauseButton = null;
        target.rlStopButton = null;
        target.page3Rl3 = null;
        target.rlRedButton = null;
        target.rlGreenButton = null;
        target.rlYellowButton = null;
        target.page3Rl4 = null;
        target.rlBlueButton = null;
        target.page3Rl5 = null;
        target.rl123Page3Button = null;
        target.rlHidePage3Button = null;
        target.rlTvPage3 = null;
        // recyclerView is the last activity field cleared. Both containers and buttons are cleared
        // in this run; listeners are handled only below.
        target.recyclerView = null;

        // Detaching matters because each listener holds the activity captured from the constructor
        // parameter, and nulling this.target alone would leave that reference inside the view. The
        // private reference is dropped right after.
        viewSwitchPage1.setOnClickListener(null);
        viewSwitchPage1 = null;
        viewMenuPage1.setOnClickListener(null);
        viewMenuPage1 = null;
        viewHomePage1.setOnClickListener(null);
        viewHomePage1 = null;
        viewVoiceAdd.setOnClickListener(null);
        viewVoiceAdd = null;
        viewVoiceReduce.setOnClickListener(null);
        viewVoiceReduce = null;
        viewVoiceOff.setOnClickListener(null);
        viewVoiceOff = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewChannelAdd.setOnClickListener(null);
        viewChannelAdd = null;
        viewChannelReduce.setOnClickListener(null);
        viewChannelReduce = null;
        viewPointTop.setOnClickListener(null);
        viewPointTop = null;
        viewPointBottom.setOnClickListener(null);
        viewPointBottom = null;
        viewPointLeft.setOnClickListener(null);
        viewPointLeft = null;
        viewPointRight.setOnClickListener(null);
        viewPointRight = null;
        viewOk.setOnClickListener(null);
        viewOk = null;
        view123Page1.setOnClickListener(null);
        view123Page1 = null;
        viewMorePage1.setOnClickListener(null);
        viewMorePage1 = null;
        viewSwitchPage2.setOnClickListener(null);
        viewSwitchPage2 = null;
        viewMenuPage2.setOnClickListener(null);
        viewMenuPage2 = null;
        viewHomePage2.setOnClickListener(null);
        viewHomePage2 = null;
        // Digit buttons are detached in the same order they were bound: 1 to 9, then 0.
        viewButton1.setOnClickListener(null);
        viewButton1 = null;
        viewButton2.setOnClickListener(null);
        viewButton2 = null;
        viewButton3.setOnClickListener(null);
        viewButton3 = null;
        viewButton4.setOnClickListener(null);
        viewButton4 = null;
        viewButton5.setOnClickListener(null);
        viewButton5 = null;
        viewButton6.setOnClickListener(null);
        viewButton6 = null;
        viewButton7.setOnClickListener(null);
        viewButton7 = null;
        viewButton8.setOnClickListener(null);
        viewButton8 = null;
        viewButton9.setOnClickListener(null);
        viewButton9 = null;
        viewButton0.setOnClickListener(null);
        viewButton0 = null;
        viewHidePage2.setOnClickListener(null);
        viewHidePage2 = null;
        viewMorePage2.setOnClickListener(null);
        viewMorePage2 = null;
        viewPrevious.setOnClickListener(null);
        viewPrevious = null;
        viewNext.setOnClickListener(null);
        viewNext = null;
        viewAv.setOnClickListener(null);
        viewAv = null;
        viewRewind.setOnClickListener(null);
        viewRewind = null;
        viewPlay.setOnClickListener(null);
        viewPlay = null;
        viewFastForward.setOnClickListener(null);
        viewFastForward = null;
        viewVideoCassette.setOnClickListener(null);
        viewVideoCassette = null;
        viewPause.setOnClickListener(null);
        viewPause = null;
        viewStop.setOnClickListener(null);
        viewStop = null;
        viewRed.setOnClickListener(null);
        viewRed = null;
        viewGreen.setOnClickListener(null);
        viewGreen = null;
        viewYellow.setOnClickListener(null);
        viewYellow = null;
        viewBlue.setOnClickListener(null);
        viewBlue = null;
        view123Page3.setOnClickListener(null);
        view123Page3 = null;
        // Last listener removed. After the next line this binding holds no reference to the
        // activity or to any of its views.
        viewHidePage3.setOnClickListener(null);
        viewHidePage3 = null;
    }
}
