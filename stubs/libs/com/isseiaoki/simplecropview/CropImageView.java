// Stand-in for SimpleCropView (com.isseiaoki:simplecropview): the app only names its crop modes.
package com.isseiaoki.simplecropview;

/**
 * The crop view; the app uses only its crop modes.
 */
public class CropImageView {

    /** The shape of the crop frame: any rectangle, or a square. */
    public enum CropMode {
        FREE, SQUARE
    }
}
