/*
 * Connects a TvRemoteG6Activity to the views of its layout and routes their clicks back to it. The
 * constructor looks up each view by resource id under the given source view, casts it to the
 * expected widget type and stores it in a field of the activity. For the clickable views it also
 * keeps the raw View in a field here and attaches a debouncing click listener that calls the
 * activity's single onViewClicked handler. unbind reverses this: it nulls every activity field the
 * constructor set, detaches each listener and drops its own references. The constructor must run
 * first and unbind at most once, because a second call finds target already null and throws.
 */
package com.welvino.smarthome.activity.device.detail.infrared.g6;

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
 * Implements Unbinder so its owner can release every binding through that one interface method. An
 * instance serves exactly one activity and is single use, because unbind clears target and refuses
 * to run again.
 */
public class TvRemoteG6Activity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; non-null from construction until unbind, and its null
   * value is what marks the bindings as already released.
   */
  private TvRemoteG6Activity target;

  /**
   * Each field of this kind holds the same view object as the matching activity field, but typed
   * as a plain View. Keeping it here lets unbind remove the click listener even after the
   * activity's own field has been set to null.
   */
  private View viewRlSwitchPage1Button;

  /**
   * The menu and home keys exist once per page id, so page one and page two each get their own
   * field and their own listener.
   */
  private View viewRlMenuPage1Button;

  private View viewRlHomePage1Button;

  /**
   * Volume up, volume down and mute are bound in the same way as every other key. Their presses
   * reach the activity only through onViewClicked.
   */
  private View viewRlVoiceAddButton;

  private View viewRlVoiceReduceButton;

  private View viewRlVoiceOffButton;

  private View viewRlBackButton;

  private View viewRlChannelAddButton;

  private View viewRlChannelReduceButton;

  /**
   * The four direction keys and the OK key below are held separately so each can be detached on
   * its own during unbind.
   */
  private View viewRlPointTopButton;

  private View viewRlPointBottomButton;

  private View viewRlPointLeftButton;

  private View viewRlPointRightButton;

  /**
   * Holds the OK view, which, unlike every other clickable view here, is cast to TextView rather
   * than RelativeLayout when bound.
   */
  private View viewRlOkButton;

  /**
   * Page one offers the 123 and more keys. Page two offers hide and more, and page three offers
   * 123 and hide; each has a field of its own.
   */
  private View viewRl123Page1Button;

  private View viewRlMorePage1Button;

  private View viewRlSwitchPage2Button;

  private View viewRlMenuPage2Button;

  private View viewRlHomePage2Button;

  /**
   * Digit keys are held one per field, from viewRl1Button through viewRl0Button, and each is wired
   * to the same handler as every other key.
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

  /**
   * Previous, next and AV are the first keys in lookup order whose ids carry no page number after
   * the page two container.
   */
  private View viewRlPreviousButton;

  private View viewRlNextButton;

  private View viewRlAvButton;

  /**
   * The transport keys, from rewind through stop, are six separate fields, each released
   * individually in unbind.
   */
  private View viewRlRewindButton;

  private View viewRlPlayButton;

  private View viewRlFastForwardButton;

  private View viewRlVideoCassetteButton;

  private View viewRlPauseButton;

  private View viewRlStopButton;

  /**
   * The four color keys follow, bound and released in the order red, green, yellow, blue.
   */
  private View viewRlRedButton;

  private View viewRlGreenButton;

  private View viewRlYellowButton;

  private View viewRlBlueButton;

  private View viewRl123Page3Button;

  /**
   * Last of the 46 listener fields; its release is the final step of unbind.
   */
  private View viewRlHidePage3Button;

  /**
   * Must be called on the main thread, since it reads views and attaches listeners to them.
   * Bindings run in a fixed sequence. If any required id is missing under source, or a view has
   * the wrong type, the library call throws IllegalStateException naming the field from its
   * description string. Views bound before that point keep their activity fields and listeners,
   * because nothing is rolled back. Because the constructor never returns in that case, no unbind
   * is available for them either.
   */
  @UiThread
  public TvRemoteG6Activity_ViewBinding(final TvRemoteG6Activity target, View source) {
    // Stored first so that unbind can later reach the activity. The listeners below capture the
    // final parameter instead of reading this field.
    this.target = target;

    // Reused for every clickable view. It receives the raw lookup result inside each expression
    // and is copied into the matching field before the next lookup overwrites it.
    View view;
    // Lookup, cast and activity assignment happen in one expression. The first description names
    // both the field and the method, so a missing-view error points at the exact binding that
    // failed.
    target.rlSwitchPage1Button = Utils.castView(view = Utils.findRequiredView(source, R.id.rl_switch_page1_button, "field 'rlSwitchPage1Button' and method 'onViewClicked'"), R.id.rl_switch_page1_button, "field 'rlSwitchPage1Button'", RelativeLayout.class);
    // Copying now matters: the next binding reassigns view, and without this field unbind would
    // have no way to detach this listener.
    viewRlSwitchPage1Button = view;
    // DebouncingOnClickListener forwards to doClick only when no other debounced click is being
    // handled. Its enabled flag is shared by all such listeners, so two very fast taps on
    // different keys can cause the second one to be ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view calls the same onViewClicked, so the activity has to tell keys
        // apart by the view it receives, for example by its id.
        target.onViewClicked(v);
        
      }
    });
    // The menu key for page one follows the same four steps: find and cast, assign to the
    // activity, keep the raw view, then attach the listener.
    target.rlMenuPage1Button = Utils.castView(view = Utils.findRequiredView(source, R.id.rl_menu_page1_button, "field 'rlMenuPage1Button' and method 'onViewClicked'"), R.id.rl_menu_page1_button, "field 'rlMenuPage1Button'", RelativeLayout.class);
    viewRlMenuPage1Button = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
        
      }
    });
    // Home for page one is a separate view from home for page two, bound further down. A press on
    // either reaches the handler with a different view.
    target.rlHomePage1Button = Utils.castView(view = Utils.findRequiredView(source, R.id.rl_home_page1_button, "field 'rlHomePage1Button' and method 'onViewClicked'"), R.id.rl_home_page1_button, "field 'rlHomePage1Button'", RelativeLayout.class);
    viewRlHomePage1Button = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
        
      }
    });
    // Containers such as page1Rl1 get a typed lookup with no listener. They are only handed to the
    // activity, so unbind only needs to null their activity field.
    target.page1Rl1 = Utils.findRequiredViewAsType(source, R.id.page1_rl_1, "field 'page1Rl1'", RelativeLayout.class);
    // Volume up starts the second group of keys named for page one, after the first container in
    // lookup order.
    target.rlVoiceAddButton = Utils.castView(view = Utils.findRequiredView(source, R.id.rl_voice_add_button, "field 'rlVoiceAddButton' and method 'onViewClicked'"), R.id.rl_voice_add_button, "field 'rlVoiceAddButton'", RelativeLayout.class);
    viewRlVoiceAddButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
        
      }
    });
    // Volume down is bound the same way; the handler receives this view when it is pressed.
    target.rlVoiceReduceButton = Utils.castView(view = Utils.findRequiredView(source, R.id.rl_voice_reduce_button, "field 'rlVoiceReduceButton' and method 'onViewClicked'"), R.id.rl_voice_reduce_button, "field 'rlVoiceReduceButton'", RelativeLayout.class);
    viewRlVoiceReduceButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
        
      }
    });
    // The mute key keeps the listener pattern, and its raw view goes into viewRlVoiceOffButton for
    // later release.
    target.rlVoiceOffButton = Utils.castView(view = Utils.findRequiredView(source, R.id.rl_voice_off_button, "field 'rlVoiceOffButton' and method 'onViewClicked'"), R.id.rl_voice_off_button, "field 'rlVoiceOffButton'", RelativeLayout.class);
    viewRlVoiceOffButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
        
      }
    });
    // The back key is bound and released like the others, with no special handling here.
    target.rlBackButton = Utils.castView(view = Utils.findRequiredView(source, R.id.rl_back_button, "field 'rlBackButton' and method 'onViewClicked'"), R.id.rl_back_button, "field 'rlBackButton'", RelativeLayout.class);
    viewRlBackButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
        
      }
    });
    // Channel up and channel down follow, each with its own stored view and listener.
    target.rlChannelAddButton = Utils.castView(view = Utils.findRequiredView(source, R.id.rl_channel_add_button, "field 'rlChannelAddButton' and method 'onViewClicked'"), R.id.rl_channel_add_button, "field 'rlChannelAddButton'", RelativeLayout.class);
    viewRlChannelAddButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
        
      }
    });
    target.rlChannelReduceButton = Utils.castView(view = Utils.findRequiredView(source, R.id.rl_channel_reduce_button, "field 'rlChannelReduceButton' and method 'onViewClicked'"), R.id.rl_channel_reduce_button, "field 'rlChannelReduceButton'", RelativeLayout.class);
    viewRlChannelReduceButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
        
      }
    });
    // A second plain container, assigned to the activity with no click handling of its own.
    target.page1Rl2 = Utils.findRequiredViewAsType(source, R.id.page1_rl_2, "field 'page1Rl2'", RelativeLayout.class);
    // The direction keys are bound in the order top, bottom, left, right, each to the shared
    // handler.
    target.rlPointTopButton = Utils.castView(view = Utils.findRequiredView(source, R.id.rl_point_top_button, "field 'rlPointTopButton' and method 'onViewClicked'"), R.id.rl_point_top_button, "field 'rlPointTopButton'", RelativeLayout.class);
    viewRlPointTopButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
        
      }
    });
    target.rlPointBottomButton = Utils.castView(view = Utils.findRequiredView(source, R.id.rl_point_bottom_button, "field 'rlPointBottomButton' and method 'onViewClicked'"), R.id.rl_point_bottom_button, "field 'rlPointBottomButton'", RelativeLayout.class);
    viewRlPointBottomButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
        
      }
    });
    target.rlPointLeftButton = Utils.castView(view = Utils.findRequiredView(source, R.id.rl_point_left_button, "field 'rlPointLeftButton' and method 'onViewClicked'"), R.id.rl_point_left_button, "field 'rlPointLeftButton'", RelativeLayout.class);
    viewRlPointLeftButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
        
      }
    });
    target.rlPointRightButton = Utils.castView(view = Utils.findRequiredView(source, R.id.rl_point_right_button, "field 'rlPointRightButton' and method 'onViewClicked'"), R.id.rl_point_right_button, "field 'rlPointRightButton'", RelativeLayout.class);
    viewRlPointRightButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
        
      }
    });
    // Here the cast target is TextView. The activity's rlOkButton field must therefore accept a
    // TextView, and castView fails at bind time if the layout element with this id is not one.
    target.rlOkButton = Utils.castView(view = Utils.findRequiredView(source, R.id.rl_ok_button, "field 'rlOkButton' and method 'onViewClicked'"), R.id.rl_ok_button, "field 'rlOkButton'", TextView.class);
    viewRlOkButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
        
      }
    });
    // A third plain container, with no listener.
    target.page1Rl3 = Utils.findRequiredViewAsType(source, R.id.page1_rl_3, "field 'page1Rl3'", RelativeLayout.class);
    // The 123 key on page one; page three has its own 123 key with a different id and field.
    target.rl123Page1Button = Utils.castView(view = Utils.findRequiredView(source, R.id.rl_123_page1_button, "field 'rl123Page1Button' and method 'onViewClicked'"), R.id.rl_123_page1_button, "field 'rl123Page1Button'", RelativeLayout.class);
    viewRl123Page1Button = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
        
      }
    });
    // The more key on page one; page two's more key is a separate view.
    target.rlMorePage1Button = Utils.castView(view = Utils.findRequiredView(source, R.id.rl_more_page1_button, "field 'rlMorePage1Button' and method 'onViewClicked'"), R.id.rl_more_page1_button, "field 'rlMorePage1Button'", RelativeLayout.class);
    viewRlMorePage1Button = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
        
      }
    });
    // Container for the first page of keys. Together with rlTvPage2 and rlTvPage3 it gives the
    // activity one handle per page, each found right after the keys named for that page.
    target.rlTvPage1 = Utils.findRequiredViewAsType(source, R.id.rl_tv_page_1, "field 'rlTvPage1'", RelativeLayout.class);
    // Page two begins with its own switch, menu and home keys, which mirror those on page one
    // under different ids.
    target.rlSwitchPage2Button = Utils.castView(view = Utils.findRequiredView(source, R.id.rl_switch_page2_button, "field 'rlSwitchPage2Button' and method 'onViewClicked'"), R.id.rl_switch_page2_button, "field 'rlSwitchPage2Button'", RelativeLayout.class);
    viewRlSwitchPage2Button = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
        
      }
    });
    target.rlMenuPage2Button = Utils.castView(view = Utils.findRequiredView(source, R.id.rl_menu_page2_button, "field 'rlMenuPage2Button' and method 'onViewClicked'"), R.id.rl_menu_page2_button, "field 'rlMenuPage2Button'", RelativeLayout.class);
    viewRlMenuPage2Button = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
        
      }
    });
    target.rlHomePage2Button = Utils.castView(view = Utils.findRequiredView(source, R.id.rl_home_page2_button, "field 'rlHomePage2Button' and method 'onViewClicked'"), R.id.rl_home_page2_button, "field 'rlHomePage2Button'", RelativeLayout.class);
    viewRlHomePage2Button = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
        
      }
    });
    // Plain containers on page two, from page2Rl1 through page2Rl4, are looked up between the
    // digit groups and receive no listener.
    target.page2Rl1 = Utils.findRequiredViewAsType(source, R.id.page2_rl_1, "field 'page2Rl1'", RelativeLayout.class);
    // Digit keys 1 through 9 and 0 are bound one by one. All of them route to onViewClicked, so
    // the digit pressed is known only from the view passed in.
    target.rl1Button = Utils.castView(view = Utils.findRequiredView(source, R.id.rl_1_button, "field 'rl1Button' and method 'onViewClicked'"), R.id.rl_1_button, "field 'rl1Button'", RelativeLayout.class);
    viewRl1Button = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
        
      }
    });
    target.rl2Button = Utils.castView(view = Utils.findRequiredView(source, R.id.rl_2_button, "field 'rl2Button' and method 'onViewClicked'"), R.id.rl_2_button, "field 'rl2Button'", RelativeLayout.class);
    viewRl2Button = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
        
      }
    });
    target.rl3Button = Utils.castView(view = Utils.findRequiredView(source, R.id.rl_3_button, "field 'rl3Button' and method 'onViewClicked'"), R.id.rl_3_button, "field 'rl3Button'", RelativeLayout.class);
    viewRl3Button = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
        
      }
    });
    target.page2Rl2 = Utils.findRequiredViewAsType(source, R.id.page2_rl_2, "field 'page2Rl2'", RelativeLayout.class);
    // Digits 4 to 6 follow the second page two container in lookup order.
    target.rl4Button = Utils.castView(view = Utils.findRequiredView(source, R.id.rl_4_button, "field 'rl4Button' and method 'onViewClicked'"), R.id.rl_4_button, "field 'rl4Button'", RelativeLayout.class);
    viewRl4Button = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
        
      }
    });
    target.rl5Button = Utils.castView(view = Utils.findRequiredView(source, R.id.rl_5_button, "field 'rl5Button' and method 'onViewClicked'"), R.id.rl_5_button, "field 'rl5Button'", RelativeLayout.class);
    viewRl5Button = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
        
      }
    });
    target.rl6Button = Utils.castView(view = Utils.findRequiredView(source, R.id.rl_6_button, "field 'rl6Button' and method 'onViewClicked'"), R.id.rl_6_button, "field 'rl6Button'", RelativeLayout.class);
    viewRl6Button = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
        
      }
    });
    target.page2Rl3 = Utils.findRequiredViewAsType(source, R.id.page2_rl_3, "field 'page2Rl3'", RelativeLayout.class);
    // Digits 7 to 9 follow the third page two container.
    target.rl7Button = Utils.castView(view = Utils.findRequiredView(source, R.id.rl_7_button, "field 'rl7Button' and method 'onViewClicked'"), R.id.rl_7_button, "field 'rl7Button'", RelativeLayout.class);
    viewRl7Button = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
        
      }
    });
    target.rl8Button = Utils.castView(view = Utils.findRequiredView(source, R.id.rl_8_button, "field 'rl8Button' and method 'onViewClicked'"), R.id.rl_8_button, "field 'rl8Button'", RelativeLayout.class);
    viewRl8Button = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
        
      }
    });
    target.rl9Button = Utils.castView(view = Utils.findRequiredView(source, R.id.rl_9_button, "field 'rl9Button' and method 'onViewClicked'"), R.id.rl_9_button, "field 'rl9Button'", RelativeLayout.class);
    viewRl9Button = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
        
      }
    });
    target.page2Rl4 = Utils.findRequiredViewAsType(source, R.id.page2_rl_4, "field 'page2Rl4'", RelativeLayout.class);
    // The 0 key comes after the fourth page two container, followed by page two's hide and more
    // keys.
    target.rl0Button = Utils.castView(view = Utils.findRequiredView(source, R.id.rl_0_button, "field 'rl0Button' and method 'onViewClicked'"), R.id.rl_0_button, "field 'rl0Button'", RelativeLayout.class);
    viewRl0Button = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
        
      }
    });
    // The hide key on page two; page three has its own hide key bound near the end.
    target.rlHidePage2Button = Utils.castView(view = Utils.findRequiredView(source, R.id.rl_hide_page2_button, "field 'rlHidePage2Button' and method 'onViewClicked'"), R.id.rl_hide_page2_button, "field 'rlHidePage2Button'", RelativeLayout.class);
    viewRlHidePage2Button = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
        
      }
    });
    target.rlMorePage2Button = Utils.castView(view = Utils.findRequiredView(source, R.id.rl_more_page2_button, "field 'rlMorePage2Button' and method 'onViewClicked'"), R.id.rl_more_page2_button, "field 'rlMorePage2Button'", RelativeLayout.class);
    viewRlMorePage2Button = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
        
      }
    });
    // Container for the second page of keys, found right after the last key named for page two.
    target.rlTvPage2 = Utils.findRequiredViewAsType(source, R.id.rl_tv_page_2, "field 'rlTvPage2'", RelativeLayout.class);
    // Previous, next and AV are looked up after the page two container and before the first page
    // three container.
    target.rlPreviousButton = Utils.castView(view = Utils.findRequiredView(source, R.id.rl_previous_button, "field 'rlPreviousButton' and method 'onViewClicked'"), R.id.rl_previous_button, "field 'rlPreviousButton'", RelativeLayout.class);
    viewRlPreviousButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
        
      }
    });
    target.rlNextButton = Utils.castView(view = Utils.findRequiredView(source, R.id.rl_next_button, "field 'rlNextButton' and method 'onViewClicked'"), R.id.rl_next_button, "field 'rlNextButton'", RelativeLayout.class);
    viewRlNextButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
        
      }
    });
    target.rlAvButton = Utils.castView(view = Utils.findRequiredView(source, R.id.rl_av_button, "field 'rlAvButton' and method 'onViewClicked'"), R.id.rl_av_button, "field 'rlAvButton'", RelativeLayout.class);
    viewRlAvButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
        
      }
    });
    // Page three containers, from page3Rl1 through page3Rl5, are interleaved with its keys and
    // carry no listener.
    target.page3Rl1 = Utils.findRequiredViewAsType(source, R.id.page3_rl_1, "field 'page3Rl1'", RelativeLayout.class);
    // Rewind, play and fast forward are bound in sequence, each to the shared handler.
    target.rlRewindButton = Utils.castView(view = Utils.findRequiredView(source, R.id.rl_rewind_button, "field 'rlRewindButton' and method 'onViewClicked'"), R.id.rl_rewind_button, "field 'rlRewindButton'", RelativeLayout.class);
    viewRlRewindButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
        
      }
    });
    target.rlPlayButton = Utils.castView(view = Utils.findRequiredView(source, R.id.rl_play_button, "field 'rlPlayButton' and method 'onViewClicked'"), R.id.rl_play_button, "field 'rlPlayButton'", RelativeLayout.class);
    viewRlPlayButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
        
      }
    });
    target.rlFastForwardButton = Utils.castView(view = Utils.findRequiredView(source, R.id.rl_fast_forward_button, "field 'rlFastForwardButton' and method 'onViewClicked'"), R.id.rl_fast_forward_button, "field 'rlFastForwardButton'", RelativeLayout.class);
    viewRlFastForwardButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
        
      }
    });
    target.page3Rl2 = Utils.findRequiredViewAsType(source, R.id.page3_rl_2, "field 'page3Rl2'", RelativeLayout.class);
    // The video cassette, pause and stop keys complete the transport group.
    target.rlVideoCassetteButton = Utils.castView(view = Utils.findRequiredView(source, R.id.rl_video_cassette_button, "field 'rlVideoCassetteButton' and method 'onViewClicked'"), R.id.rl_video_cassette_button, "field 'rlVideoCassetteButton'", RelativeLayout.class);
    viewRlVideoCassetteButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
        
      }
    });
    target.rlPauseButton = Utils.castView(view = Utils.findRequiredView(source, R.id.rl_pause_button, "field 'rlPauseButton' and method 'onViewClicked'"), R.id.rl_pause_button, "field 'rlPauseButton'", RelativeLayout.class);
    viewRlPauseButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
        
      }
    });
    target.rlStopButton = Utils.castView(view = Utils.findRequiredView(source, R.id.rl_stop_button, "field 'rlStopButton' and method 'onViewClicked'"), R.id.rl_stop_button, "field 'rlStopButton'", RelativeLayout.class);
    viewRlStopButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
        
      }
    });
    target.page3Rl3 = Utils.findRequiredViewAsType(source, R.id.page3_rl_3, "field 'page3Rl3'", RelativeLayout.class);
    // The red, green and yellow keys come after the third page three container.
    target.rlRedButton = Utils.castView(view = Utils.findRequiredView(source, R.id.rl_red_button, "field 'rlRedButton' and method 'onViewClicked'"), R.id.rl_red_button, "field 'rlRedButton'", RelativeLayout.class);
    viewRlRedButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
        
      }
    });
    target.rlGreenButton = Utils.castView(view = Utils.findRequiredView(source, R.id.rl_green_button, "field 'rlGreenButton' and method 'onViewClicked'"), R.id.rl_green_button, "field 'rlGreenButton'", RelativeLayout.class);
    viewRlGreenButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
        
      }
    });
    target.rlYellowButton = Utils.castView(view = Utils.findRequiredView(source, R.id.rl_yellow_button, "field 'rlYellowButton' and method 'onViewClicked'"), R.id.rl_yellow_button, "field 'rlYellowButton'", RelativeLayout.class);
    viewRlYellowButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
        
      }
    });
    target.page3Rl4 = Utils.findRequiredViewAsType(source, R.id.page3_rl_4, "field 'page3Rl4'", RelativeLayout.class);
    // The blue key is bound alone after the fourth page three container.
    target.rlBlueButton = Utils.castView(view = Utils.findRequiredView(source, R.id.rl_blue_button, "field 'rlBlueButton' and method 'onViewClicked'"), R.id.rl_blue_button, "field 'rlBlueButton'", RelativeLayout.class);
    viewRlBlueButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
        
      }
    });
    target.page3Rl5 = Utils.findRequiredViewAsType(source, R.id.page3_rl_5, "field 'page3Rl5'", RelativeLayout.class);
    // The 123 key on page three, distinct from page one's 123 key.
    target.rl123Page3Button = Utils.castView(view = Utils.findRequiredView(source, R.id.rl_123_page3_button, "field 'rl123Page3Button' and method 'onViewClicked'"), R.id.rl_123_page3_button, "field 'rl123Page3Button'", RelativeLayout.class);
    viewRl123Page3Button = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
        
      }
    });
    // Page three's hide key is the last clickable view, so viewRlHidePage3Button is the last
    // stored view.
    target.rlHidePage3Button = Utils.castView(view = Utils.findRequiredView(source, R.id.rl_hide_page3_button, "field 'rlHidePage3Button' and method 'onViewClicked'"), R.id.rl_hide_page3_button, "field 'rlHidePage3Button'", RelativeLayout.class);
    viewRlHidePage3Button = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
        
      }
    });
    // Container for the third page of keys, found right after that page's last key.
    target.rlTvPage3 = Utils.findRequiredViewAsType(source, R.id.rl_tv_page_3, "field 'rlTvPage3'", RelativeLayout.class);
    // The RecyclerView is looked up by the id recycle and receives no listener from this binding;
    // only its reference is handed to the activity.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local because this.target is cleared before the activity's fields are nulled
    // through it.
    TvRemoteG6Activity target = this.target;
    // A repeated unbind stops here with an exception instead of later hitting a
    // NullPointerException on the already-cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing now makes any later call fail at the check above, even if something below throws.
    this.target = null;

    // All 62 activity fields the constructor assigned are reset here, containers and the
    // RecyclerView included. After this point the activity gets a NullPointerException if it still
    // uses them.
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
    // The OK field is cleared like the others, even though it was bound as a TextView.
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
    // The RecyclerView reference is dropped last among the activity fields.
    target.recyclerView = null;

    // Removing the listener breaks the link from the view back to the activity held inside the
    // anonymous listener; nulling the field then drops this object's own reference. Later taps on
    // that view no longer reach onViewClicked through this binding.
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
    // The OK view was stored as a plain View, so its listener is removed without regard to its
    // TextView type.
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
    // Digit listeners are detached in the order they were attached, 1 through 9 and then 0.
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
    viewRlPreviousButton.setOnClickListener(null);
    viewRlPreviousButton = null;
    viewRlNextButton.setOnClickListener(null);
    viewRlNextButton = null;
    viewRlAvButton.setOnClickListener(null);
    viewRlAvButton = null;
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
    viewRlRedButton.setOnClickListener(null);
    viewRlRedButton = null;
    viewRlGreenButton.setOnClickListener(null);
    viewRlGreenButton = null;
    viewRlYellowButton.setOnClickListener(null);
    viewRlYellowButton = null;
    viewRlBlueButton.setOnClickListener(null);
    viewRlBlueButton = null;
    viewRl123Page3Button.setOnClickListener(null);
    viewRl123Page3Button = null;
    // The final listener removal; after it this object holds no references to the activity or its
    // views.
    viewRlHidePage3Button.setOnClickListener(null);
    viewRlHidePage3Button = null;
  }
}
