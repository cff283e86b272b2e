/*
 * Language list. The saved value is read once into language. Each row's position indexes
 * SettingActivity.languageValues, so the string array and the values array must be in the same
 * order. The row whose value equals language shows the check mark. A tap on that row only closes
 * the screen. A tap on another row saves the value, applies it to the application context and
 * reopens the main screen.
 */
package com.welvino.smarthome.activity.mine;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvino.smarthome.R;
import com.welvino.smarthome.base.ActivityNavigator;
import com.welvino.smarthome.base.BaseActivity;
import com.welvino.smarthome.util.LocaleUtils;

import java.util.Arrays;

/**
 * Language choice: lists languageArray, marks the saved one (SP "language", see
 * SettingActivity.languageValues) and on a tap saves the choice, applies it and reopens the main
 * screen so every page shows it.
 */
public class LanguageActivity extends BaseActivity {
    /**
     * The saved language value, or 100 when none is saved. If no entry of languageValues equals
     * it, no row is marked.
     */
    private int language;

    @Override
    public int getLayoutId() {
        return R.layout.activity_language;
    }

    @Override
    public boolean isToolbarEnabled() {
        return true;
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        topBar.setTitle(R.string.language);
        language = SPUtils.getInstance().getInt("language", 100);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        BaseQuickAdapter<String, BaseViewHolder> adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_language,
                Arrays.asList(getResources().getStringArray(R.array.languageArray))) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.tv_language, item);
                // languageValues needs at least as many entries as languageArray, or this index
                // runs past its end.
                int value = SettingActivity.languageValues[helper.getAdapterPosition()];
                // INVISIBLE rather than GONE keeps the mark's space, so the row text does not
                // shift between rows.
                helper.getView(R.id.iv_selected).setVisibility(value == language ? View.VISIBLE : View.INVISIBLE);
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                int value = SettingActivity.languageValues[position];
                // Choosing the language already in use closes the screen without restarting
                // anything.
                if (value == language) {
                    finish();
                    return;
                }
                // The value is saved first, then applied. The main screen is reopened so its pages
                // are built again in the new language.
                SPUtils.getInstance().put("language", value);
                LocaleUtils.initLanguage(getApplicationContext());
                ActivityNavigator.startMainActivity(LanguageActivity.this);
            }
        });
        recyclerView.setAdapter(adapter);
    }
}
