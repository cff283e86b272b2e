/*
 * Shows a full-width list of families just below the top of the screen, with a fixed footer row
 * that opens FamilyManagerActivity. The constructor inflates the layout, binds the RecyclerView
 * and builds its adapter with no data. setFamilyList then supplies the rows and marks the one
 * whose id is the app's current family, and setOnItemClickListener forwards row taps to the
 * adapter. Both setters use the adapter created in the constructor.
 */
package com.welvino.smarthome.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welvino.comomlib.util.ActivityNavigator;
import com.c.a.c.ValueUtils;
import com.welvino.smarthome.R;
import com.welvino.smarthome.activity.family.FamilyManagerActivity;
import com.welvino.smarthome.adapter.FamilyListAdapter;
import com.welvino.smarthome.base.App;
import com.welvino.smarthome.bean.FamilyData;

import java.util.List;

public class FamilyListDialog extends Dialog {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    public Activity activity;
    FamilyListAdapter adapter;

    public FamilyListDialog(Activity activity) {
        super(activity, R.style.AlertDialogStyle);
        this.activity = activity;
        setContentView(createContentView());
        Window dialogWindow = getWindow();
        // Top-left gravity with x 0 and y of 50 dp puts the window's top edge 50 dp below the top
        // of the screen, while MATCH_PARENT width spans it across.
        dialogWindow.setGravity(Gravity.TOP | Gravity.LEFT);
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.x = 0;
        layoutParams.y = SizeUtils.dp2px(50);
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(layoutParams);
        setCanceledOnTouchOutside(true);
    }

    private View createContentView() {
        View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_family_list, null);
        ButterKnife.bind(this, contentView);
        initRecyclerView();
        return contentView;
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // Starts with null data, and rows arrive later through setFamilyList.
        adapter = new FamilyListAdapter(null);

        // The footer reuses the row layout so it matches the list entries, with its text and image
        // replaced by the family_manager string and the set_up drawable.
        View footerView = LayoutInflater.from(activity).inflate(R.layout.item_family_list, null, false);
        TextView item = footerView.findViewById(R.id.item);
        item.setText(App.getInstance().getResources().getString(R.string.family_manager));
        ImageView ivSelect = footerView.findViewById(R.id.iv_select);
        ivSelect.setImageResource(R.drawable.set_up);
        footerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityNavigator.startActivity(activity, FamilyManagerActivity.class);
                // Dismissing right after starting the activity closes the list along with the
                // navigation.
                dismiss();
            }
        });
        // The footer is added before the adapter is attached, and it stays in place whatever list
        // setFamilyList later passes.
        adapter.addFooterView(footerView);
        recyclerView.setAdapter(adapter);
    }

    public void setFamilyList(List<FamilyData> familyList) {
        adapter.setNewData(familyList);
        // Selection runs only for a positive current family id and a non-empty list. Otherwise the
        // rows are shown with no position selected here.
        long currentFamilyId = App.getInstance().getFamilyId();
        if (currentFamilyId > 0 && !ValueUtils.isEmptyList(familyList)) {
            // A probe holding only the id is searched with indexOf, which uses FamilyData.equals,
            // so it finds an entry only if equals compares ids. For example, current id 7 with the
            // third entry having id 7 selects position 2.
            FamilyData familyData = new FamilyData();
            familyData.setId(currentFamilyId);
            int index = familyList.indexOf(familyData);
            if (index != -1) {
                adapter.setSelectedPosition(index);
            }
        }
    }

    /**
     * Only data rows reach this listener, because the footer has its own click handler set in
     * initRecyclerView.
     */
    public void setOnItemClickListener(BaseQuickAdapter.OnItemClickListener listener) {
        adapter.setOnItemClickListener(listener);
    }
}
