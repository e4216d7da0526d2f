// Stand-in for the maker's mylibsutil library (not served): lets go of a destroyed view tree.
package mylibsutil.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

public class ViewUtils {

    public static void clearRootView(View view) {
        if (view == null) {
            return;
        }
        if (view.getBackground() != null) {
            view.getBackground().setCallback(null);
        }
        if (view instanceof ViewGroup && !(view instanceof AdapterView)) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                clearRootView(group.getChildAt(i));
            }
            group.removeAllViews();
        }
    }
}
