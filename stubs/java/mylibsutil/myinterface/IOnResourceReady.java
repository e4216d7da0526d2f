// Stand-in for the maker's mylibsutil library (not served): result of ExtraUtils.displayImage.
package mylibsutil.myinterface;

import android.graphics.Bitmap;

public interface IOnResourceReady {
    void OnResourceReady(Bitmap bitmap);

    void onLoadFailed();
}
