/*
 * Static data-access helpers over the DBFlow AppDatabase for categories, news, custom tags, POIs,
 * service items, event cities, user profiles, countries and languages, and popups. Most writes are
 * queued as async transactions and return before the rows change. Several "replace" methods delete
 * synchronously on the caller's thread and only then queue the async insert, so the table is
 * briefly empty and readers in between see no rows. The insert-style writers share one conflict
 * rule: an insert that throws SQLiteException is turned into a delete of that model followed by a
 * second insert with the same compiled statement. The class keeps no fields, so the database
 * itself is the only shared state.
 */
package de.lorletec.core.db;

import android.database.sqlite.SQLiteException;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.Delete;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.transaction.FastStoreModelTransaction;
import com.raizlabs.android.dbflow.structure.database.transaction.ITransaction;
import com.raizlabs.android.dbflow.structure.database.transaction.ProcessModelTransaction;
import com.raizlabs.android.dbflow.structure.database.transaction.QueryTransaction;
import com.raizlabs.android.dbflow.structure.database.transaction.Transaction;

import de.lorletec.BuildConfig;
import de.lorletec.api.enums.CategoryType;
import de.lorletec.api.enums.NewsSections;
import de.lorletec.api.model.AdResult;
import de.lorletec.api.modelnoproguard.ad.DisplayLocationsTypes;
import de.lorletec.api.modelnoproguard.project.OneTimeOffer;
import de.lorletec.common.utils.Empty;
import de.lorletec.core.cache.CacheManager;
import de.lorletec.core.db.model.CacheItemTypes;
import de.lorletec.core.db.model.Categories;
import de.lorletec.core.db.model.Categories_Table;
import de.lorletec.core.db.model.Country;
import de.lorletec.core.db.model.Country_Table;
import de.lorletec.core.db.model.CustomApps;
import de.lorletec.core.db.model.CustomTag;
import de.lorletec.core.db.model.CustomTag_Table;
import de.lorletec.core.db.model.EventCity;
import de.lorletec.core.db.model.LanguageModel;
import de.lorletec.core.db.model.NewsSimple;
import de.lorletec.core.db.model.NewsSimple_Table;
import de.lorletec.core.db.model.PoiSimple;
import de.lorletec.core.db.model.Popups;
import de.lorletec.core.db.model.Popups_Table;
import de.lorletec.core.db.model.ProjectData;
import de.lorletec.core.db.model.ServiceItem;
import de.lorletec.core.db.model.ServiceItem_Table;
import de.lorletec.core.db.model.UserProfile;
import de.lorletec.core.db.model.UserProfileAppearanceData;
import de.lorletec.core.db.model.UserProfileBlocked;
import de.lorletec.core.db.model.UserProfileData;
import de.lorletec.core.db.model.UserProfileFavorite;
import de.lorletec.core.db.model.UserProfileFollower;
import de.lorletec.core.db.model.UserProfile_Table;
import de.lorletec.core.db.model.VacationDestinations;
import de.lorletec.core.model.user.CountriesAndLanguages;
import de.lorletec.core.model.vacation.Vacation;
import de.lorletec.core.model.vacation.VacationProfile;
import de.lorletec.core.model.vacation.Vacation_Table;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * All members are static and the class holds no state; every call resolves the database or model
 * adapter through FlowManager at call time.
 */
public class DB {

  /**
   * Inserts the custom tags asynchronously. A tag that fails to insert is deleted and inserted again.
   *
   * @param customTags
   */
  public static void saveCustomTags(final List<CustomTag> customTags) {
    // saving the items now
    FlowManager.getDatabase(AppDatabase.class).beginTransactionAsync(database -> insertCustomTags(customTags, database)).execute();
  }

  /**
   * Runs inside the transaction opened by saveCustomTags. The raw List is cast per element in the
   * loop, so callers must pass only CustomTag items or the loop throws ClassCastException. One
   * insert statement is compiled here and reused for every row.
   */
  private static void insertCustomTags(List customTags, DatabaseWrapper wrapper) {
    ModelAdapter<CustomTag> adapter = FlowManager.getModelAdapter(CustomTag.class);
    DatabaseStatement insertStatement = adapter.getInsertStatement(wrapper);
    ModelSaver<CustomTag> saver = adapter.getListModelSaver().getModelSaver();
    try {
      for (CustomTag customTag : (List<CustomTag>) customTags) {
        try {
          // An SQLiteException is taken to mean the row already exists: the model is deleted
          // through the adapter and inserted again. If that second insert also throws, the
          // exception leaves the loop and the remaining tags are not inserted.
          saver.insert(customTag, insertStatement, wrapper);
        } catch (SQLiteException ex) {
          // replace the existing row
          adapter.delete(customTag, wrapper);
          saver.insert(customTag, insertStatement, wrapper);
        }
      }
    } finally {
      // Closing in finally releases the compiled statement even when a retried insert throws.
      insertStatement.close();
    }
  }

