/*
 * Holds the shared state and helpers for image captchas: subclasses draw a Bitmap into image and
 * store the expected text in answer, and callers compare user input with checkAnswer. color and
 * colorFront both draw from nine numbered slots tracked in the static usedColors list. That list
 * must exist before either is called, and each slot is handed out once until the list is replaced.
 */
package com.pelvemex.mba.tsoperator.util.captcha;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.List;
import java.util.Random;

public abstract class Captcha {
    /**
     * The field is static, so every captcha instance shares one set of taken slots.
     */
    protected static List usedColors;
    protected int height;
    protected String answer = "";
    protected int x = 0;
    protected int y = 0;
    protected Bitmap image;
    private int width;

    /***
     *  @return background color as an int, picked from 9 slots not used yet
     */

    public static int color() {
        Random random = new Random();
        int rnd;
        do {
            // The loop keeps drawing slots at random until it gets one not yet in usedColors; with
            // slots 0 and 6 taken, only a draw from the other seven ends it.
            rnd = random.nextInt(9);
        } while (usedColors.contains(rnd));
        usedColors.add(rnd);
        switch (rnd) {
            case 0:
                return Color.GRAY;
            case 1:
                return Color.WHITE;
            case 2:
                return Color.WHITE;
            case 3:
                return Color.GRAY;
            case 4:
                return Color.WHITE;
            case 5:
                return Color.WHITE;
            case 6:
                return Color.GREEN;
            case 7:
                return Color.WHITE;
            case 8:
                return Color.YELLOW;
            default:
                return Color.WHITE;
        }
    }

    /***
     * @return text color as an int, always black; still marks one of the 9 slots as used
     */

    public static int colorFront() {
        Random random = new Random();
        int rnd;
        do {
            rnd = random.nextInt(9);
        } while (usedColors.contains(rnd));
        // The slot is recorded even though every case returns black, so each colorFront call also
        // reduces the slots left for color.
        usedColors.add(rnd);
        switch (rnd) {
            case 0:
                return Color.BLACK;
            case 1:
                return Color.BLACK;
            case 2:
                return Color.BLACK;
            case 3:
                return Color.BLACK;
            case 4:
                return Color.BLACK;
            case 5:
                return Color.BLACK;
            case 6:
                return Color.BLACK;
            case 7:
                return Color.BLACK;
            case 8:
                return Color.BLACK;
            default:
                return Color.BLACK;
        }
    }

    /***
     *  abstract method, must be redefined for generation of
     * @return Bitmap image
     */

    protected abstract Bitmap image();

    /***
     * @param s entered captcha answer
     * @return true if captcha answer equals, false in another case
     */

    public boolean checkAnswer(String s) {
        // The comparison is exact, so input with surrounding spaces, such as " 4", does not match
        // "4".
        return s.equals(answer);
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        // Widths from 1 to 9999 are kept; 0, negative values and anything from 10000 up fall back
        // to 300.
        if (width > 0 && width < 10000)
            this.width = width;
        else
            this.width = 300;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        // Height follows the same rule with a fallback of 100; for example, setHeight(0) stores
        // 100.
        if (height > 0 && height < 10000)
            this.height = height;
        else
            this.height = 100;
    }

    /***
     * @return the generated captcha image
     */

    public Bitmap getImage() {
        return image;
    }
}
