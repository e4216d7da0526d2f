// Stand-in for the maker's mylibsutil library (not served): counts opens under a key in
// SharePrefUtils; IsReload is true each time the count reaches the threshold, which starts it again.
package mylibsutil.util;

public class CacheCounter {
    private static CacheCounter sInstance;
    private boolean mIsReload;

    public static CacheCounter getInstance() {
        if (sInstance == null) {
            sInstance = new CacheCounter();
        }
        return sInstance;
    }

    public void countOpenApp(String key, int threshold) {
        int count = Integer.parseInt(SharePrefUtils.getString(key, "0")) + 1;
        mIsReload = count >= threshold;
        SharePrefUtils.putString(key, String.valueOf(mIsReload ? 0 : count));
    }

    public boolean IsReload() {
        return mIsReload;
    }
}
