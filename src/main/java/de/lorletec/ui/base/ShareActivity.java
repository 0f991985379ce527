/*
 * Posts a SHARE activity for the object named in the intent extras. startForResult packs the type
 * name, id and title into the intent, and onViewsBound wires the title and both buttons. share
 * sends the comment in a CreateActivityJob tagged with requestId. onCreateActivityEvent, matching
 * that id, either re-enables OK after an error or confirms the share and finishes with RESULT_OK.
 */
package de.lorletec.ui.base;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import de.lorletec.api.enums.ActivityApiType;
import de.lorletec.api.enums.ObjectType;
import de.lorletec.common.utils.Compare;
import de.lorletec.core.Configuration;
import de.lorletec.core.api.interfaces.ActivityApi;
import de.lorletec.core.db.Settings;
import de.lorletec.core.jobs.activity.CreateActivityJob;
import de.lorletec.core.jobs.activity.event.OnCreateActivityEvent;
import de.sportcenter.R;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Shares an object (a post, photo, event ...) to the user's own timeline with an optional comment.
 * The result is RESULT_OK once the share was created.
 */
public class ShareActivity extends BaseJobActivity {

    @Inject
    Configuration configuration;
    @Inject
    Settings settings;

    private EditText comment;

    public static void startForResult(Activity activity, ObjectType objectType, String objectId, String title, int requestCode) {
        Intent intent = new Intent(activity, ShareActivity.class);
        // The enum is stored by name, and share turns it back with valueOf, so the string has to
        // stay an exact constant name.
        intent.putExtra("EXTRA_OBJECT_TYPE", objectType.name());
        intent.putExtra("EXTRA_OBJECT_ID", objectId);
        intent.putExtra("EXTRA_TITLE", title);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_share;
    }

    @Override
    protected void onViewsBound() {
        comment = findViewById(R.id.comment);
        TextView title = findViewById(R.id.title);
        title.setText(getIntent().getStringExtra("EXTRA_TITLE"));
        findViewById(R.id.ok).setOnClickListener(v -> share());
        findViewById(R.id.cancel).setOnClickListener(v -> finish());
    }

    private void share() {
        // OK is disabled first, so a second tap cannot queue another share while the first is
        // running.
        findViewById(R.id.ok).setEnabled(false);
        ObjectType objectType = ObjectType.valueOf(getIntent().getStringExtra("EXTRA_OBJECT_TYPE"));
        // An empty comment field still sends a body, holding an empty string.
        ActivityApi.ActivityPostBody body = new ActivityApi.ActivityPostBody(comment.getText().toString());
        enqueueJobWithLoading(new CreateActivityJob(objectType, getIntent().getStringExtra("EXTRA_OBJECT_ID"),
                ActivityApiType.SHARE, body, requestId));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCreateActivityEvent(OnCreateActivityEvent event) {
        if (!Compare.equalsOrBothEmpty(requestId, event.eventId)) {
            return;
        }
        // The progress is hidden for failures too, before the error branch.
        hideProgress();
        if (showEventError(event)) {
            // OK comes back only after a failure, so the user can try again.
            findViewById(R.id.ok).setEnabled(true);
            return;
        }
        Toast.makeText(this, R.string.shared_successfully, Toast.LENGTH_SHORT).show();
        setResult(RESULT_OK);
        finish();
    }
}
