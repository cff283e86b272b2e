/*
 * Binds a TvBoxChooseConditionActivity to its inflated layout through the Butter Knife library.
 * The constructor looks up every required view in the source hierarchy by resource id and casts it
 * to the declared type. It writes each result into the matching activity field, and for each
 * clickable view it installs a debouncing listener that forwards the click to the activity's
 * single onViewClicked method. Each clickable view is also kept in a private field here, so that
 * unbind can detach the listeners after it has cleared the activity's own fields. Construction
 * belongs on the UI thread after the layout exists, and unbind may run only once, since a second
 * call throws IllegalStateException.
 */
package com.welvino.smarthome.activity.scene.g6;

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
 * One instance serves one activity. The constructor assigns every binding, and unbind releases all
 * of them, so the instance cannot be rebound.
 */
public class TvBoxChooseConditionActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here as its already-cleared marker to
   * reject a second call.
   */
  private TvBoxChooseConditionActivity target;

  /**
   * Each view-prefixed field duplicates one clickable view that is also stored on the activity.
   * The duplicate exists because unbind nulls the activity's fields first and still needs these
   * references afterwards to remove the click listeners.
   */
  private View viewRlSwitchPage1Button;

  /**
   * Same pairing as the field above: kept only so unbind can clear its listener. Like every
   * clickable view in this class, it is written once in the constructor and nulled once in unbind.
   */
  private View viewRlMenuPage1Button;

  private View viewRlHomePage1Button;

  private View viewRlVoiceAddButton;

  private View viewRlVoiceReduceButton;

  private View viewRlVoiceOffButton;

  private View viewRlBackButton;

  private View viewRlChannelAddButton;

  private View viewRlChannelReduceButton;

  private View viewRlPointTopButton;

  private View viewRlPointBottomButton;

  private View viewRlPointLeftButton;

  private View viewRlPointRightButton;

  /**
   * Declared as a plain View even though this id is cast to TextView rather than RelativeLayout.
   * Unbind only calls setOnClickListener, which every View has, so the narrower type is not needed
   * here.
   */
  private View viewRlOkButton;

  private View viewRl123Page1Button;

  private View viewRlMorePage1Button;

  private View viewRlSwitchPage2Button;

  private View viewRlMenuPage2Button;

  private View viewRlHomePage2Button;

  /**
   * The ten digit buttons, from rl1Button to rl0Button, each get their own field here. That way
   * each listener can be removed individually, in the same order the constructor installed them.
   */
  private View viewRl1Button;

  private View viewRl2Button;

  private View viewRl3Button;

  private View viewRl4Button;

  private View viewRl5Button;

  private View viewRl6Button;

  private View viewRl7Button;

  private View viewRl8Button;

  private View viewRl9Button;

  private View viewRl0Button;

  private View viewRlHidePage2Button;

  private View viewRlMorePage2Button;

  private View viewRlPreviousButton;

  private View viewRlNextButton;

  private View viewRlRewindButton;

  private View viewRlPlayButton;

  private View viewRlFastForwardButton;

  private View viewRlVideoCassetteButton;

  private View viewRlPauseButton;

  private View viewRlStopButton;

  private View viewRl123Page3Button;

  private View viewRlHidePage3Button;

  /**
   * Must run on the main thread, because it attaches listeners to live views. The source must
   * contain every id referenced below. If any lookup fails, Butter Knife throws with the
   * descriptive string passed as the third argument, and fields assigned before that point stay
   * set.
   */
  @UiThread
  public TvBoxChooseConditionActivity_ViewBinding(final TvBoxChooseConditionActivity target,
      View source) {
    // Stored so unbind can reach the same activity later, clear its fields and mark the binding as
    // used.
    this.target = target;

    // Scratch variable reused for every clickable lookup. The listeners never read it: they
    // receive the tapped view as their argument and call through the captured final target, so
    // reassigning it each time is harmless.
    View view;
    // Clickable views are fetched untyped first and cast afterwards, because the untyped reference
    // is what gets stored in the private field and given the listener. Views without a listener
    // use findRequiredViewAsType, which does both steps at once.
    view = Utils.findRequiredView(source, R.id.rl_switch_page1_button, "field 'rlSwitchPage1Button' and method 'onViewClicked'");
    target.rlSwitchPage1Button = Utils.castView(view, R.id.rl_switch_page1_button, "field 'rlSwitchPage1Button'", RelativeLayout.class);
    viewRlSwitchPage1Button = view;
    // Butter Knife's DebouncingOnClickListener drops a click that arrives before the library
    // re-enables clicks on the main thread. Its enabled flag is shared by all such listeners, so
    // quick taps on two different buttons here deliver only the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every clickable view in this class routes to this same method with the view that was
        // tapped. The activity must therefore tell buttons apart by the view or its id, and any
        // new button needs a field, a lookup, a listener and matching lines in unbind.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_menu_page1_button, "field 'rlMenuPage1Button' and method 'onViewClicked'");
    target.rlMenuPage1Button = Utils.castView(view, R.id.rl_menu_page1_button, "field 'rlMenuPage1Button'", RelativeLayout.class);
    viewRlMenuPage1Button = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_home_page1_button, "field 'rlHomePage1Button' and method 'onViewClicked'");
    target.rlHomePage1Button = Utils.castView(view, R.id.rl_home_page1_button, "field 'rlHomePage1Button'", RelativeLayout.class);
    viewRlHomePage1Button = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // A container with no listener, looked up in one step. It throws if the id is absent or the
    // view is not a RelativeLayout, and unbind only nulls the field.
    target.page1Rl1 = Utils.findRequiredViewAsType(source, R.id.page1_rl_1, "field 'page1Rl1'", RelativeLayout.class);
    // The volume and channel buttons follow the same find, cast, store and listen sequence as the
    // first group. Removing any of these ids from the layout makes construction throw at this
    // line.
    view = Utils.findRequiredView(source, R.id.rl_voice_add_button, "field 'rlVoiceAddButton' and method 'onViewClicked'");
    target.rlVoiceAddButton = Utils.castView(view, R.id.rl_voice_add_button, "field 'rlVoiceAddButton'", RelativeLayout.class);
    viewRlVoiceAddButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_voice_reduce_button, "field 'rlVoiceReduceButton' and method 'onViewClicked'");
    target.rlVoiceReduceButton = Utils.castView(view, R.id.rl_voice_reduce_button, "field 'rlVoiceReduceButton'", RelativeLayout.class);
    viewRlVoiceReduceButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_voice_off_button, "field 'rlVoiceOffButton' and method 'onViewClicked'");
    target.rlVoiceOffButton = Utils.castView(view, R.id.rl_voice_off_button, "field 'rlVoiceOffButton'", RelativeLayout.class);
    viewRlVoiceOffButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_back_button, "field 'rlBackButton' and method 'onViewClicked'");
    target.rlBackButton = Utils.castView(view, R.id.rl_back_button, "field 'rlBackButton'", RelativeLayout.class);
    viewRlBackButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_channel_add_button, "field 'rlChannelAddButton' and method 'onViewClicked'");
    target.rlChannelAddButton = Utils.castView(view, R.id.rl_channel_add_button, "field 'rlChannelAddButton'", RelativeLayout.class);
    viewRlChannelAddButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_channel_reduce_button, "field 'rlChannelReduceButton' and method 'onViewClicked'");
    target.rlChannelReduceButton = Utils.castView(view, R.id.rl_channel_reduce_button, "field 'rlChannelReduceButton'", RelativeLayout.class);
    viewRlChannelReduceButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Second container in the first page, again bound without a listener.
    target.page1Rl2 = Utils.findRequiredViewAsType(source, R.id.page1_rl_2, "field 'page1Rl2'", RelativeLayout.class);
    // The four direction buttons and the OK control share the single onViewClicked handler with
    // all other buttons.
    view = Utils.findRequiredView(source, R.id.rl_point_top_button, "field 'rlPointTopButton' and method 'onViewClicked'");
    target.rlPointTopButton = Utils.castView(view, R.id.rl_point_top_button, "field 'rlPointTopButton'", RelativeLayout.class);
    viewRlPointTopButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_point_bottom_button, "field 'rlPointBottomButton' and method 'onViewClicked'");
    target.rlPointBottomButton = Utils.castView(view, R.id.rl_point_bottom_button, "field 'rlPointBottomButton'", RelativeLayout.class);
    viewRlPointBottomButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_point_left_button, "field 'rlPointLeftButton' and method 'onViewClicked'");
    target.rlPointLeftButton = Utils.castView(view, R.id.rl_point_left_button, "field 'rlPointLeftButton'", RelativeLayout.class);
    viewRlPointLeftButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_point_right_button, "field 'rlPointRightButton' and method 'onViewClicked'");
    target.rlPointRightButton = Utils.castView(view, R.id.rl_point_right_button, "field 'rlPointRightButton'", RelativeLayout.class);
    viewRlPointRightButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_ok_button, "field 'rlOkButton' and method 'onViewClicked'");
    // Cast to TextView, unlike its neighbours. The activity field must accept a TextView, and if
    // the layout element changes type, castView fails at runtime instead of at compile time.
    target.rlOkButton = Utils.castView(view, R.id.rl_ok_button, "field 'rlOkButton'", TextView.class);
    viewRlOkButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Third container of the first page. Like page1Rl1 and page1Rl2, it has no view-prefixed copy,
    // because nothing needs to be detached from it.
    target.page1Rl3 = Utils.findRequiredViewAsType(source, R.id.page1_rl_3, "field 'page1Rl3'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_123_page1_button, "field 'rl123Page1Button' and method 'onViewClicked'");
    target.rl123Page1Button = Utils.castView(view, R.id.rl_123_page1_button, "field 'rl123Page1Button'", RelativeLayout.class);
    viewRl123Page1Button = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_more_page1_button, "field 'rlMorePage1Button' and method 'onViewClicked'");
    target.rlMorePage1Button = Utils.castView(view, R.id.rl_more_page1_button, "field 'rlMorePage1Button'", RelativeLayout.class);
    viewRlMorePage1Button = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The panel holding the first page of controls. Only the field is bound; showing or hiding it
    // is left to the activity.
    target.rlTvPage1 = Utils.findRequiredViewAsType(source, R.id.rl_tv_page_1, "field 'rlTvPage1'", RelativeLayout.class);
    // Second-page buttons start here. Their switch, menu and home ids differ from the first
    // page's, so each is a separate view with its own listener.
    view = Utils.findRequiredView(source, R.id.rl_switch_page2_button, "field 'rlSwitchPage2Button' and method 'onViewClicked'");
    target.rlSwitchPage2Button = Utils.castView(view, R.id.rl_switch_page2_button, "field 'rlSwitchPage2Button'", RelativeLayout.class);
    viewRlSwitchPage2Button = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_menu_page2_button, "field 'rlMenuPage2Button' and method 'onViewClicked'");
    target.rlMenuPage2Button = Utils.castView(view, R.id.rl_menu_page2_button, "field 'rlMenuPage2Button'", RelativeLayout.class);
    viewRlMenuPage2Button = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_home_page2_button, "field 'rlHomePage2Button' and method 'onViewClicked'");
    target.rlHomePage2Button = Utils.castView(view, R.id.rl_home_page2_button, "field 'rlHomePage2Button'", RelativeLayout.class);
    viewRlHomePage2Button = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Containers page2Rl1 to page2Rl4 sit between the digit rows and are bound without listeners,
    // in the same way as the first page's containers.
    target.page2Rl1 = Utils.findRequiredViewAsType(source, R.id.page2_rl_1, "field 'page2Rl1'", RelativeLayout.class);
    // Digit buttons 1 to 9 and 0 are each looked up by their own id. Because they all call
    // onViewClicked, mapping a tap to its digit is done in the activity.
    view = Utils.findRequiredView(source, R.id.rl_1_button, "field 'rl1Button' and method 'onViewClicked'");
    target.rl1Button = Utils.castView(view, R.id.rl_1_button, "field 'rl1Button'", RelativeLayout.class);
    viewRl1Button = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_2_button, "field 'rl2Button' and method 'onViewClicked'");
    target.rl2Button = Utils.castView(view, R.id.rl_2_button, "field 'rl2Button'", RelativeLayout.class);
    viewRl2Button = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_3_button, "field 'rl3Button' and method 'onViewClicked'");
    target.rl3Button = Utils.castView(view, R.id.rl_3_button, "field 'rl3Button'", RelativeLayout.class);
    viewRl3Button = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.page2Rl2 = Utils.findRequiredViewAsType(source, R.id.page2_rl_2, "field 'page2Rl2'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_4_button, "field 'rl4Button' and method 'onViewClicked'");
    target.rl4Button = Utils.castView(view, R.id.rl_4_button, "field 'rl4Button'", RelativeLayout.class);
    viewRl4Button = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_5_button, "field 'rl5Button' and method 'onViewClicked'");
    target.rl5Button = Utils.castView(view, R.id.rl_5_button, "field 'rl5Button'", RelativeLayout.class);
    viewRl5Button = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_6_button, "field 'rl6Button' and method 'onViewClicked'");
    target.rl6Button = Utils.castView(view, R.id.rl_6_button, "field 'rl6Button'", RelativeLayout.class);
    viewRl6Button = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.page2Rl3 = Utils.findRequiredViewAsType(source, R.id.page2_rl_3, "field 'page2Rl3'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_7_button, "field 'rl7Button' and method 'onViewClicked'");
    target.rl7Button = Utils.castView(view, R.id.rl_7_button, "field 'rl7Button'", RelativeLayout.class);
    viewRl7Button = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_8_button, "field 'rl8Button' and method 'onViewClicked'");
    target.rl8Button = Utils.castView(view, R.id.rl_8_button, "field 'rl8Button'", RelativeLayout.class);
    viewRl8Button = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_9_button, "field 'rl9Button' and method 'onViewClicked'");
    target.rl9Button = Utils.castView(view, R.id.rl_9_button, "field 'rl9Button'", RelativeLayout.class);
    viewRl9Button = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Last second-page container, bound just before the 0, hide and more buttons that close this
    // page's group.
    target.page2Rl4 = Utils.findRequiredViewAsType(source, R.id.page2_rl_4, "field 'page2Rl4'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_0_button, "field 'rl0Button' and method 'onViewClicked'");
    target.rl0Button = Utils.castView(view, R.id.rl_0_button, "field 'rl0Button'", RelativeLayout.class);
    viewRl0Button = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_hide_page2_button, "field 'rlHidePage2Button' and method 'onViewClicked'");
    target.rlHidePage2Button = Utils.castView(view, R.id.rl_hide_page2_button, "field 'rlHidePage2Button'", RelativeLayout.class);
    viewRlHidePage2Button = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_more_page2_button, "field 'rlMorePage2Button' and method 'onViewClicked'");
    target.rlMorePage2Button = Utils.castView(view, R.id.rl_more_page2_button, "field 'rlMorePage2Button'", RelativeLayout.class);
    viewRlMorePage2Button = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The panel for the second page. Like rlTvPage1, it carries no listener and is only stored.
    target.rlTvPage2 = Utils.findRequiredViewAsType(source, R.id.rl_tv_page_2, "field 'rlTvPage2'", RelativeLayout.class);
    // Third-page buttons begin with previous and next, followed by the playback row and the hide
    // controls. Each one is handled exactly like the earlier pages.
    view = Utils.findRequiredView(source, R.id.rl_previous_button, "field 'rlPreviousButton' and method 'onViewClicked'");
    target.rlPreviousButton = Utils.castView(view, R.id.rl_previous_button, "field 'rlPreviousButton'", RelativeLayout.class);
    viewRlPreviousButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_next_button, "field 'rlNextButton' and method 'onViewClicked'");
    target.rlNextButton = Utils.castView(view, R.id.rl_next_button, "field 'rlNextButton'", RelativeLayout.class);
    viewRlNextButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // First of three third-page containers, bound only as a typed field.
    target.page3Rl1 = Utils.findRequiredViewAsType(source, R.id.page3_rl_1, "field 'page3Rl1'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_rewind_button, "field 'rlRewindButton' and method 'onViewClicked'");
    target.rlRewindButton = Utils.castView(view, R.id.rl_rewind_button, "field 'rlRewindButton'", RelativeLayout.class);
    viewRlRewindButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_play_button, "field 'rlPlayButton' and method 'onViewClicked'");
    target.rlPlayButton = Utils.castView(view, R.id.rl_play_button, "field 'rlPlayButton'", RelativeLayout.class);
    viewRlPlayButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_fast_forward_button, "field 'rlFastForwardButton' and method 'onViewClicked'");
    target.rlFastForwardButton = Utils.castView(view, R.id.rl_fast_forward_button, "field 'rlFastForwardButton'", RelativeLayout.class);
    viewRlFastForwardButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.page3Rl2 = Utils.findRequiredViewAsType(source, R.id.page3_rl_2, "field 'page3Rl2'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_video_cassette_button, "field 'rlVideoCassetteButton' and method 'onViewClicked'");
    target.rlVideoCassetteButton = Utils.castView(view, R.id.rl_video_cassette_button, "field 'rlVideoCassetteButton'", RelativeLayout.class);
    viewRlVideoCassetteButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pause_button, "field 'rlPauseButton' and method 'onViewClicked'");
    target.rlPauseButton = Utils.castView(view, R.id.rl_pause_button, "field 'rlPauseButton'", RelativeLayout.class);
    viewRlPauseButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_stop_button, "field 'rlStopButton' and method 'onViewClicked'");
    target.rlStopButton = Utils.castView(view, R.id.rl_stop_button, "field 'rlStopButton'", RelativeLayout.class);
    viewRlStopButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Final third-page container. The 123 and hide buttons after it are the last views that
    // receive click listeners.
    target.page3Rl3 = Utils.findRequiredViewAsType(source, R.id.page3_rl_3, "field 'page3Rl3'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_123_page3_button, "field 'rl123Page3Button' and method 'onViewClicked'");
    target.rl123Page3Button = Utils.castView(view, R.id.rl_123_page3_button, "field 'rl123Page3Button'", RelativeLayout.class);
    viewRl123Page3Button = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_hide_page3_button, "field 'rlHidePage3Button' and method 'onViewClicked'");
    target.rlHidePage3Button = Utils.castView(view, R.id.rl_hide_page3_button, "field 'rlHidePage3Button'", RelativeLayout.class);
    viewRlHidePage3Button = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The third page panel, the last RelativeLayout bound.
    target.rlTvPage3 = Utils.findRequiredViewAsType(source, R.id.rl_tv_page_3, "field 'rlTvPage3'", RelativeLayout.class);
    // The list is found under the id recycle, which differs from the field name recyclerView. It
    // is bound last and gets no listener; its adapter and layout manager are left to the activity.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recyclerView'", RecyclerView.class);
  }

  /**
   * Releases everything the constructor set up. The activity's fields are nulled first and the
   * listeners detached afterwards, using the private copies. Subclasses that override this must
   * call super, as CallSuper marks.
   */
  @Override
  @CallSuper
  public void unbind() {
    // A local copy keeps the activity reachable for the rest of this method after the field is
    // cleared just below.
    TvBoxChooseConditionActivity target = this.target;
    // Rejects a second unbind, because the first one has already nulled the field this check
    // reads.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so the binding no longer holds the activity even while the
    // remaining steps run.
    this.target = null;

    // After these assignments, any activity code that still touches these fields gets a
    // NullPointerException. Views are meant to be used only between construction and unbind.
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
    // Only the reference is dropped. The RecyclerView's adapter and its contents are not touched
    // here.
    target.recyclerView = null;

    // Removing the listener matters because each listener holds the activity through the captured
    // target. A view that outlives the activity would otherwise keep it reachable. Containers are
    // not listed because they never received a listener.
    viewRlSwitchPage1Button.setOnClickListener(null);
    viewRlSwitchPage1Button = null;
    viewRlMenuPage1Button.setOnClickListener(null);
    viewRlMenuPage1Button = null;
    viewRlHomePage1Button.setOnClickListener(null);
    viewRlHomePage1Button = null;
    viewRlVoiceAddButton.setOnClickListener(null);
    viewRlVoiceAddButton = null;
    viewRlVoiceReduceButton.setOnClickListener(null);
    viewRlVoiceReduceButton = null;
    viewRlVoiceOffButton.setOnClickListener(null);
    viewRlVoiceOffButton = null;
    viewRlBackButton.setOnClickListener(null);
    viewRlBackButton = null;
    viewRlChannelAddButton.setOnClickListener(null);
    viewRlChannelAddButton = null;
    viewRlChannelReduceButton.setOnClickListener(null);
    viewRlChannelReduceButton = null;
    viewRlPointTopButton.setOnClickListener(null);
    viewRlPointTopButton = null;
    viewRlPointBottomButton.setOnClickListener(null);
    viewRlPointBottomButton = null;
    viewRlPointLeftButton.setOnClickListener(null);
    viewRlPointLeftButton = null;
    viewRlPointRightButton.setOnClickListener(null);
    viewRlPointRightButton = null;
    // Works although this view is a TextView, because setOnClickListener is defined on View.
    viewRlOkButton.setOnClickListener(null);
    viewRlOkButton = null;
    viewRl123Page1Button.setOnClickListener(null);
    viewRl123Page1Button = null;
    viewRlMorePage1Button.setOnClickListener(null);
    viewRlMorePage1Button = null;
    viewRlSwitchPage2Button.setOnClickListener(null);
    viewRlSwitchPage2Button = null;
    viewRlMenuPage2Button.setOnClickListener(null);
    viewRlMenuPage2Button = null;
    viewRlHomePage2Button.setOnClickListener(null);
    viewRlHomePage2Button = null;
    // Digit buttons are released in the same order they were bound. Each release pairs a listener
    // removal with dropping the private reference.
    viewRl1Button.setOnClickListener(null);
    viewRl1Button = null;
    viewRl2Button.setOnClickListener(null);
    viewRl2Button = null;
    viewRl3Button.setOnClickListener(null);
    viewRl3Button = null;
    viewRl4Button.setOnClickListener(null);
    viewRl4Button = null;
    viewRl5Button.setOnClickListener(null);
    viewRl5Button = null;
    viewRl6Button.setOnClickListener(null);
    viewRl6Button = null;
    viewRl7Button.setOnClickListener(null);
    viewRl7Button = null;
    viewRl8Button.setOnClickListener(null);
    viewRl8Button = null;
    viewRl9Button.setOnClickListener(null);
    viewRl9Button = null;
    viewRl0Button.setOnClickListener(null);
    viewRl0Button = null;
    viewRlHidePage2Button.setOnClickListener(null);
    viewRlHidePage2Button = null;
    viewRlMorePage2Button.setOnClickListener(null);
    viewRlMorePage2Button = null;
    // Third-page buttons follow. Every clickable view bound in the constructor has a matching pair
    // of lines in this method, and that pairing must be kept when buttons are added or removed.
    viewRlPreviousButton.setOnClickListener(null);
    viewRlPreviousButton = null;
    viewRlNextButton.setOnClickListener(null);
    viewRlNextButton = null;
    viewRlRewindButton.setOnClickListener(null);
    viewRlRewindButton = null;
    viewRlPlayButton.setOnClickListener(null);
    viewRlPlayButton = null;
    viewRlFastForwardButton.setOnClickListener(null);
    viewRlFastForwardButton = null;
    viewRlVideoCassetteButton.setOnClickListener(null);
    viewRlVideoCassetteButton = null;
    viewRlPauseButton.setOnClickListener(null);
    viewRlPauseButton = null;
    viewRlStopButton.setOnClickListener(null);
    viewRlStopButton = null;
    viewRl123Page3Button.setOnClickListener(null);
    viewRl123Page3Button = null;
    // Last release. After this line, neither this binding nor the activity refers to any view, and
    // only a new binding instance can bind the activity again.
    viewRlHidePage3Button.setOnClickListener(null);
    viewRlHidePage3Button = null;
  }
}