  /**
   * Argument order differs from the public syncCustomTags(ti, tr, tu). Steps run in a fixed order:
   * delete tr, update tu, then insert ti. A tag listed in both tr and ti therefore ends up
   * present, and an update for a tag that was just deleted changes no row.
   */
  private static void replaceCustomTags(HashSet<CustomTag> tr, HashSet<CustomTag> tu, HashSet<CustomTag> ti, DatabaseWrapper database) {
    ModelAdapter<CustomTag> adapter = FlowManager.getModelAdapter(CustomTag.class);
    adapter.deleteAll(tr, database);
    adapter.updateAll(tu, database);
    DatabaseStatement insertStatement = adapter.getInsertStatement(database);
    ModelSaver<CustomTag> saver = adapter.getListModelSaver().getModelSaver();
    try {
      for (CustomTag customTag : ti) {
        try {
          saver.insert(customTag, insertStatement, database);
        } catch (SQLiteException ex) {
          // replace the existing row
          adapter.delete(customTag, database);
          saver.insert(customTag, insertStatement, database);
        }
      }
    } finally {
      insertStatement.close();
    }
  }

  /**
   * Queues an async insert of every category. Rows that conflict are replaced through delete plus
   * insert, so existing rows end up overwritten rather than merged. The method returns before any
   * row is written.
   */
  public static void saveCategories(final ArrayList<Categories> dataList) {
    FlowManager.getDatabase(AppDatabase.class).beginTransactionAsync(new ITransaction() {
      @Override
      public void execute(DatabaseWrapper wrapper) {
        // prepare
        ModelAdapter<Categories> adapter = FlowManager.getModelAdapter(Categories.class);
        // loop all and insert
        DatabaseStatement insertStatement = adapter.getInsertStatement(wrapper);
        ModelSaver<Categories> saver = adapter.getListModelSaver().getModelSaver();
        try {
          for (Categories category : dataList) {
            try {
              saver.insert(category, insertStatement, wrapper);
            } catch (SQLiteException ex) {
              // insert failed, so replace the existing row; the adapter also drops its cached copy
              adapter.delete(category, wrapper);
              saver.insert(category, insertStatement, wrapper);
            }
          }
        } finally {
          insertStatement.close();
        }
      }
    }).execute();
  }

  /**
   * updateAll only rewrites rows already in the table; categories with no stored row are not
   * inserted by this path.
   */
  public static void updateCategoriesAsync(final ArrayList<Categories> categories) {
    FlowManager.getDatabase(AppDatabase.class).beginTransactionAsync(database -> updateCategories(categories, database)).execute();
  }

  private static void updateCategories(final ArrayList<Categories> newData, DatabaseWrapper database) {
    ModelAdapter<Categories> adapter = FlowManager.getModelAdapter(Categories.class);
    adapter.updateAll(newData, database);
  }

  /**
   * Deletes the given categories asynchronously.
   *
   * @param oldData
   */
  public static void deleteCategories(final ArrayList<Categories> oldData) {
    // The list is read when the transaction runs on the background thread, not when this method is
    // called, so it must not be changed meanwhile.
    FlowManager.getDatabase(AppDatabase.class).beginTransactionAsync(new ITransaction() {
      @Override
      public void execute(DatabaseWrapper wrapper) {
        ModelAdapter<Categories> adapter = FlowManager.getModelAdapter(Categories.class);
        // delete the old
        adapter.deleteAll(oldData, wrapper);
      }
    }).execute();
  }

