/*
 * Drawer toggle for a toolbar whose arrow icon colour can be changed after construction.
 */
package com.tool.calculator.casio.fx991.es.plus.view;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;

/**
 * The drawer toggle of the toolbar; its arrow takes the given colour.
 */
public class DrawerToggle extends ActionBarDrawerToggle {
    public DrawerToggle(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar,
                        int openDrawerContentDescRes, int closeDrawerContentDescRes) {
        super(activity, drawerLayout, toolbar, openDrawerContentDescRes, closeDrawerContentDescRes);
    }

    public void setColor(int color) {
        // Colours the drawer arrow drawable the toggle shows, so the colour holds as the icon
        // animates between its two forms.
        getDrawerArrowDrawable().setColor(color);
    }
}
