// Stand-in for an ad SDK class that the app only declares fields of.
package com.revmob;

public class RevMob {
}
