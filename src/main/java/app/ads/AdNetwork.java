/*
 * The ad networks a build can choose between, as named constants.
 */
package app.ads;

public enum AdNetwork {
    AD_MOB,
    ADX,
    AD_CHOICE
}
