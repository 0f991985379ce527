/*
 * Dagger module exposing platform services and the default SharedPreferences, each looked up from
 * the Context binding on every request because no method here is scoped.
 */
package de.lorletec.dagger;

import android.app.NotificationManager;
import android.app.SearchManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.inputmethod.InputMethodManager;

import dagger.Module;
import dagger.Provides;

@Module
public class AndroidModule {

  /**
   * Unchecked cast: the return type comes from the caller, so the service key must match the type
   * the caller returns, as NOTIFICATION_SERVICE and SEARCH_SERVICE do below.
   */
  private <T> T getSystemService(Context context, String key) {
    return (T) context.getSystemService(key);
  }

  @Provides
  InputMethodManager provideInputMethodManager(Context context) {
    return (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
  }

  @Provides
  NotificationManager provideNotificationManager(Context context) {
    return getSystemService(context, Context.NOTIFICATION_SERVICE);
  }

  @Provides
  SearchManager provideSearchManager(Context context) {
    return getSystemService(context, Context.SEARCH_SERVICE);
  }

  @Provides
  SharedPreferences provideSharedPreferences(Context context) {
    return PreferenceManager.getDefaultSharedPreferences(context);
  }
}
