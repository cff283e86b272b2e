/*
 * Lists the members of the family passed in under "family_data", reloading them on each resume,
 * with the current user moved to the top. Each row shows the name, the role name and a round
 * avatar, or a default head image when there is no avatar path. Tapping a row opens the member
 * editor only when the family's role id is 100001; any other role gets a no-permission toast.
 * Refresh and load-more are both off, and loadData does nothing.
 */
package com.welvino.smarthome.fragment.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvino.comomlib.util.ActivityNavigator;
import com.welvino.comomlib.util.RxSchedulers;
import com.welvino.smarthome.R;
import com.welvino.smarthome.activity.family.EditFamilyMemberActivity;
import com.welvino.smarthome.base.App;
import com.welvino.smarthome.base.BaseListFragment;
import com.welvino.smarthome.bean.FamilyData;
import com.welvino.smarthome.bean.Member;
import com.welvino.smarthome.bean.User;
import com.welvino.smarthome.callback.DeviceStatusHelper;
import com.welvino.smarthome.callback.RequestErrorHandler;
import com.welvino.smarthome.callback.ResponseObserver;
import com.welvino.smarthome.util.AppHelper;
import com.syvadex.yzsbaseactivitylib.model.ResultHolder;
import com.syvadex.yzsbaseactivitylib.util.EventBusHelper;

import java.util.List;

public class FamilyMemberFragment extends BaseListFragment<Member> {

    private FamilyData familyData;

    @Override
    protected int getItemLayoutResId() {
        return R.layout.item_family_member_new;
    }

    @Override
    public void onResume() {
        super.onResume();
        loadMembers();
    }

    @Override
    protected void readArguments(Bundle bundle) {
        super.readArguments(bundle);
        // loadMembers returns early while this is null, so nothing loads without "family_data".
        familyData = (FamilyData) bundle.getSerializable("family_data");
    }

    @Override
    protected void initViews() {
        setRefreshConfig(false, false);
        setPageConfig(0, true);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
        AppHelper.addDivider(recyclerView);
    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only a role id of exactly 100001 may open the editor.
                if (100001 != familyData.getRoleId()) {
                    ToastUtils.showShort(getResources().getString(R.string.no_permission));
                    return;
                }
                Member member = (Member) adapter.getItem(position);
                Bundle args = new Bundle();
                args.putSerializable("family_member", member);
                ActivityNavigator.navigate(FamilyMemberFragment.this, EditFamilyMemberActivity.class, args);
            }
        });
    }

    @Override
    protected boolean isImmersionEnabled() {
        return false;
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void convert(BaseViewHolder helper, Member item) {
        User user = item.getUser();
        // A row without a user or a role is left unfilled.
        if (user == null || item.getRole() == null) {
            return;
        }
        // Empty text keeps whatever the view already shows rather than blanking it; the role line
        // below does the same.
        if (!TextUtils.isEmpty(user.getUserName())) {
            helper.setText(R.id.item_name, user.getUserName());
        }
        if (!TextUtils.isEmpty(item.getRole().getPermName())) {
            helper.setText(R.id.item_role, item.getRole().getPermName());
        }
        // Glide loads the avatar cropped to a circle; an empty path uses the head_portrait
        // drawable instead.
        if (!TextUtils.isEmpty(user.imgPath)) {
            //使用Glide加载头像
            com.bumptech.glide.Glide.with(getContext()).load(user.imgPath).apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into((ImageView) helper.getView(R.id.item_head));
        } else {
            ImageView head = helper.getView(R.id.item_head);
            head.setImageResource(R.drawable.head_portrait);
        }
    }

    private void loadMembers() {
        if (familyData == null)
            return;
        App.getApiService().findHomeMembers(familyData.getId(), 1, 10000).compose(RxSchedulers.ioToMain())
                .subscribe(new ResponseObserver<List<Member>>() {
                    @Override
                    public void onDataReceived(List<Member> data) {
                        if (data != null) {
                            if (data.size() > 0) {
                                // Reordered before the adapter gets the list, so the current user
                                // is drawn first.
                                DeviceStatusHelper.putCurrentUserFirst(data);
                                adapter.setNewData(data);
                            } else {
                                // An empty list posts a ResultHolder event with 10004 and empties
                                // the adapter; clearing its list directly needs the notify that
                                // follows.
                                EventBusHelper.getInstance().post(new ResultHolder(10004));
                                adapter.getData().clear();
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            // A null body shows a failure toast and leaves the list unchanged,
                            // unlike an empty list. The toast takes the app's text, as the screen
                            // may be gone by now.
                            ToastUtils.showShort(R.string.get_data_failure);
                        }
                    }
                }, new RequestErrorHandler() {
                    @Override
                    public void accept(Throwable throwable) {
                        // Only a toast is shown; the superclass handling is not called, so nothing
                        // else runs on error.
                        ToastUtils.showShort(R.string.get_data_failure);
                    }
                });
    }
}
