/*
 * Draws a simple arithmetic captcha: two digits from 1 to 9 and an operator are rendered on a
 * gradient background, and the numeric result is stored as the answer. The constructor sets the
 * size and options, resets the shared color slots, then calls image once. The Bitmap and the
 * answer are therefore ready when construction returns.
 */
package com.pelvemex.mba.tsoperator.util.captcha;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;

import java.util.ArrayList;
import java.util.Random;

public class MathCaptcha extends Captcha {
    protected MathOptions options;

    /***
     * Constructor, which made image and set variable answers
     *
     * @param width   width of image which will be made
     * @param height  height of image which will be made
     * @param options PLUS_MINUS - addition and subtraction, PLUS_MINUS_MULTIPLY - multiplication as well
     */
    public MathCaptcha(int width, int height, MathOptions options) {
        this.height = height;
        setWidth(width);
        this.options = options;
        // This must run before image(), because its two color and two colorFront calls each take a
        // slot from this fresh list.
        usedColors = new ArrayList();
        image = this.image();
    }

    /***
     * @return Bitmap object, constructed as MathCaptcha
     */
    @Override
    protected Bitmap image() {
        LinearGradient linearGradient = new LinearGradient(0, 0, this.getWidth() / 2, this.height / 2, color(), color(), Shader.TileMode.MIRROR);
        Paint background = new Paint();
        background.setDither(true);
        background.setShader(linearGradient);

        Bitmap image = Bitmap.createBitmap(this.getWidth(), this.height, Bitmap.Config.ARGB_8888);
        Canvas canvasImage = new Canvas(image);
        canvasImage.drawRect(0, 0, this.getWidth(), this.height, background);

        linearGradient = new LinearGradient(0, 0, this.getWidth() / 2, this.height / 2, colorFront(), colorFront(), Shader.TileMode.CLAMP);
        Paint fontBrush = new Paint();
        fontBrush.setDither(true);
        fontBrush.setShader(linearGradient);
        // The division is done in floating point, so a 300 by 100 image gives 300 / 100 * 20 = 60,
        // while a 250 by 100 image gives 2.5 * 20 = 50.
        fontBrush.setTextSize((float) this.getWidth() / this.height * 20);

        Random random = new Random(System.currentTimeMillis());

        int a = random.nextInt(9) + 1;
        int b = random.nextInt(9) + 1;
        // c is 0 or 1 for PLUS_MINUS and 0 to 2 when multiplication is on, matching the cases
        // below and in oper.
        int c = random.nextInt(this.options == MathOptions.PLUS_MINUS_MULTIPLY ? 3 : 2);

        // Putting the larger digit first keeps subtraction non-negative: 3 and 7 become 7 - 3,
        // giving the answer "4".
        if (a < b) {
            int temp = a;
            a = b;
            b = temp;
        }

        switch (c) {
            case 0:
                this.answer = a + b + "";
                break;
            case 1:
                this.answer = (a - b) + "";
                break;
            case 2:
                this.answer = (a * b) + "";
                break;
        }

        // Each operand is a single digit, so its first character is the whole number.
        char[] symbols = new char[]{String.valueOf(a).toCharArray()[0], oper(c), String.valueOf(b).toCharArray()[0]};


        for (int i = 0; i < 3; i++) {
            // x grows from its field value, moving each symbol further right by 30 plus a random
            // remainder, while y is picked fresh for each symbol.
            x += 30 + Math.abs(random.nextInt()) % 65;
            y = 50 + Math.abs(random.nextInt()) % 50;
            canvasImage = new Canvas(image);
            // Only the two digits get a random skew between about -1 and 1; the operator at index
            // 1 stays upright, and the skew is cleared after each draw.
            if (i != 1) fontBrush.setTextSkewX(random.nextFloat() - random.nextFloat()); // italic
            canvasImage.drawText(symbols, i, 1, x, y, fontBrush);
            fontBrush.setTextSkewX(0);
        }
        return image;
    }

    /***
     * @param i operation index: 0 plus, 1 minus, 2 multiply
     * @return char symbol of that operation, '+' for any other index
     */

    public static char oper(Integer i) {
        // The Integer argument is unboxed for the switch, so a null index throws
        // NullPointerException instead of reaching the '+' fallback.
        switch (i) {
            case 0:
                return '+';
            case 1:
                return '-';
            case 2:
                return '*';
        }
        return '+';
    }

    public enum MathOptions {PLUS_MINUS, PLUS_MINUS_MULTIPLY}
}
