/*
 * Bridge from the job queue's DependencyInjector hook to dagger-android. When the Context given at
 * construction implements HasAndroidInjector, its injector is kept, and each Job the queue passes
 * to inject is filled from it.
 */
package de.lorletec.dagger;

import android.content.Context;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.di.DependencyInjector;

import dagger.android.AndroidInjector;
import dagger.android.HasAndroidInjector;

public class JobsInjector implements DependencyInjector {

    private AndroidInjector<Object> injector;

    JobsInjector(Context context) {
        if (context instanceof HasAndroidInjector) {
            HasAndroidInjector hasAndroidInjector = (HasAndroidInjector) context;
            injector = hasAndroidInjector.androidInjector();
        }
    }

    @Override
    public void inject(Job job) {
        injector.inject(job);
    }
}
