/*
 * showRule() starts the screen with the type in its intent. init() runs from BaseActivity once the
 * views are bound and reads that type back, with 0 as the default. For 0 it sets the title and
 * fills the text view from the privacy_policy string.
 */
package com.ixsanor.film.player.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;

import com.ixsanor.film.player.R;
import com.ixsanor.film.player.base.BaseActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * Shows a rule text of the app; type 0 is the privacy policy.
 */
public class PrivacyActivity extends BaseActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.content)
    TextView content;

    public static void showRule(Context context, int type) {
        Intent intent = new Intent(context, PrivacyActivity.class);
        // The key must match the one init() reads; a missing extra reads as 0.
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_privacy;
    }

    @Override
    protected void init() {
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        // Any other type leaves the title unset and the text as the layout has it, since there is
        // no other branch.
        if (getIntent().getIntExtra("type", 0) == 0) {
            topBar.setTitle("隐私政策");
            content.setText(R.string.privacy_policy);
        }
    }
}
