// Stand-in for android-gif-drawable (pl.droidsonroids.gif; the real GifDrawable decodes through a native library that
// cannot load here): draws the GIF's first frame only, but keeps the animation's timing: it reads the frame delays from
// the file, runs while visible, and tells its listeners at the end of each loop, stopping after loopCount loops.
package pl.droidsonroids.gif;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Posts one Runnable on the main looper per loop length, summed from the file's frame delays, so
 * listeners hear each loop end at roughly real timing.
 */
public class GifDrawable extends Drawable implements Animatable {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<AnimationListener> listeners = new CopyOnWriteArrayList<>();
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);
    private final Runnable loopEnd = this::onLoopEnd;
    private final Bitmap firstFrame;
    private final int width;
    private final int height;
    private final int loopDuration;
    /**
     * Starts at 0, so the drawable loops forever whatever count the GIF file holds, unlike the
     * library, whose getLoopCount returns the count read from the file.
     */
    private int loopCount;
    private int completedLoops;
    private boolean running;

    public GifDrawable(AssetManager assets, String assetName) throws IOException {
        byte[] data;
        try (InputStream in = assets.open(assetName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            data = out.toByteArray();
        }
        if (data.length < 13 || data[0] != 'G' || data[1] != 'I' || data[2] != 'F') {
            throw new IOException(assetName + " is not a GIF");
        }
        width = u16(data, 6);
        height = u16(data, 8);
        loopDuration = readLoopDuration(data);
        firstFrame = BitmapFactory.decodeByteArray(data, 0, data.length);
        start();
    }

    private static int u16(byte[] data, int pos) {
        return (data[pos] & 0xff) | (data[pos + 1] & 0xff) << 8;
    }

    /** Walks the GIF blocks and adds up the frame delays (ms; a delay under 2/100 s plays as 1/10 s). */
    private static int readLoopDuration(byte[] data) {
        int pos = 13;
        int flags = data[10] & 0xff;
        if ((flags & 0x80) != 0) {
            pos += 3 * (1 << ((flags & 7) + 1));
        }
        int duration = 0;
        int frames = 0;
        while (pos < data.length) {
            int block = data[pos++] & 0xff;
            if (block == 0x21 && pos < data.length) {
                int label = data[pos++] & 0xff;
                if (label == 0xF9 && pos + 3 < data.length) {
                    int delay = u16(data, pos + 2);
                    duration += delay < 2 ? 100 : delay * 10;
                }
                pos = skipSubBlocks(data, pos);
            } else if (block == 0x2C && pos + 8 < data.length) {
                frames++;
                int localFlags = data[pos + 8] & 0xff;
                pos += 9;
                if ((localFlags & 0x80) != 0) {
                    pos += 3 * (1 << ((localFlags & 7) + 1));
                }
                pos = skipSubBlocks(data, pos + 1);
            } else {
                break;
            }
        }
        return duration > 0 ? duration : Math.max(frames, 1) * 100;
    }

    private static int skipSubBlocks(byte[] data, int pos) {
        while (pos < data.length) {
            int size = data[pos++] & 0xff;
            if (size == 0) {
                break;
            }
            pos += size;
        }
        return pos;
    }

    public int getLoopCount() {
        return loopCount;
    }

    /** Loops to play; 0 plays forever. */
    public void setLoopCount(int loopCount) {
        this.loopCount = loopCount;
    }

    public void addAnimationListener(AnimationListener listener) {
        listeners.add(listener);
    }

    private void onLoopEnd() {
        int loopNumber = completedLoops++;
        boolean more = loopCount == 0 || completedLoops < loopCount;
        running = more;
        if (more) {
            handler.postDelayed(loopEnd, loopDuration);
        }
        for (AnimationListener listener : listeners) {
            listener.onAnimationCompleted(loopNumber);
        }
    }

    @Override
    public void start() {
        if (!running && (loopCount == 0 || completedLoops < loopCount)) {
            running = true;
            handler.postDelayed(loopEnd, loopDuration);
        }
    }

    @Override
    public void stop() {
        running = false;
        handler.removeCallbacks(loopEnd);
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    public void recycle() {
        stop();
        if (firstFrame != null) {
            firstFrame.recycle();
        }
    }

    @Override
    public boolean setVisible(boolean visible, boolean restart) {
        boolean changed = super.setVisible(visible, restart);
        if (visible) {
            if (restart) {
                stop();
                completedLoops = 0;
            }
            if (changed || restart) {
                start();
            }
        } else if (changed) {
            stop();
        }
        return changed;
    }

    @Override
    public void draw(Canvas canvas) {
        if (firstFrame != null && !firstFrame.isRecycled()) {
            canvas.drawBitmap(firstFrame, null, getBounds(), paint);
        }
    }

    @Override
    public int getIntrinsicWidth() {
        return width;
    }

    @Override
    public int getIntrinsicHeight() {
        return height;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
