/*
 * Every screen extends this class. onCreate fixes the order of layout, binding and then init(),
 * and onDestroy undoes the binding. It keeps at most one loading dialog open through showLoading()
 * and hideLoading(). Back presses go through doOnBackPressed(), so subclasses can step in.
 */
package com.ixsanor.film.player.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

/**
 * Base of every screen: sets the layout of getContentViewId(), binds its views with ButterKnife
 * and then runs init().
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Both fields hold this activity, for subclasses that need an Activity or a Context inside
     * listeners, as FeedbackActivity's toast does.
     */
    protected Activity mActivity;
    protected Context mContext;
    private Unbinder unbinder;
    private QMUITipDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        mContext = this;
        // The layout must be set before bind() looks up views, and init() runs last so that the
        // bound fields are already filled.
        setContentView(getContentViewId());
        unbinder = ButterKnife.bind(this);
        init();
    }

    protected abstract int getContentViewId();

    protected abstract void init();

    protected void showLoading(String message) {
        // Dismisses any earlier dialog, so only one is open at a time and none is left without a
        // reference.
        hideLoading();
        loadingDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(message)
                .create();
        loadingDialog.show();
    }

    protected void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Override
    public void onBackPressed() {
        doOnBackPressed();
    }

    /**
     * Subclasses override this to handle back first; the default closes the screen.
     */
    protected void doOnBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Dismissing before the window goes avoids leaking the dialog's window; unbind() then sets
        // the bound fields back to null.
        hideLoading();
        unbinder.unbind();
        super.onDestroy();
    }
}
