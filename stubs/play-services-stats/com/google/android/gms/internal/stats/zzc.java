package com.google.android.gms.internal.stats;

/**
 * Stand-in for a play-services-stats type (not served by Maven Central); the tree's zzb only
 * names it as a parameter type and ignores the value.
 */
public class zzc {
}
