/*
 * Runs one shared timer at a time on RxJava and delivers its ticks to a listener on the Android
 * main thread. A repeating interval, a countdown and a one-shot delay are offered. Each registers
 * its subscription through saveDisposable as soon as it subscribes, and that disposes whichever
 * timer was running before. So starting any timer silently stops the previous one, and cancelTimer
 * stops whichever timer is current.
 */
package app.webview;

import androidx.annotation.NonNull;

import io.reactivex.Observable;
import io.reactivex.Observer;

import app.image.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class TimerUtils {

    /**
     * Holds the only live timer subscription for the whole class, shared by all three start
     * methods.
     */
    private static Disposable disposable;

    public interface TickListener {
        void onTick(long number);
    }

    public interface CountdownListener {
        void onTick(long remain);
        void onComplete();
    }

    /**
     * Disposes the previous subscription only if it is a different object and still active, so
     * passing the same one twice keeps it running; returns the argument for chaining.
     */
    public static Disposable saveDisposable(Disposable d) {
        if (disposable != null && disposable != d && !disposable.isDisposed()) {
            disposable.dispose();
        }
        disposable = d;
        return d;
    }

    /**
     * Nulling the field after disposing makes later calls no-ops, and the log line is written only
     * when a live timer was actually stopped.
     */
    public static void cancelTimer() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            disposable = null;
            Logger.INSTANCE.error("====定时器取消======");
        }
    }

    public static void startInterval(long delay, TickListener listener) {
        // With one argument, interval uses delay as both the first wait and the period: delay 2
        // emits 0, 1, 2, and so on at 2 s, 4 s, 6 s, and it never completes on its own.
        Observable.interval(delay, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // Registering here, before the first tick, is what cancels any timer
                        // started earlier.
                        saveDisposable(d);
                    }

                    @Override
                    public void onNext(@NonNull Long aLong) {
                        if (listener != null) listener.onTick(aLong);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        cancelTimer();
                    }

                    @Override
                    public void onComplete() {
                        cancelTimer();
                    }
                });
    }

    public static void startCountdown(int total, CountdownListener listener) {
        // Emits 1..total, the first one immediately and then one per second; total 3 emits 1, 2, 3
        // at 0 s, 1 s and 2 s.
        Observable.intervalRange(1, total, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        saveDisposable(d);
                    }

                    @Override
                    public void onNext(@NonNull Long aLong) {
                        if (listener != null) {
                            // Converts the count to the seconds remaining, so total 3 reports 2,
                            // 1, 0.
                            listener.onTick(total - aLong);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        cancelTimer();
                    }

                    @Override
                    public void onComplete() {
                        if (listener != null) {
                            listener.onComplete();
                            cancelTimer();
                        }
                    }
                });
    }

    public static void startDelayedTimer(long delayMs, TickListener listener) {
        // Emits a single 0 after delayMs milliseconds and then completes, so onTick always
        // receives 0.
        Observable.timer(delayMs, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        saveDisposable(d);
                    }

                    @Override
                    public void onNext(@NonNull Long aLong) {
                        if (listener != null) listener.onTick(aLong);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        cancelTimer();
                    }

                    @Override
                    public void onComplete() {
                        cancelTimer();
                    }
                });
    }
}
