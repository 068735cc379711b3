/*
 * Base for the editing screens: it reads input paths and a title from the launching intent, offers
 * a looping video preview and a progress dialog, and hands editor results back to the screen. Each
 * load method checks its extra and closes the screen with a toast when the input is unusable. The
 * top bar's save button asks for storage permission and passes the subclass's doSave as the
 * callback. The two listener factories pair with showProgressDialog, because each of their
 * callbacks dismisses that dialog.
 */
package com.ixsanor.film.player.activity.function;

import VideoHandle.OnEditorListener;

import android.app.ProgressDialog;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.Toast;
import android.widget.VideoView;

import com.hjq.permissions.Permission;
import com.ixsanor.film.player.R;
import com.ixsanor.film.player.ad.AdActivity;
import com.ixsanor.film.player.util.FileUtils;
import com.ixsanor.film.player.util.MediaUtils;
import com.ixsanor.film.player.util.MyPermissionsUtils;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.io.File;
import java.util.ArrayList;

public abstract class BaseFunActivity extends AdActivity {

    /**
     * Intent extra keys under which callers pass the input paths and the top-bar title; each load
     * method reads its matching extra into the field below.
     */
    protected static final String VIDEO_PATH = "videoPath";
    protected static final String VIDEO_PATHS = "videoPaths";

    protected static final String IMAGE_PATH = "imagePath";
    protected static final String IMAGE_PATHS = "imagePaths";
    protected static final String AUDIO_PATH = "audioPath";
    protected static final String TITLE = "title";

    /**
     * Created lazily by showProgressDialog and set back to null after a dismiss, so each later
     * show builds a fresh dialog.
     */
    protected ProgressDialog mProgressDialog;

    protected String videoPath;
    protected ArrayList<String> videoPaths;

    protected String imagePath;

    protected ArrayList<String> imagePaths;

    protected String audioPath;

    /**
     * The right text button routes to save(), so every subclass gets the same permission-gated
     * entry point to its save work.
     */
    protected void initTopBar(QMUITopBarLayout topBarLayout) {
        topBarLayout.setTitle(getIntent().getStringExtra(TITLE));
        topBarLayout.addLeftBackImageButton().setOnClickListener(v -> finish());
        Button rightButton = topBarLayout.addRightTextButton("处理并保存", R.id.top_bar_right_text);
        rightButton.setTextSize(12);
        rightButton.setOnClickListener(v -> save());
    }

    /**
     * On a missing, empty or nonexistent path it shows a toast and calls finish(). finish() does
     * not stop the caller, so the caller must check the false result and skip the rest of its
     * setup.
     */
    protected boolean loadVideoPath() {
        videoPath = getIntent().getStringExtra(VIDEO_PATH);
        if (TextUtils.isEmpty(videoPath) || !new File(videoPath).exists()) {
            Toast.makeText(mContext, "视频有误或不存在！", Toast.LENGTH_SHORT).show();
            finish();
            return false;
        }
        return true;
    }

    /**
     * Only a null or empty list is rejected here, and the individual paths are taken as given,
     * whereas the single-path loaders also check that the file exists.
     */
    protected boolean loadVideoPaths() {
        videoPaths = getIntent().getStringArrayListExtra(VIDEO_PATHS);
        if (videoPaths == null || videoPaths.isEmpty()) {
            Toast.makeText(mContext, "视频有误或不存在！", Toast.LENGTH_SHORT).show();
            finish();
            return false;
        }
        return true;
    }

    protected boolean loadImagePath() {
        imagePath = getIntent().getStringExtra(IMAGE_PATH);
        if (TextUtils.isEmpty(imagePath) || !new File(imagePath).exists()) {
            Toast.makeText(mContext, "图片有误或不存在！", Toast.LENGTH_SHORT).show();
            finish();
            return false;
        }
        return true;
    }

    protected boolean loadImagePaths() {
        imagePaths = getIntent().getStringArrayListExtra(IMAGE_PATHS);
        if (imagePaths == null || imagePaths.isEmpty()) {
            Toast.makeText(mContext, "图片有误或不存在！", Toast.LENGTH_SHORT).show();
            finish();
            return false;
        }
        return true;
    }

