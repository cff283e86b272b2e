/*
 * Logs a user in, by mobile and password when accountType is empty and by a third-party account
 * otherwise, then saves the returned tokens, loads the user's homes and opens the main screen. A
 * third-party response with code 100001 instead opens the phone-binding screen with the user
 * passed along. Both paths continue through handleLoginResponse and enterHome. The activity is
 * kept to navigate from and is finished once the main screen starts.
 */
package com.welvino.smarthome.util;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.c.a.c.ValueUtils;
import com.welvino.comomlib.util.RxSchedulers;
import com.welvino.smarthome.R;
import com.welvino.smarthome.activity.user.BindPhoneActivity;
import com.welvino.smarthome.callback.RequestErrorHandler;
import com.welvino.smarthome.callback.ResponseObserver;
import com.welvino.smarthome.base.ActivityNavigator;
import com.welvino.smarthome.base.App;
import com.welvino.smarthome.bean.FamilyData;
import com.welvino.smarthome.bean.LoginUserData;
import com.welvino.smarthome.bean.ResponseData;
import com.welvino.smarthome.bean.User;
import com.syvadex.yzsbaseactivitylib.util.LoadingDialogHelper;

import java.util.List;

public class LoginHelper {


    private Activity activity;
    private User user;



    public LoginHelper(Activity activity,User user){
        this.activity = activity;
        this.user = user;
    }


    /**
     * The choice rests only on accountType: null or empty means password login.
     */
    public void login(){
        if(TextUtils.isEmpty(user.accountType))
            loginByPassword();
        else loginByThirdParty();

    }


    private void loginByThirdParty() {
        App.getApiService().thirdPartyLogin(user)
                .compose(RxSchedulers.ioMain())
                .subscribe(new ResponseObserver<LoginUserData>() {
                               @Override
                               public void onDataReceived(LoginUserData userData) {
                                   handleLoginData(userData);
                               }


                               public void handleLoginData(LoginUserData loginUserData) {
                                   if (loginUserData == null) return;
                                   // Code 100001 sends the user to BindPhoneActivity with the same
                                   // User under "user_bean", and no tokens are stored; every other
                                   // code is treated as a success.
                                   if (loginUserData.code != 100001) {
                                       // The tokens are written to preferences before
                                       // handleLoginResponse starts the home lookup.
                                       SPUtils.getInstance().put("access_token", loginUserData.getUser().access_token);
                                       SPUtils.getInstance().put("refresh_token", loginUserData.getUser().refresh_token);
                                       handleLoginResponse(response);
                                   } else {
                                       Bundle bundle = new Bundle();
                                       bundle.putSerializable("user_bean", user);
                                       com.welvino.comomlib.util.ActivityNavigator.startActivity(activity, BindPhoneActivity.class, bundle);
                                   }
                               }
                           } ,
                        new RequestErrorHandler(R.string.request_failure));

    }


        private void loginByPassword() {

        App.getApiService().login(
                user.mobile, user.password,"V1.7.0")
                .compose(RxSchedulers.ioMain())
                .subscribe(new ResponseObserver<LoginUserData>() {
                    @Override
                    public void onDataReceived(LoginUserData data) {
                        handleLoginData(data);
                    }

                    public void handleLoginData(LoginUserData loginUserData) {
                        SPUtils.getInstance().put("access_token",loginUserData.getUser().access_token);

                        SPUtils.getInstance().put("refresh_token",loginUserData.getUser().refresh_token);
                        handleLoginResponse(response);
                        // Hides the loading dialog once the follow-up home request has been
                        // started, not after it finishes.
                        LoadingDialogHelper.dismiss();
                    }
                } , new RequestErrorHandler(R.string.login_failure));

    }





    private void handleLoginResponse(ResponseData<LoginUserData> response) {
        LoginUserData userData = response.getData();
        // A response without data stops here, so no home lookup runs and the current screen stays.
        if (userData == null) return;
        User user = userData.getUser();
        enterHome(user);

    }


    private void enterHome(final User user) {
        App.getApiService().findHomes(1,10000)
                .compose(RxSchedulers.ioMain())
                .subscribe(new ResponseObserver<List<FamilyData>>() {
                    @Override
                    public void onDataReceived(List<FamilyData> familyList) {
                        // The first home in the list becomes the current family; an empty list
                        // leaves it unchanged.
                        if(!ValueUtils.isEmptyList(familyList)){
                            App.getInstance().setFamily(familyList.get(0));
                        }
                        // The user is saved and "is_enter" is set to true only when the response
                        // carried a user, but navigation to the main screen happens either way.
                        if (user != null) {
                            App.getInstance().setUser(user);
                            SPUtils.getInstance().put("is_enter", true);
                        }
                        ActivityNavigator.startMainActivity(activity);
                        // Finishing the login activity keeps it off the back stack once the main
                        // screen opens.
                        activity.finish();
                    }
                }, new RequestErrorHandler());

    }

    /**
     * Retries only the third-party route, with the same User that was given to the constructor.
     */
    public void retryLogin() {
        loginByThirdParty();
    }
}