  /**
   * Query all categories, sorted correctly
   *
   * @param count    true to include the hidden ones
   * @param sections section
   * @return categories
   */
  public static ArrayList<Categories> queryCategories(CategoryType categoryType, NewsSections sections, boolean count, String id) {
    // get data
    if (!Empty.isEmpty(id)) {
      // A non-empty id takes priority and ignores type, section and count. Otherwise the section,
      // if given, adds a LIKE filter on its name. Without % or _ in that name, LIKE matches the
      // whole column value, ignoring ASCII case. count=false also drops hidden rows. Results are
      // ordered by child count, highest first. Example: (news, null, false, "") skips the id and
      // section branches and reaches the hide=false query below.
      return (ArrayList<Categories>) SQLite.select().from(Categories.class)
          .where(Categories_Table.idColumn.eq(id))
          .queryList();
    } else if (sections != null) {
      if (count) {
        return (ArrayList<Categories>) SQLite.select().from(Categories.class)
            .where(Categories_Table.typeColumn.eq(categoryType), Categories_Table.sectionsColumn.like(sections.getSectionName()))
            .orderBy(Categories_Table.countChildsColumn, false)
            .queryList();
      } else {
        return (ArrayList<Categories>) SQLite.select().from(Categories.class)
            .where(Categories_Table.hideColumn.eq(Boolean.FALSE), Categories_Table.typeColumn.eq(categoryType), Categories_Table.sectionsColumn.like(sections.getSectionName()))
            .orderBy(Categories_Table.countChildsColumn, false)
            .queryList();
      }
    } else {
      if (count) {
        return (ArrayList<Categories>) SQLite.select().from(Categories.class)
            .where(Categories_Table.typeColumn.eq(categoryType))
            .orderBy(Categories_Table.countChildsColumn, false)
            .queryList();
      } else {
        return (ArrayList<Categories>) SQLite.select().from(Categories.class)
            .where(Categories_Table.hideColumn.eq(Boolean.FALSE), Categories_Table.typeColumn.eq(categoryType))
            .orderBy(Categories_Table.countChildsColumn, false)
            .queryList();
      }
    }
  }

  /**
   * @return categories of the given type
   */
  public static List<Categories> queryCategoriesByType(CategoryType type) {
    // No ordering is applied, and hidden rows are included.
    return SQLite.select().from(Categories.class)
        .where(Categories_Table.typeColumn.eq(type))
        .queryList();
  }

  /**
   * @return poi categories sorted by count, descending
   */
  public static ArrayList<Categories> queryPoiCategories() {
    // get data
    return (ArrayList<Categories>) SQLite.select().from(Categories.class)
        .where(Categories_Table.typeColumn.eq(CategoryType.poi))
        .orderBy(Categories_Table.countChildsColumn, false)
        .queryList();
  }

  /**
   * Reads the existing rows of type and section with count=true, so hidden categories are deleted
   * too. A null section selects every category of the type. The deletion blocks the caller until
   * it finishes; the insert of both lists is then queued async, so a read right after this call
   * may see neither old nor new rows. The inserted lists are not checked against type or section.
   */
  public static void replaceCategoriesOfSection(CategoryType type, NewsSections section, final ArrayList<Categories> pshs, final ArrayList<Categories> poiCategories) {
    DatabaseDefinition definition = FlowManager.getDatabase(AppDatabase.class);
    // query
    List<Categories> categoriesList = queryCategories(type, section, true, null);
    // delete them in a transaction
    ProcessModelTransaction<Categories> processModelTransaction = new ProcessModelTransaction.Builder<>(new ProcessModelTransaction.ProcessModel<Categories>() {
      @Override
      public void processModel(Categories category, DatabaseWrapper wrapper) {
        // Each category is deleted by its own model delete inside the one transaction.
        category.delete(wrapper);
      }
    }).addAll(categoriesList).build();
    // wait for the deletion
    definition.executeTransaction(processModelTransaction);

    // saving the items now
    FastStoreModelTransaction<Categories> transaction = FastStoreModelTransaction
        .insertBuilder(FlowManager.getModelAdapter(Categories.class))
        .addAll(pshs)
        .addAll(poiCategories)
        .build();
    // execute
    definition.beginTransactionAsync(transaction).build().execute();
  }

