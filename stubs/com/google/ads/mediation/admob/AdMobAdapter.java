// A plain stand-in for an ad service's adapter: only its class is passed, to tag request extras.
package com.google.ads.mediation.admob;

/**
 * Has no members here, unlike the library's adapter.
 */
public class AdMobAdapter {
}
