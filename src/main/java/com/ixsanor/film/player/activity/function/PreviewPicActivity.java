/*
 * show() starts the screen with the file path in its intent. init() titles the bar, makes back
 * call finish(), and decodes that file straight into the image view.
 */
package com.ixsanor.film.player.activity.function;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import butterknife.BindView;

import com.ixsanor.film.player.R;
import com.ixsanor.film.player.base.BaseActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * Shows the picture at the given path, such as an edit screen's result.
 */
public class PreviewPicActivity extends BaseActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.image)
    ImageView image;

    public static void show(Context context, String path) {
        Intent intent = new Intent(context, PreviewPicActivity.class);
        // The key must match the one init() reads.
        intent.putExtra("path", path);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_preview_pic;
    }

    @Override
    protected void init() {
        topBar.setTitle("预览");
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        // decodeFile returns null when the path is null or the file cannot be decoded, and the
        // image view then shows nothing rather than failing.
        image.setImageBitmap(BitmapFactory.decodeFile(getIntent().getStringExtra("path")));
    }
}
