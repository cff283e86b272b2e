/*
 * Connects a TvRemoteActivity to the views of its inflated layout and later disconnects it. The
 * constructor looks up every control by resource id under the given source view and stores it into
 * the matching field of the activity. For each clickable control it also keeps the raw View in a
 * field of this binder and attaches a DebouncingOnClickListener that forwards the click to
 * activity.onViewClicked. unbind() reverses this: it clears the activity's view fields, then
 * detaches each listener through the raw references kept here. Binding must happen before the
 * activity reads any of those fields, and unbind may run only once afterwards.
 */
package com.welvino.smarthome.activity.device.detail.infrared.g2;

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
 * Holds two kinds of state. The first is the bound activity, whose presence marks the binding as
 * live. The second is one View reference per clickable control, needed because unbind clears the
 * activity's own fields before it removes listeners. Container views with no click handling get no
 * field here.
 */
public class TvRemoteActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and set back to null by unbind; a null value is how unbind detects a
     * second call and throws instead of clearing twice.
     */
    private TvRemoteActivity activity;
    /**
     * Each of these fields mirrors one clickable control and is typed as plain View rather than
     * RelativeLayout or TextView, since unbind only needs setOnClickListener. They are assigned in
     * the same order as the lookups in the constructor and cleared in that order in unbind.
     */
    private View switchPage1Button;
    private View menuPage1Button;
    private View homePage1Button;
    private View voiceAddButton;
    private View voiceReduceButton;
    private View voiceOffButton;
    private View backButton;
    private View channelAddButton;
    private View channelReduceButton;
    private View pointTopButton;
    private View pointBottomButton;
    private View pointLeftButton;
    private View pointRightButton;
    private View okButton;
    private View button123Page1;
    private View morePage1Button;
    private View switchPage2Button;
    private View menuPage2Button;
    private View homePage2Button;
    /**
     * The digit fields are listed 1 through 9 then 0, the same order used by the constructor and
     * by unbind.
     */
    private View button1;
    private View button2;
    private View button3;
    private View button4;
    private View button5;
    private View button6;
    private View button7;
    private View button8;
    private View button9;
    private View button0;
    private View hidePage2Button;
    private View morePage2Button;
    private View previousButton;
    private View nextButton;
    private View avButton;
    private View rewindButton;
    private View playButton;
    private View fastForwardButton;
    private View videoCassetteButton;
    private View pauseButton;
    private View stopButton;
    private View redButton;
    private View greenButton;
    private View yellowButton;
    private View blueButton;
    private View button123Page3;
    private View hidePage3Button;

    /**
     * Must run on the UI thread, as marked, because it reads and changes views. Every lookup is
     * required: if the layout under source lacks an id, or a view there has a type other than the
     * one given to castView, ButterKnife's Utils throws IllegalStateException with the quoted
     * description. The constructor stops at that point and leaves the fields assigned so far in
     * place. Example: a layout without rl_av_button makes the av lookup throw after all page 1 and
     * page 2 controls have already been bound.
     */
    @UiThread
    public TvRemoteActivity_ViewBinding(final TvRemoteActivity activity, View source) {
        this.activity = activity;

        // Reused scratch variable. Each clickable control is found once as a plain View, cast for
        // the activity field, kept raw for this binder and given its listener, before the next
        // lookup overwrites it.
        View view;
        // The description string is used only in the exception message when the id is missing. It
        // names both the activity field and the click method that depend on this view.
        view = Utils.findRequiredView(source, R.id.rl_switch_page1_button, "field 'rlSwitchPage1Button' and method 'onViewClicked'");
        // castView checks that the found view is a RelativeLayout before it is stored into the
        // activity field. A different class produces an IllegalStateException here rather than a
        // ClassCastException later in the activity.
        activity.rlSwitchPage1Button = Utils.castView(view, R.id.rl_switch_page1_button, "field 'rlSwitchPage1Button'", RelativeLayout.class);
        // Keeps the uncast view so unbind can detach the listener after the activity's field has
        // been nulled.
        switchPage1Button = view;
        // DebouncingOnClickListener ignores a click that arrives while its shared enabled flag is
        // off. The flag is turned off on each accepted click and turned back on by a runnable
        // posted to the view. Two taps dispatched before that runnable runs, even on two different
        // buttons, therefore produce only one onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every control forwards to the same activity method with the clicked view, so the
                // activity has to tell buttons apart, for example by v.getId(). The anonymous
                // listener captures the activity, which is why unbind removes it.
                activity.onViewClicked(v);
            }
        });
        // Each remaining clickable control goes through the same four steps: find the required
        // view, cast and store it in the activity, keep the raw view, and attach a forwarding
        // listener.
        view = Utils.findRequiredView(source, R.id.rl_menu_page1_button, "field 'rlMenuPage1Button' and method 'onViewClicked'");
        activity.rlMenuPage1Button = Utils.castView(view, R.id.rl_menu_page1_button, "field 'rlMenuPage1Button'", RelativeLayout.class);
        menuPage1Button = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_home_page1_button, "field 'rlHomePage1Button' and method 'onViewClicked'");
        activity.rlHomePage1Button = Utils.castView(view, R.id.rl_home_page1_button, "field 'rlHomePage1Button'", RelativeLayout.class);
        homePage1Button = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        // Containers such as this one are bound with findRequiredViewAsType, which does the lookup
        // and the cast in one call. They get no listener and so no raw View field here; unbind
        // only nulls them in the activity.
        activity.page1Rl1 = Utils.findRequiredViewAsType(source, R.id.page1_rl_1, "field 'page1Rl1'", RelativeLayout.class);
        // Here the pattern resumes for the next group of clickable controls.
        view = Utils.findRequiredView(source, R.id.rl_voice_add_button, "field 'rlVoiceAddButton' and method 'onViewClicked'");
        activity.rlVoiceAddButton = Utils.castView(view, R.id.rl_voice_add_button, "field 'rlVoiceAddButton'", RelativeLayout.class);
        voiceAddButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_voice_reduce_button, "field 'rlVoiceReduceButton' and method 'onViewClicked'");
        activity.rlVoiceReduceButton = Utils.castView(view, R.id.rl_voice_reduce_button, "field 'rlVoiceReduceButton'", RelativeLayout.class);
        voiceReduceButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_voice_off_button, "field 'rlVoiceOffButton' and method 'onViewClicked'");
        activity.rlVoiceOffButton = Utils.castView(view, R.id.rl_voice_off_button, "field 'rlVoiceOffButton'", RelativeLayout.class);
        voiceOffButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_back_button, "field 'rlBackButton' and method 'onViewClicked'");
        activity.rlBackButton = Utils.castView(view, R.id.rl_back_button, "field 'rlBackButton'", RelativeLayout.class);
        backButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_channel_add_button, "field 'rlChannelAddButton' and method 'onViewClicked'");
        activity.rlChannelAddButton = Utils.castView(view, R.id.rl_channel_add_button, "field 'rlChannelAddButton'", RelativeLayout.class);
        channelAddButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_channel_reduce_button, "field 'rlChannelReduceButton' and method 'onViewClicked'");
        activity.rlChannelReduceButton = Utils.castView(view, R.id.rl_channel_reduce_button, "field 'rlChannelReduceButton'", RelativeLayout.class);
        channelReduceButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        // page1Rl2 is looked up between the channel controls and the direction controls. As with
        // every container, a missing page1_rl_2 id stops binding of all controls after it.
        activity.page1Rl2 = Utils.findRequiredViewAsType(source, R.id.page1_rl_2, "field 'page1Rl2'", RelativeLayout.class);
        // The four direction controls and OK are bound in top, bottom, left, right, OK order, and
        // each forwards to onViewClicked like the others.
        view = Utils.findRequiredView(source, R.id.rl_point_top_button, "field 'rlPointTopButton' and method 'onViewClicked'");
        activity.rlPointTopButton = Utils.castView(view, R.id.rl_point_top_button, "field 'rlPointTopButton'", RelativeLayout.class);
        pointTopButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_point_bottom_button, "field 'rlPointBottomButton' and method 'onViewClicked'");
        activity.rlPointBottomButton = Utils.castView(view, R.id.rl_point_bottom_button, "field 'rlPointBottomButton'", RelativeLayout.class);
        pointBottomButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_point_left_button, "field 'rlPointLeftButton' and method 'onViewClicked'");
        activity.rlPointLeftButton = Utils.castView(view, R.id.rl_point_left_button, "field 'rlPointLeftButton'", RelativeLayout.class);
        pointLeftButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_point_right_button, "field 'rlPointRightButton' and method 'onViewClicked'");
        activity.rlPointRightButton = Utils.castView(view, R.id.rl_point_right_button, "field 'rlPointRightButton'", RelativeLayout.class);
        pointRightButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_ok_button, "field 'rlOkButton' and method 'onViewClicked'");
        // Unlike the other clickable controls, the OK control is cast to TextView, so the activity
        // field rlOkButton must be declared as TextView or a supertype of it. A layout element
        // that is not a TextView makes this cast throw.
        activity.rlOkButton = Utils.castView(view, R.id.rl_ok_button, "field 'rlOkButton'", TextView.class);
        okButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        activity.page1Rl3 = Utils.findRequiredViewAsType(source, R.id.page1_rl_3, "field 'page1Rl3'", RelativeLayout.class);
        // The binder's field for this view is button123Page1, while the id and the activity field
        // are rl_123_page1_button and rl123Page1Button. The pairing comes from the assignment
        // below, not from the names.
        view = Utils.findRequiredView(source, R.id.rl_123_page1_button, "field 'rl123Page1Button' and method 'onViewClicked'");
        activity.rl123Page1Button = Utils.castView(view, R.id.rl_123_page1_button, "field 'rl123Page1Button'", RelativeLayout.class);
        button123Page1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_more_page1_button, "field 'rlMorePage1Button' and method 'onViewClicked'");
        activity.rlMorePage1Button = Utils.castView(view, R.id.rl_more_page1_button, "field 'rlMorePage1Button'", RelativeLayout.class);
        morePage1Button = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        // rlTvPage1 is the first of three page containers. The lookup order walks page 1's
        // controls and rows, then this container, then page 2 and page 3 the same way, and ends
        // with the page 3 container and the list.
        activity.rlTvPage1 = Utils.findRequiredViewAsType(source, R.id.rl_tv_page_1, "field 'rlTvPage1'", RelativeLayout.class);
        // Page 2 repeats switch, menu and home controls under their own ids. Each one is a
        // separate view with its own listener and its own field, so the activity receives
        // different ids from the page 1 and page 2 versions.
        view = Utils.findRequiredView(source, R.id.rl_switch_page2_button, "field 'rlSwitchPage2Button' and method 'onViewClicked'");
        activity.rlSwitchPage2Button = Utils.castView(view, R.id.rl_switch_page2_button, "field 'rlSwitchPage2Button'", RelativeLayout.class);
        switchPage2Button = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_menu_page2_button, "field 'rlMenuPage2Button' and method 'onViewClicked'");
        activity.rlMenuPage2Button = Utils.castView(view, R.id.rl_menu_page2_button, "field 'rlMenuPage2Button'", RelativeLayout.class);
        menuPage2Button = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_home_page2_button, "field 'rlHomePage2Button' and method 'onViewClicked'");
        activity.rlHomePage2Button = Utils.castView(view, R.id.rl_home_page2_button, "field 'rlHomePage2Button'", RelativeLayout.class);
        homePage2Button = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        activity.page2Rl1 = Utils.findRequiredViewAsType(source, R.id.page2_rl_1, "field 'page2Rl1'", RelativeLayout.class);
        // In lookup order the digits come in groups of three, separated by the page2Rl2 and
        // page2Rl3 container lookups. This order only decides which missing id is reported first.
        view = Utils.findRequiredView(source, R.id.rl_1_button, "field 'rl1Button' and method 'onViewClicked'");
        activity.rl1Button = Utils.castView(view, R.id.rl_1_button, "field 'rl1Button'", RelativeLayout.class);
        button1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_2_button, "field 'rl2Button' and method 'onViewClicked'");
        activity.rl2Button = Utils.castView(view, R.id.rl_2_button, "field 'rl2Button'", RelativeLayout.class);
        button2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_3_button, "field 'rl3Button' and method 'onViewClicked'");
        activity.rl3Button = Utils.castView(view, R.id.rl_3_button, "field 'rl3Button'", RelativeLayout.class);
        button3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        activity.page2Rl2 = Utils.findRequiredViewAsType(source, R.id.page2_rl_2, "field 'page2Rl2'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_4_button, "field 'rl4Button' and method 'onViewClicked'");
        activity.rl4Button = Utils.castView(view, R.id.rl_4_button, "field 'rl4Button'", RelativeLayout.class);
        button4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_5_button, "field 'rl5Button' and method 'onViewClicked'");
        activity.rl5Button = Utils.castView(view, R.id.rl_5_button, "field 'rl5Button'", RelativeLayout.class);
        button5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_6_button, "field 'rl6Button' and method 'onViewClicked'");
        activity.rl6Button = Utils.castView(view, R.id.rl_6_button, "field 'rl6Button'", RelativeLayout.class);
        button6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        activity.page2Rl3 = Utils.findRequiredViewAsType(source, R.id.page2_rl_3, "field 'page2Rl3'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_7_button, "field 'rl7Button' and method 'onViewClicked'");
        activity.rl7Button = Utils.castView(view, R.id.rl_7_button, "field 'rl7Button'", RelativeLayout.class);
        button7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_8_button, "field 'rl8Button' and method 'onViewClicked'");
        activity.rl8Button = Utils.castView(view, R.id.rl_8_button, "field 'rl8Button'", RelativeLayout.class);
        button8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_9_button, "field 'rl9Button' and method 'onViewClicked'");
        activity.rl9Button = Utils.castView(view, R.id.rl_9_button, "field 'rl9Button'", RelativeLayout.class);
        button9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        activity.page2Rl4 = Utils.findRequiredViewAsType(source, R.id.page2_rl_4, "field 'page2Rl4'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_0_button, "field 'rl0Button' and method 'onViewClicked'");
        activity.rl0Button = Utils.castView(view, R.id.rl_0_button, "field 'rl0Button'", RelativeLayout.class);
        button0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        // Like every control here, the hide and more controls of page 2 reach the activity only as
        // a view passed to onViewClicked; its id is the only thing that separates them from the
        // page 1 and page 3 controls.
        view = Utils.findRequiredView(source, R.id.rl_hide_page2_button, "field 'rlHidePage2Button' and method 'onViewClicked'");
        activity.rlHidePage2Button = Utils.castView(view, R.id.rl_hide_page2_button, "field 'rlHidePage2Button'", RelativeLayout.class);
        hidePage2Button = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_more_page2_button, "field 'rlMorePage2Button' and method 'onViewClicked'");
        activity.rlMorePage2Button = Utils.castView(view, R.id.rl_more_page2_button, "field 'rlMorePage2Button'", RelativeLayout.class);
        morePage2Button = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        // rlTvPage2, like rlTvPage1 and rlTvPage3, is a container lookup with no listener.
        activity.rlTvPage2 = Utils.findRequiredViewAsType(source, R.id.rl_tv_page_2, "field 'rlTvPage2'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_previous_button, "field 'rlPreviousButton' and method 'onViewClicked'");
        activity.rlPreviousButton = Utils.castView(view, R.id.rl_previous_button, "field 'rlPreviousButton'", RelativeLayout.class);
        previousButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_next_button, "field 'rlNextButton' and method 'onViewClicked'");
        activity.rlNextButton = Utils.castView(view, R.id.rl_next_button, "field 'rlNextButton'", RelativeLayout.class);
        nextButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_av_button, "field 'rlAvButton' and method 'onViewClicked'");
        activity.rlAvButton = Utils.castView(view, R.id.rl_av_button, "field 'rlAvButton'", RelativeLayout.class);
        avButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        activity.page3Rl1 = Utils.findRequiredViewAsType(source, R.id.page3_rl_1, "field 'page3Rl1'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_rewind_button, "field 'rlRewindButton' and method 'onViewClicked'");
        activity.rlRewindButton = Utils.castView(view, R.id.rl_rewind_button, "field 'rlRewindButton'", RelativeLayout.class);
        rewindButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_play_button, "field 'rlPlayButton' and method 'onViewClicked'");
        activity.rlPlayButton = Utils.castView(view, R.id.rl_play_button, "field 'rlPlayButton'", RelativeLayout.class);
        playButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_fast_forward_button, "field 'rlFastForwardButton' and method 'onViewClicked'");
        activity.rlFastForwardButton = Utils.castView(view, R.id.rl_fast_forward_button, "field 'rlFastForwardButton'", RelativeLayout.class);
        fastForwardButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        activity.page3Rl2 = Utils.findRequiredViewAsType(source, R.id.page3_rl_2, "field 'page3Rl2'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_video_cassette_button, "field 'rlVideoCassetteButton' and method 'onViewClicked'");
        activity.rlVideoCassetteButton = Utils.castView(view, R.id.rl_video_cassette_button, "field 'rlVideoCassetteButton'", RelativeLayout.class);
        videoCassetteButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_pause_button, "field 'rlPauseButton' and method 'onViewClicked'");
        activity.rlPauseButton = Utils.castView(view, R.id.rl_pause_button, "field 'rlPauseButton'", RelativeLayout.class);
        pauseButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_stop_button, "field 'rlStopButton' and method 'onViewClicked'");
        activity.rlStopButton = Utils.castView(view, R.id.rl_stop_button, "field 'rlStopButton'", RelativeLayout.class);
        stopButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        // In lookup order, page3Rl3 separates the video cassette, pause and stop controls from the
        // four color controls.
        activity.page3Rl3 = Utils.findRequiredViewAsType(source, R.id.page3_rl_3, "field 'page3Rl3'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_red_button, "field 'rlRedButton' and method 'onViewClicked'");
        activity.rlRedButton = Utils.castView(view, R.id.rl_red_button, "field 'rlRedButton'", RelativeLayout.class);
        redButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_green_button, "field 'rlGreenButton' and method 'onViewClicked'");
        activity.rlGreenButton = Utils.castView(view, R.id.rl_green_button, "field 'rlGreenButton'", RelativeLayout.class);
        greenButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_yellow_button, "field 'rlYellowButton' and method 'onViewClicked'");
        activity.rlYellowButton = Utils.castView(view, R.id.rl_yellow_button, "field 'rlYellowButton'", RelativeLayout.class);
        yellowButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        activity.page3Rl4 = Utils.findRequiredViewAsType(source, R.id.page3_rl_4, "field 'page3Rl4'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_blue_button, "field 'rlBlueButton' and method 'onViewClicked'");
        activity.rlBlueButton = Utils.castView(view, R.id.rl_blue_button, "field 'rlBlueButton'", RelativeLayout.class);
        blueButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        // page3Rl5 is the last row container. After it, only page 3's 123 and hide controls, the
        // page 3 container and the RecyclerView remain.
        activity.page3Rl5 = Utils.findRequiredViewAsType(source, R.id.page3_rl_5, "field 'page3Rl5'", RelativeLayout.class);
        // Page 3 has its own 123 and hide controls. They are views separate from the page 1 and
        // page 2 ones, each with its own listener, yet all still reach the same onViewClicked.
        view = Utils.findRequiredView(source, R.id.rl_123_page3_button, "field 'rl123Page3Button' and method 'onViewClicked'");
        activity.rl123Page3Button = Utils.castView(view, R.id.rl_123_page3_button, "field 'rl123Page3Button'", RelativeLayout.class);
        button123Page3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_hide_page3_button, "field 'rlHidePage3Button' and method 'onViewClicked'");
        activity.rlHidePage3Button = Utils.castView(view, R.id.rl_hide_page3_button, "field 'rlHidePage3Button'", RelativeLayout.class);
        hidePage3Button = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        activity.rlTvPage3 = Utils.findRequiredViewAsType(source, R.id.rl_tv_page_3, "field 'rlTvPage3'", RelativeLayout.class);
        // The list is the only RecyclerView bound here, and its id, recycle, differs from its
        // field name. It gets no click listener from this binder.
        activity.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local before the field is cleared, so the rest of the method can still reach
        // the activity's fields.
        TvRemoteActivity activity = this.activity;
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any view is touched, so a repeat call fails at the check above even if
        // this call stops partway.
        this.activity = null;

        // Nulls all 62 view fields of the activity, clickable controls and containers alike.
        // Activity code that reads them after unbind sees null instead of a view from a released
        // layout.
        activity.rlSwitchPage1Button = null;
        activity.rlMenuPage1Button = null;
        activity.rlHomePage1Button = null;
        activity.page1Rl1 = null;
        activity.rlVoiceAddButton = null;
        activity.rlVoiceReduceButton = null;
        activity.rlVoiceOffButton = null;
        activity.rlBackButton = null;
        activity.rlChannelAddButton = null;
        activity.rlChannelReduceButton = null;
        activity.page1Rl2 = null;
        activity.rlPointTopButton = null;
        activity.rlPointBottomButton = null;
        activity.rlPointLeftButton = null;
        activity.rlPointRightButton = null;
        activity.rlOkButton = null;
        activity.page1Rl3 = null;
        activity.rl123Page1Button = null;
        activity.rlMorePage1Button = null;
        activity.rlTvPage1 = null;
        activity.rlSwitchPage2Button = null;
        activity.rlMenuPage2Button = null;
        activity.rlHomePage2Button = null;
        activity.page2Rl1 = null;
        activity.rl1Button = null;
        activity.rl2Button = null;
        activity.rl3Button = null;
        activity.page2Rl2 = null;
        activity.rl4Button = null;
        activity.rl5Button = null;
        activity.rl6Button = null;
        activity.page2Rl3 = null;
        activity.rl7Button = null;
        activity.rl8Button = null;
        activity.rl9Button = null;
        activity.page2Rl4 = null;
        // rl0Button is nulled after page2Rl4, mirroring the constructor's order. The order of
        // these null assignments does not affect the result.
        activity.rl0Button = null;
        activity.rlHidePage2Button = null;
        activity.rlMorePage2Button = null;
        activity.rlTvPage2 = null;
        activity.rlPreviousButton = null;
        activity.rlNextButton = null;
        activity.rlAvButton = null;
        activity.page3Rl1 = null;
        activity.rlRewindButton = null;
        activity.rlPlayButton = null;
        activity.rlFastForwardButton = null;
        activity.page3Rl2 = null;
        activity.rlVideoCassetteButton = null;
        activity.rlPauseButton = null;
        activity.rlStopButton = null;
        activity.page3Rl3 = null;
        activity.rlRedButton = null;
        activity.rlGreenButton = null;
        activity.rlYellowButton = null;
        activity.page3Rl4 = null;
        activity.rlBlueButton = null;
        activity.page3Rl5 = null;
        activity.rl123Page3Button = null;
        activity.rlHidePage3Button = null;
        activity.rlTvPage3 = null;
        activity.recyclerView = null;

        // Detaches each forwarding listener through the raw reference kept by the constructor,
        // then drops that reference. Removing the listener matters because each one holds the
        // activity. Without this, a view that outlives the activity would keep it reachable and
        // could still call onViewClicked.
        switchPage1Button.setOnClickListener(null);
        switchPage1Button = null;
        menuPage1Button.setOnClickListener(null);
        menuPage1Button = null;
        homePage1Button.setOnClickListener(null);
        homePage1Button = null;
        voiceAddButton.setOnClickListener(null);
        voiceAddButton = null;
        voiceReduceButton.setOnClickListener(null);
        voiceReduceButton = null;
        voiceOffButton.setOnClickListener(null);
        voiceOffButton = null;
        backButton.setOnClickListener(null);
        backButton = null;
        channelAddButton.setOnClickListener(null);
        channelAddButton = null;
        channelReduceButton.setOnClickListener(null);
        channelReduceButton = null;
        pointTopButton.setOnClickListener(null);
        pointTopButton = null;
        pointBottomButton.setOnClickListener(null);
        pointBottomButton = null;
        pointLeftButton.setOnClickListener(null);
        pointLeftButton = null;
        pointRightButton.setOnClickListener(null);
        pointRightButton = null;
        // The OK control is released like the rest; as a plain View reference it needs no TextView
        // cast here.
        okButton.setOnClickListener(null);
        okButton = null;
        button123Page1.setOnClickListener(null);
        button123Page1 = null;
        morePage1Button.setOnClickListener(null);
        morePage1Button = null;
        // The page 2 switch, menu and home views are distinct from their page 1 counterparts, so
        // each needs its own listener removal.
        switchPage2Button.setOnClickListener(null);
        switchPage2Button = null;
        menuPage2Button.setOnClickListener(null);
        menuPage2Button = null;
        homePage2Button.setOnClickListener(null);
        homePage2Button = null;
        // Digit listeners are removed 1 through 9 then 0, matching the constructor.
        button1.setOnClickListener(null);
        button1 = null;
        button2.setOnClickListener(null);
        button2 = null;
        button3.setOnClickListener(null);
        button3 = null;
        button4.setOnClickListener(null);
        button4 = null;
        button5.setOnClickListener(null);
        button5 = null;
        button6.setOnClickListener(null);
        button6 = null;
        button7.setOnClickListener(null);
        button7 = null;
        button8.setOnClickListener(null);
        button8 = null;
        button9.setOnClickListener(null);
        button9 = null;
        button0.setOnClickListener(null);
        button0 = null;
        hidePage2Button.setOnClickListener(null);
        hidePage2Button = null;
        morePage2Button.setOnClickListener(null);
        morePage2Button = null;
        previousButton.setOnClickListener(null);
        previousButton = null;
        nextButton.setOnClickListener(null);
        nextButton = null;
        avButton.setOnClickListener(null);
        avButton = null;
        // The playback and color controls are released in the same way. None of these binder
        // fields is read again after being set to null.
        rewindButton.setOnClickListener(null);
        rewindButton = null;
        playButton.setOnClickListener(null);
        playButton = null;
        fastForwardButton.setOnClickListener(null);
        fastForwardButton = null;
        videoCassetteButton.setOnClickListener(null);
        videoCassetteButton = null;
        pauseButton.setOnClickListener(null);
        pauseButton = null;
        stopButton.setOnClickListener(null);
        stopButton = null;
        redButton.setOnClickListener(null);
        redButton = null;
        greenButton.setOnClickListener(null);
        greenButton = null;
        yellowButton.setOnClickListener(null);
        yellowButton = null;
        blueButton.setOnClickListener(null);
        blueButton = null;
        button123Page3.setOnClickListener(null);
        button123Page3 = null;
        hidePage3Button.setOnClickListener(null);
        // This is the last of the 46 clickable controls. The containers and the RecyclerView have
        // no listener to detach, so they appear only in the nulling above.
        hidePage3Button = null;
    }
}
