/*
 * Builds an "@"-prefixed mention string and covers all of it with a single AutoSuggestSpan whose
 * kind code follows the suggestion type: 1 for profile, 2 for poi and 3 for tag. One constructor
 * reads a Tag; the other reads an AutoSuggest and takes the shown text from the caller. Any other
 * type leaves the text with no span.
 */
package de.lorletec.ui.woym;

import android.text.SpannableString;
import android.text.Spanned;

import de.brisarex.model.Tag;
import de.lorletec.api.model.AutoSuggestType;
import de.lorletec.core.model.AutoSuggest;
import de.lorletec.ui.view.AutoSuggestSpan;

public class AutoSuggestBlock extends SpannableString {

    public AutoSuggestBlock(Tag tag, int from, int to){
        super("@" + tag.label);
        // Profile mentions pass null where poi and tag mentions pass the label.
        if(tag.type == AutoSuggestType.profile){
            setSpan(
                    new AutoSuggestSpan(from, to, tag.name, 1, null, tag.name),
                    0, length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            );
        }
        else if(tag.type == AutoSuggestType.poi){
            setSpan(
                    new AutoSuggestSpan(from, to, tag.name, 2, tag.label, tag.name),
                    0, length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            );
        }
        else if(tag.type == AutoSuggestType.tag){
            setSpan(
                    new AutoSuggestSpan(from, to, tag.name, 3, tag.label, tag.name),
                    0, length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            );
        }
    }

    /**
     * Uses the same kind codes as the Tag constructor, but the last span argument is the
     * suggestion's id, not its name.
     */
    public AutoSuggestBlock(AutoSuggest tag, String text, int from, int to){
        super("@" + text);
        // Profiles take the username; poi and tag entries take refId and title.
        if(tag.type == AutoSuggestType.profile){
            setSpan(
                    new AutoSuggestSpan(from, to, tag.username, 1, null, tag.id),
                    0, length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            );
        }
        else if(tag.type == AutoSuggestType.poi){
            setSpan(
                    new AutoSuggestSpan(from, to, tag.refId, 2, tag.title, tag.id),
                    0, length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            );
        }
        else if(tag.type == AutoSuggestType.tag){
            setSpan(
                    new AutoSuggestSpan(from, to, tag.refId, 3, tag.title, tag.id),
                    0, length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            );
        }
    }
}
