/*
 * Receives the choice made on a re-invite entry and acts on the chat, which it reaches through the
 * ReinviteListSetup that created it.
 */
package de.obnotro.ui;

import android.view.View;

import de.lorletec.interfaces.SimpleValueCallback;

class ReinviteChoiceCallback implements SimpleValueCallback<Integer> {
    /**
     * Holding the setup rather than the chat keeps both the chat and the message that built the
     * list within reach.
     */
    final ReinviteListSetup setup;

    ReinviteChoiceCallback(ReinviteListSetup setup) {
        this.setup = setup;
    }

    @Override
    public void onValueReceived(Integer v) {
        // Once no reinvite entries remain, the list is hidden.
        if (setup.chat.reinviteAdapter.isEmpty())
            setup.chat.reinviteRecycler.setVisibility(View.GONE);
        // A value of 1 selects the sender of the reinvite message.
        if (v.intValue() == 1) {
            setup.chat.onRemoteUserSelected(setup.message.senderId);
        }
    }
}