    protected boolean loadAudioPath() {
        audioPath = getIntent().getStringExtra(AUDIO_PATH);
        if (TextUtils.isEmpty(audioPath) || !new File(audioPath).exists()) {
            Toast.makeText(mContext, "音频有误或不存在！", Toast.LENGTH_SHORT).show();
            finish();
            return false;
        }
        return true;
    }

    protected void playVideo(VideoView vv, String videoPath) {
        vv.setVideoPath(videoPath);
        // Seeking to 0 and starting again on completion makes the preview loop until the view is
        // stopped.
        vv.setOnCompletionListener(mp -> {
            vv.seekTo(0);
            vv.start();
        });
        vv.start();
    }

    /**
     * The dialog is non-cancelable, so back presses and outside touches cannot hide it while work
     * runs, and the isShowing check makes repeated calls harmless.
     */
    protected void showProgressDialog() {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setCancelable(false);
            mProgressDialog.setCanceledOnTouchOutside(false);
            mProgressDialog.setMessage("处理中...");
        }
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    protected void progressDialogDismiss() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
            // Cleared only after a real dismiss; a dialog that exists but is not showing is kept
            // and reused.
            mProgressDialog = null;
        }
    }

    /**
     * runOnUiThread puts the dialog, toast and finish calls on the main thread, whichever thread
     * the editor reports from. On success the output is registered with the media store and the
     * screen closes. On failure savePath is removed as a video entry, as a picture entry and as a
     * file, and the screen stays open.
     */
    protected OnEditorListener onEditorListenerShowVideo(String savePath) {
        return new OnEditorListener() {
            @Override
            public void onSuccess() {
                System.out.println("onSuccess: ");
                runOnUiThread(() -> {
                    progressDialogDismiss();
                    MediaUtils.refreshSystemMedia(mContext, savePath);
                    Toast.makeText(mContext, "保存成功~", Toast.LENGTH_SHORT).show();
                    finish();
                });
            }

            @Override
            public void onFailure() {
                System.out.println("onFailure: ");
                runOnUiThread(() -> {
                    progressDialogDismiss();
                    MediaUtils.deleteVideo(mContext, savePath);
                    MediaUtils.deletePicture(mContext, savePath);
                    FileUtils.delFile(savePath);
                    Toast.makeText(mContext, "处理失败，可能格式不支持或已处理过！", Toast.LENGTH_SHORT).show();
                });

            }

            @Override
            public void onProgress(float progress) {
                System.out.println("progress: " + progress);
            }
        };
    }

    protected OnEditorListener onEditorListenerShowImg(String savePath) {
        return new OnEditorListener() {
            @Override
            public void onSuccess() {
                System.out.println("onSuccess: ");
                runOnUiThread(() -> {
                    progressDialogDismiss();
                    MediaUtils.refreshSystemMedia(mContext, savePath);
                    Toast.makeText(getApplicationContext(), "保存成功~", Toast.LENGTH_SHORT).show();
                    // The preview opens before finish(), so the saved image is shown next.
                    PreviewPicActivity.show(mContext, savePath);
                    finish();
                });
            }

            @Override
            public void onFailure() {
                System.out.println("onFailure: ");
                runOnUiThread(() -> {
                    progressDialogDismiss();
                    MediaUtils.deleteVideo(mContext, savePath);
                    MediaUtils.deletePicture(mContext, savePath);
                    FileUtils.delFile(savePath);
                    Toast.makeText(mContext, "处理失败，可能格式不支持或已处理过！", Toast.LENGTH_SHORT).show();
                });
            }

            @Override
            public void onProgress(float progress) {
                System.out.println("progress: " + progress);
            }
        };
    }

    protected void save() {
        // doSave is passed as the callback of the storage permission group request, so the button
        // itself never starts the work directly.
        MyPermissionsUtils.requestPermissionsTurn(this, this::doSave, Permission.Group.STORAGE);
    }

    /**
     * Implemented by each function screen to perform its edit; the listener factories above supply
     * the completion handling.
     */
    protected abstract void doSave();
}
