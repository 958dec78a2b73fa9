/*
 * Static tutorial screen that only sets its title over the activity_course layout. It loads no
 * data and binds no listeners.
 */
package com.welbero.ui;

import com.welbero.R;
import com.welbero.base.app.BaseTitleActivity;

public class CourseActivity extends BaseTitleActivity {

    @Override
    public Integer getLayoutId() {
        return R.layout.activity_course;
    }

    @Override
    public void initViews() {
        setTitle("使用教程");
    }

    @Override
    public void onInitData() {
    }

    @Override
    public void bindListeners() {
    }
}
