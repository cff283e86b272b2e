/*
 * Web page fragment whose loadPage override loads one fixed address, created with an empty
 * argument bundle.
 */
package com.welvino.smarthome.fragment.main;

import android.os.Bundle;

import com.syvadex.yzsbaseactivitylib.yzsbase.YzsBaseWebFragment;

public class WebFragment extends YzsBaseWebFragment {
    public static WebFragment newInstance() {
        Bundle args = new Bundle();
        WebFragment fragment = new WebFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void loadPage() {
        loadUrl("https://langenius.jd.com/");
    }
}
