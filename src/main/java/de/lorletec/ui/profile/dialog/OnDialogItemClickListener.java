/*
 * Callback that receives the DialogItem whose row was tapped in the option dialog.
 */
package de.lorletec.ui.profile.dialog;

public interface OnDialogItemClickListener {
    void onItemClick(DialogItem dialogItem);
}
