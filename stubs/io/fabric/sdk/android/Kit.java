// Stand-in for Fabric (io.fabric.sdk.android), the kit host of Crashlytics, not served or rebuilt.
package io.fabric.sdk.android;

/** A component started by Fabric. */
public abstract class Kit {
}
