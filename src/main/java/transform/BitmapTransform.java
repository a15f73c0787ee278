/*
 * Crops a bitmap to the bounding box of its pixels with non-zero alpha, and returns the input
 * untouched when there is nothing to cut.
 */
package transform;

import android.graphics.Bitmap;

import com.squareup.picasso.Transformation;

/**
 * Picasso transformation for the player cut-out images on the cards: trims the fully transparent
 * margins around the picture so that the player fills the card's image view.
 */
public class BitmapTransform implements Transformation {

    @Override
    public Bitmap transform(Bitmap source) {
        int width = source.getWidth();
        int height = source.getHeight();
        int[] pixels = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        // The bounds start inverted so the first visible pixel sets all four; if right stays -1,
        // no visible pixel was found.
        int left = width, top = height, right = -1, bottom = -1;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // The unsigned shift isolates the top alpha byte of the packed colour without sign
                // extension.
                if ((pixels[y * width + x] >>> 24) != 0) {
                    left = Math.min(left, x);
                    right = Math.max(right, x);
                    top = Math.min(top, y);
                    bottom = Math.max(bottom, y);
                }
            }
        }
        // For a 100x80 image that is visible only in columns 10 to 89 and rows 5 to 74, the crop
        // is 80x70 at (10, 5). A fully transparent image, or one with nothing to trim, returns
        // early.
        if (right < 0 || (left == 0 && top == 0 && right == width - 1 && bottom == height - 1)) {
            return source;
        }
        Bitmap trimmed = Bitmap.createBitmap(source, left, top, right - left + 1, bottom - top + 1);
        if (trimmed != source) {
            // Picasso expects the input to be recycled when a different bitmap is returned.
            source.recycle();
        }
        return trimmed;
    }

    @Override
    public String key() {
        // The cache key is fixed because the transformation takes no parameters.
        return "trim-transparent";
    }
}
