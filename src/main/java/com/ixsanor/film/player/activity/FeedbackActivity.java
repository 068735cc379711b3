/*
 * Shows a top bar and one text field. BaseActivity sets the layout from getContentViewId(), binds
 * the fields and then calls init(), which titles the bar and makes its back button close the
 * screen. A tap on the submit view reaches submit(), which checks the text before sending it.
 */
package com.ixsanor.film.player.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixsanor.film.player.R;
import com.ixsanor.film.player.base.BaseActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * 意见反馈: the text typed in is handed on to an app that the user picks, then the screen closes.
 */
public class FeedbackActivity extends BaseActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.content)
    EditText content;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void init() {
        topBar.setTitle("意见反馈");
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
    }

    @OnClick(R.id.submit)
    public void submit() {
        String text = content.getText().toString();
        // isEmpty is true here only for zero length, since toString() never gives null; text made
        // only of spaces passes and is sent.
        if (TextUtils.isEmpty(text)) {
            Toast.makeText(mContext, "请输入反馈内容", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // The chooser asks for a target app each time, even where a default app for text/plain is
        // set.
        startActivity(Intent.createChooser(intent, "意见反馈"));
        finish();
    }
}
