package com.tordezo.weef;

import android.net.InetAddresses;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Android's InetAddresses.isNumericAddress is true only for an IP literal; Robolectric answers it with a
 * name lookup, so every resolvable host name (the stand-in's "localhost") counts as numeric there. The
 * OSS SDK asks it to tell an IP endpoint from a domain, so the tests that upload give Android's answer.
 */
@Implements(InetAddresses.class)
public class ShadowInetAddresses {
    @Implementation
    protected static boolean isNumericAddress(String address) {
        return address.matches("\\d{1,3}(\\.\\d{1,3}){3}") || address.replaceAll("^\\[|]$", "").contains(":");
    }
}
