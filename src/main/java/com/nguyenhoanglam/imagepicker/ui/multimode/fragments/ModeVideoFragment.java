/*
 * Records a video while the close button is held down and then shows the first frame of the saved
 * file as a preview. A long press runs a 200 ms scale-up animation. When it ends, a lazily created
 * single-thread executor and main-thread handler are set up, and recording starts on that thread.
 * Releasing the button calls stopRecording, which shrinks the button and ends the recording. The
 * camera callback drives a once-per-second timer and hands the finished file to onVideoSaved. The
 * `state` field lets animation end handlers that are no longer current return early, and
 * `timerActive`/`recordingActive` keep start and stop from running twice.
 */
package com.nguyenhoanglam.imagepicker.ui.multimode.fragments;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;

import com.google.android.cameraview.CameraView;
import com.nguyenhoanglam.imagepicker.R;
import com.nguyenhoanglam.imagepicker.model.Image;
import com.nguyenhoanglam.imagepicker.ui.multimode.VideoPlayerManager;

import de.lorletec.common.utils.FileUtils;
import de.lorletec.common.utils.PermissionsUtil;
import de.lorletec.common.views.CircularProgressBar;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

public class ModeVideoFragment extends ModeCameraFragment {
	/**
	 * Recording indicator drawn at the start side of the timer text by showTimerText(true); it is
	 * loaded in onViewCreated.
	 */
	public Drawable hintDrawable;
	/**
	 * Created in onCreate because onViewCreated calls init on it; it plays the saved video, is
	 * paused in onPause and stopCamera, and is released in onDestroy.
	 */
	VideoPlayerManager playerManager;
	/**
	 * Main-looper handler, created the first time the record animation ends; executor tasks post
	 * their UI work through it.
	 */
	Handler handler;
	MediaMetadataRetriever retriever;
	protected ImageView previewImage;
	/**
	 * Single worker thread that starts recording, runs the tick schedule and extracts preview
	 * frames; it is created lazily and shut down in onDestroy.
	 */
	private ScheduledThreadPoolExecutor executor;
	private TextView timerText;
	private ValueAnimator animator;
	private ScheduledFuture<?> timerTask;
	/**
	 * Set once a result for request code 114 arrives and cleared in stopCamera, so
	 * checkPermissions asks for audio again only after the camera restarts.
	 */
	protected boolean permissionRequested2;
	// 0 = idle, 1 = start animation running, 2 = stop animation running
	private int state;
	/**
	 * timerActive is cleared at the very start of stopRecording, while recordingActive stays true
	 * until the stop animation ends, onVideoSaved runs or onPause runs.
	 */
	private boolean timerActive, recordingActive;
	private long minutes, seconds;
	/**
	 * Audio permission state, passed as the last argument when recording starts.
	 */
	private boolean permissionGranted;

