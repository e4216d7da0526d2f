// Stand-in for the maker's base.libs library (not served): the screen size in pixels, set when a game
// or wallpaper starts.
package base.libs.andengine;

public class ConfigScreen {
    public static int SCREENWIDTH;
    public static int SCREENHEIGHT;
}
