/*
 * Base class for the import screens. On attach it runs injection unless a subclass has set
 * injected, and it takes the hosting context as importManager when that context implements
 * ImportManager. Once the view exists, it copies the manager's import type into importType. A
 * back-press callback registered here is tied to this fragment and is removed again in onDestroy.
 */
package de.lorletec.ui.importData;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;

import de.lorletec.dagger.AndroidInjectionSupport;
import de.lorletec.ui.base.BaseUnbinderFragment;
import de.lorletec.ui.importData.model.ImportType;

public class ImportBaseFragment extends BaseUnbinderFragment {

  protected ImportManager importManager;
  protected ImportType importType;

  protected OnBackPressedCallback backPressedCallback;

  protected boolean injected;

  protected void registerBackPressedCallback(OnBackPressedCallback callback) {
    backPressedCallback = callback;
    // Passing this fragment as lifecycle owner lets the dispatcher enable the callback only while
    // the fragment is started.
    requireActivity().getOnBackPressedDispatcher().addCallback(ImportBaseFragment.this, backPressedCallback);
  }

  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);

    if (!injected) {
      AndroidInjectionSupport.injectFragment(this);
    }

    // If the host is not an ImportManager, importManager stays null and onViewCreated never sets
    // importType, so subclasses see null there.
    if (context instanceof ImportManager) {
      importManager = (ImportManager) context;
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();

    if (backPressedCallback != null) {
      backPressedCallback.remove();
      backPressedCallback = null;
    }
  }

  @Override
  public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    if (importManager != null) {
      importType = importManager.getImportType();
    }
  }
}
