// Stand-in for the maker's live wallpaper library on AndEngine (not served): the wallpaper's camera
// size in pixels.
package dg.baselivewallpaperandengine;

public class ConfigLibsWallpaper {
    public static int CAMERA_WIDTH_REAL;
    public static int CAMERA_HEIGHT_REAL;
}
