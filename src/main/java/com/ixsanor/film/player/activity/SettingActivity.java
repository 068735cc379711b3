/*
 * Settings screen that does nothing in init and handles three clickable views. Their clicks all go
 * to viewClick, which picks an action by view id.
 */
package com.ixsanor.film.player.activity;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.ixsanor.film.player.R;
import com.ixsanor.film.player.base.BaseActivity;

public class SettingActivity extends BaseActivity {
    @Override
    protected void init() {


    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_setting_ui;
    }



    @OnClick({R.id.feedback, R.id.layoutPrivacy, R.id.back})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.layoutPrivacy:
                // Opens the privacy page with argument 0.
                PrivacyActivity.showRule(mActivity, 0);
                break;
            case R.id.feedback:
                startActivity(new Intent(mActivity, FeedbackActivity.class));
                break;
        }
    }
}
