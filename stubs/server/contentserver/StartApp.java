// Starts the app under Robolectric (the Android host here) as Android would: its Application, then the
// activity or wallpaper service named by -Dactivity (by default the manifest's launcher), with the
// content server stand-in serving stubs/data. It prints what the screen and the engine's scene show.
// Run with: mvn test -Dtest=StartApp
package contentserver;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import dg.baselivewallpaperandengine.MainBaseLiveWallpaperService;

import java.io.File;
import java.time.Duration;

import org.andengine.entity.IEntity;
import org.andengine.entity.shape.RectangularShape;
import org.andengine.ui.activity.SimpleBaseGameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        ContentServer server = new ContentServer(new File(System.getProperty("basedir", ".."), "stubs/data"));
        server.useAsProxy();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        String name = System.getProperty("activity", launch.getComponent().getClassName());
        Class<?> type = Class.forName(name);
        if (MainBaseLiveWallpaperService.class.isAssignableFrom(type)) {
            MainBaseLiveWallpaperService service = (MainBaseLiveWallpaperService) Robolectric.setupService(type.asSubclass(Service.class));
            WallpaperService.Engine engine = service.onCreateEngine();
            // Android passes the wallpaper's real SurfaceHolder to Engine.onCreate, but here the
            // engine gets null.
            engine.onCreate(null);
            engine.onVisibilityChanged(true);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
            System.out.println("=== " + name + " after 6 s");
            print(service.getmScene(), "");
        } else {
            // Every activity started this way also carries the extra IS_SORT_TAB set to true,
            // which the launcher intent that Android sends has no such extra.
            Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), name).putExtra("IS_SORT_TAB", true);
            Intent next = show(intent);
            if (next != null) {
                System.out.println("it starts " + next.getComponent().getClassName() + ", which shows:");
                show(next);
            }
        }
    }

    /**
     * Starts the activity, prints its screen and gives the activity it starts in turn, if any.
     */
    private static Intent show(Intent intent) throws Exception {
        String name = intent.getComponent().getClassName();
        Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup().get();
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        System.out.println("=== " + name + (activity.isFinishing() ? " (finished)" : ""));
        print(activity.getWindow().getDecorView(), "");
        if (activity instanceof SimpleBaseGameActivity) {
            print(((SimpleBaseGameActivity) activity).getEngine().getScene(), "");
        }
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void print(IEntity entity, String indent) {
        String size = entity instanceof RectangularShape
                ? " " + ((RectangularShape) entity).getWidth() + "x" + ((RectangularShape) entity).getHeight() : "";
        System.out.println(indent + entity.getClass().getSimpleName() + " at " + entity.getX() + "," + entity.getY() + size);
        for (int i = 0; i < entity.getChildCount(); i++) {
            print(entity.getChildByIndex(i), indent + "  ");
        }
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + id + " text: " + ((TextView) view).getText());
        } else if (view instanceof ImageView) {
            System.out.println(indent + id + " image" + (((ImageView) view).getDrawable() == null ? " (none)" : ""));
        } else if (view instanceof AdapterView && ((AdapterView<?>) view).getAdapter() != null) {
            System.out.println(indent + id + " items: " + ((AdapterView<?>) view).getAdapter().getCount());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + (id.isEmpty() ? "" : "  "));
            }
        }
    }
}
