/*
 * Turns a JSON duration with "hrs" and "mins" fields into a one-second CountDownTimer and reports
 * each tick to a subclass as an HH:MM:SS string plus a 0–100 progress value. start3 parses the
 * duration kept since construction and posts timer creation to the main looper through the
 * constructor's handler, so startCountdown and every onUpdate call run on the main thread.
 */
package com.quadavan.push.internal.timer;

import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class TimerCountdown {
    private final Handler handler;
    private final String duration;
    private CountDownTimer timer = null;

    public TimerCountdown(String duration) {
        this.duration = duration;
        this.handler = new Handler(Looper.getMainLooper());
    }

    // Subclasses must implement this to handle UI updates
    public abstract void onUpdate(String formattedTime, int currentProgress);

    private void startCountdown(long totalTimeMillis) {
        timer = new CountDownTimer(totalTimeMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Elapsed share of the total; with 4,050,000 ms left of 5,400,000 this is
                // 1,350,000*100/5,400,000 = 25.
                int currentProgress = (int) ((totalTimeMillis - millisUntilFinished) * 100 / totalTimeMillis);
                Log.i("updateFrame", "38: " + millisUntilFinished);
                // 4,050,000 ms left splits into 1 hour, 7 minutes and 30 seconds, shown as
                // 01:07:30.
                long hours = millisUntilFinished / (1000 * 60 * 60);
                long minutes = (millisUntilFinished % (1000 * 60 * 60)) / (1000 * 60);
                long seconds = (millisUntilFinished % (1000 * 60)) / 1000;

                String timeLeft = String.format("%02d:%02d:%02d", hours, minutes, seconds);
                onUpdate(timeLeft, currentProgress);
            }

            @Override
            public void onFinish() {
            }
        };
        timer.start();
    }

    public void start3() {
        String jsonTest = duration;
        try {
            JSONObject jobj = new JSONObject(jsonTest);
            int hours = 0;
            int minutes = 0;
            try {
                // A missing or non-numeric field leaves that count at zero; only a string that is
                // not a JSON object reaches the outer catch.
                hours = Integer.parseInt(jobj.getString("hrs"));
            } catch (NumberFormatException | JSONException e) {
                // keep default
            }
            try {
                minutes = Integer.parseInt(jobj.getString("mins"));
            } catch (NumberFormatException | JSONException e) {
                // keep default
            }
            // hrs "1" and mins "30" give (60 + 30) * 60 * 1000 = 5,400,000 ms.
            long totalTimeMillis = ((hours * 60L) + minutes) * 60L * 1000L;

            handler.post(() -> startCountdown(totalTimeMillis));

        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

    }
}