	@Override
	public String getTitle() {
		return "Video";
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_mode_video;
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public void onViewCreated(final View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		previewImage = view.findViewById(R.id.video_preview);
		timerText = view.findViewById(R.id.timer_text);
		playerManager.init(view, null);
		hintDrawable = AppCompatResources.getDrawable(getContext(), R.drawable.ic_recording_indicator);
		// Returning true consumes the long press, so the click listener below does not also fire.
		closeButton.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				startRecording();
				return true;
			}
		});

		// Returns false so long-click and click detection still see the events; lifting or
		// cancelling the touch stops a recording, and stopRecording returns at once if none is
		// running.
		closeButton.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				int action = event.getAction();
				if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
					stopRecording(true);
				}
				return false;
			}
		});

		// A tap that never becomes a long press shows a hint that fades in, stays for 1500 ms,
		// fades out, and then has its alpha restored to 1 so showTimerText later finds it opaque.
		closeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				timerText.setCompoundDrawables(null, null, null, null);
				timerText.setText("Press and hold to record");
				timerText.setAlpha(0);
				timerText.setVisibility(View.VISIBLE);
				timerText.animate().cancel();
				timerText.animate().alpha(1).setStartDelay(0).setListener(new AnimatorListenerAdapter() {
					@Override
					public void onAnimationEnd(Animator animation) {
						timerText.animate().alpha(0).setStartDelay(1500).setListener(new AnimatorListenerAdapter() {
							@Override
							public void onAnimationEnd(Animator animation) {
								timerText.setVisibility(View.INVISIBLE);
								timerText.setAlpha(1);
							}
						}).start();
					}
				}).start();
			}
		});

	}

	@Override
	protected String getFolderName() {
		return "Video";
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		playerManager = new VideoPlayerManager(requireContext(), true);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The queue is cleared before shutdownNow and the field is nulled, so a later
		// startRecording would build a new executor.
		playerManager.release();
		if (timerTask != null) {
			timerTask.cancel(true);
		}
		if (executor != null) {
			executor.getQueue().clear();
			executor.shutdownNow();
			executor = null;
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		playerManager.pause();
		if (timerTask != null) {
			timerTask.cancel(true);
		}
		// Pausing mid-recording ends it at once without the stop animation, and clears both flags
		// so a later finger lift or saved callback does not stop it again.
		if (recordingActive) {
			recordingActive = false;
			timerActive = false;
			if (timerTask != null) {
				timerTask.cancel(true);
			}
			timerText.setVisibility(View.INVISIBLE);
			showingPreview = true;
			cameraView.h();
		}
	}

	@Override
	protected CameraView.Callback createCameraCallback() {
		return new CameraView.Callback() {
			// Runs on the main thread through postTick; it shows the current value and then
			// advances it, e.g. after showing 0:59 seconds becomes 60 and rolls over to 1:00 for
			// the next tick.
			private void tick() {
				if (!timerActive) {
					return;
				}
				showTimerText(true);
				timerText.setText(String.format("%d:%02d", minutes, seconds));
				seconds++;
				if (seconds >= 60) {
					seconds = 0;
					minutes++;
				}
			}

			@Override
			public void f() {
				// Ticks start one second after this callback and repeat every second; the progress
				// ring starts on the main thread.
				timerTask = executor.scheduleAtFixedRate(this::postTick, 1, 1, TimeUnit.SECONDS);
				handler.post(this::startProgress);
			}

			private void postTick() {
				handler.post(this::tick);
			}

			// 180000 ms is the same limit passed to cameraView.d, so the ring fills over the same
			// span.
			private void startProgress() {
				((CircularProgressBar) closeButton).animateProgressTo(100, 180000L);
			}

			@Override
			public void b(CameraView cameraView) {
				getMainHandler().post(this::fadeInControls);
			}

			private void fadeInControls() {
				actionButton.animate().cancel();
				actionButton.animate().alpha(1).setDuration(1000).start();
				switchButton.animate().cancel();
				switchButton.animate().alpha(1).setDuration(1000).start();
				closeButton.animate().cancel();
				// Clearing the listener stops the recording-start listener left on the close
				// button's animator from running again when this fade ends.
				closeButton.animate().alpha(1).setDuration(1000).setListener(null).start();
			}

			@Override
			public void g(CameraView view, File videoFile, int reason) {
				onVideoSaved(videoFile, reason);
			}
		};
	}

	/**
	 * Show the timer text, optionally with the recording icon.
	 *
	 * @param visible if true, the recording icon is shown next to the text
	 */
	private void showTimerText(boolean visible) {
		// Drops any pending fade and its listener so a fade-out end cannot hide the text again.
		timerText.animate().setListener(null).cancel();
		if (timerText.getVisibility() == View.INVISIBLE) {
			timerText.setVisibility(View.VISIBLE);
		}
		if (visible) {
			timerText.setCompoundDrawablesRelativeWithIntrinsicBounds(hintDrawable, null, null, null);
		} else {
			timerText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
		}
		if (timerText.getAlpha() == 0) {
			timerText.setAlpha(1);
		}
	}

	@Override
	protected void checkPermissions() {
		// The camera starts without waiting for audio, and audio is only requested once camera
		// permission is held; without camera permission, audio is left for a later call.
		if (PermissionsUtil.hasCameraPermission(this)) {
			startCamera();
			if (PermissionsUtil.hasRecordAudioPermission(this)) {
				permissionGranted = true;
			} else if (!permissionRequested2) {
				PermissionsUtil.requestRecordAudioPermission(this);
			}
		} else if (!permissionRequested) {
			PermissionsUtil.requestCameraPermission(this);
		}
	}

	/** Reset preview. */
	private void resetPreview() {
		// Returns to the live camera view and clears the player before a new recording or after a
		// discard.
		previewImage.setVisibility(View.INVISIBLE);
		cameraView.setVisibility(View.VISIBLE);
		playerManager.setMedia(null, false);
		showPlaceholderImage();
	}

	/**
	 * Animate the record button.
	 *
	 * @param hide whether the timer text should fade out along with the animation
	 * @param animation the animation giving us progress value
	 */
	private void animateRecordButton(boolean hide,
									 ValueAnimator animation) {
		// progress runs from 0 to 1 over 200 ms, so the scale goes from 1.3 down to 1.0; at 0.5 it
		// is 1.15, and the timer alpha is then 0.5 when hide is true.
		final float progress = (Float) animation.getAnimatedValue();
		final float value = 1.3F - 0.3F * progress;
		closeButton.setScaleX(value);
		closeButton.setScaleY(value);
		if (hide && timerText.getVisibility() == View.VISIBLE) {
			timerText.setAlpha(1 - progress);
		}
	}

	/** Discard the current video and prepare for capturing a new one. */
	@Override
	public boolean discardCapture() {
		// Returns false when nothing was captured; otherwise the file is deleted, the live preview
		// restored and checkPermissions called to start the camera again.
		timerText.setVisibility(View.INVISIBLE);
		if (currentImage != null) {
			if (currentImage.file != null && currentImage.file.exists()) {
				currentImage.file
						.delete(); // remove the file
			}
			showingPreview = true;
			currentImage = null;
			resetPreview();
			checkPermissions();
			return true;
		}
		return false;
	}

	@Override
	public void stopCamera() {
		super.stopCamera();
		// Cleared so checkPermissions may ask for audio again after the camera restarts.
		permissionRequested2 = false;
		if (playerManager != null) {
			playerManager.pause();
		}
	}

	@Override
	public ArrayList<Image> getSelectedImages() {
		ArrayList<Image> items = new ArrayList<>();
		if (currentImage != null) {
			currentImage.selected = true;
			items.add(currentImage);
			deleteOtherFiles(currentImage.file);
		} else {
			deleteOtherFiles(null);
		}
		return items;
	}

	/**
	 * Called when a recording has ended; shows the first frame of the saved video as preview.
	 *
	 * @param file the recorded video
	 * @param reason the code reported by the camera for how the recording ended
	 */
	private void onVideoSaved(final File file, final int reason) {
		// Cleared first so the stop animation's end does not call cameraView.h() a second time.
		recordingActive = false;
		// Reasons 3 and 2 stop without resetting, so the timer text stays visible and shows the
		// error or warning message; any other reason fades the timer out.
		if (reason == 3) {
			stopRecording(false);
			showTimerText(false);
			timerText.setText(R.string.video_save_error);
		} else if (reason == 2) {
			stopRecording(false);
			showTimerText(false);
			timerText.setText(R.string.video_save_warning);
		} else {
			stopRecording(true);
		}
		// Frame extraction runs on the executor and only the view changes are posted to the main
		// thread.
		executor.execute(new Runnable() {

			@Override
			public void run() {
				if (file != null && file.exists()) {
					if (retriever == null) {
						retriever = new MediaMetadataRetriever();
					}
					retriever.setDataSource(file.getAbsolutePath());
					// Takes the sync frame closest to time 0 as the preview bitmap.
					final Bitmap bitmap = retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
					handler.post(new Runnable() {
						@Override
						public void run() {
							// The scale type follows the player's fitCenter flag, as in
							// prepareCrop.
							if (playerManager.fitCenter) {
								previewImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
							} else {
								previewImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
							}
							previewImage.setImageBitmap(bitmap);
							cameraView.setVisibility(View.INVISIBLE);
							actionButton.setVisibility(View.INVISIBLE);
							switchButton.setVisibility(View.INVISIBLE);
							// The capture is stored only after the frame is shown; it points at
							// the saved file and is handed to the player.
							currentImage = new Image();
							currentImage.captured = true;
							currentImage.setChecked(true);
							currentImage.uri = Uri.fromFile(currentImage.file = file);
							currentImage.type = 3;
							playerManager.setMedia(currentImage, false);
						}
					});
				} else {
					// This runs on the executor thread, so the discard is posted to the main
					// thread when the file is missing.
					handler.post(() -> discardCapture());
				}
			}
		});
	}

	/**
	 * Restores the switch and action buttons that onVideoSaved hid.
	 */
	private void showPlaceholderImage() {
		switchButton.setVisibility(View.VISIBLE);
		actionButton.setImageResource(R.drawable.ic_action_button);
		actionButton.setVisibility(View.VISIBLE);
	}

	private void startRecording() {
		if (recordingActive) {
			return;
		}
		// State 1 marks the start animation; if stopRecording runs first it sets state 2 and the
		// end handler below returns without recording.
		state = 1;
		recordingActive = true;
		timerActive = true;
		showingPreview = false;
		resetPreview();
		closeButton.animate().cancel();
		closeButton.animate()
				.setDuration(200)
				.scaleX(1.3F).scaleY(1.3F)
				.setListener(new AnimatorListenerAdapter() {

					private void startVideoRecording() {
						File videoFile;
						// An existing file from the current capture is reused; otherwise a new
						// temporary .mp4 is created.
						if (currentImage != null && currentImage.file != null && currentImage.file.exists()) {
							videoFile = currentImage.file;
						} else {
							videoFile = FileUtils.createTempFileIn(getActivity(), "Camera", ".mp4",
									"Video");
						}
						cameraView.d(videoFile, 180000, -1, permissionGranted);
					}

					@Override
					public void onAnimationEnd(Animator animation) {
						if (state != 1) {
							return;
						}
						state = 0;
						minutes = 0;
						// The display starts at "0:00", so the first tick, one second later, shows
						// 0:01.
						seconds = 1;
						showTimerText(true);
						timerText.setText("0:00");
						// The handler is created before the executor because executor tasks post
						// to it.
						if (executor == null) {
							if (handler == null) {
								handler = new Handler(Looper.getMainLooper());
							}
							executor = new ScheduledThreadPoolExecutor(1, new DefaultThreadFactory());
							// Cancelled tick tasks are then removed from the queue at once; this
							// setter needs API 21.
							if (Build.VERSION.SDK_INT >= 21) {
								executor.setRemoveOnCancelPolicy(true);
							}
						}
						executor.execute(this::startVideoRecording);
					}
				}).start();
	}

	private void stopRecording(final boolean reset) {
		// Returning here makes repeated ACTION_UP/CANCEL events and the call from onVideoSaved
		// after a finger lift harmless.
		if (!timerActive) {
			return;
		}
		timerActive = false;
		state = 2;
		if (timerTask != null) {
			timerTask.cancel(true);
		}
		// cancel both animations and listeners
		timerText.animate().setListener(null).cancel();
		closeButton.animate().setListener(null).cancel();
		((CircularProgressBar) closeButton).setAnimateProgress(false);
		((CircularProgressBar) closeButton).setProgress(0f);
		// create animator instance
		if (animator == null) {
			animator = ValueAnimator.ofFloat(0f, 1f);
			animator.setDuration(200);
		} else {
			animator.removeAllUpdateListeners();
			animator.removeAllListeners();
			animator.cancel();
		}
		animator.addUpdateListener(animation -> animateRecordButton(reset, animation));
		animator.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				if (reset) {
					timerText.setVisibility(View.INVISIBLE);
					timerText.setAlpha(1);
				}
				// If a new recording started during this animation, state is no longer 2 and the
				// recording is left alone.
				if (state != 2) {
					return;
				}
				state = 0;
				// Skipped when onVideoSaved or onPause already cleared recordingActive.
				if (recordingActive) {
					recordingActive = false;
					cameraView.h();
				}
			}
		});
		animator.start();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		switch (requestCode) {
			case 114:
				// Marked as requested whether or not audio was granted, so checkPermissions will
				// not ask again.
				permissionRequested2 = true;
				if (PermissionsUtil.isRecordAudioGranted(requestCode, grantResults)) {
					permissionGranted = true;
				}
				break;
		}
	}

	@Override
	protected void prepareCrop() {
		if (playerManager != null) {
			// The player decides the scale mode and the preview image copies it.
			playerManager.updateScaleMode();
			if (playerManager.fitCenter) {
				previewImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
			} else {
				previewImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
			}
		}
	}

	@Override
	protected void toggleFlash() {
		final int current = cameraView.getFlash();
		// A flash value of 0 becomes 2 with icon 1; any other value becomes 0 with icon 0.
		cameraView.setFlash(current == 0 ? 2 : 0);
		updateIcon(current == 0 ? 1 : 0);
	}

	/**
	 * New threads copy daemon status and priority from the creating thread, so both are reset here
	 * to non-daemon and normal priority.
	 */
	private static class DefaultThreadFactory implements ThreadFactory {

		@Override
		public Thread newThread(Runnable r) {
			Thread t = new Thread(r, "camera-ui-helper");
			if (t.isDaemon()) {
				t.setDaemon(false);
			}
			if (t.getPriority() != Thread.NORM_PRIORITY) {
				t.setPriority(Thread.NORM_PRIORITY);
			}
			return t;
		}
	}

}
