/*
 * Connects a TvBoxMartchG6Activity to the views of its layout through ButterKnife's Unbinder
 * contract. The constructor looks up 61 views by resource id under the given source view and
 * writes each one into a field of the activity. For 44 of those views it also installs a
 * debouncing click listener that forwards every click to the activity's single onViewClicked(View)
 * method. Those 44 views are also kept in this object's own fields, because unbind() nulls the
 * activity's fields first and still has to detach the listeners afterwards. unbind() may run at
 * most once; it drops the activity's view references and click listeners so the views no longer
 * call back into it.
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
 * Each instance serves one activity and one view tree. All binding happens in the constructor, so
 * an instance is either fully bound as soon as it exists or the constructor has thrown.
 */
public class TvBoxMartchG6Activity_ViewBinding implements Unbinder {
  /**
   * The activity while bound. A null value marks the binding as already cleared, and unbind()
   * checks that to reject a second call.
   */
  private TvBoxMartchG6Activity target;

  /**
   * Private copies of every view that gets a click listener, one field per view, in the order they
   * are bound. unbind() needs them to call setOnClickListener(null) after it has nulled the
   * matching fields on the activity. Views bound without a listener, such as the page containers,
   * get no field here.
   */
  private View viewRlSwitchPage1Button;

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

  private View viewRlOkButton;

  private View viewRl123Page1Button;

  private View viewRlMorePage1Button;

  private View viewRlSwitchPage2Button;

  private View viewRlMenuPage2Button;

  private View viewRlHomePage2Button;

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

  private View viewRlRewindButton;

  private View viewRlPlayButton;

  private View viewRlFastForwardButton;

  private View viewRlVideoCassetteButton;

  private View viewRlPauseButton;

  private View viewRlStopButton;

  private View viewRlPreviousButton;

  private View viewRlNextButton;

  private View viewRl123Page3Button;

  private View viewRlHidePage3Button;

  /**
   * The three bottom text views get listeners like the rest, so each also needs its own slot here
   * for unbind() to reach.
   */
  private View viewTvBottomLast;

  private View viewTvBottomEnsure;

  private View viewTvBottomNext;

