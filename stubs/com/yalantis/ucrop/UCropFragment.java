// Stand-in for uCrop's crop fragment: its crop view d and its result callback.
package com.yalantis.ucrop;

import android.content.Intent;
import android.view.View;

/**
 * Extends no Fragment, unlike uCrop's crop fragment.
 */
public class UCropFragment {
    public View d;
    public UCropFragmentCallback callback;

    public static class UCropResult {
        public int mResultCode;
        public Intent mResultData;

        public UCropResult(int resultCode, Intent resultData) {
            mResultCode = resultCode;
            mResultData = resultData;
        }
    }
}