  /**
   * One async transaction applies removals, then updates, then inserts, in that order. An insert
   * that collides with an existing row is replaced using the same delete-then-insert retry as the
   * other savers.
   */
  public static void syncCategories(final ArrayList<Categories> inserted, final ArrayList<Categories> removed, final ArrayList<Categories> updated) {
    FlowManager.getDatabase(AppDatabase.class).beginTransactionAsync(new ITransaction() {
      @Override
      public void execute(DatabaseWrapper wrapper) {
        ModelAdapter<Categories> adapter = FlowManager.getModelAdapter(Categories.class);
        adapter.deleteAll(removed, wrapper);
        adapter.updateAll(updated, wrapper);
        DatabaseStatement insertStatement = adapter.getInsertStatement(wrapper);
        ModelSaver<Categories> saver = adapter.getListModelSaver().getModelSaver();
        try {
          // An insert that hits an existing row becomes delete plus insert.
          for (Categories category : inserted) {
            try {
              saver.insert(category, insertStatement, wrapper);
            } catch (SQLiteException ex) {
              adapter.delete(category, wrapper);
              saver.insert(category, insertStatement, wrapper);
            }
          }
        } finally {
          insertStatement.close();
        }
      }
    }).execute();
  }

  /**
   * All news of type
   *
   * @param type of news
   * @return a list
   */
  public static List<NewsSimple> queryNewsByType(int type) {
    // type is compared against the stored integer, so callers holding a CacheItemTypes pass its
    // getValue().
    return SQLite.select().from(NewsSimple.class)
        .where(NewsSimple_Table.typeProperty.eq(type))
        .queryList();
  }

  /**
   * Deletes all news of type
   *
   * @param type       of news
   * @param definition a definition to reuse - can be null
   */
  public static void deleteNewsOfType(DatabaseDefinition definition, int type, final boolean wait) {
    // The matching rows are queried on the calling thread before the transaction is built. Rows of
    // that type inserted between the query and the deletion are not removed. With wait=true the
    // caller blocks until deletion completes; otherwise it returns at once.
    if (definition == null)
      definition = FlowManager.getDatabase(AppDatabase.class);
    // get all matching type
    final List<NewsSimple> newsList = queryNewsByType(type);
    // if empty return
    if (newsList.isEmpty())
      return;
    // delete them
    ProcessModelTransaction<NewsSimple> processModelTransaction = new ProcessModelTransaction.Builder<>(new ProcessModelTransaction.ProcessModel<NewsSimple>() {
      @Override
      public void processModel(NewsSimple news, DatabaseWrapper wrapper) {
        news.delete(wrapper);
      }
    }).addAll(newsList).build();
    // synchronously or asynchronously
    if (wait) {
      definition.executeTransaction(processModelTransaction);
    } else {
      definition.beginTransactionAsync(processModelTransaction).build().execute();
    }
  }

  /**
   * Thin adapter from the CacheItemTypes enum to its integer value for deleteNewsOfType.
   */
  public static void deleteNewsOfCacheType(DatabaseDefinition definition, CacheItemTypes enumType, final boolean w) {
    deleteNewsOfType(definition, enumType.getValue(), w);
  }

  /**
   * Deletes the news of the given type, then inserts the list asynchronously.
   *
   * @param news
   * @param type
   */
  public static void replaceNews(List<NewsSimple> news, CacheItemTypes type) {
    // The deletion runs with wait=true so the old rows are gone before the insert is queued, and
    // the later deletion cannot remove freshly inserted news.
    DatabaseDefinition definition = FlowManager.getDatabase(AppDatabase.class);
    deleteNewsOfCacheType(definition, type, true);
    // if empty return
    if (Empty.isEmpty(news)) {
      // An empty or null list still clears the type, leaving no news of it stored.
      return;
    }
    FastStoreModelTransaction<NewsSimple> fastStoreModelTransaction = FastStoreModelTransaction
        .insertBuilder(FlowManager.getModelAdapter(NewsSimple.class))
        .addAll(news)
        .build();
    // execute
    definition.beginTransactionAsync(fastStoreModelTransaction).build().execute();
  }

  /**
   * Deletes, updates and inserts custom tags asynchronously.
   *
   * @param ti tags to insert
   * @param tr tags to remove
   * @param tu tags to update
   */
  public static void syncCustomTags(HashSet<CustomTag> ti, HashSet<CustomTag> tr, HashSet<CustomTag> tu) {
    // The transaction reorders the sets into replaceCustomTags(remove, update, insert); the sets
    // are read later on the transaction thread.
    FlowManager.getDatabase(AppDatabase.class).beginTransactionAsync(
        database -> replaceCustomTags(tr, tu, ti, database)).execute();
  }

