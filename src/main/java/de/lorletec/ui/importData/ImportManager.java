/*
 * Contract that a hosting activity offers to import fragments: ImportBaseFragment casts its
 * context to this to read the import type; the other methods navigate, set navigation flags and
 * report completion.
 */
package de.lorletec.ui.importData;

import androidx.fragment.app.Fragment;

import de.lorletec.ui.importData.model.ImportType;

public interface ImportManager {

  void showFragment(Fragment fragment);

  void showFragmentWithArgs(Fragment fragment, Object args);

  @SuppressWarnings("SameParameterValue")
  void setNavigationState(boolean show, boolean showNavBack, boolean showNavClose);

  ImportType getImportType();

  void onImportDone();
}
