/*
 * The callback interface of the EpMedia video editor (VideoHandle), which no registry serves.
 */
package VideoHandle;

public interface OnEditorListener {
    void onSuccess();

    void onFailure();

    void onProgress(float progress);
}