  /**
   * Query all custom tags
   *
   * @return tags
   */
  public static ArrayList<CustomTag> queryCustomTags() {
    // get data
    return (ArrayList<CustomTag>) SQLite.select().from(CustomTag.class).queryList();
  }

  /**
   * @return the custom tag with the given id
   */
  public static CustomTag queryCustomTag(String id) {
    // get data
    return SQLite.select().from(CustomTag.class).where(CustomTag_Table.idProperty.eq(id)).querySingle();
  }

  /**
   * Deletes all custom tags
   */
  public static void deleteCustomTags() {
    // Runs synchronously on the calling thread, unlike the async savers in this class.
    Delete.table(CustomTag.class);
  }

  /**
   * Synchronous delete of all POIs, then an async insert, so the table is empty until the queued
   * insert runs.
   */
  public static void replacePoiSimples(ArrayList<PoiSimple> pois) {
    // delete all
    Delete.tables(PoiSimple.class);

    // saving the items now
    FastStoreModelTransaction<PoiSimple> transaction = FastStoreModelTransaction
        .insertBuilder(FlowManager.getModelAdapter(PoiSimple.class))
        .addAll(pois)
        .build();
    // execute
    FlowManager.getDatabase(AppDatabase.class).beginTransactionAsync(transaction).build().execute();
  }

  /**
   * Returns the first stored row or null; no ordering or filter is applied.
   */
  public static CustomApps queryCustomApps() {
    return SQLite.select().from(CustomApps.class).querySingle();
  }

  /**
   * Same pattern as replacePoiSimples: synchronous wipe, then async insert of the list.
   */
  public static void replaceServiceItems(ArrayList<ServiceItem> list) {
    // delete all
    Delete.table(ServiceItem.class);

    // saving the items now
    FastStoreModelTransaction<ServiceItem> transaction = FastStoreModelTransaction
        .insertBuilder(FlowManager.getModelAdapter(ServiceItem.class))
        .addAll(list)
        .build();
    // execute
    FlowManager.getDatabase(AppDatabase.class).beginTransactionAsync(transaction).build().execute();
  }

  public static ArrayList<ServiceItem> queryServiceItems() {
    // Ascending by position, so the lowest position comes first.
    return (ArrayList<ServiceItem>) SQLite.select().from(ServiceItem.class).orderBy(ServiceItem_Table.position, true).queryList();
  }

  /**
   * Wipe and insert run in the same async transaction, so readers on the database never see a
   * half-filled table from this method. Listeners are only told after success, and they receive
   * the original strings rather than the stored EventCity rows.
   */
  public static void replaceEventCities(final ArrayList<String> citiesList, final ConcurrentLinkedQueue<CacheManager.OnCacheUpdated> callbackList) {
    FlowManager.getDatabase(AppDatabase.class).beginTransactionAsync(new ITransaction() {
      @Override
      public void execute(DatabaseWrapper wrapper) {
        new Delete().from(EventCity.class).executeUpdateDelete(wrapper);
        // if empty, nothing to insert
        if (!Empty.isEmpty(citiesList)) {
          // An empty or null list leaves the table empty after the delete above.
          FlowManager.getModelAdapter(EventCity.class).insertAll(EventCity.fromStrings(citiesList), wrapper);
        }
      }
    }).success(new Transaction.Success() {
      @Override
      public void onSuccess(Transaction transaction) {
        // Sorting happens inside the loop, so with no callbacks the caller's list stays unsorted.
        // With callbacks it is sorted in place, case-insensitively by default-locale lowercase:
        // ["bonn", "Aachen", "cologne"] becomes ["Aachen", "bonn", "cologne"].
        if (!Empty.isEmpty(callbackList)) {
          for (CacheManager.OnCacheUpdated callback : callbackList) {
            if (!Empty.isEmpty(citiesList))
              Collections.sort(citiesList, new Comparator<String>() {
                @Override
                public int compare(String s1, String s2) {
                  return s1.toLowerCase().compareTo(s2.toLowerCase());
                }
              });
            // result
            callback.onResult(citiesList, 0, true);
          }
        }
      }
    }).execute();
  }

  public static ArrayList<EventCity> queryEventCities() {
    return (ArrayList<EventCity>) SQLite.select().from(EventCity.class).queryList();
  }

