/*
 * The constructor fills MineFragment's bound fields from the inflated root. Three become plain
 * fields, five become fields that also take a click listener, and three ids serve only as click
 * sources with no field. Every clickable view is remembered here so unbind() can detach it, and
 * all listeners forward to onViewClicked, which dispatches on the view id. After unbind() the
 * fragment's view fields are null, which is why MineFragment's network callbacks check them before
 * use.
 */
package com.welvino.smarthome.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvino.smarthome.R;
import com.welvino.smarthome.views.ItemView;

/**
 * Binds the views of the mine layout into MineFragment fields and sends eight clicks to
 * onViewClicked. unbind() reverses this and may only be called once.
 */
public class MineFragment_ViewBinding implements Unbinder {
    /**
     * Bound fragment; null after unbind(), which makes a second call throw.
     */
    private MineFragment target;

    /**
     * One entry per clickable view, eight in all, read only by unbind().
     */
    private View viewMineBg;
    private View viewMineFamilyManager;
    private View viewMineSuggestion;
    private View viewMineRoomManager;
    private View viewMineSetting;
    private View viewUpdateUserInfo;
    private View viewMessageManager;
    private View viewHouseCheck;

    @UiThread
    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;

        target.mineHead = Utils.findRequiredViewAsType(source, R.id.mine_head, "field 'mineHead'", ImageView.class);
        target.mineName = Utils.findRequiredViewAsType(source, R.id.mine_name, "field 'mineName'", TextView.class);
        target.mineDevices = Utils.findRequiredViewAsType(source, R.id.mine_devices, "field 'mineDevices'", TextView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.mine_device_bg_img, "field 'mineBg' and method 'onViewClicked'");
        target.mineBg = Utils.castView(view, R.id.mine_device_bg_img, "field 'mineBg'", ItemView.class);
        viewMineBg = view;
        // DebouncingOnClickListener ignores a click that comes before the main thread re-enables
        // clicks after the last one, so a fast double tap opens one screen, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.mine_family_manager, "field 'mineFamilyManager' and method 'onViewClicked'");
        target.mineFamilyManager = Utils.castView(view, R.id.mine_family_manager, "field 'mineFamilyManager'", ItemView.class);
        viewMineFamilyManager = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.mine_suggestion, "field 'mineSuggestion' and method 'onViewClicked'");
        target.mineSuggestion = Utils.castView(view, R.id.mine_suggestion, "field 'mineSuggestion'", ItemView.class);
        viewMineSuggestion = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.mine_room_manager, "field 'mineRoomManager' and method 'onViewClicked'");
        target.mineRoomManager = Utils.castView(view, R.id.mine_room_manager, "field 'mineRoomManager'", ItemView.class);
        viewMineRoomManager = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.mine_setting, "field 'mineSetting' and method 'onViewClicked'");
        target.mineSetting = Utils.castView(view, R.id.mine_setting, "field 'mineSetting'", ItemView.class);
        viewMineSetting = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // Click-only ids: the fragment has no field for these rows, so unbind() only removes their
        // listeners.
        view = Utils.findRequiredView(source, R.id.rl_updata_user_info, "method 'onViewClicked'");
        viewUpdateUserInfo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.mine_message_manager, "method 'onViewClicked'");
        viewMessageManager = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.mine_house_check, "method 'onViewClicked'");
        viewHouseCheck = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MineFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so the binding drops its reference to the
        // fragment; the local copy is used for the rest.
        this.target = null;

        // The null checks on mineHead, mineName and mineDevices in MineFragment's callbacks rely
        // on these assignments.
        target.mineHead = null;
        target.mineName = null;
        target.mineDevices = null;
        target.mineBg = null;
        target.mineFamilyManager = null;
        target.mineSuggestion = null;
        target.mineRoomManager = null;
        target.mineSetting = null;

        // Removing each listener breaks the link from view to fragment through the anonymous
        // listener, which captures target.
        viewMineBg.setOnClickListener(null);
        viewMineBg = null;
        viewMineFamilyManager.setOnClickListener(null);
        viewMineFamilyManager = null;
        viewMineSuggestion.setOnClickListener(null);
        viewMineSuggestion = null;
        viewMineRoomManager.setOnClickListener(null);
        viewMineRoomManager = null;
        viewMineSetting.setOnClickListener(null);
        viewMineSetting = null;
        viewUpdateUserInfo.setOnClickListener(null);
        viewUpdateUserInfo = null;
        viewMessageManager.setOnClickListener(null);
        viewMessageManager = null;
        viewHouseCheck.setOnClickListener(null);
        viewHouseCheck = null;
    }
}
