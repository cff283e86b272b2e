/*
 * Binds the views of a TvRemoteMatchG6Activity layout to that activity's fields and sends its
 * clicks back to it, using the Butter Knife helper classes. The constructor looks up each id under
 * the given source view, checks it against the declared widget class and stores it on the target.
 * For 49 of those ids it also keeps the raw View in a private field and attaches a debounced
 * listener that forwards every click to target.onViewClicked. The other 18 ids are stored with no
 * listener. unbind undoes all of this once: it nulls the 67 target fields, detaches each listener
 * and drops the kept views.
 */
package com.welvino.smarthome.activity.device.detail.infrared.g6;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvino.smarthome.R;

/**
 * Implements the Unbinder contract: the owner keeps this object and calls unbind once when its
 * views go away. Apart from the target, the only state held is the 49 views that carry listeners.
 */
public class TvRemoteMatchG6Activity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind. A null value marks the bindings as already
   * released, which is what lets a second unbind call fail fast instead of touching fields that
   * are already null.
   */
  private TvRemoteMatchG6Activity target;

  /**
   * Each private field keeps the exact View that received a click listener, typed as plain View
   * because unbind only calls setOnClickListener(null) on it. The target's typed field is nulled
   * separately, so unbind can't use it to find the view again.
   */
  private View switchPage1ButtonView;
  private View menuPage1ButtonView;
  private View homePage1ButtonView;
  private View voiceAddButtonView;
  private View voiceReduceButtonView;
  private View voiceOffButtonView;
  private View backButtonView;
  private View channelAddButtonView;
  private View channelReduceButtonView;
  private View pointTopButtonView;
  private View pointBottomButtonView;
  private View pointLeftButtonView;
  private View pointRightButtonView;
  private View okButtonView;
  /**
   * button123Page1View and button123Page3View belong to ids whose names begin with 123. The field
   * names move the digits because a Java identifier can't start with a digit.
   */
  private View button123Page1View;
  private View morePage1ButtonView;
  private View switchPage2ButtonView;
  private View menuPage2ButtonView;
  private View homePage2ButtonView;
  private View button1View;
  private View button2View;
  private View button3View;
  private View button4View;
  private View button5View;
  private View button6View;
  private View button7View;
  private View button8View;
  private View button9View;
  /**
   * button0View comes after button9View, matching the order in which the constructor binds the
   * digit keys and the order in which unbind detaches them.
   */
  private View button0View;
  private View hidePage2ButtonView;
  private View morePage2ButtonView;
  private View previousButtonView;
  private View nextButtonView;
  private View avButtonView;
  private View rewindButtonView;
  private View playButtonView;
  private View fastForwardButtonView;
  private View videoCassetteButtonView;
  private View pauseButtonView;
  private View stopButtonView;
  private View redButtonView;
  private View greenButtonView;
  private View yellowButtonView;
  private View blueButtonView;
  private View button123Page3View;
  private View hidePage3ButtonView;
  /**
   * The last three fields hold the bottom-bar items. The target declares them as TextView, but
   * they are kept here as plain View like every other listener-bearing view.
   */
  private View bottomLastView;
  private View bottomEnsureView;
  private View bottomNextView;

  @UiThread
  public TvRemoteMatchG6Activity_ViewBinding(TvRemoteMatchG6Activity target, View source) {
    this.target = target;

    // One local is reused for each listener-bearing lookup. It holds the raw result just long
    // enough to cast it, remember it in a private field and attach the listener.
    View view;
    // findRequiredView throws IllegalStateException when the id isn't under source. The
    // description string names both the field and the handler, so that message points at what
    // needed the view. For this first button the sequence is: find, cast to RelativeLayout, store
    // on the target, remember the raw view, then attach the listener.
    view = Utils.findRequiredView(source, R.id.rl_switch_page1_button, "field 'rlSwitchPage1Button' and method 'onViewClicked'");
    // castView checks the found view against the declared class and turns a ClassCastException
    // into an IllegalStateException carrying the description. It returns the same object, so
    // target.rlSwitchPage1Button and switchPage1ButtonView refer to one widget.
    target.rlSwitchPage1Button = Utils.castView(view, R.id.rl_switch_page1_button, "field 'rlSwitchPage1Button'", RelativeLayout.class);
    switchPage1ButtonView = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances and re-enables it
    // by posting to the main thread. If this button and, say, rl_1_button are both tapped before
    // that post runs, only the first tap reaches onViewClicked and the second is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed on rather than a per-button value. Since every listener in
        // this constructor calls the same method, the target's handler can only tell the buttons
        // apart by that view.
        target.onViewClicked(clicked);
      }
    });
    // Each button gets a fresh anonymous listener. None of these listener objects is stored here;
    // only the view that holds it is remembered.
    view = Utils.findRequiredView(source, R.id.rl_menu_page1_button, "field 'rlMenuPage1Button' and method 'onViewClicked'");
    target.rlMenuPage1Button = Utils.castView(view, R.id.rl_menu_page1_button, "field 'rlMenuPage1Button'", RelativeLayout.class);
    menuPage1ButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_home_page1_button, "field 'rlHomePage1Button' and method 'onViewClicked'");
    target.rlHomePage1Button = Utils.castView(view, R.id.rl_home_page1_button, "field 'rlHomePage1Button'", RelativeLayout.class);
    homePage1ButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // findRequiredViewAsType does the lookup and the type check in one call and attaches nothing.
    // That is why page1Rl1 has no matching private View field and unbind only nulls it on the
    // target.
    target.page1Rl1 = Utils.findRequiredViewAsType(source, R.id.page1_rl_1, "field 'page1Rl1'", RelativeLayout.class);
    // The six listener-bearing ids from rl_voice_add_button to rl_channel_reduce_button are bound
    // between page1Rl1 and page1Rl2. If any one of them is absent, page1Rl2 is never assigned.
    view = Utils.findRequiredView(source, R.id.rl_voice_add_button, "field 'rlVoiceAddButton' and method 'onViewClicked'");
    target.rlVoiceAddButton = Utils.castView(view, R.id.rl_voice_add_button, "field 'rlVoiceAddButton'", RelativeLayout.class);
    voiceAddButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_voice_reduce_button, "field 'rlVoiceReduceButton' and method 'onViewClicked'");
    target.rlVoiceReduceButton = Utils.castView(view, R.id.rl_voice_reduce_button, "field 'rlVoiceReduceButton'", RelativeLayout.class);
    voiceReduceButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_voice_off_button, "field 'rlVoiceOffButton' and method 'onViewClicked'");
    target.rlVoiceOffButton = Utils.castView(view, R.id.rl_voice_off_button, "field 'rlVoiceOffButton'", RelativeLayout.class);
    voiceOffButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_back_button, "field 'rlBackButton' and method 'onViewClicked'");
    target.rlBackButton = Utils.castView(view, R.id.rl_back_button, "field 'rlBackButton'", RelativeLayout.class);
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_channel_add_button, "field 'rlChannelAddButton' and method 'onViewClicked'");
    target.rlChannelAddButton = Utils.castView(view, R.id.rl_channel_add_button, "field 'rlChannelAddButton'", RelativeLayout.class);
    channelAddButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_channel_reduce_button, "field 'rlChannelReduceButton' and method 'onViewClicked'");
    target.rlChannelReduceButton = Utils.castView(view, R.id.rl_channel_reduce_button, "field 'rlChannelReduceButton'", RelativeLayout.class);
    channelReduceButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.page1Rl2 = Utils.findRequiredViewAsType(source, R.id.page1_rl_2, "field 'page1Rl2'", RelativeLayout.class);
    // The four direction-named ids and rl_ok_button are bound before page1Rl3. All five forward
    // identically, so which one was pressed is known only from the clicked view's id.
    view = Utils.findRequiredView(source, R.id.rl_point_top_button, "field 'rlPointTopButton' and method 'onViewClicked'");
    target.rlPointTopButton = Utils.castView(view, R.id.rl_point_top_button, "field 'rlPointTopButton'", RelativeLayout.class);
    pointTopButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_point_bottom_button, "field 'rlPointBottomButton' and method 'onViewClicked'");
    target.rlPointBottomButton = Utils.castView(view, R.id.rl_point_bottom_button, "field 'rlPointBottomButton'", RelativeLayout.class);
    pointBottomButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_point_left_button, "field 'rlPointLeftButton' and method 'onViewClicked'");
    target.rlPointLeftButton = Utils.castView(view, R.id.rl_point_left_button, "field 'rlPointLeftButton'", RelativeLayout.class);
    pointLeftButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_point_right_button, "field 'rlPointRightButton' and method 'onViewClicked'");
    target.rlPointRightButton = Utils.castView(view, R.id.rl_point_right_button, "field 'rlPointRightButton'", RelativeLayout.class);
    pointRightButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_ok_button, "field 'rlOkButton' and method 'onViewClicked'");
    // Unlike its neighbours, this id is cast to TextView. The layout must therefore declare a
    // TextView, or a subclass, for rl_ok_button; a RelativeLayout there would fail the castView
    // check.
    target.rlOkButton = Utils.castView(view, R.id.rl_ok_button, "field 'rlOkButton'", TextView.class);
    okButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.page1Rl3 = Utils.findRequiredViewAsType(source, R.id.page1_rl_3, "field 'page1Rl3'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_123_page1_button, "field 'rl123Page1Button' and method 'onViewClicked'");
    target.rl123Page1Button = Utils.castView(view, R.id.rl_123_page1_button, "field 'rl123Page1Button'", RelativeLayout.class);
    button123Page1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_more_page1_button, "field 'rlMorePage1Button' and method 'onViewClicked'");
    target.rlMorePage1Button = Utils.castView(view, R.id.rl_more_page1_button, "field 'rlMorePage1Button'", RelativeLayout.class);
    morePage1ButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // rlTvPage1 is fetched after all the ids whose names carry page1. Like page1Rl1 to page1Rl3,
    // it is only stored for the activity to use and gets no listener here.
    target.rlTvPage1 = Utils.findRequiredViewAsType(source, R.id.rl_tv_page_1, "field 'rlTvPage1'", RelativeLayout.class);
    // The ids whose names carry page2 follow the same find, cast, remember and listen sequence.
    // The listener total for the constructor reaches 49 only if every one of these lookups also
    // succeeds.
    view = Utils.findRequiredView(source, R.id.rl_switch_page2_button, "field 'rlSwitchPage2Button' and method 'onViewClicked'");
    target.rlSwitchPage2Button = Utils.castView(view, R.id.rl_switch_page2_button, "field 'rlSwitchPage2Button'", RelativeLayout.class);
    switchPage2ButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_menu_page2_button, "field 'rlMenuPage2Button' and method 'onViewClicked'");
    target.rlMenuPage2Button = Utils.castView(view, R.id.rl_menu_page2_button, "field 'rlMenuPage2Button'", RelativeLayout.class);
    menuPage2ButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_home_page2_button, "field 'rlHomePage2Button' and method 'onViewClicked'");
    target.rlHomePage2Button = Utils.castView(view, R.id.rl_home_page2_button, "field 'rlHomePage2Button'", RelativeLayout.class);
    homePage2ButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.page2Rl1 = Utils.findRequiredViewAsType(source, R.id.page2_rl_1, "field 'page2Rl1'", RelativeLayout.class);
    // Each of the ten digit-named ids, rl_1_button through rl_0_button, gets its own remembered
    // view and listener. No digit is passed into the callback, so anything the handler does per
    // key has to come from the clicked view.
    view = Utils.findRequiredView(source, R.id.rl_1_button, "field 'rl1Button' and method 'onViewClicked'");
    target.rl1Button = Utils.castView(view, R.id.rl_1_button, "field 'rl1Button'", RelativeLayout.class);
    button1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_2_button, "field 'rl2Button' and method 'onViewClicked'");
    target.rl2Button = Utils.castView(view, R.id.rl_2_button, "field 'rl2Button'", RelativeLayout.class);
    button2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_3_button, "field 'rl3Button' and method 'onViewClicked'");
    target.rl3Button = Utils.castView(view, R.id.rl_3_button, "field 'rl3Button'", RelativeLayout.class);
    button3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.page2Rl2 = Utils.findRequiredViewAsType(source, R.id.page2_rl_2, "field 'page2Rl2'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_4_button, "field 'rl4Button' and method 'onViewClicked'");
    target.rl4Button = Utils.castView(view, R.id.rl_4_button, "field 'rl4Button'", RelativeLayout.class);
    button4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_5_button, "field 'rl5Button' and method 'onViewClicked'");
    target.rl5Button = Utils.castView(view, R.id.rl_5_button, "field 'rl5Button'", RelativeLayout.class);
    button5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_6_button, "field 'rl6Button' and method 'onViewClicked'");
    target.rl6Button = Utils.castView(view, R.id.rl_6_button, "field 'rl6Button'", RelativeLayout.class);
    button6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.page2Rl3 = Utils.findRequiredViewAsType(source, R.id.page2_rl_3, "field 'page2Rl3'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_7_button, "field 'rl7Button' and method 'onViewClicked'");
    target.rl7Button = Utils.castView(view, R.id.rl_7_button, "field 'rl7Button'", RelativeLayout.class);
    button7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_8_button, "field 'rl8Button' and method 'onViewClicked'");
    target.rl8Button = Utils.castView(view, R.id.rl_8_button, "field 'rl8Button'", RelativeLayout.class);
    button8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_9_button, "field 'rl9Button' and method 'onViewClicked'");
    target.rl9Button = Utils.castView(view, R.id.rl_9_button, "field 'rl9Button'", RelativeLayout.class);
    button9View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.page2Rl4 = Utils.findRequiredViewAsType(source, R.id.page2_rl_4, "field 'page2Rl4'", RelativeLayout.class);
    // rl_0_button is bound after page2Rl4 rather than next to rl_9_button. The row fields page2Rl1
    // to page2Rl4 interleave with the keys, which only changes which failure surfaces first when
    // several ids are absent.
    view = Utils.findRequiredView(source, R.id.rl_0_button, "field 'rl0Button' and method 'onViewClicked'");
    target.rl0Button = Utils.castView(view, R.id.rl_0_button, "field 'rl0Button'", RelativeLayout.class);
    button0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The ids whose names contain hide and more are still bound with the page2 group, before
    // rlTvPage2. Like every other button, they forward through the shared handler and the shared
    // debounce flag.
    view = Utils.findRequiredView(source, R.id.rl_hide_page2_button, "field 'rlHidePage2Button' and method 'onViewClicked'");
    target.rlHidePage2Button = Utils.castView(view, R.id.rl_hide_page2_button, "field 'rlHidePage2Button'", RelativeLayout.class);
    hidePage2ButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_more_page2_button, "field 'rlMorePage2Button' and method 'onViewClicked'");
    target.rlMorePage2Button = Utils.castView(view, R.id.rl_more_page2_button, "field 'rlMorePage2Button'", RelativeLayout.class);
    morePage2ButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // rlTvPage2 closes the page2 group in the same way rlTvPage1 closed page1: a plain typed
    // lookup with nothing attached.
    target.rlTvPage2 = Utils.findRequiredViewAsType(source, R.id.rl_tv_page_2, "field 'rlTvPage2'", RelativeLayout.class);
    // The ids whose names carry page3 start here. The first three listener-bearing ids precede
    // page3Rl1, continuing the pattern of buttons followed by a plain row lookup.
    view = Utils.findRequiredView(source, R.id.rl_previous_button, "field 'rlPreviousButton' and method 'onViewClicked'");
    target.rlPreviousButton = Utils.castView(view, R.id.rl_previous_button, "field 'rlPreviousButton'", RelativeLayout.class);
    previousButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_next_button, "field 'rlNextButton' and method 'onViewClicked'");
    target.rlNextButton = Utils.castView(view, R.id.rl_next_button, "field 'rlNextButton'", RelativeLayout.class);
    nextButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_av_button, "field 'rlAvButton' and method 'onViewClicked'");
    target.rlAvButton = Utils.castView(view, R.id.rl_av_button, "field 'rlAvButton'", RelativeLayout.class);
    avButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.page3Rl1 = Utils.findRequiredViewAsType(source, R.id.page3_rl_1, "field 'page3Rl1'", RelativeLayout.class);
    // The six ids from rl_rewind_button to rl_stop_button are split by page3Rl2 into two groups of
    // three, each cast to RelativeLayout and forwarded like the rest.
    view = Utils.findRequiredView(source, R.id.rl_rewind_button, "field 'rlRewindButton' and method 'onViewClicked'");
    target.rlRewindButton = Utils.castView(view, R.id.rl_rewind_button, "field 'rlRewindButton'", RelativeLayout.class);
    rewindButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_play_button, "field 'rlPlayButton' and method 'onViewClicked'");
    target.rlPlayButton = Utils.castView(view, R.id.rl_play_button, "field 'rlPlayButton'", RelativeLayout.class);
    playButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_fast_forward_button, "field 'rlFastForwardButton' and method 'onViewClicked'");
    target.rlFastForwardButton = Utils.castView(view, R.id.rl_fast_forward_button, "field 'rlFastForwardButton'", RelativeLayout.class);
    fastForwardButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.page3Rl2 = Utils.findRequiredViewAsType(source, R.id.page3_rl_2, "field 'page3Rl2'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_video_cassette_button, "field 'rlVideoCassetteButton' and method 'onViewClicked'");
    target.rlVideoCassetteButton = Utils.castView(view, R.id.rl_video_cassette_button, "field 'rlVideoCassetteButton'", RelativeLayout.class);
    videoCassetteButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pause_button, "field 'rlPauseButton' and method 'onViewClicked'");
    target.rlPauseButton = Utils.castView(view, R.id.rl_pause_button, "field 'rlPauseButton'", RelativeLayout.class);
    pauseButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_stop_button, "field 'rlStopButton' and method 'onViewClicked'");
    target.rlStopButton = Utils.castView(view, R.id.rl_stop_button, "field 'rlStopButton'", RelativeLayout.class);
    stopButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.page3Rl3 = Utils.findRequiredViewAsType(source, R.id.page3_rl_3, "field 'page3Rl3'", RelativeLayout.class);
    // Four colour-named ids follow, with page3Rl4 bound between the yellow and blue ones. This
    // interleaving affects nothing except the order in which missing ids would be reported.
    view = Utils.findRequiredView(source, R.id.rl_red_button, "field 'rlRedButton' and method 'onViewClicked'");
    target.rlRedButton = Utils.castView(view, R.id.rl_red_button, "field 'rlRedButton'", RelativeLayout.class);
    redButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_green_button, "field 'rlGreenButton' and method 'onViewClicked'");
    target.rlGreenButton = Utils.castView(view, R.id.rl_green_button, "field 'rlGreenButton'", RelativeLayout.class);
    greenButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_yellow_button, "field 'rlYellowButton' and method 'onViewClicked'");
    target.rlYellowButton = Utils.castView(view, R.id.rl_yellow_button, "field 'rlYellowButton'", RelativeLayout.class);
    yellowButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.page3Rl4 = Utils.findRequiredViewAsType(source, R.id.page3_rl_4, "field 'page3Rl4'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_blue_button, "field 'rlBlueButton' and method 'onViewClicked'");
    target.rlBlueButton = Utils.castView(view, R.id.rl_blue_button, "field 'rlBlueButton'", RelativeLayout.class);
    blueButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.page3Rl5 = Utils.findRequiredViewAsType(source, R.id.page3_rl_5, "field 'page3Rl5'", RelativeLayout.class);
    // rl_123_page3_button and rl_hide_page3_button repeat, on page3, the kinds of ids already
    // bound on the earlier pages. Each still gets its own remembered view and its own listener
    // instance.
    view = Utils.findRequiredView(source, R.id.rl_123_page3_button, "field 'rl123Page3Button' and method 'onViewClicked'");
    target.rl123Page3Button = Utils.castView(view, R.id.rl_123_page3_button, "field 'rl123Page3Button'", RelativeLayout.class);
    button123Page3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_hide_page3_button, "field 'rlHidePage3Button' and method 'onViewClicked'");
    target.rlHidePage3Button = Utils.castView(view, R.id.rl_hide_page3_button, "field 'rlHidePage3Button'", RelativeLayout.class);
    hidePage3ButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // rlTvPage3 is the last page-level lookup. After it, only the bottom-bar widgets remain.
    target.rlTvPage3 = Utils.findRequiredViewAsType(source, R.id.rl_tv_page_3, "field 'rlTvPage3'", RelativeLayout.class);
    // The three bottom-bar items are TextView on the target and are remembered as View here. They
    // also route to onViewClicked, so the bottom bar and the remote keys share one click path and
    // one debounce flag.
    view = Utils.findRequiredView(source, R.id.tv_bottom_last, "field 'tvBottomLast' and method 'onViewClicked'");
    target.tvBottomLast = Utils.castView(view, R.id.tv_bottom_last, "field 'tvBottomLast'", TextView.class);
    bottomLastView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bottom_ensure, "field 'tvBottomEnsure' and method 'onViewClicked'");
    target.tvBottomEnsure = Utils.castView(view, R.id.tv_bottom_ensure, "field 'tvBottomEnsure'", TextView.class);
    bottomEnsureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bottom_next, "field 'tvBottomNext' and method 'onViewClicked'");
    target.tvBottomNext = Utils.castView(view, R.id.tv_bottom_next, "field 'tvBottomNext'", TextView.class);
    bottomNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The final three bindings, a LinearLayout and two lookups of other types, attach no listener.
    // Because they run after every listener is in place, a missing id here throws while those 49
    // listeners are already attached.
    target.llBottomMatch = Utils.findRequiredViewAsType(source, R.id.ll_bottom_match, "field 'llBottomMatch'", LinearLayout.class);
    target.rlBottomMatchG6 = Utils.findRequiredViewAsType(source, R.id.rl_bottom_match_g6, "field 'rlBottomMatchG6'", RelativeLayout.class);
    target.tvBottomTitle = Utils.findRequiredViewAsType(source, R.id.tv_bottom_title, "field 'tvBottomTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target to a local before clearing the field, so the rest of the method can still
    // write to the activity after this.target stops referring to it.
    TvRemoteMatchG6Activity target = this.target;
    // A second call throws IllegalStateException with this message instead of quietly doing
    // nothing, so callers must track whether they have already unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so that if a later line threw, a retry would hit the guard
    // above rather than repeat partial work.
    this.target = null;

    // All 67 target fields are nulled, the 49 clickable ones and the 18 plain lookups alike.
    // Activity code that runs after unbind will find null in each of them.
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
    target.tvBottomLast = null;
    target.tvBottomEnsure = null;
    target.tvBottomNext = null;
    target.llBottomMatch = null;
    target.rlBottomMatchG6 = null;
    target.tvBottomTitle = null;

    // Each anonymous listener holds the target. Detaching it means a click after unbind can no
    // longer reach onViewClicked, where it would find every field already null. Nulling the
    // remembered view afterwards drops this binding's own hold on the widget.
    switchPage1ButtonView.setOnClickListener(null);
    switchPage1ButtonView = null;
    menuPage1ButtonView.setOnClickListener(null);
    menuPage1ButtonView = null;
    homePage1ButtonView.setOnClickListener(null);
    homePage1ButtonView = null;
    voiceAddButtonView.setOnClickListener(null);
    voiceAddButtonView = null;
    voiceReduceButtonView.setOnClickListener(null);
    voiceReduceButtonView = null;
    voiceOffButtonView.setOnClickListener(null);
    voiceOffButtonView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    channelAddButtonView.setOnClickListener(null);
    channelAddButtonView = null;
    channelReduceButtonView.setOnClickListener(null);
    channelReduceButtonView = null;
    pointTopButtonView.setOnClickListener(null);
    pointTopButtonView = null;
    pointBottomButtonView.setOnClickListener(null);
    pointBottomButtonView = null;
    pointLeftButtonView.setOnClickListener(null);
    pointLeftButtonView = null;
    pointRightButtonView.setOnClickListener(null);
    pointRightButtonView = null;
    okButtonView.setOnClickListener(null);
    okButtonView = null;
    button123Page1View.setOnClickListener(null);
    button123Page1View = null;
    morePage1ButtonView.setOnClickListener(null);
    morePage1ButtonView = null;
    switchPage2ButtonView.setOnClickListener(null);
    switchPage2ButtonView = null;
    menuPage2ButtonView.setOnClickListener(null);
    menuPage2ButtonView = null;
    homePage2ButtonView.setOnClickListener(null);
    homePage2ButtonView = null;
    button1View.setOnClickListener(null);
    button1View = null;
    button2View.setOnClickListener(null);
    button2View = null;
    button3View.setOnClickListener(null);
    button3View = null;
    button4View.setOnClickListener(null);
    button4View = null;
    button5View.setOnClickListener(null);
    button5View = null;
    button6View.setOnClickListener(null);
    button6View = null;
    button7View.setOnClickListener(null);
    button7View = null;
    button8View.setOnClickListener(null);
    button8View = null;
    button9View.setOnClickListener(null);
    button9View = null;
    button0View.setOnClickListener(null);
    button0View = null;
    // Detaching follows the constructor's binding order exactly. The private View fields are never
    // null before this point, because the constructor assigns all of them before it can return.
    hidePage2ButtonView.setOnClickListener(null);
    hidePage2ButtonView = null;
    morePage2ButtonView.setOnClickListener(null);
    morePage2ButtonView = null;
    previousButtonView.setOnClickListener(null);
    previousButtonView = null;
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
    avButtonView.setOnClickListener(null);
    avButtonView = null;
    rewindButtonView.setOnClickListener(null);
    rewindButtonView = null;
    playButtonView.setOnClickListener(null);
    playButtonView = null;
    fastForwardButtonView.setOnClickListener(null);
    fastForwardButtonView = null;
    videoCassetteButtonView.setOnClickListener(null);
    videoCassetteButtonView = null;
    pauseButtonView.setOnClickListener(null);
    pauseButtonView = null;
    stopButtonView.setOnClickListener(null);
    stopButtonView = null;
    redButtonView.setOnClickListener(null);
    redButtonView = null;
    greenButtonView.setOnClickListener(null);
    greenButtonView = null;
    yellowButtonView.setOnClickListener(null);
    yellowButtonView = null;
    blueButtonView.setOnClickListener(null);
    blueButtonView = null;
    button123Page3View.setOnClickListener(null);
    button123Page3View = null;
    hidePage3ButtonView.setOnClickListener(null);
    hidePage3ButtonView = null;
    bottomLastView.setOnClickListener(null);
    bottomLastView = null;
    bottomEnsureView.setOnClickListener(null);
    bottomEnsureView = null;
    // The final pair clears the last remembered view. After this line every private field is null,
    // including target, so the object holds no references and any further unbind call only throws.
    bottomNextView.setOnClickListener(null);
    bottomNextView = null;
  }
}
