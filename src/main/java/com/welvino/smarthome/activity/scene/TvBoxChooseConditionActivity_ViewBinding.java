/*
 * Connects the activity's layout to the activity's view fields and click handler. The constructor
 * looks up 55 views under the given root and stores each one in a field of the activity. It gives
 * 41 of those views a debounced click listener that passes the clicked view to
 * activity.onViewClicked, and keeps its own reference to each of the 41. The other 14 are looked
 * up only, with no listener. unbind reverses this: it clears the activity's fields, detaches the
 * 41 listeners and drops its own references. It must follow the constructor and may run only once
 * per instance.
 */
package com.welvino.smarthome.activity.scene;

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
 * Implements Unbinder, so the owner can release everything bound here through one unbind() call.
 * Between construction and unbind, the activity's view fields are non-null. After unbind they are
 * null, and any code in the activity that reads them must not run.
 */
public class TvBoxChooseConditionActivity_ViewBinding implements Unbinder {
  /**
   * Target of every binding and every click callback. unbind() sets it to null so that it can
   * detect a second call. The constructor never sets it to null, so a live binding keeps the
   * activity reachable until unbind runs.
   */
  private TvBoxChooseConditionActivity activity;

  /**
   * Each of these 41 fields holds the same object as the matching activity field. unbind() nulls
   * the activity's fields before it detaches the listeners, so these copies are what it still uses
   * at that point. Any new clickable view needs a field here, an assignment in the constructor and
   * a removal pair in unbind.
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
  private View rewindButton;
  private View playButton;
  private View fastForwardButton;
  private View videoCassetteButton;
  private View pauseButton;
  private View stopButton;
  private View button123Page3;
  private View hidePage3Button;

  /**
   * Must run on the UI thread, because it calls setOnClickListener on live views. source must be
   * the inflated root that contains all 55 ids. If any id is missing, or a view has the wrong
   * class, the constructor throws part way through. Views bound before the failure stay assigned,
   * and no binding object is returned, so unbind cannot reach them.
   */
  @UiThread
  public TvBoxChooseConditionActivity_ViewBinding(final TvBoxChooseConditionActivity activity, View source) {
    // Assigned first, because every listener created below calls back through this same activity
    // instance.
    this.activity = activity;

    // note; 找到 id 为 R.id.rl_switch_page1_button 的控件，
    // note; 之后调用 activity.onViewClicked(view) 来处理点击
    View view;
    // The description string is used only in the error message. For example, if the inflated
    // layout has no rl_switch_page1_button, the exception names field rlSwitchPage1Button and
    // method onViewClicked. That points straight at the mismatched declaration.
    view = Utils.findRequiredView(source, R.id.rl_switch_page1_button, "field 'rlSwitchPage1Button' and method 'onViewClicked'");
    // note;  转换为 RelativeLayout 赋值给 activity 的 rlSwitchPage1Button 字段
    activity.rlSwitchPage1Button = Utils.castView(view, R.id.rl_switch_page1_button, "field 'rlSwitchPage1Button'", RelativeLayout.class);
    // Stores the raw View rather than the cast RelativeLayout, because unbind only needs
    // setOnClickListener, which every View has.
    switchPage1Button = view;
    // DebouncingOnClickListener drops a click that arrives before the previous click handled
    // through such a listener has been re-enabled. Two fast taps on the same or different buttons
    // then reach onViewClicked once, not twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view in this class calls this same method with the clicked view. The
        // activity must tell buttons apart, for example by v.getId(). Adding a button here without
        // a matching case there gives a click that does nothing.
        activity.onViewClicked(v);
      }
    });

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

    // Looked up and cast in one step, because this container gets no listener. It needs no
    // separate View field and nothing to detach in unbind.
    activity.page1Rl1 = Utils.findRequiredViewAsType(source, R.id.page1_rl_1, "field 'page1Rl1'", RelativeLayout.class);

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

    // Another layout-only container. Like page1Rl1, only its activity field is cleared in unbind.
    activity.page1Rl2 = Utils.findRequiredViewAsType(source, R.id.page1_rl_2, "field 'page1Rl2'", RelativeLayout.class);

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
    // Cast to TextView, not RelativeLayout like the other clickable views. If rl_ok_button in the
    // layout were not a TextView or subclass, castView would throw here, at the OK button.
    activity.rlOkButton = Utils.castView(view, R.id.rl_ok_button, "field 'rlOkButton'", TextView.class);
    okButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });

    // Last container bound before the rl_tv_page_1 block. The views are looked up in layout order,
    // but the order only affects which view fails first when the layout is wrong.
    activity.page1Rl3 = Utils.findRequiredViewAsType(source, R.id.page1_rl_3, "field 'page1Rl3'", RelativeLayout.class);

    // Matching is by resource id only, so two buttons with the same label in different page blocks
    // are told apart by their ids. Here that is rl_123_page1_button, and later
    // rl_123_page3_button.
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

    // Container for the first block of controls. The activity can show or hide it as a whole
    // through this field, with no listener involved.
    activity.rlTvPage1 = Utils.findRequiredViewAsType(source, R.id.rl_tv_page_1, "field 'rlTvPage1'", RelativeLayout.class);

    // Starts the second page block. Its switch, menu and home buttons have their own ids, distinct
    // from the page-1 ones, and so their own fields and listeners.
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

    // Digit buttons 1 through 0 each get a separate listener that calls the same onViewClicked.
    // The digit is known only from the clicked view's id, not from any value passed here.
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

    // Row container between the digit rows. It gets no click handling, so taps on the container
    // area outside its children do not reach onViewClicked through this class.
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

    // Third digit-row container, bound by type only, like page2Rl1 and page2Rl2.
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

    // Fourth row container. It is bound before rl_0_button, following the layout order used
    // throughout.
    activity.page2Rl4 = Utils.findRequiredViewAsType(source, R.id.page2_rl_4, "field 'page2Rl4'", RelativeLayout.class);

    // button0 is bound after button9. The field order follows the layout, not the digit's value.
    view = Utils.findRequiredView(source, R.id.rl_0_button, "field 'rl0Button' and method 'onViewClicked'");
    activity.rl0Button = Utils.castView(view, R.id.rl_0_button, "field 'rl0Button'", RelativeLayout.class);
    button0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });

    // Hide buttons exist for page 2 and page 3 under separate ids. Each is handled only by
    // onViewClicked, so this class does not itself show or hide anything.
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

    // Container for the second page block. Together with rlTvPage1 and rlTvPage3, it gives the
    // activity one field per page.
    activity.rlTvPage2 = Utils.findRequiredViewAsType(source, R.id.rl_tv_page_2, "field 'rlTvPage2'", RelativeLayout.class);

    // Start of the third page block. Its transport buttons follow the same find, cast, store and
    // listen steps as the others.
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

    // Row container within the third block, with no listener.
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

    // Bound like the other transport buttons. Which action it triggers is decided entirely in
    // onViewClicked.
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

    // Last row container of the third block.
    activity.page3Rl3 = Utils.findRequiredViewAsType(source, R.id.page3_rl_3, "field 'page3Rl3'", RelativeLayout.class);

    // Page-3 counterpart of rl123Page1Button. It is a separate field and listener with the same
    // handler.
    view = Utils.findRequiredView(source, R.id.rl_123_page3_button, "field 'rl123Page3Button' and method 'onViewClicked'");
    activity.rl123Page3Button = Utils.castView(view, R.id.rl_123_page3_button, "field 'rl123Page3Button'", RelativeLayout.class);
    button123Page3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });

    // Last clickable view bound. Its field hidePage3Button is also the last one detached in
    // unbind.
    view = Utils.findRequiredView(source, R.id.rl_hide_page3_button, "field 'rlHidePage3Button' and method 'onViewClicked'");
    activity.rlHidePage3Button = Utils.castView(view, R.id.rl_hide_page3_button, "field 'rlHidePage3Button'", RelativeLayout.class);
    hidePage3Button = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });

    // Container for the third page block, bound by type only.
    activity.rlTvPage3 = Utils.findRequiredViewAsType(source, R.id.rl_tv_page_3, "field 'rlTvPage3'", RelativeLayout.class);

    // The RecyclerView is only looked up here. Its adapter and layout manager, if any, are not set
    // in this class, so they must be attached elsewhere before it shows anything.
    activity.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the field into a local first, so the field can be set to null before the clearing
    // steps while they still work on the same activity.
    TvBoxChooseConditionActivity activity = this.activity;
    // Guards against a double call. After the first unbind, activity is null, so a second call
    // throws IllegalStateException with "Bindings already cleared.". It does not silently pass, or
    // fail later with a NullPointerException on the listener fields.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so even if a later step threw, a retry would hit the guard
    // above instead of running the partial work again.
    this.activity = null;

    // All 55 activity view fields are set to null, both the clickable ones and the layout-only
    // ones. Code in the activity that runs after unbind and reads any of them gets null.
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
    // rlOkButton is cleared here like the rest, even though its type differs.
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
    activity.rl0Button = null;
    activity.rlHidePage2Button = null;
    activity.rlMorePage2Button = null;
    activity.rlTvPage2 = null;
    activity.rlPreviousButton = null;
    activity.rlNextButton = null;
    activity.page3Rl1 = null;
    activity.rlRewindButton = null;
    activity.rlPlayButton = null;
    activity.rlFastForwardButton = null;
    activity.page3Rl2 = null;
    activity.rlVideoCassetteButton = null;
    activity.rlPauseButton = null;
    activity.rlStopButton = null;
    activity.page3Rl3 = null;
    activity.rl123Page3Button = null;
    activity.rlHidePage3Button = null;
    activity.rlTvPage3 = null;
    // The RecyclerView field is cleared, but its adapter is not touched here.
    activity.recyclerView = null;

    // note; 为控件去除 listener
    switchPage1Button.setOnClickListener(null);
    // Each reference is cleared right after its listener is removed. That pair must stay together
    // for every clickable view added to the constructor.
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
    okButton.setOnClickListener(null);
    okButton = null;
    button123Page1.setOnClickListener(null);
    button123Page1 = null;
    morePage1Button.setOnClickListener(null);
    morePage1Button = null;
    switchPage2Button.setOnClickListener(null);
    switchPage2Button = null;
    menuPage2Button.setOnClickListener(null);
    menuPage2Button = null;
    homePage2Button.setOnClickListener(null);
    homePage2Button = null;
    // Digit buttons are detached in the same order they were bound, from button1 up to button0.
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
    button123Page3.setOnClickListener(null);
    button123Page3 = null;
    // Last of the 41 detach pairs. After this, the binding holds no reference to the activity or
    // its views.
    hidePage3Button.setOnClickListener(null);
    hidePage3Button = null;
  }
}