  @UiThread
  public TvBoxMartchG6Activity_ViewBinding(final TvBoxMartchG6Activity target, View source) {
    // The target is stored first so unbind() can find the activity later. If a lookup below
    // throws, the caller never receives this object, so no unbind() will run for listeners that
    // were already attached.
    this.target = target;

    // One scratch variable is reused for each clickable view. It holds the untyped View long
    // enough to cast it for the activity, keep it for unbind(), and attach the listener.
    View view;
    // findRequiredView throws IllegalStateException when the id is absent under source. The
    // description string is used only to build that error message, which names both the field and
    // the click method that depend on the view.
    view = Utils.findRequiredView(source, R.id.rl_switch_page1_button, "field 'rlSwitchPage1Button' and method 'onViewClicked'");
    // castView checks the found view against RelativeLayout.class and throws IllegalStateException
    // with the field description if the types do not fit. A layout change for this id must
    // therefore keep a RelativeLayout or a subclass.
    target.rlSwitchPage1Button = Utils.castView(view, R.id.rl_switch_page1_button, "field 'rlSwitchPage1Button'", RelativeLayout.class);
    // Kept apart from the activity field so unbind() can still reach this view after it has set
    // rlSwitchPage1Button to null.
    viewRlSwitchPage1Button = view;
    // ButterKnife's DebouncingOnClickListener shares one enabled flag across all its instances.
    // The first click clears the flag and posts a runnable to the view to restore it. A second
    // click on any of these 44 views before that runnable runs is dropped, so a quick double tap
    // yields one callback, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener calls the same onViewClicked(View) and passes the clicked view. That
        // method must tell the views apart from v alone, for example by its id, so adding a
        // clickable view here also means handling its id there.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_menu_page1_button, "field 'rlMenuPage1Button' and method 'onViewClicked'");
    target.rlMenuPage1Button = Utils.castView(view, R.id.rl_menu_page1_button, "field 'rlMenuPage1Button'", RelativeLayout.class);
    viewRlMenuPage1Button = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_home_page1_button, "field 'rlHomePage1Button' and method 'onViewClicked'");
    target.rlHomePage1Button = Utils.castView(view, R.id.rl_home_page1_button, "field 'rlHomePage1Button'", RelativeLayout.class);
    viewRlHomePage1Button = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Containers are bound with findRequiredViewAsType, which finds and casts in one step. They
    // get no listener and no private field, so unbind() only nulls them on the activity.
    target.page1Rl1 = Utils.findRequiredViewAsType(source, R.id.page1_rl_1, "field 'page1Rl1'", RelativeLayout.class);
    // Binding order has no effect on behaviour unless a lookup fails. In that case the first
    // missing or mistyped id stops the constructor, and every earlier field and listener stays in
    // place.
    view = Utils.findRequiredView(source, R.id.rl_voice_add_button, "field 'rlVoiceAddButton' and method 'onViewClicked'");
    target.rlVoiceAddButton = Utils.castView(view, R.id.rl_voice_add_button, "field 'rlVoiceAddButton'", RelativeLayout.class);
    viewRlVoiceAddButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_voice_reduce_button, "field 'rlVoiceReduceButton' and method 'onViewClicked'");
    target.rlVoiceReduceButton = Utils.castView(view, R.id.rl_voice_reduce_button, "field 'rlVoiceReduceButton'", RelativeLayout.class);
    viewRlVoiceReduceButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_voice_off_button, "field 'rlVoiceOffButton' and method 'onViewClicked'");
    target.rlVoiceOffButton = Utils.castView(view, R.id.rl_voice_off_button, "field 'rlVoiceOffButton'", RelativeLayout.class);
    viewRlVoiceOffButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_back_button, "field 'rlBackButton' and method 'onViewClicked'");
    target.rlBackButton = Utils.castView(view, R.id.rl_back_button, "field 'rlBackButton'", RelativeLayout.class);
    viewRlBackButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_channel_add_button, "field 'rlChannelAddButton' and method 'onViewClicked'");
    target.rlChannelAddButton = Utils.castView(view, R.id.rl_channel_add_button, "field 'rlChannelAddButton'", RelativeLayout.class);
    viewRlChannelAddButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_channel_reduce_button, "field 'rlChannelReduceButton' and method 'onViewClicked'");
    target.rlChannelReduceButton = Utils.castView(view, R.id.rl_channel_reduce_button, "field 'rlChannelReduceButton'", RelativeLayout.class);
    viewRlChannelReduceButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The pageNRlM containers are required like the clickable views: three for page 1 and four
    // each for pages 2 and 3. Removing one from the layout makes binding fail even though no click
    // depends on it.
    target.page1Rl2 = Utils.findRequiredViewAsType(source, R.id.page1_rl_2, "field 'page1Rl2'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_point_top_button, "field 'rlPointTopButton' and method 'onViewClicked'");
    target.rlPointTopButton = Utils.castView(view, R.id.rl_point_top_button, "field 'rlPointTopButton'", RelativeLayout.class);
    viewRlPointTopButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_point_bottom_button, "field 'rlPointBottomButton' and method 'onViewClicked'");
    target.rlPointBottomButton = Utils.castView(view, R.id.rl_point_bottom_button, "field 'rlPointBottomButton'", RelativeLayout.class);
    viewRlPointBottomButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_point_left_button, "field 'rlPointLeftButton' and method 'onViewClicked'");
    target.rlPointLeftButton = Utils.castView(view, R.id.rl_point_left_button, "field 'rlPointLeftButton'", RelativeLayout.class);
    viewRlPointLeftButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_point_right_button, "field 'rlPointRightButton' and method 'onViewClicked'");
    target.rlPointRightButton = Utils.castView(view, R.id.rl_point_right_button, "field 'rlPointRightButton'", RelativeLayout.class);
    viewRlPointRightButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_ok_button, "field 'rlOkButton' and method 'onViewClicked'");
    // Unlike its neighbours, rl_ok_button is cast to TextView. The activity's rlOkButton field
    // must be typed TextView or a supertype, and the layout element for this id must be a TextView
    // or a subclass such as Button.
    target.rlOkButton = Utils.castView(view, R.id.rl_ok_button, "field 'rlOkButton'", TextView.class);
    viewRlOkButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.page1Rl3 = Utils.findRequiredViewAsType(source, R.id.page1_rl_3, "field 'page1Rl3'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_123_page1_button, "field 'rl123Page1Button' and method 'onViewClicked'");
    target.rl123Page1Button = Utils.castView(view, R.id.rl_123_page1_button, "field 'rl123Page1Button'", RelativeLayout.class);
    viewRl123Page1Button = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_more_page1_button, "field 'rlMorePage1Button' and method 'onViewClicked'");
    target.rlMorePage1Button = Utils.castView(view, R.id.rl_more_page1_button, "field 'rlMorePage1Button'", RelativeLayout.class);
    viewRlMorePage1Button = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // rl_tv_page_1 is fetched after the clickable views listed before it. The three rlTvPageN
    // views are bound this same way with no listener, so the activity can only use them as plain
    // references.
    target.rlTvPage1 = Utils.findRequiredViewAsType(source, R.id.rl_tv_page_1, "field 'rlTvPage1'", RelativeLayout.class);
    // The page-two switch, menu and home ids are separate views from their page-one counterparts
    // and get their own listeners. onViewClicked therefore sees a different view for each, even
    // though both reach the same method.
    view = Utils.findRequiredView(source, R.id.rl_switch_page2_button, "field 'rlSwitchPage2Button' and method 'onViewClicked'");
    target.rlSwitchPage2Button = Utils.castView(view, R.id.rl_switch_page2_button, "field 'rlSwitchPage2Button'", RelativeLayout.class);
    viewRlSwitchPage2Button = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_menu_page2_button, "field 'rlMenuPage2Button' and method 'onViewClicked'");
    target.rlMenuPage2Button = Utils.castView(view, R.id.rl_menu_page2_button, "field 'rlMenuPage2Button'", RelativeLayout.class);
    viewRlMenuPage2Button = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_home_page2_button, "field 'rlHomePage2Button' and method 'onViewClicked'");
    target.rlHomePage2Button = Utils.castView(view, R.id.rl_home_page2_button, "field 'rlHomePage2Button'", RelativeLayout.class);
    viewRlHomePage2Button = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.page2Rl1 = Utils.findRequiredViewAsType(source, R.id.page2_rl_1, "field 'page2Rl1'", RelativeLayout.class);
    // Each of the ten digit views, rl_1_button through rl_0_button, is found by its own id, and
    // all ten share the same kind of listener. The digit has to be worked out from the view inside
    // onViewClicked, since nothing here records it.
    view = Utils.findRequiredView(source, R.id.rl_1_button, "field 'rl1Button' and method 'onViewClicked'");
    target.rl1Button = Utils.castView(view, R.id.rl_1_button, "field 'rl1Button'", RelativeLayout.class);
    viewRl1Button = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_2_button, "field 'rl2Button' and method 'onViewClicked'");
    target.rl2Button = Utils.castView(view, R.id.rl_2_button, "field 'rl2Button'", RelativeLayout.class);
    viewRl2Button = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_3_button, "field 'rl3Button' and method 'onViewClicked'");
    target.rl3Button = Utils.castView(view, R.id.rl_3_button, "field 'rl3Button'", RelativeLayout.class);
    viewRl3Button = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.page2Rl2 = Utils.findRequiredViewAsType(source, R.id.page2_rl_2, "field 'page2Rl2'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_4_button, "field 'rl4Button' and method 'onViewClicked'");
    target.rl4Button = Utils.castView(view, R.id.rl_4_button, "field 'rl4Button'", RelativeLayout.class);
    viewRl4Button = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_5_button, "field 'rl5Button' and method 'onViewClicked'");
    target.rl5Button = Utils.castView(view, R.id.rl_5_button, "field 'rl5Button'", RelativeLayout.class);
    viewRl5Button = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_6_button, "field 'rl6Button' and method 'onViewClicked'");
    target.rl6Button = Utils.castView(view, R.id.rl_6_button, "field 'rl6Button'", RelativeLayout.class);
    viewRl6Button = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.page2Rl3 = Utils.findRequiredViewAsType(source, R.id.page2_rl_3, "field 'page2Rl3'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_7_button, "field 'rl7Button' and method 'onViewClicked'");
    target.rl7Button = Utils.castView(view, R.id.rl_7_button, "field 'rl7Button'", RelativeLayout.class);
    viewRl7Button = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_8_button, "field 'rl8Button' and method 'onViewClicked'");
    target.rl8Button = Utils.castView(view, R.id.rl_8_button, "field 'rl8Button'", RelativeLayout.class);
    viewRl8Button = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_9_button, "field 'rl9Button' and method 'onViewClicked'");
    target.rl9Button = Utils.castView(view, R.id.rl_9_button, "field 'rl9Button'", RelativeLayout.class);
    viewRl9Button = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.page2Rl4 = Utils.findRequiredViewAsType(source, R.id.page2_rl_4, "field 'page2Rl4'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_0_button, "field 'rl0Button' and method 'onViewClicked'");
    target.rl0Button = Utils.castView(view, R.id.rl_0_button, "field 'rl0Button'", RelativeLayout.class);
    viewRl0Button = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // rl_hide_page2_button and rl_more_page2_button are distinct ids from the page-one and
    // page-three views with similar names. Each page's view needs its own case in onViewClicked.
    view = Utils.findRequiredView(source, R.id.rl_hide_page2_button, "field 'rlHidePage2Button' and method 'onViewClicked'");
    target.rlHidePage2Button = Utils.castView(view, R.id.rl_hide_page2_button, "field 'rlHidePage2Button'", RelativeLayout.class);
    viewRlHidePage2Button = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_more_page2_button, "field 'rlMorePage2Button' and method 'onViewClicked'");
    target.rlMorePage2Button = Utils.castView(view, R.id.rl_more_page2_button, "field 'rlMorePage2Button'", RelativeLayout.class);
    viewRlMorePage2Button = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlTvPage2 = Utils.findRequiredViewAsType(source, R.id.rl_tv_page_2, "field 'rlTvPage2'", RelativeLayout.class);
    // The page-three views from rl_rewind_button to rl_next_button follow the same find, cast,
    // store and listen sequence. The cast comes before the store, so a mistyped view throws before
    // this object keeps any reference to it.
    view = Utils.findRequiredView(source, R.id.rl_rewind_button, "field 'rlRewindButton' and method 'onViewClicked'");
    target.rlRewindButton = Utils.castView(view, R.id.rl_rewind_button, "field 'rlRewindButton'", RelativeLayout.class);
    viewRlRewindButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_play_button, "field 'rlPlayButton' and method 'onViewClicked'");
    target.rlPlayButton = Utils.castView(view, R.id.rl_play_button, "field 'rlPlayButton'", RelativeLayout.class);
    viewRlPlayButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_fast_forward_button, "field 'rlFastForwardButton' and method 'onViewClicked'");
    target.rlFastForwardButton = Utils.castView(view, R.id.rl_fast_forward_button, "field 'rlFastForwardButton'", RelativeLayout.class);
    viewRlFastForwardButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.page3Rl1 = Utils.findRequiredViewAsType(source, R.id.page3_rl_1, "field 'page3Rl1'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_video_cassette_button, "field 'rlVideoCassetteButton' and method 'onViewClicked'");
    target.rlVideoCassetteButton = Utils.castView(view, R.id.rl_video_cassette_button, "field 'rlVideoCassetteButton'", RelativeLayout.class);
    viewRlVideoCassetteButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pause_button, "field 'rlPauseButton' and method 'onViewClicked'");
    target.rlPauseButton = Utils.castView(view, R.id.rl_pause_button, "field 'rlPauseButton'", RelativeLayout.class);
    viewRlPauseButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_stop_button, "field 'rlStopButton' and method 'onViewClicked'");
    target.rlStopButton = Utils.castView(view, R.id.rl_stop_button, "field 'rlStopButton'", RelativeLayout.class);
    viewRlStopButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.page3Rl2 = Utils.findRequiredViewAsType(source, R.id.page3_rl_2, "field 'page3Rl2'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_previous_button, "field 'rlPreviousButton' and method 'onViewClicked'");
    target.rlPreviousButton = Utils.castView(view, R.id.rl_previous_button, "field 'rlPreviousButton'", RelativeLayout.class);
    viewRlPreviousButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_next_button, "field 'rlNextButton' and method 'onViewClicked'");
    target.rlNextButton = Utils.castView(view, R.id.rl_next_button, "field 'rlNextButton'", RelativeLayout.class);
    viewRlNextButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.page3Rl3 = Utils.findRequiredViewAsType(source, R.id.page3_rl_3, "field 'page3Rl3'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_123_page3_button, "field 'rl123Page3Button' and method 'onViewClicked'");
    target.rl123Page3Button = Utils.castView(view, R.id.rl_123_page3_button, "field 'rl123Page3Button'", RelativeLayout.class);
    viewRl123Page3Button = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_hide_page3_button, "field 'rlHidePage3Button' and method 'onViewClicked'");
    target.rlHidePage3Button = Utils.castView(view, R.id.rl_hide_page3_button, "field 'rlHidePage3Button'", RelativeLayout.class);
    viewRlHidePage3Button = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // page3Rl4 and rl_tv_page_3 are found back to back with no clickable view between them. Both
    // are still required, and a missing id throws here.
    target.page3Rl4 = Utils.findRequiredViewAsType(source, R.id.page3_rl_4, "field 'page3Rl4'", RelativeLayout.class);
    target.rlTvPage3 = Utils.findRequiredViewAsType(source, R.id.rl_tv_page_3, "field 'rlTvPage3'", RelativeLayout.class);
    // The tv_bottom_* views are cast to TextView and also get the debouncing listener. A tap on
    // one of them just after a tap on a page view falls inside the same shared window and is
    // ignored.
    view = Utils.findRequiredView(source, R.id.tv_bottom_last, "field 'tvBottomLast' and method 'onViewClicked'");
    target.tvBottomLast = Utils.castView(view, R.id.tv_bottom_last, "field 'tvBottomLast'", TextView.class);
    viewTvBottomLast = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bottom_ensure, "field 'tvBottomEnsure' and method 'onViewClicked'");
    target.tvBottomEnsure = Utils.castView(view, R.id.tv_bottom_ensure, "field 'tvBottomEnsure'", TextView.class);
    viewTvBottomEnsure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bottom_next, "field 'tvBottomNext' and method 'onViewClicked'");
    target.tvBottomNext = Utils.castView(view, R.id.tv_bottom_next, "field 'tvBottomNext'", TextView.class);
    viewTvBottomNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The last three lookups are plain references. llBottomMatch is the only LinearLayout bound
    // here, and none of the three gets a listener, so they need no slot in this class.
    target.llBottomMatch = Utils.findRequiredViewAsType(source, R.id.ll_bottom_match, "field 'llBottomMatch'", LinearLayout.class);
    target.rlBottomMatchG6 = Utils.findRequiredViewAsType(source, R.id.rl_bottom_match_g6, "field 'rlBottomMatchG6'", RelativeLayout.class);
    // tvBottomTitle is the final lookup. Once it succeeds, all 61 activity fields are non-null and
    // all 44 listeners are active.
    target.tvBottomTitle = Utils.findRequiredViewAsType(source, R.id.tv_bottom_title, "field 'tvBottomTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local before the field is cleared, because the nulling below still
    // has to write into the activity.
    TvBoxMartchG6Activity target = this.target;
    // A null target means unbind() already ran. A second call throws IllegalStateException here
    // instead of going on to call setOnClickListener on private fields that are now null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target first marks the binding as released before any later step can throw,
    // and drops this object's own reference to the activity.
    this.target = null;

    // Each of the 61 activity fields set in the constructor is set back to null, including
    // containers and views that had no listener. Activity code that reads these fields after
    // unbind() gets null.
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
    target.rlRewindButton = null;
    target.rlPlayButton = null;
    target.rlFastForwardButton = null;
    target.page3Rl1 = null;
    target.rlVideoCassetteButton = null;
    target.rlPauseButton = null;
    target.rlStopButton = null;
    target.page3Rl2 = null;
    target.rlPreviousButton = null;
    target.rlNextButton = null;
    target.page3Rl3 = null;
    target.rl123Page3Button = null;
    target.rlHidePage3Button = null;
    target.page3Rl4 = null;
    target.rlTvPage3 = null;
    target.tvBottomLast = null;
    target.tvBottomEnsure = null;
    target.tvBottomNext = null;
    target.llBottomMatch = null;
    target.rlBottomMatchG6 = null;
    target.tvBottomTitle = null;

    // Listeners are removed through the private fields because the activity fields were just
    // nulled. Each anonymous listener captured target, so setOnClickListener(null) stops a view
    // that outlives the activity from keeping it reachable or calling into it.
    viewRlSwitchPage1Button.setOnClickListener(null);
    // Nulling each private field after its listener is removed also releases this object's hold on
    // the view.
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
    // rl_ok_button's listener is removed the same way even though its view was cast to TextView.
    // The private field is typed View, so the cast type plays no part here.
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
    viewRlPreviousButton.setOnClickListener(null);
    viewRlPreviousButton = null;
    viewRlNextButton.setOnClickListener(null);
    viewRlNextButton = null;
    viewRl123Page3Button.setOnClickListener(null);
    viewRl123Page3Button = null;
    viewRlHidePage3Button.setOnClickListener(null);
    viewRlHidePage3Button = null;
    // The bottom text views are detached last, in the order they were bound. Order here only
    // decides which view is detached first.
    viewTvBottomLast.setOnClickListener(null);
    viewTvBottomLast = null;
    viewTvBottomEnsure.setOnClickListener(null);
    viewTvBottomEnsure = null;
    viewTvBottomNext.setOnClickListener(null);
    viewTvBottomNext = null;
  }
}
