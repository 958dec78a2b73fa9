/*
 * Activity base that removes the window title bar.
 */
package com.welbero.base.app;

import android.os.Bundle;
import android.view.Window;

public class BaseNoTitleActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is set, so this runs first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
    }
}
