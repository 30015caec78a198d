package app.webview;

import androidx.annotation.NonNull;

import d9.b0;
import d9.i0_2;

import app.image.Logger;

import g9.a_2;

import i9.c;

import java.util.concurrent.TimeUnit;

public class TimerUtils {

    private static c disposable;

    public interface TickListener {
        void onTick(long number);
    }

    public interface CountdownListener {
        void onTick(long remain);
        void onComplete();
    }

    public static c saveDisposable(c d) {
        disposable = d;
        return d;
    }

    public static void cancelTimer() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            disposable = null;
            Logger.INSTANCE.error("====定时器取消======");
        }
    }

    public static void startInterval(long delay, TickListener listener) {
        b0.interval(delay, TimeUnit.SECONDS)
                .observeOn(a_2.c())
                .subscribe(new i0_2<Long>() {
                    @Override
                    public void onSubscribe(@NonNull c d) {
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
        b0.intervalRange(1, total, 0, 1, TimeUnit.SECONDS)
                .observeOn(a_2.c())
                .subscribe(new i0_2<Long>() {

                    @Override
                    public void onSubscribe(@NonNull c d) {
                        saveDisposable(d);
                    }

                    @Override
                    public void onNext(@NonNull Long aLong) {
                        if (listener != null) {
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
        b0.timer(delayMs, TimeUnit.MILLISECONDS)
                .observeOn(a_2.c())
                .subscribe(new i0_2<Long>() {
                    @Override
                    public void onSubscribe(@NonNull c d) {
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
