/*
 * Login screen that takes all its behaviour from BaseLoginFragment and adds nothing.
 */
package de.lorletec.ui.auth.fragment;

public class LoginFragment extends BaseLoginFragment {

}
