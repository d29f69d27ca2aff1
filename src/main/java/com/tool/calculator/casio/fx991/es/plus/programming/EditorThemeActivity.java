/*
 * Hosts an EditorThemeFragment and acts as its theme-select listener. For premium users the chosen
 * theme's name is saved into the editor settings and RESULT_OK is set; other users get the upgrade
 * dialog and nothing is saved.
 */
package com.tool.calculator.casio.fx991.es.plus.programming;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import com.soltavik.common.utils.DeviceUtils;
import com.soltavik.ide.editor.theme.EditorThemeFragment;
import com.soltavik.ide.editor.theme.model.EditorTheme;
import com.tool.calculator.casio.fx991.es.plus.R;
import com.tool.calculator.casio.fx991.es.plus.BaseActivity;

public class EditorThemeActivity extends BaseActivity implements EditorThemeFragment.ThemeAdapter.OnThemeSelectListener {

    private com.jecelyin.editor.v2.EditorSettings settings;

    @Override
    public void onThemeSelected(EditorTheme color) {
        if (DeviceUtils.isPremium(this)) {
            settings.setTheme(color.getName());
            Toast.makeText(this, getString(R.string.selected), Toast.LENGTH_SHORT).show();
            // RESULT_OK tells the calling screen that a theme was stored.
            setResult(RESULT_OK);
        } else {
            showUpgradeDialog();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editor_theme);
        setupToolbar();
        setTitle(R.string.change_theme);

        // settings is loaded before the fragment transaction, so it is already set when
        // onThemeSelected can first be called.
        settings = com.jecelyin.editor.v2.EditorSettings.getInstance((Context) this);
        EditorThemeFragment f = new EditorThemeFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.content, f).commit();

    }
}
