/*
 * Camera screen controls: a capture button, a flash button, a progress bar and a disconnected
 * image, all inflated from one layout. A press on either button shrinks it while held. On release
 * it goes to the registered OnCaptureButtonClickListener, but only while the state is DEFAULT or
 * DISCONNECTED, and a true answer plays a shutter sound from an asset. setState decides which of
 * the progress bar, disconnected image and capture button are visible, and that same state gates
 * the presses.
 */
package com.tool.calculator.casio.fx991.es.plus.photo.camera;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import app.settings.NumberFormatter;

import com.tool.calculator.casio.fx991.es.plus.R;
import com.tool.calculator.casio.fx991.es.plus.view.calcbutton.ImageCalcButton;

public class CameraControl extends LinearLayout implements CaptureControl {

    /**
     * Drives both visibility and input: PROCESSING shows the progress bar in place of the capture
     * button and ignores presses, while DISCONNECTED shows the disconnected image but still passes
     * presses on.
     */
    public enum State {
        DEFAULT,
        DISCONNECTED,
        PROCESSING
    }

    /**
     * Null until setOnCaptureButtonClickListener is called; while it is null, a release only
     * animates the button.
     */
    protected OnCaptureButtonClickListener captureListener;
    private View captureButton;
    private ImageCalcButton flashButton;
    private ProgressBar progressBar;
    /**
     * Starts at DEFAULT, which matches the constructor hiding the progress bar and the
     * disconnected image.
     */
    private State state = State.DEFAULT;
    private View disconnectedImage;

    public CameraControl(Context context) {
        this(context, null);
    }

    public CameraControl(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressLint("ClickableViewAccessibility")
    public CameraControl(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Inflates into this layout itself, so the findViewById calls below search the children
        // just added.
        LayoutInflater.from(getContext()).inflate(R.layout.camera_controls, this);
        captureButton = findViewById(R.id.btn_capture);
        captureButton.setOnTouchListener(this::onCaptureTouch);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        progressBar.setVisibility(GONE);
        disconnectedImage = findViewById(R.id.disconnected_image_view);
        disconnectedImage.setVisibility(GONE);
        flashButton = (ImageCalcButton) findViewById(R.id.btn_flash);
        flashButton.setOnTouchListener(this::onFlashTouch);
    }

    private void playShutterSound() {
        // A new player is made for every sound, so quick presses can overlap; each one releases
        // itself on completion, or in the catch block if setting it up fails.
        MediaPlayer mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnCompletionListener(MediaPlayer::release);
        try {
            NumberFormatter numberFormatter = NumberFormatter.getInstance(getContext());
            // The descriptor is only needed until setDataSource has taken it, so
            // try-with-resources closes it before prepare.
            try (AssetFileDescriptor afd = getContext().getAssets().openFd(numberFormatter.getShutterSoundPath())) {
                mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            }
            mediaPlayer.setVolume(1, 1);
            // prepare is synchronous, so start can follow at once.
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (Exception e) {
            // Don't play sound if there is an error
            e.printStackTrace();
            mediaPlayer.release();
        }
    }

    private void animatePressed(View view) {
        // Shrinks to 88% over the platform's short animation time; the overshoot interpolator
        // makes the button spring slightly past the target.
        view.animate()
                .scaleX(0.88f)
                .scaleY(0.88f)
                .setDuration(getContext().getResources().getInteger(android.R.integer.config_shortAnimTime))
                .setInterpolator(new OvershootInterpolator())
                .start();
    }

    private void animateReleased(View view) {
        view.animate()
                .scaleX(1)
                .scaleY(1)
                .setDuration(getContext().getResources().getInteger(android.R.integer.config_shortAnimTime))
                .setInterpolator(new OvershootInterpolator())
                .start();
    }

    private boolean onFlashTouch(View flash, MotionEvent motionEvent) {
        // Returning true below consumes every event, including ACTION_DOWN, which this listener
        // needs in order to receive the later ACTION_UP.
        animateTouch(flash, motionEvent);
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            if (captureListener != null) {
                // Presses are ignored while PROCESSING.
                if (state == State.DEFAULT || state == State.DISCONNECTED) {
                    if (captureListener.onFlashClick(flash)) {
                        playShutterSound();
                    }
                }
            }
        }
        return true;
    }

    // Shrinks the view while pressed and restores it on release
    private void animateTouch(View view, MotionEvent motionEvent) {
        // Only ACTION_DOWN and ACTION_UP change the scale; other actions such as ACTION_MOVE leave
        // it as it is.
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                animatePressed(view);
                break;
            case MotionEvent.ACTION_UP:
                animateReleased(view);
            default:
                break;
        }
    }

    /**
     * Same flow as onFlashTouch, but for the capture button and onCaptureClick; it is
     * package-private, so other classes in this package can pass touches to it.
     */
    boolean onCaptureTouch(View capture, MotionEvent motionEvent) {
        animateTouch(capture, motionEvent);
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            if (captureListener != null) {
                if (state == State.DEFAULT || state == State.DISCONNECTED) {
                    if (captureListener.onCaptureClick(capture)) {
                        playShutterSound();
                    }
                }
            }
        }
        return true;
    }

    public State getState() {
        return state;
    }

    public void setFlashIcon(int icon) {
        flashButton.setImageResource(icon);
    }

    public void setOnCaptureButtonClickListener(OnCaptureButtonClickListener listener) {
        captureListener = listener;
    }

    public void setState(State capturingState) {
        state = capturingState;
        // DEFAULT and DISCONNECTED break out of the switch, so the lines below hide the progress
        // bar and show the capture button; PROCESSING returns early, so the capture button stays
        // hidden while the progress bar shows.
        switch (capturingState) {
            case DEFAULT:
                disconnectedImage.setVisibility(GONE);
                break;
            case DISCONNECTED:
                disconnectedImage.setVisibility(VISIBLE);
                break;
            case PROCESSING:
                progressBar.setVisibility(VISIBLE);
                disconnectedImage.setVisibility(GONE);
                captureButton.setVisibility(GONE);
                return;
            default:
                return;
        }
        progressBar.setVisibility(GONE);
        captureButton.setVisibility(VISIBLE);
    }

    public interface OnCaptureButtonClickListener {

        /**
         * Called when the capture button is released at camera ui screen
         *
         * @param v the capture button
         * @return True if the shutter sound should be played
         */
        boolean onCaptureClick(View v);

        /**
         * Called when the flash button is released at camera ui screen
         *
         * @param v the flash button
         * @return True if the shutter sound should be played
         */
        boolean onFlashClick(View v);
    }


}
