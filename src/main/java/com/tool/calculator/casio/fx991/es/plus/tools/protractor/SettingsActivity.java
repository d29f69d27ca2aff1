package com.tool.calculator.casio.fx991.es.plus.tools.protractor;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.tool.calculator.casio.fx991.es.plus.BaseActivity;
import com.tool.calculator.casio.fx991.es.plus.R;

import java.util.Locale;

public class SettingsActivity extends BaseActivity {

    private RadioButton radianRadio;
    private SharedPreferences sharedPreferences;
    private SeekBar thicknessBar;
    private Spinner colorSpinner;
    private TextView thicknessText;

    private int selectedColor = 0;//selected color
    private int thickness = 0;

    private void bindViews() {
        colorSpinner = (Spinner) findViewById(R.id.color_img);
        radianRadio = (RadioButton) findViewById(R.id.rad_radian);
        thicknessBar = (SeekBar) findViewById(R.id.thickness_bar);
        thicknessText = (TextView) findViewById(R.id.thickness_text);
    }

    private void loadSettings() {
        sharedPreferences = getSharedPreferences("SETTINGS_INFO", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        radianRadio.setChecked(sharedPreferences.getBoolean("ANGLE_DEGREE", false));

        //load thickness
        thickness = sharedPreferences.getInt("THICKNESS_DATA", -1);
        if (thickness < 0) {
            thickness = 5;
            editor.putInt("THICKNESS_DATA", thickness);
        }
        thicknessBar.setProgress(thickness);

        //load color
        selectedColor = sharedPreferences.getInt("COLOR_DATA", 0);
        if (selectedColor == 0) {
            selectedColor = Color.YELLOW;
            editor.putInt("COLOR_DATA", selectedColor);
        }
        editor.apply();
        switch (selectedColor) {
            case Color.YELLOW:
                colorSpinner.setSelection(0);
                break;
            case Color.BLACK:
                colorSpinner.setSelection(1);
                break;
            case Color.RED:
                colorSpinner.setSelection(2);
                break;
            case Color.GREEN:
                colorSpinner.setSelection(3);
                break;
            case Color.BLUE:
                colorSpinner.setSelection(4);
                break;
            case Color.CYAN:
                colorSpinner.setSelection(5);
                break;
        }
    }

    void saveSettings() {
        if (sharedPreferences != null) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean("ANGLE_DEGREE", radianRadio.isChecked());
            editor.putInt("THICKNESS_DATA", thickness);
            editor.putInt("COLOR_DATA", selectedColor);
            editor.apply();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wxwwpobebpmaboqwjydynfadlxvlounqzjkjtebfpubgxqjivvppl);

        bindViews();

        thicknessBar.setMax(20);
        thicknessBar.setOnSeekBarChangeListener(new ThicknessChangeListener());
        colorSpinner.setOnItemSelectedListener(new ColorSelectedListener());

        loadSettings();
    }


    @Override
    protected void onPause() {
        super.onPause();
        saveSettings();
        setResult(RESULT_OK);
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadSettings();
    }


    class ThicknessChangeListener implements SeekBar.OnSeekBarChangeListener {

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            thickness = progress;
            thicknessText.setText(String.format(Locale.US, "%d", thickness));
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            thickness = seekBar.getProgress();
            thicknessText.setText(String.format(Locale.US, "%d", thickness));
        }
    }

    class ColorSelectedListener implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position,
                                   long id) {
            switch (position) {
                case 0:
                    selectedColor = Color.YELLOW;
                    break;
                case 1:
                    selectedColor = Color.BLACK;
                    break;
                case 2:
                    selectedColor = Color.RED;
                    break;
                case 3:
                    selectedColor = Color.GREEN;
                    break;
                case 4:
                    selectedColor = Color.BLUE;
                    break;
                case 5:
                    selectedColor = Color.CYAN;
                    break;
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parentView) {
        }

    }


}
