// Stand-in for Unity LevelPlay (configuration handed to a successful init): not the vendor's code; the SDK reads nothing from it.
package com.unity3d.mediation;

public final class LevelPlayConfiguration {
}
