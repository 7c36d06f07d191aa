package app.ads;

import android.os.CountDownTimer;

// a CountDownTimer of 16 seconds with one-second ticks
public final class AdjustTimeoutTimer extends CountDownTimer {

    public AdjustTimeoutTimer() {
        super(16_000L, 1000L); // countdown up to 16s, ticks every second
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // implementation intentionally does nothing
    }

    @Override
    public void onFinish() {
    }
}
