/*
 * Names the two orientations, portrait and landscape, with nothing attached.
 */
package app.ui;

public enum Orientation {
    PORTRAIT, LANDSCAPE
}