  /**
   * @param id
   * @return the user profile with the given id, or null
   */
  public static UserProfile queryUserProfileById(String id) {
    // An empty or null id returns null without touching the database.
    UserProfile userProfile = null;
    if (!Empty.isEmpty(id))
      userProfile = SQLite.select().from(UserProfile.class).where(UserProfile_Table.id.eq(id)).querySingle();
    return userProfile;
  }

  /**
   * @return the fetched UserProfile
   */
  public static UserProfile queryUserProfile() {
    // Takes the first stored profile with no filter; relies on the table holding the current
    // user's profile.
    return SQLite.select().from(UserProfile.class).querySingle();
  }

  public static UserProfile queryUserProfileSummary(final String id) {
    if (Empty.isEmpty(id)) {
      return null;
    }
    // Only id, userName and avatarUrl are selected, so every other field of the returned profile
    // keeps the model's default value.
    UserProfile userProfile = SQLite
        .select(UserProfile_Table.id, UserProfile_Table.userName, UserProfile_Table.avatarUrl)
        .from(UserProfile.class)
        .where(UserProfile_Table.id.eq(id))
        .querySingle();
    return userProfile;
  }

  public static void clearUserData() {
    // Synchronous wipe of profile-related tables, including custom tags and vacations, on the
    // calling thread.
    Delete.tables(UserProfile.class,
        UserProfileData.class,
        UserProfileAppearanceData.class,
        CustomTag.class,
        Vacation.class,
        VacationProfile.class,
        UserProfileBlocked.class,
        UserProfileFavorite.class,
        UserProfileFollower.class);
  }

  /**
   * Also clears all user data, so a vacation reset logs out the stored profile as well.
   */
  public static void clearVacationData() {
    Delete.tables(VacationDestinations.class);
    clearUserData();
  }

  /**
   * @return True if there is a user profile
   */
  public static boolean hasUserProfile() {
    // Counts rows and returns true when the table has at least one row.
    return SQLite.selectCountOf().from(UserProfile.class).hasData();
  }

  /**
   * saveAll runs on the calling thread and saves each follower as insert or update.
   */
  public static void saveFollowerProfiles(List<UserProfileFollower> followers) {
    FlowManager.getModelAdapter(UserProfileFollower.class).saveAll(followers);
  }

  /**
   * Same synchronous saveAll pattern as saveFollowerProfiles.
   */
  public static void saveBlockedProfiles(List<UserProfileBlocked> blockedProfiles) {
    FlowManager.getModelAdapter(UserProfileBlocked.class).saveAll(blockedProfiles);
  }

  /**
   * @param userProfileFavorites
   */
  public static void replaceFavoriteProfiles(List<UserProfileFavorite> userProfileFavorites) {
    // delete all
    DatabaseDefinition definition = FlowManager.getDatabase(AppDatabase.class);
    // Synchronous delete; the insert of the new favorites is queued afterwards, so the table is
    // briefly empty.
    Delete.table(UserProfileFavorite.class);

    // saving the items now
    FastStoreModelTransaction<UserProfileFavorite> transaction = FastStoreModelTransaction
        .insertBuilder(FlowManager.getModelAdapter(UserProfileFavorite.class))
        .addAll(userProfileFavorites)
        .build();
    // execute
    definition.beginTransactionAsync(transaction).build().execute();
  }

  /**
   * Only name and code are loaded. Falls back to the code passed in: "xx" with no matching row, or
   * with a row whose name is empty, returns "xx".
   */
  public static String queryCountryName(final String sn) {
    Country c = SQLite.select(Country_Table.nameColumn, Country_Table.codeColumn).from(Country.class)
        .where(Country_Table.codeColumn.eq(sn))
        .querySingle();
    return c != null && !Empty.isEmpty(c.name) ? c.name : sn;
  }

  /**
   * Unlike queryCountryName, a missing row or empty value yields null rather than the code.
   */
  public static String queryCountryProject(final String sn) {
    Country c = SQLite.select(Country_Table.countryProjectColumn, Country_Table.codeColumn).from(Country.class)
        .where(Country_Table.codeColumn.eq(sn))
        .querySingle();
    return c != null && !Empty.isEmpty(c.country_project) ? c.country_project : null;
  }

  public static void deleteVacation(final String vacationId) {
    // Synchronous; deleting an id that has no row changes nothing.
    SQLite.delete().from(Vacation.class).where(Vacation_Table.id.eq(vacationId)).execute();
  }

