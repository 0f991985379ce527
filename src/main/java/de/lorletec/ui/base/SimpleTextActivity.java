/*
 * Shows a text passed in the intent under a toolbar whose title also comes from the intent. start
 * packs the title, the text and an html flag. onViewsBound installs the toolbar with a back arrow
 * and the configuration's tint, then renders the text either as HTML with followable links or as
 * plain text.
 */
package de.lorletec.ui.base;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import de.lorletec.core.Configuration;
import de.sportcenter.R;

import javax.inject.Inject;

/**
 * Shows a titled text, for example the project's terms or privacy text.
 */
public class SimpleTextActivity extends BaseActivity {

    @Inject
    Configuration configuration;

    /**
     * @param html whether the text is HTML; its links can then be followed
     */
    public static void start(Context context, String title, String text, boolean html) {
        Intent intent = new Intent(context, SimpleTextActivity.class);
        intent.putExtra("EXTRA_TITLE", title);
        intent.putExtra("EXTRA_TEXT", text);
        intent.putExtra("EXTRA_HTML", html);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_simple_text;
    }

    @Override
    protected void onViewsBound() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getIntent().getStringExtra("EXTRA_TITLE"));
        }
        configuration.applyToolbarTint(this, toolbar);

        TextView textView = findViewById(R.id.text);
        String text = getIntent().getStringExtra("EXTRA_TEXT");
        // HTML is used only when the flag is set and a text exists. A null text goes to the plain
        // branch and leaves the view empty.
        if (getIntent().getBooleanExtra("EXTRA_HTML", false) && text != null) {
            textView.setText(Html.fromHtml(text));
            // LinkMovementMethod makes the parsed link spans react to taps.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            textView.setText(text);
        }
    }
}
