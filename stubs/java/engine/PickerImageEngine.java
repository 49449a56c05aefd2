/*
 * Stand-in for the image-picker library's image engine (a Matisse-like picker with a Glide engine,
 * not served). The system picker that replaces the library's gallery (see picker.PickerActivity)
 * draws its own thumbnails, so the engine has no work left.
 */
package engine;

/** The engine the picker's gallery would load thumbnails with. */
public final class PickerImageEngine {
}
