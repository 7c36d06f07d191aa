// Stand-in for Unity LevelPlay (the reward of a watched rewarded ad): not the vendor's code; the SDK reads nothing from it.
package com.unity3d.mediation.rewarded;

public final class LevelPlayReward {
}