  public static ProjectData queryProjectData() {
    return SQLite.select().from(ProjectData.class).querySingle();
  }

  /**
   * Runs fully on the calling thread. Both tables are cleared before the null check, so a null
   * item leaves them empty. Countries and languages are keyed by code before insert, so a later
   * entry replaces an earlier one with the same code. Example: two countries coded "DE" store only
   * the second. Insertion order follows the HashMap, not the input list.
   */
  public static void saveCountriesAndLanguages(CountriesAndLanguages item) {
    Delete.tables(Country.class, LanguageModel.class);
    if (item == null) {
      return;
    }
    // get reference
    DatabaseWrapper writableDatabase = FlowManager.getWritableDatabase(AppDatabase.class);

    // insert country first
    if (!Empty.isEmpty(item.countries)) {
      ModelAdapter<Country> countryModelAdapter = FlowManager.getModelAdapter(Country.class);
      // key by code to merge dupes
      HashMap<String, Country> temp = new HashMap<>(item.countries.size());
      for (Country country : item.countries)
        temp.put(country.code, country);

      countryModelAdapter.insertAll(temp.values(), writableDatabase);
    }
    // then insert the language
    if (!Empty.isEmpty(item.languages)) {
      ModelAdapter<LanguageModel> languageModelModelAdapter = FlowManager.getModelAdapter(LanguageModel.class);
      // key by code to merge dupes
      HashMap<String, LanguageModel> temp = new HashMap<>(item.languages.size());
      for (LanguageModel l : item.languages)
        temp.put(l.code, l);

      languageModelModelAdapter.insertAll(temp.values(), writableDatabase);
    }
  }

  /**
   * An empty or null list returns before deleting, so existing countries are kept; contrast
   * saveCountriesAndLanguages, which clears first. No deduplication by code is done here.
   */
  public static void replaceCountries(final ArrayList<Country> countries) {
    // if empty return
    if (Empty.isEmpty(countries)) {
      return;
    }
    // do it
    Delete.tables(Country.class);

    // get reference
    DatabaseWrapper writableDatabase = FlowManager.getWritableDatabase(AppDatabase.class);
    ModelAdapter<Country> countryModelAdapter = FlowManager.getModelAdapter(Country.class);

    countryModelAdapter.insertAll(countries, writableDatabase);
  }

  public static void queryCountriesAndLanguages(CacheManager.OnCacheUpdated<CountriesAndLanguages> callback) {
    // Both tables are read inside one async transaction. The callback is invoked on the
    // transaction's background thread, not the caller's.
    FlowManager.getDatabase(AppDatabase.class).beginTransactionAsync(new ITransaction() {
      @Override
      public void execute(DatabaseWrapper wrapper) {
        List<Country> countries = SQLite.select().from(Country.class).queryList(wrapper);
        List<LanguageModel> languages = SQLite.select().from(LanguageModel.class).queryList(wrapper);
        callback.onResult(new CountriesAndLanguages(countries, languages), 1, false);
      }
    }).build().execute();
  }

  /**
   * The query runs async and the list is handed to callback once loaded.
   */
  public static void queryPopupsByKey(final String searchKey, QueryTransaction.QueryResultListCallback<Popups> callback) {
    // query the popups asynchronously
    SQLite.select()
        .from(Popups.class)
        .where(Popups_Table.poiIdProperty.eq(searchKey))
        .async()
        .queryListResultCallback(callback)
        .execute();
  }

  /**
   * Same async pattern, filtering on the stored display location instead of the POI id.
   */
  public static void queryPopupsByLocation(DisplayLocationsTypes displayLocationsTypes, QueryTransaction.QueryResultListCallback<Popups> callback) {
    // query the popups asynchronously
    SQLite.select()
        .from(Popups.class)
        .where(Popups_Table.locationProperty.eq(displayLocationsTypes))
        .async()
        .queryListResultCallback(callback)
        .execute();
  }

