/*
 * An activity-scoped view model shared by the helper and every step. It holds the one
 * CompleteProfileData instance and a LiveData stream of commands.
 */
package de.lannera.completeProfile;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class FragmentInterface extends ViewModel {

    private final MutableLiveData<CompleteProfileData> data = new MutableLiveData<>();

    public final MutableLiveData<ActivityCommand> commands = new MutableLiveData<>();

    public CompleteProfileData getData() {
        return data.getValue();
    }

    public void sendCommand(ActivityCommand command) {
        // postValue delivers on the main thread later. If several commands are posted before
        // delivery, observers see only the last one.
        commands.postValue(command);
    }
    public void setData(CompleteProfileData data) {
        // setValue must be called on the main thread.
        this.data.setValue(data);
    }
}
