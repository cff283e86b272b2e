/*
 * Backs an expandable list in which each group is a family (FamilyData) and each child is one of
 * that family's devices (DeviceVO). Counts and lookups treat a null family list as empty and a
 * family with a null device list as having no children. Each group row has a checkbox. A click on
 * it copies the new checked state to every device of that family and to the family's isCheck flag.
 * It then redraws the list, so the child checkboxes pick up the updated isCheckk values.
 * setFamilies replaces the whole list and redraws it.
 */
package com.welvino.smarthome.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.welvino.smarthome.R;
import com.welvino.smarthome.bean.DeviceVO;
import com.welvino.smarthome.bean.FamilyData;
import com.welvino.smarthome.glide.ImageLoader;
import com.welvino.smarthome.util.ViewHelper;

import java.util.List;

public class FamilyDeviceAdapter extends BaseExpandableListAdapter {
    private Context context;
    private List<FamilyData> families;
    private ViewHelper viewFinder;

    public FamilyDeviceAdapter(List<FamilyData> families, Context context) {
        this.families = families;
        this.context = context;
        viewFinder = ViewHelper.getInstance();
    }

    @Override
    public int getGroupCount() {
        if (families == null) {
            return 0;
        }
        return families.size();
    }

    @Override
    public int getChildrenCount(int i) {
        if (families == null) {
            return 0;
        }
        // Assumes i is a valid group index; only a null family list is guarded here.
        FamilyData group = families.get(i);
        return group.getHomeDeviceList() == null ? 0 : group.getHomeDeviceList().size();
    }

    @Override
    public Object getGroup(int i) {
        if (families == null) {
            return null;
        }
        return families.get(i);
    }

    @Override
    public Object getChild(int i, int i1) {
        if (families == null) {
            return null;
        }
        FamilyData group = families.get(i);
        return group.getHomeDeviceList() == null ? null : group.getHomeDeviceList().get(i1);
    }

    /**
     * Every group and child reports id 0, and hasStableIds below returns false to match.
     */
    @Override
    public long getGroupId(int i) {
        return 0;
    }

    @Override
    public long getChildId(int i, int i1) {
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int i, boolean isExpanded, View convertView, ViewGroup parent) {
        // A recycled row is reused as is and only gets its text, icon and checkbox refreshed.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_expand_group, parent, false);
        }
        FamilyData group = families.get(i);
        String groupName = group.getHomeName();
        viewFinder.setText2(convertView, R.id.item_group_name_tv, groupName);

        // The forward icon marks a collapsed group and the down icon marks an expanded one; it is
        // drawn on the group name text.
        Drawable right = ContextCompat.getDrawable(context, R.drawable.icon_forward);
        if (isExpanded) {
            right = ContextCompat.getDrawable(context, R.drawable.icon_downmore);
        }
        viewFinder.setDrawable(convertView, R.id.item_group_name_tv, right);

        //CheckBox
        CheckBox checkBox = (CheckBox) viewFinder.findView(convertView, R.id.item_group_icon_cb);
        // The state is reset from the family on every bind, so a recycled row does not keep
        // another family's check.
        checkBox.setChecked(group.isCheck);
        // A new listener is set on every bind so that it captures this row's current family.
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The CheckBox toggles itself before calling the click listener, so isChecked()
                // already returns the new state here.
                if (group.getHomeDeviceList() != null) {
                    for (int i = 0; i < group.getHomeDeviceList().size(); i++) {
                        group.getHomeDeviceList().get(i).isCheckk = checkBox.isChecked();
                    }
                }
                group.isCheck = checkBox.isChecked();
                checkBox.setChecked(checkBox.isChecked());
                // The redraw rebinds the child rows, whose checkboxes read isCheckk in
                // getChildView.
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    @Override
    public View getChildView(int i, int i1, boolean b, View convertView, ViewGroup viewGroup) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_expand_child, viewGroup, false);
        }
        // The row is only requested for a child that getChildrenCount counted, so the family's
        // device list is present here.
        DeviceVO deviceVO = families.get(i).getHomeDeviceList().get(i1);
        String deviceName = deviceVO.deviceNick;
        String iconPath = deviceVO.iconPath;
        ImageView view = (ImageView) viewFinder.findView(convertView, R.id.item_child_icon_iv);
        ImageLoader.loadWithLoading(context, view, iconPath);
        viewFinder.setText2(convertView, R.id.item_child_name_tv, deviceName);
        CheckBox viewById = (CheckBox) viewFinder.findView(convertView, R.id.item_child_icon_cb);
        // The checkbox only shows the flag that the group click sets; no listener is attached to
        // it here.
        viewById.setChecked(deviceVO.isCheckk);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        return true;
    }

    /**
     * Swaps in a new family list, which may be null, and redraws both groups and children.
     */
    public void setFamilies(List<FamilyData> families) {
        this.families = families;
        notifyDataSetChanged();
    }
}
