// Stand-in for the maker's mylibsutil library (not served): touch feedback, network state, a loading
// dialog, background and main-thread work, and bitmap helpers.
package mylibsutil.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import mylibsutil.myinterface.IDoBackGround;
import mylibsutil.myinterface.IHandler;
import mylibsutil.myinterface.OnCustomClickListener;

public class UtilLib {
    private static final float SCALE_PRESSED = 0.9f;
    private static UtilLib sInstance;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final Random mRandom = new Random();
    /**
     * One worker, so background work runs in the order it was asked for, as AsyncTask's does.
     */
    private final ExecutorService mBackground = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "UtilLib-background");
            thread.setDaemon(true);
            return thread;
        }
    });
    private ProgressDialog mLoading;

    public static UtilLib getInstance() {
        if (sInstance == null) {
            sInstance = new UtilLib();
        }
        return sInstance;
    }

    /**
     * The view shrinks while pressed; a release inside it is the click.
     */
    public void setOnCustomTouchViewScale(View view, final OnCustomClickListener listener) {
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        v.setScaleX(SCALE_PRESSED);
                        v.setScaleY(SCALE_PRESSED);
                        break;
                    case MotionEvent.ACTION_UP:
                        v.setScaleX(1f);
                        v.setScaleY(1f);
                        if (event.getX() >= 0 && event.getY() >= 0 && event.getX() <= v.getWidth() && event.getY() <= v.getHeight()) {
                            listener.OnCustomClick(v, event);
                        }
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        v.setScaleX(1f);
                        v.setScaleY(1f);
                        break;
                }
                return true;
            }
        });
    }

    public void setOnCustomTouchViewScaleNotOther(View view, OnCustomClickListener listener) {
        setOnCustomTouchViewScale(view, listener);
    }

    public boolean haveNetworkConnection(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public void showLoading(Context context) {
        showLoading(context, null, null);
    }

    public void showLoading(Context context, String message, DialogInterface.OnCancelListener onCancel) {
        hideLoading();
        mLoading = new ProgressDialog(context);
        mLoading.setMessage(message);
        mLoading.setCancelable(onCancel != null);
        mLoading.setOnCancelListener(onCancel);
        mLoading.show();
    }

    public void hideLoading() {
        if (mLoading != null && mLoading.isShowing()) {
            mLoading.dismiss();
        }
        mLoading = null;
    }

    /**
     * onDoBackGround runs on the worker thread, then onCompleted on the main thread.
     */
    public void doBackGround(final IDoBackGround work) {
        mBackground.execute(new Runnable() {
            @Override
            public void run() {
                work.onDoBackGround(false);
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        work.onCompleted();
                    }
                });
            }
        });
    }

    public void handlerDoWork(final IHandler work) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                work.doWork();
            }
        });
    }

    public Bitmap getResizedBitmap(Bitmap bitmap, int newHeight, int newWidth) {
        return Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
    }

    /**
     * A random whole number from min to max, both included.
     */
    public int getRandomIndex(int min, int max) {
        return min + mRandom.nextInt(max - min + 1);
    }
}