  /**
   * Diffs the stored popups against the offers by name inside the caller's transaction. A null or
   * empty list deletes every popup. Old rows are mapped by name, so if two stored rows share a
   * name only the later one takes part in the diff.
   */
  private static void syncPopups(List<OneTimeOffer> oneTimeOffers, DatabaseWrapper wrapper) {
    if (Empty.isEmpty(oneTimeOffers)) {
      new Delete().from(Popups.class).executeUpdateDelete(wrapper);
      return;
    }
    // get old
    List<Popups> oldList = SQLite.select().from(Popups.class).queryList(wrapper);
    HashMap<String, Popups> old = new HashMap<>(oldList.size());
    for (Popups p : oldList) {
      old.put(p.name, p);
    }
    // convert the new ones
    ArrayList<Popups> popups = new ArrayList<>(oneTimeOffers.size());
    for (OneTimeOffer offer : oneTimeOffers) {
      // This mutates the caller's offers. When BuildConfig.ALWAYS_TRUE is set, display locations
      // are dropped; otherwise the POI list is dropped. Each offer therefore expands from only one
      // of its two lists.
      if (BuildConfig.ALWAYS_TRUE) {
        offer.display_locations = null;
      } else {
        offer.poi_list = null;
      }
      if (!Empty.isEmpty(offer.display_locations)) {
        for (DisplayLocationsTypes l : offer.display_locations) {
          // One Popups row per location or POI id, so an offer with three POIs yields three rows.
          popups.add(new Popups(offer, l));
        }
      }
      if (!Empty.isEmpty(offer.poi_list)) {
        for (String p : offer.poi_list) {
          popups.add(new Popups(offer, p));
        }
      }
    }
    ArrayList<Popups> update = new ArrayList<>();
    ArrayList<Popups> insert = new ArrayList<>();
    // check
    for (Popups popup : popups) {
      //manage the differences
      Popups o = old.remove(popup.name);
      // Removing from the map marks the old row as seen. Whatever stays in old afterwards is
      // deleted below. A second new popup with an already-seen name finds nothing and is inserted.
      // Example: old {A, B}, new [A changed, C] gives A updated, C inserted, B deleted.
      if (o != null) {
        // update
        if (o.updateFrom(popup)) {
          update.add(o);
        }
      } else {
        // insert
        insert.add(popup);
      }
    }
    // do the db operations
    ModelAdapter<Popups> adapter = FlowManager.getModelAdapter(Popups.class);

    // Empty lists are skipped so no statement runs for them; insert, update, delete all share the
    // caller's transaction.
    if (!insert.isEmpty()) {
      adapter.insertAll(insert, wrapper);
    }

    if (!update.isEmpty()) {
      adapter.updateAll(update, wrapper);
    }

    if (!old.isEmpty()) {
      adapter.deleteAll(old.values(), wrapper);
    }
  }

  /**
   * Syncs the popups with DB, only the ones that changed.
   * @param oneTimeOffers
   */
  public static void savePopups(List<OneTimeOffer> oneTimeOffers, final CacheManager.OnCacheUpdated<AdResult> callback) {
    // No answer (null) skips the sync, so stored popups are left as they are, but the callback
    // still fires; an empty list clears them.
    if (oneTimeOffers == null) {
      // callback.value is passed back unchanged; with a null callback nothing is notified.
      if (callback != null) {
        callback.onResult(callback.value, 0, false);
      }
      return;
    }

    // apply the diff - existing, removed, new
    Transaction.Builder transaction = FlowManager.getDatabase(AppDatabase.class).beginTransactionAsync(new ITransaction() {
      @Override
      public void execute(DatabaseWrapper wrapper) {
        syncPopups(oneTimeOffers, wrapper);
      }
    });
    // notify
    if (callback != null) {
      // The success listener fires only when the transaction completes; if syncPopups throws, the
      // callback is never called.
      transaction.success(new Transaction.Success() {
        @Override
        public void onSuccess(Transaction transaction) {
          callback.onResult(callback.value, 0, false);
        }
      });
    }
    transaction.execute();
  }

  /**
   * Deletes the given popups asynchronously
   * @param popupsList
   */
  public static void deletePopups(List<Popups> popupsList) {
    // delete them in a transaction
    ProcessModelTransaction<Popups> processModelTransaction = new ProcessModelTransaction.Builder<>(new ProcessModelTransaction.ProcessModel<Popups>() {
      @Override
      public void processModel(Popups popups, DatabaseWrapper wrapper) {
        popups.delete(wrapper);
      }
    }).addAll(popupsList).build();
    // Returns at once; each popup is deleted by its own model delete in the async transaction.
    FlowManager.getDatabase(AppDatabase.class).beginTransactionAsync(processModelTransaction).execute();
  }
}
