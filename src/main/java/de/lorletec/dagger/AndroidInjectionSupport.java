/*
 * Static helpers that find a dagger-android injector for a fragment, an activity or a context and
 * run it on a target object. The two fragment paths share findFragmentInjector, the activity path
 * uses the Application, and the context path uses the application context. Every path ends in
 * injectWithInjector, which throws a RuntimeException when no injector was found and otherwise
 * calls inject; that call looks the target up by its class.
 */
package de.lorletec.dagger;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.fragment.app.Fragment;

import dagger.android.AndroidInjector;
import dagger.android.HasAndroidInjector;
import dagger.internal.Preconditions;

public class AndroidInjectionSupport {

  /**
   * Search order: the fragment's ancestors from nearest outward, then its activity, then the
   * activity's Application, and the first that implements HasAndroidInjector wins. Example: a
   * fragment nested in B, which sits in A, where only A and the activity implement it, gets A's
   * injector. A null result means nothing matched.
   */
  private static HasAndroidInjector findFragmentInjector(Fragment fragment) {
    Fragment parentFragment = fragment;
    // The assignment runs before the test, so the fragment itself is never checked, only its
    // parents; the loop ends when getParentFragment returns null at the top level.
    while ((parentFragment = parentFragment.getParentFragment()) != null) {
      if (parentFragment instanceof HasAndroidInjector) return (HasAndroidInjector) parentFragment;
    }

    Activity activity = fragment.getActivity();
    // A fragment that is not attached has no activity, and the null result makes
    // injectWithInjector throw.
    if (activity == null) return null;
    if (activity instanceof HasAndroidInjector) return (HasAndroidInjector) activity;
    if (activity.getApplication() instanceof HasAndroidInjector)
      return (HasAndroidInjector) activity.getApplication();

    return null;
  }

  /**
   * Injects the fragment itself; a null fragment fails checkNotNull with a NullPointerException
   * before any search.
   */
  public static void injectFragment(Fragment fragment) {
    Preconditions.checkNotNull(fragment, "fragment==null");
    HasAndroidInjector hasInjector = findFragmentInjector(fragment);
    injectWithInjector(fragment, hasInjector);
  }

  /**
   * Only the Application is consulted, even when the activity itself implements
   * HasAndroidInjector. This error message names the application's class, while the other two
   * messages name the target's class.
   */
  public static void injectWithActivity(Object target, Activity activity) {
    Preconditions.checkNotNull(activity, "activity");
    Application application = activity.getApplication();
    if (!(application instanceof HasAndroidInjector)) {
      throw new RuntimeException(
          String.format(
              "%s does not implement2 %s",
              application.getClass().getCanonicalName(),
              HasAndroidInjector.class.getCanonicalName()));
    }
    injectWithInjector(target, (HasAndroidInjector) application);
  }

  public static void injectWithContext(Object target, Context context) {
    // A null context returns quietly and leaves the target uninjected instead of throwing.
    if (context == null) return;
    if (context instanceof Activity) injectWithActivity(target, (Activity) context);

    if (!(context.getApplicationContext() instanceof HasAndroidInjector)) {
      throw new RuntimeException(
          String.format(
              "%s does not implement1 %s",
              target.getClass().getCanonicalName(),
              HasAndroidInjector.class.getCanonicalName()));
    }
    injectWithInjector(target, (HasAndroidInjector) context.getApplicationContext());
  }

  /**
   * Runs the same search as injectFragment but applies the found injector to another object, so it
   * is that object's class, not the fragment's, that must have an entry in the found injector.
   */
  public static void injectWithFragment(Object target, Fragment fragment) {
    Preconditions.checkNotNull(fragment, "fragment");
    HasAndroidInjector hasInjector = findFragmentInjector(fragment);
    injectWithInjector(target, hasInjector);
  }

  /**
   * Shared last step of every path; a null holder is reported with the target's class name.
   */
  public static void injectWithInjector(Object target, HasAndroidInjector hasInjector) {
    if (hasInjector == null) {
      throw new RuntimeException(
          String.format(
              "%s does not implement3 %s",
              target.getClass().getCanonicalName(),
              HasAndroidInjector.class.getCanonicalName()));
    }
    AndroidInjector<Object> injector = hasInjector.androidInjector();
    // A holder whose androidInjector returns null is reported as a NullPointerException whose
    // message is formatted with the holder.
    Preconditions.checkNotNull(injector, "%s.androidInjector() returned null", hasInjector);
    injector.inject(target);
  }
}
