/*
 * Connects an activity's layout to its fields and click handling. The constructor looks up 55
 * views by resource id under the given source view and stores each in a field of the target
 * activity. For 41 of them it also attaches a debouncing click listener that forwards the clicked
 * view to the activity's single onViewClicked(View) method. The binder keeps its own reference to
 * each of those 41 clickable views so that unbind() can later detach their listeners. unbind() may
 * be called only once after a completed construction: it nulls every activity field the
 * constructor filled, removes each listener and drops its own references, so the views no longer
 * point back to the activity.
 */
package com.welvino.smarthome.activity.scene.g2;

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
 * Holds the activity being bound plus one View reference per clickable control. The activity
 * reference also serves as the bound/unbound flag that unbind() checks.
 */
public class TvBoxChooseConditionG2Activity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind() clears it. Its null state is what makes a second
     * unbind() call throw instead of running again.
     */
    private TvBoxChooseConditionG2Activity target;

    /**
     * Each field below holds the same object that was assigned to the matching activity field. It
     * is kept here separately so that unbind() can still reach the view and remove its listener
     * after the activity fields are cleared. Views that get no listener have no field here.
     */
    private View rlSwitchPage1ButtonView;
    private View rlMenuPage1ButtonView;
    private View rlHomePage1ButtonView;
    private View rlVoiceAddButtonView;
    private View rlVoiceReduceButtonView;
    private View rlVoiceOffButtonView;
    private View rlBackButtonView;
    private View rlChannelAddButtonView;
    private View rlChannelReduceButtonView;
    private View rlPointTopButtonView;
    private View rlPointBottomButtonView;
    private View rlPointLeftButtonView;
    private View rlPointRightButtonView;
    private View rlOkButtonView;
    /**
     * The rl123 fields, both here and further down, belong to different ids (rl_123_page1_button
     * and rl_123_page3_button), so each needs its own listener removal in unbind().
     */
    private View rl123Page1ButtonView;
    private View rlMorePage1ButtonView;
    /**
     * References for the second group of clickable controls, filled in the same find, cast, store
     * and listen sequence as the first group.
     */
    private View rlSwitchPage2ButtonView;
    private View rlMenuPage2ButtonView;
    private View rlHomePage2ButtonView;
    private View rl1ButtonView;
    private View rl2ButtonView;
    private View rl3ButtonView;
    private View rl4ButtonView;
    private View rl5ButtonView;
    private View rl6ButtonView;
    private View rl7ButtonView;
    private View rl8ButtonView;
    private View rl9ButtonView;
    private View rl0ButtonView;
    private View rlHidePage2ButtonView;
    private View rlMorePage2ButtonView;
    /**
     * References for the last group of clickable controls. rlHidePage3ButtonView is the final one,
     * and unbind() clears it last.
     */
    private View rlPreviousButtonView;
    private View rlNextButtonView;
    private View rlRewindButtonView;
    private View rlPlayButtonView;
    private View rlFastForwardButtonView;
    private View rlVideoCassetteButtonView;
    private View rlPauseButtonView;
    private View rlStopButtonView;
    private View rl123Page3ButtonView;
    private View rlHidePage3ButtonView;

    /**
     * Must run on the main thread because it attaches listeners to views. Every clickable control
     * follows one pattern: find the view by id under source, cast it to the activity field's type,
     * store it on the activity and in the matching field here, then attach a listener. The
     * description strings only feed exception messages. A missing id or a view of the wrong class
     * throws IllegalStateException naming that field, and any bindings made before that point stay
     * assigned with no binder returned to undo them.
     */
    @UiThread
    public TvBoxChooseConditionG2Activity_ViewBinding(final TvBoxChooseConditionG2Activity target, View source) {
        // Stored before any lookup so that unbind() can find the activity later. The listeners
        // capture the final parameter rather than this field, so they do not depend on it.
        this.target = target;

        // Reused scratch reference for each clickable control. It holds the raw View from the
        // lookup so that the same object can be cast for the activity field and also kept here for
        // listener removal.
        View view;
        // findRequiredView searches under source for the id and throws if it is absent. The
        // message names both the field and the click method, so the error says which binding
        // failed.
        view = Utils.findRequiredView(source, R.id.rl_switch_page1_button, "field 'rlSwitchPage1Button' and method 'onViewClicked'");
        target.rlSwitchPage1Button = Utils.castView(view, R.id.rl_switch_page1_button, "field 'rlSwitchPage1Button'", RelativeLayout.class);
        rlSwitchPage1ButtonView = view;
        // DebouncingOnClickListener ignores a click that arrives before a task it posted after the
        // previous accepted click has re-enabled clicks. Two very quick taps can therefore yield a
        // single onViewClicked call, even across different controls.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // v is the same object as rlSwitchPage1ButtonView. It is the only argument
                // onViewClicked receives, so the handler must tell the 41 controls apart by
                // comparing v or its id.
                target.onViewClicked(v);
            }
        });
        // Same pattern as above. The activity field is typed RelativeLayout, so castView checks
        // that the view with this id really is one before assigning it.
        view = Utils.findRequiredView(source, R.id.rl_menu_page1_button, "field 'rlMenuPage1Button' and method 'onViewClicked'");
        target.rlMenuPage1Button = Utils.castView(view, R.id.rl_menu_page1_button, "field 'rlMenuPage1Button'", RelativeLayout.class);
        rlMenuPage1ButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_home_page1_button, "field 'rlHomePage1Button' and method 'onViewClicked'");
        target.rlHomePage1Button = Utils.castView(view, R.id.rl_home_page1_button, "field 'rlHomePage1Button'", RelativeLayout.class);
        rlHomePage1ButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Bound without a listener. findRequiredViewAsType does the lookup and the cast in one
        // call. No copy is kept here because unbind() only needs to null the activity field.
        target.page1Rl1 = Utils.findRequiredViewAsType(source, R.id.page1_rl_1, "field 'page1Rl1'", RelativeLayout.class);
        // From here on each control repeats the four steps. Skipping the assignment to the kept
        // field would make unbind() call setOnClickListener on a null reference.
        view = Utils.findRequiredView(source, R.id.rl_voice_add_button, "field 'rlVoiceAddButton' and method 'onViewClicked'");
        target.rlVoiceAddButton = Utils.castView(view, R.id.rl_voice_add_button, "field 'rlVoiceAddButton'", RelativeLayout.class);
        rlVoiceAddButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_voice_reduce_button, "field 'rlVoiceReduceButton' and method 'onViewClicked'");
        target.rlVoiceReduceButton = Utils.castView(view, R.id.rl_voice_reduce_button, "field 'rlVoiceReduceButton'", RelativeLayout.class);
        rlVoiceReduceButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_voice_off_button, "field 'rlVoiceOffButton' and method 'onViewClicked'");
        target.rlVoiceOffButton = Utils.castView(view, R.id.rl_voice_off_button, "field 'rlVoiceOffButton'", RelativeLayout.class);
        rlVoiceOffButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_back_button, "field 'rlBackButton' and method 'onViewClicked'");
        target.rlBackButton = Utils.castView(view, R.id.rl_back_button, "field 'rlBackButton'", RelativeLayout.class);
        rlBackButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_channel_add_button, "field 'rlChannelAddButton' and method 'onViewClicked'");
        target.rlChannelAddButton = Utils.castView(view, R.id.rl_channel_add_button, "field 'rlChannelAddButton'", RelativeLayout.class);
        rlChannelAddButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_channel_reduce_button, "field 'rlChannelReduceButton' and method 'onViewClicked'");
        target.rlChannelReduceButton = Utils.castView(view, R.id.rl_channel_reduce_button, "field 'rlChannelReduceButton'", RelativeLayout.class);
        rlChannelReduceButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Another container bound only so the activity can reach it. Lookup order here has no
        // effect on the result, because each id is searched independently under source.
        target.page1Rl2 = Utils.findRequiredViewAsType(source, R.id.page1_rl_2, "field 'page1Rl2'", RelativeLayout.class);
        // The four directional controls that follow are bound like the others. All four reach the
        // same onViewClicked, so any per-direction behaviour lives in the activity's handling of
        // v.
        view = Utils.findRequiredView(source, R.id.rl_point_top_button, "field 'rlPointTopButton' and method 'onViewClicked'");
        target.rlPointTopButton = Utils.castView(view, R.id.rl_point_top_button, "field 'rlPointTopButton'", RelativeLayout.class);
        rlPointTopButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_point_bottom_button, "field 'rlPointBottomButton' and method 'onViewClicked'");
        target.rlPointBottomButton = Utils.castView(view, R.id.rl_point_bottom_button, "field 'rlPointBottomButton'", RelativeLayout.class);
        rlPointBottomButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_point_left_button, "field 'rlPointLeftButton' and method 'onViewClicked'");
        target.rlPointLeftButton = Utils.castView(view, R.id.rl_point_left_button, "field 'rlPointLeftButton'", RelativeLayout.class);
        rlPointLeftButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_point_right_button, "field 'rlPointRightButton' and method 'onViewClicked'");
        target.rlPointRightButton = Utils.castView(view, R.id.rl_point_right_button, "field 'rlPointRightButton'", RelativeLayout.class);
        rlPointRightButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_ok_button, "field 'rlOkButton' and method 'onViewClicked'");
        // The only clickable control cast to TextView instead of RelativeLayout. If the layout
        // declares rl_ok_button as some other class, castView throws IllegalStateException here
        // rather than failing later.
        target.rlOkButton = Utils.castView(view, R.id.rl_ok_button, "field 'rlOkButton'", TextView.class);
        rlOkButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Container without click handling. Like page1Rl1 and page1Rl2, its field on the activity
        // is set but nothing in this binder retains it.
        target.page1Rl3 = Utils.findRequiredViewAsType(source, R.id.page1_rl_3, "field 'page1Rl3'", RelativeLayout.class);
        // A listener is attached here, and unbind() later removes the same one through
        // rl123Page1ButtonView.
        view = Utils.findRequiredView(source, R.id.rl_123_page1_button, "field 'rl123Page1Button' and method 'onViewClicked'");
        target.rl123Page1Button = Utils.castView(view, R.id.rl_123_page1_button, "field 'rl123Page1Button'", RelativeLayout.class);
        rl123Page1ButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_more_page1_button, "field 'rlMorePage1Button' and method 'onViewClicked'");
        target.rlMorePage1Button = Utils.castView(view, R.id.rl_more_page1_button, "field 'rlMorePage1Button'", RelativeLayout.class);
        rlMorePage1ButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // rl_tv_page_1 is the outer container for the first group of controls. It is bound as a
        // plain RelativeLayout and gets no listener.
        target.rlTvPage1 = Utils.findRequiredViewAsType(source, R.id.rl_tv_page_1, "field 'rlTvPage1'", RelativeLayout.class);
        // Start of the second group. It uses separate ids from the first group, so both sets are
        // looked up and must all exist in the same layout under source.
        view = Utils.findRequiredView(source, R.id.rl_switch_page2_button, "field 'rlSwitchPage2Button' and method 'onViewClicked'");
        target.rlSwitchPage2Button = Utils.castView(view, R.id.rl_switch_page2_button, "field 'rlSwitchPage2Button'", RelativeLayout.class);
        rlSwitchPage2ButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_menu_page2_button, "field 'rlMenuPage2Button' and method 'onViewClicked'");
        target.rlMenuPage2Button = Utils.castView(view, R.id.rl_menu_page2_button, "field 'rlMenuPage2Button'", RelativeLayout.class);
        rlMenuPage2ButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_home_page2_button, "field 'rlHomePage2Button' and method 'onViewClicked'");
        target.rlHomePage2Button = Utils.castView(view, R.id.rl_home_page2_button, "field 'rlHomePage2Button'", RelativeLayout.class);
        rlHomePage2ButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Container for the first row of digit controls. It is bound only as a field, with no
        // click handling.
        target.page2Rl1 = Utils.findRequiredViewAsType(source, R.id.page2_rl_1, "field 'page2Rl1'", RelativeLayout.class);
        // Each digit control from rl_0_button to rl_9_button gets its own listener, and all of
        // them share onViewClicked. Adding a control means adding a field above, a block here, and
        // both matching lines in unbind().
        view = Utils.findRequiredView(source, R.id.rl_1_button, "field 'rl1Button' and method 'onViewClicked'");
        target.rl1Button = Utils.castView(view, R.id.rl_1_button, "field 'rl1Button'", RelativeLayout.class);
        rl1ButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_2_button, "field 'rl2Button' and method 'onViewClicked'");
        target.rl2Button = Utils.castView(view, R.id.rl_2_button, "field 'rl2Button'", RelativeLayout.class);
        rl2ButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_3_button, "field 'rl3Button' and method 'onViewClicked'");
        target.rl3Button = Utils.castView(view, R.id.rl_3_button, "field 'rl3Button'", RelativeLayout.class);
        rl3ButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Second digit-row container, likewise stored on the activity only.
        target.page2Rl2 = Utils.findRequiredViewAsType(source, R.id.page2_rl_2, "field 'page2Rl2'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_4_button, "field 'rl4Button' and method 'onViewClicked'");
        target.rl4Button = Utils.castView(view, R.id.rl_4_button, "field 'rl4Button'", RelativeLayout.class);
        rl4ButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_5_button, "field 'rl5Button' and method 'onViewClicked'");
        target.rl5Button = Utils.castView(view, R.id.rl_5_button, "field 'rl5Button'", RelativeLayout.class);
        rl5ButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_6_button, "field 'rl6Button' and method 'onViewClicked'");
        target.rl6Button = Utils.castView(view, R.id.rl_6_button, "field 'rl6Button'", RelativeLayout.class);
        rl6ButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Third digit-row container. It is bound only as an activity field and cleared in
        // unbind().
        target.page2Rl3 = Utils.findRequiredViewAsType(source, R.id.page2_rl_3, "field 'page2Rl3'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_7_button, "field 'rl7Button' and method 'onViewClicked'");
        target.rl7Button = Utils.castView(view, R.id.rl_7_button, "field 'rl7Button'", RelativeLayout.class);
        rl7ButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_8_button, "field 'rl8Button' and method 'onViewClicked'");
        target.rl8Button = Utils.castView(view, R.id.rl_8_button, "field 'rl8Button'", RelativeLayout.class);
        rl8ButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_9_button, "field 'rl9Button' and method 'onViewClicked'");
        target.rl9Button = Utils.castView(view, R.id.rl_9_button, "field 'rl9Button'", RelativeLayout.class);
        rl9ButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Last digit-row container. It is bound before rl_0_button, the hide control and the more
        // control that follow it.
        target.page2Rl4 = Utils.findRequiredViewAsType(source, R.id.page2_rl_4, "field 'page2Rl4'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_0_button, "field 'rl0Button' and method 'onViewClicked'");
        target.rl0Button = Utils.castView(view, R.id.rl_0_button, "field 'rl0Button'", RelativeLayout.class);
        rl0ButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // rlHidePage2Button and rlMorePage2Button are clickable like the digits. Their clicks
        // reach the same handler and carry no extra data beyond v.
        view = Utils.findRequiredView(source, R.id.rl_hide_page2_button, "field 'rlHidePage2Button' and method 'onViewClicked'");
        target.rlHidePage2Button = Utils.castView(view, R.id.rl_hide_page2_button, "field 'rlHidePage2Button'", RelativeLayout.class);
        rlHidePage2ButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_more_page2_button, "field 'rlMorePage2Button' and method 'onViewClicked'");
        target.rlMorePage2Button = Utils.castView(view, R.id.rl_more_page2_button, "field 'rlMorePage2Button'", RelativeLayout.class);
        rlMorePage2ButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // rl_tv_page_2 is the outer container of the second group, bound the same way as
        // rl_tv_page_1.
        target.rlTvPage2 = Utils.findRequiredViewAsType(source, R.id.rl_tv_page_2, "field 'rlTvPage2'", RelativeLayout.class);
        // Start of the third group. The previous and next controls follow the same four-step
        // binding.
        view = Utils.findRequiredView(source, R.id.rl_previous_button, "field 'rlPreviousButton' and method 'onViewClicked'");
        target.rlPreviousButton = Utils.castView(view, R.id.rl_previous_button, "field 'rlPreviousButton'", RelativeLayout.class);
        rlPreviousButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_next_button, "field 'rlNextButton' and method 'onViewClicked'");
        target.rlNextButton = Utils.castView(view, R.id.rl_next_button, "field 'rlNextButton'", RelativeLayout.class);
        rlNextButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Container with no listener. Only the activity field receives it.
        target.page3Rl1 = Utils.findRequiredViewAsType(source, R.id.page3_rl_1, "field 'page3Rl1'", RelativeLayout.class);
        // The rewind, play and fast-forward controls each need their own kept view field, because
        // unbind() cannot reach them through the activity once its fields are nulled.
        view = Utils.findRequiredView(source, R.id.rl_rewind_button, "field 'rlRewindButton' and method 'onViewClicked'");
        target.rlRewindButton = Utils.castView(view, R.id.rl_rewind_button, "field 'rlRewindButton'", RelativeLayout.class);
        rlRewindButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_play_button, "field 'rlPlayButton' and method 'onViewClicked'");
        target.rlPlayButton = Utils.castView(view, R.id.rl_play_button, "field 'rlPlayButton'", RelativeLayout.class);
        rlPlayButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_fast_forward_button, "field 'rlFastForwardButton' and method 'onViewClicked'");
        target.rlFastForwardButton = Utils.castView(view, R.id.rl_fast_forward_button, "field 'rlFastForwardButton'", RelativeLayout.class);
        rlFastForwardButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Second container of the third group, bound as a plain field.
        target.page3Rl2 = Utils.findRequiredViewAsType(source, R.id.page3_rl_2, "field 'page3Rl2'", RelativeLayout.class);
        // Bound the same way as the controls before it. Note that onViewClicked(View) is the only
        // method here that handles clicks.
        view = Utils.findRequiredView(source, R.id.rl_video_cassette_button, "field 'rlVideoCassetteButton' and method 'onViewClicked'");
        target.rlVideoCassetteButton = Utils.castView(view, R.id.rl_video_cassette_button, "field 'rlVideoCassetteButton'", RelativeLayout.class);
        rlVideoCassetteButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_pause_button, "field 'rlPauseButton' and method 'onViewClicked'");
        target.rlPauseButton = Utils.castView(view, R.id.rl_pause_button, "field 'rlPauseButton'", RelativeLayout.class);
        rlPauseButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_stop_button, "field 'rlStopButton' and method 'onViewClicked'");
        target.rlStopButton = Utils.castView(view, R.id.rl_stop_button, "field 'rlStopButton'", RelativeLayout.class);
        rlStopButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Last container of the third group.
        target.page3Rl3 = Utils.findRequiredViewAsType(source, R.id.page3_rl_3, "field 'page3Rl3'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_123_page3_button, "field 'rl123Page3Button' and method 'onViewClicked'");
        target.rl123Page3Button = Utils.castView(view, R.id.rl_123_page3_button, "field 'rl123Page3Button'", RelativeLayout.class);
        rl123Page3ButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Last clickable control bound. Its listener is removed last in unbind().
        view = Utils.findRequiredView(source, R.id.rl_hide_page3_button, "field 'rlHidePage3Button' and method 'onViewClicked'");
        target.rlHidePage3Button = Utils.castView(view, R.id.rl_hide_page3_button, "field 'rlHidePage3Button'", RelativeLayout.class);
        rlHidePage3ButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Outer container of the third group, bound the same way as those for the first two
        // groups.
        target.rlTvPage3 = Utils.findRequiredViewAsType(source, R.id.rl_tv_page_3, "field 'rlTvPage3'", RelativeLayout.class);
        // Found under the id recycle and cast to RecyclerView, with no click handling. Anything
        // shown in it is set up by the activity, not here.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Read into a local so the instance field can be cleared first, while the activity stays
        // reachable for the run of assignments below.
        TvBoxChooseConditionG2Activity target = this.target;
        // A null here means unbind() already ran. A second call therefore fails fast with this
        // message instead of reaching the listener calls below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any other step, so even if a later line threw, a repeated call would
        // still be rejected by the check above.
        this.target = null;

        // Nulling the activity's view fields stops them from keeping the view hierarchy reachable
        // from the activity. Activity code that reads these fields after unbind() gets null.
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
        // Declared on the activity as a TextView, matching the cast made during binding. It is
        // cleared like every other field.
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

        // Setting the listener to null removes the anonymous listener that captured the activity,
        // so the view no longer refers to it. Nulling the field then stops this binder from
        // referring to the view. Both steps repeat for each clickable control, in the order the
        // controls were bound.
        rlSwitchPage1ButtonView.setOnClickListener(null);
        rlSwitchPage1ButtonView = null;
        rlMenuPage1ButtonView.setOnClickListener(null);
        rlMenuPage1ButtonView = null;
        rlHomePage1ButtonView.setOnClickListener(null);
        rlHomePage1ButtonView = null;
        rlVoiceAddButtonView.setOnClickListener(null);
        rlVoiceAddButtonView = null;
        rlVoiceReduceButtonView.setOnClickListener(null);
        rlVoiceReduceButtonView = null;
        rlVoiceOffButtonView.setOnClickListener(null);
        rlVoiceOffButtonView = null;
        rlBackButtonView.setOnClickListener(null);
        rlBackButtonView = null;
        rlChannelAddButtonView.setOnClickListener(null);
        rlChannelAddButtonView = null;
        rlChannelReduceButtonView.setOnClickListener(null);
        rlChannelReduceButtonView = null;
        rlPointTopButtonView.setOnClickListener(null);
        rlPointTopButtonView = null;
        rlPointBottomButtonView.setOnClickListener(null);
        rlPointBottomButtonView = null;
        rlPointLeftButtonView.setOnClickListener(null);
        rlPointLeftButtonView = null;
        rlPointRightButtonView.setOnClickListener(null);
        rlPointRightButtonView = null;
        // Held here as a plain View, so clearing its listener needs no cast, even though the
        // activity field is a TextView.
        rlOkButtonView.setOnClickListener(null);
        rlOkButtonView = null;
        rl123Page1ButtonView.setOnClickListener(null);
        rl123Page1ButtonView = null;
        rlMorePage1ButtonView.setOnClickListener(null);
        rlMorePage1ButtonView = null;
        rlSwitchPage2ButtonView.setOnClickListener(null);
        rlSwitchPage2ButtonView = null;
        rlMenuPage2ButtonView.setOnClickListener(null);
        rlMenuPage2ButtonView = null;
        rlHomePage2ButtonView.setOnClickListener(null);
        rlHomePage2ButtonView = null;
        // Each digit control has its own listener instance, so each must be cleared individually.
        rl1ButtonView.setOnClickListener(null);
        rl1ButtonView = null;
        rl2ButtonView.setOnClickListener(null);
        rl2ButtonView = null;
        rl3ButtonView.setOnClickListener(null);
        rl3ButtonView = null;
        rl4ButtonView.setOnClickListener(null);
        rl4ButtonView = null;
        rl5ButtonView.setOnClickListener(null);
        rl5ButtonView = null;
        rl6ButtonView.setOnClickListener(null);
        rl6ButtonView = null;
        rl7ButtonView.setOnClickListener(null);
        rl7ButtonView = null;
        rl8ButtonView.setOnClickListener(null);
        rl8ButtonView = null;
        rl9ButtonView.setOnClickListener(null);
        rl9ButtonView = null;
        rl0ButtonView.setOnClickListener(null);
        rl0ButtonView = null;
        rlHidePage2ButtonView.setOnClickListener(null);
        rlHidePage2ButtonView = null;
        rlMorePage2ButtonView.setOnClickListener(null);
        rlMorePage2ButtonView = null;
        rlPreviousButtonView.setOnClickListener(null);
        rlPreviousButtonView = null;
        rlNextButtonView.setOnClickListener(null);
        rlNextButtonView = null;
        rlRewindButtonView.setOnClickListener(null);
        rlRewindButtonView = null;
        rlPlayButtonView.setOnClickListener(null);
        rlPlayButtonView = null;
        rlFastForwardButtonView.setOnClickListener(null);
        rlFastForwardButtonView = null;
        rlVideoCassetteButtonView.setOnClickListener(null);
        rlVideoCassetteButtonView = null;
        rlPauseButtonView.setOnClickListener(null);
        rlPauseButtonView = null;
        rlStopButtonView.setOnClickListener(null);
        rlStopButtonView = null;
        rl123Page3ButtonView.setOnClickListener(null);
        rl123Page3ButtonView = null;
        // Last clickable control. Non-clickable containers such as rlTvPage3 and recyclerView have
        // no kept field and need no listener removal.
        rlHidePage3ButtonView.setOnClickListener(null);
        rlHidePage3ButtonView = null;
    }
}
