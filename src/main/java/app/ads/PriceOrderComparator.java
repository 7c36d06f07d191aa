package app.ads;

import app.adloader.AdUnitSlot;
import app.adloader.BaseAdLoader;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

// combines two comparators; delegates to the LoadedFirstComparator first,
// then falls back to comparing the slots' bidPrice (descending) if the delegate returns 0
public final class PriceOrderComparator implements Comparator<AdUnitSlot> {

    // delegate to the upstream LoadedFirstComparator
    public final LoadedFirstComparator delegate;

    public PriceOrderComparator(LoadedFirstComparator delegate) {
        this.delegate = delegate;
    }

    @Override
    public int compare(AdUnitSlot left, AdUnitSlot right) {
        int primary = this.delegate.compare(left, right);
        if (primary != 0) return primary;

        // tiebreak by bidPrice, higher price first
        BaseAdLoader leftLoader = left.loader;
        Double leftPrice = leftLoader != null ? leftLoader.bidPrice : null;

        BaseAdLoader rightLoader = right.loader;
        Double rightPrice = rightLoader != null ? rightLoader.bidPrice : null;

        // right is compared against left to reverse the order
        return ComparisonsKt.compareValues(rightPrice, leftPrice);
    }
}
