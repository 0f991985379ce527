// Stand-in for DBFlow's Transaction: an ITransaction queued on its database's background thread, with success/error callbacks on the main thread.
package com.raizlabs.android.dbflow.structure.database.transaction;

import android.os.Handler;
import android.os.Looper;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;

public final class Transaction {

    public interface Success {
        void onSuccess(Transaction transaction);
    }

    public interface Error {
        void onError(Transaction transaction, Throwable error);
    }

    private static Handler mainHandler;

    private final ITransaction transaction;
    private final DatabaseDefinition databaseDefinition;
    private final Success successCallback;
    private final Error errorCallback;

    private Transaction(Builder builder) {
        transaction = builder.transaction;
        databaseDefinition = builder.databaseDefinition;
        successCallback = builder.successCallback;
        errorCallback = builder.errorCallback;
    }

    static synchronized void postToMain(Runnable runnable) {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        mainHandler.post(runnable);
    }

    public ITransaction transaction() {
        return transaction;
    }

    /** Queues the transaction; it runs after every transaction queued before it. */
    public void execute() {
        databaseDefinition.enqueue(this::executeSync);
    }

    /** Runs the transaction on the calling thread; without an error callback a failure is thrown. */
    public void executeSync() {
        try {
            // The transaction always runs wrapped in a database transaction here, whereas DBFlow's
            // builder can turn that off with shouldRunInTransaction(false), which this stub does
            // not offer.
            databaseDefinition.executeTransaction(transaction);
            if (successCallback != null) {
                // Callbacks always go to the main thread here, whereas DBFlow's builder can run
                // them on the executing thread with runCallbacksOnSameThread, which this stub
                // lacks.
                postToMain(() -> successCallback.onSuccess(this));
            }
        } catch (Throwable error) {
            if (errorCallback == null) {
                throw new RuntimeException("An exception occurred while executing a transaction", error);
            }
            postToMain(() -> errorCallback.onError(this, error));
        }
    }

    public static final class Builder {
        private final ITransaction transaction;
        private final DatabaseDefinition databaseDefinition;
        private Success successCallback;
        private Error errorCallback;

        public Builder(ITransaction transaction, DatabaseDefinition databaseDefinition) {
            this.transaction = transaction;
            this.databaseDefinition = databaseDefinition;
        }

        public Builder success(Success successCallback) {
            this.successCallback = successCallback;
            return this;
        }

        public Builder error(Error errorCallback) {
            this.errorCallback = errorCallback;
            return this;
        }

        public Transaction build() {
            return new Transaction(this);
        }

        public Transaction execute() {
            Transaction built = build();
            built.execute();
            return built;
        }
    }
}
