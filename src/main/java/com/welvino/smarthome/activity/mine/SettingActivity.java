/*
 * Shows the current app language on the settings screen and opens the about and language screens.
 * The stored "language" value is mapped through languageValues to an index into the languageArray
 * resource, whose entry becomes the item's right-hand text.
 */
package com.welvino.smarthome.activity.mine;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.welvino.comomlib.util.ActivityNavigator;
import com.welvino.smarthome.R;
import com.welvino.smarthome.base.BaseActivity;
import com.welvino.smarthome.views.ItemView;

public class SettingActivity extends BaseActivity {
    @BindView(R.id.item_language)
    ItemView itemLanguage;
    private int selectedIndex;

    @Override
    public void initToolbar() {
        super.initToolbar();
        topBar.setTitle(R.string.setting);

        // If no key is stored, 100 matches no entry, selectedIndex stays 0, and the first array
        // entry is shown; a stored 1 gives index 1 and the second entry.
        int language = SPUtils.getInstance().getInt("language", 100);
        for (int i = 0; i < languageValues.length; i++) {
            if (languageValues[i] == language) {
                selectedIndex = i;
                break;
            }
        }
        itemLanguage.tv_right.setText(getResources().getStringArray(R.array.languageArray)[selectedIndex]);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public boolean isToolbarEnabled() {
        return true;
    }

    @OnClick({R.id.item_about_us, R.id.item_language})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.item_about_us:
                ActivityNavigator.start(this, AboutUsActivity.class);
                break;
            case R.id.item_language:
                ActivityNavigator.start(this, LanguageActivity.class);
                break;
        }
    }

    /**
     * Index i here must line up with entry i of R.array.languageArray.
     */
    public static final int[] languageValues = {0, 1};
}
