package app.ads;

import app.adloader.AdUnitSlot;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

// comparator: loaded slots first
public final class LoadedFirstComparator implements Comparator<AdUnitSlot> {

    @Override
    public int compare(AdUnitSlot left, AdUnitSlot right) {
        // descending order: compareValues(right, left) — uses right/left swap to reverse
        return ComparisonsKt.compareValues(right.isLoaded(), left.isLoaded());
    }
}
