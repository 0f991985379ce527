/*
 * Shows live heart rate, accumulated calories, elapsed time and the user's name and avatar, and
 * tints the panel by heart-rate zone. The constructor resolves the icons and zone colours once and
 * builds a calculator from the profile. onHeartRate marks the overlay active and updates the
 * values only while it is shown. onStep fades fadeView out once active, and hide fades it back in
 * unless a zero tick has paused the overlay. computeNext returns -1 once active and 0 before.
 */
package de.lorletec.ui.playlists.overlays;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.bumptech.glide.Glide;

import de.lorletec.common.utils.TintUtils;
import de.lorletec.core.db.model.UserProfile;
import de.lorletec.ui.playlists.HrCalculator;
import de.lorletec.ui.playlists.compositor.ShowCompositor;
import de.sportcenter.R;

import eightbitlab.com.blurview.BlurView;

public class HrOverlay extends PlaylistOverlay {

    @BindView(R.id.calories)
    TextView calories;
    @BindView(R.id.hr)
    TextView hr;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.cal_icon)
    ImageView cal_icon;
    @BindView(R.id.hr_icon)
    ImageView hr_icon;
    @BindView(R.id.avatar)
    ImageView avatar;

    /**
     * Separate view that is faded out while the panel shows heart rate and faded in when the panel
     * hides.
     */
    private ViewGroup fadeView;
    /**
     * It is true if the user receives HR at least once
     */
    public boolean active;
    /**
     * Built from the profile in the constructor; it also sums calories across readings.
     */
    private HrCalculator calculator;
    /**
     * The zone colours are resolved from resources once, in the constructor.
     */
    private int greenColor;
    private int blueColor;
    private int yellowColor;
    private int redColor;
    private int noneColor;

    /**
     * Set by a zero tick and cleared by any other tick; while it is set, hide does nothing.
     */
    private boolean paused;

    public HrOverlay(ShowCompositor parent, BlurView blurView, Context activity, UserProfile profile, ViewGroup fadeView, LayoutInflater layoutInflater, ViewGroup overlayLayout) {
        super(parent, blurView, layoutInflater, overlayLayout, R.layout.activity_playlist_hr);
        this.fadeView = fadeView;
        // AppCompatResources also inflates vector drawables on older platform versions.
        hr_icon.setImageDrawable(AppCompatResources.getDrawable(activity, R.drawable.ic_heart_pulse));
        cal_icon.setImageDrawable(AppCompatResources.getDrawable(activity, R.drawable.ic_fire));
        greenColor = ContextCompat.getColor(activity, R.color.hr_zone_green);
        blueColor = ContextCompat.getColor(activity, R.color.hr_zone_blue);
        yellowColor = ContextCompat.getColor(activity, R.color.hr_zone_yellow);
        redColor = ContextCompat.getColor(activity, R.color.hr_zone_red);
        noneColor = ContextCompat.getColor(activity, R.color.hr_zone_none);

        calculator = new HrCalculator(profile);
        name.setText(profile.username);
        // Glide loads the avatar asynchronously into the image view.
        Glide.with(activity).load(profile.avatarUrl).into(avatar);
    }

    @Override
    protected void hide() {
        // While paused the panel stays up and fadeView is not faded back in.
        if(paused) return;
        super.hide();
        // Hiding the panel brings fadeView back over 350 ms.
        fadeIn(fadeView, 350);
    }

    @Override
    protected void onStep(long tick, int... subTicks) {
        if(tick == 0) { // a zero tick pauses the overlay
            paused = true;
            return;
        }
        // Any nonzero tick ends the pause before the superclass step runs.
        paused = false;
        super.onStep(tick, subTicks);
        blurView.setVisibility(View.INVISIBLE);
        // fadeView fades out only once heart rate has arrived, so it stays visible without data.
        if(active) {
            fadeOut(fadeView, 350);
        }
    }

    public void onHeartRate(float bpm, String heartRateString) {
        // Set before the shown check, so readings that arrive while hidden still mark the overlay
        // active for computeNext and the countdown overlay, but are not added to the calories.
        active = true;
        if(!shown) return;
        hr.setText(heartRateString);
        if(calculator != null) {
            // Calories are rounded to whole numbers, for example 123.6 becomes 124.
            calories.setText(String.format("%.0f", calculator.accumulateCalories(bpm)));
            int zone = calculator.heartRateZone(bpm);
            // Any other zone uses the none colour.
            switch (zone) {
                case HrCalculator.ZONE_GREEN:
                    setZoneColor(greenColor);
                    break;
                case HrCalculator.ZONE_RED:
                    setZoneColor(redColor);
                    break;
                case HrCalculator.ZONE_YELLOW:
                    setZoneColor(yellowColor);
                    break;
                case HrCalculator.ZONE_BLUE:
                    setZoneColor(blueColor);
                    break;
                default:
                    setZoneColor(noneColor);
            }
        }
    }

    public void setTime(String elapsedTime) {
        if(!shown) return;
        // The time is padded with one space on each side.
        time.setText(" " + elapsedTime + " ");
    }

    private void setZoneColor(int color) {
        TintUtils.setBackgroundTint(overlayView, color);
    }

    @Override
    public long computeNext(long tick, int... params) {
        // Returns -1 once heart rate has arrived and 0 before.
        return active? -1L : 0L;
    }

    /**
     * Lets the caller set or clear the flag directly, without going through onHeartRate.
     */
    public void setActive(boolean active) {
        this.active = active;
    }
}
