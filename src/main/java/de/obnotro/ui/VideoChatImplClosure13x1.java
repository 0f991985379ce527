package de.obnotro.ui;

import android.view.View;

import de.lorletec.interfaces.SimpleValueCallback;

class VideoChatImplClosure13x1 implements SimpleValueCallback<Integer> {
    final VideoChatImplClosure13 closure;

    VideoChatImplClosure13x1(VideoChatImplClosure13 closure) {
        this.closure = closure;
    }

    @Override
    public void onValueReceived(Integer v) {
        // Once no reinvite entries remain, the list is hidden.
        if (closure.chat.reinviteAdapter.isEmpty())
            closure.chat.reinviteRecycler.setVisibility(View.GONE);
        // A value of 1 selects the sender of the reinvite message.
        if (v.intValue() == 1) {
            closure.chat.onRemoteUserSelected(closure.message.senderId);
        }
    }
}
