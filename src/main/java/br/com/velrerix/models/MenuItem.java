/*
 * Describes one menu entry as a plain holder whose public fields the menus read directly. The
 * shorter constructors chain to the longest one, defaulting color to 0 and isLive to false.
 */
package br.com.velrerix.models;

import android.os.Bundle;

/**
 * An entry of the app's home and profile menus: its id, icon, title and the activity it opens
 * (with optional extras), plus a colour, whether it is a live entry (marked while a live
 * transmission runs) and whether it opens an external app.
 */
public class MenuItem {
    public int id;
    public int image;
    public String title;
    public Class<?> classActivity;
    /**
     * No constructor sets params or isExternalLink: they stay null and false until a caller
     * assigns them.
     */
    public Bundle params;
    public int color;
    public boolean isLive;
    public boolean isExternalLink;

    public MenuItem(int id, int image, String title, Class<?> classActivity) {
        this(id, image, title, classActivity, 0, false);
    }

    public MenuItem(int id, int image, String title, Class<?> classActivity, int color) {
        this(id, image, title, classActivity, color, false);
    }

    public MenuItem(int id, int image, String title, Class<?> classActivity, int color, boolean isLive) {
        this.id = id;
        this.image = image;
        this.title = title;
        this.classActivity = classActivity;
        this.color = color;
        this.isLive = isLive;
    }
}
