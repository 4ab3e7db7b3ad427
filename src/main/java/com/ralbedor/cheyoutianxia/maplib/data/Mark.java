/*
 * A plain holder for one map point: create sets the bitmap and position, title and direction are
 * set afterwards, and holder stays null until the point is drawn.
 */
package com.ralbedor.cheyoutianxia.maplib.data;

import android.graphics.Bitmap;

/**
 * A point to draw; direction in degrees clockwise from north; holder: what the map drew for it.
 */
public class Mark {
    private Bitmap bitmap;
    private double lat;
    private double lng;
    private String title;
    private int direction;
    private Object holder;

    /**
     * Title and direction stay null and 0 until setTitle and setDirect are called.
     */
    public static Mark create(Bitmap bitmap, double lat, double lng) {
        Mark mark = new Mark();
        mark.bitmap = bitmap;
        mark.lat = lat;
        mark.lng = lng;
        return mark;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getDirection() {
        return direction;
    }

    public void setDirect(int direction) {
        this.direction = direction;
    }

    public Object getHolder() {
        return holder;
    }

    /**
     * BaseAmapFragment_ stores the map's Marker here and casts it back in clear.
     */
    public void setHolder(Object holder) {
        this.holder = holder;
    }
}
