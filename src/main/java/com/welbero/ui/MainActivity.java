/*
 * Two-tab home screen without a title bar. Both fragments are added to the same container once,
 * with settings hidden, and the RadioGroup afterwards only toggles visibility. Each fragment
 * therefore keeps its views and state across tab switches.
 */
package com.welbero.ui;

import android.app.Fragment;
import android.os.Bundle;
import android.widget.RadioGroup;

import com.welbero.R;
import com.welbero.base.app.BaseNoTitleActivity;
import com.welbero.ui.fragment.HomeFragment;
import com.welbero.ui.fragment.SettingFragment;

public class MainActivity extends BaseNoTitleActivity {

    private final Fragment homeFragment = new HomeFragment(), settingFragment = new SettingFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Adding home first and settings second fixes their order in the fragment manager's list;
        // the tests read settings at index 1.
        getFragmentManager().beginTransaction().add(R.id.fragment_container, homeFragment)
                .add(R.id.fragment_container, settingFragment).hide(settingFragment).commit();
        ((RadioGroup) findViewById(R.id.rg_tab)).setOnCheckedChangeListener((group, checkedId) -> {
            // Any checked id other than rb_home shows the settings fragment.
            boolean home = checkedId == R.id.rb_home;
            getFragmentManager().beginTransaction().show(home ? homeFragment : settingFragment)
                    .hide(home ? settingFragment : homeFragment).commit();
        });
    }
}
