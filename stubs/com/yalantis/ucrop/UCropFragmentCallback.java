// Stand-in for uCrop's fragment callback.
package com.yalantis.ucrop;

/**
 * Lacks uCrop's loadingProgress callback.
 */
public interface UCropFragmentCallback {
    void onCropFinish(UCropFragment.UCropResult result);
}
