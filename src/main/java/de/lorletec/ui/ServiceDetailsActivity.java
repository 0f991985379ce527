/*
 * Shows one ServiceItem passed in the launching Intent. startFromFragment wraps the item with
 * Parceler under the key EXTRA_SERVICE, and onCreate unwraps it under the same key. onCreate then
 * fills the toolbar title, name, description and image, and hides the views that have nothing to
 * show. The toolbar's up arrow closes the screen.
 */
package de.lorletec.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import dagger.android.AndroidInjection;

import de.lorletec.common.utils.Empty;
import de.lorletec.core.Configuration;
import de.lorletec.core.db.model.ServiceItem;
import de.lorletec.core.glide.GlideUtils;
import de.sportcenter.R;

import javax.inject.Inject;

import org.parceler.Parcels;

/**
 * One service of a gym (from the services tab of the gym details): image, name and description.
 */
public class ServiceDetailsActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.description)
    TextView description;

    @Inject
    Configuration configuration;

    public static void startFromFragment(Fragment fragment, ServiceItem item) {
        Intent intent = new Intent(fragment.getContext(), ServiceDetailsActivity.class);
        intent.putExtra("EXTRA_SERVICE", Parcels.wrap(item));
        fragment.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so configuration is already set when it is read
        // below.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_details);
        // Binding must come after setContentView, because the views are looked up in the layout
        // that was just set.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        if (configuration.isDebugEnabled()) {
            configuration.applyToolbarTint(this, toolbar);
        }

        // A missing extra, or one that unwraps to null, closes the screen at once, before any view
        // is filled.
        ServiceItem item = Parcels.unwrap(getIntent().getParcelableExtra("EXTRA_SERVICE"));
        if (item == null) {
            finish();
            return;
        }
        setTitle(item.title);
        title.setText(item.title);
        // The description and image views are hidden rather than left blank whenever Empty.isEmpty
        // reports the value empty.
        if (Empty.isEmpty(item.description)) {
            description.setVisibility(View.GONE);
        } else {
            description.setText(item.description);
        }
        if (Empty.isEmpty(item.imageUrl)) {
            image.setVisibility(View.GONE);
        } else {
            GlideUtils.loadImage(this, item.imageUrl, image, false, false);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the up arrow enabled above. Selecting it finishes the activity and
        // consumes the event.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
