// Stand-in for the AdsMogo SDK (not served by any registry): the custom event platforms; the
// project names none.
package com.adsmogo.adapters;

public enum AdsMogoCustomEventPlatformEnum {
}
