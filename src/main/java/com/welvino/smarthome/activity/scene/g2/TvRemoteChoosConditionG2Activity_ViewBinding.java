/*
 * Binds the views of one layout to TvRemoteChoosConditionG2Activity with Butterknife. The
 * constructor finds each required view by id under source, casts it to the type of the matching
 * activity field and assigns it. For each button it also keeps the raw View here and attaches a
 * debounced click listener that passes the clicked view to the activity's onViewClicked. unbind
 * reverses this and must follow the constructor, at most once: it nulls every activity field the
 * constructor set, then detaches the 46 listeners and drops the stored views. The target reference
 * is the only state the two steps share, and a null target marks the binding as cleared.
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
 * Implements Unbinder, so the activity can release all bindings through one call. An instance
 * serves one bind and unbind cycle only, because unbind clears target and refuses to run a second
 * time.
 */
public class TvRemoteChoosConditionG2Activity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. It is set once in the constructor and reset to null
   * by unbind, which reads a null value as "already unbound".
   */
  private TvRemoteChoosConditionG2Activity target;

  /**
   * Raw click target kept next to the typed activity field, so unbind can still remove the
   * listener after the activity's own reference has been nulled. Each clickable id below has one
   * such field. Plain containers bound with findRequiredViewAsType have none, because nothing is
   * attached to them.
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

  /**
   * Refers to the same object as target.rlOkButton, which is typed TextView rather than
   * RelativeLayout. This field stays a plain View, so removing the listener in unbind needs no
   * cast.
   */
  private View rlOkButtonView;

  private View rl123Page1ButtonView;

  private View rlMorePage1ButtonView;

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

  private View rlPreviousButtonView;

  private View rlNextButtonView;

  private View rlAvButtonView;

  private View rlRewindButtonView;

  private View rlPlayButtonView;

  private View rlFastForwardButtonView;

  private View rlVideoCassetteButtonView;

  private View rlPauseButtonView;

  private View rlStopButtonView;

  private View rlRedButtonView;

  private View rlGreenButtonView;

  private View rlYellowButtonView;

  private View rlBlueButtonView;

  /**
   * The 123 and hide buttons of page 3 have ids separate from their page 1 and page 2
   * counterparts, so each gets its own stored view and listener, although all of them end in the
   * same onViewClicked.
   */
  private View rl123Page3ButtonView;

  private View rlHidePage3ButtonView;

  /**
   * Must run on the main thread, because it reads the view hierarchy and installs listeners.
   * Lookups run top to bottom and stop at the first id that is missing or has the wrong class.
   * Fields assigned before that point stay set, and no Unbinder is returned to undo them.
   */
  @UiThread
  public TvRemoteChoosConditionG2Activity_ViewBinding(TvRemoteChoosConditionG2Activity target,
      View source) {
    this.target = target;

    // One local is reused for every clickable id. Each view is first looked up untyped, so the
    // same object can be cast into the activity field and also kept here for listener removal.
    View view;
    // The third argument only feeds the error message. If rl_switch_page1_button is missing from
    // the layout, the exception names field 'rlSwitchPage1Button' and method 'onViewClicked',
    // which points a maintainer at the activity members that depend on this id.
    view = Utils.findRequiredView(source, R.id.rl_switch_page1_button, "field 'rlSwitchPage1Button' and method 'onViewClicked'");
    // castView checks the found view against RelativeLayout.class and throws if the layout
    // declares another class under this id. Changing the XML element type therefore needs the
    // activity field type changed with it.
    target.rlSwitchPage1Button = Utils.castView(view, R.id.rl_switch_page1_button, "field 'rlSwitchPage1Button'", RelativeLayout.class);
    rlSwitchPage1ButtonView = view;
    // Butterknife's DebouncingOnClickListener ignores clicks that arrive before the previous
    // debounced click has been re-enabled on the main thread. A quick double tap therefore reaches
    // onViewClicked once, not twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // target here is the constructor parameter captured by the anonymous class, not
        // this.target. Clearing the binding's field alone therefore does not stop this listener.
        // Every button forwards to this one method with the clicked view as its only argument. For
        // example, a tap on rl_5_button arrives as the same RelativeLayout stored in
        // target.rl5Button, so buttons can only be told apart through that view.
        target.onViewClicked(v);
      }
    });
    // Each button repeats the same four steps: look up the view untyped, cast it into the activity
    // field, remember it here, and attach a forwarding listener. The blocks differ only in id,
    // field name and cast type, so a new button should copy a whole block.
    view = Utils.findRequiredView(source, R.id.rl_menu_page1_button, "field 'rlMenuPage1Button' and method 'onViewClicked'");
    target.rlMenuPage1Button = Utils.castView(view, R.id.rl_menu_page1_button, "field 'rlMenuPage1Button'", RelativeLayout.class);
    rlMenuPage1ButtonView = view;
    // Each button gets its own listener object even though all of them behave alike. Every view's
    // listener can then be cleared separately in unbind.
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
    // Row container with no listener. findRequiredViewAsType does the lookup and the cast in one
    // call, nothing is stored in this binding, and unbind only nulls the activity field.
    target.page1Rl1 = Utils.findRequiredViewAsType(source, R.id.page1_rl_1, "field 'page1Rl1'", RelativeLayout.class);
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
    target.page1Rl2 = Utils.findRequiredViewAsType(source, R.id.page1_rl_2, "field 'page1Rl2'", RelativeLayout.class);
    // The four direction buttons and rl_ok_button come between page1Rl2 and page1Rl3 in lookup
    // order. The direction buttons are RelativeLayouts like the rest, so only the OK lookup
    // differs in cast type.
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
    // rl_ok_button is the only button cast to TextView. The layout element with this id must be a
    // TextView or a subclass of it, otherwise castView throws while binding and the activity never
    // receives any of the later views.
    target.rlOkButton = Utils.castView(view, R.id.rl_ok_button, "field 'rlOkButton'", TextView.class);
    rlOkButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.page1Rl3 = Utils.findRequiredViewAsType(source, R.id.page1_rl_3, "field 'page1Rl3'", RelativeLayout.class);
    // The binding changes no visibility by itself. It only hands the activity the page containers
    // rlTvPage1, rlTvPage2 and rlTvPage3, and the buttons that sit around them.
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
    // Outer container of the first group, bound after its buttons. This order causes no problem,
    // because every lookup searches from source rather than from a parent bound earlier, and no
    // lookup depends on another.
    target.rlTvPage1 = Utils.findRequiredViewAsType(source, R.id.rl_tv_page_1, "field 'rlTvPage1'", RelativeLayout.class);
    // Page 2 has its own switch, menu and home ids, separate from page 1's, each with its own
    // listener. Renaming one of them in the XML removes the R.id constant used here, so this
    // binding and the activity field must be renamed together.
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
    // page2Rl1 is typed by findRequiredViewAsType, which throws just as castView does if the
    // element with page2_rl_1 is not a RelativeLayout.
    target.page2Rl1 = Utils.findRequiredViewAsType(source, R.id.page2_rl_1, "field 'page2Rl1'", RelativeLayout.class);
    // The digit buttons rl_1 to rl_9 are bound in sets of three, each set followed by a row
    // container from page2Rl2 to page2Rl4. rl_0 comes after page2Rl4, together with the hide and
    // more buttons.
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
    // rl_hide_page2_button and rl_hide_page3_button are separate ids with separate listeners.
    // Beyond both calling onViewClicked, the binding gives them no shared handling.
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
    // rlTvPage2 closes the second group. Like the other page containers it is handed to the
    // activity without a listener, so a tap that misses every button on it never reaches
    // onViewClicked through this binding.
    target.rlTvPage2 = Utils.findRequiredViewAsType(source, R.id.rl_tv_page_2, "field 'rlTvPage2'", RelativeLayout.class);
    // Third group: previous, next, AV, playback, colour and page buttons, all RelativeLayout and
    // bound the same way. Adding a button here needs a new private View field, a new lookup and
    // listener block, and matching lines in unbind. Without those lines the listener stays
    // attached after unbind.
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
    view = Utils.findRequiredView(source, R.id.rl_av_button, "field 'rlAvButton' and method 'onViewClicked'");
    target.rlAvButton = Utils.castView(view, R.id.rl_av_button, "field 'rlAvButton'", RelativeLayout.class);
    rlAvButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The third group uses five row containers, page3Rl1 to page3Rl5, against three row containers
    // on page 1 and four on page 2, all typed RelativeLayout.
    target.page3Rl1 = Utils.findRequiredViewAsType(source, R.id.page3_rl_1, "field 'page3Rl1'", RelativeLayout.class);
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
    target.page3Rl2 = Utils.findRequiredViewAsType(source, R.id.page3_rl_2, "field 'page3Rl2'", RelativeLayout.class);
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
    target.page3Rl3 = Utils.findRequiredViewAsType(source, R.id.page3_rl_3, "field 'page3Rl3'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_red_button, "field 'rlRedButton' and method 'onViewClicked'");
    target.rlRedButton = Utils.castView(view, R.id.rl_red_button, "field 'rlRedButton'", RelativeLayout.class);
    rlRedButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_green_button, "field 'rlGreenButton' and method 'onViewClicked'");
    target.rlGreenButton = Utils.castView(view, R.id.rl_green_button, "field 'rlGreenButton'", RelativeLayout.class);
    rlGreenButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_yellow_button, "field 'rlYellowButton' and method 'onViewClicked'");
    target.rlYellowButton = Utils.castView(view, R.id.rl_yellow_button, "field 'rlYellowButton'", RelativeLayout.class);
    rlYellowButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.page3Rl4 = Utils.findRequiredViewAsType(source, R.id.page3_rl_4, "field 'page3Rl4'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_blue_button, "field 'rlBlueButton' and method 'onViewClicked'");
    target.rlBlueButton = Utils.castView(view, R.id.rl_blue_button, "field 'rlBlueButton'", RelativeLayout.class);
    rlBlueButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.page3Rl5 = Utils.findRequiredViewAsType(source, R.id.page3_rl_5, "field 'page3Rl5'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_123_page3_button, "field 'rl123Page3Button' and method 'onViewClicked'");
    target.rl123Page3Button = Utils.castView(view, R.id.rl_123_page3_button, "field 'rl123Page3Button'", RelativeLayout.class);
    rl123Page3ButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_hide_page3_button, "field 'rlHidePage3Button' and method 'onViewClicked'");
    target.rlHidePage3Button = Utils.castView(view, R.id.rl_hide_page3_button, "field 'rlHidePage3Button'", RelativeLayout.class);
    rlHidePage3ButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlTvPage3 = Utils.findRequiredViewAsType(source, R.id.rl_tv_page_3, "field 'rlTvPage3'", RelativeLayout.class);
    // Bound last, by type only. It is the only RecyclerView among the bound views, looked up by
    // R.id.recycle. The binding sets no adapter or layout manager on it and attaches no listener,
    // so unbind only nulls the activity field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local first, so the field can be cleared before any other work. The rest
    // of the method uses this local.
    TvRemoteChoosConditionG2Activity target = this.target;
    // A second call fails fast with IllegalStateException. Without this check, the method would
    // run the listener removals against stored views that the first call already nulled, and it
    // would fail there with a NullPointerException instead.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field and listener work, so that this binding reports "already cleared"
    // even if a later step throws partway through.
    this.target = null;

    // Nulls all 62 activity fields the constructor assigned, buttons and containers alike, so the
    // activity no longer refers to the view hierarchy. Activity code that reads these fields after
    // unbind sees null.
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
    target.recyclerView = null;

    // Then the 46 stored views lose their listeners. Each anonymous listener captured the
    // activity, and a click delivered after this point would otherwise call onViewClicked on an
    // activity whose view fields are now null. Detaching goes through the stored views because
    // target's own fields were nulled just above.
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
    rlAvButtonView.setOnClickListener(null);
    rlAvButtonView = null;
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
    rlRedButtonView.setOnClickListener(null);
    rlRedButtonView = null;
    rlGreenButtonView.setOnClickListener(null);
    rlGreenButtonView = null;
    rlYellowButtonView.setOnClickListener(null);
    rlYellowButtonView = null;
    rlBlueButtonView.setOnClickListener(null);
    rlBlueButtonView = null;
    rl123Page3ButtonView.setOnClickListener(null);
    rl123Page3ButtonView = null;
    rlHidePage3ButtonView.setOnClickListener(null);
    // Once this last reference is dropped, the binding holds neither the activity nor any view.
    // Keeping the Unbinder around after unbind therefore retains nothing of the screen.
    rlHidePage3ButtonView = null;
  }
}
