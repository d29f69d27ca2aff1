/*
 * Recolors an image for Picasso. transform copies the source into a mutable ARGB_8888 bitmap,
 * makes every pixel whose red, green and blue are all at least 240 transparent, and tints every
 * other pixel by OR-ing its channels with the theme color while keeping its alpha. On success the
 * source is recycled and the copy is returned; if anything throws, the source comes back unchanged
 * and not recycled. key() includes the color, so Picasso caches one result per color.
 */
package app.theme;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.squareup.picasso.Transformation;

import java.io.BufferedWriter;
import java.io.DataOutputStream;

public class ThemeTransformation implements Transformation {

    private int color;

    public BufferedWriter openWriter() {
        return null;
    }

    public DataOutputStream openStream() {
        return null;
    }

    protected Short defaultShort() {
        return null;
    }

    public ThemeTransformation(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        try {
            // near-white pixels become transparent, all others are tinted with the theme color
            int white = Color.parseColor("#F0F0F0");

            int width = source.getWidth();
            int height = source.getHeight();

            Bitmap copy = source.copy(Bitmap.Config.ARGB_8888, true);

            for (int i = 0; i < width; i++)
                for (int j = 0; j < height; j++) {
                    int pixel = copy.getPixel(i, j);
                    if (Color.red(pixel) >= Color.red(white)
                            && Color.green(pixel) >= Color.green(white)
                            && Color.blue(pixel) >= Color.blue(white))
                        copy.setPixel(i, j, Color.TRANSPARENT);
                    else {
                        int theme = getColor();
                        // OR can only raise a channel: pixel (0x80, 0x20, 0x10) with theme (0x0F,
                        // 0x40, 0x01) becomes (0x8F, 0x60, 0x11), and a theme channel of 0xFF
                        // forces that channel to 255.
                        pixel = Color.argb(
                                Color.alpha(pixel),
                                Color.red(pixel) | Color.red(theme),
                                Color.green(pixel) | Color.green(theme),
                                Color.blue(pixel) | Color.blue(theme)
                        );
                        copy.setPixel(i, j, pixel);
                    }
                }
            source.recycle();
            return copy;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return source;
    }

    @Override
    public String key() {
        return "ThemeTransformation(color=" + color + ")";
    }
}
